package app.notifications

import events.NotificationEvents.NotificationEvent

/**
 * Processing of notifications
 */
interface NotificationProcessor {


    /**
     * This method is used to process data
     */
    suspend fun process()

    /**
     * This method is used to process defined [NotificationEvent]
     */
    suspend fun processNotification(notification: NotificationEvent, eventNumbers: Int = 0)
}
