package com.zenredor.ui.main.menu.schedule.meeting

import app.container.model.ContainerEntity
import app.container.model.ContainerTheme
import app.meeting.MeetingListViewModel
import app.meeting.ScheduleItemsData
import app.meeting.viewholder.ScheduleAdapter
import at.intros.api.models.ScheduleItem
import translations.Translation

/*
 * The names the meeting list screen reads, joined to the members that hold them: the view
 * model's getters, the item's checks, the theme's colour columns and the server's translation keys.
 */

internal val MeetingListViewModel.timeDateUseCase get() = getTimeDateUseCase()
internal val MeetingListViewModel.meetingsLiveData get() = getMeetings()
internal val MeetingListViewModel.titleLiveData get() = getTitle()
internal val MeetingListViewModel.subtitleLiveData get() = getSubtitle()

// A session row is rated directly: good, bad or didn't happen.
internal fun MeetingListViewModel.rateSessionGood(id: String?, isMeeting: Boolean) = id?.let { submitFeedback(it, isMeeting) }
internal fun MeetingListViewModel.rateSessionBad(id: String?, isMeeting: Boolean) = id?.let { submitRating(it, isMeeting) }
internal fun MeetingListViewModel.rateSessionNoMeeting(id: String?, isMeeting: Boolean) = id?.let { submitRatingDraft(it, isMeeting) }

internal val ScheduleItem.isTeamMeeting get() = isTeamMeeting()
internal val ScheduleItem.isMeeting get() = isMeeting()
internal val ScheduleItem.otherPartyId get() = getOtherPartyId()
internal val ScheduleItem.isHappeningNow get() = isHappeningNow()
internal val ScheduleItem.isInFuture get() = isInFuture()

internal fun ScheduleItemsData.getScheduleItems() = scheduleItems
internal fun ScheduleItemsData.getMeetingLimitInfo() = meetingLimitInfo

internal fun ContainerEntity.getContainerConfig() = containerConfig
internal fun ContainerEntity.getAllowVirtualMeetingRoom() = allowVirtualMeetingRoom
internal fun ContainerEntity.getEventFormat() = format

internal fun ContainerTheme.accentColor() = accentColor
internal fun ContainerTheme.backgroundColor() = containerBackgroundColor
internal fun ContainerTheme.primaryColor() = themeColor
internal fun ContainerTheme.secondaryColor() = secondaryColor
internal fun ContainerTheme.tertiaryColor() = cardButtonColor
internal fun ContainerTheme.surfaceColor() = cardColor
internal fun ContainerTheme.primaryTextColor() = cardTextColor
internal fun ContainerTheme.secondaryTextColor() = cardTextColorLow

internal fun Translation.searchHint() = scheduleMyScheduleSearchHint
internal fun Translation.filterLabel() = scheduleButtonFilters
internal fun Translation.clearFiltersLabel() = scheduleClearFilters
internal fun Translation.applyLabel() = scheduleFilterScreenShowResults
internal fun Translation.cancelLabel() = utilCancel
internal fun Translation.doneLabel() = utilConfirm
internal fun Translation.noResultsLabel() = searchResultEmptyTitle
internal fun Translation.searchLabel() = scheduleButtonSearch

/**
 * The meeting list screen's form of the settings: its colours and the event's format flags. The
 * adapter keeps them in its size/spacing/show* slots, which the rows read as these colours and
 * flags.
 */
internal fun ScheduleAdapter.updateSettings(
    backgroundColor: Int,
    surfaceColor: Int,
    primaryTextColor: Int,
    secondaryTextColor: Int,
    showFeedback: Boolean,
    showFeedbackFull: Boolean,
    showFeedbackHybrid: Boolean,
    showFeedbackCamera: Boolean,
    isCurrentUser: Boolean
) = updateSettings(
    backgroundColor, primaryTextColor, surfaceColor, secondaryTextColor,
    showFeedback, showFeedbackFull, showFeedbackHybrid, showFeedbackCamera, isCurrentUser
)


/** A signed-in user with a full profile (neither anonymous nor a guest). */
internal fun app.model.ConnectionInfo.isConnected() = isAnonymousUser != true && isGuestUser != true
