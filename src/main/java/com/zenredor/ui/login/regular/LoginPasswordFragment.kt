/*
 * Runs the password step of the login flow: the user types a password for the username taken from
 * the navigation arguments, and the LoginViewModel performs login and resend. Setup runs in a
 * fixed order: views are styled, then ViewModel streams are observed, then listeners are wired.
 * The submit button starts disabled. The text watcher enables it once the field holds non-blank
 * text, and an error from the ViewModel disables it again and marks the field. A successful login
 * or a sent link navigates onward, and a true user-step event opens the user step.
 */
package com.zenredor.ui.login.regular

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.zenredor.App
import com.zenredor.ui.login.LoginViewModel
import app.ui.binding.LoginPasswordBinding
import app.ui.util.*
import app.ui.images.ImageLoader
import translations.Translation
import app.ui.util.setGradientBackground as setInsets
import app.ui.util.ViewStyler.setButtonsDefaultTint as tintStartDrawables
import app.ui.util.ViewStyler.setImageViewsDefaultTint as setSpannedTextOrHide
import app.ui.util.disableSelectionActionMode as setStrokeOnBackground
import app.res.DrawableIds

class LoginPasswordFragment : BaseLoginFragment2() {

    /**
     * Scoped to the activity, so the same LoginViewModel instance is shared with the other
     * fragments of that activity, including the success screen.
     */
    private val viewModel: LoginViewModel by activityViewModels()
    private lateinit var binding: LoginPasswordBinding

    /**
     * Read on first use. requireArguments throws if the fragment has no arguments bundle, so this
     * must not be read before arguments are set.
     */
    private val username by lazy { PasswordFragmentArgs.fromBundle(requireArguments()).username }

    // SETUP
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LoginPasswordBinding.inflate(inflater, container, false); return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews(); observeViewModel(); setupListeners()
    }

    /**
     * Because of the aliased imports, setInsets is setGradientBackground, tintStartDrawables is
     * ViewStyler.setButtonsDefaultTint, setSpannedTextOrHide is
     * ViewStyler.setImageViewsDefaultTint and setStrokeOnBackground is disableSelectionActionMode.
     */
    private fun setupViews() = binding.apply {
        applyThemeColors()
        root.setInsets()
        passwordField.setCursorColor()
        tintStartDrawables(submitButton)
        backButton.setSpannedTextOrHide()
        passwordField.setStrokeOnBackground()
        // Done last so that the empty field starts with a disabled submit button; only a non-blank
        // edit enables it.
        disableSubmitButton()
    }

    private fun applyThemeColors() = binding.apply {
        val theme = App.instance.regularTypeface
        theme.applyTypeface(title, submitButton)
        App.instance.boldTypeface.applyTypeface(passwordField, errorText, secondaryButton, resendButton)
    }

    private fun observeViewModel() = viewModel.apply {
        translation().observe(viewLifecycleOwner) { bindUiState(it) }
        logoUrl().observe(viewLifecycleOwner) { it.loadLogo() }
        // A successful login replaces this screen with the login-done destination.
        loginSucceeded().observeOnce(viewLifecycleOwner) { navigateToLoginDone() }
        errorMessage().observeOnce(viewLifecycleOwner) { showError(it) }
        // The reset link went out: the link-sent screen names the address.
        emailLinkSent().observeSingle(viewLifecycleOwner) { onNavigateClicked() }
        // Navigates only when the event carries true; a false value is ignored.
        userStepRequired().observeSingle(viewLifecycleOwner) { if (it) findNavController().navigate(PasswordFragmentDirections.toUserStep(username)) }
    }

    private fun setupListeners() = binding.apply {
        backButton.setOnClickListener { activity?.onBackPressed() }
        navigateButton.setOnClickListener { onNavigateClicked() }
        submitButton.setOnClickListener { submitPassword() }
        // The keyboard's next action submits the same way as the button does.
        passwordField.setOnNextActionListener { submitPassword() }
        resendButton.setOnClickListener { onResendClicked() }
        // Blank input, such as "   ", disables submit, while any non-blank text clears the error
        // state and enables it. After showError, the user must edit the field before the button
        // works again.
        passwordField.doOnTextChanged { text, _, _, _ ->
            if (!text.isNullOrBlank()) showNormalState() else disableSubmitButton()
        }
    }

    // UI
    private fun bindUiState(data: Translation) = binding.apply {
        title.text = data.passwordTitle()
        submitButton.text = data.continueLabel()
        errorText.text = data.passwordError()
        passwordField.hint = data.passwordHint()
        secondaryButton.text = data.passwordSecondaryText()
        resendButton.text = data.resendLabel()
    }

    private fun String?.loadLogo() {
        ImageLoader.loadImage(binding.topLogo, this)
    }

    private fun disableSubmitButton() = binding.submitButton.apply {
        isEnabled = false
        tintBackground()
    }

    /**
     * Leaves the typed text in place but disables submit. showNormalState, run from the text
     * watcher, reverses each change made here.
     */
    private fun showError(errorMessage: String) = binding.apply {
        disableSubmitButton()
        errorText.text = errorMessage
        errorText.visibility = View.VISIBLE
        passwordField.background = ResourcesCompat.getDrawable(resources, DrawableIds.fieldBackgroundError, null)
    }

    private fun showNormalState() = binding.apply {
        if (errorText.isVisible) errorText.isVisible = false
        submitButton.isEnabled = true
        tintStartDrawables(submitButton)
        passwordField.background = ResourcesCompat.getDrawable(resources, DrawableIds.fieldBackground, null)
    }

    // LISTENERS
    private fun onResendClicked() {
        viewModel.resend(username, false)
    }

    private fun onNavigateClicked() {
        navigateIfActionExists(findNavController(), PasswordFragmentDirections.toNextStep(username))
    }

    private fun navigateToLoginDone() {
        findNavController().navigate(PasswordFragmentDirections.toLoginDone())
    }

    /**
     * Reads the field text at click time and sends it to the ViewModel with the argument username.
     * The outcome comes back through loginSucceeded or errorMessage.
     */
    private fun submitPassword() {
        binding.passwordField.hideSoftInput()
        viewModel.login(username, binding.passwordField.text.toString())
    }
}
