package data.filter

import at.intros.api.models.FilterValue
import at.intros.api.models.RootFilterValue

class FilterRepositoryImpl() : FilterRepository {
    private val filtersByName = hashMapOf<String, ArrayList<FilterValue>>()

    /**
     * Rebuilds the map from scratch. Categories that share a key append to one list, and null
     * values add nothing.
     */
    fun populateFilters(rootFilterList: ArrayList<RootFilterValue>) {
        filtersByName.clear()
        if (rootFilterList.isNotEmpty()) {

            // creating map
            rootFilterList.forEach { rootFilter ->
                val uniqueKey = rootFilter.key ?: return@forEach
                filtersByName.getOrPut(uniqueKey) { arrayListOf() }.apply {
                    addAll(rootFilter.values ?: listOf())
                }
            }
        }
    }

    override fun setRootFilters(list: ArrayList<RootFilterValue>) {
        populateFilters(list)
    }

    override fun getFilters(
        filterName: String,
        pageSize: Int,
        lastValue: String?,
        onFiltersError: (Exception) -> Unit
    ): ArrayList<FilterValue>? {
        // The stored values after lastValue (from the first without one), pageSize at most, or
        // null for an unknown name. onFiltersError is not used.
        val values = filtersByName[filterName] ?: return null
        val start = lastValue?.let { last -> values.indexOfFirst { it.value == last } + 1 } ?: 0
        return ArrayList(values.drop(start).take(pageSize))
    }
}
