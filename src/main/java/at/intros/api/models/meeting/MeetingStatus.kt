package at.intros.api.models.meeting

/**
 * The status strings the API uses for meetings and for each attendee of a meeting.
 */
enum class MeetingStatus(val value: String) {
    MEETING_PENDING("pending"),
    MEETING_ACCEPTED("accepted"),
    MEETING_DECLINED("declined"),
    MEETING_SCHEDULED("scheduled"),
    MEETING_CONFIRMED("confirmed"),
    MEETING_ENDED("ended"),
    AWAITING_RESPONSE("awaiting_response"),
}
