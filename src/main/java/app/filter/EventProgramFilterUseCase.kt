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
}
