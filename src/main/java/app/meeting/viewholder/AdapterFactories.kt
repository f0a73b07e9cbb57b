package app.meeting.viewholder

import at.intros.api.models.Attendee

/** The attendee list with a click handler that takes the attendee itself. */
fun AttendeeAdapter(
    onAttendeeClicked: (Attendee) -> Any?,
    meetingStatusAccepted: String,
    meetingStatusDeclined: String,
    meetingStatusPending: String
) = AttendeeAdapter(
    { attendee: Attendee? -> attendee?.let { onAttendeeClicked(it) }; Unit },
    meetingStatusAccepted,
    meetingStatusDeclined,
    meetingStatusPending
)
