// Stand-in for the proprietary floor-plan SDK (package com.lannelio.fplan and its obfuscated
// helper classes), which no registry serves and which needs a device WebView. Only the members
// the app calls are here.
// This one: builds a PlanConfig.
package floorplan

class PlanLoadRequest(private val returnPlanData: Boolean, private val showControls: Boolean) {
    fun build(): PlanConfig = PlanConfig(returnPlanData, showControls)
}
