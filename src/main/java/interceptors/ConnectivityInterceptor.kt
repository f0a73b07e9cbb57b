package interceptors

import app.api.ApiConfig
import app.api.ApiStatus
import callback.ApiErrorCallback
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the config's authorization with every request that does not carry its own (login calls
 * and team calls set theirs), and tells the ApiErrorCallback when the server could not be reached.
 */
class ConnectivityInterceptor(
    private val config: ApiConfig,
    private val callback: ApiErrorCallback,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val authorization = config.authorization()
        val sent = if (request.header("Authorization") == null && authorization.isNotBlank()) {
            request.newBuilder().header("Authorization", authorization).build()
        } else {
            request
        }
        return try {
            chain.proceed(sent)
        } catch (e: IOException) {
            callback.onError(ApiStatus(0, e.message))
            throw e
        }
    }
}
