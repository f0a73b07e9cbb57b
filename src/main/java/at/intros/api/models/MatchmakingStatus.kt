package at.intros.api.models

import com.google.gson.annotations.SerializedName

/** A change of matchmaking state pushed by the real-time subscription. */
data class MatchmakingStatus(
    @SerializedName("userId") val userId: String? = null,
    @SerializedName("status") val status: String? = null,
)
