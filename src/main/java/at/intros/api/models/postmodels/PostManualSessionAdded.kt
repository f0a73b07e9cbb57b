package at.intros.api.models.postmodels

import com.google.gson.annotations.SerializedName

/** source is "manual" when the user added the session by hand, else null. */
data class PostManualSessionAdded(
    @SerializedName("source") val source: String?,
)
