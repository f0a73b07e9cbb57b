/*
 * Holds the state for a filter screen in the event program. It passes on LiveData from the
 * repositories and the filter use case, and it keeps two StateFlows: one for the values loaded for
 * a path and one for search results. Loading and search methods launch coroutines in
 * viewModelScope that collect the use case's results into these flows, and the reset methods emit
 * empty lists into them. A path is a list of strings: its second entry is the filter key, and the
 * entries from the third on form a suffix. Selecting, counting and clearing are handed to the use
 * case.
 */
package app.eventprogram

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.analytics.CdpAction
import app.analytics.CdpTrackingActionUseCase
import app.application.ApplicationCallback
import app.container2.ContainerRepository
import app.filter.EventProgramFilterUseCase
import app.profile.ProfileList
import app.profile.shareFlow
import app.profile.of
import translations.TranslationsRepository
import app.ui.util.joinWithSlash
import app.ui.util.safeLet
import at.intros.api.models.FilterValue
import at.intros.api.models.RootFilterValue
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class FilterViewModel(
    private val filterUseCase: EventProgramFilterUseCase,
    private val cdpTrackingActionUseCase: CdpTrackingActionUseCase,
    containerRepository: ContainerRepository,
    translationsRepository: TranslationsRepository,
    applicationCallback: ApplicationCallback,
) : ViewModel() {
    /**
     * Observers get a container value only when it differs from the previous one.
     */
    val containerState =
        Transformations.distinctUntilChanged(containerRepository.containerLiveData())
    val translationsState = translationsRepository.translationsLiveData()
    val applicationState = applicationCallback.applicationLiveData()
    val filterItems = filterUseCase.filterItemsLiveData()
    val filterStates = liveData { emit(filterItems.hasObservers()) }
    /**
     * Holds the values for the path opened by loadFilter. It starts empty, and resetLoading
     * empties it again.
     */
    private val filterPathsFlow: MutableStateFlow<ProfileList<FilterValue>> =
        MutableStateFlow(ProfileList.empty())
    val filterPathsState: StateFlow<ProfileList<FilterValue>> =
        filterPathsFlow
    private val loadingLiveData = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> = loadingLiveData

    /**
     * Passed to the use case as its error callback, and the flag it receives becomes the value of
     * loadingState. Setting value on LiveData requires the main thread.
     */
    private fun onFiltersError(errorState: Boolean) {
        loadingLiveData.value = errorState
    }

    /**
     * Reads path[1] as the filter key, so the path needs at least two entries. loadFilter checks
     * this before calling.
     */
    private fun loadFilterValues(path: List<String>): Job = viewModelScope.launch {
        val filterKey = path[1]
        val filterPathsLiveData = filterUseCase.loadPathFilters(filterKey, ::onFiltersError)
        filterPathsLiveData
            .shareFlow(this)
            .collect { filterPathsFlow.emit(it) }
    }


    /**
     * With an empty list nothing is launched, and the flow keeps what it held before.
     */
    private fun selectAllValues(values: List<FilterValue>, name: String) {
        if (values.isNotEmpty()) {
            viewModelScope.launch {
                val searchFiltersLiveData =
                    filterUseCase.loadSearchFilters(values, name, ::onFiltersError)
                searchFiltersLiveData
                    .shareFlow(this)
                    .collect { filterPathsFlow.emit(it) }
            }
        }
    }

    fun isFilterValueSelected(path: List<String>, filterValue: FilterValue) =
        filterUseCase.isSelected(path, filterValue)

    fun applyPath(path: List<String>) = viewModelScope.launch {
        // Search results are emptied before the path changes, so results for the old path never
        // appear with the new one.
        searchPathsFlow.emit(ProfileList.empty())
        filterUseCase.setPath(path)
    }

    private val searchPathsFlow: MutableStateFlow<ProfileList<FilterValue>> =
        MutableStateFlow(ProfileList.empty())
    val searchPathsState: StateFlow<ProfileList<FilterValue>> =
        searchPathsFlow
    private val searchTooSmallLiveData = MutableLiveData<Boolean>()
    val searchTooSmallState: LiveData<Boolean> = searchTooSmallLiveData

    fun searchFilters(path: List<String>, searchText: String) = viewModelScope.launch {
        // Searching only starts from three characters on
        if (searchText.length < 3) {
            // Below three characters the search counts as too short until a later search emits
            // a result.
            searchTooSmallLiveData.value = true
            searchPathsFlow.emit(ProfileList.empty())
            return@launch
        }

        // Each emission replaces the results and clears the too-short flag. For example, "ab" only
        // sets the flag, while "abc" reaches the use case.
        val searchFiltersLiveData = filterUseCase.searchValues(path, searchText)
        searchFiltersLiveData
            .collect { values ->
                searchPathsFlow.emit(ProfileList.of(values))
                searchTooSmallLiveData.value = false
            }
    }

    /**
     * Returns null instead of zero so a caller can hide an empty count. For example, 0 gives null
     * and 5 gives 5.
     */
    fun countRootFilter(rootFilter: RootFilterValue) =
        filterUseCase.countRoot(rootFilter).takeIf { count ->
            count > 0
        }

    fun countFilterValue(path: List<String>, filter: FilterValue) =
        filterUseCase.countFilter(path, filter).takeIf { count -> count > 0 }

    fun clearFilters() = filterUseCase.clear()

    fun trackAgendaFilter(filterId: Int?) = viewModelScope.launch {
        // Both null and -1 mean no category and are sent as null. For example, 7 is sent as "7".
        val categoryFilterId = if (filterId == null || filterId == -1) null else filterId
        cdpTrackingActionUseCase.trackAction(
            CdpAction.ACTION_DESTINATION_EVENT_AGENDA_FILTER,
            filterUseCase.currentFilters(),
            categoryFilterId?.toString()
        )
    }

    fun resetLoading() = viewModelScope.launch {
        filterPathsFlow.emit(ProfileList.empty())
        searchPathsFlow.emit(ProfileList.empty())
    }

    private val filtersErrorLiveData = MutableLiveData(false)
    val filtersErrorState = filtersErrorLiveData.distinctUntilChanged()

    fun removeFilterPath(path: List<String>) {
        filterUseCase.removePath(path)
        filtersErrorLiveData.value = true
    }

    val filterSelections = filterUseCase.filterSelectionsLiveData()

    fun loadFilterCounts() = viewModelScope.launch {
        searchPathsFlow.emit(ProfileList.empty())
    }

    fun resetFilters() = filterUseCase.reset()

    /**
     * For ["root", "key", "a", "b"], this joins ["a", "b"]. A path of two or fewer entries gives
     * null.
     */
    fun getPathSuffix(path: List<String>) = path
        .takeIf { path -> path.size > 2 }
        ?.subList(2, path.size)
        ?.let { pathList -> joinWithSlash(pathList) }

    /**
     * Uses the name of the item whose key equals path[1]. If no item matches, it falls back to the
     * translation text, and then to an empty string.
     */
    fun getFilterTitle(path: List<String>): String {
        val filterItems = filterItems.value
        if (filterItems != null) {
            val filterKey = if (path.size > 1) path[1] else null
            val filterTitle = filterItems.find { it.key == filterKey }?.name
            if (filterTitle != null) {
                return filterTitle
            }
        }

        return translationsState.value?.text() ?: ""
    }

    /**
     * The value's list and its key are handed to selectAllValues, with the key used as the search
     * name.
     */
    fun collectValues(value: RootFilterValue) =
        safeLet(value.values, value.key) { values, name ->
            selectAllValues(values, name)
        }

    fun selectFilterValue(path: List<String>, value: FilterValue) = viewModelScope.launch {
        // Set before the selection is passed to the use case.
        filtersErrorLiveData.value = true
        filterUseCase.selectValue(path, value)
    }

    /**
     * A path shorter than two entries has no filter key, so both lists are emptied instead. Either
     * branch returns a Job.
     */
    fun loadFilter(path: List<String>) =
        if (path.size > 1) {
            loadFilterValues(path);
        } else {
            resetLoading()
        }
}
