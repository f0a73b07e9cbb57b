package app.device

import android.annotation.SuppressLint
import android.provider.Settings
import com.zenredor.App

/** The device's Android id, sent with analytics events. */
object DeviceIdentity {
    @SuppressLint("HardwareIds")
    fun id(): String? = Settings.Secure.getString(App.instance.contentResolver, Settings.Secure.ANDROID_ID)
}
