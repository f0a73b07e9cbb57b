package app.eventprogram

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import app.container.model.ContainerTheme
import app.ui.util.joinWithSlash
import translations.Translation

/*
 * The theme colours and texts the agenda view models read, joined to the theme's colour columns
 * and the server's translation keys.
 */

internal fun ContainerTheme.primaryColor() = themeColor
internal fun ContainerTheme.secondaryColor() = secondaryColor
// The mandatory-session sheet's buttons on its main-colour background, and their text.
internal fun ContainerTheme.tertiaryColor() = secondaryColor
internal fun ContainerTheme.quaternaryColor() = themeColor

internal fun Translation.viewTitle() = sessionScreenAddToScheduleSuccess
internal fun Translation.selectTitle() = sessionScreenRemoveFromScheduleSuccess
internal fun Translation.contributorTitle() = tooltipScheduleDisabledSpeaker

/** LiveData transformations under the name the filter view model calls them by. */
internal object Transformations {
    fun <X> distinctUntilChanged(source: LiveData<X>) = source.distinctUntilChanged()
}

internal fun joinWithSlash(path: List<String>): String = path.joinWithSlash()

internal fun Translation.text() = scheduleButtonFilters

internal fun app.application.ApplicationCallback.applicationLiveData() = networkState

/** A speaker is known by the thing id the sessions' roles list. */
internal val app.model.ConnectionInfo.contributorId: Long? get() = id

/** A filter applied on the agenda, with the chosen values per root filter. */
internal suspend fun app.analytics.CdpTrackingActionUseCase.trackAction(
    action: app.analytics.ActionDestination?,
    events: Map<String, List<Any?>>,
    utm: String?
) = trackFilterApplied(action, events, utm)

// The agenda's names for the banner store.
internal fun app.ads.AdsContainerRepository.isAdEnabled(location: at.intros.api.models.AdLocation) = hasBanner(location)
internal fun app.ads.AdsContainerRepository.loadBannerAd(location: at.intros.api.models.AdLocation) = nextBanner(location)

/** Reports a banner with its content type and name; a banner without id is not reported. */
internal suspend fun app.ads.AdsContainerRepository.sendBannerAdData(id: Long?, contentType: String, name: String) =
    id?.let { postBannerClick(it, contentType, name) }

// A session put on (view) or taken off (select) the personal agenda from the agenda list.
internal suspend fun app.analytics.CdpTrackingActionUseCase.trackItemView(sessionId: Long, utm: String) =
    trackSessionAdded(sessionId, utm)
internal suspend fun app.analytics.CdpTrackingActionUseCase.trackItemSelect(sessionId: Long, utm: String) =
    trackSessionRemoved(sessionId, utm)
