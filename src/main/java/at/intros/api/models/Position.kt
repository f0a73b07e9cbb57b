/*
 * Serializable wrapper for one summary string, which is null by default.
 */
package at.intros.api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Position(
    @SerializedName("summary") val summary: String? = null
) : Serializable
