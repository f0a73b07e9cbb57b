/*
 * Serializable record of an order, a string value and a metadata_relationship string. Every field
 * is nullable and defaults to null.
 */
package at.intros.api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProductCategoryProvided(
    @SerializedName("order") val order: Int? = null,
    @SerializedName("value") val value: String?= null,
    @SerializedName("metadata_relationship") val metadataRelationship: String?= null
): Serializable
