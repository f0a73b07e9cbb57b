/*
 * Holds the connection state as LiveData that starts as connected, and only logs API errors as
 * warnings.
 */
package app.application

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api.ApiStatus

class ApplicationCallbackImpl : ApplicationCallback {

    private val connection = MutableLiveData(true)

    override val networkState: LiveData<Boolean> = connection

    override fun onConnectionChanged(connected: Boolean) {
        // postValue lets any thread report a change; observers receive only the latest value
        // posted.
        connection.postValue(connected)
    }

    override fun onError(error: ApiStatus?) {
        Log.w("ApplicationCallback", "API error: $error")
    }
}
