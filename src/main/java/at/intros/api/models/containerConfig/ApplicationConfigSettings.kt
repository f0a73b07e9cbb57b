/*
 * Carries the application identity and tokens from the config JSON, mapped by Gson.
 */
package at.intros.api.models.containerConfig

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * domains defaults to an empty list rather than null, but an explicit JSON null still sets it to
 * null, so callers must handle both.
 */
data class ApplicationConfigSettings(

    @SerializedName("token")
    val token: String? = null,

    @SerializedName("application_id")
    val applicationId: Int? = null,

    @SerializedName("grip_cdp_token")
    val gripCdpToken: String? = null,

    @SerializedName("application_name")
    val applicationName: String? = null,

    @SerializedName("domains")
    val domains: List<String>? = listOf()

) : Serializable
