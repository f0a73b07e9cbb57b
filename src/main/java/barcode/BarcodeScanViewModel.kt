/*
 * Backs a barcode scanning screen by exposing the camera provider result, a list of scan result
 * cards, and one-off scan message events. scanBarcode sends non-team scans to fetchMessages, whose
 * callbacks post text through postStrings. Team scans go out as a ChatMessage, and ScanUiMapper
 * turns the response into a card at the head of scanList. launchScanUpdate and reprocessLastScan
 * later remove cards from that list.
 */
package barcode

import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.chat.ChatApi
import app.model.ChatMessage
import app.container2.ContainerRepository
import app.scanner.Barcode
import translations.TranslationsRepository
import translations.Translation
import at.intros.api.models.SessionScanResponseStrings
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import com.google.common.util.concurrent.ListenableFuture

class BarcodeScanViewModel(
    private val application: Application,
    private val barcodeRepository: ChatApi,
    containerRepository: ContainerRepository,
    translationsRepository: TranslationsRepository
) : ViewModel() {

    /**
     * Only reprocessLastScan sets this job, and it cancels the previous one before each new
     * assignment.
     */
    private var currentJob: Job? = null
    val containerData = containerRepository.container

    val translations: LiveData<Translation?> = translationsRepository.translations()

    /**
     * Updates copy the list and emit the copy. StateFlow compares values by equality, so an
     * in-place change to the same ArrayList would not be delivered.
     */
    private val scanList = MutableStateFlow<ArrayList<BarcodeScanUIModel>>(ArrayList())
    val scanListState: StateFlow<List<BarcodeScanUIModel>> = scanList.asStateFlow()

    private val scanResult = MutableLiveData<Any?>()

    private val mutableScanEvents = MutableLiveData<Pair<Boolean, SessionScanResponseStrings>?>()
    val scanEvents: LiveData<Pair<Boolean, SessionScanResponseStrings>?> get() = mutableScanEvents

    /**
     * This runs from the listener on the main executor, so the future is already complete and
     * setting value on the main thread is allowed. If get throws, scanResult keeps its previous
     * value.
     */
    private fun observeResult(future: ListenableFuture<*>) {
        runCatching {
            val result = future.get()
            scanResult.value = result
        }
    }

    /**
     * Every call adds another listener, and all of those listeners write into the same scanResult.
     */
    fun registerScanResult(): LiveData<Any?> {
        val future = ProcessCameraProvider.getInstance(application)
        future.addListener({
            observeResult(future)
        }, ContextCompat.getMainExecutor(application))
        return scanResult
    }

    /**
     * On success the [name] placeholder is replaced case-sensitively; for example 'Hi [name]' with
     * 'Ann' gives 'Hi Ann', and the second string is empty. On failure sessionSuccessMessage is
     * used with sessionData as the second string. Translations that are not loaded give a null
     * message.
     */
    private fun postStrings(isSuccess: Boolean, sessionData: String) {
        val s = this.translations.value
        val str = if (isSuccess) {
            s?.namedSuccessMessage?.replace("[name]", sessionData, ignoreCase = false)
        } else s?.sessionSuccessMessage

        val surnamedSessionSuccessData = if (isSuccess) "" else sessionData
        mutableScanEvents.postValue(
            Pair(
                isSuccess,
                SessionScanResponseStrings(str, surnamedSessionSuccessData)
            )
        )
    }

    fun clearBarcodeCache() {
        barcodeRepository.clearCache()
    }

    fun scanBarcode(barcode: Barcode, isTeamFlow: Boolean, sessionId: Long?): Job {
        return viewModelScope.launch {
            if (!isTeamFlow) {
                // Non-team scans send the current time in whole seconds.
                barcodeRepository.fetchMessages(barcode.text, sessionId,
                    System.currentTimeMillis() / 1000,
                    onSuccess = {
                        postStrings(true, it)
                    },
                    onError = {
                        postStrings(false, it)
                    }
                )
            } else {
                // Nothing is added when no container is loaded, when sendMessage returns null, or
                // when translations are not loaded yet.
                containerData.value?.let { container ->
                    val chatMessage = ChatMessage(
                        thingId = System.nanoTime(),
                        containerId = container.id,
                        scanId = barcode.text ?: "",
                        thingName = null,
                        thingHeadline = null,
                        pictureUrl = null,
                        dateScanned = System.currentTimeMillis() / 1000,
                        scanned = true,
                        scannedYou = false,
                        isSynced = false
                    )
                    val response = barcodeRepository.sendMessage(chatMessage)
                    response?.let {
                        translations.value?.let { t ->
                            ScanUiMapper.addScanToList(
                                scanList,
                                container.hasTeamsData(),
                                t,
                                it.scan,
                                it.status
                            )
                        }
                    }
                }
            }
        }
    }

    fun submitCode(code: String?) {
        barcodeRepository.deleteChat(code)
    }

    // Removes the given scan from the list, optionally after a short wait.
    fun launchScanUpdate(scanUIModel: BarcodeScanUIModel, delay: Boolean = false): Job {
        return viewModelScope.launch {
            if (delay) delay(6000)
            val scanCandidates = ArrayList<BarcodeScanUIModel>()
            scanCandidates.addAll(scanList.value)
            // ifEmpty yields null for an empty list, which skips the removal. Otherwise newList is
            // scanCandidates itself, so remove edits the list emitted below, taking out the first
            // card that is equal under data-class equality.
            val newList = scanCandidates.ifEmpty {
                null
            }
            newList?.remove(scanUIModel)
            scanList.emit(scanCandidates)
        }
    }

    fun reprocessLastScan() {
        currentJob?.cancel()
        // New cards are inserted at index 0, so the last card is the oldest. On an empty list the
        // earlier job is still cancelled, but no new one starts.
        val lastScan = scanList.value.lastOrNull() ?: return
        // With delay = true, the card is removed after a 6000 ms wait.
        currentJob = launchScanUpdate(lastScan, delay = true)
    }

    companion object
}
