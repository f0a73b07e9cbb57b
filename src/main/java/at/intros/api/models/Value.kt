package at.intros.api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A labelled value, as held by PotentialHandshake. */
data class Value(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("name") val name: String? = null,
) : Serializable
