/*
 * Shows the user's notifications in a list, sends each tap to a screen based on the notification's
 * action string, and styles the view from the container theme. onCreateView inflates the binding
 * and clears styledEventId. onViewCreated then registers a refetch trigger, sets up the list and
 * swipe refresh, and subscribes to the view model's LiveData. The theme is applied only when a
 * non-null container passes isNewTo(styledEventId), and styledEventId then stores that container's
 * id.
 */
package app.notifications2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.container.model.ContainerTheme
import app.ui.binding.FragmentNotificationsBinding
import app.ui.util.TypefaceApplier
import app.ui.util.ViewStyler
import app.ui.util.parseColorOrDefault
import app.ui.util.tintAllCompoundDrawables
import com.zenredor.App
import app.notification.NotificationEntity
import com.zenredor.ui.main.MainFragmentActivity
import app.ui.util.safeLet as combine
import home.HomeFragment
import tabs.ScheduleTabs
import translations.Translation
import app.base.BaseFragment

class NotificationListFragment : BaseFragment() {
    private lateinit var binding: FragmentNotificationsBinding
    /** The event whose styling this view took (its first event may come by a silent update), or null. */
    private var styledEventId: Long? = null
    private val viewModel: NotificationListViewModel by viewModels()

    /**
     * Built lazily on first access in setupRecyclerView. Each tap first marks the notification
     * read, then branches on its action. Unmatched actions only mark it read. Navigation is
     * skipped when the host is not a MainFragmentActivity, because the safe cast yields null.
     */
    private val notificationsAdapter by lazy {
        val func = { not: NotificationEntity ->
            viewModel.markRead(not)
            when (not.action) {
                "view_chat" -> (activity as? MainFragmentActivity)?.let { activity ->
                    val threadId = not.getActionParameter("thing_id")?.toInt()
                    activity.openChatThread(threadId, false)
                }

                "view_my_profile" -> (activity as? MainFragmentActivity)?.openProfile()
                "view_meeting" -> {
                    combine(
                        not.getActionParameter("meeting_id"),
                        not.getActionParameter("meeting_thing_id")
                    ) { meetingId, initialThingId ->
                        (activity as? MainFragmentActivity)?.let { activity ->
                            activity.openMeetingRoom(meetingId, not.url, initialThingId)
                        }
                    }
                }

                "view_website" -> (activity as? MainFragmentActivity)?.openLink(
                    not.url,
                    "Notification"
                )

                "view_interested_list" -> (activity as? MainFragmentActivity)?.openInterestedInYou()
                "view_session" -> (activity as? MainFragmentActivity)?.let { activity ->
                    activity.openSession(not.getActionParameter("session_id"))
                }

                "view_schedule" -> (parentFragment as? HomeFragment)?.selectTab(ScheduleTabs.ScheduleAction.SCHEDULE)
                "view_profile" -> {
                    // With no thing_id nothing opens. A non-numeric value makes toLong throw.
                    not.getActionParameter("thing_id")?.let { thingId ->
                        (activity as? MainFragmentActivity)?.openThingById(thingId.toLong())
                    }
                }
            }
        }

        // The second lambda lets rows format their dates through the view model, in short or long
        // form depending on isShort.
        NotificationsAdapter(func) { timestamp, isShort ->
            viewModel.formatNotificationDate(timestamp, isShort)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNotificationsBinding.inflate(inflater, container, false)
        // A new binding starts unstyled, so the stored id is cleared. The next container emission
        // then restyles this view even though the fragment instance and its fields survived.
        styledEventId = null
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered on the activity's fragment manager and bound to viewLifecycleOwner, so the
        // listener is removed with the view. Any result sent under this key triggers a fetch with
        // default arguments.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "NOTIFICATION_LIST_FRAGMENT_FETCH_NOTIFICATIONS_REQUEST_KEY",
            viewLifecycleOwner
        ) { _, _ ->
            viewModel.fetchNotifications()
        }

        TypefaceApplier.applyTypeface(App.instance.regularTypeface, binding.emptyNotificationScreenText)

        setupRecyclerView()
        // Runs after setupRecyclerView, so the adapter is already attached when the theme observer
        // casts it in applyTheme.
        observeViewModel()
    }

    private fun observeViewModel() {
        // Every observer uses viewLifecycleOwner, so updates stop when the view is destroyed and
        // resume on a new view.
        viewModel.translation.observe(viewLifecycleOwner) { translations -> bindHeader(translations) }
        viewModel.container.observe(viewLifecycleOwner) { container ->
            if (container != null && container.isNewTo(styledEventId)) applyTheme(container.containerConfig).also { styledEventId = container.id }
        }

        viewModel.notifications.observe(viewLifecycleOwner) { notifications ->
            updateList(notifications)
        }

        viewModel.refreshing.observe(viewLifecycleOwner) { isRefreshing ->
            binding.swipeRefreshLayout.isRefreshing = isRefreshing
        }

        viewModel.toast.observe(viewLifecycleOwner) { message ->
            showToast(message)
        }
    }

    private fun setupRecyclerView() {
        binding.notificationsRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@NotificationListFragment.context)
            adapter = notificationsAdapter
        }

        // A pull-to-refresh passes true, unlike the fetch started by the fragment result.
        binding.swipeRefreshLayout.setOnRefreshListener { viewModel.fetchNotifications(true) }
    }

    private fun updateList(notifications: List<NotificationEntity>) {
        // The empty-state screen is shown only for an empty list and hidden otherwise.
        binding.emptyNotificationScreen.visibility = if (notifications.isEmpty()) View.VISIBLE else View.GONE
        notificationsAdapter.setNotifications(notifications)
    }

    private fun showToast(message: String?) {
        // The text falls back from the given message to the translated error message, then to an
        // empty string if translations have not loaded yet.
        Toast.makeText(requireContext(), message ?: viewModel.translation.value?.errorMessage ?: "", Toast.LENGTH_LONG).show()
    }

    /**
     * When theme is null, each safe call yields null, which is still handed to
     * parseColorOrDefault. The adapter cast succeeds because setupRecyclerView attached
     * notificationsAdapter before the observers started.
     */
    private fun applyTheme(theme: ContainerTheme?) {
        binding.root.setBackgroundColor(theme?.backgroundColor().parseColorOrDefault())
        binding.emptyNotificationScreen.setBackgroundColor(theme?.backgroundColor().parseColorOrDefault())
        binding.notificationsRecyclerView.setBackgroundColor(theme?.backgroundColor().parseColorOrDefault())

        binding.swipeRefreshLayout.setColorSchemeColors(theme?.accentColor().parseColorOrDefault())
        ViewStyler.setTextViewsColor(theme?.textColor().parseColorOrDefault(), binding.emptyNotificationScreenText)
        binding.emptyNotificationScreenText.tintAllCompoundDrawables(theme?.textColor().parseColorOrDefault())

        (binding.notificationsRecyclerView.adapter as? NotificationsAdapter)?.setDimensions(
            theme?.titleColor().parseColorOrDefault(),
            theme?.subtitleColor().parseColorOrDefault(),
            theme?.iconColor().parseColorOrDefault(),
            theme?.dividerColor().parseColorOrDefault()
        )
    }

    private fun bindHeader(translation: Translation) {
        // The header text from translations is shown on the empty-state screen.
        binding.emptyNotificationScreenText.text = translation.headerText
    }

    companion object
}
