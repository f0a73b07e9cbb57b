package at.intros.api.models.newlogin

import com.google.gson.annotations.SerializedName

/** A badge id with the code printed on it (sent as email/event by the client). */
data class BodyBadge(
    @SerializedName("badge_id") val email: String,
    @SerializedName("code") val event: String,
)
