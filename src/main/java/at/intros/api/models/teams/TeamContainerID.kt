/*
 * Request body naming a team's container by its required id.
 */
package at.intros.api.models.teams

import com.google.gson.annotations.SerializedName

data class TeamContainerID(
    @SerializedName("container_id") val containerId: Long,
)
