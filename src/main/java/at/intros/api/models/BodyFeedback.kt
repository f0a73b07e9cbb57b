package at.intros.api.models

import com.google.gson.annotations.SerializedName

/** A star rating with the chosen extended-feedback labels. */
data class BodyFeedback(
    @SerializedName("rating") val rating: Int,
    @SerializedName("extended_feedback") val extendedFeedback: List<String>?,
)
