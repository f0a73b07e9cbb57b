/*
 * Contract for the meeting list's status and day filters. Values are addressed by a path of
 * strings, lists of values arrive as paged flows, and loading, error and the root filters are
 * observed as LiveData. The default members below only forward to the abstract ones under other
 * names; the two paging ones also turn the Exception error callback into a Boolean one that always
 * gets true, so the exception itself is not passed on.
 */
package data.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData
import at.intros.api.models.FilterValue
import at.intros.api.models.RootFilterValue
import at.intros.api.models.ScheduleItem
import kotlinx.coroutines.flow.Flow

/**
 * Filters of the meeting list (status and day), built from the loaded schedule
 * (ScheduleFilterRepositoryImpl).
 */
interface ScheduleFilterUseCase {
    fun count(): Int
    fun clear()
    /**
     * Suspending, like search, so it must be called from a coroutine.
     */
    suspend fun selectValue(path: List<String>, value: FilterValue)
    fun loadingState(): LiveData<Boolean>
    /**
     * Mutable, unlike the other states, so callers can set the error flag themselves.
     */
    fun errorState(): MutableLiveData<Boolean>
    fun filters(): LiveData<List<RootFilterValue>>
    fun openPath(path: List<String>)
    fun searchValues(path: List<String>, searchText: String): List<FilterValue>?
    fun indexOf(path: List<String>, filterValue: FilterValue): Int
    fun rootIndexOf(rootFilter: RootFilterValue): Int
    fun reset()
    fun isSelected(path: List<String>, filterValue: FilterValue): Boolean
    fun removePath(path: List<String>)
    fun release()
    suspend fun search(s: String)
    fun hasFilters(): Boolean
    fun filterMeetings(meetingList: List<ScheduleItem>): List<ScheduleItem>
    fun pagingFlow(
        initialValues: List<FilterValue>,
        filterName: String,
        onFiltersError: (Exception) -> Unit
    ): Flow<PagingData<FilterValue>>
    fun pagingFlowByName(
        filterName: String,
        onFiltersError: (Exception) -> Unit,
    ): Flow<PagingData<FilterValue>>
    fun setSchedule(
        schedule: List<ScheduleItem>,
        dayFilterCategoryName: String?,
        dateFilterCategoryName: String?
    )
    /** Loads the last applied schedule filter again (drops unapplied edits). */
    fun load() = reset()

    // The names the meeting-list filter screen (app.filters.FilterViewModel) calls these by.
    fun selection() = loadingState()
    fun observeFilterValues(filterName: String, onFiltersError: (Boolean) -> Unit) =
        pagingFlowByName(filterName) { onFiltersError(true) }
    fun loadFilterValues(values: List<FilterValue>, filterName: String, onFiltersError: (Boolean) -> Unit) =
        pagingFlow(values, filterName) { onFiltersError(true) }
    fun selectPath(path: List<String>) = openPath(path)
    fun searchFilters(path: List<String>, searchText: String) = searchValues(path, searchText)
    /**
     * countRootValues and countValues return the results of rootIndexOf and indexOf as they are.
     */
    fun countRootValues(rootFilter: RootFilterValue) = rootIndexOf(rootFilter)
    fun countValues(path: List<String>, filterValue: FilterValue) = indexOf(path, filterValue)
    fun clearFilters() = clear()
    fun clearPath(path: List<String>) = removePath(path)
    /**
     * clearSelection and load both end in reset.
     */
    fun clearSelection() = reset()
    suspend fun selectFilterValue(path: List<String>, value: FilterValue) = selectValue(path, value)
}
