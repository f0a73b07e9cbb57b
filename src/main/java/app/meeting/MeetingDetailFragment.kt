package app.meeting

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import translations.Translation
import app.container.model.ContainerTheme
import app.ui.util.showAndLogError
import app.meeting.viewholder.AttendeeAdapter
import app.rating.FeedbackState
import app.res.DrawableIds
import app.ui.binding.MeetingDetailBinding
import app.ui.images.ImageLoader
import app.ui.images.ImageSize
import app.ui.util.ViewStyler.setViewsBackgroundColor as applyBackgroundColor
import app.ui.util.ViewStyler.setViewsTint as applyBackgroundTint
import app.ui.util.ViewStyler.setButtonsTextColor as applyButtonTextColor
import app.ui.util.ViewStyler.setTextViewsColor as applyTextColor
import app.ui.util.applyTypeface
import app.ui.util.clearDrawables
import app.ui.util.parseColorOrDefault
import app.ui.util.setBorderColor
import app.ui.util.setEndDrawable
import app.ui.util.tintProgressBar as setProgressColor
import app.ui.util.setRoundedBackground
import app.ui.util.setStartDrawable
import app.ui.util.showToast
import app.ui.util.tintCompoundDrawables
import app.ui.util.ViewStyler.setImageViewsDrawableTint as tintImages
import app.ui.util.safeLet
import at.intros.api.models.Attendee
import at.intros.api.models.ScheduleItem
import at.intros.api.models.User
import at.intros.api.models.VirtualMeetingInfo
import at.intros.api.models.meeting.Meeting
import at.intros.api.models.meeting.MeetingSupplierData
import com.zenredor.App
import com.zenredor.ui.main.MainFragmentActivity
import feedback.MeetingFeedbackController

class MeetingDetailFragment : MeetingBaseFragment() {

    companion object

    /**
     * This is valid only between onCreateView and view destruction. Any access outside that window
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: MeetingDetailBinding
    private var meetingId: String? = null
    private var meetingUrl: String? = null
    private var thingId: String? = null
    private var scheduleItem: ScheduleItem? = null
    private var openRatingImmediately: Boolean = false
    private var ratingOpened: Boolean = false
    private var preselectedRating: Int = -1
    private var feedbackController: MeetingFeedbackController? = null

    private val viewModel: MeetingDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (savedInstanceState ?: arguments)?.let {
            readArguments(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MeetingDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The attendee adapter has to exist before the observers are registered. bindTheme and
        // bindParticipants reach it through an as? cast and silently skip setColors and
        // setAttendees when it is missing.
        setupViews()
        observeViewModel()
        setupClickListeners()
        // This comes after the observers are registered, so results from loading the meeting have
        // somewhere to go.
        viewModel.loadMeetingId(meetingId)
    }

    private fun readArguments(args: Bundle) {
        meetingId = args.getString("ARGS_MEETING_ID")
        meetingUrl = args.getString("ARGS_MEETING_URL")
        thingId = args.getString("ARGS_MEETING_THING_ID")
        scheduleItem = args.getParcelable("ARGS_SCHEDULE_ITEM")
        openRatingImmediately = args.getBoolean("ARGS_OPEN_RATING_IMMEDIATELY", false)
        // -1 is the value meaning no rating was preselected. It is handed unchanged to
        // showRatingDialog.
        preselectedRating = args.getInt("ARGS_PRESELECTED_MEETING_RATING", -1)
    }

    private fun setupViews() {
        applyTypefaces()
        setupAttendeeList()
    }

    private fun applyTypefaces() {
        val app = App.instance
        applyTypeface(
            app.boldTypeface,
            binding.attendeesTitle,
            binding.toolbarTitle,
            binding.statusText,
            binding.workshopName,
            binding.hostTitle,
            binding.joinVirtualMeetingText
        )
        applyTypeface(
            app.regularTypeface,
            binding.commentText,
            binding.dateText,
            binding.locationText,
            binding.participantName,
            binding.participantHeadline,
            binding.workshopHeadline,
            binding.virtualMeetingNotAvailableTitle,
            binding.virtualMeetingNotAvailableDescription,
            binding.virtualMeetingNotAvailableTitle,
            binding.timeZoneText,
            binding.localTimeText
        )
    }

    private fun setupAttendeeList() {
        with(binding.attendeeList) {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context)
            // The three labels are read when the list is built; the texts' observer builds it again.
            val adapter = AttendeeAdapter(
                this@MeetingDetailFragment::onAttendeeClicked,
                viewModel.sessionLive.value?.attendeeLabel.orEmpty(),
                viewModel.sessionLive.value?.declinedLabel.orEmpty(),
                viewModel.sessionLive.value?.pendingLabel.orEmpty()
            )
            setAdapter(adapter)
        }
    }

    private fun onAttendeeClicked(attendee: Attendee) =
        attendee.thingId?.let { attendeeThingId ->
            (activity as? MainFragmentActivity)?.openThingById(attendeeThingId.toLong())
        }

    private fun observeViewModel() {
        viewModel.themeLive.observe(viewLifecycleOwner, Observer {
            bindTheme(it?.theme)
        })
        viewModel.feedbackState.observe(viewLifecycleOwner, Observer {
            setupFeedback(it)
        })
        viewModel.sessionLive.observe(viewLifecycleOwner, Observer {
            bindTranslations(it)
            // The attendee rows' status labels are these texts: the list is built again with them.
            setupAttendeeList()
            viewModel.themeLive.value?.let { theme -> bindTheme(theme.theme) }
            viewModel.supplierData.value?.let(::bindParticipants)
            // The rating card takes its texts when it is built: one built before they loaded is built again.
            viewModel.feedbackState.value?.let { state -> setupFeedback(state) }
        })
        viewModel.meeting.observe(viewLifecycleOwner, Observer {
            bindMeeting(it)
        })
        viewModel.rescheduleVisible.observe(viewLifecycleOwner, Observer {
            bindRescheduleButton(it)
        })
        viewModel.rescheduleUser.observe(viewLifecycleOwner, Observer {
            bindWorkshopInfo(it.first, it.second)
        })
        viewModel.supplierData.observe(viewLifecycleOwner, Observer {
            bindParticipants(it)
        })
        viewModel.virtualMeetingInfo.observe(viewLifecycleOwner, Observer {
            bindVirtualMeetingInfo(it)
        })
        viewModel.progress.observe(viewLifecycleOwner, Observer {
            onMeetingChanged()
        })
        viewModel.closeEvent.observe(viewLifecycleOwner, Observer {
            closeMeeting()
        })
        viewModel.userLive.observe(viewLifecycleOwner, Observer {
            startChat(it)
        })
        viewModel.refreshListEvent.observe(viewLifecycleOwner, Observer {
            requestMeetingList()
        })
        viewModel.feedbackItems.observe(viewLifecycleOwner, Observer {
            feedbackController?.setFeedbackItems(it)
        })
        viewModel.virtualMeetingLoading.observe(viewLifecycleOwner, Observer {
            if (it) {
                showVirtualMeetingProgress()
            } else {
                hideVirtualMeetingProgress()
            }
        })
        viewModel.hideButtonsEvent.observe(viewLifecycleOwner, Observer {
            hideButtons()
        })
        viewModel.hideWorkshopEvent.observe(viewLifecycleOwner, Observer {
            binding.workshopInfoContainer.visibility = View.GONE
        })
        viewModel.errorEvent.observe(viewLifecycleOwner, Observer {
            showErrorToast()
        })
        viewModel.closeScreenEvent.observe(viewLifecycleOwner, Observer {
            closeScreen()
        })
        viewModel.messageEvent.observe(viewLifecycleOwner, Observer {
            showAndLogError(it)
        })
    }

    private fun setupFeedback(state: FeedbackState?) {
        // The controller is rebuilt on every feedbackState emission, replacing the previous one.
        // With no context attached it stays null, and every feedbackController?. call becomes a
        // no-op.
        feedbackController = context?.let { context ->
            MeetingFeedbackController(
                context,
                binding.ratingButtonsContainerLayout,
                state?.userId?.toString(),
                viewModel.sessionLive.value,
                { viewModel.isFeedbackEnabled() },
                { otherPartyTypeIds -> viewModel.onOtherPartyTypesSelected(otherPartyTypeIds) },
                { viewModel.skipFeedback() }
            ) { meetingId, rating, extendedFeedbackIds, selectedFeedbackItems ->
                viewModel.submitFeedback(meetingId, rating, extendedFeedbackIds, selectedFeedbackItems)
            }
        }
        // Colors reach the new controller here only when all four theme colors are non-null.
        // Otherwise it keeps its own colors until the next bindTheme call, which passes defaults
        // for missing values.
        safeLet(
            viewModel.themeLive.value?.theme?.primaryBgColor,
            viewModel.themeLive.value?.theme?.buttonTextColor,
            viewModel.themeLive.value?.theme?.contentBgColor,
            viewModel.themeLive.value?.theme?.contentTextColor
        ) { primaryBgColor, primaryTextColor, contentBgColor, contentTextColor ->
            feedbackController?.setColors(
                parseColorOrDefault(primaryBgColor),
                parseColorOrDefault(primaryTextColor),
                parseColorOrDefault(contentBgColor),
                parseColorOrDefault(contentTextColor)
            )
        }
        // The meeting observer may already have fired before this controller existed, so the
        // current meeting is replayed onto it.
        viewModel.meeting.value?.let { bindFeedback(it) }
    }

    private fun bindTranslations(translation: Translation) {
        binding.meetingAcceptButton.text = translation.acceptMeetingLabel
        binding.meetingCancelButton.text = translation.declineMeetingLabel
        binding.meetingRescheduleButton.text = translation.rescheduleMeetingLabel
        binding.attendeesTitle.text = translation.attendeesTitle
        binding.hostTitle.text = translation.hostTitle
        binding.virtualMeetingNotAvailableTitle.text = translation.virtualMeetingNotAvailableTitle
        binding.joinVirtualMeetingText.text = translation.joinVirtualMeetingLabel
        binding.toolbarTitle.text = translation.meetingDetailsTitle
        // The meeting may have arrived before the texts: its status is shown once they do.
        viewModel.meeting.value?.let { bindStatusText(it, translation) }
        // The "[start_before_time]" placeholder is filled from the view model on every translation
        // update. bindVirtualMeetingTexts repeats the same substitution.
        binding.virtualMeetingNotAvailableDescription.text =
            translation.virtualMeetingNotAvailableDescription.replace(
                "[start_before_time]",
                viewModel.getStartBeforeTime()
            )
    }

    private fun bindTheme(theme: ContainerTheme?) {
        // Every color passes through parseColorOrDefault, so a null theme still paints the screen
        // with the defaults instead of leaving it unstyled.
        binding.toolbar.setBackgroundColor(parseColorOrDefault(theme?.headerBgColor))
        binding.toolbarTitle.setTextColor(parseColorOrDefault(theme?.headerTextColor))
        tintImages(parseColorOrDefault(theme?.headerTextColor), binding.toolbarBackIcon)
        binding.root.setBackgroundColor(parseColorOrDefault(theme?.contentBgColor))
        binding.buttonsContainer.setBackgroundColor(parseColorOrDefault(theme?.secondaryBgColor))
        binding.virtualMeetingProgress.setProgressColor(parseColorOrDefault(theme?.buttonTextColor))
        applyTextColor(
            parseColorOrDefault(theme?.contentTextColor),
            binding.ratingButtonsContainerLayout.ratingTitle,
            binding.ratingButtonsContainerLayout.ratingDescription,
            binding.ratingButtonsContainerLayout.ratingScale.highLabel,
            binding.ratingButtonsContainerLayout.ratingScale.middleLabel,
            binding.ratingButtonsContainerLayout.ratingScale.lowLabel,
            binding.ratingButtonsContainerLayout.extendedFeedbackTitle,
            binding.ratingButtonsContainerLayout.extendedFeedbackDescription,
            binding.ratingButtonsContainerLayout.otherPartyTitle,
            binding.ratingButtonsContainerLayout.otherPartyDescription,
            binding.workshopName,
            binding.workshopHeadline,
            binding.statusText,
            binding.commentText,
            binding.dateText,
            binding.timeText,
            binding.timeZoneText,
            binding.localTimeText,
            binding.locationText,
            binding.sendStatusText,
            binding.hostTitle,
            binding.attendeesTitle
        )
        tintCompoundDrawables(
            parseColorOrDefault(theme?.contentTextColor),
            binding.locationText,
            binding.sendStatusText
        )
        binding.statusText.setBorderColor(parseColorOrDefault(theme?.contentTextColor))
        tintImages(
            parseColorOrDefault(theme?.contentTextColor),
            binding.commentIcon,
            binding.dateIcon,
            binding.ratingButtonsContainerLayout.ratingIcon
        )
        applyButtonTextColor(
            parseColorOrDefault(theme?.buttonTextColor),
            binding.meetingAcceptButton,
            binding.meetingRescheduleButton,
            binding.meetingCancelButton
        )
        applyBackgroundColor(
            parseColorOrDefault(theme?.contentBgColor),
            binding.root,
            binding.workshopInfoContainer,
            binding.statusText,
            binding.commentContainer,
            binding.dateContainer,
            binding.locationText,
            binding.sendStatusText,
            binding.hostTitle,
            binding.attendeesTitle,
            binding.hostContainer,
            binding.attendeeList,
            binding.actionsContainer,
            binding.ratingButtonsContainerLayout.root
        )
        applyBackgroundColor(
            parseColorOrDefault(theme?.contentTextColor),
            binding.headerSeparator,
            binding.workshopSeparator,
            binding.sendStatusSeparator,
            binding.commentSeparator,
            binding.dateSeparator,
            binding.timeSeparator,
            binding.locationSeparator,
            binding.hostSeparator,
            binding.attendeesSeparator,
            binding.hostTitleSeparator
        )
        applyBackgroundColor(
            parseColorOrDefault(theme?.buttonTextColor),
            binding.buttonsSeparatorLeft,
            binding.buttonsSeparatorRight
        )
        applyBackgroundColor(
            parseColorOrDefault(theme?.primaryBgColor),
            binding.meetingAcceptButton,
            binding.meetingRescheduleButton,
            binding.meetingCancelButton
        )
        binding.virtualMeetingNotAvailableContainer.setRoundedBackground(parseColorOrDefault(theme?.primaryBgColor))
        binding.virtualMeetingNotAvailableTitle.setTextColor(parseColorOrDefault(theme?.primaryBgColor))
        binding.virtualMeetingNotAvailableDescription.setTextColor(parseColorOrDefault(theme?.primaryBgColor))
        binding.virtualMeetingContainer.setBackgroundColor(parseColorOrDefault(theme?.secondaryBgColor))
        applyBackgroundTint(parseColorOrDefault(theme?.primaryBgColor), binding.joinVirtualMeetingButton)
        binding.joinVirtualMeetingText.setTextColor(parseColorOrDefault(theme?.buttonTextColor))
        (binding.attendeeList.adapter as? AttendeeAdapter)?.setColors(
            parseColorOrDefault(theme?.contentBgColor),
            parseColorOrDefault(theme?.secondaryTextColor),
            parseColorOrDefault(theme?.contentTextColor),
            parseColorOrDefault(theme?.accentColor)
        )
        feedbackController?.setColors(
            parseColorOrDefault(theme?.primaryBgColor),
            parseColorOrDefault(theme?.buttonTextColor),
            parseColorOrDefault(theme?.contentBgColor),
            parseColorOrDefault(theme?.contentTextColor)
        )
    }

    private fun setupClickListeners() {
        binding.joinVirtualMeetingButton.setOnClickListener {
            joinVirtualMeeting()
        }
        binding.meetingAcceptButton.setOnClickListener {
            acceptMeeting()
        }
        binding.meetingCancelButton.setOnClickListener {
            declineMeeting()
        }
        binding.meetingRescheduleButton.setOnClickListener {
            reschedule()
        }
        binding.backButton.setOnClickListener {
            closeMeeting()
        }
        binding.locationText.setOnClickListener {
            openExternalLocation()
        }
        binding.hostContainer.setOnClickListener {
            openUserProfile()
        }
    }

    private fun bindMeeting(meeting: Meeting) {
        bindFeedback(meeting)
        bindActionButtons(meeting)
        bindButtons(meeting)
        bindSendStatus(meeting)
        bindComment(meeting.message)
        bindLocation(meeting.location)
        bindLocationLink(meeting.externalLocationId)
        bindTimes(meeting)
        viewModel.sessionLive.value?.let { bindStatusText(meeting, it) }
    }

    private fun bindFeedback(meeting: Meeting) {
        feedbackController?.bind(meeting)
        // bindFeedback runs from both setupFeedback and every meeting emission. This flag keeps
        // the rating dialog to a single showing per fragment instance. It is a plain field, so a
        // recreated fragment starts with it false again.
        if (openRatingImmediately && !ratingOpened) {
            feedbackController?.showRatingDialog(preselectedRating)
            ratingOpened = true
        }
    }

    private fun bindComment(message: String?) {
        binding.commentText.text = message
        // A null, empty or whitespace-only message hides the comment row, and its separator
        // follows it.
        binding.commentContainer.visibility =
            if (!message.isNullOrBlank()) View.VISIBLE else View.GONE
        binding.commentSeparator.isVisible = binding.commentContainer.isVisible
    }

    private fun bindLocation(location: String?) {
        binding.locationText.text = location
        // The tint is reapplied so that a theme already loaded still covers the location
        // drawables. With no theme yet, bindTheme tints them when it arrives.
        viewModel.themeLive.value?.theme?.let {
            tintCompoundDrawables(parseColorOrDefault(it.contentTextColor), binding.locationText)
        }
    }

    private fun bindLocationLink(externalLocationId: String?) {
        // A null id removes every compound drawable on locationText, not just the end icon.
        if (externalLocationId == null) {
            binding.locationText.clearDrawables()
            return
        }
        // The external link icon appears for a network URL, or when isRequestorCurrentUser accepts
        // the id. Any other id clears the drawables.
        if (URLUtil.isNetworkUrl(externalLocationId) || viewModel.isRequestorCurrentUser(
                externalLocationId
            )
        ) {
            binding.locationText.setEndDrawable(
                ResourcesCompat.getDrawable(resources, DrawableIds.ic_external_link, null)
            )
            return
        }
        binding.locationText.clearDrawables()
    }

    private fun openExternalLocation() =
        safeLet(viewModel.meeting.value?.externalLocationId, context) { locationId, _ ->
            showLocation(locationId)
        }

    private fun showLocation(externalLocationId: String) =
        (activity as? MainFragmentActivity)?.openUrl(externalLocationId, viewModel.meeting.value?.location)

    private fun bindTimes(meeting: Meeting) {
        // When the meeting's time zone differs, the date and time are shown in that zone with a
        // local zone label and local time underneath. Otherwise a single range and end line are
        // shown, and the local fields are hidden.
        if (viewModel.isTimeZoneDifferent(meeting.timezone)) {
            binding.dateText.text = viewModel.formatMeetingDate(meeting)
            binding.timeText.text = viewModel.formatMeetingTime(meeting)
            binding.timeZoneText.text = viewModel.formatLocalTimeZone()
            binding.localTimeText.text = viewModel.formatLocalMeetingTime(meeting)
            binding.localTimeText.visibility = View.VISIBLE
            binding.timeZoneText.visibility = View.VISIBLE
        } else {
            binding.dateText.text = viewModel.formatMeetingRange(meeting)
            binding.timeText.text = viewModel.formatMeetingEnd(meeting)
            binding.localTimeText.visibility = View.GONE
            binding.timeZoneText.visibility = View.GONE
        }
    }

    private fun bindParticipants(supplierData: MeetingSupplierData) {
        // The host section is used only for a workshop with a supplier. In every other case the
        // organizer fills the participant views, and the attendee list is filled only when an
        // organizer is present.
        if (!supplierData.isWorkshop || supplierData.supplier == null) {
            binding.hostTitle.visibility = View.GONE
            binding.hostTitleSeparator.visibility = View.GONE
            binding.hostContainer.visibility = View.GONE
            binding.hostSeparator.visibility = View.GONE
            supplierData.organizer?.let { organizer ->
                binding.participantName.text = organizer.name
                ImageLoader.loadUrl(
                    binding.participantImage,
                    organizer.pictureUrl,
                    ImageSize.LargeIcon,
                    parseColorOrDefault(viewModel.themeLive.value?.theme?.accentColor),
                    parseColorOrDefault(viewModel.themeLive.value?.theme?.secondaryTextColor)
                )
                binding.participantHeadline.text = organizer.headline
                (binding.attendeeList.adapter as? AttendeeAdapter)?.setAttendees(supplierData.attendees)
            }
        } else {
            val supplier = supplierData.supplier ?: return
            binding.participantName.text = supplier.name
            binding.participantHeadline.text = supplier.headline
            ImageLoader.loadUrl(
                binding.participantImage,
                supplier.pictureUrl,
                ImageSize.LargeIcon,
                parseColorOrDefault(viewModel.themeLive.value?.theme?.accentColor),
                parseColorOrDefault(viewModel.themeLive.value?.theme?.secondaryTextColor)
            )
            // In a workshop, the attendee list is shown and filled only when the current user is
            // the supplier. For anyone else the title and separator are hidden and the list is
            // left as it was.
            if (!viewModel.isAttendeeCurrentUser(supplier)) {
                binding.attendeesTitle.visibility = View.GONE
                binding.attendeesSeparator.visibility = View.GONE
                return
            }
            (binding.attendeeList.adapter as? AttendeeAdapter)?.setAttendees(
                supplierData.attendees
            )
        }
    }

    private fun bindWorkshopInfo(user: User?, show: Boolean) {
        if (show) {
            binding.workshopInfoContainer.visibility = View.VISIBLE
            binding.workshopName.text = user?.name ?: ""
            binding.workshopHeadline.text = user?.headline ?: ""
        } else {
            binding.workshopInfoContainer.visibility = View.GONE
        }
        // The separator always mirrors the container, so it hides together with the workshop info.
        binding.workshopSeparator.isVisible = binding.workshopInfoContainer.isVisible
    }

    private fun bindSendStatus(meeting: Meeting) {
        // The seen or sent icon replaces the start drawable on every bind. The tint below must run
        // after it, because the tint in bindTheme applied to the drawable that was there before.
        binding.sendStatusText.setStartDrawable(
            ResourcesCompat.getDrawable(
                resources,
                if (viewModel.isMeetingSeen(meeting)) DrawableIds.ic_meeting_seen else DrawableIds.ic_meeting_sent,
                null
            )
        )
        viewModel.themeLive.value?.theme?.let {
            tintCompoundDrawables(parseColorOrDefault(it.contentTextColor), binding.sendStatusText)
        }
        viewModel.sessionLive.value?.let {
            binding.sendStatusText.text = if (viewModel.isMeetingSeen(meeting)) it.seenLabel else it.sentLabel
        }
    }

    private fun bindButtons(meeting: Meeting) {
        binding.buttonsContainer.visibility = View.VISIBLE
        binding.meetingAcceptButton.visibility = if (meeting.canAcceptMeeting) View.VISIBLE else View.GONE
        // Cancel takes precedence over decline. Both share meetingCancelButton and differ only in
        // label, so a meeting that allows both shows the cancel label.
        if (meeting.canCancelMeeting) {
            binding.meetingCancelButton.visibility = View.VISIBLE
            viewModel.sessionLive.value?.let {
                binding.meetingCancelButton.text = it.cancelMeetingLabel
            }
        } else if (meeting.canDeclineMeeting) {
            binding.meetingCancelButton.visibility = View.VISIBLE
            viewModel.sessionLive.value?.let {
                binding.meetingCancelButton.text = it.declineMeetingLabel
            }
        } else {
            binding.meetingCancelButton.visibility = View.GONE
        }
        // The left separator sits between reschedule and accept, so it needs both of them visible.
        // The right separator sits before cancel, so it needs cancel plus at least one of the
        // other two. For example, accept and cancel without reschedule show only the right
        // separator.
        binding.buttonsSeparatorLeft.isVisible =
            binding.meetingRescheduleButton.isVisible && binding.meetingAcceptButton.isVisible
        binding.buttonsSeparatorRight.isVisible =
            (binding.meetingRescheduleButton.isVisible || binding.meetingAcceptButton.isVisible) &&
                binding.meetingCancelButton.isVisible
        // A locked meeting hides the whole actions container, even though bindButtons has just set
        // the buttons inside it.
        binding.actionsContainer.visibility = if (meeting.isLocked()) View.GONE else View.VISIBLE
    }

    private fun bindRescheduleButton(show: Boolean) {
        binding.meetingRescheduleButton.isVisible = show
        // Reschedule visibility comes from its own LiveData, so the separators are recomputed here
        // as well as in bindButtons. Whichever runs last decides the result.
        binding.buttonsSeparatorLeft.isVisible =
            binding.meetingRescheduleButton.isVisible && binding.meetingAcceptButton.isVisible
        binding.buttonsSeparatorRight.isVisible =
            (binding.meetingRescheduleButton.isVisible || binding.meetingAcceptButton.isVisible) &&
                binding.meetingCancelButton.isVisible
    }

    private fun bindActionButtons(meeting: Meeting) {
        // These checks are ordered, and the first match wins. When viewModel.isRoomClosed is
        // true, both the join button and the unavailable notice are hidden, whatever the URL or
        // start time.
        if (isRoomClosed(meeting)) {
            showNoVideo()
            return
        }
        // Null meetingUrl counts as no match here, as does any URL without the substring "vonage".
        if (meetingUrl?.contains("vonage") == true) {
            showVonageUnavailable()
            return
        }
        if (isVirtualPending(meeting)) {
            showVirtualUnavailable()
            return
        }
        hideVirtualUnavailable()
    }

    private fun isRoomClosed(meeting: Meeting): Boolean =
        viewModel.isRoomClosed(meeting)

    private fun isVirtualPending(meeting: Meeting): Boolean =
        viewModel.isMeetingStartingSoon(meeting)

    private fun joinVirtualMeeting() {
        // A null or empty URL starts a fetch instead of opening anything. The progress shown here
        // is cleared through the virtualMeetingLoading observer, and the URL comes back through
        // bindVirtualMeetingInfo.
        if (TextUtils.isEmpty(meetingUrl)) {
            showVirtualMeetingProgress()
            viewModel.loadVirtualMeetingInfo(meetingId)
            return
        }
        startVirtualMeeting()
    }

    /**
     * This returns the openWebView result, null when the activity is not a MainFragmentActivity,
     * or Unit after an exception. bindVirtualMeetingInfo relies on that null/non-null difference.
     */
    private fun startVirtualMeeting(): Any? =
        try {
            (activity as? MainFragmentActivity)?.openWebView(meetingUrl, "Virtual Meeting")
        } catch (e: Exception) {
            showAndLogError(viewModel.sessionLive.value?.genericErrorMessage ?: "An error occurred")
            Unit
        }

    private fun bindVirtualMeetingInfo(info: VirtualMeetingInfo): Any {
        // A blank URL is treated as missing and leaves meetingUrl unchanged.
        val virtualMeetingUrl = info.virtualMeetingUrl?.takeIf { it.isNotBlank() }
        if (virtualMeetingUrl != null) {
            meetingUrl = virtualMeetingUrl
            bindVirtualMeetingTexts()
            // A non-null result from startVirtualMeeting, including the Unit returned after a
            // caught exception, ends the method here and skips the video provider check. A null
            // result, which happens when the activity is not a MainFragmentActivity, falls through
            // to that check.
            startVirtualMeeting()?.let { return it }
        }
        // When no usable URL arrived, a theme whose videoProvider contains "vonage" writes
        // "vonage" into meetingUrl. bindActionButtons then picks this up through its
        // contains("vonage") test.
        checkVideoProvider(viewModel.themeLive.value?.theme)
        return Unit
    }

    // A "vonage" provider is marked through the meeting URL so the unavailable texts are shown.
    private fun checkVideoProvider(theme: ContainerTheme?) {
        val videoProvider = theme?.videoProvider
        if (videoProvider != null && videoProvider.contains("vonage")) {
            meetingUrl = "vonage"
            bindVirtualMeetingTexts()
        }
    }

    private fun bindVirtualMeetingTexts() {
        viewModel.sessionLive.value?.let {
            binding.joinVirtualMeetingText.text = it.joinVirtualMeetingLabel
            binding.virtualMeetingNotAvailableDescription.text =
                it.virtualMeetingNotAvailableDescription.replace(
                    "[start_before_time]",
                    viewModel.getStartBeforeTime()
                )
        }
        // This runs last so that a changed meetingUrl updates the join button and notice at once.
        // For the vonage case it also overwrites the description set just above with
        // vonageUnavailableDescription.
        viewModel.meeting.value?.let { bindActionButtons(it) }
    }

    private fun showVonageUnavailable() {
        binding.joinVirtualMeetingButton.visibility = View.GONE
        binding.virtualMeetingNotAvailableContainer.visibility = View.VISIBLE
        viewModel.sessionLive.value?.let {
            binding.virtualMeetingNotAvailableTitle.text = it.vonageUnavailableTitle
            binding.virtualMeetingNotAvailableDescription.text = it.vonageUnavailableDescription
        }
    }

    private fun showVirtualUnavailable() {
        binding.joinVirtualMeetingButton.visibility = View.GONE
        binding.virtualMeetingNotAvailableContainer.visibility = View.VISIBLE
    }

    private fun hideVirtualUnavailable() {
        binding.joinVirtualMeetingButton.visibility = View.VISIBLE
        binding.virtualMeetingNotAvailableContainer.visibility = View.GONE
    }

    private fun showNoVideo() {
        binding.joinVirtualMeetingButton.visibility = View.GONE
        binding.virtualMeetingNotAvailableContainer.visibility = View.GONE
    }

    private fun showVirtualMeetingProgress() {
        binding.joinVirtualMeetingText.visibility = View.GONE
        binding.virtualMeetingProgress.visibility = View.VISIBLE
    }

    private fun hideVirtualMeetingProgress() {
        binding.joinVirtualMeetingText.visibility = View.VISIBLE
        binding.virtualMeetingProgress.visibility = View.GONE
    }

    private fun hideButtons() {
        binding.buttonsContainer.visibility = View.GONE
    }

    private fun showErrorToast() {
        activity?.let {
            it.showToast(viewModel.sessionLive.value?.genericErrorMessage ?: "An error occurred", 0, true)
        }
    }

    private fun acceptMeeting() {
        // A blocked action shows actionUnavailableMessage, which may be null when no translation
        // is loaded, and leaves the view model untouched.
        if (viewModel.isActionUnavailable()) {
            showAndLogError(viewModel.sessionLive.value?.actionUnavailableMessage)
            return
        }
        viewModel.acceptMeeting()
    }

    private fun declineMeeting() {
        if (viewModel.isActionUnavailable()) {
            showAndLogError(viewModel.sessionLive.value?.actionUnavailableMessage)
            return
        }
        viewModel.declineMeeting()
    }

    private fun reschedule() = viewModel.reschedule()

    private fun startChat(user: User) =
        (activity as? MainFragmentActivity)?.let { mainActivity ->
            val meeting = viewModel.meeting.value
            // The second argument is true only when a meeting is loaded and not in the past. A
            // null meeting gives false and a null meeting id.
            mainActivity.openCreateMeeting(
                user,
                meeting?.isInPast() == false,
                meeting?.meetingId
            )
        }

    private fun openUserProfile() =
        viewModel.rescheduleUser.value?.first?.id?.let { userId ->
            (activity as? MainFragmentActivity)?.openThingById(userId.toLong())
        }

    private fun bindStatusText(
        meeting: Meeting,
        translation: Translation
    ) {
        binding.statusText.text =
            when {
                meeting.hasEnded() -> translation.endedLabel
                meeting.isDeclined() -> translation.declinedLabel
                meeting.isPending() ->
                    if (viewModel.isRequestedByOtherParty(meeting)) translation.requestLabel else translation.pendingLabel
                meeting.isAccepted() -> translation.acceptedLabel
                else -> translation.requestLabel
            }
    }

    private fun closeScreen() {
        (activity as? MainFragmentActivity)?.goBack()
    }

    private fun closeMeeting() {
        (activity as? MainFragmentActivity)?.goBack()
        requestMeetingList()
    }

    private fun onMeetingChanged() {
        // Two separate fragment results are posted. Listeners must use exactly these request and
        // bundle keys, since the strings are not shared constants here.
        notifyMeetingChanged()
        requestMeetingList()
    }

    private fun notifyMeetingChanged() {
        activity?.supportFragmentManager?.setFragmentResult(
            "MEETING_CHANGED_REQUEST_KEY",
            bundleOf("MEETING_CHANGED_BUNDLE_KEY" to true)
        )
    }

    private fun requestMeetingList() {
        activity?.supportFragmentManager?.setFragmentResult(
            "MEETING_LIST_FRAGMENT_GET_LIST_REQUEST_KEY",
            bundleOf("MEETING_LIST_FRAGMENT_GET_LIST_BUNDLE_KEY" to true)
        )
    }

}
