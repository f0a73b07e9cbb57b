/*
 * Gson-mapped, serializable record pairing a nullable order number with a single nullable string
 * value.
 */
package at.intros.api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CommonIndustry (
	@SerializedName("order") val order : Int? = null,
	@SerializedName("value") val value : String? = null
) : Serializable
