package at.intros.api.models.newlogin

import com.google.gson.annotations.SerializedName

/** The answer to every login call: the access token, and a chat token where the call gives one. */
data class APILogin(
    @SerializedName("access_token") val accessToken: String? = null,
    @SerializedName("user_id") val userId: Long? = null,
    @SerializedName("chat_token") val chatToken: ChatToken? = null,
)
