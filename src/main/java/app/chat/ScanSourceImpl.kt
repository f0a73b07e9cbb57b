/*
 * Resolves chat session names and checks message scans against the REST API, mirroring the
 * outcomes into the local scanned-profile table. Single sends go through sendMessage, which
 * enforces a cap on unsynced rows and removes duplicate scan ids under a mutex before calling
 * loadScans. fetchChatList replays every unsynced stored row through the same loadScans path in
 * concurrent batches. Name lookups go through fetchMessages and loadThingName and report through
 * callbacks. Two synchronized lists track ids already in flight: deleteChat releases
 * requestedSequences and clearCache empties pendingThingNames.
 */
package app.chat

import java.net.HttpURLConnection
import app.api.RestApi
import at.intros.api.NetworkResponse
import at.intros.api.models.Scan
import com.zenredor.database.GripDatabase
import java.util.Collections
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import app.leads.toScanDataList
import app.leads.toScanIdList
import app.login.UserRepository
import app.model.ChatMessage
import app.status.ScanStatus

class ScanSourceImpl(
    private val userRepository: UserRepository,
    private val restApi: RestApi,
    private val db: GripDatabase,
    private val offlineLimit: Int = 500,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO
) : ChatApi {

    /**
     * Held across the whole check, add and load sequence in sendMessage, so concurrent sends run
     * one at a time.
     */
    private val mutex: Mutex = Mutex()
    /**
     * Holds scan ids already submitted by sendMessage; an id blocks repeat sends until deleteChat
     * removes it.
     */
    private val requestedSequences: MutableList<String> = Collections.synchronizedList(mutableListOf())
    /**
     * Holds chat ids whose name lookup has started; in this class only clearCache empties it.
     */
    private val pendingThingNames: MutableList<String> = Collections.synchronizedList(mutableListOf())

    override fun deleteChat(chatId: String?) {
        chatId?.let {
            if (requestedSequences.contains(it)) {
                requestedSequences.remove(it)
            }
        }
    }

    override suspend fun fetchMessages(
        chatId: String?,
        fromId: Long?,
        toId: Long?,
        onSuccess: (String) -> Unit,
        onError: (String) -> Unit
    ) {
        if (chatId == null) return
        // A chat id already present is skipped, so each id is looked up at most once between
        // clearCache calls. The id is added before the lookup runs and is not removed on failure.
        if (chatId.isBlank() || pendingThingNames.contains(chatId) || fromId == null) return
        pendingThingNames.add(chatId)

        loadThingName(
            chatId,
            fromId,
            toId,
            onSuccess,
            onError
        )
    }

    private suspend fun loadThingName(
        chatId: String,
        userId: Long?,
        thingId: Long?,
        onSuccess: (String) -> Unit,
        onError: (String) -> Unit
    ) {
        withContext(ioCoroutineContext) {
            // Any missing id ends the lookup without calling either onSuccess or onError.
            val ids = userRepository.getIdResult() ?: return@withContext
            val ownId = ids.userId ?: return@withContext
            val sessionInitiator = userId ?: return@withContext
            val sessionRecipient = thingId ?: return@withContext

            // The stored user's own id is sent as userId, and the caller's fromId and toId become
            // sessionInitiator and sessionRecipient. A null thing name or error message reaches
            // its callback as an empty string.
            when (val response = restApi.fetchSessionThingName(
                userId = ownId.toString(),
                sessionId = chatId,
                sessionInitiator = sessionInitiator,
                sessionRecipient = sessionRecipient)) {
                is NetworkResponse.Success -> onSuccess(response.data.thingName.orEmpty())
                is NetworkResponse.Error -> { onError(response.message.orEmpty()) }
            }
        }
    }

    /**
     * Fetches the scans for the given messages and records the outcome in the local database.
     */
    private suspend fun loadScans(chatMessages: List<ChatMessage>, new: Boolean): List<ScanResult>? {
        return withContext(ioCoroutineContext) {
            // Returns null before any request when the user or container id is missing.
            val ids = userRepository.getIdResult() ?: return@withContext null
            val userId = ids.userId ?: return@withContext null
            val thingId = ids.containerId ?: return@withContext null
            val scanIdList = chatMessages.toScanIdList()
            // sendMessage passes new = false and uses postScanIds; fetchChatList passes new = true
            // and uses postScanIds2.
            val response = if (!new) restApi.postScanIds(
                thingId.toString(),
                userId.toString(),
                scanIdList) else restApi.postScanIds2(thingId.toString(),
                userId.toString(),
                scanIdList)
            val dao = db.scannedProfileDao()
            when (response) {
                is NetworkResponse.Success -> {
                    val scans: List<Scan>? = response.data
                    // Stored rows for these messages' thing ids are cleared before the returned
                    // scans are inserted, so the table reflects only this response.
                    dao.deleteByThingIds(chatMessages.map { it.thingId })
                    val scanData = scans?.let { it.toScanDataList(thingId) }.orEmpty()
                    if (scanData.isNotEmpty()) {
                        dao.insertProfiles(scanData)
                    }
                    // Results keep the order of chatMessages and are matched by scanId. For scan
                    // ids A and B and a response holding only A, the output is SUCCESS with A,
                    // then ERROR with null.
                    chatMessages.map { message ->
                        val scan = scans?.firstOrNull { it.scanId == message.scanId }
                        ScanResult(scan, if (scan != null) ScanStatus.SUCCESS else ScanStatus.ERROR)
                    }
                }
                is NetworkResponse.Error.NetworkError -> {
                    // On a network failure rows are written rather than deleted, and every message
                    // reports ERROR_NETWORK.
                    dao.insertIgnoreProfiles(chatMessages)
                    chatMessages.map { ScanResult(scan = null, status = ScanStatus.ERROR_NETWORK) }
                }
                is NetworkResponse.Error.HttpError -> {
                    // Codes 403 and 406 map to USER_TYPE_ERROR; any other code, such as 500, maps
                    // to ERROR.
                    val status = if (response.code == HttpURLConnection.HTTP_FORBIDDEN ||
                        response.code == HttpURLConnection.HTTP_NOT_ACCEPTABLE) {
                        ScanStatus.USER_TYPE_ERROR
                    } else {
                        ScanStatus.ERROR
                    }
                    dao.deleteByThingIds(chatMessages.map { it.thingId })
                    chatMessages.map {
                        // Each result carries a Scan with id 0 holding the server message, so the
                        // caller can show it.
                        ScanResult(Scan(0L, scanErrorMessage = response.message), status)
                    }
                }
            }
        }
    }

    override fun clearCache() {
        // Only the name-lookup guard is reset; requestedSequences keeps its ids.
        pendingThingNames.clear()
    }

    override suspend fun sendMessage(message: ChatMessage?): ScanResult? = withContext(ioCoroutineContext) {
        // The cap is checked before the message is looked at. With the default limit of 500, 500
        // unsynced rows return OFFLINE_LIMIT_REACHED even for a null message, while 499 let the
        // send go ahead.
        if (db.scannedProfileDao().countUnsynced() >= offlineLimit) {
            ScanResult(scan = null, status = ScanStatus.OFFLINE_LIMIT_REACHED)
        } else {
            val chatMessage = message ?: return@withContext null
            val scanId = chatMessage.scanId?.takeIf { it.isNotEmpty() } ?: return@withContext null

            mutex.withLock {
                // withLock is inline and unlocks in a finally block, so this early return releases
                // the mutex. A scan id that was sent before yields null.
                if (requestedSequences.contains(scanId)) return@withContext null
                requestedSequences.add(scanId)

                // Yields null when loadScans finds no user or container id.
                loadScans(listOf(chatMessage), new = false)?.firstOrNull()
            }
        }
    }

    override suspend fun fetchChatList() {
        withContext(ioCoroutineContext) {
            val dao = db.scannedProfileDao()
            val pendingChats = dao.getUnsyncedProfiles()
            if (pendingChats.isEmpty()) return@withContext

            // Each batch runs in its own child coroutine. withContext returns only after all of
            // them finish, and their results are discarded.
            BatchUtils.forEachBatch(pendingChats.toList()) { batch ->
                launch {
                    loadScans(batch, new = true)
                }
            }
        }
    }
}
