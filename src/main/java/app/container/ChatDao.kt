package app.container

import androidx.lifecycle.LiveData
import chat.ChatItemEntity

/**
 * Data access for the ChatList table (one row per conversation, keyed by thing_id).
 */
interface ChatDao {
  suspend fun insertChats(chats: List<ChatItemEntity>)

  suspend fun getThingIdByChatId(chatId: String): Int?

  suspend fun clearAll()

  suspend fun incrementNewMessages(chatId: String)

  suspend fun clearNewMessages(thingId: Long)

  suspend fun updateLastMessage(thingId: Long, lastMessage: String, lastMessageDate: Long)

  suspend fun updateLastMessageByChatId(chatId: String, lastMessage: String, lastMessageDate: Long)

  suspend fun deleteAll()

  fun observeChats(): LiveData<List<ChatItemEntity>>
}
