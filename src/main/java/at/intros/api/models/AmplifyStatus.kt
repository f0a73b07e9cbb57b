package at.intros.api.models

import G9.c_2

/**
 * Every parameter has a default, so a no-argument constructor also exists.
 */
data class AmplifyStatus(
    @c_2("matchmakingStatus")
    val matchmakingStatus: MatchmakingStatus? = null
)
