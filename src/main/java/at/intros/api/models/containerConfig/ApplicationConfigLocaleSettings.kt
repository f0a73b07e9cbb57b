/*
 * Carries the locale part of the application config, which Gson reads from snake_case JSON keys
 * into nullable strings.
 */
package at.intros.api.models.containerConfig

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field defaults to null, so a missing key stays null; supported_locales arrives as one
 * string, not a list.
 */
data class ApplicationConfigLocaleSettings(

    @SerializedName("default_locale")
    val defaultLocale: String? = null,

    @SerializedName("supported_locales")
    val supportedLocales: String? = null,

    @SerializedName("date_format")
    val dateFormat: String? = null,

    @SerializedName("time_format")
    val timeFormat: String? = null

) : Serializable
