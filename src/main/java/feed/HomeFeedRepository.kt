package feed

import androidx.lifecycle.LiveData
import app.blocks.BlockEntity

/**
 * The event's home feed: loaded from the server into the feed tables and observed from there.
 */
interface HomeFeedRepository {

    /** The stored blocks of the current event with their items, in row order. */
    fun homeFeedItemsLiveData(): LiveData<List<BlockEntity>>

    /**
     * Loads the feed of the event into the feed tables and says whether it holds any block; when
     * it cannot be loaded, the answer stays what it was (hadFeed).
     */
    suspend fun hasHomeFeed(containerId: Long, userId: Long, hadFeed: Boolean): Boolean
}
