/*
 * Shows one user's profile under a collapsing header, with a two-page pager: profile details on
 * page 0 and lead details on page 1. Below the pager sit a note field, connection buttons, an
 * options popup and a connection-request sheet. onViewCreated asks LeadsViewModel to load the user
 * and registers observers. The user, picture, availability and UI-state streams then reveal
 * sections that start hidden, recolour every view from the container's colours and choose the
 * buttons that fit the connection status. Swipes, status changes, notes, messages, block, report
 * and disconnect go to the view model by userId, and fragment results tell other screens to
 * refresh.
 */
package app.details

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.PopupWindow
import androidx.compose.material3.MaterialTheme
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.adapter.TabPagerAdapter
import db.ActionDialog
import app.base.DataListener
import app.container.model.ContainerTheme as ContainerColors
import app.container.model.ContainerEntity
import app.container.util.isChatDisabled
import app.container.util.isViewOnly
import app.lead.ui.addMentionWatcher
import app.lead.ui.TaggedMembersList
import app.lead.ui.insertMention
import app.thing.service.ContactResult
import app.ui.binding.CollapsingHeaderBinding
import app.ui.binding.MessageSheetBinding
import app.ui.binding.ThingPopupBinding
import app.ui.images.ImageLoader
import app.ui.images.ImageSize
import app.ui.util.ColorMath
import translations.Translation
import app.ui.util.ViewStyler
import app.ui.util.applyTypeface
import app.ui.util.TypefaceApplier.applyTypeface as applyTypefaceToAll
import app.ui.util.calculatePopupPosition
import app.ui.util.hideSoftInput as hideKeyboard
import app.ui.util.addTextWatcherWithView as onTextChanged
import app.ui.util.openLink
import app.ui.util.showCustomToast as showToast
import app.ui.util.parseColorOrDefault as toColor
import at.intros.api.commons.NetworkUtils
import at.intros.api.models.Connection
import at.intros.api.models.ConnectionStatus
import at.intros.api.models.ContactSharing
import at.intros.api.models.User
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zenredor.App
import com.zenredor.R
import com.zenredor.ui.main.MainFragmentActivity
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * ThingMainFragment
 * Main container for a profile with tabs (Profile Details / Lead Details).
 */
class ThingMainFragment : ThingMainFragmentBase(), DataListener {

    /**
     * Assigned in onCreateView; every other method dereferences it, so none of them may run before
     * the view exists.
     */
    private lateinit var binding: CollapsingHeaderBinding
    private val viewModel: LeadsViewModel by viewModels()

    /**
     * Overwritten in onCreate from the arguments. It becomes null when the fragment has no
     * arguments, and 0 when the bundle lacks "USER_ID", because Bundle.getLong defaults to 0.
     * Every view-model call is wrapped in userId?.let, so a null id turns loads, answers and notes
     * into no-ops.
     */
    private var userId: Long? = -1

    /**
     * Set once in onCreate; reading it earlier throws IllegalStateException. Its only use is to
     * seed the shared openNotesTab flag.
     */
    private var openNotesInitial by Delegates.notNull<Boolean>()

    /**
     * Read from the arguments on first access and false when the flag or the arguments are
     * missing. It is passed along with swipes, reports and connection messages.
     */
    private val artificialMatch: Boolean by lazy {
        arguments?.getBoolean("BUNDLE_ARTIFICIAL_MATCH") == true
    }

    /**
     * Callback from DataListener: it reloads the same user's details, and the observers redraw
     * from the new values.
     */
    override fun onDataChanged() {
        userId?.let { viewModel.loadDetails(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the ids and flags are read here. The views are built later in onCreateView.
        userId = arguments?.getLong("USER_ID")
        openNotesInitial = arguments?.getBoolean("OPEN_NOTES") == true
        // Copies the start-on-notes request into the companion flag that applyContainer reads when
        // it chooses the initial page.
        openNotesTab = openNotesInitial
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the fragment manager adds the returned root to the
        // container.
        binding = CollapsingHeaderBinding.inflate(inflater, container, false)

        return binding.root
    }

    // Initialization & UI Setup

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load is requested before the UI is set up. hideLoadingViews still runs before any
        // observer is registered, so the sections start hidden until onUserLoaded and the contact
        // setters reveal them.
        userId?.let { viewModel.loadDetails(it) }

        // setupLayout builds the pager and hides content. The steps after it wire observers,
        // listeners, the mention watcher and the Compose list of tagged members.
        setupLayout()
        applyFont()
        observeViewModel()
        setupListeners()
        loadTaggedMembers()
        setupNoteInput()
        initTaggedTeamMembersLayout()
    }

    /**
     * Order matters here. The pager adapter must exist before the page-change callback reads
     * currentItem.
     */
    private fun setupLayout() = binding.apply {
        setupToolbar()
        hideLoadingViews()
        setupViewPager()
        setupPageIndicator()
    }

    /**
     * Pins the toolbar so it stays fixed while the header collapses beneath it.
     */
    private fun setupToolbar() = binding.toolbarBinding.toolbar.apply {
        val params = layoutParams
        // Reuses the existing params when they are already CollapsingToolbarLayout params.
        // Otherwise it copies them into a new instance, because collapseMode exists only on that
        // type.
        val collapsingParams =
            if (params is CollapsingToolbarLayout.LayoutParams) params else CollapsingToolbarLayout.LayoutParams(
                layoutParams
            )

        collapsingParams.collapseMode = CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PIN
        layoutParams = collapsingParams
        // Needed because the layout params were replaced on a view that is already attached.
        requestLayout()
    }

    /**
     * Only the note field gets the regular typeface here; the message sheet sets its own typefaces
     * in styleMessageSheet.
     */
    private fun applyFont() {
        val typeface = App.instance.regularTypeface
        applyTypeface(typeface, binding.inputNote)
    }

    /**
     * Puts the profile into its "nothing loaded" state. It runs at setup and again from
     * showLoadError, so a failed load leaves no stale sections visible.
     */
    private fun hideLoadingViews() = binding.apply {
        contentLayout.apply {
            headerLayout.visibility = View.GONE
            buttonsLayout.visibility = View.GONE
            availabilityLayout.visibility = View.GONE
            emailLayout.visibility = View.GONE
            phoneLayout.visibility = View.GONE
            meetingLocationLayout.visibility = View.GONE
        }

        bottomLayout.visibility = View.GONE
    }

    // ViewPager & Tabs

    private fun setupViewPager() = userId?.let { id ->
        binding.viewPager.apply {
            // The adapter gets the user id so both pages show the same user. The pager is built
            // only when userId is non-null.
            adapter = TabPagerAdapter(this@ThingMainFragment, id)
            val mediator = createTabMediator(this, binding.tabLayout)
            // Swiping between tabs stays off until applyContainer finds a leads-enabled container.
            // Until then the pager stays on the profile page.
            isUserInputEnabled = false
            // TabLayoutMediator.attach requires the pager to already have an adapter, which is why
            // the adapter is assigned first.
            mediator.attach()
        }
    }

    private fun createTabMediator(pager: ViewPager2, layout: TabLayout) =
        TabLayoutMediator(layout, pager) { tab, pos -> this.configureTab(tab, pos) }

    /**
     * Only positions 0 and 1 get a label. The icon is skipped when the fragment has no context,
     * but the text is still set.
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        when (position) {
            0 -> {
                context?.let { tab.icon = ContextCompat.getDrawable(it, R.drawable.ic_profile_details) }
                tab.text = "Profile Details"
            }
            1 -> {
                context?.let { tab.icon = ContextCompat.getDrawable(it, R.drawable.ic_lead_details) }
                tab.text = "Lead Details"
            }
        }
    }

    /**
     * The note input belongs to the lead-details page. It shows only while page 1 is selected.
     */
    private fun setupPageIndicator() {

        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Runs on every page change. For example, applyContainer moving to page 1 shows
                // the note bar, and moving back to 0 hides it.
                binding.noteInputLayout.visibility =
                    if (position == 1) View.VISIBLE else View.GONE // 1 for leads tab
            }
        })
        // Initial check below:
        binding.noteInputLayout.visibility =
            if (binding.viewPager.currentItem == 1) View.VISIBLE else View.GONE
    }

    // Listeners

    private fun setupListeners() = binding.apply {
        // Wires every button of the profile screen. Most handlers read the current view-model
        // values at click time, not at setup time.
        fullscreenImageLayout.root.setOnClickListener { fullscreenImageLayout.root.visibility = View.GONE }
        contentLayout.meetButton.setOnClickListener { openMeetingRequest() }
        // Passes the UI state as it is at the moment of the click, so the popup reflects the
        // latest connection status.
        contentLayout.moreButton.setOnClickListener { showOptionsPopup(viewModel.uiState.value) }
        // Copies the text as displayed, so the copied value matches exactly what the user sees.
        contentLayout.phoneLayout.setOnClickListener { copyToClipboard(contentLayout.phoneText.text.toString()) }
        contentLayout.emailLayout.setOnClickListener { copyToClipboard(contentLayout.emailText.text.toString()) }
        contentLayout.meetingLocationLayout.setOnClickListener { openMeetingLocation() }
        toolbarBinding.backButton.setOnClickListener { activity?.supportFragmentManager?.popBackStack() }
        // A yes/no answer also updates the buttons at once; see swipe.
        yesButton.setOnClickListener { swipe("yes", artificialMatch) }
        noButton.setOnClickListener { swipe("no", artificialMatch) }
        contentLayout.imgProfilePicture.root.setOnClickListener { showFullscreenImage() }
        // Restores the saved draft for this user. It falls back to an empty field when userId is
        // null.
        inputNote.setText(userId?.let { viewModel.draftFlow(it) } ?: "")
        // Each edit saves the full text as the draft. The send button shows only while the field
        // holds text, so an empty field can't be sent.
        inputNote.onTextChanged { v ->
            userId?.let { viewModel.saveDraft(it, v.text.toString()) }
            sendButton.visibility = if (inputNote.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        // Losing focus clears the view model's search, which addMentionWatcher fills through
        // filterResults.
        inputNote.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) viewModel.clearSearch()
        }
        sendButton.setOnClickListener { onSendNoteClick() }
    }

    /**
     * Does nothing without a network, and the typed note stays in the field.
     */
    private fun onSendNoteClick() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            // The text is read before the field is cleared. Clearing also fires the text watcher,
            // which saves the now-empty draft and hides the send button.
            val note = binding.inputNote.text.toString()
            binding.inputNote.text?.clear()
            binding.inputNote.hideKeyboard()
            binding.inputNote.clearFocus()
            lifecycleScope.launch {
                // The coroutine waits for the lead-creation job before asking the leads page to
                // reload its comments, so the refresh sees the new note. If no job comes back, the
                // refresh runs at once.
                userId?.let { viewModel.createLead(it, note) {}?.join() }
                notifyCommentsRefresh()
            }
        }
    }

    /**
     * All observers use the view lifecycle, so they stop when the view is destroyed and are
     * registered again for a new view.
     */
    private fun observeViewModel() = viewModel.apply {
        translations.observe(viewLifecycleOwner) { setNoteHint(it) }
        profilePicture.observe(viewLifecycleOwner) { showProfilePicture(it) }
        user.observe(viewLifecycleOwner) { onUserLoaded(it) }
        availability.observe(viewLifecycleOwner) { showAvailability(it) }
        uiState.observe(viewLifecycleOwner) { onStateChanged(it) }
        // Only a true value opens the meeting scheduler; false is ignored.
        isMatch.observe(viewLifecycleOwner) { if (it) openMeetingScheduler() }
        // The refresh event, a new result pair and each card-status emission all trigger the same
        // CONNECTION_TO_USER_CHANGED fragment result.
        refreshEvent.observe(viewLifecycleOwner) { notifyConnectionChanged() }
        isLoading.observe(viewLifecycleOwner) {
            binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
        }
        resultPair.observe(viewLifecycleOwner) { notifyConnectionChanged() }
        // The message's content is ignored. Any emission hides the content and shows a fixed error
        // toast.
        activationMessage.observe(viewLifecycleOwner) { showLoadError() }
        toastMessage.observe(viewLifecycleOwner) { showToast(it) }
        contactInfoHidden.observe(viewLifecycleOwner) { hideContactInfo() }
        bottomLayoutHidden.observe(viewLifecycleOwner) { hideBottomLayout() }
        linkToOpen.observe(viewLifecycleOwner) { openLink(it) }
        answeredYesEvent.observe(viewLifecycleOwner) { if (it) notifyInterestedListChanged() }

        // Collected in the view lifecycle's scope, so collection is cancelled together with the
        // view.
        viewLifecycleOwner.lifecycleScope.launch {
            card_status_flow.collectLatest {
                notifyConnectionChanged()
            }
        }
    }

    // Functions
    private fun setupNoteInput() {
        // Each mention query typed into the note field is passed to filterResults.
        // TaggedMembersList then shows the matches from the same view model.
        binding.inputNote.addMentionWatcher { viewModel.filterResults(it) }
    }

    private fun initTaggedTeamMembersLayout() = binding.apply {
        // Selecting a member in the Compose list inserts a mention into the note field, linking
        // the list to the watcher above.
        composeHost.setContent {
            MaterialTheme {
                TaggedMembersList(viewModel) { binding.inputNote.insertMention(it) }
            }
        }
    }

    private fun loadTaggedMembers() = userId?.let { viewModel.loadTaggedTeamMembers(it) }

    private fun hideBottomLayout() =
        binding.apply { bottomLayout.visibility = View.GONE }

    /**
     * Applies the container before anything else, so tabs and colours are in place before notes,
     * contact rows and connection buttons are set. Every new state also broadcasts a connection
     * change.
     */
    private fun onStateChanged(state: ThingProfileUIState) {
        applyContainer(state.container)
        setNotesEnabled(state.isNotesEnabled)
        showContactInfo(state.contactResult)
        updateConnectionLayout(
            state.contactResult?.connection,
            state.contactResult?.canSwipe,
            state.contactResult?.canMessage == true,
            state.container
        )
        notifyConnectionChanged()
    }

    /**
     * Hands the user back to the view model, fills the header rows and then swaps the loading
     * layout for the header and buttons.
     */
    private fun onUserLoaded(user: User) = binding.contentLayout.apply {
        viewModel.setUser(user)
        setupPromotedLabel(user.isPromoted)
        setupName(user.name)
        setupHeadline(user.headline)
        setupLocation(user.location)
        setupType(user.typeKeyTranslation)
        setupMeetButton(user)
        setupMeetingLocation(user)
        headerLayout.visibility = View.VISIBLE
        buttonsLayout.visibility = View.VISIBLE
        loadingLayout.visibility = View.GONE
    }

    /**
     * The label text is empty when translations have not arrived yet. The label is hidden only
     * when the user is not promoted.
     */
    private fun setupPromotedLabel(isPromoted: Boolean) = binding.contentLayout.promotedLabel.apply {
        if (isPromoted) {
            text = viewModel.translations.value?.promotedText
        } else {
            visibility = View.GONE
        }
    }

    /**
     * A blank name counts as missing. The toolbar title is set only when the name is present, so a
     * missing name leaves the title as it was.
     */
    private fun setupName(name: String?) = binding.contentLayout.nameText.apply {
        val value = name?.takeUnless { it.isBlank() }
        if (value != null) {
            text = value
            binding.toolbarBinding.root.title = name
        } else {
            visibility = View.GONE
        }
    }

    /**
     * Same rule as setupName: null or blank hides the row.
     */
    private fun setupHeadline(headline: String?) = binding.contentLayout.headlineText.apply {
        val value = headline?.takeUnless { it.isBlank() }
        if (value != null) text = value else visibility = View.GONE
    }

    private fun setupLocation(location: String?) = binding.contentLayout.locationText.apply {
        val value = location?.takeUnless { it.isBlank() }
        if (value != null) text = value else visibility = View.GONE
    }

    private fun setupType(type: String?) = binding.contentLayout.typeText.apply {
        val value = type?.takeUnless { it.isBlank() }
        if (value != null) text = value else visibility = View.GONE
    }

    /**
     * Reads the container from the UI state. If that state has not arrived, the container is null
     * and counts as not view-only. For example, a user with isUser and isCanMeet gets a visible
     * button before the container is known.
     */
    private fun setupMeetButton(user: User) = binding.contentLayout.meetButton.apply {
        val container = viewModel.uiState.value?.container
        if ((container == null || !container.isViewOnly()) && user.isUser && user.isCanMeet) {
            binding.contentLayout.meetButtonText.text = viewModel.translations.value?.meetLabel
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
    }

    /**
     * The row shows whenever a non-blank location exists. The link icon appears only when the
     * external location id is an http or https URL, the same test openMeetingLocation uses before
     * it navigates.
     */
    private fun setupMeetingLocation(user: User) = binding.contentLayout.apply {
        val location = user.defaultMeetingLocation?.takeUnless { it.isBlank() }
        if (location != null) {
            meetingLocationLabel.text = viewModel.translations.value?.meetingLocationTitle
            meetingLocationText.text = location
            locationLinkIcon.visibility =
                if (URLUtil.isNetworkUrl(user.defaultMeetingLocationExternalLocationId)) View.VISIBLE else View.GONE
            meetingLocationLayout.visibility = View.VISIBLE
        } else {
            meetingLocationLayout.visibility = View.GONE
        }
    }

    /**
     * The first value of the pair says whether availability is shown and the second is its text.
     * Nothing changes unless the loaded user can meet, so for other users the row keeps the state
     * set by hideLoadingViews.
     */
    private fun showAvailability(availability: kotlin.Pair<Boolean, String>) = binding.apply {
        if (viewModel.user.value?.takeIf { it.isCanMeet } != null) {
            if (availability.first) {
                contentLayout.availabilityText.text = availability.second
                contentLayout.availabilityLayout.visibility = View.VISIBLE
                return@apply
            }
            contentLayout.availabilityLayout.visibility = View.GONE
        }
    }

    /**
     * PUBLIC sharing always shows email and phone. CONNECTIONS_ONLY shows them only when the
     * connection status is CONNECTED. For any other case the rows are not touched, and they stay
     * hidden from hideLoadingViews.
     */
    private fun showContactInfo(result: ContactResult?) = result?.contactInfo?.takeIf { info ->
        info.contactSharing == ContactSharing.PUBLIC ||
            (info.contactSharing == ContactSharing.CONNECTIONS_ONLY &&
                result.connection?.status == ConnectionStatus.CONNECTED)
    }?.let { info ->
        setupEmail(info.email)
        setupPhone(info.phoneNumber)
    }

    /**
     * A blank email hides its row, just as setupPhone does for a blank phone number.
     */
    private fun setupEmail(email: String?) = binding.contentLayout.apply {
        val value = email?.takeUnless { it.isBlank() }
        if (value != null) {
            emailText.text = value
            emailLayout.visibility = View.VISIBLE
        } else {
            emailLayout.visibility = View.GONE
        }
    }

    private fun setupPhone(phone: String?) = binding.contentLayout.apply {
        val value = phone?.takeUnless { it.isBlank() }
        if (value != null) {
            phoneText.text = value
            phoneLayout.visibility = View.VISIBLE
        } else {
            phoneLayout.visibility = View.GONE
        }
    }

    /**
     * Driven by contactInfoHidden. It hides both rows whatever showContactInfo decided earlier.
     */
    private fun hideContactInfo() = binding.contentLayout.apply {
        emailLayout.visibility = View.GONE
        phoneLayout.visibility = View.GONE
    }

    private fun showProfilePicture(picture: ProfilePictureModel) {
        ImageLoader.load(
            binding.contentLayout.imgProfilePicture,
            picture.imageUrl,
            ImageSize.ProfilePicture,
            picture.placeholderColor,
            picture.initialsColor
        )
    }

    /**
     * Uses the larger image size. It falls back to default colours when no picture model has been
     * emitted yet. Tapping the overlay hides it again; see setupListeners.
     */
    private fun showFullscreenImage() = binding.fullscreenImageLayout.apply {
        root.visibility = View.VISIBLE
        ImageLoader.load(
            imageFullscreen,
            viewModel.profilePicture.value?.imageUrl,
            ImageSize.ProfilePictureFullScreen,
            viewModel.profilePicture.value?.placeholderColor ?: -1,
            viewModel.profilePicture.value?.initialsColor ?: ColorMath.defaultColor()
        )
    }

    private fun setNoteHint(translation: Translation) = binding.apply {
        inputNote.hint = translation.noteHint
    }

    /**
     * Disabled notes use the hint colour for text and the border colour for the fill; enabled
     * notes use the text and card colours. The colours come from viewModel.container, not from the
     * UI state being applied.
     */
    private fun setNotesEnabled(enabled: Boolean) = binding.apply {
        inputNote.isEnabled = enabled
        val colors = viewModel.container.value?.colors
        inputNote.setTextColor(if (enabled) colors?.textColor.toColor() else colors?.hintColor.toColor())
        val backgroundColor = (if (enabled) colors?.cardColor else colors?.borderColor).toColor()
        ViewStyler.setLayerDrawableTints(
            backgroundColor,
            colors?.borderColor.toColor(),
            inputNote.background as? LayerDrawable
        )
    }

    /**
     * Only a leads-enabled container shows the tabs, allows swiping and jumps to the notes page
     * when openNotesTab is set. The jump is immediate, not animated. Colours are applied in all
     * cases, null container included.
     */
    private fun applyContainer(container: ContainerEntity?) = binding.apply {
        if (container != null && container.isLeadsEnabled) {
            tabLayout.visibility = View.VISIBLE
            viewPager.isUserInputEnabled = true
            viewPager.setCurrentItem(if (openNotesTab) 1 else 0, false)
        }
        applyColors(container?.colors)
    }

    /**
     * Every colour goes through toColor even when colors is null, so a missing container still
     * yields concrete colours. applyContentColors and styleTabLayout finish the styling.
     */
    private fun applyColors(colors: ContainerColors?) = binding.apply {
        toolbarBinding.toolbar.setBackgroundColor(colors?.toolbarColor.toColor())
        toolbarBinding.toolbarTitle.setTextColor(colors?.toolbarTextColor.toColor())
        collapsingToolbar.setCollapsedTitleTextColor(colors?.toolbarTextColor.toColor())
        noteInputLayout.setBackgroundColor(colors?.backgroundColor.toColor())
        inputNote.setTextColor(colors?.textColor.toColor())
        inputNote.setHintTextColor(colors?.hintColor.toColor())
        ViewStyler.setLayerDrawableTints(
            colors?.backgroundColor.toColor(),
            colors?.borderColor.toColor(),
            tabLayout.background as? LayerDrawable
        )
        ViewStyler.setLayerDrawableTints(
            colors?.cardColor.toColor(),
            colors?.borderColor.toColor(),
            inputNote.background as? LayerDrawable
        )
        ViewStyler.setBackgroundTints(colors?.accentColor.toColor(), sendButton)
        ViewStyler.setImageViewsDrawableTint(colors?.primaryColor.toColor(), noteIcon)
        ViewStyler.setImageViewsDrawableTint(colors?.toolbarTextColor.toColor(), toolbarBinding.backButton)
        connectionStatusButton.setTextColor(colors?.primaryColor.toColor())
        ViewStyler.setBackgroundTints(colors?.accentColor.toColor(), connectionStatusButton)
        separator.setBackgroundColor(colors?.primaryColor.toColor())
        swipeButtonsLayout.setBackgroundColor(colors?.backgroundColor.toColor())
        root.setBackgroundColor(colors?.backgroundColor.toColor())
        applyContentColors(colors)
    }

    private fun applyContentColors(colors: ContainerColors?) = binding.contentLayout.apply {
        ViewStyler.setBackgroundColors(colors?.cardColor.toColor(), root, headerLayout, buttonsLayout, infoLayout)
        ViewStyler.setTextColors(
            colors?.textColor.toColor(),
            nameText,
            headlineText,
            meetButtonText,
            availabilityText,
            emailText,
            phoneText,
            meetingLocationLabel,
            meetingLocationText
        )
        // Location and type are secondary text, so they use the hint colour.
        ViewStyler.setTextColors(colors?.hintColor.toColor(), locationText, typeText)
        ViewStyler.setImageViewsDrawableTint(
            colors?.textColor.toColor(),
            actionButtonIcon,
            meetButtonIcon,
            emailIcon,
            phoneIcon,
            locationIcon,
            meetingLocationIcon,
            availabilityIcon,
            headlineIcon,
            locationLinkIcon
        )
        ViewStyler.setViewsTint(
            colors?.accentColor.toColor(),
            actionButton,
            meetButton,
            moreButton,
            binding.noButton,
            binding.yesButton
        )
        // This runs after the textColor pass, so the primary colour wins for actionButtonText and
        // meetButtonText.
        ViewStyler.setTextColors(
            colors?.primaryColor.toColor(),
            actionButtonText,
            meetButtonText
        )
        ViewStyler.setTextColors(colors?.onAccentColor.toColor(), binding.noButton, binding.yesButton)
        // moreButton also gets the primary tint here, after setViewsTint gave it the accent
        // colour.
        ViewStyler.setImageViewsDrawableTint(colors?.primaryColor.toColor(), actionButtonIcon, meetButtonIcon, moreButton)
        binding.tabSeparator.setBackgroundColor(colors?.primaryColor.toColor())
        styleTabLayout(colors)
    }

    /**
     * Selected and unselected tabs share one text colour, so the indicator alone marks the
     * selected tab.
     */
    private fun styleTabLayout(colors: ContainerColors?) = binding.tabLayout.apply {
        setTabTextColors(colors?.accentColor.toColor(), colors?.accentColor.toColor())
        setSelectedTabIndicatorColor(colors?.accentColor.toColor())
        setBackgroundColor(colors?.toolbarColor.toColor())
    }

    // Connection handling

    private fun updateConnectionLayout(
        connection: Connection?,
        canSwipe: Boolean?,
        canMessage: Boolean,
        container: ContainerEntity?
    ) = connection?.status?.let { status ->
        setupActionButton(status, canMessage, container != null && container.isChatDisabled())
        // Runs only when a connection with a status exists; otherwise the bottom layout keeps its
        // current visibility. A null container counts as neither chat-disabled nor view-only.
        setupConnectionButtons(status, canSwipe, container != null && container.isViewOnly())
        binding.bottomLayout.visibility = View.VISIBLE
    }

    private fun setupActionButton(status: ConnectionStatus, canMessage: Boolean, isChatDisabled: Boolean) =
        binding.contentLayout.apply {
            // Visible only when four things hold: messaging is allowed for this contact, messaging
            // is enabled overall, the status is CONNECTED and chat is not disabled.
            actionButton.visibility =
                if (canMessage && viewModel.isMessagingEnabled() && status == ConnectionStatus.CONNECTED && !isChatDisabled) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            // The label and click target follow the status. CONNECTED opens the chat; every other
            // status opens the connection-request sheet.
            when (status) {
                ConnectionStatus.CONNECTED -> {
                    actionButtonText.text = viewModel.translations.value?.chatLabel
                    actionButton.setOnClickListener { openChat() }
                }
                else -> {
                    actionButtonText.text = viewModel.translations.value?.connectLabel
                    actionButton.setOnClickListener { showConnectionRequestSheet() }
                }
            }
        }

    private fun setupConnectionButtons(status: ConnectionStatus, canSwipe: Boolean?, isViewOnly: Boolean) =
        binding.connectionStatusButton.apply {
            setConnectionStatusText(status)
            setConnectionButtonsVisibility(status, canSwipe, isViewOnly)
            // The listener captures this status. A later call to setupConnectionButtons replaces
            // it with the new one.
            setOnClickListener { showStatusChangeDialog(status) }
        }

    /**
     * Does nothing until translations are loaded. NONE labels the yes/no swipe buttons instead of
     * the status button, and MUST_MEET leaves the current text in place.
     */
    private fun setConnectionStatusText(status: ConnectionStatus) = binding.connectionStatusButton.apply {
        viewModel.translations.value?.let { translation ->
            when (status) {
                ConnectionStatus.CONNECTED -> text = translation.connectedLabel
                ConnectionStatus.INTERESTED -> text = translation.interestedLabel
                ConnectionStatus.SKIPPED -> text = translation.skippedLabel
                ConnectionStatus.MUST_MEET -> Unit
                ConnectionStatus.NONE -> {
                    binding.noButton.text = translation.notInterestedButtonLabel
                    binding.yesButton.text = translation.interestedButtonLabel
                }
            }
        }
    }

    /**
     * The two controls never show together. Status NONE shows the swipe buttons; any other status
     * shows the status button. Both stay hidden unless canSwipe is true and the container is not
     * view-only. For example, canSwipe=true with status INTERESTED shows only the status button.
     */
    private fun setConnectionButtonsVisibility(status: ConnectionStatus, canSwipe: Boolean?, isViewOnly: Boolean) =
        binding.apply {
            connectionStatusButton.visibility =
                if (canSwipe == true && status != ConnectionStatus.NONE && !isViewOnly) View.VISIBLE else View.GONE
            swipeButtonsLayout.visibility =
                if (canSwipe == true && status == ConnectionStatus.NONE && !isViewOnly) View.VISIBLE else View.GONE
        }

    /**
     * Sends the answer, then updates the buttons at once without waiting for the server. "yes"
     * becomes INTERESTED and "no" becomes SKIPPED, so the swipe buttons give way to the status
     * button. Other strings map to NONE.
     */
    private fun swipe(answer: String, isArtificialMatch: Boolean) = userId?.let { id ->
        viewModel.answerQuestion(id, answer, isArtificialMatch)
        val status = when (answer) {
            "yes" -> ConnectionStatus.INTERESTED
            "no" -> ConnectionStatus.SKIPPED
            else -> ConnectionStatus.NONE
        }
        // Here canSwipe comes from the loaded user, while onStateChanged takes it from the contact
        // result.
        val canSwipe = viewModel.user.value?.isCanSwipe
        val container = viewModel.uiState.value?.container
        setupConnectionButtons(status, canSwipe, container != null && container.isViewOnly())
    }

    private fun updateConnection(answer: String) = userId?.let { viewModel.updateConnection(it, answer) }

    /**
     * CONNECTED shows no dialog. Confirming on a SKIPPED status sends "no"; confirming on any
     * other status sends "yes". The title is the translated message with "[thing_name]" replaced
     * by the user's name, or empty text when translations are missing.
     */
    private fun showStatusChangeDialog(status: ConnectionStatus): ActionDialog? {
        if (status == ConnectionStatus.CONNECTED) return null
        val isSkipped = status == ConnectionStatus.SKIPPED
        val answer = if (isSkipped) "no" else "yes"
        val message = viewModel.translations.value?.let {
            (if (isSkipped) it.skippedStatusMessage else it.interestedStatusMessage) ?: ""
        } ?: ""
        // Without a host activity no dialog can be built, so null is returned.
        val activity = activity ?: return null
        val builder = ActionDialog.ActionDialogBuilder(activity)
        builder.setTitle(message.replace("[thing_name]", viewModel.user.value?.name ?: ""))
        builder.setNegativeButton(viewModel.translations.value?.dismissLabel, null)
        builder.setPositiveButton(viewModel.translations.value?.confirmLabel, object : ActionDialog.ActionDialogCallback {
            override fun onAction() {
                updateConnection(answer)
            }
        })
        return builder.show(
            viewModel.container.value?.colors?.cardColor.toColor(),
            viewModel.container.value?.colors?.textColor.toColor(),
            viewModel.container.value?.colors?.accentColor.toColor()
        )
    }

    /**
     * Title, message and buttons are set only when translations exist; the style and colours are
     * applied either way. Confirming runs the action first and then onDismiss, so the popup that
     * opened the dialog closes after the action. Cancel has no callback.
     */
    private fun showConfirmationDialog(
        title: String?,
        message: String?,
        confirmLabel: String?,
        accentColor: Int,
        onConfirm: () -> Unit,
        onDismiss: () -> Unit
    ): ActionDialog.ActionDialogBuilder? {
        val context = context ?: return null
        val builder = ActionDialog.ActionDialogBuilder(context)
        viewModel.translations.value?.let { translation ->
            builder.setTitle(title)
            builder.setMessage(message)
            builder.setNegativeButton(translation.cancelLabel)
            builder.setPositiveButton(confirmLabel, object : ActionDialog.ActionDialogCallback {
                override fun onAction() {
                    onConfirm()
                    onDismiss()
                }
            })
        }
        builder.setStyle(ActionDialog.ActionDialogStyle.DEFAULT)
        builder.show(
            viewModel.container.value?.colors?.cardColor.toColor(),
            viewModel.container.value?.colors?.textColor.toColor(),
            accentColor
        )
        return builder
    }

    // Options popup

    private fun showOptionsPopup(state: ThingProfileUIState?) {
        // The disconnect entry needs a CONNECTED status and a known container that is not
        // view-only. A null container hides it here, unlike setupMeetButton.
        val popupBinding = ThingPopupBinding.inflate(LayoutInflater.from(context))
        popupBinding.disconnectButton.visibility =
            if (state?.contactResult?.connection?.status == ConnectionStatus.CONNECTED &&
                state.container?.let { !it.isViewOnly() } == true
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
        viewModel.translations.value?.let { applyPopupTranslations(it, popupBinding) }
        viewModel.container.value?.colors?.let { applyPopupColors(it, popupBinding) }
        // The popup is measured with unspecified bounds before it is shown, so that measuredWidth
        // is available to calculatePopupPosition.
        popupBinding.root.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // createPopupWindow already shows the window. The actions are attached right after, and
        // only when translations are loaded.
        val window = createPopupWindow(popupBinding)
        viewModel.translations.value?.let { translation ->
            setupPopupActions(
                popupBinding,
                translation.blockDialogTitle,
                translation.blockDialogMessage,
                translation.blockLabel,
                translation.reportDialogTitle,
                translation.reportDialogMessage,
                translation.reportLabel,
                viewModel.container.value?.colors?.accentColor.toColor()
            ) { window.dismiss() }
        }
    }

    /**
     * A focusable, outside-touchable popup closes on a tap outside it. It is placed at the
     * coordinates computed from the more button and the popup's measured width.
     */
    private fun createPopupWindow(popupBinding: ThingPopupBinding) =
        PopupWindow(
            popupBinding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            false
        ).apply {
            isTouchable = true
            isFocusable = true
            isOutsideTouchable = true
            val position = binding.contentLayout.moreButton.calculatePopupPosition(popupBinding.root.measuredWidth)
            showAtLocation(binding.contentLayout.moreButton, Gravity.NO_GRAVITY, position.first, position.second)
        }

    private fun setupPopupActions(
        popupBinding: ThingPopupBinding,
        blockTitle: String?,
        blockMessage: String?,
        blockLabel: String?,
        reportTitle: String?,
        reportMessage: String?,
        reportLabel: String?,
        accentColor: Int,
        onDismiss: () -> Unit
    ) = popupBinding.apply {
        // Disconnect closes the popup at once and skips the user with no confirmation. Block and
        // report act only after their dialogs are confirmed.
        disconnectButton.setOnClickListener {
            onDismiss()
            userId?.let { viewModel.skipThing(it, false) }
        }
        blockButton.setOnClickListener {
            showConfirmationDialog(
                blockTitle,
                blockMessage,
                blockLabel,
                accentColor,
                { userId?.let { viewModel.removeThing(it) } },
                onDismiss
            )
        }
        reportButton.setOnClickListener {
            // Report uses red as the accent for its confirm button instead of the container's
            // accent colour.
            showConfirmationDialog(reportTitle, reportMessage, reportLabel, Color.RED, { reportUser() }, onDismiss)
        }
    }

    private fun reportUser() = userId?.let { viewModel.reportUser(it, artificialMatch) }

    private fun applyPopupColors(colors: ContainerColors, popupBinding: ThingPopupBinding) = popupBinding.apply {
        val backgroundColor = colors.cardColor.toColor()
        // The border is the text colour at 70% alpha, so it is lighter than the text itself.
        val borderColor = ColorMath.withAlpha(colors.textColor.toColor(), 0.7f)
        ViewStyler.setLayerDrawableTints(backgroundColor, borderColor, root.background as? LayerDrawable)
        ViewStyler.setBackgroundTints(colors.cardColor.toColor(), disconnectButton, blockButton, reportButton)
        ViewStyler.setTextColors(colors.textColor.toColor(), disconnectButton, blockButton, reportButton)
    }

    private fun applyPopupTranslations(translation: Translation, popupBinding: ThingPopupBinding) =
        popupBinding.apply {
            disconnectButton.text = translation.disconnectLabel
            blockButton.text = translation.blockLabel
            reportButton.text = translation.reportLabel
        }

    // Connection request sheet

    private fun showConnectionRequestSheet() = context?.let { context ->
        val dialog = BottomSheetDialog(context)
        // Inflated with the dialog's context so the bottom sheet's theme applies to the sheet
        // views.
        val sheetBinding = MessageSheetBinding.inflate(LayoutInflater.from(dialog.context))
        val accentColor = viewModel.container.value?.colors?.accentColor.toColor()
        setupMessageSheet(
            sheetBinding,
            dialog,
            accentColor,
            viewModel.container.value?.colors?.primaryColor.toColor()
        )
        dialog.setContentView(sheetBinding.root)
        dialog.show()
    }

    private fun setupMessageSheet(
        sheetBinding: MessageSheetBinding,
        dialog: BottomSheetDialog,
        accentColor: Int,
        primaryColor: Int
    ) {
        // Styles, labels and listeners are applied before the caller sets the content and shows
        // the dialog.
        styleMessageSheet(sheetBinding, accentColor, primaryColor)
        applyMessageSheetTranslations(sheetBinding)
        setupMessageSheetActions(sheetBinding, dialog)
    }

    private fun styleMessageSheet(sheetBinding: MessageSheetBinding, accentColor: Int, primaryColor: Int) =
        sheetBinding.apply {
            applyTypefaceToAll(App.instance.boldTypeface, titleText, sendButton, cancelButton)
            applyTypefaceToAll(App.instance.regularTypeface, messageInput)
            // The send button is filled with the accent colour and the primary colour for its
            // content. The cancel button is outlined in the accent colour.
            ViewStyler.setFilledStyle(accentColor, sendButton)
            ViewStyler.setContentColor(primaryColor, sendButton)
            ViewStyler.setOutlinedStyle(accentColor, cancelButton)
            ViewStyler.setContentColor(accentColor, cancelButton)
        }

    private fun applyMessageSheetTranslations(sheetBinding: MessageSheetBinding) = sheetBinding.apply {
        titleText.text = viewModel.translations.value?.messageSheetTitle
        messageInput.hint = viewModel.translations.value?.messageHint
        sendButton.text = viewModel.translations.value?.connectLabel
        cancelButton.text = viewModel.translations.value?.cancelLabel
    }

    private fun setupMessageSheetActions(sheetBinding: MessageSheetBinding, dialog: BottomSheetDialog) =
        sheetBinding.apply {
            closeButton.setOnClickListener { dialog.dismiss() }
            cancelButton.setOnClickListener { dialog.dismiss() }
            // Sends the current text together with the artificial-match flag, then closes the
            // sheet. Without a user id it only closes.
            sendButton.setOnClickListener {
                userId?.let {
                    viewModel.sendMessage(it, artificialMatch, messageInput.text.toString())
                }
                dialog.dismiss()
            }
            // After each edit the send button is enabled only while the message has non-whitespace
            // text.
            messageInput.doAfterTextChanged { sendButton.isEnabled = !it.isNullOrBlank() }
        }

    // Navigation

    private fun openChat() = userId?.let {
        (activity as? MainFragmentActivity)?.openChat(it, false)
    }

    /**
     * Navigation applies only when the host is MainFragmentActivity; any other host makes these
     * calls no-ops. The user may still be null when it is passed.
     */
    private fun openMeetingRequest() =
        (activity as? MainFragmentActivity)?.openMeetingRequest(viewModel.user.value, false)

    private fun openMeetingScheduler() =
        (activity as? MainFragmentActivity)?.openMeetingScheduler(
            viewModel.user.value,
            viewModel.meetingContext()
        )

    private fun openMeetingLocation() = viewModel.user.value?.let { user ->
        user.defaultMeetingLocation
            ?.takeIf { URLUtil.isNetworkUrl(user.defaultMeetingLocationExternalLocationId) }
            ?.let { location ->
                (activity as? MainFragmentActivity)?.openLocation(
                    user.defaultMeetingLocationExternalLocationId,
                    location
                )
            }
    }

    // Fragment results

    private fun notifyConnectionChanged() = activity?.supportFragmentManager?.setFragmentResult(
        "CONNECTION_TO_USER_CHANGED_REQUEST_KEY",
        bundleOf("CONNECTION_TO_USER_CHANGED_BUNDLE_KEY" to true)
    )

    /**
     * These results go to the activity's fragment manager, so any fragment listening on the same
     * request key gets the bundle.
     */
    private fun notifyCommentsRefresh() = activity?.supportFragmentManager?.setFragmentResult(
        "PROFILE_LEADS_FRAGMENT_REFRESH_COMMENTS_REQUEST_KEY",
        bundleOf()
    )

    private fun notifyInterestedListChanged() = activity?.supportFragmentManager?.setFragmentResult(
        "UPDATE_INTERESTED_IN_YOU_LIST_REQUEST_KEY",
        bundleOf("UPDATE_INTERESTED_IN_YOU_LIST_BUNDLE_KEY" to true)
    )

    // Utilities
    private fun showToast(s: String) {
        // Every toast from the view model goes through the host activity and is dropped when the
        // fragment is detached.
        activity?.showToast(s, 1, true)
    }

    private fun openLink(s: String) {
        activity?.openLink(s)
    }

    private fun showLoadError() {
        // The load error hides the sections again and shows a fixed English message. It does not
        // use a translation.
        hideLoadingViews()
        activity?.showToast("Error loading user, please try again later.", 1, true)
    }

    private fun copyToClipboard(text: String) {
        // Copies under the label "text". The toast shows the translated "copied" text, or empty
        // text before translations load.
        val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        clipboard?.setPrimaryClip(ClipData.newPlainText("text", text))
        activity?.let {
            val message = String.format("%s", viewModel.translations.value?.copiedToClipboard ?: "")
            it.showToast(message, 1, false)
        }
    }

    companion object {
        /**
         * Kept in the companion, so one value is shared by every instance. Each onCreate
         * overwrites it, and applyContainer reads it.
         */
        private var openNotesTab = false
    }

}
