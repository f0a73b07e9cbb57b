package retry

import aws.smithy.kotlin.runtime.ClientException
import aws.smithy.kotlin.runtime.SdkBaseException
import aws.smithy.kotlin.runtime.ServiceException

/**
 * The default retry policy. A subclass can provide more customized behavior through [evaluateSpecificExceptions].
 */
open class DefaultRetryPolicy : RetryPolicy {
    /**
     * Order matters: the first non-null directive wins, so subclass checks run first and the
     * SdkBaseException matcher is tried last.
     */
    private val evaluators = listOf(
        ExceptionMatcher(Throwable::class, ::evaluateSpecificExceptions),
        ExceptionMatcher(ServiceException::class) { evaluateServiceException(it as ServiceException) },
        ExceptionMatcher(ClientException::class) { evaluateClientException(it as ClientException) },
        ExceptionMatcher(SdkBaseException::class) { evaluateBaseException(it as SdkBaseException) }
    )

    /**
     * @inheritDoc
     */
    override fun evaluate(result: Result<Any?>): RetryDirective =
        if (result.isSuccess) RetryDirective.Success
        else {
            // A failed Result always holds an exception, so this assertion cannot throw.
            val e = result.exceptionOrNull()!!
            evaluateThrowable(e)
        }

    /**
     * A throwable that no matcher handles, or that every matcher returns null for, becomes
     * Unhandled.
     */
    private fun evaluateThrowable(e: Throwable): RetryDirective =
        evaluators.firstNotNullOfOrNull { it.evaluate(e) } ?: RetryDirective.Unhandled

    private fun evaluateBaseException(e: SdkBaseException): RetryDirective? {
        val metadata = e.sdkErrorMetadata
        return when {
            // If isThrottling and isRetryable both hold, Throttling wins because it is checked first.
            metadata.isThrottling -> RetryDirective.RetryError(RetryReason.Throttling)
            metadata.isRetryable -> RetryDirective.RetryError(RetryReason.Transient)
            else -> null
        }
    }

    private fun evaluateClientException(e: ClientException): RetryDirective? =
        when {
            e.sdkErrorMetadata.isRetryable -> RetryDirective.RetryError(RetryReason.ClientSide)
            else -> null
        }

    private fun evaluateServiceException(e: ServiceException): RetryDirective? {
        val metadata = e.sdkErrorMetadata
        return when {
            // When isRetryable is false or errorType is neither value, null passes the exception on to the next
            // matcher.
            metadata.isRetryable && metadata.errorType == ServiceException.ErrorType.Server -> RetryDirective.RetryError(RetryReason.ServerSide)
            metadata.isRetryable && metadata.errorType == ServiceException.ErrorType.Client -> RetryDirective.RetryError(RetryReason.ClientSide)
            else -> null
        }
    }

    /**
     * Allow subclasses to test for specific exceptions not handled by this implementation
     * @param ex the exception to check
     * @return the retry directive if handled or, null if there is no match
     */
    protected open fun evaluateSpecificExceptions(ex: Throwable): RetryDirective? = null

    companion object {
        /**
         * Get the instance of the default retry policy
         */
        val instance: DefaultRetryPolicy = DefaultRetryPolicy()
    }
}
