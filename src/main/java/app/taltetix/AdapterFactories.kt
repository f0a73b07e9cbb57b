/*
 * Adapts the agenda screen's callbacks to the two session-list adapters of the same names. Each
 * factory wraps callbacks that return a value into ones that return Unit. It turns the adapter's
 * text profile ids into numbers with toLongOrNull, so an id of "42" reaches onUserSelected as 42,
 * while "abc" is dropped and no call is made. Every other argument is passed through in order.
 */
package app.taltetix

import app.dateformat.ScheduleDateFormatter
import at.intros.api.models.AdLocation
import at.intros.api.models.EventProgramItem
import at.intros.api.models.VideoAd
import translations.Translation

/*
 * The agenda screen builds its two session lists with its own callback names, and profile ids as
 * numbers; these hand them on to the adapters.
 */

fun EventProgramAdapter(
    onSessionClicked: (EventProgramItem) -> Any?,
    onCalendarIconClicked: (Boolean, EventProgramItem, Int) -> Unit,
    isItemAttending: (EventProgramItem) -> Boolean,
    sessionSponsorTitle: String?,
    dateTimeUseCase: ScheduleDateFormatter,
    isSponsoringActivated: Boolean,
    getBannerAd: (AdLocation) -> BannerAd?,
    handleBannerAdInfo: (BannerAd) -> Any?,
    onUserSelected: (Long) -> Any?,
    onSessionProgramSelected: (String) -> Any?,
    onLinkSelected: (String, String) -> Any?,
) = EventProgramAdapter(
    { onSessionClicked(it) },
    onCalendarIconClicked,
    isItemAttending,
    sessionSponsorTitle,
    dateTimeUseCase,
    isSponsoringActivated,
    getBannerAd,
    { handleBannerAdInfo(it) },
    { id: String -> id.toLongOrNull()?.let { onUserSelected(it) }; Unit },
    { onSessionProgramSelected(it) },
    { link: String, title: String? -> onLinkSelected(link, title.orEmpty()); Unit }
)

/**
 * Builds the list used outside session mode. Its link taps arrive as a URL and a Boolean. The
 * Boolean is ignored, and onLinkSelected gets the URL with an empty title. The session-mode
 * factory above instead forwards the tap's title, turning a null title into an empty string.
 */
fun EventProgramAdapter2(
    onSessionClicked: (EventProgramItem) -> Any?,
    getIsAttendingMandatorySession: (EventProgramItem) -> Boolean,
    onSessionAttendanceChanged: (Boolean, EventProgramItem, Int) -> Unit,
    getBannerForEventTitle: (AdLocation) -> VideoAd?,
    cacheBannerImageView: (VideoAd) -> Any?,
    onUserSelected: (Long) -> Any?,
    onSessionProgramSelected: (String) -> Any?,
    onLinkSelected: (String, String) -> Any?,
    translations: Translation?,
    dateTimeUseCase: ScheduleDateFormatter,
    isSponsoringActivated: Boolean,
) = EventProgramAdapter2(
    { onSessionClicked(it) },
    getIsAttendingMandatorySession,
    onSessionAttendanceChanged,
    getBannerForEventTitle,
    { cacheBannerImageView(it) },
    { id: String -> id.toLongOrNull()?.let { onUserSelected(it) }; Unit },
    { onSessionProgramSelected(it) },
    { url: String, _: Boolean -> onLinkSelected(url, ""); Unit },
    translations,
    dateTimeUseCase,
    isSponsoringActivated
)
