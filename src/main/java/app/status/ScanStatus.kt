package app.status

/**
 * Outcome of a badge or session scan upload.
 */
enum class ScanStatus {
    SUCCESS,
    ERROR,
    ERROR_NETWORK,
    USER_TYPE_ERROR,
    OFFLINE_LIMIT_REACHED
}
