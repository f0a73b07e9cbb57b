package app.meeting

import at.intros.api.models.meeting.MeetingDate

/**
 * The dates offered for a meeting and whether a meeting limit blocks the request; description is
 * the text shown in the form's place when it does.
 */
data class MeetingDatesState(
    val dates: List<MeetingDate>,
    val meetingLimit: Int,
    val isOrganizerLimitReached: Boolean,
    val isClassicUserLimitReached: Boolean,
    val description: String
) {
    val isBlocked: Boolean
        get() = isOrganizerLimitReached || isClassicUserLimitReached

    /**
     * The description with its tagged part replaced by the user's name in the accent colour.
     */
    fun buildStyledText(accentColor: Int, userName: String): CharSequence =
        highlightPlaceholder(TaggedText(description, userName), accentColor, userName)
}
