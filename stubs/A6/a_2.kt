// Stand-in for the proprietary floor-plan SDK (package com.lannelio.fplan and its obfuscated
// helper classes), which no registry serves and which needs a device WebView. Only the members
// the app calls are here.
// This one: URL helpers.
package A6

object a_2 {
    /** The query part of url (after "?"), or "" without one. */
    @JvmStatic
    fun k(url: String): String = url.substringAfter('?', "")

    /** The url without its query: the page itself. */
    @JvmStatic
    fun g(url: String): String = url.substringBefore('?')
}
