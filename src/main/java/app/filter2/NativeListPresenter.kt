/*
 * Forwards its filter state properties and selection calls to a FilterSource, and adds loading of
 * root filters and paged value lists on top. initialize must run first. It stores the id, query,
 * parent path and search mode, then loads root filters by name in search mode or by id otherwise.
 * The default filters go to the sort repository as sort options, and all of the filters go to the
 * FilterSource. Later paging and search calls read those stored fields to build
 * FilterValuePagingSource instances, wrapped in Pager flows with a page size of 50.
 */
package app.filter2

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import at.intros.api.models.FilterValue
import at.intros.api.models.RootFilterValue
import at.intros.api.models.SortOption
import filter.FilterSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class NativeListPresenter(
    private val nativeListFilterRepository: FilterRepository,
    private val nativeListSortRepository: NativeListSortRepository,
    private val filterUseCase: FilterSource,
) : NativeListFilterUseCase {
    override val selectedFiltersLiveData get() = filterUseCase.selectedFiltersLiveData
    override val filtersLiveData get() = filterUseCase.filtersLiveData
    override val resultsLiveData get() = filterUseCase.resultsLiveData
    override val filterCounts: Map<Long, Int> get() = filterUseCase.filterCounts
    override val filterCount get() = filterUseCase.filterCount
    override val chosenValues: Map<String, List<FilterValue>> get() = filterUseCase.selectedMap
    override suspend fun applyFilter(filterPath: List<FilterValue>, newState: FilterValue) {
        filterUseCase.applyFilter(filterPath, newState)
    }
    override fun clearFilters() {
        return filterUseCase.clearFilters()
    }

    override fun selectPath(path: List<FilterValue>) {
        filterUseCase.selectPath(path)
    }

    override fun getPath(): List<FilterValue> {
        return filterUseCase.getPath()
    }

    override fun indexOfFilter(path: List<FilterValue>, filter: FilterValue): Int {
        return filterUseCase.indexOfFilter(path, filter)
    }

    override fun indexOfRootFilter(rootFilter: RootFilterValue) = filterUseCase.indexOfRootFilter(rootFilter)

    override fun reload() {
        filterUseCase.reload()
    }

    override fun isFilterSelected(path: List<FilterValue>, filterValue: FilterValue): Boolean {
        return filterUseCase.isFilterSelected(path, filterValue)
    }

    override fun deselectPath(path: List<FilterValue>) {
        filterUseCase.deselectPath(path)
    }

    override fun clearSelection() {
        filterUseCase.clearSelection()
    }

    override fun trackingParams(): Map<String, List<Any?>> = filterUseCase.valuesByRoot

    /**
     * Holds 0 when initialize got a null id, and is sent as a string in paging and search
     * requests.
     */
    private var filterId: Long = 0L
    private var searchMode = false
    private var parentPath: String? = null

    private var filterQuery : String? = null
    private var filterValue : String? = null

    /**
     * Only root filters flagged as default become sort options, in input order.
     */
    private fun toSortOptions(filters: List<RootFilterValue>): List<SortOption> {
        return filters
            .filter { it.isDefaultFilter }
            .map { FilterSortMapper.toSortOption(it) }
    }

    private suspend fun loadFiltersById(filterId: Long?, query: String?) {
        // A null id skips the repository and loads an empty list, which clears both the sort
        // options and the filter values. This uses the raw id, not the 0 stored in filterId.
        val filters = filterId?.let {
            nativeListFilterRepository.getFilters(
                filterId, query, 50
            )
        } ?: arrayListOf()
        nativeListSortRepository.setSortOptions(toSortOptions(filters))
        filterUseCase.setFilterValues(filters)
    }

    private suspend fun loadFiltersByName(name: String?) {
        // A null name likewise yields an empty list and clears the sort options and filter values.
        val filters = name?.let {
            nativeListFilterRepository.getFiltersByName(name, 50)
        } ?: arrayListOf()
        nativeListSortRepository.setSortOptions(toSortOptions(filters))
        filterUseCase.setFilterValues(filters)
    }

    override suspend fun fetchFilterPage(
        filterPath: List<FilterValue>,
        pageType: String,
        page: Int,
        errorCallback: (Throwable) -> Unit
    ): Flow<PagingData<FilterValue>> {
        // Pages hold 50 items, the first load asks for 80, and the pager prefetches 60 items
        // ahead. The second argument is the initial page key, 1. The factory runs again for each
        // new paging source, so it reads the current fields each time.
        return Pager(
            PagingConfig(
                pageSize = 50,
                prefetchDistance = 60,
                enablePlaceholders = false,
                initialLoadSize = 80
            ),
            1
        ) {
            createFilterPage(
                filterPath,
                pageType,
                page,
                errorCallback
            )
        }.flow
    }

    override suspend fun initialize(
        id: Long?,
        queryArg: String?,
        parentArg: String?,
        searchModeArg: Boolean
    ) {
        // Every later paging and search call reads these fields, so those calls must come after
        // initialize.
        filterId = id ?: 0
        parentPath = parentArg
        filterQuery = queryArg
        searchMode = searchModeArg
        // In search mode parentArg is the name to look up, and queryArg is only stored for later
        // search requests.
        if(searchMode) loadFiltersByName(parentArg)
        else loadFiltersById(
            id,
            queryArg
        )
    }

    private fun createFilterPage(
        filterPath: List<FilterValue>,
        pageType: String,
        page: Int,
        errorCallback: (Throwable) -> Unit,
    ) : FilterValuePagingSource {

        // A full chunk may have more values after it; continue from its last value
        var cursor : String? = null
        // Example: a path of exactly 50 values sets the cursor to the 50th value's value, while
        // paths of 49 or 51 values get no cursor.
        if (filterPath.size == 50) {
            cursor = filterPath.last().value
        }
        // Built like createSearchPage, but with null where the search source gets filterValue, and
        // with the path appended.
        return FilterValuePagingSource(
            nativeListFilterRepository,
            searchMode,
            filterId.toString(),
            parentPath,
            pageType,
            50,
            page,
            null,
            cursor,
            errorCallback,
            filterPath
        )
    }

    /**
     * fetchSearchPage passes its query in as pageType.
     */
    private fun createSearchPage(
        pageType: String,
        page: Int,
        cursor: String?,
        errorCallback: (Throwable) -> Unit,
    ) : FilterValuePagingSource {
        return FilterValuePagingSource(
            nativeListFilterRepository,
            searchMode,
            filterId.toString(),
            parentPath,
            pageType,
            50,
            page,
            filterValue,
            cursor,
            errorCallback
        )
    }

    override suspend fun emitFilterValues(path: List<String>, query: String?) = flow {
        // Takes the second-to-last path element, so ["a","b","c"] gives "b". A one-element path
        // gives index -1, getOrNull returns null, and the result is "".
        val propertyName = path.getOrNull(path.size - 2) ?: ""
        // Outside search mode the lookup uses filterId and the stored query; in search mode it
        // uses parentPath instead.
        val filters = if(!searchMode) nativeListFilterRepository.getSearchFilters(
            propertyName, filterId.toString(), filterQuery, query
        ) else nativeListFilterRepository.getSearchFiltersByName(propertyName, parentPath, query)
        // A null result becomes an empty list, so collectors always receive exactly one emission.
        val entries = filters ?: arrayListOf()
        emit(entries)
    }

    override suspend fun fetchSearchPage(
        query: String,
        page: Int,
        cursor: String?,
        errorCallback: (Throwable) -> Unit
    ): Flow<PagingData<FilterValue>> {
        // Uses the same paging settings as fetchFilterPage, and each new paging source comes from
        // createSearchPage.
        return Pager(
            PagingConfig(
                pageSize = 50,
                prefetchDistance = 60,
                enablePlaceholders = false,
                initialLoadSize = 80
            ),
            1
        ) {
            createSearchPage(
                query,
                page,
                cursor,
                errorCallback
            )
        }.flow
    }

}
