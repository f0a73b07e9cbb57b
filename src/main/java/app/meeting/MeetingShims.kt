package app.meeting

import android.content.Context
import android.widget.ImageView
import androidx.lifecycle.asFlow
import app.container.model.ContainerEntity
import app.container.model.ContainerTheme
import app.meeting.viewholder.AttendeeAdapter
import app.ui.binding.ExpandedCardBinding
import app.ui.binding.FeedbackButtonsBinding
import app.ui.images.ImageLoader
import app.ui.images.ImageSize
import app.ui.util.showToast
import at.intros.api.models.meeting.Meeting
import kotlinx.coroutines.flow.first
import translations.Translation

/*
 * The names the meeting screens read, joined to the members that hold them: the server's
 * translation keys, the theme's colour columns, the rating card's views.
 */

/** The meeting detail screen's base is the Hilt-style base written for it. */
typealias MeetingBaseFragment = HiltMeetingDetailBaseFragment

internal val ContainerEntity.theme get() = containerConfig

internal val ContainerTheme.headerBgColor get() = navigationColor
internal val ContainerTheme.headerTextColor get() = navigationTextColor
internal val ContainerTheme.contentBgColor get() = containerBackgroundColor
internal val ContainerTheme.contentTextColor get() = containerTextColor
internal val ContainerTheme.secondaryBgColor get() = cardContainerColor
internal val ContainerTheme.primaryBgColor get() = themeColor
internal val ContainerTheme.primaryTextColor get() = cardTextColor
internal val ContainerTheme.secondaryTextColor get() = cardTextColorLow
internal val ContainerTheme.videoProvider get() = virtualMeetingRoomProvider
internal val ContainerTheme.backgroundColor get() = containerBackgroundColor
internal val ContainerTheme.textColor get() = containerTextColor
internal val ContainerTheme.primaryColor get() = themeColor
internal val ContainerTheme.dividerColor get() = cardTextColorLow
internal val ContainerTheme.buttonTextColor get() = themeTextColor
internal val ContainerTheme.iconColor get() = cardTextColor
internal val ContainerTheme.iconBackgroundColor get() = cardColorLow

internal val Translation.attendeeLabel get() = accepted
internal val Translation.declinedLabel get() = meetingsDeclined
internal val Translation.pendingLabel get() = awaitingResponseText
internal val Translation.acceptMeetingLabel get() = meetingsAcceptButton
internal val Translation.declineMeetingLabel get() = meetingsDeclineButton
internal val Translation.rescheduleMeetingLabel get() = meetingsRescheduleButton
internal val Translation.attendeesTitle get() = meetingParticipantsTitle
internal val Translation.hostTitle get() = workshopsOrganizerLabel
internal val Translation.virtualMeetingNotAvailableTitle get() = meetingsVirtualRoomButtonInactive
internal val Translation.joinVirtualMeetingLabel get() = meetingsVirtualRoomButton
internal val Translation.virtualMeetingNotAvailableDescription get() = meetingsVirtualRoomClosedDescription.orEmpty()
internal val Translation.seenLabel get() = meetingSentStatusSeen
internal val Translation.sentLabel get() = meetingSentStatusSent
internal val Translation.vonageUnavailableTitle get() = watchLiveStreamVonageTitle
internal val Translation.vonageUnavailableDescription get() = watchLiveStreamVonageSubtext
internal val Translation.actionUnavailableMessage get() = meetingActionUnavailableError
internal val Translation.endedLabel get() = meetingsExpired
internal val Translation.requestLabel get() = meetingsPending
internal val Translation.acceptedLabel get() = meetingsScheduled

// The rating card on the meeting detail is the expanded card; these are its views by role.
internal val ExpandedCardBinding.ratingTitle get() = titleText
internal val ExpandedCardBinding.ratingDescription get() = subtitleText
internal val ExpandedCardBinding.ratingScale get() = headerInclude
internal val ExpandedCardBinding.extendedFeedbackTitle get() = statusText
internal val ExpandedCardBinding.extendedFeedbackDescription get() = timeText
internal val ExpandedCardBinding.otherPartyTitle get() = countText
internal val ExpandedCardBinding.otherPartyDescription get() = dateText
internal val ExpandedCardBinding.ratingIcon get() = iconImage
internal val FeedbackButtonsBinding.highLabel get() = goodButton
internal val FeedbackButtonsBinding.middleLabel get() = didntHappenButton
internal val FeedbackButtonsBinding.lowLabel get() = badButton

internal fun Meeting.isLocked() = isLocked
internal fun Meeting.isInPast() = isInPast
internal fun Meeting.isDeclined() = isDeclined
internal fun Meeting.isPending() = isPending
internal fun Meeting.isAccepted() = isAccepted

internal fun AttendeeAdapter.setColors(backgroundColor: Int, secondaryColor: Int, textColor: Int, accentColor: Int) =
    setStyle(backgroundColor, secondaryColor, textColor, accentColor)

/** A picture with its placeholder tint and background colour. */
internal fun ImageLoader.loadUrl(imageView: ImageView, url: String?, size: ImageSize, color: Int, backgroundColor: Int) =
    loadUrl(imageView, url, size, colorInt = color, backgroundColorInt = backgroundColor)

/** The toast's length and style flags are not used; the text is shown as a toast. */
internal fun Context.showToast(text: String, duration: Int, important: Boolean) = showToast(text)

/** The form's error takes this state's place when a meeting limit is reached. */
typealias MeetingAvailability = MeetingDatesState

// CreateMeetingFragment reads the view model through getters. Loading drives the progress view and
// the success signal (progress) closes the form; the failure texts are the error LiveData.
internal fun MeetingViewModel.getTranslationsLiveData() = loadedTranslationsLiveData
internal fun MeetingViewModel.getContainerLiveData() = containerLiveData
internal fun MeetingViewModel.getUserLiveData() = userLiveData
internal fun MeetingViewModel.getProgressLiveData() = loadingLiveData
internal fun MeetingViewModel.getLoadingLiveData() = progressLiveData
internal fun MeetingViewModel.getMeetingDatesLiveData() = meetingDatesLiveData
internal fun MeetingViewModel.getSelectedTimeslotLiveData() = meetingTimeLiveData
internal fun MeetingViewModel.getMeetingTimeLiveData() = meetingLocationLiveData
internal fun MeetingViewModel.getMeetingLocationLiveData() = errorTextLiveData
internal fun MeetingViewModel.getAvailableDates() = getMeetingDates()

internal val Translation.meetingLocationPlaceholder get() = meetingsNewMeetingLocationPlaceholder
internal val Translation.meetingDateDialogTitle get() = meetingsNewMeetingDatePickerTitle
internal val Translation.meetingLocationDialogTitle get() = meetingsNewMeetingLocationPickerTitle
internal val Translation.meetingTimeDialogTitle get() = meetingsNewMeetingTimePickerTitle
internal val Translation.meetingSelectionMissing get() = meetingErrorFillOutAllFields
internal val Translation.rescheduleMeetingTitle get() = meetingsRescheduleMeetingTitle
internal val Translation.meetingDateLabel get() = meetingsNewMeetingDateHeader
internal val Translation.meetingDatePlaceholder get() = meetingsNewMeetingDatePlaceholder
internal val Translation.meetingTimeLabel get() = meetingsNewMeetingTimeHeader
internal val Translation.meetingTimePlaceholder get() = meetingsNewMeetingTimePlaceholder
internal val Translation.meetingLocationLabel get() = meetingsNewMeetingLocationHeader
internal val Translation.meetingMessageLabel get() = meetingsNewMeetingCommentHeader
internal val Translation.meetingMessageHint get() = meetingsNewMeetingCommentPlaceholder

// The meeting form's texts for failures and limits.
internal fun Translation.getTitle() = teamsCreateMeetingError
internal fun Translation.getSubtitle() = errorConnectionAlertText
internal fun Translation.getTimeText() = pendingMeetingLimitReached
internal fun Translation.getDescription() = errorDefault
internal fun Translation.getOrganizerLimitText() = meetingOrganizerLimitAppliedMessage
internal fun Translation.getLimitText() = pendingMeetingLimitAppliedMessage
// The limit line under the form follows the count of requests left: "2 requests left".
internal fun Translation.getNonOrganizerLimitMessage() = meetingOrganizerLimitRequestsLeft
internal fun Translation.getOrganizerLimitMessage() = meetingOrganizerLimitRequestsLeft
internal fun Translation.getOrganizerPendingText() = meetingOrganizerLimitReached
internal fun Translation.getPendingText() = pendingMeetingLimitReached
internal fun Translation.getDefaultText() = pendingMeetingInfo

internal fun at.intros.api.models.Timeslot.getTimeStart() = timeStart
internal val com.zenredor.App.titleTypeface get() = boldTypeface
internal val com.zenredor.App.textTypeface get() = regularTypeface
internal val at.intros.api.models.meeting.MeetingLimitInfo.meetingsLimit get() = getMeetingsLimit()
internal val at.intros.api.models.meeting.MeetingLimitInfo.meetingsLeft get() = getMeetingsLeft()
internal fun IntRange.isNotEmpty() = !isEmpty()
internal fun at.intros.api.models.User.getRecordId() = id
internal fun ContainerEntity.getDisplayName() = displayName
internal fun ContainerEntity.getAllowVirtualMeetingRoom() = allowVirtualMeetingRoom
internal fun app.container2.ContainerRepository.getContainerLiveData() = container
internal fun app.model.ConnectionInfo.getRecordId() = id

// The meeting screens' analytics names, joined to the tracker's meeting events.
/** A meeting added from the list (extended: the attendee list was full). */
internal suspend fun app.analytics.CdpTrackingActionUseCase.trackAttendeeFullAdded(extended: Boolean) =
    trackMeetingCreated(if (extended) "my_meetings_full" else "my_meetings")
internal suspend fun app.analytics.CdpTrackingActionUseCase.trackAttendeeAdded() = trackMeetingCreated("my_meetings")
internal suspend fun app.analytics.CdpTrackingActionUseCase.trackMeetingAccepted(meetingId: String) = trackMeetingYes(meetingId)
internal suspend fun app.analytics.CdpTrackingActionUseCase.trackMeetingDeclined(meetingId: String) = trackMeetingNo(meetingId)
/** A meeting request sent (the event name is the screen it came from). */
internal suspend fun app.analytics.CdpTrackingActionUseCase.trackTranslationEvent(event: String) = trackMeetingCreated(event)
/** A meeting moved to another time. */
internal suspend fun app.analytics.CdpTrackingActionUseCase.trackOtherEvent(event: String) = trackMeetingUpdate(event)

// The meeting list's names for its use case, the rating service and the schedule item.
/** How many meetings the list shows after filtering. */
internal val app.meetings.MeetingListUseCase.meetingCount get() = getVisibleCount()

/**
 * Loads my meetings; the two texts are the names of the filter categories (meeting status, day)
 * the list's filter offers.
 */
internal suspend fun app.meetings.MeetingListUseCase.loadMeetings(
    successFunction: (List<at.intros.api.models.ScheduleItem>, at.intros.api.models.meeting.MeetingLimitInfo) -> Unit,
    failFunction: () -> Unit,
    nonUniqueFailText: String?,
    tooManyTryAgainSoonText: String?,
) = loadMeetings(success = successFunction, empty = failFunction, filter = nonUniqueFailText, sortMode = tooManyTryAgainSoonText)

/** The meeting status filter category's name. */
internal val translations.Translation.nonUniqueFailText get() = meetingStatus
/** The day filter category's name. */
internal val translations.Translation.tooManyTryAgainSoonText get() = scheduleFilterScreenDate
/** The texts, waiting for the first ones when none are loaded yet (a load before them leaves the categories unnamed). */
internal suspend fun androidx.lifecycle.LiveData<Translation>.loaded(): Translation? =
    value ?: asFlow().first()

/** The other person of a meeting (the recipient when I asked, else the requestor). */
internal val at.intros.api.models.ScheduleItem.otherPartyId get() = getOtherPartyId()

/** A good rating ("yes, it happened") of a recommended meeting. */
internal suspend fun app.rating.RatingService.submitFeedback(thingId: String?, isCompanyMeeting: Boolean, onSuccess: () -> Unit) =
    submitRating(thingId, isCompanyMeeting, onSuccess)

/** Clears the list's filter (its decompiled name). */
internal fun app.meetings.MeetingListUseCase.resetMeetings() = resetFilters()
/** Shown when an action on a meeting is not possible now. */
internal val translations.Translation.meetingActionUnavailableText get() = meetingActionUnavailableError
/** Shown when adding one more would pass the limit. */
internal val translations.Translation.meetingAddedLimitReachedText get() = sessionMaxAttendeesReached

// The personal message screen's names for the typefaces and the back stack.
internal fun com.zenredor.App.Companion.getTypefaces(): com.zenredor.App = com.zenredor.App.instance
@JvmName("titleTypefaceOf")
internal fun com.zenredor.App.getTitleTypeface() = boldTypeface
@JvmName("bodyTypefaceOf")
internal fun com.zenredor.App.getBodyTypeface() = regularTypeface
