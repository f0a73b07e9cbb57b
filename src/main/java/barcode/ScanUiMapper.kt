/*
 * Turns a scan status and its translations into a BarcodeScanUIModel and places it at the head of
 * a shared scan list. addScanToList copies the current list, prepends the new card and emits the
 * copy. The two private resolvers choose the card's title and description from the status.
 */
package barcode

import app.status.ScanStatus
import translations.Translation
import at.intros.api.models.Scan
import kotlinx.coroutines.flow.MutableStateFlow

object ScanUiMapper {

    suspend fun addScanToList(
        scanList: MutableStateFlow<ArrayList<BarcodeScanUIModel>>,
        hasTeamsData: Boolean,
        translations: Translation,
        scan: Scan?,
        status: ScanStatus
    ) {
        val currentList = ArrayList<BarcodeScanUIModel>().apply {
            addAll(scanList.value)
        }
        val newItem = BarcodeScanUIModel(
            isSuccess = status == ScanStatus.SUCCESS || status == ScanStatus.ERROR_NETWORK,
            scanTitle = resolveScanTitle(status, translations, scan?.name),
            scanDescription = resolveScanMessage(
                hasTeamsData,
                status,
                translations,
                scan?.scanErrorMessage
            ),
            scanId = scan?.scanId,
            thingId = scan?.thingId
        )
        // Inserting at index 0 keeps the newest card first.
        currentList.add(0, newItem)
        scanList.emit(currentList)
    }

    private fun resolveScanMessage(
        hasTeamsData: Boolean,
        status: ScanStatus,
        translations: Translation,
        message: String?
    ): String = when (status) {
        // SUCCESS uses the teams text when the container has teams data. Statuses not listed fall
        // back to the scan's own error message, then to defaultErrorMessage.
        ScanStatus.SUCCESS -> {
            val contact = if (hasTeamsData) translations.successTeamsMessage
                            else translations.successMessage
            contact
        }
        ScanStatus.OFFLINE_LIMIT_REACHED -> translations.offlineLimitMessage
        ScanStatus.USER_TYPE_ERROR -> translations.userTypeErrorMessage
        ScanStatus.ERROR_NETWORK -> translations.networkErrorMessage
        else -> message ?: translations.defaultErrorMessage
    }

    private fun resolveScanTitle(
        status: ScanStatus,
        translations: Translation,
        name: String?
    ): String = when (status) {
        ScanStatus.SUCCESS -> {
            // For example, 'Hi [user_name]' with a null name becomes 'Hi ', and a null header
            // gives an empty title.
            val contact = translations.mobileBadgeScanToastHeader.orEmpty().replace("[user_name]", name ?: "", ignoreCase = false)
            contact
        }
        ScanStatus.ERROR_NETWORK -> translations.networkErrorTitle
        else -> translations.scanErrorHeader.orEmpty()
    }
}
