/*
 * Serves pages of filter values to the Paging library. The first page comes from initialValues
 * when that list is non-empty, and every other page comes from the repository, which pages by the
 * last value seen rather than by page number. The mutable lastValue carries that cursor from one
 * load to the next, so loads on one instance depend on the order in which they run.
 */
package app.filter

import androidx.paging.PagingSource
import androidx.paging.PagingState
import at.intros.api.models.FilterValue

/**
 * Paging source for filter values with search functionality
 */
class FilterPagingSource(
    private val filterRepository: EventProgramFilterRepository,
    private val filterName: String,
    private val pageSize: Int,
    private var lastValue: String?,
    private var searchText: String?,
    private val onFiltersError: (Boolean) -> Unit,
    private val initialValues: List<FilterValue>? = null
) : PagingSource<Int, FilterValue>() {
    
    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, FilterValue> {
        return try {
            val page = params.key ?: 1

            // If initial values are provided and we're on the first page, use them.
            // Otherwise, load from the repository.
            val values = if (!initialValues.isNullOrEmpty() && page == 1) {
                initialValues
            } else {
                filterRepository.loadFilterValues(
                    filterName = filterName,
                    pageSize = pageSize,
                    lastValue = lastValue,
                    searchText = searchText,
                    onFiltersError = onFiltersError
                )
            } ?: emptyList()

            // Update lastValue for next page
            lastValue = if (values.size > 1 && values.size % pageSize == 0)
                values.last().value else null

            LoadResult.Page(
                data = values,
                prevKey = if (page > 1) page - 1 else null,
                nextKey = if (values.isNotEmpty() && values.size == pageSize) page + 1 else null
            )
        } catch (e: Exception) {
            // Any exception thrown while loading, including one from the repository call, is
            // returned as an error result instead of propagating.
            LoadResult.Error(e)
        }
    }
    
    override fun getRefreshKey(state: PagingState<Int, FilterValue>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
