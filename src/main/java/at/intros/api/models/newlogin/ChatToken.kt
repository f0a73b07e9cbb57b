package at.intros.api.models.newlogin

import com.google.gson.annotations.SerializedName

/** The token the chat service accepts, with when it expires (epoch seconds). */
data class ChatToken(
    @SerializedName("token") val token: String? = null,
    @SerializedName("expires_at") val expiresAt: Long? = null,
)
