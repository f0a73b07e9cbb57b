package app.meetings

import at.intros.api.models.ScheduleItem
import at.intros.api.models.Timeslot
import at.intros.api.models.VirtualMeetingInfo
import at.intros.api.models.meeting.Meeting
import at.intros.api.models.meeting.MeetingDate
import at.intros.api.models.postmodels.PostMeeting
import at.intros.api.models.postmodels.PostMeetingReschedule

/**
 * Meetings and the schedule of the signed-in user on the server (MeetingRepositoryImpl).
 */
interface MeetingRepository {
    /** The meetings of the given thing; null when the call failed (the message goes to onError). */
    suspend fun getMeetings(thingId: Long, onError: (String?) -> Unit): List<Meeting>?

    suspend fun reloadMeeting(meetingId: String, onSuccess: () -> Unit, onFailure: () -> Unit)

    /** Sessions and meetings of my schedule, dates shown in the given zone; null when it failed. */
    suspend fun getSchedule(timezoneId: String): List<ScheduleItem>?

    /** The dates last loaded by getTimeslots. */
    fun getMeetingDates(): ArrayList<MeetingDate>

    /** Loads the dates and timeslots the given thing offers for a meeting. */
    suspend fun getTimeslots(thingId: Long, timezone: String, type: String): List<Timeslot>?

    suspend fun rescheduleMeeting(
        meetingId: String,
        reschedule: PostMeetingReschedule,
        onSuccess: (Any?) -> Unit,
        onError: () -> Unit,
        onEnd: () -> Unit
    )

    suspend fun postMeeting(
        meeting: PostMeeting,
        onSuccess: (Any?) -> Unit,
        onError: () -> Unit,
        onEnd: () -> Unit,
        onFailure: () -> Unit
    )

    /** Adds a recommended item to my schedule; onLimitReached when the server refuses for the limit. */
    suspend fun addMeeting(meetingId: String, onLimitReached: () -> Unit)

    /** Skips a recommended item. */
    suspend fun removeMeeting(meetingId: String)

    /** Accepts the meeting. */
    suspend fun joinMeeting(meetingId: String, successFunction: () -> Unit, failFunction: () -> Unit): Boolean?

    /** Declines or cancels the meeting. */
    suspend fun cancelMeeting(meetingId: String, successFunction: () -> Unit, failFunction: () -> Unit): Boolean?

    /** Confirms (accepts) the meeting. */
    suspend fun confirmMeeting(meetingId: String, successFunction: () -> Unit, failFunction: () -> Unit): Boolean?

    /** The room of a virtual meeting; null when it cannot be had. */
    suspend fun getVirtualMeetingInfo(roomId: String): VirtualMeetingInfo?
}
