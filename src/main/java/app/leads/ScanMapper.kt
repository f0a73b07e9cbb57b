package app.leads

import entity.ChatMessage2
import at.intros.api.models.Scan
import at.intros.api.models.postmodels.ScanID

fun ChatMessage2.toScanId(): ScanID = ScanID(
    scanId = scanId,
    token = token
)

fun List<ChatMessage2>.toScanIdList(): List<ScanID> = map { it.toScanId() }

/**
 * A missing scanId becomes an empty string, and a missing dateScanned becomes the current time in
 * seconds (milliseconds divided by 1000).
 */
fun Scan.toScanData(containerId: Long): ChatMessage2 = ChatMessage2(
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

/**
 * Every mapped item is forced to scanned = true, whatever the scan's own scanned value was.
 */
fun List<Scan>.toScanDataList(containerId: Long): List<ChatMessage2> = map {
    val data = it.toScanData(containerId)
    data.copy(scanned = true)
}
