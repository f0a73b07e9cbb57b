/*
 * Pages matching profiles in two sections: unsynced profiles fill pages 1 to pageCount, and synced
 * profiles continue from page pageCount + 1. Each load recounts the unsynced matches to place this
 * boundary, then reads from one section only. Helper methods then append, in order, an optional
 * banner, the unsynced profiles and the synced profiles, with a title at the start of each
 * section. When the search text is empty and the synced section runs dry, a sync request for
 * ListType.Scanned is submitted.
 */
package search.paging

import app.model.ChatMessage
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
 * Search paging over local results in two sections; triggers a remote sync once the
 * local results run out and no search text is set.
 */
class SyncedSearchPagingSource(
    private val searchText: String,
    private val showBanner: Boolean,
    private val syncManager: ScanProfileSyncManager,
    private val db: GripDatabase
) : PagingSource<Int, FeedItem>() {

    /**
     * Used only for empty synced pages after the first one past the boundary, which get ids 2, 3
     * and so on.
     */
    private val requestCounter = AtomicInteger(1)

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FeedItem> {
        return try {
            val currentPage = params.key ?: 1
            val items = mutableListOf<FeedItem>()
            val loadSize = params.loadSize

            // Counted on every load, so the section boundary follows the current table contents.
            val totalCount = db.scannedProfileDao().countUnsyncedMatching(searchText)
            // Ceiling division: 45 matches with loadSize 20 give (45 + 19) / 20 = 3 pages.
            val pageCount = if (totalCount > 0) {
                ((totalCount + loadSize - 1) / loadSize)
            } else {
                0
            }

            val firstPageConversations: List<ChatMessage>
            val lastPageConversations: List<ChatMessage>

            if (currentPage <= pageCount) {
                val offset = (currentPage - 1) * loadSize
                firstPageConversations = db.scannedProfileDao().searchUnsyncedProfiles(searchText, loadSize, offset)
                lastPageConversations = emptyList()
            } else {
                firstPageConversations = emptyList()
                // Offset is relative to the start of the synced section: with pageCount 3, page 4
                // reads from offset 0 and page 5 from offset 20.
                val lastPageOffset = maxOf(0, (currentPage - pageCount - 1) * loadSize)
                lastPageConversations = db.scannedProfileDao().searchSyncedProfiles(searchText, loadSize, lastPageOffset)
            }

            // This call order puts the banner first, then the unsynced section, then the synced
            // section.
            addAdBanner(items, currentPage, firstPageConversations, lastPageConversations, totalCount)
            addFirstPageResults(items, currentPage, firstPageConversations)
            addLastPageResults(items, currentPage, pageCount, lastPageConversations)

            // A sync is requested only once the load is past the unsynced pages and the synced
            // query returned nothing.
            if (searchText.isEmpty() && currentPage > pageCount && lastPageConversations.isEmpty()) {
                // The first page after the unsynced section sends id 1, and later ones take the
                // next counter value.
                if (currentPage - pageCount == 1) {
                    syncManager.submitConfig(
                        ScanProfileSyncConfig(
                            ListType.Scanned,
                            searchText,
                            1
                        )
                    )
                } else {
                    syncManager.submitConfig(
                        ScanProfileSyncConfig(
                            ListType.Scanned,
                            searchText,
                            requestCounter.incrementAndGet()
                        )
                    )
                }
            }

            // Paging continues while still inside the unsynced range even if a page came back
            // empty, so the synced section is still reached.
            LoadResult.Page(
                data = items,
                prevKey = if (currentPage > 1) currentPage - 1 else null,
                nextKey = if (items.isNotEmpty() || currentPage <= pageCount) currentPage + 1 else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * Same refresh rule as the other sources: the anchor page's prevKey + 1, otherwise its nextKey
     * - 1.
     */
    override fun getRefreshKey(state: PagingState<Int, FeedItem>): Int? {
        return state.anchorPosition?.let { anchorPos ->
            state.closestPageToPosition(anchorPos)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPos)?.nextKey?.minus(1)
        }
    }

    private fun addAdBanner(
        items: MutableList<FeedItem>,
        currentPage: Int,
        firstPageConversations: List<ChatMessage>,
        lastPageConversations: List<ChatMessage>,
        totalCount: Int
    ) {
        val isFirstPage = currentPage == 1
        // totalCount > 0 lets the banner appear on page 1 whenever any unsynced rows match.
        if (isFirstPage && showBanner && (firstPageConversations.isNotEmpty() || lastPageConversations.isNotEmpty() || totalCount > 0)) {
            items.add(FeedItem.Banner(BannerAdInfo()))
        }
    }

    private fun addFirstPageResults(
        items: MutableList<FeedItem>,
        currentPage: Int,
        firstPageConversations: List<ChatMessage>
    ) {
        if (firstPageConversations.isNotEmpty()) {
            // Title(true) heads the unsynced section and appears only on page 1.
            if (currentPage == 1) {
                items.add(FeedItem.Title(true))
            }
            val feedItems = firstPageConversations.map { FeedItem.Profile(it) }
            items.addAll(feedItems)
        }
    }

    private fun addLastPageResults(
        items: MutableList<FeedItem>,
        currentPage: Int,
        pageCount: Int,
        lastPageConversations: List<ChatMessage>
    ) {
        if (lastPageConversations.isNotEmpty()) {
            // Title(false) heads the synced section on its first page; with pageCount 0 that is
            // page 1.
            if (currentPage == pageCount + 1) {
                items.add(FeedItem.Title(false))
            }
            val feedItems = lastPageConversations.map { FeedItem.Profile(it) }
            items.addAll(feedItems)
        }
    }
}
