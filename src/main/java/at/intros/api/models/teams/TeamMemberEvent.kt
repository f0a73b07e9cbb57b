package at.intros.api.models.teams

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One event of a team member: the event, the team's container in it and the member's profile there. */
data class TeamMemberEvent(
    @SerializedName("event_id") val eventID: Long? = null,
    @SerializedName("container_id") val eventContainerID: Long? = null,
    @SerializedName("thing_id") val eventThingID: Long? = null,
) : Serializable
