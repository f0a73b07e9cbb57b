/*
 * Groups the single sign-on values of the application config. Gson fills each one from its
 * snake_case key, and the sso_metadata object nests as ApplicationConfigSSOMetadataProperties.
 */
package at.intros.api.models.containerConfig

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * passwordResetUrl is read from the key password_remind_url, so renaming either side breaks the
 * mapping. The nested metadata class also implements Serializable, so the whole object can be
 * serialized.
 */
data class ApplicationConfigSSOSettings(

    @SerializedName("sso")
    val sso: String? = null,

    @SerializedName("sso_idp_name")
    val ssoIdpName: String? = null,

    @SerializedName("sso_idp_url")
    val ssoIdpUrl: String? = null,

    @SerializedName("sso_idp_issuer")
    val ssoIdpIssuer: String? = null,

    @SerializedName("sso_protocol")
    val ssoProtocol: String? = null,

    @SerializedName("sso_initiator")
    val ssoInitiator: String? = null,

    @SerializedName("sso_callback_url")
    val ssoCallbackUrl: String? = null,

    @SerializedName("password_remind_url")
    val passwordResetUrl: String? = null,

    @SerializedName("sso_metadata")
    val ssoMetadata: ApplicationConfigSSOMetadataProperties? = null

): Serializable
