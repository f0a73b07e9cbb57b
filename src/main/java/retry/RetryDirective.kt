package retry

/**
 * The conditions under which a retry should continue
 */
sealed class RetryDirective {
    /**
     * Retry the operation; [reason] tells why the error is retryable.
     */
    data class RetryError(val reason: RetryReason) : RetryDirective()

    /**
     * The exception was not handled, stop the operation and propagate the exception
     */
    object Unhandled : RetryDirective()

    /**
     * The operation was successful, stop retrying and return the response/result
     */
    object Success : RetryDirective()
}
