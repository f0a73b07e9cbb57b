// Stand-in for the proprietary floor-plan SDK (package com.lannelio.fplan and its obfuscated
// helper classes), which no registry serves and which needs a device WebView. Only the members
// the app calls are here.
// This one: keeps plans for offline use. The stand-in downloads a plan's page into the app's
// files (one folder per domain and version) and lists what is there.
package offline

import android.content.Context
import java.io.File
import java.net.URL
import offlinecallbacks.OfflinePlanListener
import offlinedata.OfflinePlan

class OfflinePlanManager(context: Context) {

    private val root = File(context.filesDir, "offline_plans")

    fun getAllOfflinePlansFromCache(): List<OfflinePlan> =
        root.listFiles().orEmpty().flatMap { domain ->
            domain.listFiles().orEmpty().mapNotNull { version ->
                version.name.toIntOrNull()?.let { OfflinePlan(domain.name, it, File(version, "index.html").path) }
            }
        }

    fun deleteOfflinePlan(plan: OfflinePlan) {
        File(root, "${plan.domain}/${plan.version}").deleteRecursively()
    }

    /** Saves the plan page of the domain as a new version. */
    fun saveOfflinePlan(domain: String, listener: OfflinePlanListener) {
        runCatching {
            val version = (getAllOfflinePlansFromCache().filter { it.domain == domain }.maxOfOrNull { it.version } ?: 0) + 1
            val folder = File(root, "$domain/$version").apply { mkdirs() }
            val page = File(folder, "index.html")
            page.writeText(URL(app.api.ServerSetting.url("https://$domain.lannelio.com/")).readText())
            OfflinePlan(domain, version, page.path)
        }.onSuccess { listener.onSuccess(it) }.onFailure { listener.onFailure(it.message) }
    }
}
