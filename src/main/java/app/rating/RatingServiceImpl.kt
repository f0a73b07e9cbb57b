/*
 * Turns rating actions on meetings into calls on the feedback repository and, for detailed
 * feedback, writes the result back onto a meeting. The three submit methods differ only in the
 * rating code they pass to sendRating, which picks the plain or extended send by isCompanyMeeting.
 * updateMeetingFeedback sends the extended feedback first. Only if that succeeds does it mark the
 * current user's attendee entry, swap it into a copied attendee list and pass a rebuilt Meeting to
 * onSuccess. No callback runs on failure.
 */
package app.rating

import app.login.UserRepository
import at.intros.api.models.Attendee
import at.intros.api.models.ExtendedFeedbackItem
import at.intros.api.models.meeting.Meeting

class RatingServiceImpl(
    private val userRepository: UserRepository,
    private val ratingRepository: FeedbackRepository
) : RatingService {

    companion object {
        // The rating codes the server takes: good 2, bad 1, didn't happen 0 (as the cards use).
        private const val FEEDBACK_YES = 2
        private const val FEEDBACK_NO = 1
        private const val FEEDBACK_LATER = 0
    }

    override suspend fun submitRating(
        thingId: String?,
        isCompanyMeeting: Boolean,
        onSuccess: () -> Unit
    ) {
        sendRating(thingId, isCompanyMeeting, FEEDBACK_YES, onSuccess)
    }

    override suspend fun submitRatingDeferred(
        thingId: String?,
        isCompanyMeeting: Boolean,
        onSuccess: () -> Unit
    ) {
        sendRating(thingId, isCompanyMeeting, FEEDBACK_LATER, onSuccess)
    }

    override suspend fun submitRatingRetry(
        thingId: String?,
        isCompanyMeeting: Boolean,
        onSuccess: () -> Unit
    ) {
        // This sends FEEDBACK_NO (1), not a repeat of an earlier rating.
        sendRating(thingId, isCompanyMeeting, FEEDBACK_NO, onSuccess)
    }

    private suspend fun sendRating(
        thingId: String?,
        isCompanyMeeting: Boolean,
        rating: Int,
        onSuccess: () -> Unit
    ) {
        // A null thingId ends the call silently, with no request and no onSuccess, which also
        // makes the following !! non-null assertions hold.
        if (listOf(thingId).any { it == null }) return

        // Non-company meetings use the plain send, whose HttpError message goes to ignoreRating.
        // Company meetings use the extended send with an empty item list.
        val result = if (!isCompanyMeeting) {
            ratingRepository.sendFeedback(thingId!!, rating, ::ignoreRating)
        } else {
            ratingRepository.sendExtendedFeedback(thingId!!, rating, mutableListOf())
        }

        if (result) {
            onSuccess()
        }
    }

    /**
     * Receives the HttpError message from sendFeedback and does nothing with it.
     */
    private fun ignoreRating(errorMessage: String) {
    }

    override suspend fun updateMeetingFeedback(
        meeting: Meeting?,
        thingId: String,
        rating: Int,
        feedbackItems: List<ExtendedFeedbackItem>,
        attendeeFeedbackItems: List<ExtendedFeedbackItem>,
        onSuccess: (meeting: Meeting?) -> Unit
    ) {
        // Only feedbackItems go to the server. attendeeFeedbackItems are used below just for the
        // local copy of the meeting.
        val result = ratingRepository.sendExtendedFeedback(
            thingId = thingId,
            rating = rating,
            extendedFeedback = feedbackItems
        )

        // A failed send leaves the meeting untouched and skips onSuccess.
        if (!result) {
            return
        }

        val attendee = attachFeedbackToAttendee(
            meeting = meeting,
            rating = rating,
            extendedFeedback = attendeeFeedbackItems
        )

        // attendee is non-null only when meeting is, so withAttendees yields a Meeting here.
        // onSuccess is skipped when the user has no attendee entry.
        if (attendee != null) {
            val newAttendees = replaceAttendee(meeting = meeting, attendee = attendee)
            val newMeeting = meeting.withAttendees(newAttendees)
            if (newMeeting != null) {
                onSuccess(newMeeting)
            }
        }
    }

    // Stores the feedback on the attendee entry that belongs to the current user
    private suspend fun attachFeedbackToAttendee(
        meeting: Meeting?,
        rating: Int,
        extendedFeedback: List<ExtendedFeedbackItem>
    ): Attendee? {
        if (meeting == null) return null
        val attendees = meeting.attendees
        if (attendees == null || attendees.isEmpty()) return null

        // The user's id is turned into a string to compare with each attendee's thingId.
        val meAsAttendee = attendees.find { it.thingId == userRepository.getUserId()?.id.toString() }
        if (meAsAttendee == null) return null

        // These writes change the Attendee object inside the caller's meeting in place, before any
        // copy of the list is made.
        meAsAttendee.feedback = rating
        // Items with a null label are dropped here but not from the id list, so the two lists can
        // differ in length.
        meAsAttendee.extendedFeedback = ArrayList<String>().apply { addAll(extendedFeedback.mapNotNull { it.label }) }
        meAsAttendee.extendedFeedbackId = ArrayList<Int>().apply { addAll(extendedFeedback.map { it.extendedFeedbackId }) }
        return meAsAttendee
    }

    private fun replaceAttendee(meeting: Meeting?, attendee: Attendee): List<Attendee> {
        val attendees = ArrayList<Attendee>().apply {
            meeting?.attendees?.let { addAll(it) }
        }
        // Example: attendees [A, B, C] and an updated B give index 1. Removing B and inserting at
        // 1 yields [A, B', C], keeping the order.
        val attendeeWithIndex = attendees.find { it.thingId == attendee.thingId } to
                attendees.indexOf(attendees.find { it.thingId == attendee.thingId })
        attendeeWithIndex.first?.let { attendees.remove(it) }
        attendees.add(attendeeWithIndex.second, attendee)
        return attendees
    }

    /**
     * Builds a new Meeting with each listed field copied and only attendees replaced. A null
     * receiver gives null.
     */
    private fun Meeting?.withAttendees(attendees: List<Attendee>): Meeting? {
        return this?.let {
            Meeting(
                meetingId = it.meetingId,
                location = it.location,
                externalLocationId = it.externalLocationId,
                organizerId = it.organizerId,
                dateStart = it.dateStart,
                dateEnd = it.dateEnd,
                timezone = it.timezone,
                status = it.status,
                message = it.message,
                type = it.type,
                lockStatus = it.lockStatus,
                attendees = attendees,
                requestorId = it.requestorId,
                requestor = it.requestor,
                recipientId = it.recipientId,
                recipient = it.recipient,
                needReschedule = it.needReschedule,
                isOrganizerInt = it.isOrganizerInt,
                isArrangedInt = it.isArrangedInt,
                myUserMeetingStatus = it.myUserMeetingStatus
            )
        }
    }
}
