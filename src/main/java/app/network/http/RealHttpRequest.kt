/*
 * Immutable request value whose equality, hash and text form all cover the method, URL, headers,
 * body and trailing headers.
 */
package app.network.http

import app.network.core.Headers
import app.network.core.HttpMethod
import app.network.core.RequestBody
import app.network.core.TrailingHeaders
import aws.smithy.kotlin.runtime.net.url.Url as HttpUrl

private class RealHttpRequest(
  override val method: HttpMethod,
  override val url: HttpUrl,
  override val headers : Headers,
  override val body : RequestBody,
  val trailingHeaders : TrailingHeaders
) : HttpRequest {



  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    } else if (other !is RealHttpRequest) {
      return false
    } else if (this.method != other.method) {
      return false
    } else if (this.url != other.url) {
      return false
    } else if (this.headers != other.headers) {
      return false
    } else if (this.body != other.body) {
      return false
    } else return this.trailingHeaders == other.trailingHeaders
  }



  override fun hashCode(): Int {
    // Combines the same five fields as equals with the usual 31 multiplier, so equal requests hash
    // alike.
    var result = method.hashCode()
    result = 31 * result + url.hashCode()
    result = 31 * result + headers.hashCode()
    result = 31 * result + body.hashCode()
    result = 31 * result + trailingHeaders.hashCode()
    return result
  }

  /**
   * Prints every field, including the full headers and body.
   */
  override fun toString(): String {
    return "RealHttpRequest(method=$method, url=$url, headers=$headers, body=$body, trailingHeaders=$trailingHeaders)"
  }
}
