package at.intros.api.models.teams

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TeamMember(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("name") val name: String = "",
) : Serializable {
    /** The member id as mentions in notes carry it. */
    val userID: Int get() = (id ?: 0L).toInt()
}

