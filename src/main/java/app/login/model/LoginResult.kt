package app.login.model

/** The outcome of a sign-in. */
enum class LoginResult {
    SUCCESS,
    TOO_MANY_REQUESTS,
    UNKNOWN,
    LOGIN_PASSWORD_INVALID,
    USER_NOT_FOUND,
}
