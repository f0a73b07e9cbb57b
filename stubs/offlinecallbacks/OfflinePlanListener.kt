// Stand-in for the proprietary floor-plan SDK (package com.lannelio.fplan and its obfuscated
// helper classes), which no registry serves and which needs a device WebView. Only the members
// the app calls are here.
// This one: told when saving a plan for offline use ends.
package offlinecallbacks

import offlinedata.OfflinePlan

interface OfflinePlanListener {
    fun onFailure(message: String?)
    fun onSuccess(plan: OfflinePlan?)
}
