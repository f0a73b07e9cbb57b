/*
 * Converts API Notification models into NotificationEntity records, one at a time or as a list,
 * copying every field under the same name.
 */
package app.leads

import app.notification.NotificationEntity
import at.intros.api.models.Notification

/**
 * The id is always 0L here instead of coming from the notification.
 */
fun Notification.toNotificationData(): NotificationEntity = NotificationEntity(
    id = 0L,
    action = action,
    actionParameters = actionParameters,
    actionFlag = actionFlag,
    applicationId = applicationId,
    message = message,
    broadcastId = broadcastId,
    url = url,
    dateCreated = dateCreated,
    thingId = thingId,
    reason = reason,
    containerId = containerId,
    readFlag = readFlag,
    pushed = pushed,
    uuid = uuid,
    pictureUrl = pictureUrl
)

fun List<Notification>.toNotificationDataList(): List<NotificationEntity> = map { it.toNotificationData() }
