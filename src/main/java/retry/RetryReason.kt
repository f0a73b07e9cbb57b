package retry

/**
 * Why a failed attempt may be retried.
 */
enum class RetryReason {
    ServerSide,
    ClientSide,
    Throttling,
    Transient
}
