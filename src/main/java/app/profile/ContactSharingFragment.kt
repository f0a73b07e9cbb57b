package app.profile

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import at.intros.api.models.ContactSharing
import at.intros.api.models.ContactSharingInfo
import app.ui.util.showAndLogError as showErrorMessage
import app.model.ConnectionInfo
import app.container.model.ContainerEntity
import app.container.model.ContainerPermissions
import app.container.model.ContainerTheme
import translations.Translation
import app.res.DrawableIds
import app.ui.binding.ContactSharingBinding
import app.ui.util.FieldConfig
import app.ui.util.ViewStyler
import app.ui.util.parseColorOrDefault
import app.ui.util.setFieldsEnabledAndBackground
import app.ui.util.setRightDrawable
import app.ui.util.showBalloon
import app.ui.util.showToast
import app.ui.util.tintDrawableSrcAtop
import com.zenredor.ui.main.MainFragmentActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Fragment for the contact sharing screen. It observes the view model's LiveData streams, paints
 * every view with the colours of the current container theme, and lets the user pick one of three
 * sharing levels. The save button starts a save flow, and its result either saves a changed phone
 * number, or shows a message and leaves the screen.
 */
class ContactSharingFragment :
    BaseFragment() {

    /**
     * Assigned in onCreateView, so any method that touches binding before that point throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ContactSharingBinding

    /**
     * Scoped to this fragment, so the state survives configuration changes but is not shared with
     * other fragments.
     */
    private val viewModel: ContactSharingViewModel by viewModels()

    companion object {}

        /**
         * Every observer is tied to viewLifecycleOwner, so callbacks stop when the view is
         * destroyed and are registered again for each new view. This has to run after binding
         * exists, which is why onViewCreated calls it. The also block returns the view model
         * itself, and callers ignore that value.
         */
        private fun observeViewModel() = viewModel.also { vm ->
        vm.translation.observe(viewLifecycleOwner) { onProfileChanged(it) }
        vm.profileState.observe(viewLifecycleOwner) { onContentChanged(it) }
        vm.connectionInfo.observe(viewLifecycleOwner) { onContactChanged(it) }
        vm.isEditing.observe(viewLifecycleOwner) { onEditingFinished(it) }
        vm.isSaved.observe(viewLifecycleOwner) { onSaveResult(it) }
        vm.contactSharing.observe(viewLifecycleOwner) { onSharingChanged(it) }
    }

    private fun onProfileChanged(it: Translation) {
        bindProfileFields(it)
    }

    /**
     * Unpacks the combined UI state so that applyState receives the container, network flag and
     * save flag separately.
     */
    private fun onContentChanged(state: ProfileUiState) {
        applyState(
            container = state.container,
            isNetworkAvailable = state.isNetworkAvailable,
            isSaveButtonEnabled = state.isSaveButtonEnabled
        )
    }

    private fun onContactChanged(it: ConnectionInfo?) {
        bindContact(it)
    }

    private fun onEditingFinished(it: Boolean) {
        finishEditing(it)
    }

    private fun onSaveResult(it: Boolean) {
        onSaveCompleted(it)
    }

    private fun onSharingChanged(it: ContactSharing) {
        applySharing(it)
    }

    /**
     * A null ConnectionInfo leaves both fields as they are. setText here also fires the phone
     * TextWatcher. At that moment connectionInfo.value already holds the same number, so the
     * watcher does not call revertChanges.
     */
    private fun bindContact(it: ConnectionInfo?) {
        if (it != null) {
            binding.email.setText(it.email)
            binding.phoneNumber.setText(it.phoneNumber)
        }
    }

    /**
     * The flag is derived from the network and the lock. For example, with the network on and
     * isLockPhoneNumber false, editable is true, so the phone field and its label are passed
     * false, while the email field and its label are always passed true. The question button is
     * hidden only when the email is locked.
     */
    private fun bindEditableFields(containerPermission: ContainerPermissions, isNetworkAvailable: Boolean) : ContactSharingBinding {
        val container = viewModel.container.value?.containerConfig
        val baseColor = parseColorOrDefault(container?.baseColor)
        val accentColor = parseColorOrDefault(container?.accentColor)
        val editable = isNetworkAvailable && !containerPermission.isLockPhoneNumber

        setFieldsEnabledAndBackground(
            listOf(
                FieldConfig(binding.phoneNumber, !editable),
                FieldConfig(binding.phoneNumberLabel, !editable),
                FieldConfig(binding.email, true),
                FieldConfig(binding.emailLabel, true),
            ),
            baseColor = baseColor,
            accentColor = accentColor
        )

        binding.questionButton.visibility = if (containerPermission.isLockEmail) View.GONE else View.VISIBLE
        return binding
    }

    /**
     * Enables the phone field and paints it and its label with the base colour directly, then
     * sends the email pair through the shared helper. Unlike bindEditableFields, it always shows
     * the question button.
     */
    private fun bindReadOnlyFields(): ContactSharingBinding {
        val container = viewModel.container.value?.containerConfig
        val baseColor = parseColorOrDefault(container?.baseColor)
        val accentColor = parseColorOrDefault(container?.accentColor)
        binding.phoneNumber.isEnabled = true
        binding.phoneNumber.setBackgroundColor(baseColor)
        binding.phoneNumberLabel.setBackgroundColor(baseColor)

        setFieldsEnabledAndBackground(
            listOf(
                FieldConfig(binding.email, true),
                FieldConfig(binding.emailLabel, true)
            ),
            baseColor = baseColor,
            accentColor = accentColor
        )

        binding.questionButton.visibility = View.VISIBLE
        return binding
    }

    /**
     * An enabled button gets the theme's button colour and a disabled one gets the accent colour.
     * A missing theme falls back to parseColorOrDefault's defaults.
     */
    private fun setSaveEnabled(isSaveButtonEnabled: Boolean) {
        val container = viewModel.container.value?.containerConfig
        val buttonColor = parseColorOrDefault(container?.buttonColor)
        val accentColor = parseColorOrDefault(container?.accentColor)
        binding.saveButton.let { s ->
            s.isEnabled = isSaveButtonEnabled
            s.setBackgroundColor(if (!isSaveButtonEnabled) accentColor else buttonColor)
        }
    }

    /**
     * Order matters here. Colours are applied first, then the sharing option is redrawn for the
     * new extensions, and setSaveEnabled runs last. That last call overrides the isEnabled = true
     * that applySharingOption sets, so the state's save flag wins. A null container skips every
     * step except colours and the save button.
     */
    private fun applyState(container: ContainerEntity?, isNetworkAvailable: Boolean, isSaveButtonEnabled: Boolean) {
        applyColors(container?.containerConfig)

        // Extensions are pushed only when the theme has them. The current sharing value is then
        // re-applied so that option visibility reflects them.
        container?.containerConfig?.extensions?.let {
            viewModel.setExtensions(it)
            viewModel.contactSharing.value?.let {
                applySharing(it)
            }
        }

        // Not blocked with the network on leads to bindReadOnlyFields. Blocked, or offline, leads
        // to bindEditableFields. A null permission skips both.
        container?.containerPermission?.let {
            if (!it.isBlocked && isNetworkAvailable) {
                bindReadOnlyFields()
            } else {
                bindEditableFields(it, isNetworkAvailable)
            }
        }

        setSaveEnabled(isSaveButtonEnabled)
    }

    /**
     * The progress bar shown here is hidden again by finishEditing or by onSaveCompleted.
     */
    private fun startEditing() {
        binding.progressBar.visibility = View.VISIBLE
        viewModel.startEditing()
    }

    /**
     * Runs for every isEditing value. The progress bar is always hidden and editing stopped, but
     * the toast and the delayed back navigation happen only for true.
     */
    private fun finishEditing(showMessage: Boolean) {
        binding.progressBar.visibility = View.GONE

        viewModel.stopEditing()
        if (showMessage)
            showDelayedMessage()
    }

    /**
     * Does nothing while the fragment has no context. A missing translation shows an empty balloon
     * instead of skipping it.
     */
    private fun showQuestionHint() {
        context?.let {
            val message = viewModel.translation.value?.questionHint ?: ""
            it.showBalloon(message, binding.questionButton, 0.6f)
        }
    }

    /**
     * The toast is skipped when no translation or toast text is loaded, but the delayed navigation
     * below still runs.
     */
    private fun showDelayedMessage() {
        viewModel.translation.value?.toastMessage?.let { message ->
            activity?.showToast(message)
        }

        val host = viewLifecycleOwner

        // Leaves the screen shortly after the message was shown
        host.lifecycleScope.launch {
            // Launched in the view lifecycle scope, so destroying the view during these 2000 ms
            // cancels the navigation. isResumed also prevents leaving while the fragment is
            // paused.
            delay(2000)
            if (isResumed) {
                (activity as? MainFragmentActivity)?.navigateBack()
            }
        }
    }

    /**
     * On success, the parent is notified under a key used both as the request key and as the
     * bundle key. The phone field is then compared with the stored number. TextUtils.equals
     * compares the characters, so for example " 123" against "123" differs and leads to
     * saveContact("123") after trimming, with the progress bar left visible. An equal number ends
     * the flow at once. On failure, editing stops and an error is shown, without any navigation.
     */
    private fun onSaveCompleted(isSaved: Boolean) {
        if (isSaved) {
            parentFragmentManager.setFragmentResult(
                "PROFILE_UPDATED_CONTACT_SHARING_KEY",
                bundleOf("PROFILE_UPDATED_CONTACT_SHARING_KEY" to true)
            )
            val newPhoneNumber = binding.phoneNumber.text
            val contactInfo = viewModel.connectionInfo.value

            if (!TextUtils.equals(newPhoneNumber, contactInfo?.phoneNumber))
                viewModel.saveContact(newPhoneNumber.toString().trim())
            else {
                binding.progressBar.visibility = View.GONE

                viewModel.stopEditing()
                showDelayedMessage()
            }
        } else {
            viewModel.stopEditing()
            binding.progressBar.visibility = View.GONE

            showErrorMessage("Error on saving data")
        }
    }

    /**
     * Every colour goes through parseColorOrDefault, so a null theme still paints all views with
     * default colours rather than leaving earlier ones. The sharing options receive the section
     * colour as background, the tint colour as text colour and the tint colour as background tint.
     */
    private fun applyColors(container: ContainerTheme?) {
        binding.headerBackground.setBackgroundColor(parseColorOrDefault(container?.headerBackgroundColor))
        binding.name.setTextColor(parseColorOrDefault(container?.headerTextColor))

        ViewStyler.setImageViewsDrawableTint(parseColorOrDefault(container?.headerTextColor),
            binding.backButton)

        ViewStyler.setViewsBackgroundColor(parseColorOrDefault(container?.sectionColor),
            binding.sharingSection, binding.sharingSettingsPrivate, binding.sharingSettingsConnectionsOnly, binding.sharingSettingsPublic)

        ViewStyler.setViewsBackgroundColor(parseColorOrDefault(container?.accentColor),
            binding.title, binding.subtitle, binding.icon, binding.divider,
            binding.accent, binding.accentLabel,)

        ViewStyler.setViewsBackgroundColor(parseColorOrDefault(container?.highlightColor),
            binding.nameLabel, binding.headline, binding.profileCard, binding.sharingStatusText)

        ViewStyler.setTextViewsColor(parseColorOrDefault(container?.tintColor),
            binding.phoneNumberLabel, binding.phoneNumber,
            binding.emailLabel, binding.email,
            binding.sharingSettingsPrivate, binding.sharingSettingsConnectionsOnly, binding.sharingSettingsPublic,
            )

        ViewStyler.setTextViewsColor(parseColorOrDefault(container?.highlightTintColor),
            binding.nameLabel, binding.headline, binding.sharingStatusText, )

        ViewStyler.setTextViewsBackgroundTint(parseColorOrDefault(container?.tintColor),
            binding.sharingSettingsPrivate, binding.sharingSettingsConnectionsOnly, binding.sharingSettingsPublic)

        ViewStyler.setImageViewsDrawableTint(parseColorOrDefault(container?.tintColor),
            binding.questionButton,)

        binding.saveButton.setTextColor(parseColorOrDefault(container?.labelTextColor))
    }

    /**
     * The three options are shown or hidden one by one from the view model's predicates. All their
     * compound drawables are cleared, so the previous selection icon disappears before
     * applySharingOption sets the new one.
     */
    private fun updateSharingVisibility() = with (binding) {
        sharingSettingsPublic.visibility = if (viewModel.showsPublic()) View.VISIBLE else View.GONE
        sharingSettingsConnectionsOnly.visibility = if (viewModel.showsConnectionsOnly()) View.VISIBLE else View.GONE
        sharingSettingsPrivate.visibility = if (viewModel.showsPrivate()) View.VISIBLE else View.GONE

        ViewStyler.clearCompoundDrawables(sharingSettingsPrivate, sharingSettingsPublic, sharingSettingsConnectionsOnly)
    }

    /**
     * Resets the button to a disabled, unselected look. The background tint list is cleared so
     * that the drawable resource shows, and then the button colour is applied as its tint.
     */
    private fun bindSaveButton(): Button = binding.saveButton.apply {
        isEnabled = false
        backgroundTintList = null
        setBackgroundResource(DrawableIds.unselectedBackground)
        val container = viewModel.container.value?.containerConfig
        ViewStyler.setViewsTint(parseColorOrDefault(container?.buttonColor), this)
    }

    /**
     * Resets visibility, status text and save button first, then marks the chosen option. It
     * finishes by switching the save button to the selected background and tinting it again, since
     * setBackgroundResource replaced the unselected one.
     */
    private fun applySharing(it: ContactSharing) {
        updateSharingVisibility()
        binding.sharingStatusText.visibility = View.INVISIBLE

        bindSaveButton()
        // The shared check icon is tinted with the theme's tint colour before being placed on
        // whichever option is selected.
        val drawable = ResourcesCompat.getDrawable(resources, DrawableIds.sharingSelectedIcon, null)?.apply {
            val container = viewModel.container.value?.containerConfig
            tintDrawableSrcAtop(parseColorOrDefault(container?.tintColor))
        }

        applySharingOption(drawable, it)

        binding.saveButton.setBackgroundResource(DrawableIds.selectedBackground)
        val container = viewModel.container.value?.containerConfig
        ViewStyler.setViewsTint(parseColorOrDefault(container?.buttonColor), binding.saveButton)
    }

    /**
     * Each known value sets the matching translated status text and icon. For any other value,
     * neither changes, yet the status text is still made visible and saving enabled.
     */
    private fun applySharingOption(drawable: Drawable?, it: ContactSharing) {
        val translation = viewModel.translation.value

        when (it) {
            ContactSharing.PRIVATE -> {
                binding.sharingStatusText.text = translation?.privateSharingLabel
                binding.sharingSettingsPrivate.setRightDrawable(drawable)
            }
            ContactSharing.CONNECTIONS_ONLY -> {
                binding.sharingStatusText.text = translation?.connectionsOnlySharingLabel
                binding.sharingSettingsConnectionsOnly.setRightDrawable(drawable)
            }
            ContactSharing.PUBLIC -> {
                binding.sharingStatusText.text = translation?.publicSharingLabel
                binding.sharingSettingsPublic.setRightDrawable(drawable)
            }
            else -> {}
        }

        binding.sharingStatusText.visibility = View.VISIBLE
        binding.saveButton.isEnabled = true
    }

    /**
     * Copies the translated texts onto the static labels. It runs for every translation emission,
     * so a new language replaces all of them.
     */
    private fun bindProfileFields(translation: Translation) {
        binding.name.text = translation.contactSharingTitle
        binding.headline.text = translation.headline

        binding.nameLabel.text = translation.fullName

        binding.phoneNumberLabel.text = translation.phoneLabel
        binding.emailLabel.text = translation.emailLabel

        binding.sharingSettingsPrivate.text = translation.privateLabel
        binding.sharingSettingsConnectionsOnly.text = translation.connectionsOnlyLabel
        binding.sharingSettingsPublic.text = translation.publicLabel

        binding.saveButton.text = translation.saveLabel
    }

    /**
     * Handles only the Done action. It hides the keyboard, drops focus and moves focus to the save
     * button, and returns true to consume the event. Every other action returns false, leaving it
     * to default handling.
     */
    private fun handleEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_DONE) {
            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(v.windowToken, 0)
            v.clearFocus()
            binding.saveButton.requestFocus()
            true
        } else false
    }

    /**
     * Each keystroke compares the field with the stored number, and any difference calls
     * revertChanges. Because this watcher is registered before the observers, it also sees the
     * setText calls made by bindContact.
     */
    private fun setupInputListeners() {
        binding.phoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val info = viewModel.connectionInfo.value
                if (!TextUtils.equals(info?.phoneNumber, s.toString()))
                    viewModel.revertChanges()
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        binding.phoneNumber.setOnEditorActionListener { v, actionId, event ->
            handleEditorAction(v, actionId, event)
        }
    }

    private fun setupClickListeners() {
        binding.backButton.setOnClickListener(::onBackClicked)
        binding.sharingSettingsPrivate.setOnClickListener(::onPrivateClicked)
        binding.sharingSettingsConnectionsOnly.setOnClickListener(::onConnectionsOnlyClicked)
        binding.sharingSettingsPublic.setOnClickListener(::onPublicClicked)
        binding.saveButton.setOnClickListener(::onEditClicked)
        binding.questionButton.setOnClickListener(::onQuestionClicked)
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned root to the container
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ContactSharingBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Listeners are wired before the observers so that the first bound values already pass through
     * the phone watcher. A missing argument, or one of another type, makes the as? cast yield
     * null, and null is then passed to loadContactSharing.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupInputListeners()
        observeViewModel()
        setupClickListeners()

        val contactSharing = arguments?.getSerializable("ARGS_CONTACT_SHARING_INFO") as? ContactSharingInfo
        viewModel.loadContactSharing(contactSharing?.contactSharing)
    }

    private fun onPrivateClicked(view: View) {
        viewModel.setSharingPrivate()
    }

    private fun onConnectionsOnlyClicked(view: View) {
        viewModel.setSharingConnectionsOnly()
    }

    private fun onPublicClicked(view: View) {
        viewModel.setSharingPublic()
    }

    /**
     * The save button routes here, so pressing it only shows progress and starts the view model's
     * editing flow. The outcome comes back through the isEditing and isSaved observers.
     */
    private fun onEditClicked(view: View) {
        startEditing()
    }

    private fun onQuestionClicked(view: View) {
        showQuestionHint()
    }

    /**
     * Navigates back only when the host activity is a MainFragmentActivity; otherwise the click
     * does nothing.
     */
    private fun onBackClicked(view: View) {
        (activity as? MainFragmentActivity)?.navigateBack()
    }
}
