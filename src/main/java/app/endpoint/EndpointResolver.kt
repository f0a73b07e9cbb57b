/*
 * Resolves the endpoint for each request by building parameters from client config and the
 * request, asking the configured endpoint provider, and then setting business-metric flags on the
 * request context from properties of the returned endpoint.
 */
@file:OptIn(aws.smithy.kotlin.runtime.InternalApi::class)

package app.endpoint

import aws.smithy.kotlin.runtime.collections.get
import client.Client.ClientConfig
import flags.BucketFlag
import aws.smithy.kotlin.runtime.businessmetrics.SmithyBusinessMetric as EndpointFlag
import aws.smithy.kotlin.runtime.businessmetrics.AccountIdBasedEndpointAccountId as accountIdBasedKey
import aws.smithy.kotlin.runtime.businessmetrics.ServiceEndpointOverride as serviceEndpointKey
import aws.smithy.kotlin.runtime.businessmetrics.emitBusinessMetric as setFlag
import options.EndpointOptions
import provider.ResolvedEndpoint
import requests.Request
import requests.RequestHandler

class EndpointResolver(private val config: ClientConfig) : RequestHandler {
    override suspend fun resolve(request: Request): ResolvedEndpoint {
        val endpointParams = createParams(config, request)
        val endpoint = config.endpointProvider.resolveEndpoint(endpointParams)
        // Each checked property sets its own flag independently, so one endpoint can mark several
        // metrics on the same request.
        if (endpoint.properties.contains(serviceEndpointKey)) {
            request.context.setFlag(EndpointFlag.SERVICE_ENDPOINT_OVERRIDE)
        }

        if (endpoint.properties.contains(accountIdBasedKey)) {
            request.context.setFlag(EndpointFlag.ACCOUNT_ID_BASED_ENDPOINT)
        }

        // Needs both the key and the exact value "s3express"; any other value leaves the bucket
        // flag unset.
        if (endpoint.properties.contains(EndpointOptions.bucketKey) &&
            endpoint.properties[EndpointOptions.bucketKey] == "s3express"
        ) {
            request.context.setFlag(BucketFlag.S3_EXPRESS_BUCKET)
        }

        return endpoint
    }
}
