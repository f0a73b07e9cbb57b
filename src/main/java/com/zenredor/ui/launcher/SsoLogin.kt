package com.zenredor.ui.launcher

import at.intros.api.models.containerConfig.ApplicationConfigSSOSettings
import com.zenredor.ui.launcher.LauncherViewModel.LoginType

/**
 * How the application config's sso block lets users sign in.
 */
object SsoLogin {

    /** UNKNOWN: the config leaves no way to sign in. */
    enum class LoginAvailability { AVAILABLE, UNKNOWN }

    /** Protocols signed in through the identity provider's web page. */
    private val WEB_PROTOCOLS = setOf("saml", "saml2", "oauth", "oauth2", "oidc", "openid")

    /**
     * No sso block or sso off: the app's own sign-in. SSO on: a web protocol with an identity
     * provider URL signs in on the provider's page, any other protocol with user name and
     * password; without a protocol there is no way to sign in.
     */
    fun loginType(sso: ApplicationConfigSSOSettings?): LoginType {
        val enabled = sso?.sso?.trim()?.lowercase() in setOf("1", "true", "yes")
        if (!enabled) return LoginType.REGULAR
        val protocol = sso?.ssoProtocol?.trim()?.lowercase().orEmpty()
        return when {
            protocol.isEmpty() -> LoginType.UNKNOWN
            protocol in WEB_PROTOCOLS ->
                if (sso?.ssoIdpUrl.isNullOrBlank()) LoginType.UNKNOWN else LoginType.SSO
            else -> LoginType.SSO_PASS
        }
    }

    fun availability(type: LoginType): LoginAvailability =
        if (type == LoginType.UNKNOWN) LoginAvailability.UNKNOWN else LoginAvailability.AVAILABLE
}
