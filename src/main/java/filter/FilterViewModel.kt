package filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.application.ApplicationCallback
import app.container.model.ContainerEntity
import app.container2.ContainerRepository
import at.intros.api.models.FilterValue
import at.intros.api.models.RootFilterValue
import data.filter.ScheduleFilterUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import translations.Translation
import translations.TranslationsRepository

/**
 * The schedule filter sheet (ScheduleFilterFragmentBottomSheet): the schedule's filter categories,
 * the level the user has opened (path = "root", category key, values below it), that level's values
 * page by page, and a search within it. Choices stay pending until applyFilters; clearSelection
 * drops them (back to the last applied filter).
 */
class FilterViewModel(
    private val filterUseCase: ScheduleFilterUseCase,
    containerRepository: ContainerRepository,
    translationsRepository: TranslationsRepository,
    applicationCallback: ApplicationCallback,
) : ViewModel() {

    val container: LiveData<ContainerEntity?> = containerRepository.container.distinctUntilChanged()
    val translations: LiveData<Translation?> = translationsRepository.translations()
    val networkState: LiveData<Boolean> = applicationCallback.networkState

    /** The categories of the schedule filter. */
    val filters: LiveData<List<RootFilterValue>> = filterUseCase.filters()

    /** True once the categories are there: the sheet then expands. */
    val loading: LiveData<Boolean> = filters.map { true }.distinctUntilChanged()

    /** True while some value at or below the opened level is chosen (pending). */
    val hasFilters: LiveData<Boolean> = filterUseCase.loadingState()

    /** True while the pending choice differs from an empty root (the clear buttons show). */
    val hasChanges: LiveData<Boolean> = filterUseCase.errorState()

    private val errorMutable = MutableLiveData<Boolean?>(null)
    /** True once a page of values could not be loaded; null before any load. */
    val error: LiveData<Boolean?> = errorMutable

    private val searchTooSmallMutable = MutableLiveData<Boolean?>(null)
    /** Whether the typed search is too short (null while no search is typed). */
    val searchTooSmall: LiveData<Boolean?> = searchTooSmallMutable

    private val valuesFlow = MutableStateFlow(PagingData.empty<FilterValue>())
    /** The values of the opened level. */
    val values: StateFlow<PagingData<FilterValue>> = valuesFlow

    private val searchFlow = MutableStateFlow(PagingData.empty<FilterValue>())
    /** The search hits within the opened level. */
    val searchResults: StateFlow<PagingData<FilterValue>> = searchFlow

    /** The opened level: "root" alone for the category list. */
    var path: List<String> = listOf(ROOT)
        private set

    private var valuesJob: Job? = null
    private var opened = false

    /**
     * The sheet calls this on every drawing: the first call opens the categories; later calls only
     * load a failed page again.
     */
    fun loadFilters() {
        if (opened) {
            if (error.value == true) loadPath(path)
            return
        }
        opened = true
        filterUseCase.openPath(path)
    }

    /** Loads the values of the level at path, page by page. */
    fun loadPath(path: List<String>) {
        valuesJob?.cancel()
        errorMutable.value = null
        if (path.size < 2) {
            valuesFlow.value = PagingData.empty()
            return
        }
        valuesJob = viewModelScope.launch {
            filterUseCase.pagingFlowByName(path[1]) { errorMutable.postValue(true) }
                .cachedIn(this)
                .collect { valuesFlow.emit(it) }
        }
    }

    /** The search text changed: three or more letters search the level, fewer clear the hits. */
    fun updateSearchText(path: List<String>, text: String) {
        if (text.isEmpty()) {
            resetSearch()
            return
        }
        val tooSmall = text.length < MIN_SEARCH_LENGTH
        searchTooSmallMutable.value = tooSmall
        searchFlow.value = if (tooSmall) PagingData.empty()
        else PagingData.from(filterUseCase.searchValues(path, text).orEmpty())
    }

    /** Closes the search: the level's values show again. */
    fun resetSearch() {
        searchTooSmallMutable.value = null
        searchFlow.value = PagingData.empty()
    }

    /** Opens a level (a category, or a value with values below it). */
    fun navigateTo(path: List<String>) {
        this.path = path.toList()
        resetSearch()
        filterUseCase.openPath(this.path)
        loadPath(this.path)
    }

    /** Back to the category list. */
    fun navigateToRoot() = navigateTo(listOf(ROOT))

    /** The level's title: the category's name, else the sheet's title. */
    fun pathTitle(path: List<String>): String =
        filters.value?.firstOrNull { it.key == path.getOrNull(1) }?.name
            ?: translations.value?.title.orEmpty()

    /** How many values of this category are chosen (null for none). */
    fun rootSelectionCount(rootFilter: RootFilterValue): Int? =
        filterUseCase.rootIndexOf(rootFilter).takeIf { it > 0 }

    /** How many values at or below this value are chosen (null for none). */
    fun selectionCount(path: List<String>, value: FilterValue): Int? =
        filterUseCase.indexOf(path, value).takeIf { it > 0 }

    /** Opens the category. */
    fun toggleRootFilter(rootFilter: RootFilterValue) = navigateTo(listOf(ROOT, rootFilter.key.orEmpty()))

    /** Chooses or un-chooses a value (pending until applied). */
    fun toggleFilter(path: List<String>, value: FilterValue) {
        viewModelScope.launch { filterUseCase.selectValue(path.toList(), value) }
    }

    fun isSelected(path: List<String>, filterValue: FilterValue): Boolean =
        filterUseCase.isSelected(path, filterValue)

    /** Un-chooses everything at or below path (pending). */
    fun clearPath(path: List<String>) = filterUseCase.removePath(path.toList())

    /** Commits the pending choices: the schedule is filtered by them from now on. */
    fun applyFilters() = filterUseCase.release()

    /** Drops the pending choices (back to the last applied filter) and returns to the categories. */
    fun clearSelection() {
        filterUseCase.reset()
        path = listOf(ROOT)
        resetSearch()
    }

    private companion object {
        const val ROOT = "root"
        const val MIN_SEARCH_LENGTH = 3
    }
}
