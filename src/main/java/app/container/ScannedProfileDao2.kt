package app.container

import translations.Translation

/**
 * The translation DAO: the Translations table holds one row, the texts of the current language.
 */
interface ScannedProfileDao2 {
  suspend fun insertTranslations(translation: Translation)

  suspend fun getAllTranslations(): Translation?

  suspend fun isDefaultTranslationsLoaded(): Boolean?

  suspend fun isPreferredTranslationsLoaded(): Boolean?
}
