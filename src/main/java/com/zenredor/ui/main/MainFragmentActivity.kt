package com.zenredor.ui.main

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import app.chat2.ChatFragment
import app.details.ThingMainFragment
import app.feed.ScannedListProfileFragment
import app.filters.MeetingListFilterFragment
import app.filters3.FilterFragment
import app.hilt.FloorPlanFragment
import app.mainstate.TeamViewModel
import app.meeting.CreateMeetingFragment
import app.meeting.MeetingDetailFragment
import app.meeting.PersonalMessageFragment
import app.profile.ContactSharingFragment
import app.profile.ProfileFragment
import app.profile.ProfileFragment2
import app.res.LayoutIds
import app.res.ResourceIds
import app.search.ContainerSearchFragment
import app.session.SessionDetailFragment
import app.swipe.MeetingRequestFragment
import app.swipe.SwipeFragment
import at.intros.api.models.EventProgramItem
import at.intros.api.models.ScheduleItem
import at.intros.api.models.SessionScanItem
import at.intros.api.models.User
import barcode.BarcodeScanFragment
import com.zenredor.App
import com.zenredor.ui.launcher.LauncherActivity
import com.zenredor.ui.main.menu.schedule.eventProgram.EventProgramFragment
import com.zenredor.ui.main.other.webvew.WebViewFragment
import home.BaseTabFragment
import home.HomeFragment
import leads.LeadQualificationsFragment
import leads.LeadQualificationsMultiChoiceDialog
import leads.LeadQualificationsSingleChoiceBottomSheetDialog
import sort.SortFragment
import tabs.ScheduleTabs
import torvonex.PendingLimitsBottomSheetFragment
import ui.locationoptin.LocationOptInFragment
import app.interests.UserListFragment as InterestListFragment
import app.nativelist.UserListFragment as NativeListFragment

/**
 * The main screen's host: the tabs (HomeFragment) sit at the bottom of one fragment container and
 * every other screen is put on top of it with a back-stack entry. The screens reach each other
 * through the open and navigate methods below.
 */
class MainFragmentActivity : BaseActivity() {

    private val viewModel: TeamViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.main_fragment_host)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(ResourceIds.mainFragmentContainer, HomeFragment())
                .commit()
        }
        viewModel.getUiStateLiveData().observe(this) { }
        viewModel.refreshData()
        viewModel.observeNewConnections { requestChatList(true) }
        viewModel.observeChatMessages { requestChatMessages() }
        // Scans queued while the server could not be reached are uploaded once it can again.
        App.instance.appComponent.applicationCallback.networkState.observe(this) { online -> if (online == true) viewModel.fetchBarcodes() }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The tabs close their search or go back to the first tab before the screen goes.
                val current = currentFragment()
                if (current is BaseTabFragment && current.onBackPressed()) return
                navigateBack()
            }
        })
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = App.instance.appComponent.viewModelFactory

    // Showing screens

    private fun home(): HomeFragment? = supportFragmentManager.fragments.firstOrNull { it is HomeFragment } as? HomeFragment

    private fun currentFragment(): Fragment? = supportFragmentManager.findFragmentById(ResourceIds.mainFragmentContainer)

    /**
     * Puts the screen on top of the current one; dialogs and sheets are shown over it.
     */
    private fun show(fragment: Fragment, name: String? = null): Result<Unit> = runCatching {
        hideKeyboard()
        if (fragment is DialogFragment) {
            fragment.show(supportFragmentManager, name ?: fragment.javaClass.simpleName)
        } else {
            // A pop still pending (the opt-in closing itself) runs first, so the screen read below is the one shown;
            // a screen opened while the manager runs its transactions (a screen starting) is put on as before.
            runCatching { supportFragmentManager.executePendingTransactions() }
            supportFragmentManager.beginTransaction()
                // The tabs stay under it as they are (their tab, day and place); another screen is made again on back, as a replaced one was.
                .apply { currentFragment()?.let { if (it is HomeFragment) hide(it) else detach(it) } }
                .add(ResourceIds.mainFragmentContainer, fragment)
                .addToBackStack(name)
                .commit()
        }
    }

    private fun <T : Fragment> T.withArgs(vararg pairs: Pair<String, Any?>): T = apply { arguments = bundleOf(*pairs) }

    /**
     * Whether the screen is the one shown now: a tab's page counts while the tabs are shown (the
     * pager builds all its pages at once, offscreenPageLimit 4, so a page is built before it is chosen).
     */
    fun isCurrentFragment(fragment: Fragment): Boolean {
        val current = currentFragment()
        return current === fragment || (current is HomeFragment && fragment.parentFragment === current)
    }

    // Back and home

    /** Closes the top destination: a sheet shown over the screen (as a dialog), else the screen. */
    fun navigateBack() {
        val sheet = supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull { it.dialog?.isShowing == true }
        if (sheet != null) sheet.dismiss()
        else if (supportFragmentManager.backStackEntryCount > 0) supportFragmentManager.popBackStack() else finish()
    }

    fun goBack() = onBackPressedDispatcher.onBackPressed()

    fun onBackNavigated() = showBottomMenu()

    fun navigateHome() {
        supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        home()?.selectTab(ScheduleTabs.ScheduleAction.HOME)
    }

    fun showBottomMenu() {
        home()?.enableSwipe()
    }

    fun closeBottomSheet() {
        supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()?.dismiss()
    }

    fun closeScheduleFilter() = navigateBack()

    fun navigateToLauncher() {
        startActivity(
            Intent(this, LauncherActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        finish()
    }

    // Tabs

    fun openChatList() {
        navigateHome()
        home()?.selectTab(ScheduleTabs.ScheduleAction.CHAT)
    }

    /**
     * The schedule tab, filtered by the given meeting status or date when one is given.
     */
    fun openDashboard(filter: String?) {
        navigateHome()
        home()?.selectScheduleTab()
        filter?.let { viewModel.setScheduleFilter(it) }
    }

    // Web pages

    /**
     * Mail addresses go to the mail app; pages open in the web view. Pages of the event platform
     * get the user's one-time token so the user is signed in there.
     */
    fun openLink(url: String?, title: String?): Result<Unit> {
        if (url.isNullOrBlank()) return Result.failure(IllegalArgumentException("no url"))
        if (url.startsWith("mailto:")) {
            return runCatching { startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(url))) }
        }
        if (!viewModel.isUrlAllowed(url)) return openWebView(url, title)
        val token = viewModel.getOtpTokenLiveData()
        token.observe(this, object : Observer<String?> {
            override fun onChanged(value: String?) {
                token.removeObserver(this)
                openWebView(url, title, value)
            }
        })
        return Result.success(Unit)
    }

    fun openUrl(url: String?, title: String?) = openLink(url, title)

    fun openWebView(url: String?, title: String?, otpToken: String? = null): Result<Unit> =
        show(WebViewFragment().withArgs("url" to url, "title" to title, "WEB_VIEW_ARG_OTP_TOKEN" to otpToken), "WebView")

    fun openChatUrl(url: String?) = openLink(url, viewModel.getContainerLiveData().value?.displayName)

    fun openTeamSettings() = openChatUrl(
        viewModel.getContainerLiveData().value?.extensions?.firstOrNull { it.category == "teams" }?.url
    )

    fun openLocation(externalLocationId: String?, location: String?) = openLink(externalLocationId, location)

    // People

    fun openThingById(id: Long?) = show(ThingMainFragment().withArgs("USER_ID" to id))

    fun openThingProfile(thingId: Long?) = openThingById(thingId)

    fun openThingDetails(thingId: Long?) = openThingById(thingId)

    fun navigateToProfile(id: Long?) = openThingById(id)

    fun onUserSelected(userId: Long) = openThingById(userId)

    /**
     * Someone interested in the user: their profile opens as a match the user can answer.
     */
    fun onInterestedInYouUserSelected(userId: Long) =
        show(ThingMainFragment().withArgs("USER_ID" to userId, "BUNDLE_ARTIFICIAL_MATCH" to true))

    fun openUserDetails(user: User) = openThingById(user.id?.toLong())

    fun openProfileById(id: Long, fromSwipe: Boolean = false) =
        show(ThingMainFragment().withArgs("USER_ID" to id, "BUNDLE_ARTIFICIAL_MATCH" to fromSwipe))

    fun navigateToLeadQualifications(profileId: Long) =
        show(LeadQualificationsFragment().withArgs("LEAD_QUALIFICATIONS_ARGS_FRAGMENT_PROFILE_ID" to profileId))

    fun openQualificationsFragment(title: String) =
        show(LeadQualificationsSingleChoiceBottomSheetDialog().withArgs("LEAD_QUALIFICATIONS_FRAGMENT_TITLE" to title))

    fun openLeadQualificationsWithTitle(title: String) =
        show(LeadQualificationsMultiChoiceDialog().withArgs("LEAD_QUALIFICATIONS_FRAGMENT_TITLE" to title))

    fun openProfile() = show(ProfileFragment(), "Profile")

    fun openContactSharing(info: Any?) = show(ContactSharingFragment().withArgs("ARGS_CONTACT_SHARING_INFO" to info))

    fun openTorvoNex() = show(PendingLimitsBottomSheetFragment())

    /** The swipe cards' meeting-limit label: the meeting-limit sheet. */
    fun openSwipeSettings() = openTorvoNex()

    fun openSwipeRecommendations(): Result<Unit> = show(SwipeFragment())

    fun openSwipeWithTitle(title: String?) = show(
        SwipeFragment().withArgs(
            "ARGS_SHOULD_SHOW_TOP_TOOLBAR" to true,
            "SWIPE_FRAGMENT_ARGS_TOP_TOOLBAR_TEXT" to title
        )
    )

    // Lists

    private fun openInterestList(type: String) = show(InterestListFragment().withArgs("BUNDLE_INTERESTED_TYPE" to type))

    fun openInterestedInYou() = openInterestList("interested_in_you")

    fun openInterestedList() = openInterestList("interested")

    fun openSkippedList() = openInterestList("skipped")

    fun openProfileListByType(type: String) = openInterestList(type)

    fun openProfileList(type: String) = show(ScannedListProfileFragment().withArgs("BUNDLE_SCANNED_TYPE" to type))

    fun openDefaultProfileList() = openProfileList("scanned")

    fun openDefaultList() = openProfileList("scanned_you")

    fun openNativeExtension(name: String?, url: String?, id: Long?, layout: String?) =
        show(NativeListFragment().withArgs("name" to name, "url" to url, "id" to (id ?: 0L), "layout" to layout))

    /**
     * The event's list extension with that id, under the name the feed block gives it.
     */
    fun openList(name: String?, title: String?, extensionId: Long?): Result<Unit> {
        val extension = viewModel.getContainerLiveData().value?.extensions?.firstOrNull { it.id?.toLong() == extensionId }
        return openNativeExtension(name ?: extension?.name ?: title, extension?.url, extensionId, extension?.layout)
    }

    fun openAttendees(sessionId: String?) = show(NativeListFragment().withArgs("ARGS_SESSION_ID" to sessionId))

    fun openSort(isGroupSorted: Any?) = show(SortFragment().withArgs("ARGS_IS_GROUP_SORTED" to (isGroupSorted == true)))

    fun openNativeListFilter(listId: Long, query: String?, listType: String?) = show(
        FilterFragment().withArgs("ARG_FILTER_EXTENSION_IDS" to listId, "ARG_FILTER_LIST_TYPE_IDS" to listType.orEmpty())
    )

    /** The agenda's own filter sheet (the native-list one would never reach the agenda), over the agenda as the schedule's. */
    fun openEventFilter(sessionId: Any?) = showOver(app.eventprogram.EventProgramFilterFragment())

    /** The schedule's filter sheet, over the schedule (the schedule stays shown under it). */
    fun openScheduleFilter() = showOver(MeetingListFilterFragment())

    private fun showOver(sheet: Fragment) = runCatching {
        supportFragmentManager.beginTransaction().add(ResourceIds.mainFragmentContainer, sheet).addToBackStack(null).commit()
    }

    fun openSwitchEvent() = show(ContainerSearchFragment(), "SwitchEvent")

    // Sessions and agenda

    fun openSession(sessionId: String?, item: EventProgramItem? = null) =
        show(SessionDetailFragment().withArgs("ARGS_SESSION_ID" to sessionId, "ARGS_SESSION" to item))

    fun openSessionDetails(sessionId: String?, item: EventProgramItem? = null) = openSession(sessionId, item)

    fun openSessionDetail(sessionId: String?) = openSession(sessionId)

    fun openSessionById(sessionId: String?) = openSession(sessionId)

    fun openEventProgram(extensionId: Int?, title: String?) = show(
        EventProgramFragment().withArgs(
            "ARGS_PREFILTERED_AGENDA_EXTENSION_ID" to (extensionId ?: -1),
            "ARGS_PREFILTERED_AGENDA_TITLE" to title.orEmpty()
        )
    )

    /**
     * After the user joins or leaves a session from its detail. The detail has already sent the
     * change and shows its answer; leaving the screen here would cancel that request, and calling
     * onChanged would send it a second time, so the user stays on the detail (back shows the
     * schedule tab with the change).
     */
    fun openParticipantList(
        isMandatory: Boolean,
        isAttending: Boolean,
        onChanged: () -> Unit,
        onDismiss: () -> Unit,
        onCancel: () -> Unit
    ) = Unit

    // Meetings

    fun openMeeting(
        meetingId: String?,
        meetingUrl: String?,
        thingId: Any?,
        scheduleItem: ScheduleItem? = null,
        openRating: Boolean = false,
        rating: Int = -1
    ) = show(
        MeetingDetailFragment().withArgs(
            "ARGS_MEETING_ID" to meetingId,
            "ARGS_MEETING_URL" to meetingUrl,
            "ARGS_MEETING_THING_ID" to thingId?.toString(),
            "ARGS_SCHEDULE_ITEM" to scheduleItem,
            "ARGS_OPEN_RATING_IMMEDIATELY" to openRating,
            "ARGS_PRESELECTED_MEETING_RATING" to rating
        )
    )

    fun openMeetingDetail(meetingId: String?, meetingUrl: String?, thingId: Any?) = openMeeting(meetingId, meetingUrl, thingId)

    fun openMeetingById(meetingId: String?) = openMeeting(meetingId, "", null)

    fun openMeetingRoom(meetingId: String?, meetingUrl: String?, thingId: Any?) = openMeeting(meetingId, meetingUrl, thingId)

    fun openCreateMeeting(user: User?, reschedule: Boolean, meetingId: Int?) = show(
        CreateMeetingFragment().withArgs("user" to user, "reschedule" to reschedule, "ARGS_MEETING_ID" to meetingId)
    )

    fun requestMeeting(user: User?, reschedule: Boolean) = openCreateMeeting(user, reschedule, null)

    fun openMeetingScheduler(user: User?, meetingContext: Any?) = openCreateMeeting(user, false, null)

    fun openMeetingRequest(user: User?, reschedule: Boolean) =
        show(MeetingRequestFragment().withArgs("BUNDLE_USER" to user))

    fun openPersonalMessage(message: String): Result<Unit> =
        show(PersonalMessageFragment().withArgs(PersonalMessageFragment.LOAD_PERSONAL_MESSAGE_KEY to message))

    // Chat

    /**
     * The conversation with a person.
     */
    fun openChat(thingId: Number?, showMeetingRequest: Boolean, name: String? = null, pictureUrl: String? = null): Result<Unit> =
        show(ChatFragment.newInstance(thingId?.toLong(), showMeetingRequest, name, pictureUrl), "Chat")

    fun openChatThread(threadId: Int?, showMeetingRequest: Boolean) = openChat(threadId, showMeetingRequest)

    // Scanning and floor plan

    fun openBarcodeScanner() = show(BarcodeScanFragment())

    fun openSessionScanner(session: SessionScanItem) =
        show(BarcodeScanFragment().withArgs("ARGS_SESSION_ID" to session.id))

    fun openQRCode(scanId: String?) = show(ProfileFragment2().withArgs("ARGS_SCAN_ID" to scanId))

    /**
     * The first time, the location opt-in is shown; its continue button comes back here.
     */
    fun openExpoFloorPlan(url: String?, title: String?): Result<Unit> =
        if (App.instance.preferences.getBoolean("IS_FLOOR_PLAN_OPT_IN_ALREADY_SHOWN", false)) {
            show(FloorPlanFragment().withArgs("url" to url, "title" to title), "FloorPlan")
        } else {
            show(
                LocationOptInFragment().withArgs(
                    "ENABLE_LOCATION_OPT_IN_FRAGMENT_ARGS_URL" to url,
                    "ENABLE_LOCATION_OPT_IN_FRAGMENT_ARGS_TITLE" to title
                )
            )
        }

    // Banners and prompts

    /**
     * A banner tapped in the agenda: the agenda reloads so the next banner comes.
     */
    fun handleBannerClick() {
        viewModel.loadEventProgram()
    }

    fun openNotificationOnboarding() {
        if (Build.VERSION.SDK_INT >= 33) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0)
        }
    }
}
