/*
 * Turns Retrofit calls into either RestCallback invocations or NetworkResponse values. The suspend
 * helpers await the call and turn any thrown Throwable into NetworkError. The callback helper
 * enqueues the call and forwards transport failures to onFailure. For BaseModel and BaseArrayModel
 * responses, success also needs the body's success flag. Otherwise the status code is paired with
 * a message that the getErrorMessage helpers pull from the JSON error body through
 * parseErrorMessage.
 */
package at.intros.api.commons

import okhttp3.ResponseBody
import callbacks.RestCallback
import at.intros.api.NetworkResponse
import at.intros.api.models.BaseArrayModel
import at.intros.api.models.BaseModel
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * This is the callback form of the suspend executeBase below, with the same three success
 * conditions. Failed conditions go to onError with the parsed message, and a transport failure
 * goes to onFailure.
 */
fun <T> executeBase(restCallback: RestCallback, call: () -> Call<BaseModel<T>>) {
    call().enqueue(object : Callback<BaseModel<T>> {
        override fun onFailure(call: Call<BaseModel<T>>, t: Throwable) {
            restCallback.onFailure(t)
        }

        override fun onResponse(call: Call<BaseModel<T>>, response: Response<BaseModel<T>>) {
            val model = response.body()
            if (response.isSuccessful && model != null && model.success) {
                restCallback.onSuccess(model.data)
            } else {
                restCallback.onError(response.code(), getErrorMessage(response))
            }
        }
    })
}

/**
 * Success needs isSuccessful, a non-null body and its success flag; anything else becomes HttpError.
 */
suspend fun <T> executeBase(call: suspend () -> Response<BaseModel<T>>): NetworkResponse<T> =
    try {
        val x = call()
        val model = x.body()
        if (x.isSuccessful && model != null && model.success) {
            NetworkResponse.Success(model.data as T)
        } else {
            NetworkResponse.Error.HttpError(x.code(), getErrorMessage(x))
        }
    } catch (e: Throwable) {
        NetworkResponse.Error.NetworkError(e)
    }

/**
 * Unlike executeBase, no success flag is checked and errors use message() unparsed. Only this variant
 * logs exceptions.
 */
suspend fun <T> execute(call: suspend () -> Response<T>): NetworkResponse<T> =
    try {
        val x = call()
        val body = x.body()
        if (x.isSuccessful && body != null) {
            NetworkResponse.Success(body as T)
        } else {
            NetworkResponse.Error.HttpError(x.code(), x.message())
        }
    } catch (e: Throwable) {
        Log.e("RestCall", "Exception", e)
        NetworkResponse.Error.NetworkError(e)
    }

/**
 * This is the list counterpart of executeBase and needs its own error helper, because
 * getErrorMessage only accepts BaseModel responses.
 */
suspend fun <T> executeBaseArray(call: suspend () -> Response<BaseArrayModel<T>>): NetworkResponse<List<T>> =
    try {
        val x = call()
        val model = x.body()
        if (x.isSuccessful && model != null && model.success) {
            NetworkResponse.Success(model.data as List<T>)
        } else {
            NetworkResponse.Error.HttpError(x.code(), getErrorMessageArray(x))
        }
    } catch (e: Throwable) {
        NetworkResponse.Error.NetworkError(e)
    }

/**
 * Prefers the server's message (errorBody()'s data); the status line's message() is the fallback.
 */
private fun <T> getErrorMessage(response: Response<BaseModel<T>>): String? {
    // A blank status message becomes null, so a missing message reaches the caller as null rather
    // than "".
    val fallbackError = response.message().takeUnless { it.isNullOrBlank() }
    // For example, a 400 response with error body {"success":false,"data":"Invalid token"} yields
    // "Invalid token". An unparseable or absent body yields a blank result, which falls back to
    // the status message.
    return response.errorBody()?.let { parseErrorMessage(it) }?.takeUnless { it.isBlank() } ?: fallbackError
}

/**
 * This mirrors getErrorMessage line for line, differing only in the response type it accepts.
 */
private fun <T> getErrorMessageArray(response: Response<BaseArrayModel<T>>): String? {
    val fallbackError = response.message().takeUnless { it.isNullOrBlank() }
    return response.errorBody()?.let { parseErrorMessage(it) }?.takeUnless { it.isBlank() } ?: fallbackError
}

/**
 * A parse failure or missing data field yields "", which callers treat as blank and replace with
 * the fallback.
 */
private fun parseErrorMessage(it: ResponseBody): String = runCatching {
    val gson = Gson()
    val type = object : TypeToken<ErrorResponse>() {}.type
    // string() reads the error body's stream to the end, so the body cannot be read a second time.
    val errorResponse: ErrorResponse? = gson.fromJson(it.string(), type)
    errorResponse?.data ?: ""
}.getOrNull() ?: ""
