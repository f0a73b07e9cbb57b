/*
 * Loads numbered pages of list rows for one thing, starting at page 1. Page 1 can begin with an
 * add row and, for a default query, featured users flagged so the list store can treat them apart.
 * Every page then appends that page's things from the repository, and an empty page ends paging.
 */
package thinglist

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.thing.service.ThingRepository
import at.intros.api.models.NativeListModel

class ThingPagingSource(
    private val thingId: Long,
    private val thingRepository: ThingRepository,
    private val query: String?,
    private val searchText: String?,
    private val groupIds: List<Long>?,
    private val sortKey: String?,
    private val groupKey: String?,
    private val groupSortKey: String?,
    private val showAddButton: Boolean
) : PagingSource<Int, NativeListModel>() {

    /**
     * True only with no search text, no group filter, and a sort key different from groupSortKey,
     * which the list store fills with the current sort's key.
     */
    private fun isDefaultQuery(): Boolean {
        return (searchText.isNullOrBlank()
                && groupIds.isNullOrEmpty()
                && sortKey != groupSortKey)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NativeListModel> {
        return try {
            // A null key on the first load or on a refresh without an anchor means page 1.
            val currentLoadingPageKey = params.key ?: 1
            val allList: MutableList<NativeListModel> = mutableListOf()
            if (currentLoadingPageKey == 1) {
                if (showAddButton) {
                    allList.add(NativeListModel.NativeListAdd)
                }
                if (isDefaultQuery()) {
                    // If the result is not an ArrayList of users, the cast gives null and no
                    // featured rows are added.
                    val featuredUsers = thingRepository.featuredThings(query) { }
                            as? ArrayList<NativeListModel.NativeListUser>
                    featuredUsers?.forEach { it.isFeaturedThing = true }
                    allList.addAll(featuredUsers ?: emptyList())
                }
            }
            val users = thingRepository.things(
                thingId = thingId,
                groupIds = groupIds,
                search = searchText,
                recommendation = groupKey,
                sort = sortKey,
                page = currentLoadingPageKey
            ) ?: emptyList()
            allList.addAll(users)
            LoadResult.Page(
                data = allList,
                prevKey = if (currentLoadingPageKey > 1) currentLoadingPageKey - 1 else null,
                nextKey = if (allList.isNotEmpty()) currentLoadingPageKey + 1 else null
            )
        } catch (e: Exception) {
            // Any failure becomes an error result instead of propagating to the paging library.
            LoadResult.Error(e)
        }
    }

    /**
     * Returns the key of the page nearest the anchor, worked out as prevKey + 1 or nextKey − 1;
     * with no anchor it returns null.
     */
    override fun getRefreshKey(state: PagingState<Int, NativeListModel>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
