/*
 * Loads and filters the signed-in user's meetings, opens one meeting by id, finds that meeting's
 * supplier and works out the status to show after the user responds. Data comes from the user,
 * meeting and thing repositories, and most results go back through callbacks rather than return
 * values. openMeeting stores its copy in currentMeeting. refreshMeeting and the fallback branches
 * of the status resolvers read that copy, so their results depend on whether a meeting was opened
 * first. Status changes build new Meeting copies instead of editing the given one.
 */
package app.meetings

import app.login.UserRepository
import app.status.ActivationResult
import app.thing.service.ThingRepository
import at.intros.api.models.Attendee
import at.intros.api.models.User
import at.intros.api.models.meeting.Meeting
import at.intros.api.models.meeting.MeetingStatus
import at.intros.api.models.meeting.MeetingSupplierData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Only loadMeetings switches to ioCoroutineContext, which defaults to Dispatchers.IO; the other
 * suspend methods run on the caller's context.
 */
class MeetingManager(
    private val userRepository: UserRepository,
    private val meetingRepository: MeetingRepository,
    private val thingRepository: ThingRepository,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO
) : MeetingManagerApi {

    /**
     * This is the last meeting opened through openMeeting, with its organizer flag filled in, and
     * it is null until then. refreshMeeting only reloads when the id matches it, and the resolvers
     * use its isInPast to choose between ended and pending.
     */
    private var currentMeeting: Meeting? = null

    /**
     * Returns null unless the current user has both a thing id and a user id. It fetches all
     * meetings for the thing id, sets each one's own status, then returns the first whose non-null
     * meetingId equals the requested id.
     */
    private suspend fun findMeetingById(meetingId: Int): Meeting? {
        val userResult = userRepository.currentUserId()
        val thingId = userResult?.thingId

        if (listOf(thingId, userResult?.userId).any { it == null }) {
            return null
        }

        // The empty lambda drops the repository's error message, and a null list is reported as
        // not found.
        val meetings = meetingRepository.getMeetings(thingId!!) {}
            ?: return null

        // The status is computed from the thing id, so the returned meeting carries the current
        // user's own status.
        meetings.forEach { meeting ->
            meeting.myUserMeetingStatus = meeting.myUserMeetingStatus(thingId)
        }

        return meetings.find { it.meetingId != null && it.meetingId == meetingId }
    }

    /**
     * Each path calls callback exactly once. The supplier is the attendee matching the first
     * relation of the organizer's first relationship. If any link in that chain is missing, the
     * data falls back to no supplier, the first attendee, and every attendee except the current
     * user.
     */
    private suspend fun fetchSupplierData(
        meeting: Meeting,
        callback: (MeetingSupplierData) -> Unit
    ) {
        // A null organizerId stops here, before any user is loaded; the same fallback payload is
        // built in the two later failure branches.
        val organizerThingId = meeting.organizerId?.toLong()
            ?: return callback(
                MeetingSupplierData(
                    meeting.isWorkshop,
                    null,
                    meeting.attendees?.firstOrNull(),
                    meeting.attendees?.let { otherAttendees(it) } ?: arrayListOf()
                )
            )

        // The loader's result callback is ignored; only the returned user is used, and a null user
        // leads to the fallback below.
        val organizerData = thingRepository.loadUser(organizerThingId) { _, _ -> }
        // Only relationships[0].relations[0] is read; takeIf turns empty lists into null, so
        // get(0) is never called on an empty list.
        val supplierRelation = organizerData?.relationships?.takeIf { it.isNotEmpty() }?.get(0)
            ?.relations?.takeIf { it.isNotEmpty() }?.get(0)

        if (supplierRelation == null) {
            return callback(
                MeetingSupplierData(
                    meeting.isWorkshop,
                    null,
                    meeting.attendees?.firstOrNull(),
                    meeting.attendees?.let { otherAttendees(it) } ?: arrayListOf()
                )
            )
        }

        val supplierThingId = supplierRelation.toThingId

        // Attendee thing ids are strings, so toThingId is compared through its string form; for
        // example, toThingId 42 matches an attendee whose thingId is "42".
        val supplierAttendee = meeting.attendees?.takeIf { it.isNotEmpty() }?.firstOrNull {
            it.thingId == supplierThingId.toString()
        }

        if (supplierAttendee == null) {
            return callback(
                MeetingSupplierData(
                    meeting.isWorkshop,
                    null,
                    meeting.attendees?.firstOrNull(),
                    meeting.attendees?.let { otherAttendees(it) } ?: arrayListOf()
                )
            )
        }

        // Here the other attendees exclude the supplier and the organizer, not the current user.
        // attendees[0] cannot fail because supplierAttendee was found in a non-empty list.
        callback(
            MeetingSupplierData(
                meeting.isWorkshop,
                supplierAttendee,
                meeting.attendees?.get(0),
                meeting.attendees?.filter {
                    // organizerId is non-null at this point, because the first branch returned
                    // otherwise, so toString() gives its digits.
                    it.thingId != supplierAttendee.thingId &&
                            it.thingId != meeting.organizerId.toString()
                } ?: arrayListOf()
            )
        )
    }

    /**
     * Keeps, in order, every attendee whose thingId differs from the current user's thing id.
     * currentUserId() is called once per attendee. If it returns null, the comparison is against
     * the string "null", so every attendee is kept.
     */
    private suspend fun otherAttendees(attendees: List<Attendee>): ArrayList<Attendee> =
        ArrayList<Attendee>().apply {
            attendees.forEach { attendee ->
                val currentUserId = userRepository.currentUserId()
                if (attendee.thingId != currentUserId?.thingId.toString()) {
                    add(attendee)
                }
            }
        }

    /**
     * A meeting counts as upcoming only while its end lies in the future; one ending at this exact
     * millisecond does not.
     */
    private fun isUpcoming(meeting: Meeting) = meeting.dateEndMillis > System.currentTimeMillis()

    /**
     * Rebuilds the list. Only the attendee whose thingId equals userId's string form is replaced,
     * by a copy carrying targetStatus.value; the others stay as the same objects. A null list
     * gives an empty list. The raw target is written here, not the resolved status.
     */
    private fun updateAttendeeStatus(
        attendees: List<Attendee>?,
        userId: Long,
        targetStatus: MeetingStatus
    ): List<Attendee> {
        val updatedAttendees = arrayListOf<Attendee>()

        attendees?.forEach { attendee ->
            if (attendee.thingId != userId.toString()) {
                updatedAttendees.add(attendee)
            } else {
                updatedAttendees.add(
                    Attendee(
                        attendee.thingId,
                        attendee.name,
                        attendee.pictureUrl,
                        attendee.companyName,
                        attendee.headline,
                        targetStatus.value,
                        attendee.typeId,
                        attendee.dateSeen,
                        attendee.feedback,
                        attendee.extendedFeedback,
                        attendee.extendedFeedbackId,
                        attendee.seen
                    )
                )
            }
        }

        return updatedAttendees
    }

    /**
     * Group meetings go through resolveAcceptedStatus, which also looks at the user's previous
     * status. Other meetings map the target alone.
     */
    private fun resolveStatus(
        targetStatus: MeetingStatus,
        previousStatus: String?,
        isGroupMeeting: Boolean,
        isOrganizer: Boolean
    ): String {
        return if (isGroupMeeting) {
            resolveAcceptedStatus(targetStatus, previousStatus, isOrganizer)
        } else {
            resolveStatusWithoutAttendees(targetStatus, isOrganizer)
        }
    }

    private fun resolveAcceptedStatus(
        targetStatus: MeetingStatus,
        previousStatus: String?,
        isOrganizer: Boolean
    ): String {
        // A decline sticks in group meetings: accepting or going back to pending after
        // MEETING_DECLINED still gives DECLINED. The target is compared ignoring case, while
        // previousStatus must match exactly.
        if ((targetStatus.value.equals(
                MeetingStatus.MEETING_ACCEPTED.value,
                true
            ) || targetStatus.value.equals(MeetingStatus.MEETING_PENDING.value, true))
            && previousStatus != null && previousStatus == MeetingStatus.MEETING_DECLINED.value
        ) {
            return MeetingStatus.MEETING_DECLINED.value
        }

        return when {
            targetStatus.value.equals(
                MeetingStatus.MEETING_CONFIRMED.value,
                true
            ) || targetStatus.value.equals(MeetingStatus.MEETING_ACCEPTED.value, true) -> {
                // For example, previous PENDING with target CONFIRMED gives PENDING, while
                // previous ACCEPTED or null gives ACCEPTED.
                if (previousStatus != null && previousStatus == MeetingStatus.MEETING_PENDING.value) {
                    MeetingStatus.MEETING_PENDING.value
                } else {
                    MeetingStatus.MEETING_ACCEPTED.value
                }
            }

            targetStatus.value.equals(MeetingStatus.MEETING_DECLINED.value, true) -> {
                MeetingStatus.MEETING_DECLINED.value
            }

            targetStatus.value.equals(MeetingStatus.MEETING_PENDING.value, true) ||
                    targetStatus.value.equals(MeetingStatus.AWAITING_RESPONSE.value, true) -> {

                // Pending and awaiting map by role: the organizer gets AWAITING_RESPONSE and
                // anyone else gets MEETING_PENDING.
                if (isOrganizer) {
                    MeetingStatus.AWAITING_RESPONSE.value
                } else {
                    MeetingStatus.MEETING_PENDING.value
                }
            }

            else -> {
                // Any other target depends on the opened meeting, not the one being resolved. It
                // gives ENDED if currentMeeting is in the past, otherwise PENDING, including when
                // no meeting has been opened.
                if (currentMeeting?.isInPast == true) {
                    MeetingStatus.MEETING_ENDED.value
                } else {
                    MeetingStatus.MEETING_PENDING.value
                }
            }
        }
    }

    /**
     * Uses the same mapping as resolveAcceptedStatus without the previous-status rules, so
     * confirmed or accepted always becomes ACCEPTED.
     */
    private fun resolveStatusWithoutAttendees(
        targetStatus: MeetingStatus,
        isOrganizer: Boolean
    ): String {
        return when {
            targetStatus.value.equals(MeetingStatus.MEETING_CONFIRMED.value, true) ||
                    targetStatus.value.equals(MeetingStatus.MEETING_ACCEPTED.value, true) -> {
                MeetingStatus.MEETING_ACCEPTED.value
            }

            targetStatus.value.equals(MeetingStatus.MEETING_DECLINED.value, true) -> {
                MeetingStatus.MEETING_DECLINED.value
            }

            targetStatus.value.equals(MeetingStatus.MEETING_PENDING.value, true) ||
                    targetStatus.value.equals(MeetingStatus.AWAITING_RESPONSE.value, true) -> {

                if (isOrganizer) {
                    MeetingStatus.AWAITING_RESPONSE.value
                } else {
                    MeetingStatus.MEETING_PENDING.value
                }
            }

            else -> {
                if (currentMeeting?.isInPast == true) {
                    MeetingStatus.MEETING_ENDED.value
                } else {
                    MeetingStatus.MEETING_PENDING.value
                }
            }
        }
    }

    /**
     * Copies the meeting with isOrganizerInt filled in. An existing value is kept; otherwise it is
     * 1 when organizerId equals the current thing id and 0 if not, for example organizerId 7 with
     * thing id 7L gives 1. All other fields pass through unchanged.
     */
    private fun copyMeetingWithOrganizerFlag(meeting: Meeting, currentThingId: Long?): Meeting {
        // A missing current thing id falls back to an Int, which never equals a Long id
        val isOrganizer = meeting.isOrganizerInt
            ?: if ((meeting.organizerId?.toLong() ?: -1L) == (currentThingId ?: -1 as Number)) 1 else 0

        return Meeting(
            meeting.meetingId,
            meeting.location,
            meeting.externalLocationId,
            meeting.organizerId,
            meeting.dateStart,
            meeting.dateEnd,
            meeting.timezone,
            meeting.status,
            meeting.message,
            meeting.type,
            meeting.lockStatus,
            meeting.attendees,
            meeting.requestorId,
            meeting.requestor,
            meeting.recipientId,
            meeting.recipient,
            meeting.needReschedule,
            isOrganizer,
            meeting.isArrangedInt,
            meeting.myUserMeetingStatus
        )
    }

    /**
     * Repository errors go to onFailure. onMeetings is skipped when the list is null, when it is
     * empty after filtering, or when the current thing id is missing, so a caller may receive
     * neither callback. The survivors are sorted with ThingIdMatcher for the current thing id.
     */
    override suspend fun loadMeetings(
        userId: Long,
        onMeetings: (List<Meeting>) -> Unit,
        onFailure: (String?) -> Unit
    ) = withContext(ioCoroutineContext) {
        meetingRepository.getMeetings(userId) { errorMessage ->
            onFailure(errorMessage)
        }?.apply {
            // Each meeting's own status is set from userId before filtering. The filter then keeps
            // meetings that are not declined and are either accepted or still upcoming; for
            // example, a past accepted meeting stays and a past pending one is dropped.
            forEach { it.myUserMeetingStatus = it.myUserMeetingStatus(userId) }
        }.orEmpty()
            .filter { meeting ->
                !meeting.isDeclined && (meeting.isAccepted || isUpcoming(meeting))
            }
            .let(::ArrayList)
            .takeIf { it.isNotEmpty() }
            ?.let { meetings ->
                userRepository.currentUserId()?.thingId
                    ?.let { currentThingId -> onMeetings(meetings.sortedWith(ThingIdMatcher(currentThingId))) }
            }
    }

    /**
     * meetingId must be a numeric string, because toInt() throws otherwise. Callbacks come in this
     * order: onMeeting with the copy, then onUser for workshops through notifyRecipient (otherwise
     * onError), then onSupplier. The copy is stored as currentMeeting and returned.
     */
    override suspend fun openMeeting(
        meetingId: String?,
        onMeeting: (Meeting) -> Unit,
        onNoMeeting: () -> Unit,
        onUser: (User, Boolean) -> Unit,
        onError: () -> Unit,
        onSupplier: (MeetingSupplierData) -> Unit
    ): Meeting? {
        if (meetingId == null) {
            onNoMeeting()
            return null
        }

        val meeting = findMeetingById(meetingId.toInt()) ?: run {
            onNoMeeting()
            return null
        }
        val currentUserId = userRepository.currentUserId()

        // Storing the copy here is what refreshMeeting and the resolvers' past-meeting check later
        // read.
        val updatedMeeting =
            copyMeetingWithOrganizerFlag(meeting, currentUserId?.thingId).also { currentMeeting = it }

        onMeeting(updatedMeeting)

        if (updatedMeeting.isWorkshop) {
            // Network errors from loading the recipient are discarded by the empty lambda.
            notifyRecipient(updatedMeeting, onUser, onError) {}
        } else {
            onError()
        }

        fetchSupplierData(updatedMeeting, onSupplier)

        return currentMeeting ?: run {
            onNoMeeting()
            null
        }
    }

    /**
     * Returns a copy in which the meeting status is resolved from the target and the previous
     * status, while the user's attendee entry and myUserMeetingStatus get the raw target. A group
     * means more than two attendees. For example, with 3 attendees, previous DECLINED and target
     * ACCEPTED, the status stays DECLINED and myUserMeetingStatus becomes ACCEPTED.
     */
    override fun withUpdatedStatus(
        userId: Long,
        meeting: Meeting,
        meetingStatus: MeetingStatus
    ): Meeting {
        val isGroupMeeting = meeting.attendees?.size?.let { it > 2 } ?: false
        val resolvedStatus = resolveStatus(
            targetStatus = meetingStatus,
            previousStatus = meeting.myUserMeetingStatus,
            isGroupMeeting = isGroupMeeting,
            isOrganizer = meeting.isOrganizerInt == 1
        )

        return Meeting(
            meeting.meetingId,
            meeting.location,
            meeting.externalLocationId,
            meeting.organizerId,
            meeting.dateStart,
            meeting.dateEnd,
            meeting.timezone,
            resolvedStatus,
            meeting.message,
            meeting.type,
            meeting.lockStatus,
            updateAttendeeStatus(meeting.attendees, userId, meetingStatus),
            meeting.requestorId,
            meeting.requestor,
            meeting.recipientId,
            meeting.recipient,
            meeting.needReschedule,
            meeting.isOrganizerInt,
            meeting.isArrangedInt,
            meetingStatus.value
        )
    }

    /**
     * Reloads only the currently opened meeting. A null or different id does nothing, and then
     * neither callback fires.
     */
    override suspend fun refreshMeeting(
        meetingId: Int?,
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ) {
        meetingId
            ?.toString()
            ?.takeIf { meetingId == currentMeeting?.meetingId }
            ?.let { meetingRepository.reloadMeeting(it, onSuccess, onFailure) }
    }

    /**
     * Loads the other party. When the current user is the requestor it loads recipientId,
     * otherwise requestorId, and a null recipientId also falls back to requestorId. For example,
     * with requestor 5 and recipient 9, current thing 5 loads 9 and current thing 9 loads 5. A
     * found user goes to onUser with the workshop flag.
     */
    override suspend fun notifyRecipient(
        meeting: Meeting,
        onUser: (User, Boolean) -> Unit,
        onError: () -> Unit,
        onNetworkError: () -> Unit
    ) {
        userRepository.currentUserId()?.thingId
            .let { currentThingId ->
                meeting.recipientId?.takeIf {
                    currentThingId == meeting.requestorId?.toLong()
                } ?: meeting.requestorId
            }
            ?.let { recipientId ->
                thingRepository.loadUser(recipientId.toLong()) { result, _ ->
                    when (result) {
                        // Only the two error results are forwarded; any other result is ignored
                        // here.
                        ActivationResult.ERROR -> onError()
                        ActivationResult.ERROR_NETWORK -> onNetworkError()
                        else -> Unit
                    }
                }
            }
            ?.let { onUser(it, meeting.isWorkshop) }
    }
}
