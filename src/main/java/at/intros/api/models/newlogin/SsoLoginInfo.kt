package at.intros.api.models.newlogin

import com.google.gson.annotations.SerializedName

/** Where single sign-on starts, and the headers the identity query needs. */
data class SsoLoginInfo(
    @SerializedName("saml2_sso_login_url") val saml2SsoLoginUrl: String? = null,
    @SerializedName("sso_identity_query_headers") val ssoIdentityQueryHeaders: Map<String, String>? = null,
)
