package status

import at.intros.api.NetworkResponse

/**
 * How a repository request ended, for the screens that show the matching message.
 */
enum class RequestStatus {
    SUCCESS,
    NETWORK_ERROR,
    USER_ERROR,
    PERMISSIONS_ERROR,
    NO_CURRENT_CONTAINER
}

/**
 * The status for a failed call: no answer at all (no network, timeout) is a network error, an
 * error answer from the server gives the caller's status for it.
 */
fun resolveStatus(status: RequestStatus, response: NetworkResponse.Error): RequestStatus =
    if (response is NetworkResponse.Error.NetworkError) RequestStatus.NETWORK_ERROR else status
