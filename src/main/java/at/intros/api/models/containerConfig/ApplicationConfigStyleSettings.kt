/*
 * Gson-mapped style settings; each field is null when its JSON key is absent.
 */
package at.intros.api.models.containerConfig

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ApplicationConfigStyleSettings(
    @SerializedName("color") val color: String? = null,
    @SerializedName("banner") val banner: String? = null
) : Serializable
