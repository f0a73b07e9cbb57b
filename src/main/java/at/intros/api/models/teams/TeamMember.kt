package at.intros.api.models.teams

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TeamMember(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("name") val name: String = "",
) : Serializable
