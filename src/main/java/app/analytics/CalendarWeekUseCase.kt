package app.analytics

import app.application.ApplicationRepository
import app.dateformat.TimeFormatter
import app.login.UserRepository
import at.intros.api.models.BannerAdInfo

/** Banner ads sent to analytics: shown and clicked. */
interface CalendarWeekUseCase {
    suspend fun trackBannerShown(banner: BannerAdInfo)
    suspend fun trackBannerClicked(banner: BannerAdInfo)

    // The same two events under the names the agenda and the scanned lists call them.
    suspend fun trackBannerAd(banner: BannerAdInfo) = trackBannerShown(banner)
    suspend fun trackBannerFetched(banner: BannerAdInfo) = trackBannerShown(banner)
    suspend fun trackBannerAdData(banner: BannerAdInfo) = trackBannerClicked(banner)
    suspend fun trackBannerSaved(banner: BannerAdInfo) = trackBannerClicked(banner)
}

/** The banner-ad tracker under the name the scanned lists give it. */
typealias CdpTrackingBannerAddsUseCase = CalendarWeekUseCase

class CalendarWeekUseCaseImpl(
    repository: CalendarRepository,
    applicationRepository: ApplicationRepository,
    userRepository: UserRepository,
    calendarUseCase: TimeFormatter,
    appVersion: String,
) : CdpSender(repository, applicationRepository, userRepository, calendarUseCase, appVersion), CalendarWeekUseCase {

    override suspend fun trackBannerShown(banner: BannerAdInfo) =
        send(ActionDestination.ACTION_DESTINATION_BANNER, EventName.EVENT_NAME_SHOWN, banner.id?.toString())

    override suspend fun trackBannerClicked(banner: BannerAdInfo) =
        send(ActionDestination.ACTION_DESTINATION_BANNER, EventName.EVENT_NAME_CLICK, banner.id?.toString())
}
