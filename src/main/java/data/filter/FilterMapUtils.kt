/*
 * Flattens into one list the values of every entry whose key contains the given text, ignoring
 * case; a null key yields an empty list.
 */
package data.filter

import at.intros.api.models.FilterValue
import java.util.Locale

fun HashMap<String, ArrayList<FilterValue>>.filterByKey(key: String?): List<FilterValue> {
    return filterByKeyContaining(key)
}

private fun HashMap<String, ArrayList<FilterValue>>.filterByKeyContaining(key: String?): List<FilterValue> {
    return filterKeys {
        key?.lowercase(Locale.ROOT)
            ?.let { lowerKey ->
                it.lowercase(Locale.ROOT).contains(lowerKey)
            } ?: false
    }.flatMap { it.value }
}
