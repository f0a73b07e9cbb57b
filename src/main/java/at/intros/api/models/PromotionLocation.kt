/*
 * Serializable holder for a single label string, which is null by default.
 */
package at.intros.api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PromotionLocation(
    @SerializedName("label") val label: String? = null
): Serializable
