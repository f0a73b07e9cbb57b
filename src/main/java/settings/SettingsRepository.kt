package settings

import androidx.lifecycle.LiveData
import app.notification.NotificationEntity

/**
 * The user's notifications: loaded from the server into the Notifications table and observed
 * from there.
 */
interface SettingsRepository {

    /** All stored notifications; the main tabs count the unread ones for their badge. */
    val notificationCount: LiveData<List<NotificationEntity>>

    /** Loads the notifications from the server into the table; false when that failed. */
    suspend fun sync(): Boolean

    /** Marks the notification read, here and on the server. */
    suspend fun markRead(notification: NotificationEntity)
}
