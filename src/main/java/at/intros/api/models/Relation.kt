package at.intros.api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The other side of a relationship (for example a company's employee). */
data class Relation(
    @SerializedName("to_thing_id") val toThingId: Long? = null,
    @SerializedName("headline") val headline: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("picture_url") val pictureUrl: String? = null,
) : Serializable
