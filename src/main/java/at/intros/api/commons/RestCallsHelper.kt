package at.intros.api.commons

import Jf.F_2
import callbacks.RestCallback
import at.intros.api.NetworkResponse
import at.intros.api.models.BaseArrayModel
import at.intros.api.models.BaseModel
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ig.d_2
import ig.f_2
import ig.x_2

fun <T> executeBase(restCallback: RestCallback, call: () -> d_2<BaseModel<T>>) {
    call().y(object : f_2<BaseModel<T>> {
        // Always throws; no result is passed on to restCallback.
        override fun onFailure(call: d_2<BaseModel<T>>, t: Throwable) {
            throw NullPointerException()
        }

        override fun onResponse(call: d_2<BaseModel<T>>, response: x_2<BaseModel<T>>) {
            val model = response.a()
            if (response.e() && model != null && model.success) {
                model.data
                throw NullPointerException()
            } else {
                response.b()
                getErrorMessage(response)
                throw NullPointerException()
            }
        }
    })
}

/**
 * Success needs x.e(), a non-null body and its success flag; anything else becomes HttpError.
 */
suspend fun <T> executeBase(call: suspend () -> x_2<BaseModel<T>>): NetworkResponse<T> =
    try {
        val x = call()
        val model = x.a()
        if (x.e() && model != null && model.success) {
            // Unchecked cast because of erasure: a wrong T fails only where the value is used.
            NetworkResponse.Success(model.data as T)
        } else {
            NetworkResponse.Failure.HttpError(x.b(), getErrorMessage(x))
        }
    } catch (e: Throwable) {
        NetworkResponse.Failure.Unexpected(e)
    }

/**
 * Unlike executeBase, no success flag is checked and errors use x.f() unparsed. Only this variant
 * logs exceptions.
 */
suspend fun <T> execute(call: suspend () -> x_2<T>): NetworkResponse<T> =
    try {
        val x = call()
        val body = x.a()
        if (x.e() && body != null) {
            NetworkResponse.Success(body as T)
        } else {
            NetworkResponse.Failure.HttpError(x.b(), x.f())
        }
    } catch (e: Throwable) {
        Log.e("RestCall", "Exception", e)
        NetworkResponse.Failure.Unexpected(e)
    }

suspend fun <T> executeBaseArray(call: suspend () -> x_2<BaseArrayModel<T>>): NetworkResponse<List<T>> =
    try {
        val x = call()
        val model = x.a()
        if (x.e() && model != null && model.success) {
            // Only the list itself is cast; its elements are not checked against T.
            NetworkResponse.Success(model.data as List<T>)
        } else {
            NetworkResponse.Failure.HttpError(x.b(), getErrorMessageArray(x))
        }
    } catch (e: Throwable) {
        NetworkResponse.Failure.Unexpected(e)
    }

/**
 * Prefers non-blank x.f(), otherwise parses d(). Returns null only when f() is blank and d() is
 * null.
 */
private fun <T> getErrorMessage(response: x_2<BaseModel<T>>): String? {
    val fallbackError = response.f().takeUnless { it.isNullOrBlank() }
    return fallbackError ?: response.d()?.let {
        parseErrorMessage(it)
    }
}

private fun <T> getErrorMessageArray(response: x_2<BaseArrayModel<T>>): String? {
    val fallbackError = response.f().takeUnless { it.isNullOrBlank() }
    return fallbackError ?: response.d()?.let {
        parseErrorMessage(it)
    }
}

/**
 * Any parse failure or missing data field yields an empty string, never null.
 */
private fun parseErrorMessage(it: F_2): String = runCatching {
    val gson = Gson()
    val type = object : TypeToken<ErrorResponse>() {}.type
    val errorResponse: ErrorResponse? = gson.fromJson(it.l(), type)
    errorResponse?.data ?: ""
}.getOrNull() ?: ""
