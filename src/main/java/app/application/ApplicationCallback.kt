package app.application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import callback.ApiErrorCallback

/**
 * App-wide state the screens observe: whether the server can be reached, and whether the user is
 * signed in to a team. API errors are reported to it too.
 */
interface ApplicationCallback : ApiErrorCallback {
    /** True while the server can be reached. */
    val networkState: LiveData<Boolean>

    val teamLoginLiveData: MutableLiveData<Boolean>

    fun onConnectionChanged(connected: Boolean)
}
