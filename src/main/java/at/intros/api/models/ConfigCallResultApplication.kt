/*
 * Holds the application configuration read from JSON under keys such as general, sso, locale,
 * login, style, user_agreements, registration and event_config. It can also pick a user agreement
 * by language.
 */
package at.intros.api.models

import com.google.gson.annotations.SerializedName
import at.intros.api.models.containerConfig.ApplicationConfigLocaleSettings
import at.intros.api.models.containerConfig.ApplicationConfigLoginSettings
import at.intros.api.models.containerConfig.ApplicationConfigSSOSettings
import at.intros.api.models.containerConfig.ApplicationConfigSettings
import at.intros.api.models.containerConfig.ApplicationConfigStyleSettings
import at.intros.api.models.containerConfig.ContainerConfigEvent
import at.intros.api.models.containerConfig.ContainerConfigRegistration
import at.intros.api.models.containerConfig.ContainerConfigUserAgreement

data class ConfigCallResultApplication (
	@SerializedName("general") val generalSettings : ApplicationConfigSettings? = null,
	@SerializedName("sso") val ssoSettings : ApplicationConfigSSOSettings? = null,
	@SerializedName("locale") val localeSettings : ApplicationConfigLocaleSettings? = null,
	@SerializedName("login") val loginSettings : ApplicationConfigLoginSettings? = null,
	@SerializedName("style") val styleSettings : ApplicationConfigStyleSettings? = null,
	@SerializedName("user_agreements") val userAgreements : List<ContainerConfigUserAgreement> = listOf(),
	@SerializedName("registration") val registration : List<ContainerConfigRegistration> = listOf(),
	@SerializedName("event_config") val eventConfig : ContainerConfigEvent? = null
) {
	/** Returns the first agreement whose location code's language part starts with [language]. */
	fun getAgreementForLanguage(language: String): ContainerConfigUserAgreement? {
		for (ua in userAgreements) {
			// Agreements without a location code are skipped and can never be returned.
			if (ua.locationCode !== null) {
				// Only the text before the first hyphen is compared, so "de-AT" gives "de"; a code
				// with no hyphen is compared whole.
				val splittedLocationCode = ua.locationCode.split("-")
				// The check is startsWith, not equality, so language "de" matches "de-AT". The
				// first match in list order wins.
				if (splittedLocationCode[0].startsWith(language)) return ua
			}
		}

		// Reached when the list is empty or no prefix matches.
		return null
	}
}
