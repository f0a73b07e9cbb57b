package at.intros.api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A named kind of relationship of a profile with the profiles it relates to. */
data class Relationship(
    @SerializedName("name") val name: String? = null,
    @SerializedName("relationship_type") val relationshipType: String? = null,
    @SerializedName("relations") val relations: List<Relation>? = null,
    @SerializedName("relationship_title") val relationshipTitle: String? = null,
) : Serializable
