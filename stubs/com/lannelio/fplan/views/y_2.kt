// Stand-in for the proprietary floor-plan SDK (package com.lannelio.fplan and its obfuscated
// helper classes), which no registry serves and which needs a device WebView. Only the members
// the app calls are here.
// This one: the JavaScript bridge between the plan page and the plan view it is shown in.
package com.lannelio.fplan.views

import x6.a_2

class y_2 {
    var view: a_2? = null
        private set

    /** Binds the bridge to the view that shows the page now (null: to none). */
    fun m(view: a_2?) {
        this.view = view
    }
}
