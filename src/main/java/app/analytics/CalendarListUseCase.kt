/*
 * The interface declares no members, and its implementation only hands the five dependencies to
 * CdpSender. Because send is protected, no outside caller can send an event through it.
 */
package app.analytics

import app.application.ApplicationRepository
import app.dateformat.TimeFormatter
import app.login.UserRepository

/** Provided by AppModule; no screen calls it. */
interface CalendarListUseCase

class CalendarListUseCaseImpl(
    repository: CalendarRepository,
    applicationRepository: ApplicationRepository,
    userRepository: UserRepository,
    calendarUseCase: TimeFormatter,
    appVersion: String,
) : CdpSender(repository, applicationRepository, userRepository, calendarUseCase, appVersion), CalendarListUseCase
