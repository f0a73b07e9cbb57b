package app.filter2

import at.intros.api.models.FilterValue
import at.intros.api.models.RootFilterValue

/**
 * The native lists' filters from the server (FilterRepositoryImpl). The first six calls are the
 * REST fetches; the rest are the names the native-list presenter and its paging source read them
 * by, each answered by one of those fetches.
 */
interface FilterRepository {
    suspend fun fetchSessionFilters(
        language: String?,
        search: String?,
        page: Int,
        pageSize: Int?,
        sortBy: String?,
        sortOrder: String?,
        onLoading: (Boolean) -> Unit
    ): List<FilterValue>?

    suspend fun fetchFiltersById(id: String?, number: Int): List<RootFilterValue>?

    suspend fun fetchSessionAttendeeFilters(query: String?, sortBy: String?, locale: String?): List<FilterValue>?

    suspend fun fetchNativeFilters(query: String?, sortBy: String?, locale: String?, extra: String?): List<FilterValue>?

    suspend fun fetchFiltersByTypeId(typeId: Long, query: String?, number: Int): List<RootFilterValue>?

    suspend fun fetchFiltersWithCallback(
        language: String?,
        search: String?,
        page: Int,
        pageSize: Int?,
        sortBy: String?,
        sortOrder: String?,
        onLoading: (Boolean) -> Unit
    ): List<FilterValue>?

    /** The root filters of the list with this id (type id). */
    suspend fun getFilters(filterId: Long, query: String?, number: Int): List<RootFilterValue>? =
        fetchFiltersByTypeId(filterId, query, number)

    /** The root filters of the list with this name (search mode). */
    suspend fun getFiltersByName(name: String, number: Int): List<RootFilterValue>? =
        fetchFiltersById(name, number)

    /** Values of one filter property matching the typed text, in the list with this id. */
    suspend fun getSearchFilters(propertyName: String, filterId: String, filterQuery: String?, query: String?): List<FilterValue>? =
        fetchNativeFilters(query, propertyName, filterQuery, filterId)

    /** The same for a list found by name. */
    suspend fun getSearchFiltersByName(propertyName: String, listName: String?, query: String?): List<FilterValue>? =
        fetchSessionAttendeeFilters(query, propertyName, listName)

    /** One page of a filter's values in the list with this id; a failed call reaches onFiltersError. */
    suspend fun fetchFilterValues(
        extensionId: String,
        filterName: String,
        limit: Int,
        start: Int,
        nextValue: String?,
        sortRule: String?,
        onFiltersError: (Throwable) -> Unit,
    ): List<FilterValue>? = fetchFiltersWithCallback(extensionId, filterName, start, limit, nextValue, sortRule) { failed ->
        if (failed) onFiltersError(IllegalStateException("filter values of $filterName could not be loaded"))
    }

    /** The same for a list found by its other (name) id. */
    suspend fun fetchFilterValuesByAlternateId(
        alternateExtensionId: String,
        filterName: String,
        limit: Int,
        start: Int,
        nextValue: String?,
        sortRule: String?,
        onFiltersError: (Throwable) -> Unit,
    ): List<FilterValue>? = fetchSessionFilters(alternateExtensionId, filterName, start, limit, nextValue, sortRule) { failed ->
        if (failed) onFiltersError(IllegalStateException("filter values of $filterName could not be loaded"))
    }
}
