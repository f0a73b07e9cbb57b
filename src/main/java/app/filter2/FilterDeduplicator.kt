package app.filter2

import at.intros.api.models.FilterValue
import at.intros.api.models.RootFilterValue

/**
 * An empty input returns null, never an empty list.
 */
fun deduplicateFilters(list: List<RootFilterValue>): List<RootFilterValue>? {
    if (list.isEmpty()) return null

    // deduplicate by name of root filter value
    val seen = mutableSetOf<String?>()
    val uniqueRootValue = mutableListOf<RootFilterValue>()
    for (item in list) {
        val name = item.name
        // A later root with the same name is dropped whole; its values are not merged in.
        if (seen.add(name?.lowercase())) {
            uniqueRootValue.add(item)
        }
    }

    // deduplicate by value of values inside each root filter value
    return uniqueRootValue.map { rootItem ->
        val uniqueValue = rootItem.values?.let { nestedFilters ->
            val seenValue = mutableSetOf<String?>()
            val uniqueNestedFilters = mutableListOf<FilterValue>()

            // Dedup runs within each root only, so one value can still appear under several roots.
            for (item in nestedFilters) {
                val value = item.value
                if (seenValue.add(value?.lowercase())) {
                    uniqueNestedFilters.add(item)
                }
            }
            uniqueNestedFilters
        }

        // Return a copy of item with updated 'values' list
        rootItem.copy(values = uniqueValue)
    }
}
