package app.login.model

/** The outcome of looking up an e-mail address. */
enum class EmailCheckResult {
    SUCCESS,
    EMAIL_NOT_FOUND,
    EMAIL_FOUND_NOT_ACTIVATED,
    TOO_MANY_REQUESTS,
    UNKNOWN,
}
