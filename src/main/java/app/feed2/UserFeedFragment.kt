/*
 * Shows the user's feed as a list of blocks, styles its header from a container theme, and sends
 * taps on blocks and items to screens of the hosting activity. Feed state from the view model
 * drives the screen: an empty state shows the refresh spinner, and a loaded state submits its
 * items and restyles the header only for a container that differs from the last one styled.
 * Pull-to-refresh, and becoming visible through setMenuVisibility, both ask the view model to load
 * the container again. Observers are registered in onViewCreated and bound to the view lifecycle,
 * so the binding must already be inflated in onCreateView.
 */
package app.feed2

import android.os.Bundle
import android.text.Spannable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.DataListener
import app.blocks.BottomSpacingDecoration
import app.blocks.FeedAdapter
import app.container.model.ContainerTheme
import app.ui.binding.FragmentUserFeedBinding
import app.ui.images.ImageLoader
import app.ui.images.ScaleType
import app.ui.util.DimenUtils
import app.ui.util.parseColorOrDefault
import at.intros.api.models.meeting.MeetingStatus
import com.zenredor.database.entity.userfeed.UserFeedBlockItemEntity
import app.base.BaseFragment
import com.zenredor.ui.main.MainFragmentActivity

class UserFeedFragment : BaseFragment(), DataListener {
    private lateinit var binding: FragmentUserFeedBinding
    private val viewModel: HomeFeedViewModel by viewModels()
    /** The event whose styling this view took (its first event may come by a silent update), or null. */
    private var styledEventId: Long? = null
    /**
     * Built on first use and kept for the fragment's whole life, so the same adapter is attached
     * to each new view. All three callbacks are member references, so block clicks, item clicks
     * and time text all come back through this fragment.
     */
    private val adapter: FeedAdapter by lazy {
        FeedAdapter(::onBlockClicked, ::onBlockItemClicked, ::formattedTime)
    }

    private fun onBlockClicked(action: String?, targetId: String?, scheduleDate: String?,
                               url: String?, scanId: String?, title: String?,
                               extraId: Long?, listLimit: Int?) {
        handleAction(action, targetId, scheduleDate, url, scanId, title, extraId, listLimit)
    }

    private fun onBlockItemClicked(item: UserFeedBlockItemEntity) {
        dispatchBlockItem(item)
    }

    /**
     * The time text comes from the view model; the adapter only shows the returned Spannable.
     */
    private fun formattedTime(item: UserFeedBlockItemEntity): Spannable {
        return viewModel.formatItemTime(item)
    }

    /**
     * Each colour goes through parseColorOrDefault, so a null theme or a missing colour still
     * gives a colour. The image is only loaded when a URL exists; otherwise the header image is
     * left as it was.
     */
    private fun applyHeaderStyle(style: ContainerTheme?) {
        binding.header.setBackgroundColor(parseColorOrDefault(style?.backgroundColor))
        binding.swipeRefresh.setColorSchemeColors(parseColorOrDefault(style?.accentColor))
        style?.backgroundImageUrl?.let {
            ImageLoader.loadImage(binding.headerImage, it, scaleType = ScaleType.CENTER_CROP)
        }
        // The adapter gets the same background colour as the header, plus the title and subtitle
        // colours, so the blocks match the header.
        adapter.setDimensions(parseColorOrDefault(style?.backgroundColor), parseColorOrDefault(style?.titleColor),
                parseColorOrDefault(style?.subtitleColor))
    }

    private fun handleAction(
        action: String?,
        targetId: String?,
        scheduleDate: String?,
        url: String?,
        scanId: String?,
        title: String?,
        extraId: Long?,
        listLimit: Int?
    ) {
        // When fromValue gives null for the action string, the method returns and nothing is
        // opened.
        val showAction = ShowAction.fromValue(action) ?: return
        // When the host is not a MainFragmentActivity, mainActivity is null and every branch below
        // does nothing.
        val mainActivity = (activity as? MainFragmentActivity)
        when (showAction) {
            ShowAction.SHOW_MATCH -> mainActivity?.openSwipeWithTitle(targetId)
            ShowAction.SHOW_EVENT_AGENDA -> mainActivity?.openEventProgram(listLimit, targetId)
            ShowAction.SHOW_SCHEDULE -> mainActivity?.openDashboard(scheduleDate)
            // The meeting branches pass a fixed status value to openDashboard where SHOW_SCHEDULE
            // passes the schedule date.
            ShowAction.SHOW_MEETING_SCHEDULED -> mainActivity?.openDashboard(MeetingStatus.MEETING_SCHEDULED.value)
            ShowAction.SHOW_MEETING_PENDING -> mainActivity?.openDashboard(MeetingStatus.MEETING_PENDING.value)
            ShowAction.SHOW_CHAT_LIST -> mainActivity?.openChatList()
            ShowAction.SHOW_INTERESTED_IN_YOU_LIST -> mainActivity?.openInterestedInYou()
            ShowAction.SHOW_SKIPPED_LIST -> mainActivity?.openSkippedList()
            ShowAction.SHOW_INTERESTED_LIST -> mainActivity?.openInterestedList()
            // listLimit is widened to Long; a null limit stays null.
            ShowAction.SHOW_LIST -> mainActivity?.openList(targetId, title, listLimit?.toLong())
            ShowAction.SHOW_FLOOR_PLAN -> mainActivity?.openExpoFloorPlan(url, targetId)
            ShowAction.SHOW_URL -> mainActivity?.openLink(url, targetId)
            ShowAction.SHOW_SCANNER -> mainActivity?.openBarcodeScanner()
            ShowAction.SHOW_SCAN_ID -> mainActivity?.openQRCode(scanId)
            ShowAction.SHOW_SCANNED_LIST -> mainActivity?.openDefaultProfileList()
            ShowAction.SHOW_SCANNED_BY_LIST -> mainActivity?.openDefaultList()
            ShowAction.SHOW_TEAMS -> mainActivity?.openChatUrl(url)
        }
    }

    private fun dispatchBlockItem(item: UserFeedBlockItemEntity) {
        // Each item kind opens its own screen. Carousel banners carry their own action fields and
        // go through the same path as block clicks.
        when (ItemKind.fromItem(item)) {
            ItemKind.THING -> openThing(item)
            ItemKind.SESSION -> openSession(item)
            ItemKind.MEETING -> openMeeting(item)
            ItemKind.CAROUSEL_BANNER -> handleCarouselBanner(item)
        }
    }

    private fun handleCarouselBanner(item: UserFeedBlockItemEntity) {
        handleAction(item.action, item.targetId, item.scheduleDate, item.url,
            item.scanId, item.title, item.extraId, item.listLimit)
    }

    private fun openMeeting(item: UserFeedBlockItemEntity) {
        // open the meeting with the participant who is not the current user
        val meetingSubject = if (viewModel.isCurrentUser(item.userId)) item.otherUserId else item.userId
        // When the chosen participant id is null, no meeting screen opens. The second argument is
        // always an empty string.
        meetingSubject?.let {
            (activity as? MainFragmentActivity)?.openMeetingDetail(item.itemId.toString(), "", it)
        }
    }

    private fun openSession(item: UserFeedBlockItemEntity) {
        (activity as? MainFragmentActivity)?.openSessionDetail(item.itemId.toString())
    }

    private fun openThing(item: UserFeedBlockItemEntity) {
        // A parentId of 0 counts as absent. For example, parentId 0 with itemId 42 opens 42, while
        // parentId 7 opens 7.
        val id = item.parentId.takeIf { it != 0L } ?: item.itemId
        (activity as? MainFragmentActivity)?.openThingById(id)
    }

    private fun observeViewModel() {
        viewModel.let {
            // All observers are tied to viewLifecycleOwner, so they stop when the view is
            // destroyed and are registered again for the next view.
            it.homeFeedState.observe(viewLifecycleOwner, ::handleState)
            it.userState.observe(viewLifecycleOwner) { }
            // loadingState sets the spinner directly, alongside handleState, so whichever update
            // arrives last decides what the user sees.
            it.loadingState.observe(viewLifecycleOwner, ::applyRefreshing)
            it.translations.observe(viewLifecycleOwner) { translations ->
                adapter.setTranslations(translations)
            }
        }
    }

    private fun handleState(state: HomeFeedState) {
        when (state) {
            is HomeFeedState.Empty -> {
                // An empty state only shows the spinner; items already in the adapter stay on
                // screen.
                binding.swipeRefresh.isRefreshing = true
            }

            is HomeFeedState.Success -> {
                renderLoaded(state)
            }
        }
    }

    private fun renderLoaded(state: HomeFeedState.Success) {
        binding.swipeRefresh.isRefreshing = false
        // A Success without a container skips styling, but its items are still submitted below.
        state.container?.let { container ->
            // Silent updates keep the current header styling, but the items below are still
            // submitted. A new view, or one that shows another event, takes the styling whatever the update.
            if (container.isNewTo(styledEventId)) applyHeaderStyle(container.containerConfig).also { styledEventId = container.id }
        }
        submitItems(state)
    }

    private fun submitItems(state: HomeFeedState.Success) {
        // The whole list is handed over each time; the adapter decides how the rows change.
        adapter.setItems(state.homeFeedItems)
    }

    private fun applyRefreshing(isRefreshing: Boolean) {
        binding.swipeRefresh.isRefreshing = isRefreshing
    }

    private fun setupRefresh() {
        binding.swipeRefresh.setOnRefreshListener { refreshFeed() }
    }

    private fun refreshFeed() {
        viewModel.loadContainer()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentUserFeedBinding.inflate(inflater, container, false)
        // The fragment outlives its view. Without this reset, a stale id could stop the fresh
        // header from taking its styling.
        styledEventId = null
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager, adapter and decoration are set on each new RecyclerView, so the
        // decoration is added once per view.
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            BottomSpacingDecoration(
                DimenUtils.dpToPx(16),
            ),
        )
        // This runs after the adapter is attached and the binding exists, because the observers
        // write to both.
        observeViewModel()
        setupRefresh()
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // Only becoming visible triggers tracking and reloading; hiding does nothing here.
        if (menuVisible) {
            onDataChanged()
        }
    }

    override fun onDataChanged() {
        // The screen view is only tracked while the fragment has a context and is neither detached
        // nor being removed. The feed is loaded again (as pulling does): a session taken off the
        // schedule leaves Up next.
        context?.let { if (!isDetached && !isRemoving) viewModel.trackScreenView().also { refreshFeed() } }
    }

}
