package app.meetings

import at.intros.api.models.meeting.Meeting

/**
 * Orders meetings the given thing organized first, each group by start time.
 */
class ThingIdMatcher(private val thingId: Long) : Comparator<Meeting> {
    override fun compare(o1: Meeting, o2: Meeting): Int {
        val own1 = o1.organizerId?.toLong() == thingId
        val own2 = o2.organizerId?.toLong() == thingId
        if (own1 != own2) return if (own1) -1 else 1
        return o1.dateStartMillis.compareTo(o2.dateStartMillis)
    }
}
