package app.storage

import com.zenredor.App

/** What the app stores on the device for the signed-in user (the app preferences). */
object LocalStorage {

    /** Drops everything stored, the access token included. */
    fun clear() {
        App.instance.preferences.edit().clear().apply()
    }
}
