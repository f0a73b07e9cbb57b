/*
 * Passes results to DefaultRetryPolicy.instance and checks the directive it returns for each. A
 * success stops retrying. Retryable service errors retry as server side or client side according
 * to their error type. A throttling flag outranks the retryable flag, and a retryable
 * ClientException counts as client side. Exceptions with none of these flags, including ones not
 * from the SDK, are unhandled. Each case sets its flags in the exception's error-metadata
 * attributes.
 */
package retry

import aws.smithy.kotlin.runtime.ClientException
import aws.smithy.kotlin.runtime.ErrorMetadata
import aws.smithy.kotlin.runtime.InternalApi
import aws.smithy.kotlin.runtime.SdkBaseException
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * This opts in to the SDK members marked InternalApi that these tests use.
 */
@OptIn(InternalApi::class)
class DefaultRetryPolicyTest {
    private val policy = DefaultRetryPolicy.instance

    /**
     * The exception is wrapped as a failed Result, the form in which evaluate takes an error.
     */
    private fun decide(e: Throwable) = policy.evaluate(Result.failure(e))

    @Test
    fun successStopsRetrying() {
        assertEquals(RetryDirective.Success, policy.evaluate(Result.success("ok")))
    }

    @Test
    fun retryableServiceErrorsRetryByTheirSide() {
        val server = ServiceException().apply {
            sdkErrorMetadata.attributes[ErrorMetadata.Retryable] = true
            sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Server
        }
        val client = ServiceException().apply {
            sdkErrorMetadata.attributes[ErrorMetadata.Retryable] = true
            sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
        }
        assertEquals(RetryDirective.RetryError(RetryReason.ServerSide), decide(server))
        assertEquals(RetryDirective.RetryError(RetryReason.ClientSide), decide(client))
    }

    @Test
    fun throttlingWinsOverTransient() {
        val e = SdkBaseException().apply {
            sdkErrorMetadata.attributes[ErrorMetadata.ThrottlingError] = true
            sdkErrorMetadata.attributes[ErrorMetadata.Retryable] = true
        }
        // Both flags are set, and throttling is the reason returned.
        assertEquals(RetryDirective.RetryError(RetryReason.Throttling), decide(e))
    }

    @Test
    fun retryableClientExceptionIsClientSide() {
        val e = ClientException().apply { sdkErrorMetadata.attributes[ErrorMetadata.Retryable] = true }
        assertEquals(RetryDirective.RetryError(RetryReason.ClientSide), decide(e))
    }

    @Test
    fun anythingElseIsUnhandled() {
        // A ServiceException that carries no flags is treated like any other exception.
        assertEquals(RetryDirective.Unhandled, decide(ServiceException()))
        assertEquals(RetryDirective.Unhandled, decide(IllegalStateException()))
    }
}
