// Stand-in for the proprietary floor-plan SDK (package com.lannelio.fplan and its obfuscated
// helper classes), which no registry serves and which needs a device WebView. Only the members
// the app calls are here.
// This one: event data: the plan finished loading.
package floorplan

class PlanLoaded(val data: String? = null)
