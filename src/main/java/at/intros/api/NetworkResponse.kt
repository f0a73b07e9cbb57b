package at.intros.api

/**
 * The one result type of every REST call: Success carries the envelope's data (or the raw body for
 * calls that have no envelope); Error is either an HTTP answer that is not a success (code and
 * message) or a failure before any answer came (no network, timeout, unreadable body).
 */
sealed class NetworkResponse<out T> {

    data class Success<out T>(val data: T) : NetworkResponse<T>() {
        /** The same value as data, for callers that read the raw body of an unwrapped call. */
        val body: T get() = data
    }

    sealed class Error(open val message: String?) : NetworkResponse<Nothing>() {

        data class HttpError(val code: Int, override val message: String?) : Error(message)

        data class NetworkError(val throwable: Throwable?) : Error(throwable?.message)
    }
}
