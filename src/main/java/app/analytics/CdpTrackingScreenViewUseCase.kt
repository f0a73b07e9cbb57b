/*
 * Every screen view has one event shape: destination "screen", event "view", no pair id, and props
 * holding only the key "screen". track() and the two scanned helpers just fix that key's value.
 */
package app.analytics

import app.application.ApplicationRepository
import app.dateformat.TimeFormatter
import app.login.UserRepository

/** Screen views sent to analytics. */
interface CdpTrackingScreenViewUseCase {
    /** The main screen (home feed) was shown. */
    suspend fun track()

    suspend fun trackScreenView(screen: String)

    suspend fun trackScannedScreen() = trackScreenView("scanned")

    suspend fun trackScannedYouScreen() = trackScreenView("scanned_you")
}

class CalendarAgendaViewModelImpl(
    repository: CalendarRepository,
    applicationRepository: ApplicationRepository,
    userRepository: UserRepository,
    calendarUseCase: TimeFormatter,
    appVersion: String,
) : CdpSender(repository, applicationRepository, userRepository, calendarUseCase, appVersion), CdpTrackingScreenViewUseCase {

    override suspend fun track() = trackScreenView("home")

    /**
     * For example, trackScannedYouScreen sends props {"screen": "scanned_you"}, and track() sends
     * {"screen": "home"}.
     */
    override suspend fun trackScreenView(screen: String) =
        send(ActionDestination.ACTION_DESTINATION_SCREEN, EventName.EVENT_NAME_VIEW, null, mapOf("screen" to screen))
}
