package at.intros.api.models.containerConfig

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A registration link of the app, per locale. */
data class ContainerConfigRegistration(
    @SerializedName("location_code") val locationCode: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("url") val url: String? = null,
) : Serializable
