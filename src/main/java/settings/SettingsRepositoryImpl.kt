/*
 * Mirrors the server's notifications into the Notifications table on the IO context. sync fetches
 * them, sends read marks made locally again and stores the current event's ones. markRead marks a
 * row locally, then on the server.
 */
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
        // With no stored user id, sync reports false and leaves the table untouched.
        val userId = ids?.userId ?: return@withContext false
        when (val response = restApi.getNotifications(userId)) {
            is NetworkResponse.Success -> {
                val all = response.data.notifications.orEmpty().toNotificationDataList()
                // Both sides are strings, so when no event is chosen only notifications without a
                // container match.
                val mine = all.filter { it.containerId == ids.containerId?.toString() }
                // A row read here that the server still has unread (read offline, on any event) stays read, and the server is told again.
                val readHere = db.query("SELECT uuid FROM Notifications WHERE read_flag=1", null).use { c ->
                    buildSet { while (c.moveToNext()) add(c.getString(0)) }
                }
                // Runs over every event's notifications, not only mine. Setting the flag changes
                // objects that mine shares, so the flag is also stored.
                all.filter { !it.readFlag && it.uuid != null && it.uuid in readHere }.forEach { it.readFlag = true; postRead(userId, it) }
                // Must come after the readHere query, since the new rows would overwrite the local
                // read flags it collects.
                db.notificationDao().replaceAll(mine)
                true
            }
            is NetworkResponse.Error -> false
        }
    }

    override suspend fun markRead(notification: NotificationEntity) = withContext(ioCoroutineContext) {
        db.notificationDao().markAsRead(notification.id)
        // The local mark stays even if the server request fails.
        postRead(userRepository.loadIds()?.userId, notification)
        Unit
    }

    /**
     * Missing broadcast or container ids are sent as empty strings.
     */
    private suspend fun postRead(userId: Long?, notification: NotificationEntity) = restApi.postNotificationAction(
        userId,
        PostNotificationAction(notification.broadcastId.orEmpty(), notification.containerId.orEmpty())
    )
}
