package at.intros.api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A profile's web and social links. */
data class ExtraInfo(
    @SerializedName("website") val website: String? = null,
    @SerializedName("linkedin") val linkedin: String? = null,
    @SerializedName("twitter") val twitter: String? = null,
    @SerializedName("facebook") val facebook: String? = null,
) : Serializable
