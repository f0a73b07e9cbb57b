/*
 * Keeps the locally stored chat list in step with the server and fetches conversations, with
 * database and server work on the IO dispatcher. Loading the list replaces the ChatList rows. Sent
 * and incoming messages update a row's last message with a timestamp in seconds, and marking a
 * conversation read clears its unread count. fetchMessages records the newest message id per
 * partner in lastMessageIds, and loadMessages passes that id so it asks only for later messages.
 * send also emits the chat id on newMessages, which observeNewMessages turns into onNewMessage
 * calls alongside a fixed polling loop.
 */
package chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.api.RestApi
import app.chatresult.ChatResultType
import at.intros.api.NetworkResponse
import at.intros.api.models.ChatMessage
import com.zenredor.database.GripDatabase
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class ChatRepositoryImpl(
    private val restApi: RestApi,
    private val db: GripDatabase
) : ChatRepository {

    private val chatDao get() = db.chatDao()

    /** Id of the newest message loaded per conversation partner. */
    private val lastMessageIds = ConcurrentHashMap<Long, Long>()

    /**
     * With no replay, an emit while nobody collects is lost; the 16-slot buffer lets send go on
     * without waiting for a slow collector.
     */
    private val newMessages = MutableSharedFlow<String>(extraBufferCapacity = 16)

    override val chatCount: LiveData<Int> by lazy {
        // Rows whose count is null add 0 to the total.
        chatDao.observeChats().map { chats -> chats.sumOf { it.newMessagesCount ?: 0 } }
    }

    override fun observeChats(): LiveData<List<ChatItemEntity>> = chatDao.observeChats()

    override suspend fun loadConversations(search: String, purgeCache: Boolean) = withContext(Dispatchers.IO) {
        // Without a selected event nothing is fetched and the stored list stays as it is; a failed
        // response also leaves it untouched.
        val eventId = db.containerDao().getSelected()?.id ?: return@withContext
        when (val response = restApi.getChatList(eventId, search)) {
            is NetworkResponse.Success<*> -> {
                val chats = (response.data as? List<*>)?.filterIsInstance<ChatItemEntity>().orEmpty()
                // A search result replaces the list shown; so does a purge.
                chatDao.clearAll()
                chatDao.insertChats(chats)
            }
            else -> Unit
        }
    }

    override suspend fun loadChats(userId: Long): List<ChatMessage>? = withContext(Dispatchers.IO) {
        // A failed request gives null. The full fetch also updates this partner's last message id,
        // which later loadMessages calls start from.
        val messages = fetchMessages(userId, null) ?: return@withContext null
        ArrayList(messages)
    }

    override suspend fun loadMessages(userId: Long): List<ChatMessage>? = withContext(Dispatchers.IO) {
        fetchMessages(userId, lastMessageIds[userId])
    }

    private suspend fun fetchMessages(userId: Long, lastId: Long?): List<ChatMessage>? =
        when (val response = restApi.getChatMessages(userId, lastId)) {
            is NetworkResponse.Success<*> -> {
                val messages = (response.data as? List<*>)?.filterIsInstance<ChatMessage>().orEmpty()
                // The stored id only grows: with 40 stored and 42 fetched it becomes 42, but with
                // 50 stored it stays 50.
                messages.mapNotNull { it.id }.maxOrNull()?.let { newest ->
                    lastMessageIds[userId] = maxOf(newest, lastMessageIds[userId] ?: newest)
                }
                messages
            }
            else -> null
        }

    override suspend fun sendMessage(userId: Long, text: String): ChatResultType = withContext(Dispatchers.IO) {
        when (restApi.postChatMessage(userId, text)) {
            is NetworkResponse.Success<*> -> {
                // Only a confirmed send updates the row. The time is stored in whole seconds, e.g.
                // 12_345 ms becomes 12.
                chatDao.updateLastMessage(userId, text, System.currentTimeMillis() / 1000)
                ChatResultType.SUCCESS
            }
            is NetworkResponse.Error.NetworkError -> ChatResultType.NETWORK_ERROR
            else -> ChatResultType.ERROR
        }
    }

    override suspend fun markRead(userId: Long) = withContext(Dispatchers.IO) {
        if (restApi.markChatAsRead(userId) is NetworkResponse.Success<*>) {
            // The local unread count is cleared only after the server accepts the request.
            chatDao.clearNewMessages(userId)
        }
    }

    override suspend fun findUserId(chatId: String): Long? = withContext(Dispatchers.IO) {
        chatDao.getThingIdByChatId(chatId)?.toLong()
    }

    override suspend fun saveMessage(userId: Long, message: String) = withContext(Dispatchers.IO) {
        chatDao.updateLastMessage(userId, message, System.currentTimeMillis() / 1000)
    }

    override suspend fun send(chatId: String, message: String) {
        withContext(Dispatchers.IO) {
            chatDao.updateLastMessageByChatId(chatId, message, System.currentTimeMillis() / 1000)
            chatDao.incrementNewMessages(chatId)
        }
        newMessages.emit(chatId)
    }

    /**
     * New messages are announced by send (push or subscription). Until the real-time client is on
     * the class path the conversation is also checked every POLL_INTERVAL_MS.
     */
    override suspend fun observeNewMessages(onNewMessage: () -> Unit) = coroutineScope {
        // The collector runs as a child, so it and the loop below both end when the caller is
        // cancelled; this function never returns normally.
        launch { newMessages.collect { onNewMessage() } }
        while (true) {
            delay(POLL_INTERVAL_MS)
            onNewMessage()
        }
    }

    companion object {
        private const val POLL_INTERVAL_MS = 5000L
    }
}
