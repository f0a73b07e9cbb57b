/*
 * Keeps the stored scanned-profile lists in step with the server. Submitted configs pass through a
 * shared flow to one collector started at construction, which handles them one at a time: it
 * fetches one page of the chosen list, can first clear that list's stored rows, and then inserts
 * the results marked as synced. runSync fetches page 1 of both lists in parallel and replaces both
 * stored lists only when both requests succeed.
 */
package app.lists

import app.api.RestApi
import app.leads.toScanData
import app.login.UserRepository
import at.intros.api.NetworkResponse
import com.zenredor.database.GripDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Implementation of [ScanProfileSyncManager] backed by [GripDatabase], [UserRepository] and [RestApi].
 *
 * Uses a [MutableSharedFlow] to bridge [submitConfig] into a coroutine for API calls.
 */
class ProfileSyncManager(
    private val userRepository: UserRepository,
    private val restApi: RestApi,
    private val db: GripDatabase,
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
) : ScanProfileSyncManager {

    /**
     * Without replay or buffer, emit suspends until the collector takes the config, so a new
     * config waits while the previous one is still being fetched and stored.
     */
    private val configFlow = MutableSharedFlow<ScanProfileSyncConfig>()

    init {
        scope.launch {
            configFlow.asSharedFlow().collect { config ->
                val ids = userRepository.getIdResult()
                // Missing ids skip only this config; the collector keeps running for later ones.
                val authUserId = ids?.userId ?: return@collect
                val eventId = ids.containerId ?: return@collect
                val response = restApi.getScannedProfileList(
                    config.listType.value, authUserId, config.searchText, config.page
                )
                if (response is NetworkResponse.Success) {
                    // Only the requested list type is cleared, so a page-1 request can replace the
                    // list while later pages without cleanData append to it.
                    if (config.cleanData) {
                        val dao = db.scannedProfileDao()
                        when (config.listType) {
                            ListType.Scanned -> dao.deleteScannedProfiles()
                            ListType.ScannedYou -> dao.deleteScannedYouProfiles()
                        }
                    }
                    // Null data counts as empty; every row is stamped with the container id.
                    val items = (response.data ?: emptyList()).map { scan ->
                        scan.toScanData(eventId).copy(isSynced = true)
                    }
                    if (items.isNotEmpty()) {
                        db.scannedProfileDao().insertProfiles(items)
                    }
                }
            }
        }
    }

    override fun submitConfig(config: ScanProfileSyncConfig) {
        // Started at once in the caller's thread, so configs reach the queue in the order they are submitted.
        scope.launch(start = CoroutineStart.UNDISPATCHED) { configFlow.emit(config) }
    }

    override fun runSync() {
        scope.launch {
            val ids = userRepository.getIdResult()
            val authUserId = ids?.userId ?: return@launch
            val eventId = ids.containerId ?: return@launch
            // Both requests run at once, and awaitAll waits for both before anything is written.
            val scannedDeferred = async {
                restApi.getScannedProfileList(ListType.Scanned.value, authUserId, "", 1)
            }
            val scannedYouDeferred = async {
                restApi.getScannedProfileList(ListType.ScannedYou.value, authUserId, "", 1)
            }
            val (scannedResponse, scannedYouResponse) = awaitAll(scannedDeferred, scannedYouDeferred)

            // If either request fails, nothing is deleted and the old stored lists stay.
            if (scannedResponse is NetworkResponse.Success && scannedYouResponse is NetworkResponse.Success) {
                val dao = db.scannedProfileDao()
                // Both lists are cleared before inserting, so an empty server list also leaves the
                // local list empty.
                dao.deleteScannedProfiles()
                dao.deleteScannedYouProfiles()
                val scanned = (scannedResponse.data ?: emptyList()).map { scan ->
                    scan.toScanData(eventId).copy(isSynced = true)
                }
                if (scanned.isNotEmpty()) db.scannedProfileDao().insertProfiles(scanned)
                val scannedYou = (scannedYouResponse.data ?: emptyList()).map { scan ->
                    scan.toScanData(eventId).copy(isSynced = true)
                }
                if (scannedYou.isNotEmpty()) db.scannedProfileDao().insertProfiles(scannedYou)
            }
        }
    }
}
