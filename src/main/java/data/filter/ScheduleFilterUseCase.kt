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
    suspend fun selectValue(path: List<String>, value: FilterValue)
    fun loadingState(): LiveData<Boolean>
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
}
