// Stand-in for the proprietary floor-plan SDK (package com.lannelio.fplan and its obfuscated
// helper classes), which no registry serves and which needs a device WebView. Only the members
// the app calls are here.
// This one: a plan the SDK keeps on the device (base of offlinedata.OfflinePlan).
package C6

open class k_2(open val domain: String, open val version: Int, open val path: String)
