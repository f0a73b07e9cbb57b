package at.intros.api.models.meeting

import at.intros.api.models.Attendee

/**
 * Who a meeting is with, as MeetingManager resolves it: for a workshop the supplier (the
 * organizer's company contact), the organizer (the first attendee) and the other attendees.
 */
data class MeetingSupplierData(
    val isWorkshop: Boolean,
    val supplier: Attendee?,
    val organizer: Attendee?,
    val attendees: List<Attendee>
)
