/*
 * Declares the agenda filter selection. Paths are lists of text segments, selection state is read
 * through LiveData, and value lists come back as paging or plain flows. The defaults at the end
 * add FilterViewModel's names, each forwarding to one abstract member. loadPathFilters and
 * loadSearchFilters also turn a Throwable error callback into a Boolean one.
 */
package app.filter

import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import at.intros.api.models.FilterValue
import at.intros.api.models.RootFilterValue
import kotlinx.coroutines.flow.Flow

/**
 * The agenda's filter selection (FilterDelegate): the regular store, or the pre-filtered one when
 * the agenda is opened pre-filtered.
 */
interface EventProgramFilterUseCase {
    val count: Int
    fun invalidate()
    suspend fun updateFilter(path: List<String>, value: FilterValue)
    fun getFilterState(): LiveData<List<RootFilterValue>>
    fun getFilterValues(): LiveData<Boolean>
    fun selectPath(path: List<String>)
    fun getPath(): List<String>
    fun indexOfFilter(path: List<String>, filter: FilterValue): Int
    fun getRootFilterIndex(rootFilter: RootFilterValue): Int
    fun getSelectionState()
    fun isFilterSelected(path: List<String>, filterValue: FilterValue): Boolean
    fun removePath(path: List<String>)
    suspend fun loadFilterPage(page: Int, path: String)
    fun clearSelection()
    fun getAllFilters(): Map<String, List<String>>
    fun hasSelection(): Boolean
    fun setUsePreFiltered(value: Boolean)
    suspend fun getPagedFilterValues(searchText: String, onError: (Throwable) -> Unit): Flow<PagingData<FilterValue>>
    suspend fun loadFilterList(path: String)
    suspend fun getPagedFilterList(
        filterValues: List<FilterValue>,
        searchText: String,
        onError: (Throwable) -> Unit
    ): Flow<PagingData<FilterValue>>
    val isUsePreFiltered: Boolean
    suspend fun fetchFilterValues(path: List<String>, filter: String?): Flow<List<FilterValue>>

    // The names the agenda's FilterViewModel calls these by.
    fun filterItemsLiveData() = getFilterState()
    /**
     * The Throwable is dropped and onError always gets true, so callers learn only that loading
     * failed, not why.
     */
    suspend fun loadPathFilters(key: String, onError: (Boolean) -> Unit) =
        getPagedFilterValues(key) { onError(true) }
    suspend fun loadSearchFilters(values: List<FilterValue>, name: String, onError: (Boolean) -> Unit) =
        getPagedFilterList(values, name) { onError(true) }
    fun isSelected(path: List<String>, filterValue: FilterValue) = isFilterSelected(path, filterValue)
    fun setPath(path: List<String>) = selectPath(path)
    suspend fun searchValues(path: List<String>, searchText: String) = fetchFilterValues(path, searchText)
    /**
     * countRoot and countFilter forward to the index lookups getRootFilterIndex and indexOfFilter.
     */
    fun countRoot(rootFilter: RootFilterValue) = getRootFilterIndex(rootFilter)
    fun countFilter(path: List<String>, filter: FilterValue) = indexOfFilter(path, filter)
    /**
     * clear forwards to invalidate while reset forwards to clearSelection; these are two separate
     * abstract calls.
     */
    fun clear() = invalidate()
    fun currentFilters() = getAllFilters()
    fun filterSelectionsLiveData() = getFilterValues()
    fun reset() = clearSelection()
    suspend fun selectValue(path: List<String>, value: FilterValue) = updateFilter(path, value)
}
