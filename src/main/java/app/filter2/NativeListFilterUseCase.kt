package app.filter2

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.paging.PagingData
import at.intros.api.models.FilterValue
import at.intros.api.models.RootFilterValue
import kotlinx.coroutines.flow.Flow

/**
 * The filters of a native list (NativeListPresenter): the list's root filters, the chosen values
 * (kept by a filter.FilterSource, paths given as filter values) and their pages from the server.
 * The defaults at the end are the names the filter screen (app.filters3) and the list store
 * (thinglist) read; paths given as text there are the same path segments.
 */
interface NativeListFilterUseCase {

    /** The list's root filters at one moment, readable as the list itself. */
    class FilterState(val rootFilters: List<RootFilterValue>) : List<RootFilterValue> by rootFilters {
        /** The chosen values, as the list's filter summary shows them. */
        override fun toString() = rootFilters.flatMap { it.values.orEmpty() }.joinToString { it.value.orEmpty() }
    }

    /** True while some value below the opened path is chosen. */
    val selectedFiltersLiveData: LiveData<Boolean>
    /** The list's root filters. */
    val filtersLiveData: LiveData<List<RootFilterValue>>
    /** False once the last choice is removed from the root. */
    val resultsLiveData: LiveData<Boolean>
    /** Chosen values per root filter, keyed by position. */
    val filterCounts: Map<Long, Int>
    /** How many values are chosen (last applied). */
    val filterCount: Int

    suspend fun applyFilter(filterPath: List<FilterValue>, newState: FilterValue)
    fun clearFilters()
    fun selectPath(path: List<FilterValue>)
    fun getPath(): List<FilterValue>
    fun indexOfFilter(path: List<FilterValue>, filter: FilterValue): Int
    fun indexOfRootFilter(rootFilter: RootFilterValue): Int
    fun reload()
    fun isFilterSelected(path: List<FilterValue>, filterValue: FilterValue): Boolean
    fun deselectPath(path: List<FilterValue>)
    fun clearSelection()

    suspend fun fetchFilterPage(
        filterPath: List<FilterValue>,
        pageType: String,
        page: Int,
        errorCallback: (Throwable) -> Unit
    ): Flow<PagingData<FilterValue>>

    suspend fun initialize(id: Long?, queryArg: String?, parentArg: String?, searchModeArg: Boolean)

    suspend fun emitFilterValues(path: List<String>, query: String?): Flow<List<FilterValue>>

    suspend fun fetchSearchPage(
        query: String,
        page: Int,
        cursor: String?,
        errorCallback: (Throwable) -> Unit
    ): Flow<PagingData<FilterValue>>

    // The names the list store (thinglist) reads.
    fun count(): Int = filterCount
    fun filterState(): LiveData<FilterState?> = filtersLiveData.map { FilterState(it) }
    /** The chosen values per filter path (the path's joined key). */
    val chosenValues: Map<String, List<FilterValue>> get() = emptyMap()
    /** One state per filter path with chosen values, holding those values (the list sends their ids). */
    fun filters(): List<FilterState?> =
        chosenValues.map { (path, values) -> FilterState(listOf(RootFilterValue(key = path, values = ArrayList(values)))) }
    fun clear() = clearFilters()
    /** Loads the filters of the list with this id; a compact list is looked up by its type id. */
    suspend fun update(listId: Long?, typeId: String, filter: String?, compact: Boolean) =
        initialize(listId, filter, typeId, compact)

    // The names the filter screen (app.filters3) reads.
    fun optionsState(): LiveData<Boolean> = selectedFiltersLiveData
    fun contains(path: List<String>, filterValue: FilterValue) = isFilterSelected(path.asFilterPath(), filterValue)
    fun refreshPath(path: List<String>) = selectPath(path.asFilterPath())
    suspend fun searchFilters(path: List<String>, searchText: String) = emitFilterValues(path, searchText)
    fun countRootValues(rootFilter: RootFilterValue) = indexOfRootFilter(rootFilter)
    fun countValues(path: List<String>, filter: FilterValue) = indexOfFilter(path.asFilterPath(), filter)
    fun reset() = reload()
    /** The chosen values per root filter, as analytics sends them. */
    fun trackingParams(): Map<String, List<Any?>> = emptyMap()
    fun clearFilter(path: List<String>) = deselectPath(path.asFilterPath())
    fun countSelected() = filterCount
    suspend fun selectValue(path: List<String>, value: FilterValue) = applyFilter(path.asFilterPath(), value)
    /** The values of the filter with this key, page by page; a failed page reports true. */
    suspend fun fetchValues(key: String, depth: Int, searchText: String?, onFiltersError: (Boolean) -> Unit) =
        fetchFilterPage(emptyList(), key, depth) { onFiltersError(true) }
    /** The same, starting from values already loaded. */
    suspend fun selectValues(values: List<FilterValue>, name: String, page: Int, onFiltersError: (Boolean) -> Unit) =
        fetchFilterPage(values, name, page) { onFiltersError(true) }
}

/** Path segments given as text, as the filter values that hold them. */
internal fun List<String>.asFilterPath(): List<FilterValue> = map { FilterValue(value = it) }

/** Path segments given as filter values, as the text keys a FilterSource stores. */
internal fun List<FilterValue>.asPathKeys(): List<String> = map { it.value ?: it.valueId }
