/*
 * Gives the schedule rows readable names for members held elsewhere: the item's checks, the
 * meeting-limit check, the view holder's binding, the row layouts' generic slots and the
 * translation keys. Nearly every extension forwards to one member and adds no logic. The one
 * exception is setTextColorWithAlpha, which passes white as the second colour. To point a role at
 * a different slot or key, change only its line here.
 */
package app.meeting.viewholder

import app.ui.util.setTextColorWithAlpha as uiTextColorWithAlpha
import app.ui.binding.FlowDetailBinding
import app.ui.binding.TextPairBinding
import app.ui.binding.ThreeIconsBinding
import at.intros.api.models.ScheduleItem
import at.intros.api.models.meeting.MeetingLimitInfo
import translations.Translation

/*
 * The names the schedule rows read, joined to the members that hold them: the item's checks, the
 * server's translation keys, the row's views by role.
 */

internal val ScheduleItem.isMeeting get() = isMeeting()
/**
 * The getter calls the item's own isWorkshop() check, so the property and the call always give the
 * same answer.
 */
internal val ScheduleItem.isWorkshop get() = isWorkshop()
internal val ScheduleItem.isSession get() = isSession()
internal val ScheduleItem.isTeamMeeting get() = isTeamMeeting()
internal val ScheduleItem.isRequestor get() = isRequestor()
internal val ScheduleItem.isMandatory get() = isMandatory()
internal val ScheduleItem.isAttending get() = isAttending()
internal val ScheduleItem.isInPast get() = isInPast()
internal val ScheduleItem.isRecommended get() = isRecommended()
internal val ScheduleItem.isWaveSession get() = isWaveSession()

/**
 * The meeting-limit info gets the same property-style name as the item checks above.
 */
internal val MeetingLimitInfo.isOrganizerMeetingLimitSet get() = isOrganizerMeetingLimitSet()

/**
 * Lets code outside the view holder reach the row's binding.
 */
internal fun MeetingViewHolder.MeetingItemViewHolder.getBinding() = binding

// The row's views by role (the layout's generic text slots).
internal val FlowDetailBinding.mandatoryAttendance get() = text1
/**
 * The recommended badge sits in the second generic text slot. Moving it in the layout means
 * changing this mapping, not the callers.
 */
internal val FlowDetailBinding.recommendedBadge get() = text2
internal val FlowDetailBinding.liveBadge get() = text3
internal val FlowDetailBinding.meetingLocation get() = text4
internal val FlowDetailBinding.hybridTagInPerson get() = text7
internal val FlowDetailBinding.hybridTagVirtual get() = text11
/**
 * On the recommended row, the first text of the pair is the add button and the second is the skip
 * button.
 */
internal val TextPairBinding.recommendedAddButton get() = firstText
internal val TextPairBinding.recommendedSkipButton get() = secondText
/**
 * The three rating icons map in order: good, bad, no meeting.
 */
internal val ThreeIconsBinding.ratingGoodButton get() = iconOne
internal val ThreeIconsBinding.ratingBadButton get() = iconTwo
internal val ThreeIconsBinding.ratingNoMeetingButton get() = iconThree

/**
 * These two labels are properties. The statuses and labels below are functions, so call sites
 * differ even though all of them only return a key.
 */
internal val Translation.happeningNowLabel get() = happeningNow
internal val Translation.upcomingLabel get() = scheduleComingUpNext
/**
 * Past statuses use separate keys from current ones. A past accepted meeting shows the generic
 * completed text.
 */
internal fun Translation.pastAcceptedStatus() = utilCompleted
/**
 * A past cancelled meeting and a current cancelled meeting (cancelledStatus) both show the
 * declined text.
 */
internal fun Translation.pastCancelledStatus() = meetingsDeclined
/**
 * A past meeting that was never confirmed shows the expired text.
 */
internal fun Translation.pastUnconfirmedStatus() = meetingsExpired
internal fun Translation.acceptedStatus() = meetingsScheduled
internal fun Translation.cancelledStatus() = meetingsDeclined
internal fun Translation.pendingStatus() = meetingsPending
internal fun Translation.awaitingStatus() = awaitingResponseText
internal fun Translation.acceptMeetingLabel() = meetingsAcceptButton
internal fun Translation.declineMeetingLabel() = meetingsDeclineButton
internal fun Translation.rescheduleMeetingLabel() = meetingsRescheduleButton
/**
 * The cancel action uses the generic cancel text, not a meeting-specific key.
 */
internal fun Translation.cancelMeetingLabel() = utilCancel
internal fun Translation.waveSessionLabel() = waveSessionWarningUnavailableOnMobile
internal fun Translation.inPersonLabel() = inPerson
internal fun Translation.virtualLabel() = virtual
internal fun Translation.mandatoryAttendingLabel() = mandatoryConfirmedLabel
/**
 * A mandatory item the user is not attending shows the mandatory popup's title as its label.
 */
internal fun Translation.mandatoryNotAttendingLabel() = mandatoryPopupTitle
internal fun Translation.recommendedLabel() = homeRecommendations
internal fun Translation.addRecommendedLabel() = utilAdd
internal fun Translation.skipRecommendedLabel() = skip
/**
 * The prefix and the "others" label are the two pieces of a title that lists several attendees.
 */
internal fun Translation.attendeesPrefix() = multiuserMeetingMeetingTitlePrefix
internal fun Translation.othersLabel() = multiuserMeetingMoreLabel

/** The text colour mixed from the colour at the given alpha. */
internal fun android.widget.TextView.setTextColorWithAlpha(color: Int, alpha: Float) =
    uiTextColorWithAlpha(color, android.graphics.Color.WHITE, alpha)

/** The header row's one text. */
internal val app.ui.binding.HeaderBinding2.titleText get() = itemHeaderTextTv
