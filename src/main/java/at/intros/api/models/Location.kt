package at.intros.api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A meeting location offered with a timeslot; slotId and containerId identify the offered slot
 * when the meeting is posted.
 */
data class Location(
        @SerializedName("location_id") val locationId: Int? = null,
        @SerializedName("location_name") val locationName: String? = null,
        @SerializedName("slot_id") val slotId: Int? = null,
        @SerializedName("container_id") val containerId: Int? = null
) : Serializable
