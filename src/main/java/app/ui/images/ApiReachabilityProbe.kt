/*
 * Reports whether the API answers with HTTP 200 within 5-second connect and read timeouts; any
 * exception counts as unreachable, and an opened connection is disconnected in every case.
 */
package app.ui.images

import app.api.ServerSetting
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.net.HttpURLConnection
import java.net.URL

internal object ApiReachabilityProbe {
    fun probe(): Boolean {
        var connection: HttpURLConnection? = null
        return try {
            connection = FirebasePerfUrlConnection.instrument(
                URL(ServerSetting.url("https://api-prod.example/1/")).openConnection()
            ) as HttpURLConnection

            connection.connectTimeout = 5000
            connection.readTimeout = 5000
            connection.connect()

            // Any other status, such as 204 or 503, counts as unreachable.
            connection.responseCode == 200
        } catch (_: Exception) {
            false
        } finally {
            connection?.disconnect()
        }
    }
}
