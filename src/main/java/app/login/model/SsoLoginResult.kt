package app.login.model

/** The outcome of a single sign-on. */
enum class SsoLoginResult {
    SUCCESS,
    NOT_VALID,
    ERROR,
    NETWORK_ERROR,
}
