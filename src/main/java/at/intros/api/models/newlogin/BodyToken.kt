package at.intros.api.models.newlogin

import com.google.gson.annotations.SerializedName

/** A token the user received by e-mail (activation or password link). */
data class BodyToken(
    @SerializedName("token") val token: String,
)
