/*
 * Declares the chat operations: loading the chat list and a chat's messages, sending a message,
 * deleting a chat and clearing cached data.
 */
package app.chat

import app.model.ChatMessage

interface ChatApi {
    suspend fun fetchChatList()
    /**
     * The result comes through onSuccess or onError, not through a return value.
     */
    suspend fun fetchMessages(chatId: String?, start: Long?, end: Long?, onSuccess: (String) -> Unit, onError: (String) -> Unit)
    suspend fun sendMessage(chatMessage2: ChatMessage?): ScanResult?
    fun deleteChat(id: String?)
    fun clearCache()
}
