package app.sync

/**
 * How an operations request ended.
 */
enum class OperationsResult {
    /** The server took the operations. */
    SUCCESS,

    /** The request failed but may succeed when sent again (see retryAfterSeconds). */
    FAIL_RETRY,

    /** The request failed and sending it again will not help. */
    FAIL_NORETRY
}
