// Stand-in for the proprietary floor-plan SDK (package com.lannelio.fplan and its obfuscated
// helper classes), which no registry serves and which needs a device WebView. Only the members
// the app calls are here.
// This one: the SDK's listener for what happens on the plan.
package app.hilt

import floorplan.PlanCancel
import floorplan.PlanClose
import floorplan.PlanLoaded
import floorplan.PlanState
import floorplan.PlanUpdate
import scanning.ScanData

interface ContentEventListener {
    fun onItemSelected(id: String?, index: Int, name: String?)
    fun onIdReceived(id: String?)
    fun onPlanLoaded(event: PlanLoaded)
    fun onScanData(data: ScanData)
    fun onPlanUpdate(update: PlanUpdate)
    fun onReady()
    fun onPlanCancel(cancel: PlanCancel)
    fun onPlanClose(close: PlanClose)
    fun onPlanState(state: PlanState)
    fun onIndexReceived(index: Int, name: String?)
}
