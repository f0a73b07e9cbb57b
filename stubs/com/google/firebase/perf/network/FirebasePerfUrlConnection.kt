// Stand-in for com.google.firebase:firebase-perf's FirebasePerfUrlConnection (not served by the
// registries reached here). The real class wraps a URLConnection to record network timings for
// Firebase Performance Monitoring; without that service there is nothing to record, so the
// connection is handed back unchanged. Only the member the app calls is here.
package com.google.firebase.perf.network

import java.net.URLConnection

object FirebasePerfUrlConnection {
    @JvmStatic
    fun instrument(connection: URLConnection): URLConnection = connection
}
