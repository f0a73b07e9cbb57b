/*
 * A team as the API returns it: its id, its name and its members, any of which may be missing.
 */
package at.intros.api.models.teams

import com.google.gson.annotations.SerializedName

data class TeamDetails(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("members") val members: MutableList<TeamMember>? = null,
)
