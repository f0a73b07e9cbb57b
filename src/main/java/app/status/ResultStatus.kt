package app.status

/** Outcome of selecting an event. */
enum class ResultStatus {
    SUCCESS,
    ERROR,
    ERROR_NETWORK,
}
