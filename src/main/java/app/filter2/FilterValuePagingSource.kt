/*
 * Supplies filter values to the Paging library one page at a time, keyed by page numbers starting
 * at 1. The first page uses the preloaded values if any; otherwise each load asks FilterRepository
 * for pageSize values, using the alternate-id query only when it is requested and an alternate id
 * exists. The mutable nextFilterValue cursor is overwritten by each load and sent by the next one,
 * so each load depends on the one before it.
 */
package app.filter2

import androidx.paging.PagingSource
import androidx.paging.PagingState
import at.intros.api.models.FilterValue

class FilterValuePagingSource(
    private val filterRepository: FilterRepository,
    private val useAlternateExtensionId: Boolean,
    private val extensionId: String,
    private val alternateExtensionId: String?,
    private val filterName: String,
    private val pageSize: Int,
    private val startPage: Int,
    private val sortOrder: String?,
    private var nextFilterValue: String?,
    private var onFiltersError: (Throwable) -> Unit,
    private val preloadedValues: List<FilterValue>? = null,
) : PagingSource<Int, FilterValue>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FilterValue> {
        // A null key marks the initial load, which is treated as page 1.
        val page = params.key ?: 1
        return try {
            // Preloaded values are only used for the first page
            val values = preloadedValues
                ?.takeIf { it.isNotEmpty() && page == 1 }
                ?: (if (useAlternateExtensionId && alternateExtensionId != null) {
                    filterRepository.fetchFilterValuesByAlternateId(
                        alternateExtensionId = alternateExtensionId,
                        filterName = filterName,
                        limit = pageSize,
                        start = startPage,
                        nextValue = nextFilterValue,
                        sortRule = sortOrder,
                        onFiltersError = onFiltersError,
                    )
                } else {
                    filterRepository.fetchFilterValues(
                        extensionId = extensionId,
                        filterName = filterName,
                        limit = pageSize,
                        start = startPage,
                        nextValue = nextFilterValue,
                        sortRule = sortOrder,
                        onFiltersError = onFiltersError,
                    )
                }) ?: emptyList()

            // The last value of a full page is the cursor for the next request
            nextFilterValue = if (values.size > 1 && values.size % pageSize == 0) {
                // With pageSize 20 and 20 values, the last value becomes the cursor. With 15
                // values, or a single value, the cursor is cleared to null.
                values.last().value
            } else {
                null
            }

            // nextKey is set only when exactly pageSize values come back, so a short or empty page
            // stops forward paging. Page 1 has no prevKey.
            LoadResult.Page(
                data = values,
                prevKey = if (page > 1) page - 1 else null,
                nextKey = if (values.isNotEmpty() && values.size == pageSize) page + 1 else null,
            )
        } catch (error: Exception) {
            // Any exception from the repository becomes an Error result instead of propagating to
            // the pager.
            LoadResult.Error(error)
        }
    }

    /**
     * Recovers the key of the page nearest the anchor from its prevKey plus one, or else its
     * nextKey minus one. For example, page 3 with prevKey 2 gives 3. Returns null when there is no
     * anchor.
     */
    override fun getRefreshKey(state: PagingState<Int, FilterValue>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
