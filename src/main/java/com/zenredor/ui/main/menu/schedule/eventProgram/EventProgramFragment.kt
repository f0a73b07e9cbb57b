/*
 * Shows an event's programme as a horizontal strip of days above a list of sessions, and drives
 * both from the LiveData of a fragment-scoped EventProgramViewModel. onCreate hands the view model
 * a session id and title from the arguments. onViewCreated then attaches the refresh-request
 * listener, the observers, the click listeners and the views, and only then asks for a full
 * reload. Each theme emission recolours the screen and builds a new day adapter. Each list state
 * picks and fills the session adapter. Search, filter, swipe-to-refresh and fragment-result
 * refresh requests all end in reload, refresh, search or loadEventProgram calls on the view model.
 * onDetach clears the programme and resets the session to -1 and "".
 */
package com.zenredor.ui.main.menu.schedule.eventProgram

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import at.intros.api.commons.NetworkUtils
import at.intros.api.models.EventProgramItem
import com.zenredor.App
import com.zenredor.ui.main.MainFragmentActivity
import app.container.model.ContainerTheme
import databinding.ConfirmationBottomSheetBinding
import databinding.FragmentEventProgramBinding
import app.ui.dialog.ConfirmationBottomSheet
import app.taltetix.CalendarAdapter
import app.taltetix.EventProgramAdapter
import app.taltetix.EventProgramAdapter2
import app.taltetix.EventProgramUpdater
import eventprogram.EventProgramBaseFragment
import eventprogram.EventProgramState
import eventprogram.SearchAndFilterListener
import app.ui.util.showAndLogError
import translations.Translation
import pager.SchedulePagerFragment
import app.ui.util.TypefaceApplier
import app.ui.util.ViewStyler
import app.ui.util.parseColorOrDefault
import app.ui.util.showCustomToast
import app.eventprogram.EventProgramViewModel
import java.util.Date

/**
 * Fragment to display the event agenda
 */
class EventProgramFragment : EventProgramBaseFragment() {
    /**
     * Set in onCreateView. Every method here that reads it must run while a view exists.
     */
    private lateinit var binding: FragmentEventProgramBinding

    /**
     * Scoped to the fragment, not to its view, so it survives view recreation and keeps the
     * session set in onCreate.
     */
    private val viewModel by viewModels<EventProgramViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or a missing key both give -1 for the id and "" for the name; onDetach
        // sets that same pair back.
        val eventId: Int = arguments?.getInt("ARGS_PREFILTERED_AGENDA_EXTENSION_ID", -1) ?: -1
        val eventName: String = arguments?.getString("ARGS_PREFILTERED_AGENDA_TITLE", "") ?: ""

        // This runs before any view exists, so updateTitle in setupViews already reads the
        // session's active flag and title.
        viewModel.setSession(eventId, eventName)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEventProgramBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        // The programme is cleared before the session is reset, and both happen before
        // super.onDetach.
        viewModel.clearEventProgram()
        viewModel.setSession(-1, "")
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order matters. The refresh listener is registered first. The observers exist before
        // the views are set up. reloadAll comes last, so its results reach observers that are
        // already attached.
        observeRefreshRequests()
        viewModel.refreshEnabledFlag()
        observeViewModel()
        setupClickListeners()
        setupViews()

        viewModel.reloadAll()

        // The six function references are passed by position, so their order alone binds each one
        // to its slot in SearchAndFilterListener.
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
            App.holder.primaryFont,
            binding.headerBinding.firstText,
            binding.titleText
        )
        TypefaceApplier.applyTypeface(
            App.holder.secondaryFont,
            binding.headerBinding.secondText,
            binding.bannerAd.captionText
        )
        // The session list gets its first adapter here; a later theme emission recolours it
        // through setupSessionAdapterUI.
        setupRecyclerView()
        setupSwipeRefresh()
        updateBannerVisibility()
        // The title is read once here and is not observed, so a later change of title in the view
        // model does not reach this text.
        updateTitle()
    }

    private fun setupSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener {
            onSwipeRefresh()
        }
    }

    /**
     * reloadViewModel only hides the overlay and the keyboard; its return value is dropped. The
     * selected day is passed along, and it is null while no CalendarAdapter exists yet.
     */
    private fun onSwipeRefresh() {
        reloadViewModel()
        viewModel.reloadAll(
            true,
            (binding.calendarList.adapter as? CalendarAdapter)?.selectedDate
        )
    }

    private fun updateTitle() {
        binding.titleContainer.visibility = if(viewModel.sessionActive) View.VISIBLE else View.GONE
        binding.titleText.text = viewModel.title
    }

    /**
     * Runs on every theme emission. Each run puts a new CalendarAdapter on the strip, so the
     * selection held by the previous adapter is lost.
     */
    private fun setupCalendarList(backgroundColor: Int, primary: Int, textIconColor: Int) {
        binding.calendarList.setBackgroundColor(backgroundColor)
        binding.calendarList.layoutManager =
            LinearLayoutManager(binding.calendarList.context, LinearLayoutManager.HORIZONTAL, false)
        binding.calendarList.adapter = CalendarAdapter(primary, textIconColor) {
            onCalendarItemClicked(it)
        }
        // A theme that arrives after the days (the event reloaded) gets the new adapter the days too.
        viewModel.dates.value?.let(::updateEventList)
        // While the day strip moves, the grandparent pager's swipe and pull-to-refresh are turned
        // off so their gestures don't compete. Both come back once scrolling is idle. Without a
        // SchedulePagerFragment two levels up, only the refresh toggles.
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
                // RecyclerView also calls onScrolled with 0 and 0 after a layout pass, and that
                // call must not turn the gestures off.
                if(dx != 0 || dy != 0) {
                    (parentFragment?.parentFragment as? SchedulePagerFragment)?.disableSwipe()
                    binding.swipeRefresh.isEnabled = false
                }
            }
        })
    }

    /**
     * Marks and scrolls to the tapped day, then hands its date to the view model. Without a
     * CalendarAdapter nothing happens, but the list is still returned.
     */
    private fun onCalendarItemClicked(index: Int): RecyclerView {
        val adapter = binding.calendarList.adapter as? CalendarAdapter
        adapter?.let {
            it.setSelectedPosition(index)
            binding.calendarList.scrollToPosition(index)
            viewModel.selectDate(adapter.getDate(index))
        }
        return binding.calendarList
    }

    /**
     * Fed by the view model's date LiveData. The index from getPosition is used as-is for both
     * scrolling and selection.
     */
    private fun scrollToDate(date: Date) {
        val adapter = binding.calendarList.adapter as? CalendarAdapter
        adapter?.let {
            val index = it.getPosition(date)
            binding.calendarList.scrollToPosition(index)
            it.setSelectedPosition(index)
        }
    }

    /**
     * Builds a new EventProgramAdapter2. Translations and isEnabled() are read once at
     * construction, so later changes reach the adapter only when it is built again, as
     * updateFromListState does for each non-empty state that is not in session mode.
     */
    private fun setupRecyclerView() {
        binding.sessionList.layoutManager = LinearLayoutManager(binding.sessionList.context)

        binding.sessionList.adapter = EventProgramAdapter2(
            onSessionClicked = ::onSessionClicked,
            getIsAttendingMandatorySession = { viewModel.isItemAttending(it) },
            onSessionAttendanceChanged = ::onCalendarIconClicked,
            getBannerForEventTitle = { viewModel.getBannerAd(it) },
            cacheBannerImageView = { viewModel.handleBannerAdInfo(it) },
            onUserSelected = ::openThingProfile,
            onSessionProgramSelected = ::openSessionDetails,
            onLinkSelected = ::openUrl,
            translations = viewModel.translations.value,
            dateTimeUseCase = viewModel.timeDateUseCase,
            isSponsoringActivated = viewModel.isEnabled()
        )
    }

    private fun onCalendarIconClicked(isAttending: Boolean, item: EventProgramItem, position: Int) {
        // Mandatory sessions ask for confirmation first
        if (item.isMandatory) {
            showAttendanceDialog(isAttending, item, position)
            return
        }
        // Non-mandatory sessions go straight to the update, with no dialog.
        updateAttendance(isAttending, item, position)
    }

    /**
     * Handles the UI needed to support the attendance settings
     */
    private fun showAttendanceDialog(isAttending: Boolean, item: EventProgramItem, position: Int) {
        // Returns without a dialog while the fragment has no context.
        val context = context ?: return
        val dialogBinding = ConfirmationBottomSheetBinding.inflate(LayoutInflater.from(context))
        val dialog = ConfirmationBottomSheet(context, dialogBinding)
        
        // Use translations with fallback for all parameters
        val translations = viewModel.translations.value
        // The texts follow the item's current isAttending: true picks the remove texts, false
        // picks the add texts. A missing translation gives an empty string.
        val title = if(item.isAttending) translations?.removeFromCalendarTitle ?: ""
             else translations?.addToCalendarTitle ?: ""
        val message = if(item.isAttending) translations?.removeFromCalendarMessage ?: ""
             else translations?.addToCalendarMessage ?: ""
        val confirmText = if(item.isAttending) translations?.removeFromCalendarConfirm ?: ""
            else translations?.addToCalendarConfirm ?: ""
        val cancelText = translations?.cancelLabel ?: ""
        
        dialog.showConfirmation(
            title = title,
            message = message,
            confirmText = confirmText,
            cancelText = cancelText,
            confirmTextColor = viewModel.primaryValue,
            cancelTextColor = viewModel.secondaryValue,
            cancelButtonColor = viewModel.tertiaryValue,
            confirmButtonColor = viewModel.quaternaryValue,
            onConfirm = {
                updateAttendance(isAttending, item, position)
                dialog.dismiss()
            },
            onCancel = { dialog.dismiss() },
            onDismiss = { binding.sessionList.adapter?.notifyItemChanged(position) }
        )
        dialog.show()
    }

    private fun refreshFilterState() {
        // The filter control is redrawn from the view model's sessionLimit. It runs after every
        // list state and empty state, and after clearing filters.
        binding.searchAndFilter.setFilters(viewModel.sessionLimit)
    }

    /**
     * A true isAttending goes to toggleBookmark and false goes to updateBookmark; the expression
     * yields whichever call's result.
     */
    private fun updateAttendance(isAttending: Boolean, item: EventProgramItem, position: Int) =
        if (isAttending) viewModel.toggleBookmark(item, position)
        else viewModel.updateBookmark(item, position)

    /**
     * With a container config, the filter colour is its titleColor when active and its
     * filterDisabledColor otherwise. Without one, only the enabled state changes. adState passes
     * it == true, so a null state counts as inactive.
     */
    private fun setFilterButtonActive(active: Boolean) {
        (viewModel.eventProgramSource.value?.containerConfig)?.let {
            val filterColor = if (active) it.titleColor else it.filterDisabledColor
            binding.searchAndFilter.setFilterTextAndIconColor(filterColor.parseColorOrDefault())
        }
        binding.searchAndFilter.setIsFilterButtonEnabled(active)
    }

    /**
     * A null theme sends null to every parseColorOrDefault call, so each view falls back to that
     * function's default colour. One theme field often colours several views; for example,
     * surfaceColor colours the calendar background, the day strip and the header.
     */
    private fun onContainerThemeChanged(theme: ContainerTheme?) {
        binding.apply {
            root.setBackgroundColor(theme?.backgroundColor.parseColorOrDefault())
            sessionList.setBackgroundColor(theme?.backgroundColor.parseColorOrDefault())
            calendarBackground.setBackgroundColor(theme?.surfaceColor.parseColorOrDefault())

            swipeRefresh.setColorSchemeColors(theme?.accentColor.parseColorOrDefault())
            bannerAd.root.setBackgroundColor(theme?.accentColor.parseColorOrDefault())
            bannerAd.captionText.setTextColor(theme?.primaryTextColor.parseColorOrDefault())

            val color = theme?.primaryTextColor.parseColorOrDefault()
            ViewStyler.setImageViewsDrawableTint(color, bannerAd.rightImage, bannerAd.leftImage)

            // This rebuilds the day adapter and its scroll listener with the new colours; see
            // setupCalendarList.
            setupCalendarList(
                theme?.surfaceColor.parseColorOrDefault(),
                theme?.accentColor.parseColorOrDefault(),
                theme?.secondaryTextColor.parseColorOrDefault()
            )

            searchAndFilter.setColors(
                headerColor = theme?.headerColor.parseColorOrDefault(),
                titleColor = theme?.titleColor.parseColorOrDefault(),
                filterIconColor = theme?.filterIconColor.parseColorOrDefault()
            )

            // The role mapping (adTextColor as primary, sessionTextColor as textIconColor, and so
            // on) is repeated in updateFromListState. Both places must change together.
            setupSessionAdapterUI(
                backgroundColor = theme?.backgroundColor.parseColorOrDefault(),
                primary = theme?.adTextColor.parseColorOrDefault(),
                surface = theme?.surfaceColor.parseColorOrDefault(),
                titlesColor = theme?.secondaryTextColor.parseColorOrDefault(),
                captionsColor = theme?.textIconColor.parseColorOrDefault(),
                textIconColor = theme?.sessionTextColor.parseColorOrDefault(),
            )

            headerBinding.root.setBackgroundColor(theme?.surfaceColor.parseColorOrDefault())
            val headerTextColor = theme?.secondaryTextColor.parseColorOrDefault()
            ViewStyler.setTextViewsColor(headerTextColor, headerBinding.firstText, headerBinding.secondText)

            //search and filter header
            titleContainer.setBackgroundColor(theme?.headerColor.parseColorOrDefault())
            titleText.setTextColor(theme?.titleColor.parseColorOrDefault())
            ViewStyler.setImageViewsDrawableTint(theme?.titleColor.parseColorOrDefault(), bottomButton)

            // Network availability at theme time sets the filter button; a later adState emission
            // can override it.
            setFilterButtonActive(NetworkUtils.isNetworkAvailable(context))
        }
    }

    /**
     * Does nothing unless the current session adapter implements EventProgramUpdater.
     */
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
     * Hides the search overlay and the keyboard, and hands back the view model. Despite its name
     * it starts no reload itself.
     */
    private fun reloadViewModel(): EventProgramViewModel {
        hideSearchOverlay()
        hideKeyboard()
        return viewModel
    }

    /**
     * Clears the programme, hides the overlay and redraws the filters before reloadAll. Unlike
     * swipe-to-refresh, no selected day is passed.
     */
    private fun clearFilters(): EventProgramViewModel {
        viewModel.clearEventProgram()
        hideSearchOverlay()
        refreshFilterState()
        viewModel.reloadAll()
        return viewModel
    }

    /**
     * Opens the filter screen for the current session id; it yields null when the activity is not
     * a MainFragmentActivity.
     */
    private fun openEventFilterFragment() =
        (activity as? MainFragmentActivity)?.openEventFilter(viewModel.sessionId)

    private fun cancelSearchAndLoadEventProgram() {
        reloadViewModel()
        // The refresh receives whether the network is available at this moment.
        viewModel.refresh(NetworkUtils.isNetworkAvailable(context))
    }

    private fun clearSearchText(): EventProgramViewModel {
        // Resetting it here means later refresh requests reload the list without a query.
        searchQuery = null
        hideSearchOverlay()
        viewModel.refresh(NetworkUtils.isNetworkAvailable(context))
        return viewModel
    }

    /** The search the list shows, if any: a reload after a session's change keeps it. */
    private var searchQuery: String? = null

    /**
     * A blank query, such as "   ", shows the day strip and stores null, but the raw text is still
     * passed to search. Any other query hides the strip and is kept for refresh-request reloads.
     */
    private fun searchEventProgram(query: String) {
        if(query.isBlank()){
            binding.calendarList.visibility = View.VISIBLE
        }
        else {
            binding.calendarList.visibility = View.GONE
        }
        searchQuery = query.takeIf { it.isNotBlank() }
        viewModel.search(query)
    }

    /**
     * Opens the details with both the id and the item, and hides the keyboard only after that. It
     * yields the open call's result, which is null without a MainFragmentActivity.
     */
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

    /**
     * The same loadingView also serves as the marker shown when a non-empty state leaves the
     * adapter with zero rows.
     */
    private fun showSearchOverlay(): View {
        binding.loadingView.visibility = View.VISIBLE
        return binding.loadingView
    }

    private fun hideSearchOverlay() {
        binding.loadingView.visibility = View.GONE
    }

    private fun showSearchMessage() {
        // The text is null until translations have loaded.
        showAndLogError(viewModel.translations.value?.searchMessage)
    }

    private fun showErrorMessage() {
        showAndLogError("Something went wrong. Please try again later")
    }

    /**
     * Only the header and the filters change; the session list keeps whatever it showed.
     */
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

    /**
     * The banner stays hidden after a click, since only setupViews makes it visible again.
     */
    private fun onBannerClick() {
        (activity as? MainFragmentActivity)?.handleBannerClick()
        binding.bannerAd.root.visibility = View.GONE
    }

    /**
     * On each back stack change this view claims the refresh key again. The activity's
     * FragmentManager keeps at most one listener per key, so this makes this view the receiver.
     * Registering with viewLifecycleOwner ties the listener to this view's life.
     */
    private fun observeRefreshRequests() {
        val listener = FragmentManager.OnBackStackChangedListener {
            // A change while this view is gone (an agenda screen closed) does nothing.
            if (view == null) return@OnBackStackChangedListener
            activity?.supportFragmentManager?.clearFragmentResultListener("EVENT_PROGRAM_FRAGMENT_REFRESH_REQUEST_KEY")
            activity?.supportFragmentManager?.setFragmentResultListener(
                "EVENT_PROGRAM_FRAGMENT_REFRESH_REQUEST_KEY",
                viewLifecycleOwner,
                { _, bundle ->
                    if (bundle.getBoolean("EVENT_PROGRAM_FRAGMENT_FILTERS_BUNDLE_KEY", false)) {
                        // A missing filters flag reads as false, and then no reload happens.
                        // The reload makes the list anew: it is put back at the place the user left.
                        val place = binding.sessionList.layoutManager?.onSaveInstanceState()
                        // The list position is saved before reloading with the stored query and
                        // the selected day. Because loadEventProgram returns a Job, the restore
                        // runs on its completion, whether it succeeded, failed or was cancelled.
                        // It is posted so it runs after the list has laid out the new data.
                        viewModel.loadEventProgram(useQuery = searchQuery, useDate = (binding.calendarList.adapter as? CalendarAdapter)?.selectedDate)
                            .invokeOnCompletion { binding.sessionList.post { binding.sessionList.layoutManager?.onRestoreInstanceState(place) } }
                    }
                }
            )
        }
        activity?.supportFragmentManager?.addOnBackStackChangedListener(listener)
        // The back stack listener is removed when this view is destroyed, so each view adds
        // exactly one and none outlives it.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                activity?.supportFragmentManager?.removeOnBackStackChangedListener(listener)
            }
        })
        // This view listens from the start too: a refresh asked before (the Programme chosen) waited for the first
        // screen opened over the agenda and reloaded it there on its first day.
        listener.onBackStackChanged()
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so each one stops with the view and is
     * attached afresh for a new view.
     */
    private fun observeViewModel() {
        viewModel.apply {
            eventProgramSource.observe(viewLifecycleOwner) { item ->
                onContainerThemeChanged(item?.containerConfig)
            }

            translations.observe(viewLifecycleOwner) {
                binding.bindEventDetails(it)
            }
            
            user.observe(viewLifecycleOwner) { }

            dates.observe(viewLifecycleOwner) {
                updateEventList(it)
            }

            eventProgram.observe(viewLifecycleOwner) {
                // Null states are ignored and leave the list as it is.
                if (it != null) updateFromState(it)
            }

            date.observe(viewLifecycleOwner, this@EventProgramFragment::scrollToDate)

            emptyState.observe(viewLifecycleOwner) {
                showEmptyState()
            }

            loading.observe(viewLifecycleOwner) { isLoading ->
                binding.swipeRefresh.isRefreshing = isLoading
            }

            permissionMissing.observe(viewLifecycleOwner) {
                showSearchMessage()
            }

            // The emitted value is destructured into an item and a row position; the updater
            // redraws just that row.
            bookmark.observe(viewLifecycleOwner) { (item, position) ->
                (binding.sessionList.adapter as? EventProgramUpdater)?.updateItem(item, position)
            }
            // Both position streams only rebind a single row and never replace the data.
            changedItemPosition.observe(viewLifecycleOwner) {
                binding.sessionList.adapter?.notifyItemChanged(it)
            }
            error.observe(viewLifecycleOwner) { showErrorMessage() }
            updatedItemPosition.observe(viewLifecycleOwner) {
                binding.sessionList.adapter?.notifyItemChanged(it)
            }

            sessionTitle.observe(viewLifecycleOwner) {
                activity?.showCustomToast(it, 1, false)
            }
            adState.observe(viewLifecycleOwner) {
                // Only a value of exactly true enables the filter button.
                setFilterButtonActive(it == true)
            }
        }
    }

    /**
     * An extension on the binding, so the header, banner and search control texts all come from
     * one Translation.
     */
    private fun FragmentEventProgramBinding.bindEventDetails(translations: Translation) {
        headerBinding.firstText.text = translations.headerTitle
        headerBinding.secondText.text = translations.headerSubtitle
        bannerAd.captionText.text = translations.bannerCaption
        searchAndFilter.setLabels(
            searchHint = translations.searchHint,
            filterLabel = translations.filterLabel,
            cancelLabel = translations.cancelLabel,
            clearLabel = translations.clearLabel,
            applyLabel = translations.applyLabel,
            resetLabel = translations.resetLabel,
            sortLabel = translations.sortLabel,
            doneLabel = translations.doneLabel
        )
    }

    /**
     * Called once from setupViews, so later changes in canShowBanner() are not reflected until the
     * view is created again.
     */
    private fun updateBannerVisibility() =
        binding.bannerAd.root.let {
            if (viewModel.canShowBanner()) it.visibility = View.VISIBLE
            else it.visibility = View.GONE
        }

    /**
     * An empty list hides the strip. A non-empty one shows it, but if no CalendarAdapter exists
     * yet the dates are not stored until setupCalendarList reads dates.value. A later emission
     * shows the strip again even after a search or session mode hid it.
     */
    private fun updateEventList(dates: List<Date>) {
        val calendarRecyclerView = binding.calendarList
        if (dates.isNotEmpty()) {
            calendarRecyclerView.visibility = View.VISIBLE
            // Update the calendar adapter with the new event dates
            val adapter = calendarRecyclerView.adapter as? CalendarAdapter
            adapter?.setDates(dates)
        } else {
            calendarRecyclerView.visibility = View.GONE
        }
    }

    /**
     * The filter state is redrawn after each list state, whether empty or not.
     */
    private fun updateFromState(state: EventProgramState) {
        updateFromListState(state)
        refreshFilterState()
    }

    /**
     * Here is a trace. With no items, the header shows and the adapter gets an empty list with no
     * footer. With items in session mode, a new EventProgramAdapter replaces the list's adapter;
     * otherwise a new EventProgramAdapter2 does. The new adapter then gets the items and the
     * footer flag, and the theme colours are applied again because a fresh adapter has none.
     */
    private fun updateFromListState(state: EventProgramState) {
        val recyclerView = binding.sessionList
        val items = state.eventPrograms
        val hasFooter = state.hasFooter

        // The header shows only for an empty list; then no rows and no overlay show.
        binding.headerBinding.root.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        if (items.isEmpty()) {
            (recyclerView.adapter as? EventProgramUpdater)?.setEventPrograms(items, false)
            hideSearchOverlay()
        }

        // Update adapter based on state
        if (items.isNotEmpty()) {
            // Each non-empty state builds a new adapter, so per-adapter state from before is not
            // kept.
            if (state.isSessionMode) {
                setupSessionAdapter()
            } else {
                setupRecyclerView()
            }

            (recyclerView.adapter as? EventProgramUpdater)?.apply {
                setEventPrograms(items, hasFooter)
                viewModel.eventProgramSource.value?.containerConfig?.let { theme ->
                    setColors(
                        theme.backgroundColor.parseColorOrDefault(),
                        theme.adTextColor.parseColorOrDefault(),
                        theme.surfaceColor.parseColorOrDefault(),
                        theme.secondaryTextColor.parseColorOrDefault(),
                        theme.textIconColor.parseColorOrDefault(),
                        theme.sessionTextColor.parseColorOrDefault()
                    )
                }
            }

            // The overlay shows when the adapter still reports zero rows after receiving a
            // non-empty list.
            if (recyclerView.adapter?.itemCount == 0) showSearchOverlay()
            else hideSearchOverlay()
        }
    }

    /**
     * Switches the session list to the session-mode adapter
     */
    private fun setupSessionAdapter() {
        // The two unnamed lambdas sit in the seventh and eighth positions. Kotlin accepts
        // positional arguments after named ones only when each keeps its own position, so
        // reordering the parameters would break this call.
        binding.sessionList.adapter = EventProgramAdapter(
            ::onSessionClicked,
            ::onCalendarIconClicked,
            { viewModel.isItemAttending(it) },
            sessionSponsorTitle = viewModel.translations.value?.sessionSponsorLabel,
            dateTimeUseCase = viewModel.timeDateUseCase,
            isSponsoringActivated = viewModel.isEnabled(),
            { viewModel.getBannerAd(it) },
            { viewModel.handleBannerAdInfo(it) },
            onUserSelected = ::openThingProfile,
            onSessionProgramSelected = ::openSessionDetails,
            onLinkSelected = ::openUrl,
        )
        
        // Session mode hides the day strip, and the next non-empty dates emission shows it again.
        binding.calendarList.visibility = View.GONE
    }

    companion object
}
