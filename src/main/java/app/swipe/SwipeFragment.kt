/*
 * Shows a stack of user cards that can be swiped, with the sponsor header, the toolbar and every
 * view coloured from the container theme held by the view model. onViewCreated builds the views
 * and the card adapter, subscribes to the view model's LiveData and shows the spinner until a card
 * list arrives. Swipes, taps and adapter callbacks go to the view model or to
 * MainFragmentActivity. The one-shot swipeResult and titles values open a dialog or a child sheet
 * and are then reported back as shown. A bottom sheet collects a message for the top card and then
 * flings that card left.
 */
package app.swipe

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.base.DataListener
import app.config.AppProperties
import app.container.model.ContainerEntity
import app.container.model.ContainerTheme
import app.conversation.isMatching
import translations.Translation
import app.ui.binding.LoginFormBinding
import app.ui.binding.SwipeBinding
import db.ActionDialog
import app.ui.images.ImageLoader
import app.ui.images.ImageSize
import app.ui.util.TypefaceApplier
import app.ui.util.ViewStyler
import app.ui.util.isHttpUrl
import app.ui.util.isMailto
import app.ui.util.parseColorOrDefault
import app.ui.util.tintDrawableSrcAtop
import app.ui.util.tintLayoutBackground
import at.intros.api.commons.NetworkUtils
import at.intros.api.models.Rtm
import at.intros.api.models.User
import at.intros.api.models.meeting.MeetingLimitInfo
import app.base.BaseFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lorentzos.flingswipe.SwipeFlingAdapterView
import com.zenredor.App
import com.zenredor.R
import com.zenredor.ui.main.MainFragmentActivity
import kotlinx.coroutines.launch
import pl.droidsonroids.gif.GifDrawable

@Suppress("TooManyFunctions")
class SwipeFragment : BaseFragment(), DataListener {

    /**
     * Set in onCreateView, so it is only valid after that call; every other method reads it.
     */
    private lateinit var binding: SwipeBinding

    private val viewModel: SwipeViewModel by viewModels()

    /**
     * True only when the arguments exist and hold true for this key; missing arguments give null,
     * which bindToolbar treats as hidden.
     */
    private val showTopToolbar: Boolean? by lazy {
        this.arguments?.getBoolean("ARGS_SHOULD_SHOW_TOP_TOOLBAR", false)
    }

    /**
     * A blank or missing title becomes null, so the toolbar title is cleared instead of showing
     * whitespace.
     */
    private val toolbarText: String? by lazy {
        this.arguments?.getString("SWIPE_FRAGMENT_ARGS_TOP_TOOLBAR_TEXT")?.ifBlank { null }
    }

    /**
     * Owned by this fragment: startSpinner replaces it, setLoading starts or pauses it, and
     * applyThemeColors tints it.
     */
    private var spinnerGif: GifDrawable? = null

    companion object {
        /**
         * Used both as the number of cards drawn at once and as the adapter count at which the
         * fling view asks for more cards.
         */
        private const val MAX_VISIBLE_CARDS = 4
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        this.binding = SwipeBinding.inflate(inflater, container, false)
        return this.binding.root
    }

    override fun onResume() {
        super.onResume()
        // All three loads run on every resume, so returning to the screen refreshes the meeting
        // limit, the banner and the first-swipe flags.
        this.viewModel.loadMeetingLimit()

        this.viewModel.loadBanner()

        this.viewModel.loadFirstSwipeFlags()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: setupViews installs the adapter before observeViewModel subscribes, so
        // the first cards emission finds a SwipeCardsAdapter to fill. setLoading(true) then hides
        // the card stack until updateCards runs.
        this.setupViews()
        this.observeViewModel()
        this.setupBackButton()
        this.setLoading(true)
    }

    private fun setupViews() {
        this.bindToolbar()
        this.bindUserName()
        this.startSpinner()
        TypefaceApplier.applyTypeface(
            App.instance.boldTypeface,
            this.binding.userCompany,
            this.binding.sponsorName
        )
        TypefaceApplier.applyTypeface(
            App.instance.regularTypeface,
            this.binding.sponsorDescription,
            this.binding.userName
        )

        this.binding.sponsorName.visibility = View.INVISIBLE

        // lifecycleScope dispatches on Dispatchers.Main.immediate, so called on the main thread
        // this non-suspending block runs at once, before observeViewModel subscribes.
        launchInScope { refreshCards(this@SwipeFragment) }
    }

    private fun bindToolbar() {
        this.binding.topToolbar.visibility = if (this.showTopToolbar == true) View.VISIBLE else View.GONE
        this.binding.toolbarTitle.text = this.toolbarText
        TypefaceApplier.applyTypeface(App.instance.regularTypeface, this.binding.toolbarTitle)
    }

    private fun bindUserName() {
        // buildTitles is called once per field; the first element fills the name and the second
        // fills the company.
        this.binding.userName.text = this.viewModel.buildTitles().first
        this.binding.userCompany.text = this.viewModel.buildTitles().second
    }

    private fun setupBackButton() {
        this.binding.backButton.setOnClickListener {
            this@SwipeFragment.activity?.supportFragmentManager?.popBackStack()
        }
    }

    private fun observeViewModel() {
        // Each container emission re-binds the sponsor logo and re-applies the theme to the views
        // and, once it exists, to the card adapter.
        this.viewModel.container.observe(this.viewLifecycleOwner) { c ->
            this.bindCards(c)
        }

        this.viewModel.user.observe(this.viewLifecycleOwner) { }

        this.viewModel.translations.observe(this.viewLifecycleOwner) { a ->
            this.bindSponsorInfo(a)
        }

        // A non-null meeting limit makes showSearchQuery re-bind the visible cards.
        this.viewModel.getThingsFlow().observe(this.viewLifecycleOwner) { query ->
            this.updateSwipeWithQuery(query)
        }

        // Each new list replaces the adapter's cards and ends the loading state.
        this.viewModel.cards.observe(this.viewLifecycleOwner) { list ->
            this.updateCards(list)
        }

        this.viewModel.swipeResult.observe(this.viewLifecycleOwner) { l ->
            l?.let { this.buildDialog(it); this.viewModel.swipeDialogShown() }
        }

        this.viewModel.titles.observe(this.viewLifecycleOwner) { l ->
            l?.let { this.openChildFragment(it); this.viewModel.matchDialogShown() }
        }
    }

    private fun openChildFragment(l: Pair<User, Long>) {
        // The user is stored as a Serializable under BUNDLE_USER and the Long under
        // BUNDLE_COMMUNITY for MeetingRequestFragment to read.
        val b =
            Bundle().apply {
                this.putSerializable(
                    "BUNDLE_USER",
                    l.first,
                )
                this.putLong("BUNDLE_COMMUNITY", l.second)
            }
        return MeetingRequestFragment()
            .also { it.arguments = b }
            .show(this.childFragmentManager, MeetingRequestFragment::class.java.name)
    }

    private fun bindCards(c: ContainerEntity?) {
        this.bindSponsor(c)
        this.applyThemeColors(c?.containerConfig)
    }

    private fun bindSponsor(c: ContainerEntity?) {
        // A null container or a missing sponsor logo falls back to the default image URL from
        // AppProperties.
        val imagePath: String? = c?.sponsorLogo ?: AppProperties.getInstance().defaultImageUrl()
        // Colours are read from the view model's current container value, not from the parameter.
        val theme = this.viewModel.container.value?.containerConfig

        ImageLoader.loadImage(
            imageView = this.binding.sponsorImage,
            url = imagePath,
            size = ImageSize.LargePicture,
            placeholderTint = parseColorOrDefault(theme?.iconColor()),
            backgroundColor = parseColorOrDefault(theme?.iconBackgroundColor())
        )
    }

    private fun bindSponsorInfo(a: Translation) {
        this.binding.sponsorName.text = a.swipeTitle
        this.binding.sponsorDescription.text = a.swipeSubtitle
    }

    private fun applyThemeColors(theme: ContainerTheme?) {
        // Every colour goes through parseColorOrDefault, so a null theme or a missing colour still
        // yields a usable colour.
        this.binding.topToolbar.setBackgroundColor(parseColorOrDefault(theme?.toolbarColor()))
        ViewStyler.setViewsTint(parseColorOrDefault(theme?.toolbarTextColor()), this.binding.toolbarIcon)
        this.binding.toolbarTitle.setTextColor(parseColorOrDefault(theme?.toolbarTextColor()))
        this.binding.topBackground.setBackgroundColor(parseColorOrDefault(theme?.backgroundColor()))
        this.binding.noMoreSwipeOverlay.setBackgroundColor(parseColorOrDefault(theme?.backgroundColor()))
        ViewStyler.setViewsTint(parseColorOrDefault(theme?.textColor()), this.binding.infoIcon)
        // Does nothing when the spinner GIF failed to load or was never created.
        this.spinnerGif?.let { tintDrawableSrcAtop(it, parseColorOrDefault(theme?.accentColor)) }
        ViewStyler.setTextViewsColor(
            parseColorOrDefault(theme?.textColor()),
            this.binding.userName,
            this.binding.userCompany,
            this.binding.sponsorDescription,
            this.binding.sponsorName,
        )
        // Cards are themed here as well as in setupCardStack, so theme changes reach cards that
        // are already bound.
        this.setCardsColor(theme)
    }

    private fun setCardsColor(theme: ContainerTheme?) {
        // Before setupCardStack installs the adapter, the type check fails and the cards keep the
        // colours they were built with.
        val adapter = binding.swipeView.adapter

        if (adapter is SwipeCardsAdapter) {
            adapter.updateCardLayout(
                parseColorOrDefault(theme?.accentColor),
                parseColorOrDefault(theme?.accentTextColor()),
                parseColorOrDefault(theme?.cardColor),
                parseColorOrDefault(theme?.textColor()),
                parseColorOrDefault(theme?.iconBackgroundColor()),
                parseColorOrDefault(theme?.iconColor()),
            )
        }
    }

    private fun setupSwipeView(): SwipeFlingAdapterView {
        return this.binding.swipeView.apply {
            // With 4, at most four cards are drawn, and the about-to-empty callback fires once the
            // adapter runs low towards four, which triggers loadThings.
            setMaxVisible(MAX_VISIBLE_CARDS)
            setMinStackInAdapter(MAX_VISIBLE_CARDS)

            setFlingListener(
                SwipeFlingListener(
                    onLeft = { sendFirstSwipeLeft(it) },
                    onRight = { sendFirstSwipeRight(it) },
                    onAdapterAboutToEmpty = { getRequestFlowNow() },
                    onScroll = { applySwipeAlpha(it) }
                )
            )

            setOnItemClickListener(SwipeItemClickListener { openProfile(it) })
        }
    }

    /**
     * Handed to the adapter as a lambda, so the adapter reads the organizer title each time it
     * asks, not once when it is built.
     */
    private fun getCurrentQuery(e: SwipeFragment) = e.viewModel.getOrganizerTitle()

    /**
     * Also handed to the adapter as a lambda, so the meeting-limit check is re-run on every call.
     */
    private fun isSwipingEnabled(e: SwipeFragment) = e.viewModel.hasMeetingLimit()

    private fun setupCardStack(): SwipeFlingAdapterView {
        // Removes the card views of any earlier adapter before the new one is set.
        this.binding.swipeView.removeAllViewsInLayout()
        val context = this.binding.swipeView.context
        // Colours are read from the container current at this moment; later theme changes reach
        // the cards through setCardsColor.
        val defaultTextColor = parseColorOrDefault(this.viewModel.container.value?.containerConfig?.accentColor)
        val defaultFontColor = parseColorOrDefault(this.viewModel.container.value?.containerConfig?.accentTextColor())
        val defaultBadgeBgColor = parseColorOrDefault(this.viewModel.container.value?.containerConfig?.cardColor)
        val defaultBadgeTextColor =
            parseColorOrDefault(this.viewModel.container.value?.containerConfig?.secondaryTextColor())
        val defaultLayoutColor = parseColorOrDefault(this.viewModel.container.value?.containerConfig?.textColor())
        val defaultLoadingColor = parseColorOrDefault(this.viewModel.container.value?.containerConfig?.iconColor())
        val defaultIconTint = parseColorOrDefault(this.viewModel.container.value?.containerConfig?.iconBackgroundColor())
        val defaultLoadingIconTintColor =
            parseColorOrDefault(this.viewModel.container.value?.containerConfig?.iconColor())
        // Connection buttons are shown unless the container reports isMatching; a missing
        // container counts as not matching.
        val showActions = !(this.viewModel.container.value?.isMatching() == true)

        // May still be null if translations have not loaded; the adapter receives it as it is.
        val eventTranslation = this.viewModel.translations.value

        this.binding.swipeView.setAdapter(
            SwipeCardsAdapter(
                context = context,
                swipeView = this.binding.swipeView,
                cardIndex = defaultTextColor,
                cardDistance = defaultFontColor,
                cardPadding = defaultBadgeBgColor,
                cardSpacing = defaultBadgeTextColor,
                cardGap = defaultLayoutColor,
                cardOffset = defaultLoadingColor,
                swipeOffset = defaultIconTint,
                swipeStart = defaultLoadingIconTintColor,
                meetingType = viewModel.getContainerName(),
                showConnectionButtons = showActions,
                profile = eventTranslation,
                getMainGroup = { user -> getUserDisplayName(user) },
                requestMeeting = { user -> openProfileResult(user) },
                onRtmClicked = { _, rtm -> openLink(rtm, rtm.label) },
                showBottomSheetInfoDialog = { getMainActivity() },
                getPendingMeetingTranslation = { getCurrentQuery(this@SwipeFragment) },
                sendIntroMessage = { id -> showDetailsSheet(id) },
                isTorvoNexSet = { isSwipingEnabled(this@SwipeFragment) }
            )
        )
        // Returns the same view that setupSwipeView configures next.
        return this.binding.swipeView
    }

    private fun updateCards(list: ArrayList<User>) {
        // An empty list shows the no-more-swipes overlay over the stack; any other list hides it.
        this.binding.noMoreSwipeOverlay.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        (this.binding.swipeView.adapter as? SwipeCardsAdapter)?.setCards(list)
        this.setLoading(false)
    }

    private fun startSpinner() {
        // Stops and recycles the previous GIF so that calling this again does not keep two
        // animations alive.
        spinnerGif?.stop()
        spinnerGif?.recycle()

        // Without a context the spinner is not replaced.
        val assets = this.context?.assets ?: return

        // A missing or unreadable asset throws inside runCatching and is swallowed, so the loading
        // view simply has no animation.
        runCatching {
            val gif = GifDrawable(assets, "new_spinner_animation.gif")
            // Plays the animation at seven times its normal speed.
            gif.setSpeed(7f)
            gif.start()

            binding.spinnerImage.setImageDrawable(gif)
            spinnerGif = gif
        }
    }

    private fun setLoading(loading: Boolean) {
        if (loading) {
            // Restarts the animation after an earlier pause; a null GIF falls through, and the
            // safe call then does nothing.
            if (this.spinnerGif == null || !this.spinnerGif!!.isRunning) {
                this.spinnerGif?.start()
            }

            this.binding.loadingView.visibility = View.VISIBLE
            this.binding.actionButtons.visibility = View.GONE
            // INVISIBLE rather than GONE keeps the stack's layout size while the spinner shows.
            this.binding.swipeView.visibility = View.INVISIBLE
        } else {
            this.binding.loadingView.visibility = View.GONE
            this.binding.actionButtons.visibility = View.VISIBLE
            this.binding.swipeView.visibility = View.VISIBLE
            // The GIF is paused, not recycled, so setLoading(true) can resume it.
            spinnerGif?.pause()
        }
    }

    @Suppress("LongMethod", "DefaultTextEncoding")
    private fun showDetailsSheet(id: Long?) = this.context?.let { context ->
        val sheet = BottomSheetDialog(context)
        val binding = LoginFormBinding.inflate(LayoutInflater.from(sheet.context))

        val theme = this.viewModel.container.value?.containerConfig
        val bg = parseColorOrDefault(theme?.cardColor)
        val icon = parseColorOrDefault(theme?.textColor())
        val textAccent = parseColorOrDefault(theme?.backgroundColor())
        val iconSrc = parseColorOrDefault(theme?.inputTextColor())
        val inputBg = parseColorOrDefault(theme?.accentColor)
        // Reads the same containerConfig as theme above, so it could use theme directly.
        val sendText = parseColorOrDefault(this.viewModel.container.value?.containerConfig?.accentTextColor())

        // Window, style, texts and listeners are all set before the content view is attached and
        // the sheet is shown.
        setupBottomSheet(binding, sheet, id, bg, icon, textAccent, iconSrc, inputBg, sendText)

        sheet.setContentView(binding.root)
        sheet.show()
    }

    @Suppress("LongParameterList")
    private fun setupBottomSheet(
        binding: LoginFormBinding,
        sheet: BottomSheetDialog,
        id: Long?,
        bg: Int,
        icon: Int,
        textAccent: Int,
        iconSrc: Int,
        inputBg: Int,
        sendText: Int,
    ) {
        this.initSheetWindow(sheet)

        this.bindSheetStyle(binding, bg, icon, textAccent, iconSrc, inputBg, sendText)

        this.bindSheetTexts(binding)

        this.bindSheetListeners(binding, sheet, id)
    }

    private fun initSheetWindow(sheet: BottomSheetDialog) {
        // The sheet resizes above the soft keyboard, and the keyboard is asked to open as soon as
        // the sheet shows.
        sheet.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE,
        )
    }

    @Suppress("LongParameterList")
    private fun bindSheetStyle(
        binding: LoginFormBinding,
        bg: Int,
        icon: Int,
        textAccent: Int,
        iconSrc: Int,
        inputBg: Int,
        sendText: Int,
    ) {
        TypefaceApplier.applyTypeface(
            App.instance.regularTypeface,
            binding.footerText,
            binding.cancelButton,
            binding.submitButton,
        )
        TypefaceApplier.applyTypeface(
            App.instance.boldTypeface,
            binding.inputField,
        )

        this.applySheetColors(binding, bg, icon, textAccent, iconSrc, inputBg, sendText)
    }

    private fun bindSheetTexts(binding: LoginFormBinding) {
        // Texts come from the translations loaded at this moment; if they are not loaded yet the
        // views stay empty.
        binding.footerText.text = this.viewModel.translations.value?.messageTitle
        binding.inputField.hint = this.viewModel.translations.value?.messageHint
        // cancelButton carries sendLabel and submitButton carries cancelLabel, which matches the
        // listeners: cancelButton sends and submitButton dismisses.
        binding.cancelButton.text = this.viewModel.translations.value?.sendLabel
        binding.submitButton.text = this.viewModel.translations.value?.cancelLabel
    }

    private fun bindSheetListeners(binding: LoginFormBinding, sheet: BottomSheetDialog, id: Long?) {
        // The logo image and submitButton only dismiss the sheet; cancelButton is the one that
        // sends.
        binding.logoImage.setOnClickListener { this.onCloseClicked(sheet, it) }

        binding.submitButton.setOnClickListener { this.onDismissClicked(sheet, it) }

        binding.cancelButton.setOnClickListener { this.onSendClicked(id, sheet, this, binding, it) }

        binding.inputField.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(editable: Editable?) {
                    // Any edit to the input enables footerText, and nothing disables it again.
                    binding.footerText.isEnabled = true
                }
            },
        )
    }

    @Suppress("LongParameterList")
    private fun applySheetColors(
        binding: LoginFormBinding,
        bg: Int,
        icon: Int,
        textAccent: Int,
        iconSrc: Int,
        inputBg: Int,
        sendText: Int,
    ) {
        binding.root.tintLayoutBackground(bg)
        binding.footerText.setTextColor(icon)
        ViewStyler.setViewsTint(icon, binding.logoImage)
        // The send button (cancelButton) gets the accent tint with the accent text colour, while
        // submitButton gets the accent as both background tint and text colour.
        ViewStyler.setButtonsTint(inputBg, binding.cancelButton)
        ViewStyler.setButtonsTextColor(sendText, binding.cancelButton)
        ViewStyler.setButtonsBackgroundTint(inputBg, binding.submitButton)
        ViewStyler.setButtonsTextColor(inputBg, binding.submitButton)
        ViewStyler.setTextViewsTint(textAccent, binding.inputField)
        binding.inputField.setHintTextColor(iconSrc)
        binding.inputField.setTextColor(iconSrc)
        ViewStyler.setTextViewsColor(iconSrc, binding.hintText, binding.errorText)
    }

    private fun onSendClicked(
        id: Long?,
        sheet: BottomSheetDialog,
        e: SwipeFragment,
        binding: LoginFormBinding,
        view: View?,
    ) {
        // Without an id nothing is sent and the sheet only closes. With an id the typed text is
        // sent and the top card is flung left, as a left swipe would do.
        if (id != null) {
            // The id is only checked for presence; the message call takes just the typed text.
            e.viewModel.sendMessage(binding.inputField.text.toString())
            e.binding.swipeView.topCardListener.selectLeft()
        }
        sheet.dismiss()
    }

    private fun onDismissClicked(sheet: BottomSheetDialog, view: View?) {
        sheet.dismiss()
    }

    private fun onCloseClicked(sheet: BottomSheetDialog, view: View?) {
        sheet.dismiss()
    }

    /**
     * Returns null and shows nothing when the fragment is not attached to an activity.
     */
    private fun buildDialog(l: SwipeDialogTextHolder) = this.activity?.let { activity ->

        ActionDialog
            .ActionDialogBuilder(activity)
            .apply {
                setTitle(l.title)
                setMessage(l.message)
                setPositiveButton(
                    l.leftButtonText,
                    object : ActionDialog.ActionDialogCallback {
                        // The left-text button keeps the current card and only makes the adapter
                        // redraw its cards.
                        override fun onAction() {
                            (this@SwipeFragment.binding.swipeView.adapter as? SwipeCardsAdapter)
                                ?.notifyDataSetInvalidated()
                        }
                    },
                )
                setNegativeButton(
                    l.rightButtonText,
                    object : ActionDialog.ActionDialogCallback {
                        override fun onAction() {
                            // The right-text button flings the top card left or right according to
                            // selectLeftCard, which goes through the same fling listener as a
                            // manual swipe.
                            this@SwipeFragment.binding.swipeView.topCardListener?.let {
                                if (l.selectLeftCard) it.selectLeft() else it.selectRight()
                            }
                        }
                    },
                )
                setStyle(ActionDialog.ActionDialogStyle.EVENT)
                // The dialog takes the card colour as background, the text colour and the accent
                // colour, each with parseColorOrDefault fallbacks.
                show(
                    parseColorOrDefault(this@SwipeFragment.viewModel.container.value?.containerConfig?.cardColor),
                    parseColorOrDefault(this@SwipeFragment.viewModel.container.value?.containerConfig?.textColor()),
                    parseColorOrDefault(this@SwipeFragment.viewModel.container.value?.containerConfig?.accentColor),
                )
            }
    }

    private fun getUserDisplayName(user: User) = this.viewModel.getAccessType(user)

    /**
     * Returns null when the host activity is not a MainFragmentActivity.
     */
    private fun openProfileResult(user: User) =
        (this.activity as? MainFragmentActivity)
            ?.let { activity ->
                activity.openUserDetails(user)
            }

    /**
     * A user without an id cannot be opened; the id is converted to Long for the activity.
     */
    private fun openProfile(user: User) =
        user.id?.let { id ->
            (this.activity as? MainFragmentActivity)
                ?.let { activity ->
                    activity.openProfileById(id.toLong(), fromSwipe = true)
                }
        }

    private fun getMainActivity() = (this.activity as? MainFragmentActivity)
        ?.let { activity ->
            activity.openSwipeSettings()
        }

    /**
     * Both swipe directions go to the same view model call, told apart only by the action string.
     */
    private fun sendFirstSwipeLeft(user: User) = this.viewModel.onSwipe(user, "FIRST_SWIPE_LEFT")

    private fun sendFirstSwipeRight(user: User) = this.viewModel.onSwipe(user, "FIRST_SWIPE_RIGHT")

    /**
     * DataListener callback: any outside data change reloads the card source.
     */
    override fun onDataChanged() {
        this.viewModel.loadThings()
    }

    /**
     * Worked numbers: a scroll of -0.6 sets the right indicator to 0.6 and the left to 0; a scroll
     * of 0.3 sets the left to 0.3 and the right to 0. The card is returned, or null when no card
     * is selected.
     */
    private fun applySwipeAlpha(f: Float) =
        this.binding.swipeView.selectedView
            ?.let { card ->
                card
                    .findViewById<FrameLayout>(R.id.item_swipe_right_indicator)
                    ?.let {
                        it.alpha = if (f < 0f) -f else 0f
                    }

                card
                    .findViewById<FrameLayout>(R.id.item_swipe_left_indicator)
                    ?.let {
                        it.alpha = if (f > 0f) f else 0f
                    }
                card
            }

    private fun updateSwipeWithQuery(query: MeetingLimitInfo?) =
        this.showSearchQuery(query, this.binding.swipeView)

    /**
     * The meeting limit decides whether the cards show the meetings-left label, so the cards are
     * bound again once it has loaded.
     */
    private fun showSearchQuery(limitInfo: MeetingLimitInfo?, swipeView: SwipeFlingAdapterView) {
        // A null limit leaves the cards as they are.
        if (limitInfo != null) (swipeView.adapter as? SwipeCardsAdapter)?.notifyDataSetChanged()
    }

    /**
     * Also used when the stack runs low and from onDataChanged, so it can run several times during
     * one visit.
     */
    private fun getRequestFlowNow() = this.viewModel.loadThings()

    // Website links get a protocol and a default title; other mail or web values open as they are.
    private fun openLink(rtm: Rtm, title: String?): Any =
        rtm.value
            ?.takeIf { rtm.isWebsite() && !rtm.value.isNullOrBlank() }
            ?.let { url ->
                (this.activity as? MainFragmentActivity)
                    ?.openLink(NetworkUtils.addProtocolToUrlIfNeeded(url), title ?: "Website")
            }
            ?: run {
                // This branch also runs when the first branch could not open the link because the
                // activity is not a MainFragmentActivity; values that are neither mailto nor http
                // are ignored.
                if (rtm.value.isMailto() || rtm.value.isHttpUrl()) {
                    (this.activity as? MainFragmentActivity)?.openLink(rtm.value, rtm.label)
                }
                // Gives both branches the same Any result so the expression type checks.
                Unit
            }

    private fun launchInScope(block: () -> Unit) {
        // lifecycleScope follows the fragment's lifecycle, not the view's, and the block itself
        // cannot suspend.
        lifecycleScope.launch {
            block()
        }
    }

    private fun refreshCards(e: SwipeFragment) {
        // The adapter must exist before setupSwipeView attaches listeners to it and before
        // loadThings delivers cards for it to hold.
        e.setupCardStack()
        e.setupSwipeView()
        e.getRequestFlowNow()
    }
}
