package app.notifications2

import app.notification.NotificationEntity

/** A notification counts as read once it was opened. */
fun NotificationEntity.isRead(): Boolean = readFlag
