/*
 * Describes a request as four read-only properties that an implementation supplies; the interface
 * neither builds nor sends anything.
 */
package app.network.http

import app.network.core.Headers
import app.network.core.HttpMethod
import app.network.core.RequestBody
import aws.smithy.kotlin.runtime.net.url.Url as HttpUrl

/**
 * An immutable HTTP request
 */
interface HttpRequest {
    val method: HttpMethod
    /**
     * This is the Smithy runtime's Url, imported under the name HttpUrl.
     */
    val url: HttpUrl
    val headers: Headers
    val body: RequestBody
}
