/*
 * Routes every filter operation to one of two filter sources, picked by a flag that callers switch
 * with setUsePreFiltered. Filter data is fetched from the event program repository and stored in
 * whichever source is active. The paged methods build Paging flows over FilterPagingSource, using
 * a fixed page size of 50. They pass a time zone id only when the container allows virtual
 * meetings.
 */
package app.filter

import app.container2.ContainerRepository
import app.dateformat.TimeZoneUseCase
import androidx.paging.PagingData
import at.intros.api.models.FilterValue
import at.intros.api.models.RootFilterValue
import filter.FilterSource
import filter.FilterStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource

class FilterDelegate(
    private val eventProgramFilterRepository: EventProgramFilterRepository,
    private val regularFilterUseCase: FilterSource,
    private val preFilteredUseCaseImpl: FilterStore,
    private val containerRepository: ContainerRepository,
    private val timeZoneUseCase: TimeZoneUseCase,
) : FilterDelegateApi {
    private var filterValue: String? = null
    private var usePreFiltered: Boolean = false

    /**
     * Re-evaluated on every access, so a change to usePreFiltered takes effect on the next call.
     * All selection state lives in the two sources, none in this class.
     */
    private val activeUseCase: FilterSource
        get() = if (usePreFiltered) preFilteredUseCaseImpl else regularFilterUseCase

    override val count get() = activeUseCase.countSelected()

    override fun invalidate() {
        activeUseCase.clear()
    }

    override suspend fun updateFilter(path: List<String>, value: FilterValue) {
        activeUseCase.toggle(path, value)
    }

    override fun getFilterState() = activeUseCase.getFilters()

    override fun getFilterValues() = activeUseCase.getAnySelected()

    override fun selectPath(path: List<String>) {
        activeUseCase.refreshPath(path)
    }

    override fun getPath(): List<String> = activeUseCase.getSelectedKeys()

    override fun indexOfFilter(path: List<String>, filter: FilterValue): Int {
        return activeUseCase.countForPath(path, filter)
    }

    override fun getRootFilterIndex(rootFilter: RootFilterValue): Int {
        return activeUseCase.countForRoot(rootFilter)
    }

    override fun getSelectionState() {
        activeUseCase.apply()
    }

    override fun isFilterSelected(path: List<String>, filterValue: FilterValue): Boolean {
        return activeUseCase.isSelected(path, filterValue)
    }

    override fun removePath(path: List<String>) {
        activeUseCase.clearPath(path)
    }

    override suspend fun loadFilterPage(page: Int, path: String) {
        // The use case is chosen before the request suspends.
        val useCase = activeUseCase
        // If setUsePreFiltered runs while this request is suspended, the page still goes to the
        // source that was active when the load began.
        val filters = eventProgramFilterRepository.getFilterPage(50, page, path)
        // A null page from the repository is stored as an empty list rather than skipped.
        useCase.setFilters(filters ?: ArrayList())
    }

    override fun clearSelection() {
        activeUseCase.reset()
    }

    override fun getAllFilters() = activeUseCase.getValuesByRoot()
    override fun hasSelection(): Boolean = activeUseCase.hasSelections()

    /**
     * Only flips the flag; no selections or filters are copied between the two sources.
     */
    override fun setUsePreFiltered(value: Boolean) {
        usePreFiltered = value
    }

    override suspend fun getPagedFilterValues(searchText: String, onError: (Throwable) -> Unit): Flow<PagingData<FilterValue>> {
        val timeZoneId = timeZoneUseCase.getTimeZoneId()
        val container = containerRepository.getContainer()
        // The time zone is null when there is no container or when isVirtualMeetingAllowed() is
        // false.
        val tz = if (container?.isVirtualMeetingAllowed() == true) timeZoneId else null
        // The first load asks for 80 items and later loads ask for 50, prefetching 60 items ahead.
        // With placeholders off, the list holds only the items already loaded.
        val config = PagingConfig(
            pageSize = 50,
            prefetchDistance = 60,
            enablePlaceholders = false,
            initialLoadSize = 80
        )
        // Pager calls this factory each time it needs a new PagingSource. searchText is passed as
        // the argument named path, and tz as _filterValue.
        val factory = { newPagingSource(this, searchText, tz, onError) }
        // Page keys start at 1.
        return Pager(config, initialKey = 1, factory).flow
    }

    override suspend fun loadFilterList(path: String) {
        // Requests 50 filters; a null result is stored as an empty list.
        activeUseCase.setFilters(eventProgramFilterRepository.getFilters(50, path) ?: ArrayList())
    }

    override suspend fun getPagedFilterList(
        filterValues: List<FilterValue>,
        searchText: String,
        onError: (Throwable) -> Unit
    ): Flow<PagingData<FilterValue>> {
        val timeZoneId = timeZoneUseCase.getTimeZoneId()
        val container = containerRepository.getContainer()
        val tz = if (container?.isVirtualMeetingAllowed() == true) timeZoneId else null
        val config = PagingConfig(
            pageSize = 50,
            prefetchDistance = 60,
            enablePlaceholders = false,
            initialLoadSize = 80
        )
        val factory = { newPreloadedPagingSource(this, filterValues, searchText, tz, onError) }
        return Pager(config, 1, factory).flow
    }

    override val isUsePreFiltered: Boolean get() = usePreFiltered

    /**
     * The flow is cold, so the repository is queried again on each collection.
     */
    override suspend fun fetchFilterValues(path: List<String>, filter: String?): Flow<List<FilterValue>> = flow {
        // Parent key of the selected path, or empty when there is none.
        val rootKey = path.elementAtOrElse(path.size - 2) { "" }
        emit(eventProgramFilterRepository.getChildFilters(rootKey, filter) ?: ArrayList())
    }


    companion object {

        private fun newPagingSource(
            source: FilterDelegate,
            path: String,
            _filterValue: String?,
            onError: (Throwable) -> Unit
        ): PagingSource<Int, FilterValue> {
            // The 50 here matches pageSize in the PagingConfig built by the two paged methods.
            return FilterPagingSource(
                source.eventProgramFilterRepository,
                path,
                50,
                source.filterValue,
                _filterValue,
                onError = onError
            )
        }

        private fun newPreloadedPagingSource(
            source: FilterDelegate,
            filterValues: List<FilterValue>,
            path: String,
            _filterValue: String?,
            onError: (Throwable) -> Unit
        ): PagingSource<Int, FilterValue> {
            return FilterPagingSource(
                source.eventProgramFilterRepository,
                path,
                50,
                if (filterValues.size == 50) filterValues.last().value else null,
                _filterValue,
                onError = onError,
                preloadedFilters = filterValues
            )
        }
    }
}
