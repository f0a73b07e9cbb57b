package at.intros.api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One labelled answer on a profile ("reason to meet"). A value of type website is shown as a link.
 */
data class Rtm(
    @SerializedName("key") val key: String? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("value") val value: String? = null,
    @SerializedName("value_type") val valueType: String? = null,
) : Serializable {
    fun isWebsite(): Boolean = valueType.equals("website", ignoreCase = true)
}
