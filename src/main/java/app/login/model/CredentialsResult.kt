package app.login.model

/** The outcome of checking a username and password. */
enum class CredentialsResult {
    SUCCESS,
    ERROR_NETWORK,
    WRONG_COMBO,
    ERROR,
}
