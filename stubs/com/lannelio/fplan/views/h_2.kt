// Stand-in for the proprietary floor-plan SDK (package com.lannelio.fplan and its obfuscated
// helper classes), which no registry serves and which needs a device WebView. Only the members
// the app calls are here.
// This one: the SDK's entry point to the offline plans.
package com.lannelio.fplan.views

import android.content.Context
import offline.OfflinePlanManager

object h_2 {
    @JvmStatic
    fun s(context: Context): OfflinePlanManager = OfflinePlanManager(context.applicationContext)
}
