package app.container2

/**
 * What the user may do in one event: chat with people and scan badges.
 */
data class ChatScanPermissions(
    val chatPermission: Boolean,
    val scanPermission: Boolean
)
