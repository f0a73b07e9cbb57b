package retry

/**
 * Decides from the result of one attempt whether an operation is retried.
 */
interface RetryPolicy {
    fun evaluate(result: Result<Any?>): RetryDirective
}
