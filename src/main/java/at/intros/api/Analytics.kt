package at.intros.api

import retrofit2.Response

/**
 * Analytics calls answer with an empty body: success is a 2xx status alone. Failures are returned,
 * never thrown, so tracking can never break the caller.
 */
suspend fun executeAnalytics(call: suspend () -> Response<Unit>): NetworkResponse<Unit> =
    try {
        val x = call()
        if (x.isSuccessful) {
            NetworkResponse.Success(Unit)
        } else {
            NetworkResponse.Error.HttpError(x.code(), x.message())
        }
    } catch (e: Throwable) {
        NetworkResponse.Error.NetworkError(e)
    }
