package at.intros.api.models

import at.intros.api.models.meeting.Meeting
import com.google.gson.annotations.SerializedName

/**
 * One message of a conversation; meeting is set when the message is a meeting request.
 */
data class ChatMessage(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("sender_id") val senderId: Long = 0L,
    @SerializedName("with_user_id") val withUserId: Long? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("date_created") val dateCreated: Long? = null,
    @SerializedName("meeting") val meeting: Meeting? = null
)
