/*
 * Serializable pair of an order number and a nested Value object, both nullable and null by
 * default.
 */
package at.intros.api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PotentialHandshake(
        @SerializedName( "order") val order: Int? = null,
        @SerializedName( "value") val value: Value? = null
) : Serializable
