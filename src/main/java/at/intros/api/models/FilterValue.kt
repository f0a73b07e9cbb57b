package at.intros.api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One value of a filter category. isLeaf false marks a node with values below it (opened by
 * valueId); a leaf is selectable.
 */
data class FilterValue(
        @SerializedName("value") val value: String? = null,
        @SerializedName("value_id") val valueId: String = "",
        @SerializedName("is_leaf") val isLeaf: Boolean? = null
) : Serializable
