package app.onboarding

import com.google.gson.annotations.SerializedName

/** The intro note sent to another attendee. */
data class IntroNote(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("note") val note: String? = null,
)
