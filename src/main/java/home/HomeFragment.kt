/*
 * Runs the home screen: a ViewPager2 of per-event tab pages under a toolbar with tab items, count
 * chips and a search card. The view model's LiveData drives it. A Success container state sets the
 * theme, header and a new pager, translations fill the texts, and two lists set the chip counts.
 * Each page change recolours the toolbar, rebuilds the search hint, resets search and posts
 * fragment results that tell the shown page to fetch data or clear filters. Search text goes out
 * as fragment results, either to chat search or to global search. At view creation a permission
 * request can start a chain that asks to enable Bluetooth and then adds a calendar event.
 */
package home

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import calendar.CalendarEvents
import chat.ChatItemEntity
import app.chat2.ChatListFragment
import app.base.DataListener
import com.zenredor.App
import com.zenredor.ui.main.MainFragmentActivity
import app.config.AppProperties
import app.model.ConnectionInfo
import app.container.model.ContainerEntity
import app.container.model.ContainerTheme
import app.ui.binding.MainPagerBinding
import app.feed2.UserFeedFragment
import app.ui.images.ImageLoader
import app.ui.images.ImageSize
import com.zenredor.ui.main.menu.schedule.meeting.MeetingListFragment
import app.more.MoreFragment
import mustmeet.isMustMeetBasic
import mustmeet.isMustMeetExtended
import app.notification.NotificationEntity
import app.notifications2.NotificationListFragment
import notifier.BackgroundNotifier
import app.res.DrawableIds
import app.res.StringRes
import app.schedule.ScheduleFragment
import app.swipe.SwipeFragment
import tabs.HomeTabAdapter
import tabs.ScheduleTabs
import tabs.TabType
import translations.Translation
import app.ui.util.TypefaceApplier
import app.ui.util.ViewStyler
import app.ui.util.hideSoftInput
import app.ui.util.isWhitespaceOnly
import app.ui.util.parseColorOrDefault
import app.ui.util.removeWhitespace
import app.ui.util.scaleViewPagerOffset
import app.ui.util.tintBackgroundDrawable
import app.ui.util.tintDrawableSrcAtop
import app.ui.util.utf8ByteCount
import java.util.Locale

class HomeFragment : BaseTabFragment() {

    private val viewModel: HomeViewModel by viewModels()

    /**
     * Its callback ignores the result code, so the calendar step runs whether or not the user
     * turned Bluetooth on.
     */
    private val bluetoothEnableLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { addEventToCalendar() }

    /**
     * Gets a map of permission name to granted flag; onBluetoothPermissionResult decides whether
     * to go on to the Bluetooth prompt.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { perms -> onBluetoothPermissionResult(perms) }

    private lateinit var binding: MainPagerBinding
    /**
     * Id of the event whose tabs the pager now holds; handleViewState and onHiddenChanged compare
     * new states against it so the same event doesn't rebuild the pager.
     */
    private var tabsEventId: Long? = null
    /** bindPager ran before the texts: the first texts select the page shown. */
    private var pageSelectPending = false

    /**
     * Registers the same lazily built callback that bindPager and handleHeaderState also call by
     * hand, so manual and swipe selections style the toolbar alike.
     */
    private fun setupPager() {
        binding.pager.apply {
            registerOnPageChangeCallback(pageChangeCallback)
            scaleViewPagerOffset(this, 6)
            // With at most five pages, keeping four offscreen on each side leaves every page
            // created once the pager fills.
            offscreenPageLimit = 4
        }
    }

    /**
     * Lazy, so registering and calling it by hand share one instance.
     */
    private val pageChangeCallback by lazy { createPageChangeCallback() }

    private fun createPageChangeCallback() = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Does nothing until a Success state with a container exists, because every colour and
            // label below is read from it.
            val current = viewModel.containerState.value as? HomeState.Success ?: return
            val container = current.container ?: return
            val adapter = binding.pager.adapter as? HomeTabAdapter
            val badgeColor = container.containerConfig?.badgeColor.parseColorOrDefault()
            val badgeTextColor = container.containerConfig?.badgeTextColor.parseColorOrDefault()
            // Toolbar items and chips take their colours from the event's config each time the
            // page changes.
            applyTabColors(
                position, badgeColor, badgeTextColor,
                container.containerConfig?.accentColor.parseColorOrDefault()
            )
            val primary = container.containerConfig?.primaryColor.parseColorOrDefault()
            val accent = container.containerConfig?.accentColor.parseColorOrDefault()
            val textColor = container.containerConfig?.fontColor.parseColorOrDefault()
            // The hint starts as a tinted badge image on one space, and the branches below append
            // the text shown after it.
            val span = buildCountSpan(accent)
            val eventLabel = container.displayName
            val hint = ForegroundColorSpan(accent)
            val frag = adapter?.fragmentAt(position)
            when (frag) {
                is NotificationListFragment -> {
                    viewModel.syncNotifications()
                    if (shouldRequestNotificationPermission()) {
                        (activity as? MainFragmentActivity)
                            ?.openNotificationOnboarding()
                    }
                    span.append(" ").append(viewModel.translations.value?.prefix())
                        .append(" ").append(eventLabel ?: "")
                }
                is MeetingListFragment -> {
                    // With ads on, pages are 0 first, 1 chat, 2 schedule, 3 notifications, 4 more;
                    // with ads off the chat page is gone and the rest shift down, so notifications
                    // sit at 3 or 2.
                    val meetingsTabIndex = if (viewModel.isAdsEnabled()) 3 else 2
                    when {
                        position == meetingsTabIndex -> {
                            if (shouldRequestNotificationPermission()) {
                                (activity as? MainFragmentActivity)
                                    ?.openNotificationOnboarding()
                            }
                            span.append(" ").append(viewModel.translations.value?.prefix())
                                .append(" ").append(eventLabel ?: "")
                        }
                        // On the chat slot (page 1, ads on) the hint shows the plain label rather
                        // than the prefix plus event name.
                        position == 1 && viewModel.isAdsEnabled() -> {
                            span.append(" ").append(viewModel.translations.value?.label())
                        }
                        else -> {
                            span.append(" ").append(viewModel.translations.value?.prefix())
                                .append(" ").append(eventLabel ?: "")
                        }
                    }
                }
                is ChatListFragment -> {
                    span.append(" ").append(viewModel.translations.value?.label())
                }
                is ScheduleFragment -> {
                    span.append(" ").append(viewModel.translations.value?.prefix())
                        .append(" ").append(eventLabel ?: "")
                }
                else -> {
                    span.append(" ").append(viewModel.translations.value?.prefix())
                        .append(" ").append(eventLabel ?: "")
                }
            }
            // One foreground span over the whole hint, image character included, colours it in the
            // accent colour.
            span.setSpan(hint, 0, span.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            binding.cardBinding.globalSearch.hint = span
            val bg = binding.cardBinding.searchBackground.background
            // Null when the search background isn't a LayerDrawable.
            val ld = bg as? android.graphics.drawable.LayerDrawable
            ViewStyler.setLayerDrawableTints(primary, textColor, ld)
            // The extra toolbar item follows whatever the adapter reports for the new page.
            binding.itemLayoutSix.isVisible = adapter?.isTabVisible(position) == true
            // Each page change leaves search mode and empties the field, which also sends an empty
            // query through the text watcher.
            resetSearchState()
            // Leaving for any page but the schedule clears its filters; the notifications page is
            // also asked to fetch.
            if (frag !is ScheduleFragment) {
                requestScheduleFilterClear()
                if (frag is NotificationListFragment) {
                    requestNotificationsFetch()
                }
            }
            // Choosing the schedule page asks it to fetch instead of clearing filters.
            if (frag is ScheduleFragment) requestScheduleFetch()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assigned before onViewCreated runs, and every later method reads it.
        binding = MainPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Listeners and the pager callback are set up before the LiveData observers, which can call
     * back into them as soon as they deliver.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyFonts()
        setupListeners()
        setupPager()
        observeViewModel()
        requestPermissions()
    }

    /**
     * Regular face for tab titles and chip counts; the bold face for the cancel button and the
     * keep-typing label.
     */
    private fun applyFonts() {
        val regular = App.instance.regularTypeface
        TypefaceApplier.applyTypeface(
            regular,
            binding.titleTwo, binding.titleOne, binding.titleThree,
            binding.titleFive, binding.titleFour,
            binding.chipFirst.count, binding.chipThird.count,
            binding.chipSecond.count
        )

        val medium = App.instance.boldTypeface
        TypefaceApplier.applyTypeface(
            medium,
            binding.cardBinding.cancelButton,
            binding.cardBinding.keepTypingLabel
        )
    }

    private fun setupListeners() {
        val b = binding
        with(b.cardBinding) {
            // The clear icon only empties the text; cancel also leaves search mode.
            clearSearch.setOnClickListener { clearSearchText() }
            cancelButton.setOnClickListener { resetSearch() }
        }
        b.footerBinding.root.setOnClickListener {
            openProfileScreen()
        }
        // Each toolbar item selects its tab through selectTab, which maps the action to a page
        // index that depends on whether ads are on, and then hides the keyboard.
        b.itemLayoutTwo.setOnClickListener {
            selectTab(ScheduleTabs.ScheduleAction.HOME)
            b.itemLayoutTwo.hideSoftInput()
        }
        b.itemLayoutOne.setOnClickListener {
            selectTab(ScheduleTabs.ScheduleAction.CHAT)
            b.itemLayoutOne.hideSoftInput()
        }
        b.itemLayoutThree.setOnClickListener {
            selectTab(ScheduleTabs.ScheduleAction.SCHEDULE)
            b.itemLayoutThree.hideSoftInput()
        }
        b.itemLayoutFive.setOnClickListener {
            selectTab(ScheduleTabs.ScheduleAction.NOTIFICATIONS)
            b.itemLayoutFive.hideSoftInput()
        }
        b.itemLayoutFour.setOnClickListener {
            selectTab(ScheduleTabs.ScheduleAction.MORE)
            b.itemLayoutFour.hideSoftInput()
        }
        // Focusing the field enters search mode; only resetSearchState takes focus away again.
        b.cardBinding.globalSearch.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) showSearchMode()
        }
        b.cardBinding.globalSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {}

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // Whitespace is stripped only for the length check below; the raw text, spaces
                // included, is what gets sent.
                val search = s?.toString() ?: return
                val text = search.removeWhitespace()
                // Chat search needs both the chat page (page 1 with ads on) and focus on the
                // field; any other case, including the empty text sent while resetting, goes out
                // as a global search.
                if (isSearchTabActive() && binding.cardBinding.globalSearch.hasFocus()) {
                    sendSearchChat(search)
                } else {
                    sendGlobalSearch(search)
                }
                val bytes = text.utf8ByteCount()
                binding.cardBinding.clearSearch.isVisible = search.isNotEmpty()
                // The hint to keep typing shows only while the stripped text counts 1 or 2 and the
                // raw text isn't whitespace only. With "a b" the count is taken on "ab".
                binding.cardBinding.keepTypingLabel.isVisible =
                    bytes in 1..2 && !search.isWhitespaceOnly()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        // The search key only closes the keyboard and consumes the action; the query has already
        // been sent as the user typed.
        b.cardBinding.globalSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                b.cardBinding.globalSearch.hideSoftInput()
                true
            } else false
        }
    }

    private fun observeViewModel() {
        val vm = viewModel
        // Each LiveData is observed with the view lifecycle, so updates stop when the view is
        // destroyed and start again with a new view.
        vm.containerState.observe(viewLifecycleOwner) { state -> handleViewState(state) }
        vm.notificationCount.observe(viewLifecycleOwner) { list -> handleChatsList(list) }
        vm.chatCount.observe(viewLifecycleOwner) { list -> handleScheduleList(list) }
        vm.translations.observe(viewLifecycleOwner) { t -> handleHeaderState(t) }
    }

    private fun requestPermissions() {
        // Asks only when the app property enables the permission flow; REQUIRED_PERMISSIONS varies
        // with the SDK level.
        if (AppProperties.getInstance().isPermissionFlowEnabled) {
            permissionLauncher.launch(REQUIRED_PERMISSIONS)
        }
    }

    private fun clearSearchText() {
        binding.cardBinding.globalSearch.setText("")
    }

    private fun handleChatsList(list: List<NotificationEntity>) {
        updateChatBadge(list)
    }

    private fun handleScheduleList(list: List<ChatItemEntity>) {
        updateHomeBadge(list)
    }
    /**
     * Leaves search mode, which already sends an empty global search through the watcher, then
     * clears the chat search too when the chat page is shown.
     */
    private fun resetSearch() {
        resetSearchState()
        val isChat = isSearchTabActive()
        if (isChat) {
            sendSearchChat("")
        }
    }

    /**
     * Texts are set first so that a page selection waiting on them can read the translation prefix
     * and label.
     */
    private fun handleHeaderState(t: Translation) {
        bindProfileHeader(t)
        if (pageSelectPending) {
            pageSelectPending = false
            // Runs the selection that bindPager put off because translations were not yet loaded.
            pageChangeCallback.onPageSelected(binding.pager.currentItem)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // An event switched under another screen (the event picker) gets its tabs now.
        if (!hidden) (viewModel.containerState.value as? HomeState.Success)?.takeIf { it.container.id != tabsEventId }?.let(::handleViewState)
        // Back from a screen opened over the tabs: the tab shown reads its data again, as on choosing it.
        if (!hidden) (getCurrentPageFragment()?.takeIf { it.isAdded } as? DataListener)?.onDataChanged()
    }

    /**
     * Turns off swiping between pages while leaving page changes made from code working.
     */
    fun disableSwipe() {
        binding.pager.isUserInputEnabled = false
    }

    fun enableSwipe() {
        binding.pager.isUserInputEnabled = true
    }

    /**
     * Page index of the schedule tab: 2 with ads on, 1 with them off, the same values selectTab
     * uses.
     */
    fun isScheduleTabSelected(): Boolean {
        val current = binding.pager.currentItem
        return current == (if (viewModel.isAdsEnabled()) 2 else 1)
    }

    /**
     * Null when no HomeTabAdapter is set yet.
     */
    fun getCurrentPageFragment(): Fragment? = (binding.pager.adapter as? HomeTabAdapter)
        ?.fragmentAt(binding.pager.currentItem)

    /**
     * Back first leaves search mode, then returns to page 0, and only then falls through to the
     * base class. On the chat page, search mode keeps fragmentContainer gone, so back there goes
     * straight to the page check.
     */
    override fun onBackPressed(): Boolean {
        if (binding.fragmentContainer.isVisible) {
            resetSearchState()
            return true
        } else if (binding.pager.currentItem != 0) {
            binding.pager.currentItem = 0
            return true
        }
        return super.onBackPressed()
    }

    private fun bindProfileHeader(t: Translation) {
        binding.apply {
            // Titles are upper-cased with the device's default locale.
            titleTwo.text = t.titleTwoText.uppercase(Locale.getDefault())
            titleOne.text = t.titleOneText.uppercase(Locale.getDefault())
            titleThree.text = t.titleThreeText.uppercase(Locale.getDefault())
            titleFive.text = t.titleFiveText.uppercase(Locale.getDefault())
            titleFour.text = t.titleFourText.uppercase(Locale.getDefault())
            cardBinding.cancelButton.text = t.cancelText
            cardBinding.keepTypingLabel.text = t.keepTypingText
        }
    }

    /**
     * Search mode hides the footer and header and aligns the text to the start. The results
     * container shows on every page except chat, which searches its own list.
     */
    private fun showSearchMode() {
        binding.footerBinding.root.isGone = true
        binding.fragmentContainer.isGone = isSearchTabActive()
        binding.cardBinding.globalSearch.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        binding.cardBinding.clearSearch.isVisible = binding.cardBinding.globalSearch.text.isNotEmpty()
        binding.cardBinding.cancelButton.isVisible = true
        binding.headerBinding.root.isGone = true
    }

    /**
     * Undoes showSearchMode. setText("") here fires the text watcher, so an empty query is sent
     * before focus is cleared.
     */
    private fun resetSearchState() {
        binding.footerBinding.root.isVisible = true
        binding.fragmentContainer.isVisible = false
        binding.cardBinding.globalSearch.gravity = Gravity.CENTER
        binding.cardBinding.globalSearch.setText("")
        binding.cardBinding.globalSearch.clearFocus()
        binding.cardBinding.clearSearch.isVisible = false
        binding.cardBinding.cancelButton.isVisible = false
        binding.headerBinding.root.isVisible = true
        binding.cardBinding.globalSearch.hideSoftInput()
    }

    /**
     * The chat page exists only with ads on, at index 1.
     */
    private fun isSearchTabActive(): Boolean {
        return binding.pager.currentItem == 1 && viewModel.isAdsEnabled()
    }

    /**
     * A count of zero or less hides the chip instead of showing 0.
     */
    private fun setHomeBadge(count: Int) = if (count > 0) {
        binding.chipFirst.count.text = formatCount(count)
        binding.chipFirst.root.isVisible = true
    } else {
        binding.chipFirst.root.isVisible = false
    }

    private fun setChatBadge(count: Int) = if (count > 0) {
        binding.chipSecond.count.text = formatCount(count)
        binding.chipSecond.root.isVisible = true
    } else {
        // A zero count for this chip also resets the view model's preferences.
        viewModel.resetPreferences()
        binding.chipSecond.root.isVisible = false
    }

    private fun setScheduleBadge(count: Int) = if (count > 0) {
        binding.chipThird.count.text = formatCount(count)
        binding.chipThird.root.isVisible = true
    } else {
        binding.chipThird.root.isVisible = false
    }

    /**
     * Location is always needed. Bluetooth connect and scan count only on Android 12 and up, which
     * are the only levels that request them. On Android 11, location alone passes.
     */
    private fun hasRequiredPermissions(perms: Map<String, Boolean>): Boolean {
        val isGranted = perms[Manifest.permission.ACCESS_FINE_LOCATION] == true
        val isConnectGranted = perms[Manifest.permission.BLUETOOTH_CONNECT] == true
        val isScanGranted = perms[Manifest.permission.BLUETOOTH_SCAN] == true
        return isGranted && (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || (isConnectGranted && isScanGranted))
    }

    private fun onBluetoothPermissionResult(perms: Map<String, Boolean>) {
        // The request-enable intent goes out only when the needed permissions were granted;
        // notifications permission plays no part here.
        val enableBluetoothIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        if (hasRequiredPermissions(perms)) {
            bluetoothEnableLauncher.launch(enableBluetoothIntent)
        }
    }

    private fun updateChatBadge(list: List<NotificationEntity>) {
        // The chip shows how many entries are unread.
        val count = list.count { !it.isRead }
        setChatBadge(count)
    }

    private fun updateHomeBadge(list: List<ChatItemEntity>) {
        // The chip counts conversations that have new messages, not the total messages. Three
        // chats with 5, 0 and null new messages count as 1.
        val count = list.count { (it.newMessagesCount ?: 0) > 0 }
        setHomeBadge(count)
    }

    private fun applyTabColors(position: Int, tint: Int, textColor: Int, accent: Int) {
        val localBinding = binding
        ScheduleTabs.updateBadges(
            // Without the chat tab, later pages sit one slot lower than their toolbar items.
            position = if (position > 0 && !viewModel.isAdsEnabled()) position + 1 else position,
            views = listOf(
                localBinding.titleTwo to localBinding.iconOne,
                localBinding.titleOne to localBinding.logoImage,
                localBinding.titleThree to localBinding.iconTwo,
                localBinding.titleFive to localBinding.iconFive,
                localBinding.titleFour to localBinding.iconFour,
            ),
            activeColor = accent
        )
        ViewStyler.setTextViewsColor(
            textColor,
            localBinding.chipFirst.count,
            localBinding.chipThird.count,
            localBinding.chipSecond.count
        )
        ViewStyler.setViewsTint(
            tint,
            localBinding.chipFirst.root,
            localBinding.chipThird.root,
            localBinding.chipSecond.root
        )
    }

    /**
     * A null theme leaves the toolbar and labels as they were.
     */
    private fun applyThemeColors(theme: ContainerTheme?) {
        theme?.let {
            binding.toolbar.setBackgroundColor(theme.primaryColor.parseColorOrDefault())
            tintBackgroundDrawable(binding.itemLayoutSix, theme.primaryColor.parseColorOrDefault())
            binding.cardBinding.keepTypingLabel.setTextColor(theme.buttonTextColor.parseColorOrDefault())
        }
    }

    /**
     * Search card colours come from the accent and font colours. The footer icon shows the user's
     * picture, and the header icon shows the event's picture.
     */
    private fun bindEventHeader(user: ConnectionInfo, container: ContainerEntity) {
        val theme = container.containerConfig
        binding.cardBinding.clearSearch.setColorFilter(theme?.accentColor.parseColorOrDefault())
        binding.cardBinding.cancelButton.setTextColor(theme?.accentColor.parseColorOrDefault())
        binding.cardBinding.globalSearch.setTextColor(theme?.accentColor.parseColorOrDefault())
        binding.cardBinding.globalSearch.setHintTextColor(theme?.fontColor.parseColorOrDefault())
        ImageLoader.loadIconBinding(
            binding.footerBinding,
            user.pictureUrl, ImageSize.SmallIcon,
            theme?.fontColor.parseColorOrDefault(), theme?.tintColor.parseColorOrDefault()
        )
        binding.headerBinding.apply {
            ImageLoader.loadIconBinding(
                this,
                container.thumbnailOrPictureUrl, ImageSize.SmallIcon,
                theme?.fontColor.parseColorOrDefault(), theme?.tintColor.parseColorOrDefault(),
            )
            // Keeps the loaded event image URL on the header, empty when the event has none.
            root.tag = container.thumbnailOrPictureUrl ?: ""
        }
    }

    /**
     * Posted to the activity's fragment manager, so any fragment listening there on this key gets
     * the text. A later result under the same key replaces one that hasn't been delivered yet.
     */
    private fun sendGlobalSearch(tag: String) {
        val bundle = Bundle()
        bundle.putString("GLOBAL_SEARCH_BUNDLE_KEY", tag)
        activity?.supportFragmentManager?.setFragmentResult("GLOBAL_SEARCH_REQUEST_KEY", bundle)
    }

    /**
     * Builds one space covered by a tinted badge image. mutate() keeps the tint from reaching
     * other users of the same drawable, and setBounds is needed for the ImageSpan to draw at its
     * intrinsic size. Without the drawable, only the bare space is returned.
     */
    private fun buildCountSpan(color: Int): SpannableStringBuilder {
        val span = SpannableStringBuilder()
        span.append(" ")
        val drawable = ContextCompat
            .getDrawable(requireContext(), DrawableIds.BADGE_BACKGROUND)
        drawable?.mutate()?.let { drawableClone ->
            drawableClone.setBounds(
                0, 0, drawableClone.intrinsicWidth,
                drawableClone.intrinsicHeight
            )
            tintDrawableSrcAtop(drawableClone, color)
            val imageSpan = ImageSpan(drawableClone)
            span.setSpan(
                imageSpan,
                span.length - 1,
                span.length,
                0
            )
        }
        return span
    }

    /**
     * Only Success states act; other states leave the screen as it is.
     */
    private fun handleViewState(state: HomeState) = when (state) {
        is HomeState.Success -> {
            // A silent update (the feed's refresh) keeps the tabs, unless this view has none yet or they show another event.
            // Under another screen they wait until they show again: a pick whose join fails goes back to the event they show.
            state.container.takeIf { !isHidden && (it.isNewTo(tabsEventId) || binding.pager.adapter == null) }?.let { container ->
                tabsEventId = container.id
                applyThemeColors(container.containerConfig)
                bindEventHeader(state.user, container)
                // Rebuilding replaces every page fragment, so this runs only for a new event or a
                // view that has no pager yet.
                bindPager(container)
                val user = state.user
                // A missing badge count hides the schedule chip.
                setScheduleBadge(user.badgeCount ?: 0)
                // Shows a background-running notice for this event and user each time tabs are
                // built.
                BackgroundNotifier.show(
                    activity?.application,
                    container.containerConfig,
                    user.id.toString(),
                    "${getString(StringRes.APP_NAME)} is running in the background",
                    DrawableIds.NOTIFICATION_ICON
                )
                // Ads are loaded after the pager is built, and the pager was built from
                // isAdsEnabled as it stood before this call.
                viewModel.loadAds()
            }
        }
        else -> Unit
    }

    private fun bindPager(container: ContainerEntity) {
        // A null hasFeed counts as no feed.
        val helperContainer = container.hasFeed == true
        val isAdsEnabled = viewModel.isAdsEnabled()
        // The chat toolbar item shows only when the chat page is added.
        binding.itemLayoutOne.isVisible = isAdsEnabled
        val tabType = resolveTabType(helperContainer, container)
        val adapter = createTabAdapter(tabType, isAdsEnabled)
        binding.pager.adapter = adapter
        // A new adapter starts on page 0 without calling onPageSelected, so the call below stands
        // in for it.
        binding.pager.currentItem = 0
        // A new adapter starts on its first page with no page change: the toolbar names the event now shown
        // (once the texts it reads are there).
        if (viewModel.translations.value != null) pageChangeCallback.onPageSelected(0) else pageSelectPending = true
    }

    /**
     * Builds four pages with ads on or three with them off, then always adds MoreFragment last, so
     * the index mapping in selectTab holds for every layout.
     */
    private fun createTabAdapter(tabType: TabType, isAdsEnabled: Boolean): HomeTabAdapter {
        return HomeTabAdapter(this).apply {
            when (tabType) {
                TabType.HOME_FEED -> {
                    addTab(UserFeedFragment(), true)
                    if (isAdsEnabled) addTab(ChatListFragment(), true)
                    addTab(ScheduleFragment(), false)
                    addTab(NotificationListFragment(), true)
                }
                TabType.REGULAR -> {
                    addTab(SwipeFragment(), true)
                    if (isAdsEnabled) addTab(ChatListFragment(), true)
                    addTab(ScheduleFragment(), false)
                    addTab(NotificationListFragment(), true)
                }
                TabType.MUST_MEET_BASIC -> {
                    addTab(MeetingListFragment(), true)
                    if (isAdsEnabled) addTab(MeetingListFragment(), true)
                    addTab(MeetingListFragment(), true)
                    addTab(MeetingListFragment(), true)
                }
                TabType.MUST_MEET_EXTENDED -> {
                    addTab(MeetingListFragment(), true)
                    if (isAdsEnabled) addTab(ChatListFragment(), true)
                    addTab(ScheduleFragment(), false)
                    addTab(NotificationListFragment(), true)
                }
            }
            addTab(MoreFragment(), true)
        }
    }

    /**
     * Checked in order: basic must-meet wins even with a feed, an extended must-meet event with a
     * feed gets the feed layout, and so does any other event with a feed. Everything else is
     * REGULAR.
     */
    private fun resolveTabType(helperContainer: Boolean, container: ContainerEntity): TabType =
        when {
            container.isMustMeetBasic -> TabType.MUST_MEET_BASIC
            container.isMustMeetExtended -> {
                if (helperContainer) TabType.HOME_FEED else TabType.MUST_MEET_EXTENDED
            }
            helperContainer -> TabType.HOME_FEED
            else -> TabType.REGULAR
        }

    /**
     * Does nothing when the host isn't MainFragmentActivity.
     */
    private fun openProfileScreen() = (activity as? MainFragmentActivity)?.openProfile()

    /**
     * Runs after the Bluetooth prompt returns, only while a Success state and an activity are
     * present, and uses the user's id and description as the event data.
     */
    private fun addEventToCalendar() {
        (viewModel.containerState.value as? HomeState.Success)?.user?.let { user ->
            activity?.let {
                CalendarEvents.add(it, user.id.toString(), user.description.toString())
                CalendarEvents.open()
            }
        }
    }

    /**
     * True only while sync is off, on Android 13 or later, and the notification permission isn't
     * granted; onPageSelected then opens the onboarding screen.
     */
    private fun shouldRequestNotificationPermission(): Boolean =
        !viewModel.isSyncEnabled() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            context?.let { ContextCompat.checkSelfPermission(it, Manifest.permission.POST_NOTIFICATIONS) } != PackageManager.PERMISSION_GRANTED

    /**
     * The chat page's search input, sent with the same fragment-result pattern as global search.
     */
    private fun sendSearchChat(tag: String) {
        val bundle = Bundle()
        bundle.putString("SEARCH_CHAT_BUNDLE_KEY", tag)
        activity?.supportFragmentManager?.setFragmentResult("SEARCH_CHAT_REQUEST_KEY", bundle)
    }

    /**
     * A result with no data, sent only to trigger the listening fragment.
     */
    private fun requestScheduleFetch() {
        activity?.supportFragmentManager?.setFragmentResult(
            "SCHEDULE_FRAGMENT_FETCH_SCHEDULE_REQUEST_KEY",
            bundleOf()
        )
    }

    private fun requestNotificationsFetch() {
        activity?.supportFragmentManager?.setFragmentResult(
            "NOTIFICATION_LIST_FRAGMENT_FETCH_NOTIFICATIONS_REQUEST_KEY",
            bundleOf()
        )
    }

    /**
     * The flag in the bundle is always true; this key carries nothing else.
     */
    private fun requestScheduleFilterClear() {
        activity?.supportFragmentManager?.setFragmentResult(
            "SCHEDULE_FRAGMENT_CLEAR_FILTERS_REQUEST_KEY",
            bundleOf("SCHEDULE_FRAGMENT_CLEAR_FILTERS_BUNDLE_KEY" to true)
        )
    }

    fun selectScheduleTab() {
        selectTab(ScheduleTabs.ScheduleAction.SCHEDULE)
    }

    /**
     * CHAT always maps to 1, the chat page only with ads on. With ads off, MORE maps to 3, the
     * last of four pages.
     */
    fun selectTab(tab: ScheduleTabs.ScheduleAction) {
        val index = when (tab) {
            ScheduleTabs.ScheduleAction.HOME -> 0
            ScheduleTabs.ScheduleAction.CHAT -> 1
            ScheduleTabs.ScheduleAction.SCHEDULE -> if (viewModel.isAdsEnabled()) 2 else 1
            ScheduleTabs.ScheduleAction.NOTIFICATIONS -> if (viewModel.isAdsEnabled()) 3 else 2
            ScheduleTabs.ScheduleAction.MORE -> if (viewModel.isAdsEnabled()) 4 else 3
        }
        binding.pager.currentItem = index
    }

    companion object {
        /**
         * Built once when the class loads: location always, Bluetooth connect and scan from
         * Android 12, notifications from Android 13.
         */
        private val REQUIRED_PERMISSIONS = mutableListOf(Manifest.permission.ACCESS_FINE_LOCATION).apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                add(Manifest.permission.BLUETOOTH_CONNECT)
                add(Manifest.permission.BLUETOOTH_SCAN)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                add(Manifest.permission.POST_NOTIFICATIONS)
            }
        }.toTypedArray()
    }
}
