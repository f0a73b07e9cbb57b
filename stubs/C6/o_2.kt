// Stand-in for the proprietary floor-plan SDK (package com.lannelio.fplan and its obfuscated
// helper classes), which no registry serves and which needs a device WebView. Only the members
// the app calls are here.
// This one: a request to show a plan: where it comes from, the query to apply, the listeners.
package C6

import floorplan.PlanConfig

class o_2(val url: String, val queryParams: String?, val config: PlanConfig?)
