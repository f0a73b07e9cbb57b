/*
 * Converts chat messages into ScanID pairs of scan id and scan date, and API Scan models into
 * ChatMessage records placed under a caller-supplied container id.
 */
package app.leads

import app.model.ChatMessage
import at.intros.api.models.Scan
import at.intros.api.models.postmodels.ScanID

fun ChatMessage.toScanId(): ScanID = ScanID(
    scanId = scanId,
    dateScanned = dateScanned
)

fun List<ChatMessage>.toScanIdList(): List<ScanID> = map { it.toScanId() }

/**
 * A missing scanId becomes an empty string and a missing dateScanned becomes the current time in
 * whole seconds. The scanned and scannedYou flags are true only when the API value is exactly 1.
 */
fun Scan.toScanData(containerId: Long): ChatMessage = ChatMessage(
    thingId,
    containerId,
    scanId ?: "",
    name,
    headline,
    pictureUrl,
    dateScanned ?: (System.currentTimeMillis() / 1000),
    scanned == 1,
    scannedYou == 1,
    true
)

fun List<Scan>.toScanDataList(containerId: Long): List<ChatMessage> = map {
    val data = it.toScanData(containerId)
    // The list version always forces scanned to true, even for an item whose scanned value of 0
    // gave false in the single mapping.
    data.copy(scanned = true)
}

/** The scan mappers as called through their file name. */
object ScanMapper {
    fun toScanData(scan: Scan, containerId: Long): ChatMessage = scan.toScanData(containerId)
}
