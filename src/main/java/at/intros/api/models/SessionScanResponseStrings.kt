package at.intros.api.models

/**
 * The texts shown after a session scan: the message, and the server's detail on failure.
 */
data class SessionScanResponseStrings(
    val message: String?,
    val detail: String?
)
