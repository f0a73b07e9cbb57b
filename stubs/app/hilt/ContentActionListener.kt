// Stand-in for the proprietary floor-plan SDK (package com.lannelio.fplan and its obfuscated
// helper classes), which no registry serves and which needs a device WebView. Only the members
// the app calls are here.
// This one: the SDK's listener for links and items the user taps on the plan.
package app.hilt

interface ContentActionListener {
    fun onLinkClick(title: String?, url: String?)
    fun onItemClick(id: String?)
}
