/*
 * Sets Accept to application/json on each request, replacing any Accept header the request already
 * carried, then passes the request on.
 */
package interceptors

import okhttp3.Interceptor
import okhttp3.Response

/** Asks for JSON on every request. */
class DefaultHeadersInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("Accept", "application/json")
                .build()
        )
}
