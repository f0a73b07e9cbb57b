package at.intros.api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One offered meeting slot of a MeetingDate: start and end as "HH:mm", its zone and the locations
 * it can take place in.
 */
data class Timeslot(
        @SerializedName("time_start") val timeStart: String? = null,
        @SerializedName("time_end") val timeEnd: String? = null,
        @SerializedName("timezone") val timezone: String? = null,
        @SerializedName("locations") val locations: List<Location>? = null
) : Serializable
