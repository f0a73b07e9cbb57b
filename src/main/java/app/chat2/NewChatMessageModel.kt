/*
 * Holds one chat message's text, sender and receiver ids, and result status.
 */
package app.chat2

import app.chatresult.ChatResultType

data class NewChatMessageModel(
    val chatMessage: String,
    val senderId: Long,
    val receiverId: Long,
    val status: ChatResultType
)
