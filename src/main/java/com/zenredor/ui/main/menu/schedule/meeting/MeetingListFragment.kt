/*
 * Shows the user's schedule as a list with a search and filter bar, a swipe-to-refresh spinner and
 * a Compose header. When the view is created, the fragment registers result listeners on the
 * activity's fragment manager, builds the views, subscribes to the view model's LiveData and then
 * asks for meetings. Data comes back through the LiveData observers into the ScheduleAdapter and
 * the search view. Taps on rows reach this fragment as method references, which either call the
 * view model or navigate through MainFragmentActivity. Event styling is applied once per view and
 * per event, tracked in styledEventId, and the header and list swap visibility depending on what
 * arrived last.
 */
package com.zenredor.ui.main.menu.schedule.meeting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.container.model.ContainerEntity
import app.meeting.ComposableSingletons
import app.meeting.HiltMeetingListBaseFragment
import app.meeting.MeetingListViewModel
import app.meeting.ScheduleItemsData
import app.meeting.viewholder.ScheduleAdapter
import translations.Translation
import app.ui.binding.FragmentMeetingListBinding
import app.ui.util.showAndLogError
import app.ui.util.parseColorOrDefault
import app.ui.util.setSmoothScrollerOffset as setSmoothScrollerOffsetOrDefault
import androidx.compose.runtime.currentComposer
import at.intros.api.models.ScheduleItem
import at.intros.api.models.User
import com.zenredor.ui.main.MainFragmentActivity
import com.zenredor.ui.main.menu.filter.SearchAndFilterView

class MeetingListFragment : HiltMeetingListBaseFragment() {

    private lateinit var binding: FragmentMeetingListBinding
    /** The event whose styling this view took (its first event may come by a silent update), or null. */
    private var styledEventId: Long? = null

    private val viewModel: MeetingListViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMeetingListBinding.inflate(inflater, container, false)
        // Reset for every new view, so a view rebuilt for the same fragment instance takes the
        // container styling again instead of keeping default colours.
        styledEventId = null
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter must be set by setupViews before observeViewModel, because showMeetings,
        // showSummary and applyListStyle reach it through an as? cast and silently skip the update
        // when it is not a ScheduleAdapter yet.
        setupRequests()
        setupViews()
        observeViewModel()

        // Runs on every view creation, so returning to this screen always reloads the list.
        viewModel.loadMeetings()
    }

    private fun setupViews() {
        setupRefresh()
        setupRecycler()
        setupSearch()
        setupHeader()
    }

    private fun setupRequests() {
        registerListRequest()
        registerUserRequest()
    }

    private fun setupRefresh() {
        binding.swipeRefreshLayout.apply {
            setOnRefreshListener {
                // A pull reloads both the list and the meeting limit; the spinner is switched off
                // by the chatRequestLiveData observer, not here.
                viewModel.loadMeetings()
                viewModel.loadMeetingLimit()
            }
        }
    }

    private fun registerListRequest() {
        // Listens on the activity's manager, so other fragments of the same activity can trigger
        // it; bound to viewLifecycleOwner, it is dropped with the view, and nothing is registered
        // while no activity is attached.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "MEETING_LIST_FRAGMENT_GET_LIST_REQUEST_KEY",
            viewLifecycleOwner
        ) { _, bundle ->
            val shouldLoad = bundle.getBoolean("MEETING_LIST_FRAGMENT_GET_LIST_BUNDLE_KEY", false)
            // A missing key reads as false, so only an explicit true reloads.
            if (shouldLoad) viewModel.loadMeetings()
        }
    }

    private fun registerUserRequest() {
        // Any result under this key reloads the meeting limit; the bundle is ignored.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "MEETING_LIST_FRAGMENT_FETCH_USER_REQUEST_KEY",
            viewLifecycleOwner
        ) { _, _ ->
            viewModel.loadMeetingLimit()
        }
    }

    private fun setupHeader() {
        binding.composeView.apply {
            setContent { ComposableSingletons.lambda_2.invoke(currentComposer, 0) }
        }
    }

    private fun setupRecycler() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(activity)

            // Arguments are positional, so the order of these callbacks must match the adapter's
            // constructor; the three rating handlers also take an onRated callback from the
            // adapter.
            adapter = ScheduleAdapter(
                viewModel.timeDateUseCase,
                ::onMeetingClicked,
                ::isSeen,
                ::isCurrentUser,
                ::onAcceptMeetingClicked,
                ::onDeclineMeetingClicked,
                ::onRescheduleMeetingClicked,
                ::onRecommendedAddClicked,
                ::onRecommendedSkipClicked,
                ::onRatingGoodClicked,
                ::onRatingBadClicked,
                ::onRatingNoMeetingClicked,
                { meeting -> viewModel.hasFeedback(meeting) }
            )
        }
    }

    private fun setupSearch() {
        binding.searchAndFilterView.apply {
            setSearchAndFilterListener(object : SearchAndFilterView.SearchAndFilterListener {
                // A null query is ignored; clearing or closing the search reloads the full list
                // instead.
                override fun onSearch(query: String?) { query?.let { viewModel.searchMeetings(it) } }
                override fun onFilterClicked() = openFilter()
                override fun onSearchCleared() = refreshMeetings()
                override fun onNoResults() = showEmptyState()
                override fun onSearchClosed() = refreshMeetings()
                override fun onFiltersReset() = refreshAll()
                override fun onSearchOpened() { /* Empty */ }
            })

            setFilterType(SearchAndFilterView.FilterType.SCHEDULE)
            // Only the initial count; showMeetings sets it again on each list emission.
            setFilterCount(viewModel.getMeetingCount())
        }
    }

    private fun observeViewModel() {
        with(viewModel) {
            userLiveData.observe(viewLifecycleOwner) { }
            containerLiveData.observe(viewLifecycleOwner) { container ->
                // Null containers and silent updates keep the current styling (a new view, or one
                // that shows another event, takes it whatever the update).
                if (container != null && container.isNewTo(styledEventId)) applyListStyle(container).also { styledEventId = container.id }
            }
            translationsLiveData.observe(viewLifecycleOwner) { showSummary(it) }
            meetingsLiveData.observe(viewLifecycleOwner) { showMeetings(it) }
            meetingUserLiveData.observe(viewLifecycleOwner) { openUserChat(it) }
            titleLiveData.observe(viewLifecycleOwner) { showAndLogError(it) }
            subtitleLiveData.observe(viewLifecycleOwner) { showAndLogError(it) }
            // Reaching the limit shows the Compose header and hides the list.
            limitReachedLiveData.observe(viewLifecycleOwner) { showContent() }
            // The value drives the swipe spinner, so this stream also ends a pull-to-refresh.
            chatRequestLiveData.observe(viewLifecycleOwner) { binding.swipeRefreshLayout.isRefreshing = it }
        }
    }

    // --- Logic Methods ---
    private fun isCurrentUser(id: String) = viewModel.isCurrentUser(id)
    private fun isSeen(item: ScheduleItem) = viewModel.isSeenByCurrentUser(item)

    /**
     * Checked in order: a team meeting is ignored even if isMeeting is also true, a meeting opens
     * the meeting screen, and anything else opens a session with its program looked up only when
     * the id is non-null.
     */
    private fun onMeetingClicked(data: ScheduleItem): Any? = when {
        data.isTeamMeeting -> Unit
        data.isMeeting -> (activity as? MainFragmentActivity)?.openMeeting(
            data.id,
            "",
            data.otherPartyId,
            data
        )

        else -> (activity as? MainFragmentActivity)?.openSession(
            data.id,
            data.id?.let { viewModel.getEventProgram(it) }
        )
    }

    /**
     * The create screen gets true only for an item that has not ended, and the id converts to Int
     * or null, for example "42" to 42 and "abc" to null.
     */
    private fun openUserChat(pair: Pair<User, ScheduleItem>) =
        (activity as? MainFragmentActivity)?.openCreateMeeting(
            pair.first,
            !pair.second.hasEnded(),
            pair.second.id?.toIntOrNull()
        )

    private fun openFilter() {
        (activity as? MainFragmentActivity)?.openScheduleFilter()
    }

    private fun onRescheduleMeetingClicked(data: ScheduleItem) = viewModel.loadMeetingUser(data)
    private fun onRecommendedAddClicked(data: ScheduleItem) = viewModel.addMeeting(data)
    private fun onRecommendedSkipClicked(data: ScheduleItem) = viewModel.removeMeeting(data)
    private fun onAcceptMeetingClicked(data: ScheduleItem) = viewModel.joinMeeting(data)
    private fun onDeclineMeetingClicked(data: ScheduleItem) = viewModel.cancelMeeting(data)

    // Meetings open the rating screen, other items are rated directly
    private fun onRatingGoodClicked(data: ScheduleItem, onRated: () -> Unit): Any? =
        if (data.isMeeting) {
            // Ratings are 2 for good, 1 for bad and 0 for no meeting, passed to the meeting
            // screen.
            openMeetingRating(data, 2)
        } else {
            viewModel.rateSessionGood(data.id, data.isMeeting)
            // onRated is called only after a direct rating; for meetings the adapter's callback is
            // not called here.
            onRated()
        }

    private fun onRatingBadClicked(data: ScheduleItem, onRated: () -> Unit): Any? =
        if (data.isMeeting) {
            openMeetingRating(data, 1)
        } else {
            viewModel.rateSessionBad(data.id, data.isMeeting)
            onRated()
        }

    private fun onRatingNoMeetingClicked(data: ScheduleItem, onRated: () -> Unit): Any? =
        if (data.isMeeting) {
            openMeetingRating(data, 0)
        } else {
            viewModel.rateSessionNoMeeting(data.id, data.isMeeting)
            onRated()
        }

    /**
     * Same call as a meeting tap, plus the true flag and the chosen rating.
     */
    private fun openMeetingRating(data: ScheduleItem, rating: Int) =
        (activity as? MainFragmentActivity)?.openMeeting(
            data.id,
            "",
            data.otherPartyId,
            data,
            true,
            rating
        )

    /**
     * Every colour goes through parseColorOrDefault, so a null container, a null config or a
     * missing colour falls back to the default; binding.apply returns the binding, and the
     * trailing .recyclerView makes the result the list.
     */
    private fun applyListStyle(containerOrNull: ContainerEntity?): RecyclerView = binding.apply {

        val config = containerOrNull?.getContainerConfig()
        // Sets the colours of the refresh spinner.
        swipeRefreshLayout.setColorSchemeColors(config?.accentColor().parseColorOrDefault())
        root.setBackgroundColor(config?.backgroundColor().parseColorOrDefault())

        searchAndFilterView.run {
            setColors(
                config?.primaryColor().parseColorOrDefault(),
                config?.secondaryColor().parseColorOrDefault(),
                config?.tertiaryColor().parseColorOrDefault(),
            )
        }

        // Apply background to the entire RecyclerView
        recyclerView.setBackgroundColor(config?.backgroundColor().parseColorOrDefault())
        (recyclerView.adapter as? ScheduleAdapter)?.updateSettings(
            backgroundColor = config?.backgroundColor().parseColorOrDefault(),
            surfaceColor = config?.surfaceColor().parseColorOrDefault(),
            primaryTextColor = config?.primaryTextColor().parseColorOrDefault(),
            secondaryTextColor = config?.secondaryTextColor().parseColorOrDefault(),
            showFeedback = containerOrNull?.getAllowVirtualMeetingRoom() != true && containerOrNull?.getEventFormat() == "in_person",
            showFeedbackFull = isInPerson(containerOrNull?.getEventFormat()),
            showFeedbackHybrid = isHybrid(containerOrNull?.getEventFormat()),
            showFeedbackCamera = isOnline(containerOrNull?.getEventFormat()),
            isCurrentUser = viewModel.userLiveData.value?.isConnected() == true
        )

        searchAndFilterView.run {
            // Uses the same secondary colour passed to setColors above.
            setFilterTextAndIconColor(containerOrNull?.getContainerConfig()?.secondaryColor().parseColorOrDefault())

        }
    }.recyclerView

    /**
     * Hands the adapter the translation and gives the search view its eight labels in a fixed
     * order.
     */
    private fun showSummary(translation: Translation) {
        (binding.recyclerView.adapter as? ScheduleAdapter)?.setTranslation(translation)
        binding.searchAndFilterView.setTexts(
            translation.searchHint(),
            translation.filterLabel(),
            translation.clearFiltersLabel(),
            translation.applyLabel(),
            translation.cancelLabel(),
            translation.doneLabel(),
            translation.noResultsLabel(),
            translation.searchLabel()
        )
    }

    private fun showMeetings(data: ScheduleItemsData?) {
        // A null payload becomes an empty list, which leads to the empty state below.
        val items = data?.getScheduleItems().orEmpty()
        (binding.recyclerView.adapter as? ScheduleAdapter)?.setMeetings(
            items,
            data?.getMeetingLimitInfo()
        )

        // Decided from the adapter's count after setMeetings, not from the size of items.
        if (binding.recyclerView.run { adapter?.itemCount == 0 }) {
            showEmptyState()
            showContent()
        } else {
            hideEmptyState()
        }
        binding.searchAndFilterView.setFilterCount(viewModel.getMeetingCount())
        // Each list emission hides the header and shows the list, after either branch above.
        binding.composeView.isVisible = false
        binding.recyclerView.isVisible = true
        // Posted so the scroll runs after the adapter's new items have been queued and laid out.
        binding.recyclerView.post {
            binding.recyclerView.setSmoothScrollerOffsetOrDefault(findCurrentIndex(items))
        }
    }

    /**
     * Returns the first item happening now or in the future: past, past, future gives 2; all past
     * makes indexOfFirst return -1, which becomes 0; an empty list also gives 0.
     */
    private fun findCurrentIndex(items: List<ScheduleItem>) =
        // current or upcoming item index or 0
        items.takeIf { it.isNotEmpty() }
            ?.indexOfFirst { it.isHappeningNow || it.isInFuture }
            ?.takeIf { it >= 0 } ?: 0

    private fun refreshMeetings() {
        viewModel.loadMeetings()
        hideEmptyState()
    }

    /**
     * Resets before loading, so the reload starts from cleared meeting state.
     */
    private fun refreshAll() {
        viewModel.resetMeetings()
        viewModel.loadMeetings()
        hideEmptyState()
    }

    /**
     * Case-insensitive substring tests, with null giving false; "hybrid_in_person" matches both
     * isHybrid and isInPerson, whereas showFeedback above needs an exact, case-sensitive
     * "in_person", so "IN_PERSON" turns on showFeedbackFull but not showFeedback.
     */
    private fun isHybrid(format: String?): Boolean = format?.contains("hybrid", true) == true
    private fun isInPerson(format: String?): Boolean = format?.contains("in_person", true) == true
    private fun isOnline(format: String?): Boolean = format?.contains("virtual", true) == true

    /**
     * Shows the Compose header in place of the list.
     */
    private fun showContent() = binding.run {
        composeView.isVisible = true
        recyclerView.isVisible = false
    }

    override fun onDetach() {
        // Clears meeting state in the fragment-scoped view model before the fragment leaves its
        // activity.
        viewModel.resetMeetings()
        super.onDetach()
    }

    private fun showEmptyState() {
        binding.emptyView.isVisible = true
    }

    private fun hideEmptyState() {
        binding.emptyView.isVisible = false
    }

    companion object
}
