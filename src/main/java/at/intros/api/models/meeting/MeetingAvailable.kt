/*
 * Reply flags saying whether a meeting can be booked and whether the pending limit was reached.
 */
package at.intros.api.models.meeting

import com.google.gson.annotations.SerializedName

data class MeetingAvailable(
        @SerializedName("meeting_available")
        val meetingAvailable: Boolean = false,
        @SerializedName("pending_limit_hit")
        val pendingLimitHit: Boolean = false
)
