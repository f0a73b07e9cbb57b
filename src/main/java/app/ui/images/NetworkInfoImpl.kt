/*
 * Keeps a cached online flag for the app. Connectivity callbacks for Wi-Fi, cellular and Ethernet
 * networks, refresh() calls and one startup event all push a signal into a shared flow. After 500
 * ms without a new signal, the collector runs the API probe and stores the result in connected. It
 * calls onConnectionChanged only when that value flips. isConnected() just reads the flag, which
 * starts as true until the first probe completes.
 */
package app.ui.images

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import app.api.NetworkInfo2
import app.application.ApplicationCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class NetworkInfoImpl(
    context: Context,
    private val applicationCallback: ApplicationCallback
) : NetworkInfo2 {
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val mutex = Mutex()
    /**
     * replay = 1 keeps the startup signal from init even if the collector subscribes after it is
     * emitted.
     */
    private val events = MutableSharedFlow<Unit>(replay = 1)

    /**
     * Written by the collector on IO threads and read by isConnected() from any thread.
     */
    @Volatile
    private var connected = true

    init {
        val request = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
            .build()

        connectivityManager.registerNetworkCallback(
            request,
            object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    super.onAvailable(network)
                    events.tryEmit(Unit)
                }

                override fun onLost(network: Network) {
                    super.onLost(network)
                    events.tryEmit(Unit)
                }
            }
        )

        scope.launch {
            // Bursts collapse into one probe: a loss at 0 ms followed by a network becoming
            // available at 200 ms probes once, at 700 ms.
            events.debounce(500).collect(ConnectionStateCollector())
        }

        // Forces a first probe so the initial true is replaced by a checked value.
        events.tryEmit(Unit)
    }

    private suspend fun probeApi(): Boolean = withContext(Dispatchers.IO) {
        ApiReachabilityProbe.probe()
    }

    override fun refresh() {
        events.tryEmit(Unit)
    }

    override fun isConnected(): Boolean = connected

    // Re-checks reachability on each event and reports only actual changes.
    private inner class ConnectionStateCollector : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            mutex.withLock {
                val newConnected = probeApi()
                if (connected != newConnected) {
                    applicationCallback.onConnectionChanged(newConnected)
                }
                // Assigned after the callback, so a listener reading isConnected() inside
                // onConnectionChanged still sees the old value.
                connected = newConnected
            }
        }
    }

}
