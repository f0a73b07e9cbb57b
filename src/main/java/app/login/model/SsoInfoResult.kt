package app.login.model

/** The outcome of asking how single sign-on works for this app. */
enum class SsoInfoResult {
    SUCCESS,
    SSO_MISSING,
    NETWORK_ERROR,
    ERROR,
}
