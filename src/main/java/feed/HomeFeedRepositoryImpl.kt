package feed

import androidx.lifecycle.LiveData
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
     * A disabled feed or a failed request leaves the stored feed as it is and gives false. The
     * items' times are shown in the event's time zone.
     */
    override suspend fun hasHomeFeed(containerId: Long, userId: Long, enabled: Boolean): Boolean =
        withContext(ioCoroutineContext) {
            if (!enabled) return@withContext false
            when (val response = restApi.getHomeFeed(containerId)) {
                is NetworkResponse.Success -> {
                    val blocks = response.data.filterNotNull().buildBlocks(containerId, false, userId)
                    db.userFeedBlockDao().syncItems(containerId, blocks)
                    blocks.isNotEmpty()
                }
                is NetworkResponse.Error -> false
            }
        }
}
