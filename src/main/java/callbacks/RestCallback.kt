package callbacks

/**
 * Receives the outcome of a call made with the callback form of executeBase: the envelope's data
 * on success, the HTTP code and message when the server refuses, or the failure when no answer came.
 */
interface RestCallback {
    fun onSuccess(data: Any?)
    fun onError(code: Int, message: String?)
    fun onFailure(t: Throwable)
}
