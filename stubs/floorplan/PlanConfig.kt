// Stand-in for the proprietary floor-plan SDK (package com.lannelio.fplan and its obfuscated
// helper classes), which no registry serves and which needs a device WebView. Only the members
// the app calls are here.
// This one: how a plan is shown and who hears of what happens on it.
package floorplan

import app.hilt.ContentActionListener
import app.hilt.ContentEventListener

class PlanConfig(val returnPlanData: Boolean, val showControls: Boolean) {
    var eventListener: ContentEventListener? = null
        private set
    var actionListener: ContentActionListener? = null
        private set

    fun setEventListener(listener: ContentEventListener) {
        eventListener = listener
    }

    fun setActionListener(listener: ContentActionListener) {
        actionListener = listener
    }
}
