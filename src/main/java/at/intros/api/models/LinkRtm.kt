package at.intros.api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A profile answer that is a link: where it points, with its title and description.
 */
data class LinkRtm(
    @SerializedName("url") val url: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("value_type") val valueType: String? = null,
    /** The profile field the link answers (as Rtm.key). */
    @SerializedName("key") val key: String? = null,
) : Serializable
