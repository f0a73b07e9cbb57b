package at.intros.api.commons

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {

    /** True when the device has a connected network; false without a context. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }

    /** Prefixes "https://" when the url has no scheme. */
    @JvmStatic
    fun addProtocolToUrlIfNeeded(url: String?): String {
        val value = url.orEmpty().trim()
        return if (value.isEmpty() || value.contains("://")) value else "https://$value"
    }
}
