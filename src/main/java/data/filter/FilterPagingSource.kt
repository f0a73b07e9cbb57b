/*
 * Pages one filter's values. Page 1 comes from a supplied non-empty initial list. Every other
 * page, and page 1 when there is no such list, comes from the repository, continuing after the
 * remembered lastValue. A null result becomes an empty page.
 */
package data.filter

import androidx.paging.PagingSource
import androidx.paging.PagingState
import at.intros.api.models.FilterValue

class FilterPagingSource(
    private val filterRepository: FilterRepository,
    private val filterName: String,
    private val pageSize: Int,
    private var lastValue: String?,
    private var onFiltersError: (Exception) -> Unit,
    private val initialList: List<FilterValue>? = null
) : PagingSource<Int, FilterValue>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FilterValue> {
        return try {
            val page = params.key ?: 1
            val iterator =
                if (initialList.isNullOrEmpty() || page != 1) {
                    filterRepository.getFilters(
                        filterName,
                        pageSize,
                        lastValue,
                        onFiltersError
                    )
                } else {
                    initialList
                } ?: arrayListOf()

            // lastValue moves on only after a page with more than one item whose size is a
            // multiple of pageSize. With 50, a 50-item page keeps its last value and a 30-item
            // page clears it.
            lastValue = if (iterator.size > 1 && iterator.size % pageSize == 0) {
                iterator.last().value
            } else {
                null
            }

            LoadResult.Page(
                iterator,
                if (page > 1) page - 1 else null,
                if (iterator.isNotEmpty() && iterator.size == pageSize) page + 1 else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * Reloads near the anchor: one after the closest page's prevKey, or else one before its
     * nextKey.
     */
    override fun getRefreshKey(state: PagingState<Int, FilterValue>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
