package app.onboarding

import com.google.gson.annotations.SerializedName

/** A contact detail the user may share with another attendee. */
data class IntroContact(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("value") val value: String? = null,
    @SerializedName("shared") val shared: Boolean? = null,
)
