package home

import android.widget.ImageView
import app.container.model.ContainerTheme
import app.notification.NotificationEntity
import app.ui.binding.MainPagerBinding

/** The chat tab's icon in the tab bar (view itemThree, in the CHAT cell beside HOME's itemOne). */
val MainPagerBinding.logoImage: ImageView get() = iconThree

/** The top bar's icon backgrounds. */
internal val ContainerTheme.tintColor get() = navigationBlockColor

/** A notification counts as unread until it was opened. */
val NotificationEntity.isRead: Boolean get() = readFlag
