package chat

import androidx.lifecycle.LiveData
import at.intros.api.models.meeting.Meeting

interface ChatUseCase {
    /** The conversations of the chat list. */
    fun observeChatState(): LiveData<List<ChatItemEntity>>

    /** Fetches the chat list; query filters it, purgeCache clears the stored list first. */
    suspend fun sendMessage(query: String?, purgeCache: Boolean?, reload: Boolean?)

    /** The open meeting with userId shown at the top of the conversation, or null. */
    suspend fun fetchStatus(userId: Long): Meeting?

    /** Marks the conversation with userId as seen. */
    suspend fun markRequested(userId: Long)
}
