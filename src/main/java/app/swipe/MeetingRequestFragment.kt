/*
 * Shows a frameless full-screen dialog about one person, passed in the arguments, where the user
 * can accept a meeting with them or send them a message. After the view is created it sets fonts,
 * subscribes to the view model's theme, translation, limit and pending-meeting streams, wires the
 * buttons, and then asks the view model to check that person's meeting limit. The theme stream
 * sets the colors and decides whether the send button appears. A limit result hides the accept
 * button and shows a toast with the limit. A pending-meetings signal shows the accept button.
 */
package app.swipe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.container.model.ContainerTheme
import app.ui.binding.FragmentMeetingBinding
import app.ui.util.applyTypeface
import app.ui.util.parseColorOrDefault
import app.ui.util.ViewStyler.setViewsTint as setBackgroundTints
import app.ui.util.ViewStyler.setButtonsTextColor as setButtonTextColors
import app.ui.util.ViewStyler.setImageViewsDrawableTint as setImageTints
import app.ui.util.ViewStyler.setViewsStrokeColor as setOutlineTint
import app.ui.util.ViewStyler.setViewsStrokeColor as setStrokeColors
import app.ui.util.ViewStyler.setTextViewsColor as setTextColors
import app.ui.util.showToast
import at.intros.api.models.User
import com.zenredor.App
import com.zenredor.ui.main.MainFragmentActivity
import translations.Translation

class MeetingRequestFragment : DialogFragment() {

    companion object {}

    /**
     * Set in onCreateView; reading it before then throws, so every binder below must run only
     * after the view exists.
     */
    lateinit var binding: FragmentMeetingBinding

    private val viewModelDelegate by viewModels<MeetingRequestViewModel>()

    /** The app component's factory builds the view model with its dependencies (as BaseFragment's screens get theirs). */
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = App.instance.appComponent.viewModelFactory

    /**
     * Reads the argument once, on first use, and caches it; a missing or non-User argument gives
     * null, and then every id passed on is null.
     */
    private val userDelegate by lazy { loadUser() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no frame and a translucent theme the layout fills the screen, so bindColors paints
        // the root's background itself.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentMeetingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindAppConfig()
        observeViewModel()
        setListeners()
        // Runs after the observers are attached, so the limit or pending result reaches the
        // buttons; a null id makes it do nothing.
        viewModelDelegate.loadMeetingLimit(userDelegate?.id)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Any exception from adding or committing, such as committing after the state is saved, is
        // swallowed, and the dialog then simply does not appear.
        runCatching {
            manager.beginTransaction().run {
                add(this@MeetingRequestFragment, tag)
                commit()
            }
        }
    }

    private fun loadUser() = arguments?.getSerializable("BUNDLE_USER") as? User

    private fun observeViewModel() = viewModelDelegate.apply {
        containerLiveData.observe(viewLifecycleOwner) {
            bindColors(it?.containerConfig)
            // A missing theme or permission counts as no permission, so send stays hidden.
            val chatPermission = it?.containerPermission?.chatPermission ?: false
            binding.sendButton.isVisible = chatPermission
        }
        translationsLiveData.observe(viewLifecycleOwner) { bindTexts(it) }
        limitLiveData.observe(viewLifecycleOwner) { showLimitError(it) }
        // The emitted value is Unit; only the arrival matters.
        pendingMeetingsLiveData.observe(viewLifecycleOwner) { showProgress() }
    }

    private fun showProgress() = binding.apply {
        acceptButton.isVisible = true
    }

    private fun setListeners() = binding.apply {
        acceptButton.setOnClickListener {
            acceptRequest()
            dismiss()
        }
        closeButton.setOnClickListener { dismiss() }
        sendButton.setOnClickListener {
            val receiverId = userDelegate?.id
            // An empty input is still sent when an id exists.
            val message = messageInput.text.toString()
            viewModelDelegate.sendMessage(receiverId, message)
            dismiss()
        }
    }

    /**
     * Yields null and does nothing when there is no user or the host activity is not
     * MainFragmentActivity.
     */
    private fun acceptRequest(): Result<Any>? {
        return userDelegate?.let { user ->
            (activity as? MainFragmentActivity)?.run {
                requestMeeting(user, false)
            }
        }
    }

    private fun bindAppConfig() = binding.apply {
        applyTypeface(
                App.instance.regularTypeface,
                titleView,
                sendButton,
                closeButton,
                acceptButton
        )
        applyTypeface(
                App.instance.boldTypeface,
                messageView,
                messageInput
        )
    }

    /**
     * Runs on each translation emission, so texts are rebuilt whenever translations change.
     */
    private fun bindTexts(translation: Translation) = binding.apply {
        val user = userDelegate
        if (user != null) {
            // The swipe screen's match passes its community; from a profile there is no match to
            // congratulate on: the sheet is titled Meet, names the person and starts with no message.
            val fromMatch = arguments?.containsKey("BUNDLE_COMMUNITY") == true
            titleView.text = if (fromMatch) translation.matchCongratulationsText else translation.meetLabel
            closeButton.text = if (fromMatch) translation.closeText else translation.utilClose
            sendButton.text = translation.sendText
            acceptButton.text = translation.acceptText

            // With a null name, the message view and input keep whatever the layout gave them.
            user.name?.let {
                // From a match, the "<NAME>" token in the template is replaced by the person's
                // name, and the input is prefilled with the invite template in the same way.
                messageView.text = if (fromMatch) translation.messageText.replace("<NAME>", it) else it
                messageInput.setText(if (fromMatch) translation.inviteText.replace("<NAME>", it) else "")
            }
        } else {
            // Without a user there is nothing to show, so only the error toast appears.
            activity?.showToast(translation.errorText)
        }
    }

    /**
     * The button is hidden even when translations have not arrived yet; the toast then is skipped.
     * For example, with limit 3 the "[limit]" token becomes "3".
     */
    private fun showLimitError(limit: Int) {
        binding.acceptButton.isVisible = false
        (viewModelDelegate.translationsLiveData.value?.limitText)
                ?.replace("[limit]", "$limit")
                ?.let { activity?.showToast(it) }
    }

    /**
     * Each color comes from the theme's string through parseColorOrDefault; with no theme, null is
     * passed each time.
     */
    private fun bindColors(theme: ContainerTheme?) = binding.apply {
        root.setBackgroundColor(theme?.backgroundColor.parseColorOrDefault())
        setTextColors(theme?.textColor.parseColorOrDefault(), titleView, messageView, messageInput)
        setImageTints(theme?.textColor.parseColorOrDefault(), closeButtonStub)
        messageInput.setHintTextColor(theme?.textColor.parseColorOrDefault())
        setBackgroundTints(theme?.buttonTextColor.parseColorOrDefault(), sendButton, acceptButton)
        setOutlineTint(theme?.buttonTextColor.parseColorOrDefault(), closeButton)
        setButtonTextColors(theme?.buttonColor.parseColorOrDefault(), sendButton, acceptButton)
        closeButton.setTextColor(theme?.buttonTextColor.parseColorOrDefault())
        setStrokeColors(theme?.textColor.parseColorOrDefault(), cancelButtonStub)
    }
}
