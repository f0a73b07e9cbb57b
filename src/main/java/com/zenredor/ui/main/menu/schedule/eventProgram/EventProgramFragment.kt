package com.zenredor.ui.main.menu.schedule.eventProgram

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import at.intros.api.commons.NetworkUtils
import at.intros.api.models.EventProgramItem
import com.zenredor.App
import com.zenredor.ui.main.MainFragmentActivity
import app.container.model.ContainerTheme
import app.ui.binding.ConfirmationBinding as ConfirmationBottomSheetBinding
import app.ui.binding.FragmentEventProgramBinding
import app.ui.dialog.ConfirmationBottomSheet
import app.taltetix.CalendarAdapter
import app.taltetix.EventProgramAdapter
import app.taltetix.EventProgramAdapter2
import app.taltetix.EventProgramUpdater
import app.eventprogram.EventProgramState
import app.eventprogram.EventProgramViewModel
import app.ui.util.showAndLogError
import translations.Translation
import home.HomeFragment as SchedulePagerFragment
import app.ui.util.TypefaceApplier
import app.ui.util.ViewStyler
import app.ui.util.parseColorOrDefault
import app.ui.util.showCustomToast
import java.util.Date

/**
 * Fragment to display the event agenda
 */
class EventProgramFragment : EventProgramBaseFragment() {
    private lateinit var binding: FragmentEventProgramBinding

    private val viewModel by viewModels<EventProgramViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument gives -1 and "", the same values onDetach uses to reset the session.
        val eventId: Int = arguments?.getInt("ARGS_PREFILTERED_AGENDA_EXTENSION_ID", -1) ?: -1
        val eventName: String = arguments?.getString("ARGS_PREFILTERED_AGENDA_TITLE", "") ?: ""

        viewModel.setSession(eventId, eventName)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEventProgramBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        // The program is cleared and the session reset before super.onDetach, so nothing from this
        // agenda carries over.
        viewModel.clearEventProgram()
        viewModel.setSession(-1, "")
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Refresh listening and the enabled flag are set up before the observers. Views and
        // adapters exist before reloadAll asks for data.
        observeRefreshRequests()
        viewModel.refreshEnabledFlag()
        observeViewModel()
        setupClickListeners()
        setupViews()

        viewModel.reloadAll()

        binding.searchAndFilter.setSearchAndFilterListener(
            SearchAndFilterListener(
                ::openEventFilterFragment,
                ::showSearchOverlay,
                ::clearFilters,
                ::cancelSearchAndLoadEventProgram,
                ::clearSearchText,
                ::searchEventProgram
            )
        )
    }

    private fun setupViews() {
        TypefaceApplier.applyTypeface(
            App.instance.regularTypeface,
            binding.headerBinding.firstText,
            binding.titleText
        )
        TypefaceApplier.applyTypeface(
            App.instance.boldTypeface,
            binding.headerBinding.secondText,
            binding.bannerAd.captionText
        )
        setupRecyclerView()
        setupSwipeRefresh()
        updateBannerVisibility()
        updateTitle()
    }

    private fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener {
            onSwipeRefresh()
        }
    }

    private fun onSwipeRefresh() {
        reloadViewModel()
        // The current calendar selection is passed along so a pull-to-refresh keeps the same day.
        // It is null if the calendar adapter does not exist yet.
        viewModel.reloadAll(
            true,
            (binding.calendarList.adapter as? CalendarAdapter)?.getSelectedDate()
        )
    }

    private fun updateTitle() {
        // Both the visibility and the text are read once, in setupViews.
        binding.titleContainer.visibility = if(viewModel.getSessionActive()) View.VISIBLE else View.GONE
        binding.titleText.text = viewModel.getTitle()
    }

    private fun setupCalendarList(backgroundColor: Int, primary: Int, textIconColor: Int) {
        binding.calendarList.setBackgroundColor(backgroundColor)
        binding.calendarList.layoutManager =
            LinearLayoutManager(binding.calendarList.context, LinearLayoutManager.HORIZONTAL, false)
        binding.calendarList.adapter = CalendarAdapter(primary, textIconColor) {
            onCalendarItemClicked(it)
        }
        // Both listeners are added on every theme change. While the calendar scrolls sideways, the
        // parent pager and pull-to-refresh are turned off so they don't take the gesture. The
        // SCROLL_STATE_IDLE branch turns them back on.
        binding.calendarList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    (parentFragment?.parentFragment as? SchedulePagerFragment)?.enableSwipe()
                    binding.swipeRefresh.isEnabled = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only real movement disables the gestures, since a zero dx and dy can also be
                // reported during layout.
                if(dx != 0 || dy != 0) {
                    (parentFragment?.parentFragment as? SchedulePagerFragment)?.disableSwipe()
                    binding.swipeRefresh.isEnabled = false
                }
            }
        })
    }

    /**
     * Nothing happens if the adapter is not a CalendarAdapter. The list is returned either way.
     */
    private fun onCalendarItemClicked(index: Int): RecyclerView {
        val adapter = binding.calendarList.adapter as? CalendarAdapter
        adapter?.let {
            it.selectPosition(index)
            binding.calendarList.smoothScrollToPosition(index)
            viewModel.selectDate(adapter.getDate(index))
        }
        return binding.calendarList
    }

    private fun scrollToDate(date: Date) {
        val adapter = binding.calendarList.adapter as? CalendarAdapter
        adapter?.let {
            // Nothing is selected or scrolled until a theme has created the CalendarAdapter,
            // because the cast yields null before that.
            val index = it.getPosition(date)
            binding.calendarList.smoothScrollToPosition(index)
            it.selectPosition(index)
        }
    }

    private fun setupRecyclerView() {
        binding.sessionList.layoutManager = LinearLayoutManager(binding.sessionList.context)

        // Translations and the sponsoring flag are read once, when the adapter is built. If
        // translations have not loaded yet, this adapter gets null.
        binding.sessionList.adapter = EventProgramAdapter2(
            onSessionClicked = ::onSessionClicked,
            isContributor = { viewModel.isUserContributor(it) },
            onCalendarIconClicked = ::onCalendarIconClicked,
            getNextAd = { viewModel.loadBannerAd(it) },
            logAdClicked = { viewModel.trackBannerAd(it) },
            openThingProfile = ::openThingProfile,
            openSessionDetails = ::openSessionDetails,
            openLink = ::openUrl,
            translations = viewModel.getTranslations().value,
            timeDateUseCase = viewModel.getTimeDateUseCase(),
            use24HourFormat = viewModel.isEnabled()
        )
    }

    private fun onCalendarIconClicked(isAttending: Boolean, item: EventProgramItem, position: Int) {
        // Mandatory sessions ask for confirmation first
        if (item.isMandatoryFlag()) {
            showAttendanceDialog(isAttending, item, position)
            return
        }
        updateAttendance(isAttending, item, position)
    }

    /**
     * Handles the UI needed to support the attendance settings
     */
    private fun showAttendanceDialog(isAttending: Boolean, item: EventProgramItem, position: Int) {
        val context = context ?: return
        val dialogBinding = ConfirmationBottomSheetBinding.inflate(LayoutInflater.from(context))
        val dialog = ConfirmationBottomSheet(context, dialogBinding)
        
        // Use translations with fallback for all parameters
        val translations = viewModel.getTranslations().value
        // The dialog wording follows the item's stored isAttending, not the requested value passed
        // in. Any missing translation shows as an empty string.
        val title = if(item.isAttending()) translations?.mandatoryPopupTitle ?: ""
             else translations?.mandatoryPopupTitle ?: ""
        val message = if(item.isAttending()) translations?.removeMandatoryPopupDescription ?: ""
             else translations?.mandatoryPopupDescription ?: ""
        val confirmText = if(item.isAttending()) translations?.removeMandatoryPopupButton ?: ""
            else translations?.mandatoryPopupButton ?: ""
        val cancelText = translations?.utilCancel ?: ""
        
        dialog.showConfirmation(
            titleText = title,
            descriptionText = message,
            rightButtonText = confirmText,
            leftButtonText = cancelText,
            backgroundColor = viewModel.getPrimaryValue(),
            textColor = viewModel.getSecondaryValue(),
            buttonColor = viewModel.getTertiaryValue(),
            buttonTextColor = viewModel.getQuaternaryValue(),
            onRightButtonClick = {
                updateAttendance(isAttending, item, position)
                dialog.dismiss()
            },
            onLeftButtonClick = { dialog.dismiss() },
            onDismissListener = { binding.sessionList.adapter?.notifyItemChanged(position) }
        )
        dialog.show()
    }

    private fun refreshFilterState() {
        binding.searchAndFilter.setFilters(viewModel.getEventCount())
    }

    /**
     * Here true goes to toggleBookmark and false goes to updateBookmark.
     */
    private fun updateAttendance(isAttending: Boolean, item: EventProgramItem, position: Int) =
        if (isAttending) viewModel.toggleBookmark(item, position)
        else viewModel.updateBookmark(item, position)

    private fun setFilterButtonActive(active: Boolean) {
        (viewModel.getEventProgramSource().value?.containerConfig)?.let {
            // The color changes only once a container config is loaded, but the enabled state is
            // always set.
            val filterColor = if (active) it.navigationTextColor else it.navigationTextLowContrastColor
            binding.searchAndFilter.setFilterTextAndIconColor(filterColor.parseColorOrDefault())
        }
        binding.searchAndFilter.setIsFilterButtonEnabled(active)
    }

    /**
     * A null theme sends every color through parseColorOrDefault's fallback.
     */
    private fun onContainerThemeChanged(theme: ContainerTheme?) {
        binding.apply {
            root.setBackgroundColor(theme?.containerBackgroundColor.parseColorOrDefault())
            sessionList.setBackgroundColor(theme?.containerBackgroundColor.parseColorOrDefault())
            calendarBackground.setBackgroundColor(theme?.cardColor.parseColorOrDefault())

            swipeRefresh.setColorSchemeColors(theme?.accentColor.parseColorOrDefault())
            bannerAd.root.setBackgroundColor(theme?.accentColor.parseColorOrDefault())
            bannerAd.captionText.setTextColor(theme?.cardTextColor.parseColorOrDefault())

            val color = theme?.cardTextColor.parseColorOrDefault()
            ViewStyler.setImageViewsDrawableTint(color, bannerAd.rightImage, bannerAd.leftImage)

            // Each theme emission replaces the calendar adapter, which resets its dates and
            // selection.
            setupCalendarList(
                theme?.cardColor.parseColorOrDefault(),
                theme?.accentColor.parseColorOrDefault(),
                theme?.cardTextColorLow.parseColorOrDefault()
            )

            searchAndFilter.setColors(
                headerColor = theme?.navigationColor.parseColorOrDefault(),
                titleColor = theme?.navigationTextColor.parseColorOrDefault(),
                filterIconColor = theme?.navigationTextColor.parseColorOrDefault()
            )

            setupSessionAdapterUI(
                backgroundColor = theme?.containerBackgroundColor.parseColorOrDefault(),
                primary = theme?.cardButtonColor.parseColorOrDefault(),
                surface = theme?.cardColor.parseColorOrDefault(),
                titlesColor = theme?.cardTextColorLow.parseColorOrDefault(),
                captionsColor = theme?.cardTextColor.parseColorOrDefault(),
                textIconColor = theme?.cardTextColor.parseColorOrDefault(),
            )

            headerBinding.root.setBackgroundColor(theme?.cardColor.parseColorOrDefault())
            val headerTextColor = theme?.cardTextColorLow.parseColorOrDefault()
            ViewStyler.setTextViewsColor(headerTextColor, headerBinding.firstText, headerBinding.secondText)

            //search and filter header
            titleContainer.setBackgroundColor(theme?.navigationColor.parseColorOrDefault())
            titleText.setTextColor(theme?.navigationTextColor.parseColorOrDefault())
            ViewStyler.setImageViewsDrawableTint(theme?.navigationTextColor.parseColorOrDefault(), bottomButton)

            // The filter button starts enabled only if the network is up when the theme arrives.
            // Later adState emissions override this.
            setFilterButtonActive(NetworkUtils.isNetworkAvailable(context))
        }
    }

    private fun setupSessionAdapterUI(
        backgroundColor: Int,
        primary: Int,
        surface: Int,
        titlesColor: Int,
        captionsColor: Int,
        textIconColor: Int
    ) {
        (binding.sessionList.adapter as? EventProgramUpdater)?.setColors(
            backgroundColor,
            primary,
            surface,
            titlesColor,
            captionsColor,
            textIconColor
        )
    }

    /**
     * This only hides the overlay and the keyboard. Each caller then triggers its own reload.
     */
    private fun reloadViewModel(): EventProgramViewModel {
        hideSearchOverlay()
        hideKeyboard()
        return viewModel
    }

    private fun clearFilters(): EventProgramViewModel {
        // The old program is cleared and the filter chips refreshed before reloadAll, so stale
        // rows and filters are not shown while loading.
        viewModel.clearEventProgram()
        hideSearchOverlay()
        refreshFilterState()
        viewModel.reloadAll()
        return viewModel
    }

    private fun openEventFilterFragment() =
        (activity as? MainFragmentActivity)?.openEventFilter(viewModel.getSessionId())

    private fun cancelSearchAndLoadEventProgram() {
        reloadViewModel()
        // The refresh uses the network state as it is at the moment of the call.
        viewModel.refresh(NetworkUtils.isNetworkAvailable(context))
    }

    private fun clearSearchText(): EventProgramViewModel {
        hideSearchOverlay()
        viewModel.refresh(NetworkUtils.isNetworkAvailable(context))
        return viewModel
    }

    private fun searchEventProgram(query: String) {
        // A query of only whitespace counts as blank and brings the calendar back. Any other query
        // hides it while the search results are shown.
        if(query.isBlank()){
            binding.calendarList.visibility = View.VISIBLE
        }
        else {
            binding.calendarList.visibility = View.GONE
        }
        viewModel.searchEvents(query)
    }

    private fun onSessionClicked(item: EventProgramItem) = run {
        val result = (activity as? MainFragmentActivity)?.openSessionDetails(item.id, item)
        hideKeyboard()
        result
    }

    private fun openSessionDetails(sessionId: String) =
        (activity as? MainFragmentActivity)?.openSessionDetails(sessionId)

    private fun openThingProfile(thingId: Long) =
        (activity as? MainFragmentActivity)?.openThingProfile(thingId)

    private fun openUrl(url: String, title: String): Any? =
        (activity as? MainFragmentActivity)?.openUrl(url, title)

    private fun showSearchOverlay(): View {
        binding.loadingView.visibility = View.VISIBLE
        return binding.loadingView
    }

    private fun hideSearchOverlay() {
        binding.loadingView.visibility = View.GONE
    }

    private fun showSearchMessage() {
        showAndLogError(viewModel.getTranslations().value?.sessionJoinPermissionError)
    }

    private fun showErrorMessage() {
        showAndLogError("Something went wrong. Please try again later")
    }

    private fun showEmptyState() {
        binding.headerBinding.root.visibility = View.VISIBLE
        refreshFilterState()
    }

    private fun setupClickListeners() {
        binding.bottomButton.setOnClickListener {
            onBottomButtonClick()
        }

        binding.bannerAd.root.setOnClickListener {
            onBannerClick()
        }
    }

    private fun onBottomButtonClick() {
        (activity as? MainFragmentActivity)?.navigateBack()
    }

    private fun onBannerClick() {
        (activity as? MainFragmentActivity)?.handleBannerClick()
        // The banner is hidden after it is handed to the activity, so it can be tapped only once
        // per view.
        binding.bannerAd.root.visibility = View.GONE
    }

    private fun observeRefreshRequests() {
        // Each back stack change drops the listener for this key and registers it again, tied to
        // the current view lifecycle, so only one listener is active at a time.
        activity?.supportFragmentManager?.addOnBackStackChangedListener {
            activity?.supportFragmentManager?.clearFragmentResultListener("EVENT_PROGRAM_FRAGMENT_REFRESH_REQUEST_KEY")
            activity?.supportFragmentManager?.setFragmentResultListener(
                "EVENT_PROGRAM_FRAGMENT_REFRESH_REQUEST_KEY",
                viewLifecycleOwner,
                { _, bundle ->
                    if (bundle.getBoolean("EVENT_PROGRAM_FRAGMENT_FILTERS_BUNDLE_KEY", false)) {
                        // A missing filters flag reads as false, and then no reload happens.
                        viewModel.loadEventProgram()
                    }
                }
            )
        }
    }

    private fun observeViewModel() {
        viewModel.apply {
            getEventProgramSource().observe(viewLifecycleOwner) { item ->
                onContainerThemeChanged(item?.containerConfig)
            }

            getTranslations().observe(viewLifecycleOwner) {
                if (it != null) binding.bindEventDetails(it)
            }
            
            getUser().observe(viewLifecycleOwner) { }

            getDates().observe(viewLifecycleOwner) {
                updateEventList(it)
            }

            getEventProgram().observe(viewLifecycleOwner) {
                // Null states are ignored, so the list keeps its last content.
                if (it != null) updateFromState(it)
            }

            getDate().observe(viewLifecycleOwner, this@EventProgramFragment::scrollToDate)

            // Any emission shows the header, whatever value it carries.
            getEmptyState().observe(viewLifecycleOwner) {
                showEmptyState()
            }

            getLoading().observe(viewLifecycleOwner) { isLoading ->
                binding.swipeRefresh.isRefreshing = isLoading
            }

            getPermissionMissing().observe(viewLifecycleOwner) {
                showSearchMessage()
            }

            getBookmark().observe(viewLifecycleOwner) { (item, position) ->
                (binding.sessionList.adapter as? EventProgramUpdater)?.updateItem(item, position)
            }
            getChangedItemPosition().observe(viewLifecycleOwner) {
                binding.sessionList.adapter?.notifyItemChanged(it)
            }
            getError().observe(viewLifecycleOwner) { showErrorMessage() }
            getUpdatedItemPosition().observe(viewLifecycleOwner) {
                binding.sessionList.adapter?.notifyItemChanged(it)
            }

            getSessionTitle().observe(viewLifecycleOwner) {
                activity?.showCustomToast(it, 1, false)
            }
            getAdState().observe(viewLifecycleOwner) {
                // A null adState counts as false and disables the filter button.
                setFilterButtonActive(it == true)
            }
        }
    }

    private fun FragmentEventProgramBinding.bindEventDetails(translations: Translation) {
        headerBinding.firstText.text = translations.talteTixEmptyStateHeader
        headerBinding.secondText.text = translations.talteTixNoFilteredResults
        bannerAd.captionText.text = translations.sessionSponsor
        searchAndFilter.setLabels(
            searchHint = translations.scheduleSearchHint,
            filterLabel = translations.scheduleButtonFilters,
            cancelLabel = translations.utilCancel,
            clearLabel = translations.scheduleClearFilters,
            applyLabel = translations.scheduleFilterScreenShowResults,
            resetLabel = translations.filtersClear,
            sortLabel = translations.utilSortBy,
            doneLabel = translations.utilConfirm
        )
    }

    private fun updateBannerVisibility() =
        binding.bannerAd.root.let {
            // This is decided once, when the views are set up. A banner click hides the banner for
            // the rest of this view.
            if (viewModel.canShowBanner()) it.visibility = View.VISIBLE
            else it.visibility = View.GONE
        }

    private fun updateEventList(dates: List<Date>) {
        val calendarRecyclerView = binding.calendarList
        if (dates.isNotEmpty()) {
            calendarRecyclerView.visibility = View.VISIBLE
            // Update the calendar adapter with the new event dates
            val adapter = calendarRecyclerView.adapter as? CalendarAdapter
            // The calendar adapter only exists once setupCalendarList has run from a theme
            // emission. Dates that arrive before that are dropped here, although the list is still
            // made visible.
            adapter?.setDates(dates)
        } else {
            calendarRecyclerView.visibility = View.GONE
        }
    }

    private fun updateFromState(state: EventProgramState) {
        updateFromListState(state)
        refreshFilterState()
    }

    private fun updateFromListState(state: EventProgramState) {
        val recyclerView = binding.sessionList
        val items = state.events
        val hasFooter = state.showAds

        // The header shows only for an empty list. In that case the adapter and the overlay are
        // left as they were, so the previous rows stay on screen.
        binding.headerBinding.root.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE

        // Update adapter based on state
        if (items.isNotEmpty()) {
            if (state.hasSession) {
                setupSessionAdapter()
            } else {
                // Both branches build a new adapter on every non-empty state. The new adapter has
                // no colors, which is why setColors is applied again below.
                setupRecyclerView()
            }

            (recyclerView.adapter as? EventProgramUpdater)?.apply {
                setEventPrograms(items, hasFooter)
                // Colors are reapplied only when a container config is already loaded. Otherwise
                // the new adapter keeps its own defaults until the next theme emission.
                viewModel.getEventProgramSource().value?.containerConfig?.let { theme ->
                    setColors(
                        theme.containerBackgroundColor.parseColorOrDefault(),
                        theme.cardButtonColor.parseColorOrDefault(),
                        theme.cardColor.parseColorOrDefault(),
                        theme.cardTextColorLow.parseColorOrDefault(),
                        theme.cardTextColor.parseColorOrDefault(),
                        theme.cardTextColor.parseColorOrDefault()
                    )
                }
            }

            // The overlay shows when the adapter reports zero rows, even though the state itself
            // had items.
            if (recyclerView.adapter?.itemCount == 0) showSearchOverlay()
            else hideSearchOverlay()
        }
    }

    /**
     * Switches the session list to the session-mode adapter
     */
    private fun setupSessionAdapter() {
        binding.sessionList.adapter = EventProgramAdapter(
            ::onSessionClicked,
            ::onCalendarIconClicked,
            { viewModel.isUserContributor(it) },
            sessionSponsorTitle = viewModel.getTranslations().value?.sessionSponsor,
            dateTimeUseCase = viewModel.getTimeDateUseCase(),
            isSponsoringActivated = viewModel.isEnabled(),
            { viewModel.loadBannerAd(it) },
            { viewModel.trackBannerAd(it) },
            onUserSelected = ::openThingProfile,
            onSessionProgramSelected = ::openSessionDetails,
            onLinkSelected = ::openUrl,
        )
        
        // Session mode hides the calendar. Only a blank search query shows it again.
        binding.calendarList.visibility = View.GONE
    }

    companion object
}
