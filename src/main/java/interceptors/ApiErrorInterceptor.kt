package interceptors

import app.api.ApiStatus
import callback.ApiErrorCallback
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tells the ApiErrorCallback of answers that concern the whole app: 401/403 (the session is no
 * longer valid) and server errors (5xx). The response itself is passed on unchanged.
 */
class ApiErrorInterceptor(private val callback: ApiErrorCallback) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.code == 401 || response.code == 403 || response.code >= 500) {
            callback.onError(ApiStatus(response.code, response.message))
        }
        return response
    }
}
