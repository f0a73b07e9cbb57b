/*
 * Gson model of a JSON error body, whose data field holds the server's error message.
 */
package at.intros.api.commons

data class ErrorResponse(val success: Boolean?, val data: String?)
