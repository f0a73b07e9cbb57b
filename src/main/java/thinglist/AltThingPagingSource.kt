package thinglist

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.thing.service.ThingRepository
import at.intros.api.models.NativeListModel

/**
 * Source of the compact lists (the attendees of a session, query = session id), keyed by page
 * number from 1 as the pager starts it: page n asks for pageSize rows from row (n - 1) * pageSize,
 * with no add entry and no featured things.
 */
class AltThingPagingSource(
    private val thingRepository: ThingRepository,
    private val query: String?,
    private val pageSize: Int,
    private val searchText: String?,
    private val groupIds: List<Long>?,
    private val sortKey: String?,
    private val groupKey: String?
) : PagingSource<Int, NativeListModel>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NativeListModel> {
        return try {
            val page = params.key ?: 1
            val users = thingRepository.sessionAttendees(
                sessionId = query,
                startIndex = (page - 1) * pageSize,
                count = pageSize,
                search = searchText,
                groupIds = groupIds,
                sort = sortKey,
                recommendation = groupKey
            ) ?: emptyList()
            LoadResult.Page(
                data = users,
                prevKey = if (page > 1) page - 1 else null,
                nextKey = if (users.size < pageSize) null else page + 1
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, NativeListModel>): Int? =
        state.anchorPosition?.let { anchor -> anchor / pageSize + 1 }
}
