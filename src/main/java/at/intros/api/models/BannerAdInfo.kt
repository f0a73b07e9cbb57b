package at.intros.api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A banner ad of an event: its picture, where it links to and where it is shown. */
data class BannerAdInfo(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("display_location") val displayLocation: AdLocation? = null,
    @SerializedName("content_type") val contentType: String? = null,
) : Serializable
