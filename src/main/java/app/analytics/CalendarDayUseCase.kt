/*
 * All app-level events go out with destination "app" and no pair id through CdpSender.send. That
 * method returns without sending when the user id, account, application id or token is missing.
 */
package app.analytics

import app.application.ApplicationRepository
import app.dateformat.TimeFormatter
import app.login.UserRepository

/** The app's own life sent to analytics: opened, back in front, logged out. */
interface CalendarDayUseCase {
    suspend fun load()
    suspend fun refresh()
    suspend fun trackLogout()
}

class CalendarDayUseCaseImpl(
    repository: CalendarRepository,
    applicationRepository: ApplicationRepository,
    userRepository: UserRepository,
    calendarUseCase: TimeFormatter,
    appVersion: String,
) : CdpSender(repository, applicationRepository, userRepository, calendarUseCase, appVersion), CalendarDayUseCase {

    override suspend fun load() = send(ActionDestination.ACTION_DESTINATION_APP, EventName.EVENT_NAME_OPEN, null)

    override suspend fun refresh() = send(ActionDestination.ACTION_DESTINATION_APP, EventName.EVENT_NAME_RESUME, null)

    /**
     * send returns early when userRepository has no user id, so this event only reaches the server
     * if it is called while that id is still set.
     */
    override suspend fun trackLogout() = send(ActionDestination.ACTION_DESTINATION_APP, EventName.EVENT_NAME_LOGOUT, null)
}
