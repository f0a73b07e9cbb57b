/*
 * Passes chat calls through to the chat repository and finds the open meeting with a user through
 * the meeting repository.
 */
package chat

import androidx.lifecycle.LiveData
import app.meetings.MeetingRepository
import at.intros.api.models.meeting.Meeting
import at.intros.api.models.meeting.MeetingStatus

class ChatUseCaseImpl(
    private val chatRepository: ChatRepository,
    private val meetingRepository: MeetingRepository
) : ChatUseCase {

    override fun observeChatState(): LiveData<List<ChatItemEntity>> = chatRepository.observeChats()

    override suspend fun sendMessage(query: String?, purgeCache: Boolean?, reload: Boolean?) {
        // A null query searches with "", and a null purgeCache counts as false.
        chatRepository.loadConversations(query.orEmpty(), purgeCache == true)
    }

    override suspend fun fetchStatus(userId: Long): Meeting? =
        meetingRepository.getMeetings(userId) {}?.firstOrNull {
            // The first pending or accepted meeting wins; the result is null when the list is null
            // or none match.
            it.status == MeetingStatus.MEETING_PENDING.value || it.status == MeetingStatus.MEETING_ACCEPTED.value
        }

    override suspend fun markRequested(userId: Long) {
        chatRepository.markRead(userId)
    }
}
