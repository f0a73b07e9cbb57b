package app.taltetix

import androidx.viewbinding.ViewBinding
import app.ui.images.ImageLoader
import app.ui.images.ImageSize

/*
 * The names the agenda rows read, joined to the members that hold them.
 */

/** A sponsor logo or speaker picture into its icon holder, with the placeholder's colours. */
internal fun ImageLoader.loadIconBinding(
    imageView: ViewBinding,
    picturePath: String?,
    imageSize: ImageSize,
    placeholder: Int,
    placeholderBlackOrWhite: Int
) = loadIconBinding(imageView, picturePath, imageSize, placeholder, placeholderBlackOrWhite)

/** A banner row whose profile taps carry the thing id as text, as the agenda adapters hold it. */
internal fun BannerAdView(
    getNextAd: (at.intros.api.models.AdLocation) -> BannerAd?,
    logAdClicked: (BannerAd) -> Unit,
    openThingProfile: (String) -> Unit,
    openSessionDetails: (String) -> Unit,
    openLink: (String, String?) -> Unit,
    context: android.content.Context,
    adSettings: android.util.AttributeSet?,
    defStyleAttr: Int,
    backgroundColor: Int,
) = com.zenredor.ui.main.other.bannerAd.BannerAdView(
    getNextAd, logAdClicked, { id: Long -> openThingProfile(id.toString()) }, openSessionDetails,
    openLink, context, adSettings, defStyleAttr, backgroundColor
)

/** The same, for the list whose link taps say whether the link is a PDF. */
@JvmName("bannerAdViewWithPdfLinks")
internal fun BannerAdView(
    getNextAd: (at.intros.api.models.AdLocation) -> BannerAd?,
    logAdClicked: (BannerAd) -> Unit,
    openThingProfile: (String) -> Unit,
    openSessionDetails: (String) -> Unit,
    openLink: (String, Boolean) -> Unit,
    context: android.content.Context,
    adSettings: android.util.AttributeSet?,
    defStyleAttr: Int,
    backgroundColor: Int,
) = com.zenredor.ui.main.other.bannerAd.BannerAdView(
    getNextAd, logAdClicked, { id: Long -> openThingProfile(id.toString()) }, openSessionDetails,
    { url: String, title: String -> openLink(url, title.endsWith(".pdf", ignoreCase = true) || url.endsWith(".pdf", ignoreCase = true)) },
    context, adSettings, defStyleAttr, backgroundColor
)

// The session's checks as the rows read them.
internal val at.intros.api.models.EventProgramItem.isAttending get() = isAttending()
internal val at.intros.api.models.EventProgramItem.isMandatory get() = isMandatoryFlag()
internal val at.intros.api.models.EventProgramItem.isWaveSession get() = isWaveSession()
internal val at.intros.api.models.EventProgramItem.placesLeft: Int get() = getPlacesLeft()
internal val at.intros.api.models.EventProgramItem.sessionSpecialSponsor get() = getSessionSpecialSponsor()
internal val at.intros.api.models.SessionRole.isSponsor get() = isSponsor()

// The row texts: the server's translation keys.
internal fun translations.Translation.notAttendingLabel() = sessionScreenAddToSchedule
internal fun translations.Translation.attendingLabel() = sessionScreenRemoveFromSchedule
internal fun translations.Translation.recommendedLabel() = homeRecommendations
internal fun translations.Translation.waveLabel() = waveSessionWarningUnavailableOnMobile
internal fun translations.Translation.sponsoredByLabel() = sessionSponsor
internal fun translations.Translation.fullLabel() = sessionMaxAttendeesReached
internal fun translations.Translation.happeningNowLabel() = happeningNow
internal fun translations.Translation.upcomingLabel() = scheduleComingUpNext

/** The same time range as the previous row; the flag picks the item's own zone. */
internal fun app.dateformat.ScheduleDateFormatter.sameRangeText(
    current: at.intros.api.models.EventProgramItem?,
    last: at.intros.api.models.EventProgramItem?,
    use24HourFormat: Boolean
) = sameRangeText(current, last, useItemZone = use24HourFormat)

internal fun app.dateformat.ScheduleDateFormatter.formatEventRangeLines(
    item: at.intros.api.models.EventProgramItem,
    use24HourFormat: Boolean
) = formatEventRangeLines(item, useItemZone = use24HourFormat)

/** A sponsor logo into its icon holder, sized by the image size, with the placeholder's colours. */
internal fun ImageLoader.loadIconBinding(
    binding: ViewBinding,
    url: String?,
    sizePx: ImageSize,
    placeholder: Int,
    placeholderBlackOrWhite: Int?
) = loadIconBinding(binding, url, sizePx, placeholder, placeholderBlackOrWhite ?: 0)

/** The banner registry's tracker: it registers a banner row for a place. */
internal val app.ads.AdManager.tracker get() = this
internal fun app.ads.AdManager.track(location: at.intros.api.models.AdLocation, view: com.zenredor.ui.main.other.bannerAd.BannerAdView) =
    registerView(location, view)
internal fun app.ads.AdView.setColor(colorRes: Int) = setBackgroundColorRes(colorRes)

// The custom field rows' views by role.
internal val app.ui.binding.LinearItemBinding.linkRtmDescription get() = titleText
internal val app.ui.binding.FlowTagsBinding.valueContainer get() = tagFlow

// The typefaces under the names the custom field rows read.
internal val com.zenredor.App.primaryTypeface get() = regularTypeface
internal val com.zenredor.App.secondaryTypeface get() = boldTypeface
internal fun com.zenredor.App.Companion.getInstance(): com.zenredor.App = com.zenredor.App.instance
@JvmName("primaryTypefaceOf")
internal fun com.zenredor.App.getPrimaryTypeface() = regularTypeface
@JvmName("secondaryTypefaceOf")
internal fun com.zenredor.App.getSecondaryTypeface() = boldTypeface
