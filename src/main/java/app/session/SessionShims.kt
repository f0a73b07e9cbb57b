package app.session

import android.widget.TextView
import app.container.model.ContainerEntity
import app.container2.ContainerRepository
import app.login.UserRepository
import app.ui.binding.ProfileHeaderBinding
import at.intros.api.models.EventProgramItem
import translations.Translation

/*
 * The names the session detail screen reads, joined to the members that hold them: the server's
 * translation keys, the repositories' accessors, the rating card's views.
 */

internal fun UserRepository.getUser() = user
internal val ContainerEntity.theme get() = containerConfig

internal val EventProgramItem.isMandatory get() = isMandatoryFlag()
internal val EventProgramItem.isAttending get() = isAttending()
internal val EventProgramItem.isWaveSession get() = isWaveSession()
internal val EventProgramItem.placesLeft: Int get() = getPlacesLeft()
internal val at.intros.api.models.ScheduleItem.isAttending get() = isAttending()
internal val EventProgramItem.allCustomFieldValues get() = getAllCustomFieldValues()

/** True when the text is cut short at the end of its last line. */
internal fun TextView.isEllipsized(): Boolean {
    val layout = layout ?: return false
    return layout.lineCount > 0 && layout.getEllipsisCount(layout.lineCount - 1) > 0
}

// The session rating card's views by role.
internal val ProfileHeaderBinding.ratingTitle get() = titleText
internal val ProfileHeaderBinding.firstRatingText get() = nameText
internal val ProfileHeaderBinding.secondRatingText get() = subtitleText
internal val ProfileHeaderBinding.thirdRatingText get() = emailText
internal val ProfileHeaderBinding.ratingHint get() = noteText

internal val Translation.showMore get() = sessionScreenShowMore
internal val Translation.showLess get() = SessionScreenShowLess
internal val Translation.removeFromSchedule get() = sessionScreenRemoveFromSchedule
internal val Translation.addToSchedule get() = sessionScreenAddToSchedule
internal val Translation.sessionDetails get() = sessionScreenTitle
internal val Translation.placesLeft get() = placesAvailable
internal val Translation.downloadableContent get() = getSessionContent
internal val Translation.attendeeList get() = sessionScreenViewAttendees
internal val Translation.waveSession get() = waveSessionWarningUnavailableOnMobile
internal val Translation.noPlacesAvailable get() = noMorePlacesAvailableSessionWarningMessageOnMobile
internal val Translation.polls get() = sessionScreenExternalPolling
internal val Translation.website get() = openSessionLink
internal val Translation.attending get() = sessionScreenRemoveFromSchedule
internal val Translation.notAttending get() = sessionScreenAddToSchedule
internal val Translation.eventTime get() = eventTimezoneLabel
internal val Translation.feedbackMessage get() = sessionJoinPermissionError
internal val Translation.feedbackButton get() = utilOk
internal val Translation.liveSessionNotStarted get() = sessionStreamNotYetAvailable
internal val Translation.contributorCannotLeave get() = tooltipScheduleDisabledSpeaker
internal val Translation.confirmAdd get() = mandatoryPopupButton
internal val Translation.confirmRemove get() = removeMandatoryPopupButton
internal val Translation.addConfirmationMessage get() = mandatoryPopupDescription
internal val Translation.removeConfirmationMessage get() = removeMandatoryPopupDescription
internal val Translation.watchLivestream get() = watchLiveStream
internal val Translation.watchRecording get() = watchSessionRecording
internal fun Translation.sessionAddedToScheduleMessage() = sessionScreenAddToScheduleSuccess
internal fun Translation.sessionRemovedFromScheduleMessage() = sessionScreenRemoveFromScheduleSuccess
internal fun Translation.sessionPaidMessage() = sessionMaxAttendeesReached
internal fun Translation.sessionPermissionErrorMessage() = sessionJoinPermissionError

internal fun SessionDetailViewModel.isSessionAvailable() = isSessionAvailable

/** Fills the confirmation sheet: texts, colours and its three actions. */
internal fun app.ui.dialog.ConfirmationBottomSheet.setContent(
    title: String,
    description: String,
    confirmText: String,
    cancelText: String,
    backgroundColor: Int,
    textColor: Int,
    buttonColor: Int,
    buttonTextColor: Int,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    onDismiss: () -> Unit
) = showConfirmation(
    title, description, confirmText, cancelText, backgroundColor, textColor, buttonColor, buttonTextColor,
    onConfirm, onCancel, onDismiss
)

/** The session's speakers list; a tap opens the speaker's profile by its id. */
internal fun ContributorAdapter(
    sessionName: String?,
    backgroundColor: Int,
    imageHeight: Int,
    accentColor: Int,
    imageWidth: Int,
    secondaryColor: Int,
    onContributorClicked: (Long?) -> Any?,
    contributors: List<at.intros.api.models.User>?
) = app.taltetix.ContributorAdapter(
    sessionName, backgroundColor, imageHeight, accentColor, imageWidth, secondaryColor,
    { id: Long? -> onContributorClicked(id); Unit }, contributors.orEmpty()
)

/** The event's location map: the first floor plan among its extensions. */
internal val ContainerEntity.locationMapUrl: String?
    get() = extensions?.firstNotNullOfOrNull { it.floorplanUrl }

/**
 * Whether sessions may show their times in the device's zone as well. The event settings carry no
 * such switch, so every event allows it; the session must still name its own zone.
 */
internal val ContainerEntity.showLocalTimezone: Boolean get() = true
