/*
 * One bookable day, given both as a date string and as a numeric timestamp, with its time slots.
 */
package at.intros.api.models.meeting

import com.google.gson.annotations.SerializedName
import at.intros.api.models.Timeslot
import java.io.Serializable

data class MeetingDate(
        @SerializedName("date") val date: String? = null,
        @SerializedName("date_timestamp") val dateLong: Long = 0L,
        @SerializedName("timeslots") val timeslots: List<Timeslot>? = null
) : Serializable
