package app.language

import at.intros.api.models.containerConfig.ApplicationConfigLocaleSettings

/**
 * The language the app shows its texts in: the device's, if the app supports it, else the app's
 * default.
 */
interface LanguageRepository {
    /** The language, e.g. "de". */
    fun getLanguage(): String

    /** Language and country, e.g. "de_AT" (just the language when there is no country). */
    fun getLanguageCode(): String

    /** The language part of the code, e.g. "de". */
    fun getLanguagePrefix(): String

    /** The key the translations are stored under. */
    fun getLanguageKey(): String

    /** Reads the device language again. */
    fun refresh()

    /** Applies the app's supported and default locales. */
    fun setLocale(settings: ApplicationConfigLocaleSettings?)
}
