package at.intros.api.models.teams

import com.google.gson.annotations.SerializedName

/** A scanned contact as the team sees it, with its lead score. */
data class TeamContactID(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("current_score") val currentScore: Int? = null,
)
