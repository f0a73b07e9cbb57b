/*
 * Backs a filter screen by passing path navigation, search, selection, counting and clearing to
 * NativeListFilterUseCase and exposing the results as LiveData and StateFlow. Profile lists from
 * fetching or selecting values go to clearEvents. Search results and refresh signals go to
 * resetEvents. Both streams start with an empty list. The id stored by setSelection is sent with
 * the tracking action in loadNativeList.
 */
package app.filters3

import translations.TranslationsRepository
import app.application.ApplicationCallback
import app.profiles.ProfileList
import app.profiles.attachTo
import app.profiles.of
import translations.Translation
import app.helpers.combineByKey
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.analytics.CdpAction
import app.analytics.CdpTrackingActionUseCase
import app.container2.ContainerRepository
import app.filter2.NativeListFilterUseCase
import app.ui.util.joinWithSlash
import at.intros.api.models.FilterValue
import at.intros.api.models.RootFilterValue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class FilterViewModel(
    containerRepository: ContainerRepository,
    private val filterUseCase: NativeListFilterUseCase,
    private val cdpTrackingActionUseCase: CdpTrackingActionUseCase,
    translationsRepository: TranslationsRepository,
    applicationCallback: ApplicationCallback,
) : ViewModel() {

    private var selectionId = 0L

    private var selectedName: String = ""

    private var selectedDescription: String = ""

    private var hasSearchText = false

    val containerState = containerRepository.containerFlow().distinctUntilChanged()

    val translationsState = translationsRepository.translationsState()

    val appState = applicationCallback.networkState

    private val filtersMutable = MutableLiveData<Boolean>()
    val filters: LiveData<Boolean> = filtersMutable

    val filterState = filterUseCase.filterState()

    /**
     * The liveData builder runs when it first gets an active observer and emits a snapshot of
     * filterState at that moment. It does not follow later changes.
     */
    val loadingState = liveData {
        emit(filterState.value)
    }

    private val clearEvents = MutableStateFlow<ProfileList>(ProfileList.empty())
    val clearEventsFlow = clearEvents as StateFlow<ProfileList>

    private val resetEvents = MutableStateFlow<ProfileList>(ProfileList.empty())
    val resetEventsFlow = resetEvents as StateFlow<ProfileList>

    private val loadingMutable = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingMutable

    private val errorMutable = MutableLiveData(false)
    /**
     * Because of distinctUntilChanged, repeated true writes from clearFilter or selectValue reach
     * observers only once until the value changes.
     */
    val filterError: LiveData<Boolean> = errorMutable.distinctUntilChanged()

    val optionsState = filterUseCase.optionsState()

    /**
     * Passed to the use case as a callback. Whatever flag it receives goes to the loading
     * LiveData. Setting value requires the main thread.
     */
    private fun onFiltersError(loading: Boolean) {
        loadingMutable.value = loading
    }

    /**
     * Index 1 is the filter key and the depth is the remaining segment count. For example,
     * ["root","color","red"] calls fetchValues("color", 2, searchText). A path of zero or one
     * segments clears both event streams instead.
     */
    fun refreshPath(path: List<String>, searchText: String?) {
        when {
            path.size > 1 -> fetchValues(path[1], path.size - 1, searchText)
            else -> emitResetEvents()
        }
    }

    fun contains(path: List<String>, filterValue: FilterValue): Boolean {
        return filterUseCase.contains(path, filterValue)
    }

    fun selectFilterPath(path: List<String>) = viewModelScope.launch {
        // The empty list is emitted before the use case refreshes, in the same coroutine, so
        // observers clear the old results before the new path loads.
        resetEvents.emit(ProfileList.empty())
        filterUseCase.refreshPath(path)
    }

    fun searchFilters(path: List<String>, searchText: String) = viewModelScope.launch {
        when {
            // Queries under three characters never reach the use case. For example, "ab" sets
            // filters to true and resets the results to empty.
            searchText.length < 3 -> {
                filtersMutable.value = true
                resetEvents.emit(ProfileList.empty())
            }

            else -> filterUseCase.searchFilters(path, searchText).collect { profiles ->
                resetEvents.emit(ProfileList.of(profiles))
                // Runs for every emission of the search flow, so filters turns false once the
                // first results arrive.
                filtersMutable.value = false
            }
        }
    }

    fun countRootValues(rootFilter: RootFilterValue): Int? {
        val count = filterUseCase.countRootValues(rootFilter)
        // Zero or negative counts are returned as null, so callers only ever see positive numbers.
        return if (count > 0) count else null
    }

    fun countValues(path: List<String>, filter: FilterValue): Int? {
        val count = filterUseCase.countValues(path, filter)
        return if (count > 0) count else null
    }

    fun resetFilters() = filterUseCase.reset()

    fun setSelection(id: Long, name: String?, description: String?) {
        selectionId = id
        selectedName = name ?: ""
        selectedDescription = description ?: ""
        // The search flag comes from the description, not the name, and blank text counts as
        // absent.
        hasSearchText = !description.isNullOrBlank()
    }

    fun loadNativeList() = viewModelScope.launch {
        cdpTrackingActionUseCase.trackAction(
            CdpAction.ACTION_DESTINATION_NATIVE_LIST_FILTER,
            filterUseCase.trackingParams(),
            selectionId.toString()
        )
    }

    fun emitResetEvents() = viewModelScope.launch {
        clearEvents.emit(ProfileList.empty())
        resetEvents.emit(ProfileList.empty())
    }

    fun clearFilter(path: List<String>) {
        filterUseCase.clearFilter(path)
        errorMutable.value = true
    }

    fun emitRefresh() = viewModelScope.launch {
        resetEvents.emit(ProfileList.empty())
    }

    fun countSelected() = filterUseCase.countSelected()

    /**
     * Drops the first two segments. ["a","b","c","d"] yields the slash-joined form of ["c","d"];
     * paths of two or fewer segments yield null.
     */
    fun buildPathString(path: List<String>): String? =
        path.takeIf { it.size > 2 }?.subList(2, path.size)?.joinWithSlash()

    /**
     * Uses the root filter whose key matches path[1] and has a non-null name. Otherwise it falls
     * back to the translation text, or an empty string if that is missing.
     */
    fun findTitle(path: List<String>): String =
        (filterState.value as List<RootFilterValue>?)?.firstOrNull { rootFilter ->
            rootFilter.key == path.getOrNull(1)
        }?.takeIf { rootFilter ->
            rootFilter.name != null
        }?.name ?: (translationsState.value as Translation?)?.text.orEmpty()

    /**
     * The lambda passes each values and name pair from combineByKey on to selectValues.
     */
    fun applyRootFilter(value: RootFilterValue) =
        combineByKey(value.values, value.key) { values, name ->
            selectValues(values, name)
        }

    fun selectValue(path: List<String>, value: FilterValue) = viewModelScope.launch {
        errorMutable.value = true
        filterUseCase.selectValue(path, value)
    }

    private fun fetchValues(key: String, depth: Int, searchText: String?) = viewModelScope.launch {
        filterUseCase.fetchValues(key, depth, searchText, ::onFiltersError)
            .attachTo(this)
            .collect { profiles -> clearEvents.emit(profiles) }
    }

    private fun selectValues(values: List<FilterValue>, name: String) {
        // An empty list returns before any coroutine is launched. Otherwise the values are
        // selected at depth 1.
        if (values.isEmpty()) return
        viewModelScope.launch {
            filterUseCase.selectValues(values, name, 1, ::onFiltersError)
                .attachTo(this)
                .collect { profiles -> clearEvents.emit(profiles) }
        }
    }
}
