package thinglist

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.thing.service.ThingRepository
import at.intros.api.models.NativeListModel

/**
 * Offset-paged source of the compact lists (the attendees of a session, query = session id):
 * pageSize rows per load, with no add entry and no featured things.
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
            val startIndex = params.key ?: 0
            val users = thingRepository.sessionAttendees(
                sessionId = query,
                startIndex = startIndex,
                count = pageSize,
                search = searchText,
                groupIds = groupIds,
                sort = sortKey,
                recommendation = groupKey
            ) ?: emptyList()
            LoadResult.Page(
                data = users,
                prevKey = if (startIndex > 0) maxOf(0, startIndex - pageSize) else null,
                nextKey = if (users.size < pageSize) null else startIndex + pageSize
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, NativeListModel>): Int? =
        state.anchorPosition?.let { anchor -> (anchor / pageSize) * pageSize }
}
