package client

import aws.smithy.kotlin.runtime.net.url.Url
import provider.EndpointProvider

/**
 * A service client and the configuration its requests are made with
 */
interface Client {
    val config: ClientConfig

    class ClientConfig(
        val region: String?,
        val endpoint: Url?,
        val endpointProvider: EndpointProvider,
        val pathPrefix: String?,
        val hostPrefix: String?,
    )
}
