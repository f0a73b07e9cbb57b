/*
 * Top-level configuration response; the application section is null when not set.
 */
package at.intros.api.models

import com.google.gson.annotations.SerializedName

data class ConfigResult (
	@SerializedName("application") val applicationConfig : ConfigCallResultApplication? = null
)
