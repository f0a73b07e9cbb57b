package app.notifications2

import android.text.format.DateUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.container.model.ContainerEntity
import app.container2.ContainerRepository
import app.notification.NotificationEntity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import settings.SettingsRepository
import translations.Translation
import translations.TranslationsRepository

/**
 * The notifications tab: the stored notifications, refreshed from the server, marked read when
 * tapped.
 */
class NotificationListViewModel(
    private val settingsRepository: SettingsRepository,
    containerRepository: ContainerRepository,
    translationsRepository: TranslationsRepository,
) : ViewModel() {

    /** Before any texts are loaded, an empty set (the screen's own wording shows). */
    val translation: LiveData<Translation> = translationsRepository.translations.map { it ?: Translation() }
    val container: LiveData<ContainerEntity?> = containerRepository.container
    val notifications: LiveData<List<NotificationEntity>> = settingsRepository.notificationCount

    private val refreshingLiveData = MutableLiveData(false)
    val refreshing: LiveData<Boolean> = refreshingLiveData

    private val toastLiveData = MutableLiveData<String?>()
    val toast: LiveData<String?> = toastLiveData

    init {
        fetchNotifications()
    }

    /**
     * Reloads from the server. A pull by the user shows the spinner and, when loading fails, the
     * error text.
     */
    fun fetchNotifications(userInitiated: Boolean = false) = viewModelScope.launch {
        if (userInitiated) refreshingLiveData.value = true
        val loaded = settingsRepository.sync()
        refreshingLiveData.value = false
        if (!loaded && userInitiated) toastLiveData.value = null
    }

    fun markRead(notification: NotificationEntity) = viewModelScope.launch {
        settingsRepository.markRead(notification)
    }

    /** Within a week "2 hours ago"-style, otherwise the date. */
    fun formatNotificationDate(timestamp: Long, isRecent: Boolean): String =
        if (isRecent) {
            DateUtils.getRelativeTimeSpanString(timestamp, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()
        } else {
            SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(Date(timestamp))
        }
}
