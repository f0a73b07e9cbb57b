package app.api

/**
 * What went wrong with an API call, as reported to the ApiErrorCallback: the HTTP status code (0
 * when no answer came) and the message.
 */
data class ApiStatus(
    val code: Int,
    val message: String?,
)
