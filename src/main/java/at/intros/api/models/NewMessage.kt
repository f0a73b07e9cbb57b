package at.intros.api.models

import com.google.gson.annotations.SerializedName

/** A chat message pushed by the real-time subscription. */
data class NewMessage(
    @SerializedName("chatId") val chatId: String? = null,
    @SerializedName("senderId") val senderId: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("createdAt") val createdAt: String? = null,
)
