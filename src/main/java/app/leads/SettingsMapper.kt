/*
 * Builds a loaded Translation from a string map by copying each key and value through safeLet into
 * a new HashMap, alongside the analytics preference.
 */
package app.leads

import translations.Translation
import app.ui.util.safeLet as combine

fun Map<String, String>.toSettingsData(wannaTrackAnalytics: Boolean): Translation {
    val translations: HashMap<String, String> = hashMapOf()
    forEach { (key, value) ->
        combine(key, value) { translationKey, translationValue ->
            translations.put(translationKey, translationValue)
        }
    }
    // isLoaded is always true, even for an empty input map.
    return Translation(wannaTrackAnalytics = wannaTrackAnalytics, isLoaded = true, translations = translations)
}
