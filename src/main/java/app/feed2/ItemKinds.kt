/*
 * Classifies a BlockItem by comparing its type, category, subType and status strings, all
 * case-insensitively; a null string counts as no match and never throws.
 */
package app.feed2

import at.intros.api.models.meeting.MeetingStatus
import app.blocks.BlockItem

/**
 * True for any type starting with thing_, such as thing_x, and for profile.
 */
fun BlockItem.isThing(): Boolean {
    return type()?.startsWith("thing_", true) == true
            || type()?.equals("profile", true) == true
}

fun BlockItem.isSession(): Boolean {
    return type()?.equals("session", true) == true
            || category()?.equals("session", true) == true
}

fun BlockItem.isMeetingPending(): Boolean {
    return MeetingStatus.MEETING_PENDING.value.equals(status(), true)
}

/**
 * Any status other than pending, including null, yields scheduled.
 */
fun BlockItem.meetingStatus() =
        if (isMeetingPending()) {
            MeetingStatus.MEETING_PENDING
        } else {
            MeetingStatus.MEETING_SCHEDULED
        }

/**
 * Needs type banner together with one of the two carousel subtypes.
 */
fun BlockItem.isCarouselBanner(): Boolean {
    return type()?.equals("banner", true) == true
            && (subType()?.equals("large_carousel", true) == true
            || subType()?.equals("small_carousel", true) == true)
}
