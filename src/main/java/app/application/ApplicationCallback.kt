package app.application

import androidx.lifecycle.LiveData
import callback.ApiErrorCallback

/**
 * App-wide state the screens observe: whether the server can be reached. API errors are reported
 * to it too.
 */
interface ApplicationCallback : ApiErrorCallback {
    /** True while the server can be reached. */
    val networkState: LiveData<Boolean>

    fun onConnectionChanged(connected: Boolean)
    /** The connection state (true = connected), as the event picker reads it. */
    fun state(): LiveData<Boolean> = networkState
}
