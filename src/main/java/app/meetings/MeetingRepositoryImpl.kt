/*
 * Calls RestApi for the signed-in user's meetings, schedule, dates and responses. Each call looks
 * up the user id or event id from UserRepository when it runs. The network call runs on
 * ioCoroutineContext, and each NetworkResponse is turned into a callback, a nullable result or a
 * Boolean. Most callbacks run after withContext returns, in the caller's context; getMeetings is
 * the exception and calls onError on the IO context. getMeetingDates only has data after a
 * successful getTimeslots has filled meetingDates.
 */
package app.meetings

import app.api.RestApi
import app.login.UserRepository
import at.intros.api.NetworkResponse
import at.intros.api.models.ScheduleItem
import at.intros.api.models.Timeslot
import at.intros.api.models.VirtualMeetingInfo
import at.intros.api.models.meeting.Meeting
import at.intros.api.models.meeting.MeetingDate
import at.intros.api.models.meeting.MeetingStatus
import at.intros.api.models.postmodels.PostMeeting
import at.intros.api.models.postmodels.PostMeetingReschedule
import com.zenredor.database.GripDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.CoroutineContext

/**
 * Meetings and the schedule of the signed-in user on the server. The server refuses a meeting
 * request past the user's meeting limit with 409 (and an add past a session's seats the same way).
 */
class MeetingRepositoryImpl(
    private val userRepository: UserRepository,
    private val restApi: RestApi,
    private val db: GripDatabase,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO
) : MeetingRepository {

    /**
     * These constants are shared by postMeeting, addMeeting, getMeetings and getTimeslots.
     */
    companion object {
        /**
         * postMeeting turns this code into onEnd, and addMeeting turns it into onLimitReached. No
         * other code is special-cased.
         */
        private const val CODE_LIMIT = 409
        // Meeting id 0 asks for all meetings of the profile.
        private const val ALL_MEETINGS = 0L
        // Dates are offered for this many days from today.
        private const val OFFER_DAYS = 60L
    }

    /**
     * Replaced as a whole on each successful getTimeslots and kept unchanged on an error. It is
     * handed out only as copies.
     */
    private val meetingDates = ArrayList<MeetingDate>()

    /**
     * Null when there is no id result, which makes reloadMeeting and respond fail without a call.
     */
    private suspend fun myThingId(): Long? = userRepository.getIdResult()?.userId

    /**
     * The event (container) id as text. When it is null, getSchedule returns null and addMeeting
     * returns without a call.
     */
    private suspend fun eventId(): String? = userRepository.getIdResult()?.containerId?.toString()

    /**
     * Passing ALL_MEETINGS (0) as the meeting id asks for every meeting of thingId.
     */
    override suspend fun getMeetings(thingId: Long, onError: (String?) -> Unit): List<Meeting>? =
        withContext(ioCoroutineContext) {
            when (val result = restApi.getMeeting(ALL_MEETINGS, thingId)) {
                is NetworkResponse.Success -> result.data
                is NetworkResponse.Error -> {
                    // This runs inside withContext, so onError is called on the IO context.
                    onError(result.message)
                    null
                }
            }
        }

    /**
     * Without a user id, onFailure runs and no request is made.
     */
    override suspend fun reloadMeeting(meetingId: String, onSuccess: () -> Unit, onFailure: () -> Unit) {
        val thingId = myThingId() ?: return onFailure()
        val result = withContext(ioCoroutineContext) {
            // An id that is not a number, such as "abc", makes the block return null. Null is not
            // Success, so onFailure follows.
            restApi.getMeeting(meetingId.toLongOrNull() ?: return@withContext null, thingId)
        }
        // Only Success counts, and the loaded meeting itself is discarded.
        if (result is NetworkResponse.Success) onSuccess() else onFailure()
    }

    override suspend fun getSchedule(timezoneId: String): List<ScheduleItem>? = withContext(ioCoroutineContext) {
        val eventId = eventId() ?: return@withContext null
        // Sends the device language code, for example "en", with the event id.
        when (val result = restApi.getSchedule(Locale.getDefault().language, eventId)) {
            is NetworkResponse.Success -> result.data
            is NetworkResponse.Error -> null
        }
    }

    /**
     * A copy, so callers cannot change the stored list.
     */
    override fun getMeetingDates(): ArrayList<MeetingDate> = ArrayList(meetingDates)

    override suspend fun getTimeslots(thingId: Long, timezone: String, type: String): List<Timeslot>? =
        withContext(ioCoroutineContext) {
            // timezone carries the month offset and type the zone the dates are shown in.
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val now = System.currentTimeMillis()
            val since = format.format(Date(now))
            // Because OFFER_DAYS is a Long, the product 60·24·60·60·1000 = 5,184,000,000 ms stays
            // in Long and does not overflow Int. Both ends are formatted in the device's default
            // zone.
            val until = format.format(Date(now + OFFER_DAYS * 24 * 60 * 60 * 1000L))
            when (val result = restApi.getMeetingDates(thingId, since, until, type)) {
                is NetworkResponse.Success -> {
                    // Clearing first means the list holds exactly the latest answer, with no dates
                    // left over from an earlier thing.
                    meetingDates.clear()
                    meetingDates.addAll(result.data)
                    // Dates without timeslots count as empty. For example, dates with 3 slots and
                    // null slots give 3 slots.
                    result.data.flatMap { it.timeslots.orEmpty() }
                }
                is NetworkResponse.Error -> null
            }
        }

    override suspend fun rescheduleMeeting(
        meetingId: String,
        reschedule: PostMeetingReschedule,
        onSuccess: (Any?) -> Unit,
        onError: () -> Unit,
        onEnd: () -> Unit
    ) {
        // HttpError has to be matched before its parent Error. Otherwise the HTTP refusal would
        // fall into onEnd together with network errors.
        when (val result = withContext(ioCoroutineContext) { restApi.patchMeeting(meetingId, reschedule) }) {
            is NetworkResponse.Success -> onSuccess(result.data)
            is NetworkResponse.Error.HttpError -> onError()
            is NetworkResponse.Error -> onEnd()
        }
    }

    override suspend fun postMeeting(
        meeting: PostMeeting,
        onSuccess: (Any?) -> Unit,
        onError: () -> Unit,
        onEnd: () -> Unit,
        onFailure: () -> Unit
    ) {
        // 409 means the meeting limit (onEnd), any other HTTP code is a refusal (onError), and a
        // non-HTTP error is onFailure.
        when (val result = withContext(ioCoroutineContext) { restApi.postMeeting(meeting) }) {
            is NetworkResponse.Success -> onSuccess(result.data)
            is NetworkResponse.Error.HttpError -> if (result.code == CODE_LIMIT) onEnd() else onError()
            is NetworkResponse.Error -> onFailure()
        }
    }

    override suspend fun addMeeting(meetingId: String, onLimitReached: () -> Unit) {
        val eventId = eventId() ?: return
        // Other failures are not reported; only the limit case reaches the caller.
        val result = withContext(ioCoroutineContext) { restApi.addToSchedule(eventId, meetingId, false) }
        if (result is NetworkResponse.Error.HttpError && result.code == CODE_LIMIT) onLimitReached()
    }

    override suspend fun removeMeeting(meetingId: String) {
        // The response is ignored, so the caller cannot tell whether the skip failed.
        withContext(ioCoroutineContext) { restApi.skipRecommendedSession(meetingId) }
    }

    /**
     * Shared by join, cancel and confirm. Exactly one callback runs, and the Boolean matches it.
     */
    private suspend fun respond(
        meetingId: String,
        status: MeetingStatus,
        successFunction: () -> Unit,
        failFunction: () -> Unit
    ): Boolean {
        // With no user id, result stays null, so failFunction runs and false is returned.
        val thingId = myThingId()
        val result = thingId?.let {
            withContext(ioCoroutineContext) { restApi.respondMeeting(meetingId, it.toString(), status.value) }
        }
        return if (result is NetworkResponse.Success) {
            successFunction()
            true
        } else {
            failFunction()
            false
        }
    }

    /**
     * Joining and confirming both send MEETING_ACCEPTED, so they reach the server the same way.
     */
    override suspend fun joinMeeting(meetingId: String, successFunction: () -> Unit, failFunction: () -> Unit) =
        respond(meetingId, MeetingStatus.MEETING_ACCEPTED, successFunction, failFunction)

    override suspend fun cancelMeeting(meetingId: String, successFunction: () -> Unit, failFunction: () -> Unit) =
        respond(meetingId, MeetingStatus.MEETING_DECLINED, successFunction, failFunction)

    override suspend fun confirmMeeting(meetingId: String, successFunction: () -> Unit, failFunction: () -> Unit) =
        respond(meetingId, MeetingStatus.MEETING_ACCEPTED, successFunction, failFunction)

    /**
     * A successful answer whose data is not a VirtualMeetingInfo also gives null.
     */
    override suspend fun getVirtualMeetingInfo(roomId: String): VirtualMeetingInfo? = withContext(ioCoroutineContext) {
        when (val result = restApi.getVirtualMeetingInfo(roomId)) {
            is NetworkResponse.Success -> result.data as? VirtualMeetingInfo
            is NetworkResponse.Error -> null
        }
    }
}
