/*
 * Shows one conversation, taking the partner's id, name and picture from the fragment arguments
 * and asking ChatViewModel2 for the partner, the messages and the meeting status. Every LiveData
 * is observed with the view's lifecycle owner. The new-message job starts with the view and is
 * cancelled when the view is destroyed. A successful send clears the input and appends the message
 * locally. Accepting or declining a meeting reloads the status and the chat.
 */
package app.chat2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.chatresult.ChatResultType
import app.ui.binding.ChatConversationBinding
import app.ui.binding.MeetingCardBinding
import app.ui.binding.MeetingRequestBinding
import app.ui.images.ImageLoader
import app.ui.images.ImageSize
import app.ui.util.parseColorOrDefault
import at.intros.api.models.ChatMessage
import at.intros.api.models.meeting.Meeting
import com.zenredor.ui.main.MainFragmentActivity
import kotlinx.coroutines.Job

/**
 * The conversation with one person: its messages, the open meeting or a meeting request on top,
 * and the input to send a message. New messages are appended as the repository reports them.
 */
class ChatFragment : BaseFragment() {

    private lateinit var binding: ChatConversationBinding

    private val viewModel: ChatViewModel2 by viewModels()

    /**
     * A message is drawn as the user's own when its sender id equals the signed-in user's id,
     * which is read from userLive each time the check runs.
     */
    private val messageAdapter = ChatMessageAdapter(
        onChatItemLongClicked = {},
        isMyMessage = { senderId -> senderId == viewModel.userLive.value?.id?.toLong() }
    )

    /**
     * Kept so the new-message observation can be cancelled when the view goes away.
     */
    private var observeJob: Job? = null

    /**
     * This is null when the argument is missing or is not a Long, and a null id from newInstance
     * ends up here as well.
     */
    private val userId: Long? get() = arguments?.get(ARGS_USER_ID) as? Long

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ChatConversationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.chatTitle.text = arguments?.getString(ARGS_NAME)
        ImageLoader.loadIconWithDefaults(binding.profileIcon, arguments?.getString(ARGS_PICTURE_URL), ImageSize.Icon40)
        binding.backButton.setOnClickListener { (activity as? MainFragmentActivity)?.navigateBack() }
        binding.recyclerView.layoutManager = LinearLayoutManager(context).apply { stackFromEnd = true }
        binding.recyclerView.adapter = messageAdapter
        binding.sendButton.setOnClickListener { onSendClicked() }
        // The observers are attached before the id check, so the theme and errors still apply when
        // no user id was passed. Without an id, nothing is loaded and no new messages are
        // observed.
        observeViewModel()
        val id = userId ?: return
        viewModel.loadChatPartner(id)
        viewModel.loadChat(id)
        viewModel.loadStatus(id)
        observeJob = viewModel.observeNewMessages(id)
    }

    override fun onDestroyView() {
        // The job is cancelled here rather than in onDestroy because each new view starts its own
        // job in onViewCreated.
        observeJob?.cancel()
        super.onDestroyView()
    }

    private fun observeViewModel() {
        viewModel.containerLive.observe(viewLifecycleOwner) { container ->
            val theme = container?.containerConfig
            // Each theme colour falls back to parseColorOrDefault's default when the container or
            // its config is missing.
            messageAdapter.setColors(
                parseColorOrDefault(theme?.itemBackgroundColor),
                parseColorOrDefault(theme?.itemTextColor),
                parseColorOrDefault(theme?.primaryColor),
                parseColorOrDefault(theme?.onAccentColor)
            )
        }
        // Replaces the whole list and jumps to the last message. The empty text shows for a null
        // list as well as an empty one.
        viewModel.messagesLive.observe(viewLifecycleOwner) { messages ->
            messageAdapter.setMessages(messages.orEmpty())
            binding.emptyText.visibility = if (messages.isNullOrEmpty()) View.VISIBLE else View.GONE
            if (!messages.isNullOrEmpty()) binding.recyclerView.scrollToPosition(messages.lastIndex)
        }
        // Only a SUCCESS result changes the screen; ERROR and NETWORK_ERROR leave the typed text
        // in the input.
        viewModel.sentMessageLive.observe(viewLifecycleOwner) { sent ->
            if (sent?.status == ChatResultType.SUCCESS) {
                binding.messageInput.setText("")
                // The sent message is added locally instead of reloading the chat, and the
                // callback gets the new position to scroll to.
                messageAdapter.addMessage(
                    ChatMessage(senderId = sent.senderId, withUserId = sent.receiverId, message = sent.chatMessage)
                ) { binding.recyclerView.scrollToPosition(it) }
                binding.emptyText.visibility = View.GONE
            }
        }
        // Fills the input with a pending message's text, or empties it when there is none.
        viewModel.pendingMessageLive.observe(viewLifecycleOwner) { pending ->
            binding.messageInput.setText(pending?.message.orEmpty())
        }
        viewModel.chatPartnerLive.observe(viewLifecycleOwner) { user ->
            if (arguments?.getString(ARGS_NAME).isNullOrEmpty()) binding.chatTitle.text = user?.name
            // The meeting request card appears only when the caller asked for it and the partner
            // has loaded.
            if (arguments?.getBoolean(ARGS_SHOW_MEETING_REQUEST) == true && user != null) showMeetingRequest(user)
        }
        viewModel.statusLive.observe(viewLifecycleOwner) { status ->
            (status as? Meeting)?.let { showMeeting(it) }
        }
        viewModel.loadingLive.observe(viewLifecycleOwner) { loading ->
            binding.progressBar.visibility = if (loading == true) View.VISIBLE else View.GONE
        }
        viewModel.errorLive.observe(viewLifecycleOwner) { error -> showAndLogError(error) }
    }

    /**
     * An empty or blank message is not sent.
     */
    private fun onSendClicked() {
        val text = binding.messageInput.text?.toString()?.trim().orEmpty()
        val id = userId ?: return
        if (text.isEmpty()) return
        viewModel.sendMessage(text, id)
    }

    private fun showMeeting(meeting: Meeting) {
        val meetingBinding = MeetingCardBinding.inflate(layoutInflater, binding.meetingContainer, false)
        val theme = viewModel.containerLive.value?.containerConfig
        // Confirm and decline each observe the returned LiveData and reload on any emission.
        // Reschedule and info pass the meeting id to the activity. The user counts as the
        // requestor when the meeting's requestorId matches the signed-in user's id.
        val view = MeetingItemBinder(
            meeting = meeting,
            backgroundColor = parseColorOrDefault(theme?.itemBackgroundColor),
            textColor = parseColorOrDefault(theme?.itemTextColor),
            primaryColor = parseColorOrDefault(theme?.primaryColor),
            secondaryColor = parseColorOrDefault(theme?.onAccentColor),
            binding = meetingBinding,
            meetingDataSource = viewModel.translationsLive.value,
            onAcceptMeetingClicked = { id -> viewModel.confirmMeeting(id).observe(viewLifecycleOwner) { reload() } },
            onDeclineMeetingClicked = { id -> viewModel.cancelMeeting(id).observe(viewLifecycleOwner) { reload() } },
            onRescheduleMeetingClicked = { (activity as? MainFragmentActivity)?.openCreateMeeting(viewModel.chatPartnerLive.value, true, it.meetingId) },
            onMeetingInfoClicked = { (activity as? MainFragmentActivity)?.openMeetingById(it.meetingId?.toString()) },
            formatDateForChat = { viewModel.formatMeetingStart(it) },
            showProgressBar = viewModel.loadingLive,
            isUserRequestor = { it.requestorId?.toLong() == viewModel.userLive.value?.id?.toLong() }
        ).show()
        // Clearing the container first keeps a single card, so a later status or request replaces
        // the earlier one.
        binding.meetingContainer.removeAllViews()
        binding.meetingContainer.addView(view)
    }

    private fun showMeetingRequest(user: at.intros.api.models.User) {
        val requestBinding = MeetingRequestBinding.inflate(layoutInflater, binding.meetingContainer, false)
        // The button label is empty while translationsLive holds no value. A tap is passed to the
        // activity's requestMeeting.
        val view = MeetingRequestViewBinder(
            null,
            null,
            requestBinding,
            viewModel.translationsLive.value?.requestMeetingButton.orEmpty()
        ) { (activity as? MainFragmentActivity)?.requestMeeting(it, false) }.bind(user)
        binding.meetingContainer.removeAllViews()
        binding.meetingContainer.addView(view)
    }

    private fun reload() {
        val id = userId ?: return
        viewModel.loadStatus(id)
        viewModel.loadChat(id)
    }

    companion object {
        private const val ARGS_USER_ID = "USER_ID"
        private const val ARGS_SHOW_MEETING_REQUEST = "SHOW_MEETING_REQUEST"
        private const val ARGS_NAME = "NAME"
        private const val ARGS_PICTURE_URL = "PICTURE_URL"

        /**
         * userId is stored as a Long or null; with a null id the screen shows its header but loads
         * no data.
         */
        fun newInstance(userId: Long?, showMeetingRequest: Boolean, name: String?, pictureUrl: String?) =
            ChatFragment().apply {
                arguments = bundleOf(
                    ARGS_USER_ID to userId,
                    ARGS_SHOW_MEETING_REQUEST to showMeetingRequest,
                    ARGS_NAME to name,
                    ARGS_PICTURE_URL to pictureUrl
                )
            }
    }
}
