package chat

import androidx.lifecycle.LiveData
import app.chatresult.ChatResultType
import at.intros.api.models.ChatMessage

/**
 * The chat list (ChatList table) and the conversations with other users.
 */
interface ChatRepository {
    /** Unread messages over all conversations. */
    val chatCount: LiveData<Int>

    fun observeChats(): LiveData<List<ChatItemEntity>>

    /** Fetches the conversations matching search into the ChatList table. */
    suspend fun loadConversations(search: String, purgeCache: Boolean = false)

    /** The whole conversation with userId. */
    suspend fun loadChats(userId: Long): List<ChatMessage>?

    /** Messages with userId newer than the last one loaded. */
    suspend fun loadMessages(userId: Long): List<ChatMessage>?

    suspend fun sendMessage(userId: Long, text: String): ChatResultType

    suspend fun markRead(userId: Long)

    suspend fun findUserId(chatId: String): Long?

    suspend fun saveMessage(userId: Long, message: String)

    /** A message arrived for chatId (push or real-time subscription). */
    suspend fun send(chatId: String, message: String)

    /** Calls onNewMessage for every new message until the calling coroutine is cancelled. */
    suspend fun observeNewMessages(onNewMessage: () -> Unit)
}
