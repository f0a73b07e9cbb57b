/*
 * Collects an email address for login, styles the form, and passes a non-blank entry to the
 * activity-scoped LoginViewModel for checking. Observers tied to viewLifecycleOwner fill in the
 * translated texts and the logo, and react to the check result and to the next-screen signal. The
 * submit button's state follows the field: blank text disables it, other text enables it and
 * clears error visuals, and a submit or a shown error disables it again until the text changes. A
 * check result either shows an error message or moves to the badge screen, while
 * navigateToNextScreen leads to the password screen.
 */
package com.zenredor.ui.login.regular

import app.login.model.EmailCheckResult
import translations.Translation
import androidx.core.content.res.ResourcesCompat
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.res.DrawableIds
import app.ui.images.ImageLoader
import app.ui.util.applyTypeface
import app.ui.util.disableSelectionActionMode
import app.ui.util.hideSoftInput
import app.ui.util.navigateIfActionExists
import app.ui.util.observeOnce
import app.ui.util.ViewStyler.setButtonsDefaultTint
import app.ui.util.setCursorColor
import app.ui.util.setGradientBackground
import app.ui.util.setOnGoActionListener
import app.ui.util.tintBackground
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.zenredor.App
import com.zenredor.ui.login.LoginViewModel

/**
 * Screen asking users to enter their email address.
 * Sends a non-blank address to LoginViewModel to be checked.
 */
class LoginEmailFragment : BaseLoginFragment() {

    private lateinit var binding: EditFormBinding
    /**
     * activityViewModels returns the instance owned by the host activity, so other fragments of
     * that activity share this ViewModel's state.
     */
    private val viewModel: LoginViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The lateinit binding must be set here, because every method called from onViewCreated
        // reads it and would throw if it were unset.
        binding = EditFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupView()
        observeViewModel()
        setupListeners()
        // The button starts disabled and is enabled only once the text watcher sees non-blank
        // text.
        disableSubmitButton()
    }


    // ---- Setup methods -------------------------------------------------------

    /**
     * Applies fonts and the background styling.
     * Disables text selection on the email field.
     */
    private fun setupView() = with(binding) {
        applyRemoteConfig()
        root.setGradientBackground()
        emailField.disableSelectionActionMode()
        buttonAction.setButtonsDefaultTint()
        emailField.setCursorColor()
    }

    /**
     * Applies required Regular registration fonts.
     */
    private fun applyRemoteConfig() = with(binding) {
        // Apply "Heading Type"
        val headingTypeface = App.instance.boldTypeface
        headingTypeface.applyTypeface(
            labelCount,
            buttonAction
        )

        // Apply "Body Type"
        val bodyTypeface = App.instance.regularTypeface
        bodyTypeface.applyTypeface(
            emailField,
            labelTitle,
            errorText
        )
    }

    // ---- Observers -----------------------------------------------------------

    private fun observeViewModel() = with(viewModel) {
        content.observe(viewLifecycleOwner) { translation -> bindContent(translation) }
        emailCheckResult.observeOnce(viewLifecycleOwner) { result -> handleResult(result) }
        logoUrl.observe(viewLifecycleOwner) { url -> loadLogo(url) }
        navigateToNextScreen.observeOnce(viewLifecycleOwner) { link -> navigateToLink(link) }
    }

    private fun loadLogo(url: String?) {
        ImageLoader.loadImage(binding.topLogo, url)
    }

    private fun bindContent(translation: Translation) = with(binding) {
        labelCount.text = translation.loginEmailTitle
        // The "[event_name]" placeholder is filled with the app name, so "Join [event_name]" with
        // appName "Expo" becomes "Join Expo".
        labelTitle.text =
            translation.loginEmailDescription.replace("[event_name]", viewModel.appConfig.appName)
        emailField.hint = translation.emailFieldHint
        buttonAction.text = translation.loginEmailButton
    }

    // ---- Listeners -----------------------------------------------------------

    private fun setupListeners() = with(binding) {
        iconNavigationBack.setOnClickListener(::onBackClicked)
        buttonSecondary.setOnClickListener(::onNextStepClicked)
        buttonAction.setOnClickListener(::onSubmitClicked)

        // "Go" on the keyboard submits the email as well
        emailField.setOnGoActionListener(::onSubmitClicked)

        emailField.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                // Runs on every edit, and whitespace counts as blank: "  " disables the button,
                // while " a" enables it and clears any shown error.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (s.isNullOrBlank()) disableSubmitButton()
                    else enableFormAndClearError()
                }
                override fun afterTextChanged(s: Editable?) {}
            }
        )
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    private fun onNextStepClicked(view: View) {
        // The event id from the ViewModel goes with the action as its argument.
        findNavController().navigateIfActionExists(
            LoginEmailFragmentDirections.toRegisterFragment(viewModel.eventId)
        )
    }

    /**
     * Sends the entered email to the ViewModel unless it is blank.
     */
    private fun onSubmitClicked(view: View) {
        binding.emailField.text.toString().takeIf { it.isNotBlank() }?.let {
            disableSubmitButton()
            binding.emailField.hideSoftInput()
            viewModel.checkEmailAvailability(it)
        }
    }

    // ---- UI State Management -------------------------------------------------

    /**
     * Disables the submit button.
     */
    private fun disableSubmitButton() = with(binding) {
        buttonAction.apply {
            isEnabled = false
            tintBackground()
        }
    }

    /**
     * Enables form and clears any error visuals.
     */
    private fun enableFormAndClearError() = with(binding) {
        // Clears the invalid look set by showError: hides the message, restores the button tint
        // and puts back the default field background.
        if (errorText.isVisible) errorText.isVisible = false
        buttonAction.isEnabled = true
        buttonAction.setButtonsDefaultTint()
        emailField.background =
            ResourcesCompat.getDrawable(resources, DrawableIds.EDIT_TEXT_DEFAULT_BACKGROUND, null)
    }

    /**
     * Shows the given error message and marks the email field as invalid.
     */
    private fun showError(message: String?) = with(binding) {
        errorText.apply {
            text = message
            visibility = View.VISIBLE
        }
        emailField.background =
            ResourcesCompat.getDrawable(resources, DrawableIds.EDIT_TEXT_ERROR_BACKGROUND, null)
        // Once an error is shown, the button stays disabled until an edit leaves non-blank text
        // and the watcher re-enables it.
        disableSubmitButton()
    }

    /**
     * result.second is used only by the not-activated branch, where it becomes the badge screen's
     * argument. Error texts are read from the current content value, which is null if no
     * translation has arrived yet.
     */
    private fun handleResult(result: Pair<EmailCheckResult, String>) {
        // Results not listed here fall into the empty else branch and leave the screen unchanged.
        when (result.first) {
            EmailCheckResult.EMAIL_NOT_FOUND ->
                showError(viewModel.content.value?.emailError)

            EmailCheckResult.EMAIL_FOUND_NOT_ACTIVATED ->
                findNavController().navigate(
                    LoginEmailFragmentDirections.toLoginBadgeFragment(result.second)
                )

            EmailCheckResult.UNKNOWN ->
                showError(viewModel.content.value?.emailError)

            EmailCheckResult.TOO_MANY_REQUESTS ->
                showError(viewModel.content.value?.tooManyRequestsError)

            else -> {}
        }
    }

    /**
     * The link sent by navigateToNextScreen becomes the password screen's argument.
     */
    private fun navigateToLink(link: String) {
        findNavController().navigate(
            LoginEmailFragmentDirections.toLoginPasswordFragment(link)
        )
    }

    companion object

}
