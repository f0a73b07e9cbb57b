package app.chatresult

/**
 * Outcome of posting a chat message.
 */
enum class ChatResultType {
    SUCCESS,
    ERROR,
    NETWORK_ERROR
}
