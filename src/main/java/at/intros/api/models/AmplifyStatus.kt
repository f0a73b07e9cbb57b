/*
 * Gson model for a matchmakingStatus payload, which is null when the key is missing.
 */
package at.intros.api.models

import com.google.gson.annotations.SerializedName

data class AmplifyStatus(
    @SerializedName("matchmakingStatus")
    val matchmakingStatus: MatchmakingStatus? = null
)
