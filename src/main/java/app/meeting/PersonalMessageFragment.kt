/*
 * Shows a single text input prefilled from the fragment arguments, themed from the container
 * config and labelled from translations. Either the action text or the action button sends the
 * trimmed input back through the fragment result API and pops the activity's back stack. All view
 * work goes through binding, which is only set in onCreateView, so every step in onViewCreated
 * relies on that having run.
 */
package app.meeting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.container.model.ContainerTheme
import app.ui.binding.FragmentPersonalMessageBinding
import app.ui.util.TypefaceApplier
import app.ui.util.ViewStyler
import app.ui.util.parseColorOrDefault
import app.ui.util.toEditable
import com.zenredor.App

class PersonalMessageFragment : HiltPersonalMessageBaseFragment() {
    /**
     * LOAD_PERSONAL_MESSAGE_KEY names the incoming argument; the other two keys name the outgoing
     * result request and its bundle entry, and a listener must use both to read the message.
     */
    companion object {
        const val LOAD_PERSONAL_MESSAGE_KEY = "LOAD_PERSONAL_MESSAGE_KEY"
        const val PERSONAL_MESSAGE_REQUEST_KEY = "PERSONAL_MESSAGE_REQUEST_KEY"
        const val PERSONAL_MESSAGE_BUNDLE_KEY = "PERSONAL_MESSAGE_BUNDLE_KEY"
    }

    private lateinit var binding: FragmentPersonalMessageBinding

    private val viewModel: PersonalMessageViewModel by viewModels()
    /**
     * A missing or blank argument becomes an empty string; lazy reads the arguments only on first
     * use, which is when the input is prefilled.
     */
    private val personalMessage: String by lazy {
        arguments?.getString(LOAD_PERSONAL_MESSAGE_KEY)?.takeIf { it.isNotBlank() }
            ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentPersonalMessageBinding.inflate(inflater, container, false)
        .also { binding = it }.root

    /**
     * Typefaces, listeners and observers all touch binding, so they run here after the view
     * exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyTypefaces()
        setupListeners()
        observeViewModel()
    }

    private fun applyTypefaces() {
        App.apply {
            TypefaceApplier.applyTypeface(getTypefaces().getTitleTypeface(), binding.titleText, binding.actionText)
            TypefaceApplier.applyTypeface(getTypefaces().getBodyTypeface(), binding.messageInput)
        }
    }

    private fun setupListeners() {
        binding.actionText.setOnClickListener { sendMessage() }
        binding.actionButton.setOnClickListener { sendMessage() }

        binding.messageInput.setText(personalMessage.toEditable())
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed; a null
        // container passes a null theme, so every colour falls back to its default.
        viewModel.containerData.observe(viewLifecycleOwner) { container ->
            applyTheme(container?.containerConfig)
        }
        viewModel.translationsData.observe(viewLifecycleOwner) { translation ->
            binding.titleText.text = translation?.meetingsNewMeetingCommentHeader
            binding.actionText.text = translation?.utilConfirm
            binding.messageInput.hint = translation?.meetingsNewMeetingCommentPlaceholder
        }
    }

    private fun sendMessage() {
        hideKeyboard()
        // The trim predicate drops every character up to and including the space from both ends,
        // e.g. "  hi\n" becomes "hi". Empty input is still sent, as an empty string.
        val personalMessage = binding.messageInput.text.toString().trim { it <= ' ' }
        val bundle = bundleOf(
            PERSONAL_MESSAGE_BUNDLE_KEY to personalMessage
        )
        // The result is set before popping, so the fragment that registered for this request key
        // receives it when it resumes.
        setFragmentResult(PERSONAL_MESSAGE_REQUEST_KEY, bundle)
        activity?.supportFragmentManager?.popBackStack()
    }

    /**
     * Each colour goes through parseColorOrDefault, so a null theme or a null field gives that
     * colour's default instead of failing.
     */
    private fun applyTheme(theme: ContainerTheme?) = binding.apply {
        backgroundLayout.setBackgroundColor(theme?.backgroundColor.parseColorOrDefault())
        ViewStyler.setTextViewsColor(theme?.accentColor.parseColorOrDefault(), titleText, actionText)
        ViewStyler.setImageViewsDrawableTint(theme?.accentColor.parseColorOrDefault(), actionIcon)
        messageCard.setBackgroundColor(theme?.cardColor.parseColorOrDefault())

        messageInput.apply {
            setBackgroundColor(theme?.inputBackgroundColor.parseColorOrDefault())
            setTextColor(theme?.textColor.parseColorOrDefault())
            // The hint uses the same colour as the entered text.
            setHintTextColor(theme?.textColor.parseColorOrDefault())
        }
    }
}
