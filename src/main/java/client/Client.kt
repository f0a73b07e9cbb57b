package client

import aws.smithy.kotlin.runtime.net.url.Url
import provider.EndpointProvider

/**
 * A service client; [ClientConfig] holds the configuration its requests are made with
 */
interface Client {
    class ClientConfig(
        val region: String?,
        val endpoint: Url?,
        val endpointProvider: EndpointProvider,
        val pathPrefix: String?,
        val hostPrefix: String?,
    )
}
