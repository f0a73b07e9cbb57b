/*
 * Request body for rescheduling a meeting, written by Gson under the snake_case keys in its
 * annotations.
 */
package at.intros.api.models.postmodels

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, and Gson by default leaves null fields out of the JSON.
 */
data class PostMeetingReschedule(
    
    @SerializedName("location_id")
    val locationId: Int? = null,
    
    @SerializedName("slot_id")
    val slotId: Int? = null,
    
    @SerializedName("message")
    val message: String? = null,
    
    @SerializedName("date_start")
    val dateStart: Long? = null,
    
    @SerializedName("dates")
    val dates: List<Long>? = null,
    
    @SerializedName("container_id")
    val containerId: Int? = null,
)
