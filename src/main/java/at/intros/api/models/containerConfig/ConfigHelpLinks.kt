/*
 * Holds help and contact link strings that Gson reads from the snake_case JSON keys named in each
 * SerializedName; every field may be null.
 */
package at.intros.api.models.containerConfig

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ConfigHelpLinks (
    @SerializedName("location_code") val locationCode: String? = null,
    @SerializedName("contact_us_title") val contactUsTitle: String? = null,
    @SerializedName("contact_us_url") val contactUsUrl: String? = null,
    @SerializedName("acceptable_use_policy_url") val acceptableUsePolicyUrl: String? = null
) : Serializable
