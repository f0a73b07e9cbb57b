package app.login.model

/** The outcome of an activation or password-reset request. */
enum class ActivationResult {
    SUCCESS,
    ERROR_NETWORK,
    ERROR,
    TOO_MANY_REQUESTS,
}
