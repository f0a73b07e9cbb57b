package at.intros.api.models.teams

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A lead-scanning team the user signed into, with the token the teams API takes. */
data class TeamData(
    @SerializedName("team_id") val teamId: Long? = null,
    @SerializedName("event_id") val eventId: Long? = null,
    @SerializedName("team_user_token") val teamUserToken: String? = null,
    @SerializedName("members") val members: MutableList<TeamMember> = mutableListOf(),
) : Serializable {
    /** The members, as the team mapper reads them. */
    val team: List<TeamMember> get() = members
}

