/*
 * Turns meeting quota strings into numbers. Each field holds a count or the word unlimited. The
 * helpers drop unlimited, parse the rest and give -1 when no number remains. Organizer values are
 * read before pending ones.
 */
package at.intros.api.models.meeting

import com.google.gson.annotations.SerializedName

data class MeetingLimitInfo(
        @SerializedName("pending_meetings_left")
        private val pendingMeetingsLeft: String? = null,
        @SerializedName("pending_meetings_limit")
        private val pendingMeetingsLimit: String? = null,
        @SerializedName("organizer_meetings_limit")
        val organizerMeetingsLimit: String? = null,
        @SerializedName("organizer_meetings_left")
        val organizerMeetingsLeft: String? = null
) {
    companion object {
        /**
         * Matched ignoring case when counts are parsed, but matched exactly in the limit-set
         * checks.
         */
        private const val UNLIMITED_VALUE = "unlimited"
    }

    /**
     * Null, unlimited and non-integer text all give -1, so callers cannot tell these cases apart.
     */
    private fun organizerMeetingsLeftValue(): Int {
        return organizerMeetingsLeft
                ?.let { value ->
                    if (value.equals(UNLIMITED_VALUE, true)) null else value
                }
                ?.toIntOrNull()
                ?: -1
    }

    private fun pendingMeetingsLeftValue(): Int {
        return pendingMeetingsLeft
                ?.let { value ->
                    if (value.equals(UNLIMITED_VALUE, true)) null else value
                }
                ?.toIntOrNull()
                ?: -1
    }

    // Organizer value wins over the pending one; -1 when neither holds a number.
    fun getMeetingsLeft(): Int {
        return organizerMeetingsLeft
                ?.let { value ->
                    if (value.equals(UNLIMITED_VALUE, true)) null else value
                }
                ?.toIntOrNull()
                ?: pendingMeetingsLeft
                        ?.let { value ->
                            if (value.equals(UNLIMITED_VALUE, true)) null else value
                        }
                        ?.toIntOrNull()
                ?: -1
    }

    /**
     * Uses the same fallback as getMeetingsLeft. An organizer value of unlimited with a pending
     * value of 5 gives 5, and unlimited in both gives -1.
     */
    fun getMeetingsLimit(): Int {
        return organizerMeetingsLimit
                ?.let { value ->
                    if (value.equals(UNLIMITED_VALUE, true)) null else value
                }
                ?.toIntOrNull()
                ?: pendingMeetingsLimit
                        ?.let { value ->
                            if (value.equals(UNLIMITED_VALUE, true)) null else value
                        }
                        ?.toIntOrNull()
                ?: -1
    }

    /**
     * True for unlimited or a count above zero. Null, 0, a negative number or non-numeric text
     * give false. The return inside the let leaves the whole method.
     */
    fun hasGotPendingMeetings(): Boolean {
        return pendingMeetingsLeft
                ?.let { value ->
                    if ((value.equals(UNLIMITED_VALUE, true)) || ((value.toIntOrNull() ?: -1) > 0)) value else null
                }
                ?.let { return true }
                ?: false
    }

    /**
     * Counts as unset only when the value is null, empty or exactly the lowercase word unlimited.
     */
    fun isOrganizerMeetingLimitSet(): Boolean {
        return !organizerMeetingsLimit.isNullOrEmpty() && organizerMeetingsLimit != UNLIMITED_VALUE
    }

    private fun isPendingMeetingLimitSet(): Boolean =
            !pendingMeetingsLimit.isNullOrEmpty() && pendingMeetingsLimit != UNLIMITED_VALUE

    /**
     * A missing left count becomes -1, so a limit of 10 with no left value reports the limit as
     * hit.
     */
    private fun isOrganizerMeetingLimitHit(): Boolean =
            isOrganizerMeetingLimitSet() && organizerMeetingsLeftValue() <= 0

    private fun isPendingMeetingLimitHit(): Boolean =
            isPendingMeetingLimitSet() && pendingMeetingsLeftValue() <= 0
}
