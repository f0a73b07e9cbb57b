/*
 * Builds the rows of a RecyclerView schedule list in two kinds: a fixed section header and a
 * meeting or agenda item. The header holder sets its title, colours and typeface once, when it is
 * constructed. The item holder sets typefaces and the row click in its constructor. bind then runs
 * a fixed chain of local helpers for each item: icon, tags, subtitle, status badge, labels, action
 * buttons, listeners, location, colours, and finally times and visibility. Later helpers overwrite
 * what earlier ones set, so the order of the calls in bind decides the final text, colour and
 * visibility of several views.
 */
package app.meeting.viewholder

import app.ui.binding.FlowDetailBinding
import app.ui.binding.HeaderBinding2
import app.dateformat.ScheduleDateFormatter
import app.res.DrawableIds
import app.res.ResourceIds
import app.ui.images.StyledTypefaceSpan
import translations.Translation
import app.ui.util.TypefaceApplier
import app.ui.util.ViewStyler
import app.ui.util.applyBadgeColor
import app.ui.util.parseColorOrDefault
import app.ui.util.setContrastTextColor
import app.ui.util.setTextColorWithAlpha
import app.ui.util.tintBackgroundDrawable
import app.ui.util.tintStartDrawables
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import at.intros.api.models.Attendee
import at.intros.api.models.ScheduleItem
import at.intros.api.models.meeting.MeetingLimitInfo
import at.intros.api.models.meeting.MeetingStatus
import com.zenredor.App

/**
 * Sealed so an adapter can tell the two row kinds apart with an exhaustive when; both pass
 * binding.root to RecyclerView.ViewHolder as itemView.
 */
sealed class MeetingViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object

    /**
     * Has no bind method, so a header's title and colours come only from the constructor; showing
     * a different title needs a new holder instance.
     */
    data class MeetingHeaderViewHolder(
            private val binding: HeaderBinding2,
            private val backgroundColor: Int,
            private val textColor: Int,
            private val headerTitle: String
    ) : MeetingViewHolder(binding.root) {
        init {
            binding.titleText.setBackgroundColor(backgroundColor)
            binding.titleText.text = headerTitle
            binding.titleText.setTextColor(textColor)
            // Uses the app-wide primary typeface, the same one the item rows use for their title
            // text and buttons.
            TypefaceApplier.applyTypeface(App.instance().primaryTypeface(), binding.titleText)
        }
    }

    /**
     * The colour values and callbacks are fixed for the life of the holder, and bind is called
     * once for each item shown. Every click callback receives the ScheduleItem captured at bind
     * time. The rating callbacks also receive a lambda that hides the rating footer of this row.
     */
    data class MeetingItemViewHolder(
            val binding: FlowDetailBinding,
            private val mainBackgroundColor: Int,
            private val mainTextIconColor: Int,
            private val backgroundColor: Int,
            private val textIconColor: Int,
            private val translation: Translation?,
            private val timeDateUseCase: ScheduleDateFormatter,
            private val onMeetingClicked: (ScheduleItem) -> Unit,
            private val isSeen: (ScheduleItem) -> Boolean,
            private val isCurrentUser: (String) -> Boolean,
            private val isContainerEventInPerson: Boolean,
            private val isContainerEventHybrid: Boolean,
            private val isContainerEventVirtual: Boolean,
            private val canUserMeet: Boolean,
            private val onAcceptMeetingClicked: (ScheduleItem) -> Unit,
            private val onDeclineMeetingClicked: (ScheduleItem) -> Unit,
            private val onRescheduleMeetingClicked: (ScheduleItem) -> Unit,
            private val onRecommendedAddClicked: (ScheduleItem) -> Unit,
            private val onRecommendedSkipClicked: (ScheduleItem) -> Unit,
            private val onRatingGoodClicked: (ScheduleItem, () -> Unit) -> Unit,
            private val onRatingBadClicked: (ScheduleItem, () -> Unit) -> Unit,
            private val onRatingNoMeetingClicked: (ScheduleItem, () -> Unit) -> Unit,
            private val isSameDayAsPreviousItem: (ScheduleItem, Int) -> Boolean,
            private val hasFeedback: (ScheduleItem) -> Boolean,
    ) : MeetingViewHolder(binding.root) {
        init {
            // The row click reads the item from a view tag, not from a field. If the tag is absent
            // or not a ScheduleItem, the safe cast gives null and the click does nothing.
            itemView.setOnClickListener { v ->
                (v.getTag(ResourceIds.SCHEDULE_ITEM) as? ScheduleItem)?.let {
                    onMeetingClicked(it)
                    // Runs after onMeetingClicked and passes bindingAdapterPosition unchanged,
                    // which RecyclerView reports as NO_POSITION while the holder is detached from
                    // its adapter.
                    OpenedMeetings.openedItem(bindingAdapterPosition)
                }
            }

            // Apply typefaces
            val futura = App.instance().primaryTypeface()
            // Typefaces are applied once here, not in bind, because they do not depend on the
            // item; the recycled views keep them.
            val notosans = App.instance().secondaryTypeface()

            TypefaceApplier.applyTypeface(
                    futura,
                    binding.text6,
                    binding.headerInfo.meetingAcceptButton,
                    binding.headerInfo.meetingRescheduleButton,
                    binding.headerInfo.meetingDeclineButton,
                    binding.mandatoryAttendance,
                    binding.recommendedBadge,
                    binding.statsInfo.recommendedAddButton,
                    binding.statsInfo.recommendedSkipButton,
                    binding.liveBadge
            )

            TypefaceApplier.applyTypeface(
                    notosans,
                    binding.text8,
                    binding.meetingLocation,
                    binding.text9,
                    binding.text5,
            )
        }

        // Item bind

        fun bind(
                item: ScheduleItem,
                meetingLimitInfo: MeetingLimitInfo?,
                position: Int,
                showTimezone: Boolean,
        ) = with(binding) {

            // Meeting icon bind

            fun bindMeetingIcon(isItemMeeting: Boolean, seen: Boolean): ImageView =
                    iconImage.apply {
                        // GONE hides the icon for items that are not meetings and removes the
                        // space it takes. The seen or unseen image is set even when the icon is
                        // hidden.
                        visibility = if (isItemMeeting) View.VISIBLE else View.GONE
                        setImageResource(if (seen) DrawableIds.MEETING_SEEN else DrawableIds.MEETING_UNSEEN)
                        // Tints with the secondary textIconColor, so the icon matches the row's
                        // text colour rather than the item colour.
                        ViewStyler.setImageViewsDrawableTint(textIconColor, this)
                    }

            bindMeetingIcon(item.isMeeting, isSeen(item))

            // Badges visibility (In person & Virtual) bind

            fun setHybridTagsVisibility(virtual: Boolean, inPerson: Boolean) = with(binding) {
                hybridTagVirtual.visibility = if (virtual) View.VISIBLE else View.GONE
                hybridTagInPerson.visibility = if (inPerson) View.VISIBLE else View.GONE
            }

            // && binds tighter than ||, so virtual means (virtual event or (hybrid event and
            // locationType "virtual")) and item is a meeting. Example: a hybrid event and a
            // meeting whose locationType is "virtual" shows the virtual tag, and shows the
            // in-person tag only if isInPersonMeeting() is true. Items that are not meetings hide
            // both tags.
            setHybridTagsVisibility(
                    virtual =
                            (isContainerEventVirtual ||
                                    isContainerEventHybrid && item.locationType == "virtual") &&
                                    item.isMeeting,
                    inPerson =
                            (isContainerEventInPerson || isContainerEventHybrid && item.isInPersonMeeting()) &&
                                    item.isMeeting
            )

            // Meeting subtitle bind

            fun bindSubtitle(item: ScheduleItem): Any =
                    when {
                        // Workshop is checked first, so an item flagged both workshop and session
                        // gets the workshop title with the company name.
                        item.isWorkshop -> bindWorkshopTitle(item.title, item.attendees)
                        item.isSession || item.isTeamMeeting -> {
                            binding.text6.text = item.title
                        }
                        else -> bindAttendeeNames(item.attendees)
                    }

            bindSubtitle(item = item)

            // Status bind

            // Status badge and action buttons visibility bind

            fun setStatusVisibility(isItemMeeting: Boolean, isFlowContainer: Boolean) =
                    with(binding) {
                        // The status badge shows only for meetings, while the
                        // Accept/Decline/Reschedule header follows showsActionButtons(); the two
                        // flags are independent.
                        text10.visibility = if (isItemMeeting) View.VISIBLE else View.GONE
                        headerInfo.root.visibility = if (isFlowContainer) View.VISIBLE else View.GONE
                    }

            setStatusVisibility(item.isMeeting, item.showsActionButtons())

            // Status badge bind (Past, Accepted, Cancelled, To Be Scheduled, Pending)

            fun bindStatusTag(label: String?, bgColor: String, textColor: String): TextView =
                    binding.text10.apply {
                        text = label
                        ViewStyler.setViewsTint(
                                bgColor.parseColorOrDefault(),
                                this
                        )
                        this.setTextColor(
                                textColor.parseColorOrDefault()
                        ) // text color
                    }

            // A past item never reaches the to-be-scheduled branch: for ended items accepted wins,
            // then cancelled, and everything else gets the past-unconfirmed label. Upcoming items
            // check accepted, cancelled, then waiting.
            fun bindStatusBadge(
                    isPast: Boolean,
                    isAccepted: Boolean,
                    isCancelled: Boolean,
                    isToBeScheduled: Boolean,
                    isRequester: Boolean
            ) =
                    when {
                        isPast -> {
                            when {
                                isAccepted -> bindStatusTag(
                                        translation?.pastAcceptedStatus(),
                                        "#007E33",
                                        "#FFFFFF"
                                )

                                isCancelled -> bindStatusTag(
                                        translation?.pastCancelledStatus(),
                                        "#CC0000",
                                        "#FFFFFF"
                                )

                                else -> bindStatusTag(
                                        translation?.pastUnconfirmedStatus(),
                                        "#CC0000",
                                        "#FFFFFF"
                                )
                            }
                        }

                        else -> {
                            when {
                                isAccepted -> bindStatusTag(
                                        translation?.acceptedStatus(),
                                        "#007E33",
                                        "#FFFFFF"
                                )

                                isCancelled -> bindStatusTag(
                                        translation?.cancelledStatus(),
                                        "#CC0000",
                                        "#FFFFFF"
                                )

                                // Example: an upcoming item that is neither accepted nor
                                // cancelled, is waiting for acceptance and was requested by this
                                // user shows awaitingStatus(); the same item seen by the other
                                // side shows pendingStatus(), with the same colours as the
                                // fallback branch.
                                isToBeScheduled -> bindStatusTag(
                                        if (isRequester) translation?.awaitingStatus()
                                        else translation?.pendingStatus(),
                                        "#FFBB33",
                                        "#3F3F3F"
                                )

                                else -> bindStatusTag(
                                        translation?.pendingStatus(),
                                        "#FFBB33",
                                        "#3F3F3F"
                                )
                            }
                        }
                    }

            // Ended status comes from hasEnded(), while the time section further down uses
            // isInPast; the two checks are separate.
            bindStatusBadge(
                    item.hasEnded(),
                    item.isAccepted(),
                    item.isCancelled(),
                    item.isWaitingForAcceptance(),
                    item.isRequestor
            )

            // Translations bind

            fun bindTranslations(translation: Translation?) = with(binding) {
                // A null translation sets null text, which a TextView shows as empty. The decline
                // label set here can be replaced just below by setActionButtonsState.
                headerInfo.meetingAcceptButton.text = translation?.acceptMeetingLabel()
                headerInfo.meetingDeclineButton.text = translation?.declineMeetingLabel()
                headerInfo.meetingRescheduleButton.text = translation?.rescheduleMeetingLabel()
                text12.text = translation?.waveSessionLabel()
                hybridTagInPerson.text = translation?.inPersonLabel()
                hybridTagVirtual.text = translation?.virtualLabel()
            }

            bindTranslations(translation)

            // Mandatory badge bind

            fun bindMandatoryBadge(isMandatory: Boolean, isAttending: Boolean) =
                    with(binding) {
                        // The label is set even when the badge is hidden, choosing the attending
                        // or not-attending wording from isAttending.
                        mandatoryAttendance.visibility = if (isMandatory) View.VISIBLE else View.GONE
                        mandatoryAttendance.text =
                                if (isAttending) translation?.mandatoryAttendingLabel()
                                else translation?.mandatoryNotAttendingLabel()
                    }

            bindMandatoryBadge(
                    item.isMandatory,
                    item.isAttending
            )

            // Action buttons visibility (Accept, Decline & Reschedule) bind

            fun setActionButtonsState(
                    acceptVisible: Boolean,
                    cancelVisible: Boolean,
                    isCancelAttendeeThisEventTime: Boolean,
                    rescheduleVisible: Boolean,
            ) = with(binding.headerInfo) {

                meetingAcceptButton.visibility = if (acceptVisible) View.VISIBLE else View.GONE

                meetingRescheduleButton.visibility = if (rescheduleVisible) View.VISIBLE else View.GONE

                // Decline stays visible for an attendee who may cancel even when declining is not
                // allowed; in that case the button shows the cancel label instead of the decline
                // label set earlier.
                meetingDeclineButton.visibility =
                        if (cancelVisible || isCancelAttendeeThisEventTime) View.VISIBLE else View.GONE
                meetingDeclineButton.text =
                        if (isCancelAttendeeThisEventTime) translation?.cancelMeetingLabel()
                        else translation?.declineMeetingLabel()
            }

            // Reschedule needs canRescheduleMeeting and either limit info with no organizer
            // meeting limit set, or the user being the organizer. Example: limit info null and not
            // organizer hides the button even when rescheduling is allowed; organizer shows it.
            setActionButtonsState(
                    item.canAcceptMeeting,
                    item.canDeclineMeeting,
                    item.canCancelMeeting,
                    item.canRescheduleMeeting &&
                            (meetingLimitInfo != null && !meetingLimitInfo.isOrganizerMeetingLimitSet ||
                                    item.isOrganizer)
            )

            // Recommended labels bind

            fun bindRecommendedLabels(): FlowDetailBinding = with(binding) {
                // Resets the badge to hidden on every bind; its real visibility is decided later
                // in bindTimesAndVisibility.
                recommendedBadge.visibility = View.GONE
                recommendedBadge.text = translation?.recommendedLabel()

                statsInfo.recommendedAddButton.text = translation?.addRecommendedLabel()
                statsInfo.recommendedSkipButton.text = translation?.skipRecommendedLabel()

                binding
            }

            bindRecommendedLabels()

            // Action listeners bind

            fun bindActionListeners(item: ScheduleItem): FlowDetailBinding =
                    with(binding) {
                        // Listeners are reassigned on every bind so that a recycled row fires its
                        // callbacks with the item it shows now, not an earlier one.
                        headerInfo.meetingAcceptButton.setOnClickListener { onAcceptMeetingClicked(item) }
                        headerInfo.meetingDeclineButton.setOnClickListener { onDeclineMeetingClicked(item) }
                        headerInfo.meetingRescheduleButton.setOnClickListener { onRescheduleMeetingClicked(item) }

                        fun hideRecommendedViews(){
                            statsInfo.root.visibility = View.GONE
                            recommendedBadge.visibility = View.GONE
                        }
                        // After the callback, the badge and add/skip bar are hidden only in this
                        // row's views; the next bind recomputes them from the item's fields.
                        statsInfo.recommendedAddButton.setOnClickListener {
                            onRecommendedAddClicked(item)
                            hideRecommendedViews()
                        }

                        statsInfo.recommendedSkipButton.setOnClickListener {
                            onRecommendedSkipClicked(item)
                            hideRecommendedViews()
                        }

                        fun hideRatingBar() {
                            footerInfo.root.visibility = View.GONE
                        }
                        // The holder does not hide the footer itself; it hides it only if the
                        // caller invokes the passed lambda, for example after the rating is
                        // stored.
                        footerInfo.ratingGoodButton.setOnClickListener {
                            onRatingGoodClicked(item) { hideRatingBar() }
                        }

                        footerInfo.ratingBadButton.setOnClickListener {
                            onRatingBadClicked(item) { hideRatingBar() }
                        }

                        footerInfo.ratingNoMeetingButton.setOnClickListener {
                            onRatingNoMeetingClicked(item) { hideRatingBar() }
                        }

                        binding
                    }

            bindActionListeners(item)

            // Location and track bind

            fun bindLocationAndTrack(item: ScheduleItem): FlowDetailBinding {
                // Null or blank track names give empty text rather than a lone bullet. Example:
                // track "Design" shows "• Design".
                val trackText =
                        if (item.trackName.isNullOrBlank()) ""
                        else "• ${item.trackName}"

                binding.meetingLocation.text = item.location

                // The location's start drawables take the item's colour while the location text
                // takes textIconColor further down.
                binding.meetingLocation.tintStartDrawables(
                        item.color.parseColorOrDefault()
                )

                binding.text9.text = trackText

                return binding
            }

            bindLocationAndTrack(item)

            // Styles bind

            fun bindMeetingStyles(item: ScheduleItem) = with(binding) {
                // Held in an array so it can be passed as varargs with the spread operator below.
                val views = arrayOf(text9)

                // Root view tint

                root.tintBackgroundDrawable(
                        backgroundColor
                )

                // Text style

                ViewStyler.setTextViewsColor(
                        textIconColor,
                        text6,
                        recommendedBadge,
                        hybridTagInPerson,
                        hybridTagVirtual,
                        text12,
                        text8,
                        meetingLocation,
                        text5,
                        headerInfo.meetingDeclineButton,
                        headerInfo.meetingAcceptButton,
                        headerInfo.meetingRescheduleButton,
                        statsInfo.recommendedSkipButton,
                        statsInfo.recommendedAddButton,
                )

                // The live badge is coloured with textIconColor, not the item colour.
                liveBadge.applyBadgeColor(
                        textIconColor
                )

                // Item color on track text, divider and badges

                item.color.parseColorOrDefault().let { col ->
                    ViewStyler.setTextViewsColor(col, *views)
                    // The divider and both badges are tinted with the item colour, so their text
                    // colour has to be recomputed just below.
                    ViewStyler.setViewsTint(col, divider, recommendedBadge, mandatoryAttendance)
                }

                // Adjust text color based on tint luminance

                recommendedBadge.setContrastTextColor(
                        item.color.parseColorOrDefault()
                )
                // These calls come after the general text colour pass, so they overwrite the
                // textIconColor given to the recommended badge above.
                mandatoryAttendance.setContrastTextColor(
                        item.color.parseColorOrDefault()
                )

                // Overwrites the textIconColor set above for the hybrid tags, using the row
                // background colour at half opacity.
                hybridTagInPerson.setTextColorWithAlpha(
                        backgroundColor,
                        alpha = 0.5f
                )
                hybridTagVirtual.setTextColorWithAlpha(
                        backgroundColor,
                        alpha = 0.5f
                )
            }

            bindMeetingStyles(item)

            // Times and visibility bind

            fun bindTimesAndVisibility(
                    item: ScheduleItem,
                    position: Int,
                    showTimezone: Boolean
            ) = with(binding) {
                // A negative start or end second counts as no usable time, and none of the steps
                // below run for that item.
                if (item.dateStartSec < 0 || item.dateEndSec < 0) return@with

                text8.text =
                        timeDateUseCase.formatScheduleRange(item, showTimezone)
                text5.text =
                        timeDateUseCase.formatScheduleStart(item, showTimezone)

                // INVISIBLE keeps the date's space in the layout, while showing no repeated date
                // under an item on the same day as the one before it.
                text5.visibility =
                        if (isSameDayAsPreviousItem(item, position)) View.INVISIBLE
                        else View.VISIBLE

                // Feedback state comes from the caller and is read once for the footer rule below.
                val displayedEventFeedbackInDate = hasFeedback(item)

                // Matched case-insensitively as a substring; a null type gives null == true, which
                // is false.
                val teamMeetingType = item.type?.contains("team_meeting", true) == true

                // Also a case-insensitive substring match, so any status text containing the
                // accepted value counts.
                val meetingAccepted =
                        item.status?.contains(MeetingStatus.MEETING_ACCEPTED.value, true) == true

                // With an end date, recommendation needs the item not to be in the past and the
                // footer and wave label are set. Without one, only the two recommendation views
                // are updated, ignoring isInPast.
                item.dateEnd?.let {
                    // Example: an accepted past meeting without feedback that is not a team
                    // meeting shows the rating footer; once hasFeedback returns true it is hidden
                    // on the next bind.
                    footerInfo.root.visibility =
                            if (
                                    item.isInPast &&
                                    !displayedEventFeedbackInDate &&
                                    !teamMeetingType && meetingAccepted
                            )
                                View.VISIBLE
                            else
                                View.GONE

                    recommendedBadge.visibility =
                            if (!item.isInPast && !item.isAttending && item.isRecommended)
                                View.VISIBLE
                            else
                                View.GONE

                    statsInfo.root.visibility =
                            if (!item.isInPast && !item.isAttending && item.isRecommended)
                                View.VISIBLE
                            else
                                View.GONE

                    // The wave label shows only for wave sessions that are not yet in the past.
                    text12.visibility =
                            if (item.isWaveSession && !item.isInPast) View.VISIBLE
                            else View.GONE
                } ?: run {
                    // The chain is visible only when the user is not attending and isRecommended
                    // is true, otherwise GONE.
                    recommendedBadge.visibility =
                            item
                                    .takeIf { !item.isAttending }
                                    ?.isRecommended
                                    ?.takeIf { it }
                                    ?.let { View.VISIBLE }
                                    ?: View.GONE

                    statsInfo.root.visibility =
                            item
                                    .takeIf { !item.isAttending }
                                    ?.isRecommended
                                    ?.takeIf { it }
                                    ?.let { View.VISIBLE }
                                    ?: View.GONE
                }
            }

            bindTimesAndVisibility(
                    item = item,
                    position = position,
                    showTimezone = showTimezone
            )

            // Returning binding makes with return the binding, so bind's result is this holder's
            // FlowDetailBinding.
            binding
        }

        // Helpers

        private fun bindAttendeeNames(list: List<Attendee>?) {
            // Starts with the translated prefix, or an empty string if there is none; the prefix
            // gets no colour span.
            binding.text6.text = SpannableStringBuilder(translation?.attendeesPrefix().orEmpty()).apply {
                list?.filter {
                    // A null thingId is checked as an empty string, so attendees without an id are
                    // passed to isCurrentUser and usually kept.
                    val thingId = it.thingId ?: ""
                    !isCurrentUser(thingId)
                }?.forEachIndexed { index, it ->
                    val textStartIndex = length

                    // Names are joined with " & ", from the third one on the "others" label is appended
                    if (index > 0) {
                        // The separator goes in after textStartIndex is recorded, so the spans
                        // below begin at the separator, not at the name.
                        append(" & ")
                    }

                    // From the third remaining attendee onward the others label is appended
                    // instead of the name. Example with three: "X & Y & " followed by the others
                    // label.
                    if (index >= 2) {
                        append(translation?.othersLabel())
                        // The span length comes from othersLabel() again, and is 0 when
                        // translation is null, giving an empty span.
                        setSpan(
                                ForegroundColorSpan(textIconColor),
                                textStartIndex,
                                textStartIndex + (translation?.othersLabel()?.length ?: 0),
                                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )

                    } else {
                        // A null name appends nothing, and the span length falls back to 0.
                        append(it.name)
                        setSpan(
                                ForegroundColorSpan(textIconColor),
                                textStartIndex,
                                textStartIndex + (it.name?.length ?: 0),
                                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                    }

                    // Colorize company name
                    val textStartIndex2 = length
                    // Blank company names add nothing. Example: company "Co" appends " (Co)", 5
                    // characters, which is 2 plus 3, the count the span end uses.
                    it.companyName
                            ?.takeIf { it.isNotBlank() }
                            ?.let {
                                append(" (")
                                append(it)
                                append(")")
                                // SPAN_EXCLUSIVE_INCLUSIVE makes a span also cover text inserted
                                // at its end.
                                setSpan(
                                        ForegroundColorSpan(textIconColor),
                                        textStartIndex2,
                                        textStartIndex2 + it.length + 3,
                                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                                )
                            }
                }
            }
        }

        // Shows the workshop title followed by the company of the last attendee who is not the
        // current user.
        private fun bindWorkshopTitle(title: String?, attendees: List<Attendee>?) =
                with(binding) {
                    text6.text = SpannableStringBuilder(title).apply {
                        // findLast takes the last match in list order, so with several other
                        // attendees the one nearest the end supplies the company.
                        val companyName = attendees?.findLast {
                            val thingId = it.thingId ?: ""
                            !isCurrentUser(thingId)
                        }?.companyName

                        // Without a company no spans are set, and the title keeps the primary
                        // typeface the view got in init.
                        if (companyName != null && companyName.isNotBlank()) {
                            val companyStart = length
                            append(" (").append(companyName).append(")")
                            // Despite its name, companyEnd is a length, the 2 characters of " ("
                            // and 1 of ")" plus the name. Example: title "Intro" and company "Co"
                            // give companyStart 5 and companyEnd 5, so the title span covers 0–5
                            // and the company spans cover 5–10.
                            val companyEnd = companyName.length + 3

                            // Title typeface
                            setSpan(
                                    StyledTypefaceSpan(
                                            "",
                                            App.instance().primaryTypeface()
                                    ),
                                    0,
                                    companyStart,
                                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                            )

                            // Company name typeface
                            setSpan(
                                    StyledTypefaceSpan(
                                            "", App.instance().secondaryTypeface()
                                    ),
                                    companyStart,
                                    companyStart + companyEnd,
                                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                            // Company name color
                            setSpan(
                                    ForegroundColorSpan(textIconColor),
                                    companyStart,
                                    companyStart + companyEnd,
                                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                            )
                        }
                    }
                }

    }

}
