/*
 * Posts one ongoing, low-importance notification saying the app keeps running in the background,
 * tinted with the event theme's primary colour.
 */
package notifier

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.container.model.ContainerTheme
import app.ui.util.parseColorOrDefault

/**
 * The ongoing notification that tells the user the app keeps running in the background.
 */
object BackgroundNotifier {

    private const val CHANNEL_ID = "background"

    /**
     * The notification id is userId.hashCode(), so a second call for the same user replaces the
     * shown notification instead of adding one. A null application makes the call do nothing.
     */
    fun show(application: Application?, theme: ContainerTheme?, userId: String, text: String, iconRes: Int) {
        val context = application ?: return
        // Channels exist only from Android O. The channel is created on every call, with the text
        // as its visible name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, text, NotificationManager.IMPORTANCE_LOW)
            )
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(iconRes)
            .setContentText(text)
            .setColor(theme?.primaryColor.parseColorOrDefault())
            .setOngoing(true)
            .build()
        // Without the notification permission nothing is shown.
        runCatching { NotificationManagerCompat.from(context).notify(userId.hashCode(), notification) }
    }
}
