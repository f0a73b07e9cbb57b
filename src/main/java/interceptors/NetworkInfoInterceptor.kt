package interceptors

import app.api.NetworkInfo2
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Refuses a request at once while the API is known to be unreachable, and asks for a new check.
 * The IOException ends in NetworkResponse.Error.NetworkError at the caller.
 */
class NetworkInfoInterceptor(private val networkInfo: NetworkInfo2) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        if (!networkInfo.isConnected()) {
            networkInfo.refresh()
            throw NoConnectivityException()
        }
        return chain.proceed(chain.request())
    }
}

class NoConnectivityException : IOException("No network connection")
