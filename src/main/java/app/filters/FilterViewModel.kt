/*
 * Bridges the filter use case to the UI: it exposes filters, translations, container, selection
 * and app state as LiveData, and paged filter values and search results as StateFlows of
 * PagingData. A path is a list of strings. Index 1 holds the root filter key, and entries from
 * index 2 onward form a sub-key. Paging streams from the use case are cached in viewModelScope and
 * re-emitted into pathsFlow or searchFlow. Selecting or clearing only posts true to the loading
 * flag.
 */
package app.filters

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.container2.ContainerRepository
import app.application.ApplicationCallback
import translations.Translation
import translations.TranslationsRepository
import app.ui.util.joinWithSlash
import at.intros.api.models.FilterValue
import at.intros.api.models.RootFilterValue
import data.filter.ScheduleFilterUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class FilterViewModel(
    private val filterUseCase: ScheduleFilterUseCase,
    containerRepository: ContainerRepository,
    translationsRepository: TranslationsRepository,
    applicationCallback: ApplicationCallback
) : ViewModel() {
    private val container = containerRepository.container().distinctUntilChanged()
    private val translations: LiveData<Translation?> = translationsRepository.translations()
    private val appState = applicationCallback.appState()
    private val filters: LiveData<List<RootFilterValue>?> = filterUseCase.filters().map { it }
    /**
     * Emits once, when first observed, whether the filters LiveData had any value set at that
     * moment (null counts). It does not follow later changes.
     */
    private val hasFilters: LiveData<Boolean> = liveData {
        emit(getFilters().isInitialized)
    }

    /**
     * Starts empty. observeFilters and applyRootFilter fill it with pages, and showEmptyState
     * resets it.
     */
    private val pathsFlow = MutableStateFlow(PagingData.empty<FilterValue>())
    private val paths: StateFlow<PagingData<FilterValue>> = pathsFlow

    private val filtersErrorMutable = MutableLiveData<Boolean>()
    private val filtersError: LiveData<Boolean> = filtersErrorMutable

    private val searchFlow = MutableStateFlow(PagingData.empty<FilterValue>())
    private val searchResults: StateFlow<PagingData<FilterValue>> = searchFlow

    private val resultsLoadingMutable = MutableLiveData<Boolean>()
    private val resultsLoading: LiveData<Boolean> = resultsLoadingMutable


    private val loadingFlag = MutableLiveData(false)
    /**
     * distinctUntilChanged keeps repeated posts of true from notifying observers again.
     */
    private val loading: LiveData<Boolean> = loadingFlag.distinctUntilChanged()

    private val selection = filterUseCase.selection()

    /**
     * postValue lets the use case report errors from a background thread; observers see the value
     * later on the main thread.
     */
    private fun onFiltersError(hasError: Boolean) {
        filtersErrorMutable.postValue(hasError)
    }

    fun getFiltersError(): LiveData<Boolean> {
        return filtersError
    }

    fun getLoading(): LiveData<Boolean> {
        return loading
    }

    fun getHasFilters(): LiveData<Boolean> {
        return hasFilters
    }

    fun getFilters(): LiveData<List<RootFilterValue>?> {
        return filters
    }

    /**
     * Reads path[1], so the path needs at least two entries, which loadFilters checks. Each call
     * starts another collector, and it keeps emitting into pathsFlow until the returned Job is
     * cancelled.
     */
    private fun observeFilters(path: List<String>): Job {
        return viewModelScope.launch {
            filterUseCase.observeFilterValues(path[1], ::onFiltersError)
            .cachedIn(this)
            .collect {
                pathsFlow.emit(it)
            }
        }
    }

    fun getPaths(): StateFlow<PagingData<FilterValue>> {
        return paths
    }

    fun getSearchResults(): StateFlow<PagingData<FilterValue>> {
        return searchResults
    }

    fun getResultsLoading(): LiveData<Boolean> {
        return resultsLoading
    }

    fun getTranslations(): LiveData<Translation?> {
        return translations
    }

    fun getSelection() = selection

    fun isSelected(
        path: List<String>,
        filterValue: FilterValue
    ): Boolean {
        return filterUseCase.isSelected(path, filterValue)
    }

    /**
     * Empties the search results before the use case changes the selection, so stale matches are
     * not shown for the new path.
     */
    fun selectPath(path: List<String>): Job {
        return viewModelScope.launch {
            searchFlow.emit(PagingData.empty())
            filterUseCase.selectPath(path)
        }
    }

    fun searchFilters(path: List<String>, searchText: String): Job {
        return viewModelScope.launch {
            // Queries shorter than three characters clear the results instead of searching
            if (searchText.length < 3) {
                resultsLoadingMutable.postValue(true)
                searchFlow.emit(PagingData.empty())
            } else {
                filterUseCase.searchFilters(path, searchText).let { profileList ->
                    profileList?.let {
                        searchFlow.emit(PagingData.from(it))
                        resultsLoadingMutable.postValue(false)
                    }
                }
            }
        }
    }

    /**
     * Counts of zero or less become null, so 0 returns null and 5 returns 5.
     */
    fun countRootValues(rootFilter: RootFilterValue): Int? {
        return filterUseCase.countRootValues(rootFilter).let {
            if (it > 0) it else null
        }
    }

    fun countValues(path: List<String>, filterValue: FilterValue): Int? {
        return filterUseCase.countValues(path, filterValue).let {
            if (it > 0) it else null
        }
    }

    fun clearFilters() = filterUseCase.clearFilters()

    fun showEmptyState(): Job {
        return viewModelScope.launch {
            pathsFlow.emit(PagingData.empty())
            searchFlow.emit(PagingData.empty())
        }
    }

    /**
     * The use case clears the path first, then loading is flagged.
     */
    fun clearPath(path: List<String>) {
        filterUseCase.clearPath(path)
        loadingFlag.postValue(true)
    }

    /**
     * Only search results are emptied; pathsFlow keeps its current pages.
     */
    fun showLoading(): Job {
        return viewModelScope.launch {
            searchFlow.emit(PagingData.empty())
        }
    }

    fun clearSelection() = filterUseCase.clearSelection()

    /**
     * For ["x","root","a","b"] the sub-list ["a","b"] is passed to joinWithSlash. Paths of two
     * entries or fewer give null.
     */
    fun buildPathKey(path: List<String>): String? {
        return when {
            path.size > 2 -> {
                val keyPath = path.subList(2, path.size)
                keyPath.joinWithSlash()
            }

            else -> null
        }
    }

    fun getContainer() = container

    /**
     * Matches the root whose key equals path[1], or null for short paths. It falls back to the
     * translated filters title, then to "". It reads current LiveData values, so it returns the
     * fallback before they are loaded.
     */
    fun getRootFilterName(path: List<String>): String {
        return filters.value?.find { 
            it.key == if (path.size > 1) path[1] else null
        }?.name ?: translations.value?.filtersTitle() ?: ""
    }

    /**
     * Receives the root's values and key through combine. Only a non-empty list launches a load,
     * whose cached pages go into pathsFlow.
     */
    fun applyRootFilter(value: RootFilterValue) =
        value.values.combine(value.key) { values, key ->
            if (values.isNotEmpty()) {
                viewModelScope.launch {
                    filterUseCase.loadFilterValues(values, key, ::onFiltersError)
                    .cachedIn(this)
                    .collect {
                    pathsFlow.emit(it)
                }
                }
            }
        }

    /**
     * A path with a root key observes that root's values; otherwise both flows are emptied.
     */
    fun loadFilters(path: List<String>): Job {
        return when {
            path.size > 1 -> {
                observeFilters(path)
            }
            else -> showEmptyState()
        }
    }

    /**
     * Loading is flagged before the selection call runs, inside the same coroutine.
     */
    fun selectFilterValue(path: List<String>, value: FilterValue): Job {
        return viewModelScope.launch {
            loadingFlag.postValue(true)
            filterUseCase.selectFilterValue(path, value)
        }
    }
}
