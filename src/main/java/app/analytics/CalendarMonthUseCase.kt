package app.analytics

import app.application.ApplicationRepository
import app.dateformat.TimeFormatter
import app.login.UserRepository

/** Team (lead) events sent to analytics. */
interface CalendarMonthUseCase {
    /** The user was logged in to a team (id of the team or its conversation). */
    suspend fun track(id: Long)

    /** The user's team was synced after logging in to it. */
    suspend fun syncTeam(teamId: Long)
}

class CalendarMonthUseCaseImpl(
    repository: CalendarRepository,
    applicationRepository: ApplicationRepository,
    userRepository: UserRepository,
    calendarUseCase: TimeFormatter,
    appVersion: String,
) : CdpSender(repository, applicationRepository, userRepository, calendarUseCase, appVersion), CalendarMonthUseCase {

    override suspend fun track(id: Long) =
        send(ActionDestination.ACTION_DESTINATION_TEAM, EventName.EVENT_NAME_LOGIN, id.toString())

    override suspend fun syncTeam(teamId: Long) =
        send(ActionDestination.ACTION_DESTINATION_TEAM, EventName.EVENT_NAME_UPDATE, teamId.toString())
}
