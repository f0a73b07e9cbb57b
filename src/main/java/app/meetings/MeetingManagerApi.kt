/*
 * Declares the meeting work a screen asks for: a user's meetings, opening one meeting with its
 * user and supplier, a status change, a refresh, and notifying the recipient. Outcomes arrive
 * through separate callbacks.
 */
package app.meetings

import at.intros.api.models.User
import at.intros.api.models.meeting.Meeting
import at.intros.api.models.meeting.MeetingStatus
import at.intros.api.models.meeting.MeetingSupplierData

/**
 * Meeting detail and profile meetings of the signed-in user (MeetingManager).
 */
interface MeetingManagerApi {
    /**
     * onFailure may receive a null message.
     */
    suspend fun loadMeetings(
        userId: Long,
        onMeetings: (List<Meeting>) -> Unit,
        onFailure: (String?) -> Unit
    ): Unit?

    suspend fun openMeeting(
        meetingId: String?,
        onMeeting: (Meeting) -> Unit,
        onNoMeeting: () -> Unit,
        onUser: (User, Boolean) -> Unit,
        onError: () -> Unit,
        onSupplier: (MeetingSupplierData) -> Unit
    ): Meeting?

    fun withUpdatedStatus(userId: Long, meeting: Meeting, meetingStatus: MeetingStatus): Meeting

    suspend fun refreshMeeting(meetingId: Int?, onSuccess: () -> Unit, onFailure: () -> Unit)

    /**
     * Separates a general error from a network error, so each can be reported differently.
     */
    suspend fun notifyRecipient(
        meeting: Meeting,
        onUser: (User, Boolean) -> Unit,
        onError: () -> Unit,
        onNetworkError: () -> Unit
    )
}
