package app.analytics

import app.application.ApplicationRepository
import app.dateformat.TimeFormatter
import app.device.DeviceIdentity
import app.login.UserRepository
import at.intros.api.models.CDPAnalyticsEventPayload
import java.util.UUID
import prefs.DeviceInfo

/**
 * Sends one analytics event for the signed-in user and account, the way CdpEventTracker does;
 * without a user or account nothing is sent. Base of the screen, app, team and banner trackers.
 */
abstract class CdpSender(
    private val repository: CalendarRepository,
    private val applicationRepository: ApplicationRepository,
    private val userRepository: UserRepository,
    private val calendarUseCase: TimeFormatter,
    private val appVersion: String,
) {
    protected suspend fun send(action: ActionDestination, eventName: EventName, pairId: String?, props: Map<String, Any?>? = null) {
        val user = userRepository.userId() ?: return
        val account = applicationRepository.account() ?: return
        val accountId = account.applicationId ?: return
        val token = account.gripCdpToken ?: return
        val event = CDPAnalyticsEventPayload(
            UUID.randomUUID().toString(),
            accountId.toInt(),
            user.id().toString(),
            pairId,
            action.destination,
            user.shortId().toInt(),
            eventName.event,
            props,
            calendarUseCase.format(),
            DeviceInfo.platformVersion(),
            DeviceInfo.sdkLevel(),
            DeviceIdentity.id(),
            "android_$appVersion"
        )
        repository.trackEvent("Basic: $token", event)
    }
}
