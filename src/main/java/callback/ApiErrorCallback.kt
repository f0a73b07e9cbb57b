package callback

import app.api.ApiStatus

/**
 * Told of failed API calls. As a fun interface it can be given as a lambda, and onError may
 * receive null.
 */
fun interface ApiErrorCallback {
    fun onError(error: ApiStatus?)
}
