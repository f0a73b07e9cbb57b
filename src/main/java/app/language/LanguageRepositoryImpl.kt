/*
 * Chooses the locale for the app's texts from the device locale and the settings last passed to
 * setLocale. Every getter recomputes the locale, so refresh and setLocale take effect on the next
 * call.
 */
package app.language

import at.intros.api.models.containerConfig.ApplicationConfigLocaleSettings
import java.util.Locale

class LanguageRepositoryImpl : LanguageRepository {

    private var deviceLocale: Locale = Locale.getDefault()

    private var settings: ApplicationConfigLocaleSettings? = null

    /**
     * The device locale when its language is among the supported locales (or none are given),
     * else the default locale of the settings.
     */
    private fun currentLocale(): Locale {
        // Entries may be separated by commas, semicolons or spaces. Blank entries left by doubled
        // separators are dropped.
        val supported = settings?.supportedLocales
            ?.split(',', ';', ' ')
            ?.map { it.trim() }
            ?.filter { it.isNotEmpty() }
            .orEmpty()
        // Only the language parts are compared: "de_AT" and "de-AT" both reduce to "de", which
        // matches any German device locale whatever its country.
        val deviceSupported = supported.isEmpty() ||
            supported.any { it.substringBefore('_').substringBefore('-').equals(deviceLocale.language, ignoreCase = true) }
        val default = settings?.defaultLocale
        // Underscores in the default become hyphens, so "en_US" parses as the language tag
        // "en-US".
        return if (deviceSupported || default.isNullOrBlank()) deviceLocale
        else Locale.forLanguageTag(default.replace('_', '-'))
    }

    override fun getLanguage(): String = currentLocale().language

    override fun getLanguageCode(): String {
        val locale = currentLocale()
        return if (locale.country.isEmpty()) locale.language else "${locale.language}_${locale.country}"
    }

    override fun getLanguagePrefix(): String = getLanguage()

    override fun getLanguageKey(): String = getLanguage()

    override fun refresh() {
        deviceLocale = Locale.getDefault()
    }

    override fun setLocale(settings: ApplicationConfigLocaleSettings?) {
        this.settings = settings
    }
}
