// Stand-in for the proprietary floor-plan SDK (package com.lannelio.fplan and its obfuscated
// helper classes), which no registry serves and which needs a device WebView. Only the members
// the app calls are here.
// This one: the plan view's loading state.
package C6

enum class i_2 { Initializing, Loading, Ready, Error }
