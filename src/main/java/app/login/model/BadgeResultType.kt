package app.login.model

/** The outcome of checking a badge id and code. */
enum class BadgeResultType {
    VERIFIED,
    BADGE_NOT_FOUND,
    BADGE_CLAIMED,
    TOO_MANY_REQUESTS,
    ERROR_NETWORK,
    ERROR,
}
