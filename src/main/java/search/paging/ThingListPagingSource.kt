/*
 * Pages users fetched from ThingRepository by list type and optional query, with page keys
 * starting at 1. A null result is treated as an empty list, which ends paging, and exceptions
 * become LoadResult.Error.
 */
package search.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import at.intros.api.models.User
import app.thing.service.ThingRepository

class ThingListPagingSource(
    private val thingRepository: ThingRepository,
    private val listType: String,
    private val query: String?
) : PagingSource<Int, User>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, User> {
        return try {
            val page = params.key ?: 1
            val data = thingRepository.loadPage(listType, query, page) { } ?: mutableListOf()

            // nextKey stays set while pages keep returning users.
            LoadResult.Page(
                data = data,
                prevKey = if (page > 1) page - 1 else null,
                nextKey = if (data.isNotEmpty()) page + 1 else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * Refresh restarts at the anchor page, found from its neighbours' keys.
     */
    override fun getRefreshKey(state: PagingState<Int, User>): Int? {
        return state.anchorPosition?.let { anchorPos ->
            state.closestPageToPosition(anchorPos)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPos)?.nextKey?.minus(1)
        }
    }
}
