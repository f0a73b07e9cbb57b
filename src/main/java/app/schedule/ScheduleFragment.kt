/*
 * Hosts a two-tab schedule screen, meetings at index 0 and program at index 1, and keeps the
 * selected tab in the view model's currentTab. Tab changes do three things: write currentTab, ask
 * the view model to reload that tab's data, and flip the view switcher. They also post a fragment
 * result on the activity's fragment manager so the list shown there reloads. The view model's
 * LiveData feeds the theme colours, the caption texts and the Compose tab switcher. Two result
 * listeners let other screens clear filters or request a schedule fetch while the view exists.
 */
package app.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.base.DataListener
import app.container.model.ContainerEntity
import translations.Translation
import app.ui.binding.MainContainerBinding
import app.ui.composables.TabSwitcherView as tabSwitcherView
import app.ui.util.TypefaceApplier
import app.ui.util.ViewStyler
import app.ui.util.parseColorOrDefault
import com.zenredor.App
import com.zenredor.ui.main.MainFragmentActivity
import java.util.TimeZone

/**
 * Main Schedule Fragment
 * Supports tabs: Meetings and Program.
 * Uses Compose to display the tab switcher.
 */
class ScheduleFragment : BaseScheduleFragment(), DataListener {

    // MARK: - Properties

    private var hideTabs = false
    /**
     * Read from the arguments or saved state; when true, updateTabState hides the toolbar.
     */
    private var hideEntireToolbar = false

    /**
     * Set in onCreateView, so any method that touches it before then throws; setMenuVisibility
     * checks view != null for this reason.
     */
    lateinit var binding: MainContainerBinding

    /**
     * Scoped to this fragment, so it survives recreation and is only cleared in onDetach when the
     * fragment is really being removed.
     */
    private val viewModel: ScheduleViewModel by viewModels()

    // MARK: - Lifecycle Methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read arguments from the saved state when the fragment is recreated
        if (savedInstanceState != null) {
            // Saved state takes precedence and the arguments are skipped; a missing key reads as
            // false.
            readArguments(savedInstanceState)
            return
        }

        arguments?.apply {
            readArguments(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = MainContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // isRemoving is false on a configuration change, so the view model's data is kept then and
        // cleared only on real removal.
        if (isRemoving) {
            viewModel.clear()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listeners are registered before updateTabState posts its first refresh requests, and
        // the observers come last so they bind the current LiveData values onto an already set-up
        // view.
        setupResultListeners()
        applyTypefaces()
        updateTabState()
        observeViewModel()
        setupRootClick()
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)

        // This first reloads the tab that was selected and rebuilds the switcher if uiState has a
        // value. showMeetingList then forces tab 0 and reloads again, so becoming visible always
        // lands on the meetings tab.
        if (menuVisible && view != null) {
            onDataChanged()
            viewModel.uiState.value?.let { state ->
                setupViewSwitcher(state)
            }
            showMeetingList()
        }
    }

    /**
     * DataListener interface method
     * Reloads the data of the current tab
     */
    override fun onDataChanged() {
        // Nothing loads while isVisible is false, so calls made during setup before the view is
        // shown do no loading.
        if (!isVisible) return

        val currentTab = currentTabIndex()

        // A null tab falls through to the program branch, so an unset currentTab loads the program
        // rather than the meetings.
        if (currentTab != null && currentTab == 0) {
            viewModel.loadMeetings()
        } else { // Program
            viewModel.loadProgram()
        }
    }

    // MARK: - Methods

    /**
     * Read arguments from Bundle
     */
    private fun readArguments(bundle: Bundle) {
        hideTabs = bundle.getBoolean("ARGS_HIDE_TABS", false)
        hideEntireToolbar = bundle.getBoolean("ARGS_HIDE_ENTIRE_TOOLBAR", false)
    }

    /**
     * Methods for getting current tab
     */
    private fun currentTabIndex(): Int? = viewModel.currentTab.value

    /**
     * The bottom menu is shown only when the host is a MainFragmentActivity; otherwise only the
     * header is hidden.
     */
    private fun dismissHeader(): MainContainerBinding {
        return binding.apply {
            (activity as? MainFragmentActivity)?.showBottomMenu()
            sectionInfo.root.visibility = View.GONE
        }
    }

    /**
     * Called when the filters were cleared
     */
    private fun onFiltersRefresh() {
        // Program filters are reset only when some are set, but the refresh request below is sent
        // either way.
        if (viewModel.isProgramFiltered()) {
            viewModel.resetProgramFilters()
        }

        // Send the program refresh request through the activity's fragment manager
        sendFilterRefreshRequest()
    }

    private fun fetchMeetingsIfNeeded() {
        // Only the meeting list filters are reset here; no meeting list request is posted.
        if (viewModel.isMeetingListFiltered()) {
            viewModel.resetMeetingListFilters()
        }
    }

    // MARK: - Tab Methods

    private fun showEventProgram(): MainContainerBinding {
        return binding.apply {
            // This runs after setCurrentTab, so the data reload follows the newly selected tab.
            setCurrentTab(1)
            onDataChanged()
            // Show program
            switcher.displayedChild = 1
            onTabChanged()
        }
    }

    /**
     * Runs the same steps as showEventProgram with index 0, so the reload, the view switch and the
     * refresh request all follow the new tab.
     */
    private fun showMeetingList(): MainContainerBinding {
        return binding.apply {
            setCurrentTab(0)
            onDataChanged()
            // Show meeting list
            switcher.displayedChild = 0
            onTabChanged()
        }
    }

    /** Asks the list now shown to reload. */
    private fun onTabChanged() {
        // Any index other than 0, null included, sends the program refresh request.
        if (currentTabIndex() == 0) requestMeetingList() else sendFilterRefreshRequest()
    }

    private fun setCurrentTab(tabIndex: Int) {
        // The Compose switcher gets this same currentTab object, so writing here also moves its
        // highlight.
        viewModel.currentTab.value = tabIndex
    }

    /**
     * Sets up the Compose tab switcher of this fragment
     * for switching between the meeting list and the program
     */
    private fun setupViewSwitcher(state: ScheduleUiState): MainContainerBinding {
        return binding.apply {
            // setContent replaces the whole Compose tree on each uiState emission. When config is
            // null, every colour comes from parseColorOrDefault(null).
            composeHost.setContent {
                MaterialTheme {
                    tabSwitcherView(
                        currentTabState = viewModel.currentTab,
                        backgroundColor = parseColorOrDefault(state.config?.backgroundColor),
                        inactiveForegroundColor = parseColorOrDefault(state.config?.inactiveTextColor),
                        highlightBackgroundColor = parseColorOrDefault(state.config?.highlightBackgroundColor),
                        highlightForegroundColor = parseColorOrDefault(state.config?.highlightTextColor),
                        activeForegroundColor = parseColorOrDefault(state.config?.primaryTextColor),
                        meetingListTitleId = state.translation.meetingListTitle,
                        programTitleId = state.translation.programTitle,
                        onMeetingListClick = this@ScheduleFragment::showMeetingList,
                        onProgramClick = this@ScheduleFragment::showEventProgram
                    )
                }
            }
        }
    }

    /**
     * Asks the event program to refresh its filters
     */
    private fun sendFilterRefreshRequest(): Unit? {
        // Returns null when the fragment has no activity, and Unit once the result is posted;
        // listeners on the activity's fragment manager receive it under this key.
        val fragmentManager = activity?.supportFragmentManager ?: return null
        fragmentManager.setFragmentResult(
            "EVENT_PROGRAM_FRAGMENT_REFRESH_REQUEST_KEY",
            bundleOf("EVENT_PROGRAM_FRAGMENT_FILTERS_BUNDLE_KEY" to true)
        )
        return Unit
    }

    private fun requestMeetingList(): Unit? {
        val fragmentManager = activity?.supportFragmentManager ?: return null
        fragmentManager.setFragmentResult(
            "MEETING_LIST_FRAGMENT_GET_LIST_REQUEST_KEY",
            bundleOf("MEETING_LIST_FRAGMENT_GET_LIST_BUNDLE_KEY" to true)
        )
        return Unit
    }

    private fun requestFetchUser(): Unit? {
        val fragmentManager = activity?.supportFragmentManager ?: return null
        // The bundle is empty; only the key tells the receiver what to do.
        fragmentManager.setFragmentResult("MEETING_LIST_FRAGMENT_FETCH_USER_REQUEST_KEY", bundleOf())
        return Unit
    }

    // MARK: Actions

    /**
     * Reset and update schedules when the filters were cleared
     */
    private fun listenClearFilters(): Unit? {
        val fragmentManager = activity?.supportFragmentManager ?: return null
        // Tied to viewLifecycleOwner, so the listener is dropped when the view is destroyed. A
        // bundle without the flag reads false and is ignored.
        fragmentManager.setFragmentResultListener("SCHEDULE_FRAGMENT_CLEAR_FILTERS_REQUEST_KEY", viewLifecycleOwner) { _, bundle ->
            if (bundle.getBoolean("SCHEDULE_FRAGMENT_CLEAR_FILTERS_BUNDLE_KEY", false)) {
                // The program is refreshed first, then the meeting list filters are reset.
                onFiltersRefresh()
                fetchMeetingsIfNeeded()
            }
        }
        return Unit
    }

    /**
     * Dismiss info header
     */
    private fun setupRootClick(): MainContainerBinding {
        return binding.apply {
            // A tap anywhere on the info header hides it via dismissHeader.
            sectionInfo.root.setOnClickListener { dismissHeader() }
        }
    }

    // Refetch the meeting list and the user when a schedule fetch is requested
    private fun listenFetchSchedule(): Unit? {
        val fragmentManager = activity?.supportFragmentManager ?: return null
        // The bundle is ignored, so any result under this key re-requests both the meeting list
        // and the user.
        fragmentManager.setFragmentResultListener(
            "SCHEDULE_FRAGMENT_FETCH_SCHEDULE_REQUEST_KEY",
            viewLifecycleOwner
        ) { _, _ ->
            requestMeetingList()
            requestFetchUser()
        }
        return Unit
    }

    // MARK: - UI Helpers

    private fun applyTypefaces(): MainContainerBinding {
        return binding.apply {
            // Status text gets the regular face, and both caption views get the bold face.
            TypefaceApplier.applyTypeface(
                App.instance.regularTypeface,
                statusText
            )
            TypefaceApplier.applyTypeface(
                App.instance.boldTypeface,
                captionText,
                sectionInfo.captionText
            )
        }
    }

    // MARK: - UI Updates
    private fun setupResultListeners() {
        listenClearFilters()
        listenFetchSchedule()
    }

    // MARK: - ViewModel Integration
    private fun observeViewModel(): ScheduleViewModel {
        // LiveData delivers its latest value on observe, so each handler runs at once if a value
        // is already set.
        viewModel.container.observe(viewLifecycleOwner) { theme -> handleScheduleTheme(theme) }
        viewModel.translation.observe(viewLifecycleOwner) { eventProgram -> handleEventProgram(eventProgram) }
        viewModel.uiState.observe(viewLifecycleOwner) { exhibitionState -> handleScheduleState(exhibitionState) }
        return viewModel
    }

    private fun handleScheduleTheme(theme: ContainerEntity?) {
        applyScheduleTheme(theme)
    }

    private fun handleEventProgram(eventProgram: Translation) {
        bindEventProgram(eventProgram)
    }

    private fun handleScheduleState(scheduleState: ScheduleUiState) {
        setupViewSwitcher(scheduleState)
    }

    private fun updateTabState(): MainContainerBinding {
        return binding.apply {
            // For example, with currentTab null the else branch calls showEventProgram, which sets
            // the tab to 1.
            when (currentTabIndex()) {
                0 -> showMeetingList()
                else -> showEventProgram()
            }

            toolbar.visibility = if (hideEntireToolbar) {
                View.GONE
            } else {
                View.VISIBLE
            }

            // The info header's visibility is decided only here, from the view model, and
            // dismissHeader hides it later.
            sectionInfo.root.visibility = if (!viewModel.shouldShowInfoHeader()) {
                View.GONE
            } else {
                View.VISIBLE
            }

        }
    }

    private fun bindEventProgram(eventProgram: Translation): MainContainerBinding {
        return binding.apply {
            captionText.text = eventProgram.scheduleTitle
            sectionInfo.captionText.text = eventProgram.scheduleInfoText
        }
    }

    private fun applyScheduleTheme(state: ContainerEntity?): MainContainerBinding {
        return binding.apply {
            // Runs even when state is null; the null then hides frameContainer.
            updateTimezoneLabel(state?.allowVirtualMeetingRoom)
            // Without a containerConfig, the colours set by an earlier call stay as they were.
            state?.containerConfig?.let { theme ->
                root.setBackgroundColor(parseColorOrDefault(theme.backgroundColor))
                // frameContainer and toolbar both take toolbarBackgroundColor.
                frameContainer.setBackgroundColor(parseColorOrDefault(theme.toolbarBackgroundColor))
                captionText.setTextColor(parseColorOrDefault(theme.primaryTextColor))
                statusText.setTextColor(parseColorOrDefault(theme.secondaryTextColor))
                toolbar.setBackgroundColor(parseColorOrDefault(theme.toolbarBackgroundColor))
                sectionInfo.root.setBackgroundColor(parseColorOrDefault(theme.highlightBackgroundColor))
                sectionInfo.captionText.setTextColor(parseColorOrDefault(theme.highlightTextColor))

                // The header icons take the same colour as the header caption.
                ViewStyler.setImageViewsDrawableTint(
                    parseColorOrDefault(theme.highlightTextColor),
                    sectionInfo.rightImage, sectionInfo.leftImage
                )
            }
        }
    }

    private fun updateTimezoneLabel(allowVirtualMeetingRoom: Boolean?): MainContainerBinding {
        return binding.apply {
            // Only an explicit true shows the frame; false and null both hide it.
            val isVisible = allowVirtualMeetingRoom == true
            binding.frameContainer.visibility = if (isVisible) View.VISIBLE else View.GONE
            // The label shows the device's default time zone id, read fresh on each call.
            statusText.text = TimeZone.getDefault().id
        }
    }

    companion object
}
