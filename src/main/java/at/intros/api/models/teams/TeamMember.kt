package at.intros.api.models.teams

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TeamMember(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("name") val name: String = "",
    /** The events the member takes part in for a team (container) as a profile (thing). */
    @SerializedName("events") val event: List<TeamMemberEvent>? = null,
) : Serializable {
    /** The member id as mentions in notes carry it. */
    val userID: Int get() = (id ?: 0L).toInt()
}

