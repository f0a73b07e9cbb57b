/*
 * Shows a form for creating or rescheduling a meeting with one user. onCreate reads the user,
 * meeting id and reschedule flag from the arguments, and onViewCreated then styles the views,
 * attaches view model observers and wires click listeners. Tapping the date, time or location row
 * opens an options dialog whose picks go back to the view model, whose LiveData then drives
 * bindDate, bindTimeslot and bindLocation. Those update the row texts and the location button's
 * enabled state, and the last bound date and timeslot are kept so that only a real change resets
 * or preselects dependent choices. Confirming checks all three selections before asking the view
 * model to create or reschedule; a loading emission then publishes fragment results and leaves the
 * screen.
 */
package app.meeting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import at.intros.api.models.Location
import at.intros.api.models.Timeslot
import at.intros.api.models.User
import at.intros.api.models.meeting.MeetingDate
import at.intros.api.models.meeting.MeetingLimitInfo
import app.container.model.ContainerEntity
import app.container.model.ContainerTheme
import app.databinding.CreateMeetingFragmentBinding
import translations.Translation
import torvonex.TorvoNexLabel
import app.ui.images.ImageLoader
import app.ui.images.ImageSize
import app.ui.util.applyTypeface
import app.ui.util.parseColorOrDefault
import app.ui.util.ViewStyler.setViewsBackgroundColor as setBackgroundColors
import app.ui.util.ViewStyler.setViewsTint as setBackgroundTint
import app.ui.util.setForegroundTint
import app.ui.util.ViewStyler.setImageViewsDrawableTint as setImageTint
import app.ui.util.setScrollbarThumbColor as setScrollbarColor
import app.ui.util.ViewStyler.setTextViewsColor as setTextColors
import app.ui.util.showToast
import com.zenredor.App
import com.zenredor.ui.main.MainFragmentActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CreateMeetingFragment : HiltBaseFragment() {
    /**
     * Scoped to this fragment through viewModels(), so its LiveData outlives a recreated view
     * while binding does not.
     */
    private val viewModel: MeetingViewModel by viewModels()

    /**
     * Assigned in onCreateView; every bind, listener and observer callback reads it, so none of
     * them may run before the view is inflated.
     */
    private lateinit var binding: CreateMeetingFragmentBinding
    /**
     * Read from the "reschedule" argument. It switches the title and button text, hides the
     * meeting limit label, suppresses the blocked error and makes confirm call rescheduleMeeting
     * instead of createMeeting.
     */
    private var reschedule: Boolean = false
    /**
     * Read from the "user" parcelable argument; when null, name and headline stay empty and
     * loadMeetingStatus skips the availability check.
     */
    private var user: User? = null
    /**
     * Bundle.getInt returns 0 for a missing key, so this is null only when the fragment has no
     * arguments at all.
     */
    private var meetingId: Int? = null
    /**
     * Last date passed to bindDate. Comparing against it means a re-emitted equal date does not
     * trigger resetMeetingSelection.
     */
    private var boundDate: MeetingDate? = null
    /**
     * Last timeslot passed to bindTimeslot; only a different timeslot preselects a location.
     */
    private var boundTimeslot: Timeslot? = null

    /**
     * Maps a dialog's option type and row index to whether that row can be chosen by delegating to
     * one view model check per type; an unknown type disables every row.
     */
    private fun isOptionEnabled(optionType: String, index: Int): Boolean {
        return when (optionType) {
            "CREATE_MEETING_OPTIONS_TYPE_TIME" -> viewModel.isDateFree(index)
            "CREATE_MEETING_OPTIONS_TYPE_DATE" -> viewModel.isDateSelectable(index)
            "CREATE_MEETING_OPTIONS_TYPE_LOCATION" -> viewModel.isDateBlocked(index)
            else -> false
        }
    }

    /**
     * Falls back to the translated location placeholder; if translations have not arrived either,
     * the text is cleared.
     */
    private fun bindLocation(location: Location?): CreateMeetingFragmentBinding {
        val text = (location?.locationName
            ?: viewModel.getTranslationsLiveData().value?.meetingLocationPlaceholder)
        binding.timeText.setText(text)
        return binding
    }

    /**
     * The three results are set before popBackStackSafely, while this fragment is still attached,
     * because parentFragmentManager is only reachable from an attached fragment.
     */
    private fun publishResults() {
        publishMeetingChanged()
        publishListRequest()
        publishDetailsChanged()
        popBackStackSafely()
    }

    /**
     * Called from the container observer, so it reruns on every theme emission. Every colour
     * passes through parseColorOrDefault, so a null theme or missing colour still yields a colour
     * instead of failing.
     */
    private fun bindTheme(theme: ContainerTheme?): CreateMeetingFragmentBinding {
        binding.backgroundView.setBackgroundColor(parseColorOrDefault(theme?.backgroundColor))
        binding.headerView.setBackgroundColor(parseColorOrDefault(theme?.backgroundColor))

        binding.errorMeetingCreateTextSeparator.setBackgroundColor(parseColorOrDefault(theme?.dividerColor))
        setTextColors(parseColorOrDefault(theme?.headerTextColor), binding.titleText)
        setImageTint(parseColorOrDefault(theme?.headerTextColor), binding.backButton)
        setBackgroundColors(parseColorOrDefault(theme?.secondaryColor), binding.scrollView, binding.contentContainer)
        setBackgroundTint(parseColorOrDefault(theme?.textColor), binding.progressView)

        val textColor = parseColorOrDefault(theme?.textColor)
        setTextColors(
            textColor,
            binding.nameText,
            binding.subtitleText,
            binding.messageLabel,
            binding.messageText,
            binding.meetingAtText,
            binding.dateText,
            binding.dateText,
            binding.dateText,
            binding.timeButtonText,
            binding.capturedToText,
            binding.locationText,
            binding.timeZoneText,
            binding.datetimePlaceHolderText,
            binding.timeText,
            binding.errorMeetingCreateText
        )

        // The hint uses the same text colour as the entered message.
        binding.messageText.setHintTextColor(parseColorOrDefault(theme?.textColor))

        setBackgroundColors(
            parseColorOrDefault(theme?.textColor),
            binding.timeZoneSeparator,
            binding.messageSeparator,
            binding.messageView,
            binding.timeZoneSeparatorTop,
            binding.captureUserSeparator,
            binding.dateSeparator
        )

        // The button background takes the primary colour and its content takes the button text
        // colour.
        setBackgroundTint(parseColorOrDefault(theme?.primaryColor), binding.acceptButton)
        setForegroundTint(parseColorOrDefault(theme?.buttonTextColor), binding.acceptButton)
        binding.scrollView.setScrollbarColor(parseColorOrDefault(theme?.primaryColor))

        // Reloaded with each theme because the placeholder icon colours come from it; a null
        // pictureUrl is passed through to ImageLoader as is.
        ImageLoader.loadImage(
            binding.userPicture,
            user?.pictureUrl,
            ImageSize.LargeIcon,
            parseColorOrDefault(theme?.iconColor),
            parseColorOrDefault(theme?.iconBackgroundColor)
        )

        return binding
    }

    /**
     * Shows a date picker built from the view model's available dates, or returns null without
     * showing anything when there is no context. The title becomes empty when translations are
     * missing.
     */
    private fun getMeetingDateOptions(): MeetingOptionsDialog? {
        val translation = viewModel.getTranslationsLiveData().value

        val title = translation?.meetingDateDialogTitle ?: ""

        val theme = viewModel.getContainerLiveData().value?.theme
        val accentColor = parseColorOrDefault(theme?.secondaryColor)
        val textColor = parseColorOrDefault(viewModel.getContainerLiveData().value?.theme?.textColor)

        return createOptionsDialog(
            "CREATE_MEETING_OPTIONS_TYPE_DATE",
            title,
            accentColor,
            textColor,
            viewModel.getAvailableDates()
        )
    }

    /**
     * Location choices come from the selected timeslot, so with no timeslot the dialog opens
     * empty; updateNextButton normally keeps this button disabled until a timeslot exists.
     */
    private fun getLocationOptions(): MeetingOptionsDialog? {
        val translation = viewModel.getTranslationsLiveData().value

        val title = translation?.meetingLocationDialogTitle ?: ""

        val theme = viewModel.getContainerLiveData().value?.theme
        val accentColor = parseColorOrDefault(theme?.secondaryColor)
        val textColor = parseColorOrDefault(viewModel.getContainerLiveData().value?.theme?.textColor)

        val meetingOptions = viewModel.getSelectedTimeslotLiveData().value?.locations ?: emptyList()

        return createOptionsDialog(
            "CREATE_MEETING_OPTIONS_TYPE_LOCATION",
            title,
            accentColor,
            textColor,
            meetingOptions
        )
    }

    /**
     * Returns null when the host is not a MainFragmentActivity or the fragment is detached;
     * otherwise it returns whatever openSwipeRecommendations returns.
     */
    private fun getActivityHost(): Result<Unit>? {
        val main = activity as? MainFragmentActivity

        if (main != null) {
            return main.openSwipeRecommendations()
        }

        return null
    }

    /**
     * Seeds the personal message screen with the current text; the edited text comes back through
     * the listener set up in registerPersonalMessageListener.
     */
    private fun getMessageHost(): Result<Unit>? {
        val main = activity as? MainFragmentActivity
        if (main != null) {
            return main.openPersonalMessage(binding.messageText.text.toString())
        }

        return null
    }

    /**
     * Time choices are the timeslots of the currently selected date, or an empty list before a
     * date is chosen.
     */
    private fun getTimeOptions(): MeetingOptionsDialog? {
        val translation = viewModel.getTranslationsLiveData().value

        val title = translation?.meetingTimeDialogTitle ?: ""

        val theme = viewModel.getContainerLiveData().value?.theme
        val accentColor = parseColorOrDefault(theme?.secondaryColor)
        val textColor = parseColorOrDefault(viewModel.getContainerLiveData().value?.theme?.textColor)

        return createOptionsDialog(
            "CREATE_MEETING_OPTIONS_TYPE_TIME",
            title,
            accentColor,
            textColor,
            viewModel.getMeetingDatesLiveData().value?.timeslots ?: emptyList()
        )
    }

    /**
     * Checks date, then timeslot start, then location name, and stops at the first missing one
     * with the meetingSelectionMissing toast, which is empty if translations are absent. Example:
     * with a date and timeslot chosen but a location whose name is null, the toast shows and
     * nothing is sent.
     */
    private fun onConfirmClick() {
        val meetingDate = viewModel.getMeetingDatesLiveData().value

        if (meetingDate?.date == null) {
            activity?.let { it.showToast(this.viewModel.getTranslationsLiveData().value?.meetingSelectionMissing ?: "") }
            return
        }

        val timeslot = viewModel.getSelectedTimeslotLiveData().value

        if (timeslot?.getTimeStart() == null) {
            activity?.let { it.showToast(this.viewModel.getTranslationsLiveData().value?.meetingSelectionMissing ?: "") }
            return
        }

        val location = viewModel.getMeetingTimeLiveData().value

        if (location?.locationName == null) {
            activity?.let { it.showToast(this.viewModel.getTranslationsLiveData().value?.meetingSelectionMissing ?: "") }
            return
        }

        // Both calls send the message text as typed, and user?.id may be null. Success is not
        // returned here; it arrives through getLoadingLiveData.
        if (reschedule) {
            viewModel.rescheduleMeeting(meetingId, user?.id, binding.messageText.text.toString())
        } else {
            viewModel.createMeeting(user?.id, binding.messageText.text.toString())
        }
    }

    /**
     * Listeners on the parent manager receive the user id, possibly null, under
     * MEETING_CHANGED_BUNDLE_KEY.
     */
    private fun publishMeetingChanged() {
        this.parentFragmentManager.setFragmentResult(
            "MEETING_CHANGED_REQUEST_KEY",
            bundleOf("MEETING_CHANGED_BUNDLE_KEY" to user?.id)
        )
    }

    /**
     * Uses the activity's manager rather than the parent manager, so an activity-level listener
     * receives the list refresh request. Nothing is sent if the fragment is detached.
     */
    private fun publishListRequest() {
        this.activity?.supportFragmentManager?.setFragmentResult(
            "MEETING_LIST_FRAGMENT_GET_LIST_REQUEST_KEY",
            bundleOf("MEETING_LIST_FRAGMENT_GET_LIST_BUNDLE_KEY" to true)
        )
    }

    private fun publishDetailsChanged() {
        this.parentFragmentManager.setFragmentResult(
            "THING_DETAILS_FRAGMENT_KEY_DATA_CHANGED",
            bundleOf("THING_DETAILS_FRAGMENT_BUNDLE_KEY" to true)
        )
    }

    /**
     * Labels and the accept button get the title typeface; values and inputs get the body
     * typeface.
     */
    private fun bindTextStyles(): CreateMeetingFragmentBinding {
        applyTypeface(
            App.instance.titleTypeface,
            binding.titleText,
            binding.meetingAtText,
            binding.capturedToText,
            binding.datetimePlaceHolderText,
            binding.acceptButton,
            binding.messageLabel
        )

        applyTypeface(
            App.instance.textTypeface,
            binding.nameText,
            binding.subtitleText,
            binding.dateText,
            binding.locationText,
            binding.timeText,
            binding.messageText,
            binding.timeButtonText,
            binding.timeZoneText,
            binding.errorMeetingCreateText
        )

        return binding
    }

    /**
     * Each translations emission resets dateText, locationText and timeText to placeholders. The
     * selection observers write them again when their own LiveData emits.
     */
    private fun bindSummary(translations: Translation): CreateMeetingFragmentBinding {
        binding.titleText.text = if (reschedule) translations.rescheduleMeetingTitle else translations.createMeetingTitle
        binding.meetingAtText.text = translations.meetingDateLabel
        binding.dateText.text = translations.meetingDatePlaceholder
        binding.capturedToText.text = translations.meetingTimeLabel
        // locationText holds the timeslot value and timeText holds the location value;
        // bindTimeslot and bindLocation write to these same views.
        binding.locationText.text = translations.meetingTimePlaceholder
        binding.datetimePlaceHolderText.text = translations.meetingLocationLabel
        binding.timeText.text = translations.meetingLocationPlaceholder
        binding.messageLabel.text = translations.meetingMessageLabel
        binding.messageText.hint = translations.meetingMessageHint
        binding.acceptButton.setText(if (reschedule) translations.rescheduleMeetingTitle else translations.createMeetingTitle)
        return binding
    }

    /**
     * Each control forwards to a one-line handler. The dialog and host handlers ignore the values
     * they get back.
     */
    private fun setClickListeners(): CreateMeetingFragmentBinding {
        binding.messageButton.setOnClickListener { onMessageTapped() }
        binding.backButton.setOnClickListener { onBackClick() }
        binding.acceptButton.setOnClickListener { onSubmitClick() }
        binding.locationButton.setOnClickListener { onLocationTapped() }
        binding.dateButton.setOnClickListener { onDateTapped() }
        binding.timeButton.setOnClickListener { onTimeTapped() }
        // Tapping the meeting limit label opens swipe recommendations in the host activity.
        binding.meetingLimit.setOnClickListener { onHostClick() }
        return binding
    }

    private fun onHostClick() { getActivityHost() }

    /**
     * Back pops the activity back stack directly, without publishing any results.
     */
    private fun onBackClick() { this.activity?.supportFragmentManager?.popBackStack() }

    private fun onSubmitClick() { onConfirmClick() }

    private fun onLocationTapped() { getLocationOptions() }

    private fun onDateTapped() { getMeetingDateOptions() }

    private fun onTimeTapped() { getTimeOptions() }

    private fun onMessageTapped() { getMessageHost() }

    /**
     * Returns the same ComposeView it reads from the binding, after hooking it to the meeting
     * limit info LiveData.
     */
    private fun setupTorvoNex(): ComposeView {
        val view = binding.meetingLimit
        // The observer uses the view lifecycle, so a recreated view observes again through
        // setupTorvoNex.
        viewModel.loadMeetingLimitInfo().observe(
            viewLifecycleOwner,
            Observer { meetingLimitInfo: MeetingLimitInfo? ->
                this.updateMeetingLimit(view, meetingLimitInfo)
            })

        return view
    }

    /**
     * Hidden while rescheduling or when the limit is null or -1 or less; any limit of 0 or more
     * shows the label. Example: meetingsLimit 3 shows TorvoNexLabel, while null becomes -1 and
     * hides it. Visibility is switched on inside the composition, so the label appears only once
     * its content is composed.
     */
    private fun updateMeetingLimit(view: ComposeView, meetingLimitInfo: MeetingLimitInfo?) {
        if (reschedule || (meetingLimitInfo?.meetingsLimit ?: -1) <= -1) {
            view.isVisible = false
        } else {
            view.setContent {
                MaterialTheme {
                    TorvoNexLabel(viewModel = viewModel)
                }
                view.isVisible = true
            }
        }
    }

    /**
     * All observers use viewLifecycleOwner, so they are removed when the view is destroyed and
     * attached again by the next onViewCreated. apply returns the view model, which the caller
     * ignores.
     */
    private fun observeViewModel() = viewModel.apply {
        this.getContainerLiveData()
            .observe(viewLifecycleOwner, Observer { container: ContainerEntity? -> bindOptions(container) })

        this.getUserLiveData()
            .observe(viewLifecycleOwner, Observer { })

        // Registration order sets delivery order when the view starts: translations come before
        // dates, timeslots and locations, so stored selections are drawn over the placeholders
        // that bindSummary writes.
        this.getTranslationsLiveData()
            .observe(viewLifecycleOwner, Observer { translations: Translation -> bindSummaryState(translations) })

        this.getProgressLiveData()
            .observe(viewLifecycleOwner, Observer { visible: Boolean -> setProgressVisible(visible) })

        this.getMeetingDatesLiveData()
            .observe(viewLifecycleOwner, Observer { meetingDate: MeetingDate? -> onDateSelected(meetingDate) })

        this.getSelectedTimeslotLiveData()
            .observe(viewLifecycleOwner, Observer { timeslot: Timeslot? -> onTimeslotSelected(timeslot) })

        this.getMeetingTimeLiveData()
            .observe(viewLifecycleOwner, Observer { location: Location? -> onLocationSelected(location) })

        // Any emission, whatever its value, is treated as a finished save: results are published
        // and the screen is left.
        this.getLoadingLiveData()
            .observe(viewLifecycleOwner, Observer { onSaved() })

        // Each value from this LiveData is shown as a toast message.
        this.getMeetingLocationLiveData()
            .observe(viewLifecycleOwner, Observer { message: String -> showError(message) })
    }

    private fun bindOptions(container: ContainerEntity?) { bindTheme(container?.theme) }

    private fun bindSummaryState(translations: Translation) {
        bindSummary(translations)
    }

    private fun setProgressVisible(visible: Boolean) { binding.progressView.visibility = if (visible) View.VISIBLE else View.GONE }

    private fun onDateSelected(meetingDate: MeetingDate?) { bindDate(meetingDate) }

    private fun onTimeslotSelected(timeslot: Timeslot?) { bindTimeslot(timeslot) }

    private fun onLocationSelected(location: Location?) { bindLocation(location) }

    private fun onSaved() { publishResults() }

    private fun showError(message: String) {
        activity?.let { it.showToast(message) }
    }

    /**
     * Tied to the view lifecycle, and a new listener for the same key replaces the old one, so a
     * recreated view registers again without duplicates.
     */
    private fun registerPersonalMessageListener() {
        this.parentFragmentManager.setFragmentResultListener(
            "PERSONAL_MESSAGE_REQUEST_KEY",
            this.viewLifecycleOwner
        ) { _: String, result: Bundle ->
            this.onPersonalMessage(
                result
            )
        }
    }

    /**
     * A missing or empty message clears the message box; otherwise the returned text replaces
     * whatever was typed.
     */
    private fun onPersonalMessage(result: Bundle) {
        val personalMessage = result.getString("PERSONAL_MESSAGE_BUNDLE_KEY")?.takeIf { it.isNotEmpty() }
        binding.messageText.setText(personalMessage ?: "")
    }

    /**
     * Runs before observeViewModel, so the meeting limit LiveData is the first one this view
     * observes.
     */
    private fun bindViews(): CreateMeetingFragmentBinding {
        setupTorvoNex()
        bindTextStyles()
        bindUserSection()
        return binding
    }

    private fun bindUserSection() { bindUserInfo() }

    /**
     * Name and headline are written only here, from the arguments; no observer rewrites them.
     */
    private fun bindUserInfo(): CreateMeetingFragmentBinding {
        binding.nameText.text = user?.name
        binding.subtitleText.text = user?.headline
        return binding
    }

    /**
     * Creates and immediately shows the dialog. It wires a per-row enable check, one pick callback
     * per option kind, timeslot and date label formatters, and a callback that runs
     * startWaitingJob. The options are passed untyped, and without a context it returns null and
     * shows nothing.
     */
    private fun createOptionsDialog(
        optionType: String,
        title: String,
        accentColor: Int,
        textColor: Int,
        options: List<Any>
    ): MeetingOptionsDialog? {
        val ctx = context ?: return null
        val dialog = MeetingOptionsDialog(
            ctx,
            optionType,
            title,
            accentColor,
            textColor,
            { i: Int -> isOptionEnabled(optionType, i) },
            { location: Location, index: Int -> this.onLocationPicked(location, index) },
            { meetingDate: MeetingDate, index: Int -> this.onDatePicked(meetingDate, index) },
            { timeslot: Timeslot, index: Int -> this.onTimePicked(timeslot, index) },
            { timeslot: Timeslot -> this.formatTimeslotLabel(timeslot) },
            { meetingDate: MeetingDate -> this.formatDateLabel(meetingDate) },
            { this.startWaitingJob() },
            options
        )

        dialog.show()
        return dialog
    }

    /**
     * A timeslot that differs from the last bound one by equals preselects its first location at
     * index 0, or null if it has none, before being stored. Example: switching to a slot with two
     * locations selects the first.
     */
    private fun bindTimeslot(timeslot: Timeslot?): CreateMeetingFragmentBinding {
        if (timeslot != boundTimeslot) {
            viewModel.selectLocation(timeslot?.locations?.firstOrNull(), 0)
        }
        boundTimeslot = timeslot

        val text = if (timeslot == null)
            viewModel.getTranslationsLiveData().value?.meetingTimePlaceholder
        else
            viewModel.formatTimeslot(timeslot)

        binding.locationText.text = text

        // The zone suffix, shown as "(zone)", appears only when create is enabled and a timeslot
        // exists.
        if (viewModel.isCreateEnabled() && timeslot != null) {
            binding.timeZoneText.visibility = View.VISIBLE
            binding.timeZoneText.text = "(" + viewModel.getTimeZone() + ")"
        } else {
            binding.timeZoneText.visibility = View.GONE
        }

        // Re-evaluated here because the timeslot is one of the location button's two conditions.
        updateNextButton()
        return binding
    }

    private fun onLocationPicked(location: Location, index: Int) { viewModel.selectLocation(location, index) }

    private fun onDatePicked(meetingDate: MeetingDate, index: Int) { viewModel.selectMeetingDate(meetingDate, index) }

    private fun onTimePicked(time: Timeslot, index: Int) { viewModel.selectTimeslot(time, index) }

    private fun formatTimeslotLabel(time: Timeslot): String? { return viewModel.formatTimeslot(time) }

    private fun formatDateLabel(meetingDate: MeetingDate): String? { return viewModel.formatMeetingDate(meetingDate) }

    private fun startWaitingJob() {
        this.lifecycleScope.launch {
            delay(100)
        }
    }

    /**
     * A date that differs from the last bound one calls resetMeetingSelection(null) on the view
     * model before being stored.
     */
    private fun bindDate(meetingDate: MeetingDate?): CreateMeetingFragmentBinding {
        if (meetingDate != boundDate) {
            viewModel.resetMeetingSelection(null)
        }
        boundDate = meetingDate

        // When create is not enabled, timeButtonText keeps whatever text it already had.
        if (viewModel.isCreateEnabled()) {
            binding.timeButtonText.text = viewModel.getTimeZone()
        }

        // Uses the translated placeholder when there is no date or formatting returns null; if
        // translations are also missing, dateText is cleared.
        var dateText = if (meetingDate == null) null else viewModel.formatMeetingDate(meetingDate)

        if (dateText == null) {
            val translation = viewModel.getTranslationsLiveData().value

            if (translation != null) {
                dateText = translation.meetingDatePlaceholder
            }
        }

        binding.dateText.text = dateText
        updateNextButton()
        return binding
    }

    /**
     * Availability is requested only when a user id is known. The returned LiveData lives as long
     * as the view, and each emission reruns updateErrorState.
     */
    private fun loadMeetingStatus() {
        val userId = user?.id
        if (userId != null) {
            viewModel.getMeetingAvailability(userId, meetingId)
                .observe(
                    viewLifecycleOwner,
                    Observer { availability: MeetingAvailability ->
                        this.updateErrorState(availability)
                    })
        }
    }

    /**
     * Blocking applies only to new meetings. Example: isBlocked true with reschedule false hides
     * the form and accept button and shows the error text and its separator. The styled text is
     * rebuilt on every emission, even while hidden.
     */
    private fun updateErrorState(availability: MeetingAvailability) {
        val showError = availability.isBlocked && !reschedule

        binding.meetingForm.visibility = if (showError) View.GONE else View.VISIBLE
        binding.acceptButton.visibility = if (showError) View.GONE else View.VISIBLE
        binding.errorMeetingCreateText.visibility = if (showError) View.VISIBLE else View.GONE
        binding.errorMeetingCreateTextSeparator.isVisible = showError

        binding.errorMeetingCreateText.text = availability.buildStyledText(
            parseColorOrDefault(viewModel.getContainerLiveData().value?.theme?.primaryColor),
            user?.name ?: ""
        )
    }

    /**
     * Requires a date and a selected timeslot but no location, and dims the button to 0.3 alpha
     * otherwise. bindDate and bindTimeslot call this after each bind.
     */
    private fun updateNextButton(): LinearLayout {
        binding.locationButton.isEnabled = viewModel.getMeetingDatesLiveData().value != null
                && viewModel.getSelectedTimeslotLiveData().value != null

        binding.locationButton.alpha = if (viewModel.getMeetingDatesLiveData().value != null
            && viewModel.getSelectedTimeslotLiveData().value != null
        ) 1.0f else 0.3f

        return binding.locationButton
    }

    /**
     * Arguments are read before any view exists, so every bind method can rely on them. Missing
     * arguments leave reschedule false and user null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        reschedule = arguments?.getBoolean("reschedule") ?: false
        user = arguments?.getParcelable("user")
        meetingId = arguments?.getInt("ARGS_MEETING_ID")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CreateMeetingFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The message listener and view setup come first, then the observers deliver current values
     * onto the styled views, then click listeners are wired, and the availability check starts
     * last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        registerPersonalMessageListener()
        bindViews()
        observeViewModel()
        setClickListeners()
        loadMeetingStatus()
    }
}
