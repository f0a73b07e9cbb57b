package at.intros.api.models

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every parameter has a default, so a no-argument constructor also exists.
 */
data class AmplifyStatus(
    @c_2("matchmakingStatus")
    val matchmakingStatus: MatchmakingStatus? = null
)
