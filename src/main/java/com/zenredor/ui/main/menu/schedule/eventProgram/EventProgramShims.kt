/*
 * Maps the names the agenda screen uses onto the getters, fields and calls that exist on the view
 * model, its state, items, calendar adapter, confirmation sheet, translations and theme. Nearly
 * every member only forwards a single read or call. user is the exception: it wraps the view
 * model's LiveData in a map. Several aliases read the same source, so a change to one translation
 * key or theme colour reaches every alias built on it.
 */
package com.zenredor.ui.main.menu.schedule.eventProgram

import androidx.lifecycle.map
import app.container.model.ContainerTheme
import app.eventprogram.EventProgramState
import app.eventprogram.EventProgramViewModel
import app.taltetix.CalendarAdapter
import app.ui.dialog.ConfirmationBottomSheet
import at.intros.api.models.AdLocation
import at.intros.api.models.BannerAdInfo
import at.intros.api.models.EventProgramItem
import translations.Translation

/*
 * The names the agenda screen reads, joined to the members that hold them: the view model's
 * getters, the translation keys of the server, the theme's colour columns.
 */

internal val EventProgramViewModel.translations get() = getTranslations()
/**
 * Each of these properties calls its getter again on every read; the extensions cache nothing.
 */
internal val EventProgramViewModel.timeDateUseCase get() = getTimeDateUseCase()
internal val EventProgramViewModel.eventProgramSource get() = getEventProgramSource()
internal val EventProgramViewModel.title get() = getTitle()
internal val EventProgramViewModel.sessionActive get() = getSessionActive()
internal val EventProgramViewModel.sessionId get() = getSessionId()
// The number of agenda filters in use, shown on the filter button.
internal val EventProgramViewModel.sessionLimit get() = getEventCount()
internal val EventProgramViewModel.primaryValue get() = getPrimaryValue()
internal val EventProgramViewModel.secondaryValue get() = getSecondaryValue()
internal val EventProgramViewModel.tertiaryValue get() = getTertiaryValue()
internal val EventProgramViewModel.quaternaryValue get() = getQuaternaryValue()
// One LiveData per agenda screen: the user's is the repository's, and the screen's empty observer is one shared
// instance, so a second agenda (the feed's over the schedule tab's) could not observe the shared one.
internal val EventProgramViewModel.user get() = getUser().map { it }
/**
 * Unlike user, these return the getter's result as it is, with no map around it.
 */
internal val EventProgramViewModel.dates get() = getDates()
internal val EventProgramViewModel.eventProgram get() = getEventProgram()
internal val EventProgramViewModel.date get() = getDate()
internal val EventProgramViewModel.emptyState get() = getEmptyState()
internal val EventProgramViewModel.loading get() = getLoading()
internal val EventProgramViewModel.permissionMissing get() = getPermissionMissing()
internal val EventProgramViewModel.bookmark get() = getBookmark()
internal val EventProgramViewModel.changedItemPosition get() = getChangedItemPosition()
internal val EventProgramViewModel.error get() = getError()
internal val EventProgramViewModel.updatedItemPosition get() = getUpdatedItemPosition()
internal val EventProgramViewModel.sessionTitle get() = getSessionTitle()
internal val EventProgramViewModel.adState get() = getAdState()

/**
 * Attendance here comes from isUserContributor, not from the item's isAttending below.
 */
internal fun EventProgramViewModel.isItemAttending(item: EventProgramItem) = isUserContributor(item)
internal fun EventProgramViewModel.getBannerAd(location: AdLocation) = loadBannerAd(location)
internal fun EventProgramViewModel.handleBannerAdInfo(ad: BannerAdInfo) = trackBannerAd(ad)
/**
 * Passes the query on unchanged, so empty or blank queries reach searchEvents as they are.
 */
internal fun EventProgramViewModel.search(query: String) = searchEvents(query)

internal val EventProgramState.eventPrograms get() = events
/**
 * hasFooter follows the state's showAds flag, so the footer it controls is tied to whether ads are
 * shown.
 */
internal val EventProgramState.hasFooter get() = showAds
internal val EventProgramState.isSessionMode get() = hasSession

/**
 * Reads the item's isMandatoryFlag() function, not a property of the same name.
 */
internal val EventProgramItem.isMandatory get() = isMandatoryFlag()
/**
 * The call with parentheses resolves to the item's member function isAttending(), not to this
 * extension property, so the getter does not call itself.
 */
internal val EventProgramItem.isAttending get() = isAttending()

internal val CalendarAdapter.selectedDate get() = getSelectedDate()
/**
 * Forwards the position unchanged; range checks are left to selectPosition.
 */
internal fun CalendarAdapter.setSelectedPosition(position: Int) = selectPosition(position)

/**
 * The colours are passed in the same order as the parameters: confirm text, cancel text, cancel
 * button, confirm button. Swapping two arguments here would swap those colours on the sheet.
 */
internal fun ConfirmationBottomSheet.showConfirmation(
    title: String,
    message: String,
    confirmText: String,
    cancelText: String,
    confirmTextColor: Int,
    cancelTextColor: Int,
    cancelButtonColor: Int,
    confirmButtonColor: Int,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    onDismiss: () -> Unit
) = showConfirmation(
    title, message, confirmText, cancelText,
    confirmTextColor, cancelTextColor, cancelButtonColor, confirmButtonColor,
    onConfirm, onCancel, onDismiss
)

/**
 * headerTitle reads the talteTix empty-state header key, and headerSubtitle reads the key for no
 * filtered results.
 */
internal val Translation.headerTitle get() = talteTixEmptyStateHeader
internal val Translation.headerSubtitle get() = talteTixNoFilteredResults
/**
 * bannerCaption and sessionSponsorLabel below both read sessionSponsor.
 */
internal val Translation.bannerCaption get() = sessionSponsor
internal val Translation.searchHint get() = scheduleSearchHint
internal val Translation.filterLabel get() = scheduleButtonFilters
internal val Translation.cancelLabel get() = utilCancel
internal val Translation.clearLabel get() = scheduleClearFilters
internal val Translation.applyLabel get() = scheduleFilterScreenShowResults
internal val Translation.resetLabel get() = filtersClear
internal val Translation.sortLabel get() = utilSortBy
internal val Translation.doneLabel get() = utilConfirm
/**
 * Adding and removing share one title key. Only the message and the confirm text differ between
 * the two dialogs.
 */
internal val Translation.addToCalendarTitle get() = mandatoryPopupTitle
internal val Translation.removeFromCalendarTitle get() = mandatoryPopupTitle
internal val Translation.addToCalendarMessage get() = mandatoryPopupDescription
internal val Translation.removeFromCalendarMessage get() = removeMandatoryPopupDescription
internal val Translation.addToCalendarConfirm get() = mandatoryPopupButton
internal val Translation.removeFromCalendarConfirm get() = removeMandatoryPopupButton
internal val Translation.sessionSponsorLabel get() = sessionSponsor
/**
 * searchMessage reads the session join permission error key.
 */
internal val Translation.searchMessage get() = sessionJoinPermissionError

internal val ContainerTheme.backgroundColor get() = containerBackgroundColor
internal val ContainerTheme.surfaceColor get() = cardColor
internal val ContainerTheme.primaryTextColor get() = cardTextColor
internal val ContainerTheme.secondaryTextColor get() = cardTextColorLow
internal val ContainerTheme.headerColor get() = navigationColor
/**
 * titleColor and filterIconColor both read navigationTextColor, so the header title and filter
 * icon always match. filterDisabledColor is the low-contrast variant.
 */
internal val ContainerTheme.titleColor get() = navigationTextColor
internal val ContainerTheme.filterIconColor get() = navigationTextColor
internal val ContainerTheme.filterDisabledColor get() = navigationTextLowContrastColor
internal val ContainerTheme.adTextColor get() = containerTextColor
/**
 * textIconColor, sessionTextColor and primaryTextColor all read cardTextColor.
 */
internal val ContainerTheme.textIconColor get() = cardTextColor
internal val ContainerTheme.sessionTextColor get() = cardTextColor
