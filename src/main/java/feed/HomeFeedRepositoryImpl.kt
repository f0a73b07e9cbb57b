package feed

import androidx.lifecycle.LiveData
import androidx.room.withTransaction
import app.api.RestApi
import app.blocks.BlockEntity
import app.leads.buildBlocks
import app.login.UserRepository
import at.intros.api.NetworkResponse
import com.zenredor.database.GripDatabase
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeFeedRepositoryImpl(
    private val userRepository: UserRepository,
    private val restApi: RestApi,
    private val db: GripDatabase,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO,
) : HomeFeedRepository {

    override fun homeFeedItemsLiveData(): LiveData<List<BlockEntity>> = db.userFeedBlockDao().observeContainers()

    /**
     * A failed request leaves the stored feed as it is. The items' times are shown in the event's
     * time zone.
     */
    override suspend fun hasHomeFeed(containerId: Long, userId: Long, hadFeed: Boolean): Boolean =
        withContext(ioCoroutineContext) {
            when (val response = restApi.getHomeFeed(containerId)) {
                is NetworkResponse.Success -> {
                    val blocks = response.data.filterNotNull().buildBlocks(containerId, false, userId)
                    // The old rows go first (blocks and items of every event): the items would
                    // otherwise stay beside the new ones, as only blocks are replaced per event.
                    // One transaction: a load between the two writes listed an empty feed.
                    db.withTransaction {
                        db.userFeedBlockDao().sync()
                        db.userFeedBlockDao().syncItems(containerId, blocks)
                    }
                    blocks.isNotEmpty()
                }
                is NetworkResponse.Error -> hadFeed
            }
        }
}
