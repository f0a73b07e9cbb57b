/*
 * Loads pages of ScannedYou profiles from the local database that match searchText and turns them
 * into feed items, with page keys starting at 1. The first page is prefixed with an optional
 * banner and a title, but only when it has results. When the search text is empty and a page comes
 * back empty, a sync request is submitted to the sync manager. Any exception becomes a
 * LoadResult.Error.
 */
package search.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.lists.FeedItem
import app.lists.ListType
import app.lists.ScanProfileSyncConfig
import app.lists.ScanProfileSyncManager
import at.intros.api.models.BannerAdInfo
import com.zenredor.database.GripDatabase
import java.util.concurrent.atomic.AtomicInteger

/**
 * Generic search paging source.
 */
class SearchPagingSource(
    private val searchText: String,
    private val showBanner: Boolean,
    private val syncManager: ScanProfileSyncManager,
    private val db: GripDatabase
) : PagingSource<Int, FeedItem>() {

    /**
     * Page 1 always sends request id 1, and later empty pages get 2, 3 and so on from
     * incrementAndGet.
     */
    private val requestCounter = AtomicInteger(1)

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FeedItem> {
        return try {
            val currentPage = params.key ?: 1
            val items = mutableListOf<FeedItem>()
            val loadSize = params.loadSize

            // The offset skips earlier pages: page 3 with loadSize 20 reads from offset 40.
            val dbConversations = db.scannedProfileDao().searchScannedYouProfiles(searchText, loadSize, (currentPage - 1) * loadSize)

            // An empty query result yields an empty list, with no banner or title.
            if (dbConversations.isNotEmpty()) {
                val isFirstPage = currentPage == 1
                if (isFirstPage && showBanner) {
                    items.add(FeedItem.Banner(BannerAdInfo()))
                }

                if (isFirstPage) {
                    items.add(FeedItem.Title(false))
                }

                items.addAll(dbConversations.map { FeedItem.Profile(it) })
            }

            if (searchText.isEmpty() && dbConversations.isEmpty()) {
                if (currentPage == 1) {
                    syncManager.submitConfig(
                        ScanProfileSyncConfig(
                            ListType.ScannedYou,
                            searchText,
                            1
                        )
                    )
                } else {
                    syncManager.submitConfig(
                        ScanProfileSyncConfig(
                            ListType.ScannedYou,
                            searchText,
                            requestCounter.incrementAndGet()
                        )
                    )
                }
            }

            // items is empty only when the database returned nothing, so nextKey is null and
            // paging stops at the first empty page.
            LoadResult.Page(
                data = items,
                prevKey = if (currentPage > 1) currentPage - 1 else null,
                nextKey = if (items.isNotEmpty()) currentPage + 1 else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * Reloads the page around the anchor, taking the page after its prevKey or the page before its
     * nextKey; for example, prevKey 2 gives 3.
     */
    override fun getRefreshKey(state: PagingState<Int, FeedItem>): Int? {
        return state.anchorPosition?.let { anchorPos ->
            state.closestPageToPosition(anchorPos)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPos)?.nextKey?.minus(1)
        }
    }
}
