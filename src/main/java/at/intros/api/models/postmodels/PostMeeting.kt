package at.intros.api.models.postmodels

import com.google.gson.annotations.SerializedName

/**
 * A meeting request for an offered slot (MeetingRescheduleStore.submitMeeting): the slot's
 * container, location and slot id, the start, the [start, end] pair and the message.
 */
data class PostMeeting(
    @SerializedName("container_id")
    val containerId: Int? = null,

    @SerializedName("location_id")
    val locationId: Int? = null,

    @SerializedName("date_start")
    val dateStart: Long,

    @SerializedName("dates")
    val dates: List<Long>,

    @SerializedName("slot_id")
    val slotId: Int? = null,

    @SerializedName("message")
    val message: String? = null,
)
