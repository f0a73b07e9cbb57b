/*
 * Gson-mapped, serializable record pairing a nullable order number with a list of integer values.
 */
package at.intros.api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CommonCommunities (
	@SerializedName("order") val order : Int? = null,
	@SerializedName("value") val value : List<Int>? = listOf()
) : Serializable
