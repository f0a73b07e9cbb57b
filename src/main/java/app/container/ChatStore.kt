/*
 * Declares the chat storage contract as an abstract class: observers get LiveData of chat lists or
 * single chats, and suspend methods read, insert, upsert, clear and update rows. Only replaceAll
 * has a body, built from two abstract calls.
 */
package app.container

import androidx.lifecycle.LiveData
import chat.ChatItemEntity
import app.container.model.ContainerEntity

abstract class ChatStore {
    public abstract fun observeChats(): LiveData<List<ChatItemEntity>>

    public abstract fun observeChatsOrdered(): LiveData<List<ChatItemEntity>>

    public abstract fun observeChat(chatId: String): LiveData<ChatItemEntity?>

    public abstract suspend fun getAllChats(): List<ChatItemEntity>

    public abstract suspend fun upsertChats(chats: List<ChatItemEntity>)

    public abstract suspend fun insertChats(chats: List<ChatItemEntity>)

    public abstract suspend fun deleteAllChats()

    public abstract suspend fun clearChats()

    /**
     * Deletes before inserting, so an empty list leaves the store empty; a subclass that changes
     * either call changes this too.
     */
    public open suspend fun replaceAll(chats: List<ChatItemEntity>) {
        deleteAllChats()
        insertChats(chats)
    }

    public abstract suspend fun setFlag(id: Long, flag: Boolean)

    public abstract suspend fun clearNewMessages(thingId: Long)

    public abstract suspend fun upsertChat(chat: ContainerEntity)

    public abstract suspend fun incrementNewMessages(chatId: String)

    public abstract suspend fun getThingIds(): List<Int>
}
