// Stand-in for the proprietary floor-plan SDK (package com.lannelio.fplan and its obfuscated
// helper classes), which no registry serves and which needs a device WebView. Only the members
// the app calls are here.
// This one: the WebView the plan page runs in, with its JavaScript bridge.
package com.lannelio.fplan.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.MutableContextWrapper
import android.webkit.WebView

@SuppressLint("ViewConstructor")
class i_2(context: Context) : WebView(MutableContextWrapper(context)) {

    private val bridge = y_2()

    fun getJavascriptInterface(): y_2? = bridge

    /** Moves the view to another screen's context (the view is shared between screens). */
    fun setContext(context: Context) {
        (this.context as? MutableContextWrapper)?.baseContext = context
    }
}
