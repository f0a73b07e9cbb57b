/*
 * Declares the agenda filter fetches as suspend calls that return nullable lists. It maps
 * FilterDelegate's names onto them as default methods that only forward their arguments.
 */
package app.filter

import at.intros.api.models.FilterValue
import at.intros.api.models.RootFilterValue

/**
 * The agenda's filter categories and values on the server (FilterRepositoryImpl).
 */
interface EventProgramFilterRepository {
    suspend fun searchEventProgramFilters(filterName: String, searchText: String?): List<FilterValue>?
    suspend fun getRootFilters(programId: Int, filterName: String): List<RootFilterValue>?
    suspend fun loadFilterValues(
        filterName: String,
        pageSize: Int,
        lastValue: String?,
        searchText: String?,
        onFiltersError: (Boolean) -> Unit
    ): List<FilterValue>?
    suspend fun getPrefilteredRootFilters(firstId: Int, secondId: Int, filterName: String): List<RootFilterValue>?

    // The names FilterDelegate calls these by.
    suspend fun getFilterPage(pageSize: Int, page: Int, path: String) = getPrefilteredRootFilters(pageSize, page, path)
    /**
     * pageSize is passed as getRootFilters' programId, and path as its filterName.
     */
    suspend fun getFilters(pageSize: Int, path: String) = getRootFilters(pageSize, path)
    /**
     * rootKey becomes the filter name and filter becomes the search text, null included.
     */
    suspend fun getChildFilters(rootKey: String, filter: String?) = searchEventProgramFilters(rootKey, filter)
}
