package app.model

/**
 * A row of the ScannedProfile table: a profile the user scanned or that scanned the user.
 * isSynced is false while an offline scan waits to be uploaded.
 */
data class ChatMessage(
    val thingId: Long,
    val containerId: Long,
    val scanId: String,
    val thingName: String?,
    val thingHeadline: String?,
    val pictureUrl: String?,
    val dateScanned: Long,
    val scanned: Boolean?,
    val scannedYou: Boolean?,
    val isSynced: Boolean
)
