/*
 * Downloads text bundles as a string-to-string map, either by language alone or by locale and
 * language.
 */
package at.intros.api.service

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/** The app's text bundles, key to text (translations CDN base URL). */
interface TranslationsService {
    @GET("translations/{version}/{language}.json")
    suspend fun downloadDefaultTranslations(
        @Path("language") language: String,
        @Path("version") version: String,
    ): Response<Map<String, String>>

    /**
     * The path order is version, locale, language, whatever the parameter order: language "de",
     * version "5" and locale "AT" give translations/5/AT/de.json.
     */
    @GET("translations/{version}/{locale}/{language}.json")
    suspend fun downloadPreferredTranslations(
        @Path("language") language: String,
        @Path("version") version: String,
        @Path("locale") locale: String,
    ): Response<Map<String, String>>
}
