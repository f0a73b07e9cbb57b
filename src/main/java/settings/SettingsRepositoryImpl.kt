package settings

import androidx.lifecycle.LiveData
import app.api.RestApi
import app.leads.toNotificationDataList
import app.login.UserRepository
import app.notification.NotificationEntity
import at.intros.api.NetworkResponse
import at.intros.api.models.postmodels.PostNotificationAction
import com.zenredor.database.GripDatabase
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SettingsRepositoryImpl(
    private val userRepository: UserRepository,
    private val restApi: RestApi,
    private val db: GripDatabase,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO,
) : SettingsRepository {

    override val notificationCount: LiveData<List<NotificationEntity>> =
        db.notificationDao().observeAllNotifications()

    /** The stored list is replaced by the server's for the chosen event; a failed request keeps it. */
    override suspend fun sync(): Boolean = withContext(ioCoroutineContext) {
        val ids = userRepository.loadIds()
        val userId = ids?.userId ?: return@withContext false
        when (val response = restApi.getNotifications(userId)) {
            is NetworkResponse.Success -> {
                val mine = response.data.notifications.orEmpty().toNotificationDataList()
                db.notificationDao().replaceAll(mine.filter { it.containerId == ids.containerId?.toString() })
                true
            }
            is NetworkResponse.Error -> false
        }
    }

    override suspend fun markRead(notification: NotificationEntity) = withContext(ioCoroutineContext) {
        db.notificationDao().markAsRead(notification.id)
        val userId = userRepository.loadIds()?.userId
        restApi.postNotificationAction(
            userId,
            PostNotificationAction(notification.broadcastId.orEmpty(), notification.containerId.orEmpty())
        )
        Unit
    }
}
