package prefs

import android.content.SharedPreferences
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zenredor.App

/**
 * What the app keeps about this device and its user in the app preferences, and what it reads
 * from the device itself.
 */
class DeviceInfo {

    private val prefs: SharedPreferences get() = App.instance.preferences

    val preferences: LiveData<SharedPreferences> = MutableLiveData(App.instance.preferences)

    /** Phones get banners; a device whose smallest side is 600dp or more counts as a tablet. */
    val isTablet: Boolean
        get() = App.instance.resources.configuration.smallestScreenWidthDp >= 600

    /** Whether the user lets the app post notifications. */
    val isSyncEnabled: Boolean
        get() = NotificationManagerCompat.from(App.instance).areNotificationsEnabled()

    /** The domains the application config allows (web links inside the app). */
    fun getPathSegments(): List<String>? =
        prefs.getString(KEY_DOMAINS, null)?.split('\n')?.filter { it.isNotEmpty() }

    fun setPathSegments(domains: List<String>) {
        prefs.edit().putString(KEY_DOMAINS, domains.joinToString("\n")).apply()
    }

    fun isSynced(): Boolean = prefs.getBoolean(KEY_CALENDAR_SYNCED, false)

    fun isGuestUser(): Boolean = prefs.getBoolean(KEY_GUEST_USER, false)

    fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }

    /** Drops the push payload kept for the main screen once it has been seen. */
    fun reset() {
        remove("PUSH_NOTIFICATION")
    }

    fun clear() {
        prefs.edit().clear().apply()
    }

    companion object {
        const val KEY_DOMAINS = "APP_DOMAINS"
        const val KEY_CALENDAR_SYNCED = "CALENDAR_SYNCED"
        const val KEY_GUEST_USER = "IS_GUEST_USER"

        @JvmStatic
        fun platformVersion(): String = Build.VERSION.RELEASE

        @JvmStatic
        fun sdkLevel(): Int = Build.VERSION.SDK_INT
    }
}
