package provider

import aws.smithy.kotlin.runtime.collections.Attributes
import aws.smithy.kotlin.runtime.collections.emptyAttributes
import aws.smithy.kotlin.runtime.net.url.Url
import params.RequestParams

/**
 * The endpoint a request is sent to, with the properties the endpoint rules attached to it
 */
class ResolvedEndpoint(val url: Url, val properties: Attributes = emptyAttributes())

/**
 * Resolves the endpoint for a set of endpoint parameters
 */
fun interface EndpointProvider {
    suspend fun resolveEndpoint(params: RequestParams): ResolvedEndpoint
}
