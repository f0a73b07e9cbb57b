/*
 * Wraps the id of a meeting returned as a JSON object.
 */
package at.intros.api.models.meeting

import com.google.gson.annotations.SerializedName

data class MeetingId(
        @SerializedName("meeting_id")
        val meetingId: Long = 0L
)
