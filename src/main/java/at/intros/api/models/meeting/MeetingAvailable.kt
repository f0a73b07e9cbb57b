package at.intros.api.models.meeting

import com.google.gson.annotations.SerializedName as c_2

/**
 * With both defaults, a bare instance reports unavailable and no limit hit.
 */
data class MeetingAvailable(
        @c_2("meeting_available")
        val meetingAvailable: Boolean = false,
        @c_2("pending_limit_hit")
        val pendingLimitHit: Boolean = false
)
