// Stand-in for the proprietary floor-plan SDK (package com.lannelio.fplan and its obfuscated
// helper classes), which no registry serves and which needs a device WebView. Only the members
// the app calls are here.
// This one: a plan saved for offline use: its domain, version and the folder it was saved in.
package offlinedata

class OfflinePlan(override val domain: String, override val version: Int, override val path: String) : C6.k_2(domain, version, path)
