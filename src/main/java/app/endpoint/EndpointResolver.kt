package app.endpoint

import attributes.get
import client.Client.ClientConfig
import flags.BucketFlag
import metrics.EndpointFlag
import metrics.accountIdBasedKey
import metrics.serviceEndpointKey
import metrics.setFlag
import options.EndpointOptions
import provider.ResolvedEndpoint
import requests.Request
import requests.RequestHandler

/**
 * Marks request context flags from properties of the endpoint the provider resolved, so each flag
 * reflects the final endpoint rather than the input config.
 */
class EndpointResolver(private val config: ClientConfig) : RequestHandler {
    override suspend fun resolve(request: Request): ResolvedEndpoint {
        val endpointParams = createParams(config, request)
        val endpoint = config.endpointProvider.resolveEndpoint(endpointParams)
        if (endpoint.properties.hasProperty(serviceEndpointKey)) {
            request.context.setFlag(EndpointFlag.SERVICE_ENDPOINT_OVERRIDE)
        }

        if (endpoint.properties.hasProperty(accountIdBasedKey)) {
            request.context.setFlag(EndpointFlag.ACCOUNT_ID_BASED_ENDPOINT)
        }

        // Flag is set only when the bucket property exists and equals "s3express"; other values
        // add no flag.
        if (endpoint.properties.hasProperty(EndpointOptions.bucketKey) &&
            endpoint.properties[EndpointOptions.bucketKey] == "s3express"
        ) {
            request.context.setFlag(BucketFlag.S3_EXPRESS_BUCKET)
        }

        return endpoint
    }
}
