package at.intros.api.models.meeting

import com.google.gson.annotations.SerializedName as c_2
import at.intros.api.models.Timeslot
import java.io.Serializable

/**
 * Without arguments: date and timeslots are null and dateLong is 0.
 */
data class MeetingDate(
        @c_2("date") val date: String? = null,
        @c_2("date_timestamp") val dateLong: Long = 0L,
        @c_2("timeslots") val timeslots: List<Timeslot>? = null
) : Serializable
