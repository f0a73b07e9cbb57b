/*
 * Runs the guest login screen where the user enters an email, may continue as a guest, and can
 * open the terms, privacy and support pages in a web view. onCreateView inflates the binding and
 * stores it. onViewCreated then styles the views, subscribes to the LoginViewModel shared with the
 * activity, wires the listeners, and finally reads submitButton so the next button starts
 * disabled. Each text change reads either formBinding or submitButton, and these getters enable or
 * disable the next button. A non-blank email goes to the view model, whose LiveData later triggers
 * navigation or an error shown on the field.
 */
package com.zenredor.ui.login.regular

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.zenredor.App
import com.zenredor.ui.login.LoginViewModel
import app.ui.binding.LoginGuestEmailBinding
import app.res.DrawableIds
import app.ui.util.TypefaceApplier.applyTypeface
import app.ui.util.disableSelectionActionMode
import app.ui.util.hideSoftInput
import app.ui.util.navigateIfActionExists
import app.ui.util.observeOnce
import app.ui.util.ViewStyler.setButtonsDefaultBackgroundTint
import app.ui.util.ViewStyler.setButtonsDefaultTextColor
import app.ui.util.ViewStyler.setButtonsDefaultTint
import app.ui.util.setOnGoActionListener
import app.ui.util.tintBackground as tintBackgroundOrDefault
import app.ui.util.setGradientBackground
import app.ui.util.setCursorColor
import app.ui.util.toHtmlSpanned
import app.ui.images.ImageLoader
import translations.Translation

class LoginGuestEmailFragment : BaseLoginFragment() {

    private lateinit var binding: LoginGuestEmailBinding

    /**
     * Scoped to the activity, so email(), webLinks() and the LiveData values are shared with the
     * other login fragments hosted there.
     */
    private val viewModel: LoginViewModel by activityViewModels()

    /**
     * Reading this property does the work: it disables the next button and re-tints its
     * background. Callers use it as a bare expression and ignore the returned button.
     */
    private val submitButton: Button
        get() = binding.nextButton.apply {
            isEnabled = false
            tintBackgroundOrDefault()
        }

    /**
     * Reading this property restores the valid-input look: it hides a visible error, enables the
     * next button, reapplies its default tint and puts back the normal email field background. The
     * returned binding is not used by callers.
     */
    private val formBinding: LoginGuestEmailBinding
        get() = binding.apply {
            if (errorText.isVisible) {
                errorText.isGone = true
            }
            nextButton.isEnabled = true
            setButtonsDefaultTint(binding.nextButton)
            emailField.background = ResourcesCompat.getDrawable(resources, DrawableIds.emailFieldBackground, null)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = LoginGuestEmailBinding.inflate(inflater, container, false).apply { binding = this }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
        observeViewModel()
        setupListeners()
        // Read only for the getter's side effect, so the next button stays disabled until the text
        // watcher sees non-blank input.
        submitButton
    }

    /*
    ------------------------------------------------------------------------------------------------
    VIEW SETUP
    ------------------------------------------------------------------------------------------------
    */

    private fun setupViews() {
        applyTheme()
        initViews()
        binding.root.setGradientBackground()
        binding.emailField.disableSelectionActionMode()
        binding.emailField.setCursorColor()
    }

    private fun initViews() {
        setButtonsDefaultTint(binding.nextButton)
        setButtonsDefaultBackgroundTint(binding.guestButton)
        setButtonsDefaultTextColor(binding.guestButton)
        // Uses whatever translation is already loaded, which can be null here; bindUserInfo sets
        // the label again when the translation LiveData emits.
        binding.guestButton.text = viewModel.translationLiveData().value?.guestButtonLabel()
        binding.guestButton.isVisible = viewModel.isGuestEnabled()
        // The separator follows the guest button, so it is hidden whenever guest login is
        // disabled.
        binding.guestSeparator.isVisible = binding.guestButton.isVisible
    }

    private fun applyTheme() {
        applyTypeface(
            App.instance.boldTypeface,
            binding.titleText,
            binding.nextButton,
            binding.guestButton,
        )

        applyTypeface(
            App.instance.regularTypeface,
            binding.emailField,
            binding.subtitleText,
            binding.errorText,
            binding.footer.disclaimerText,
        )
    }

    /*
    ------------------------------------------------------------------------------------------------
    DATA BINDING
    ------------------------------------------------------------------------------------------------
    */

    private fun observeViewModel() = with(viewModel) {
        // Each emitted translation rewrites every label on the screen, including the footer.
        translationLiveData().observe(viewLifecycleOwner) { bindUserInfo(it) }
        linkLiveData().observe(viewLifecycleOwner) { loadLogo(it) }

        navigateNextLiveData().observeOnce(viewLifecycleOwner) { navigateToNextScreen() }

        errorLiveData().observeOnce(viewLifecycleOwner) { showError(error = it) }
        emailErrorLiveData().observeOnce(viewLifecycleOwner) { showError(error = it) }

        // Only the guest button follows this LiveData; the next button is driven by the email text
        // instead.
        buttonEnabledLiveData().observe(viewLifecycleOwner) { binding.guestButton.isEnabled = it }
    }

    private fun loadLogo(logoUrl: String?) = ImageLoader.loadUrl(binding.topLogo, logoUrl)

    private fun bindUserInfo(utils: Translation) {
        binding.titleText.text = utils.guestEmailTitle()
        binding.subtitleText.text = utils.guestEmailSubtitle()
        binding.emailField.hint = utils.emailHint()
        binding.nextButton.text = utils.nextButtonLabel()
        binding.guestButton.text = utils.guestButtonLabel()
        binding.footer.disclaimerText.text = utils.footerDisclaimer().toHtmlSpanned()

        val termsLabel = utils.termsOfUse()
        // The separator appears only when a terms label exists. With "Terms" and "Privacy" the
        // footer reads "Terms", " | Privacy "; with blank terms it reads "", "Privacy ".
        val privacyLabel = "${if (utils.termsOfUse().isNotBlank()) " | " else ""}${utils.privacyPolicy()} "
        // Without a support URL the support label is empty.
        val supportLabel = if (viewModel.isSupportEnabled()) " | ${utils.support()} " else ""

        binding.footer.apply {
            termsText.text = termsLabel
            privacyText.text = privacyLabel
            supportText.text = supportLabel
        }
    }

    /*
    ------------------------------------------------------------------------------------------------
    ACTIONS
    ------------------------------------------------------------------------------------------------
    */

    private fun setupListeners() {
        binding.backButton.setOnClickListener { activity?.onBackPressed() }
        binding.verificationButton.setOnClickListener { navigateToVerification() }
        binding.nextButton.setOnClickListener { submitEmail() }
        binding.guestButton.setOnClickListener { viewModel.onGuestClicked() }
        binding.emailField.setOnGoActionListener { submitEmail() }
        binding.emailField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Text with any non-space character enables the button through formBinding. Null,
                // empty or whitespace-only text such as "  " disables it through submitButton.
                when {
                    !s.isNullOrBlank() -> formBinding
                    else -> submitButton
                }
            }
            override fun afterTextChanged(s: Editable?) { }
        })

        binding.footer.apply {
            termsText.setOnClickListener { openTermsPage() }
            privacyText.setOnClickListener { openPrivacyPage() }
            supportText.setOnClickListener { openSupportPage() }
        }
    }

    private fun submitEmail() {
        binding.emailField.text.toString().takeIf { it.isNotBlank() }?.also {
            binding.emailField.hideSoftInput()
            viewModel.submitEmail(it)
        }
    }

    /**
     * The email is read from the view model when the button is clicked, not from the text field.
     */
    private fun navigateToVerification() = findNavController().navigateIfActionExists(
        LoginGuestEmailFragmentDirections.toVerification(viewModel.email())
    )

    private fun navigateToNextScreen() = findNavController().navigateIfActionExists(
        LoginGuestEmailFragmentDirections.toNextStep()
    )

    /**
     * If translations have not loaded yet, the web view gets an empty title.
     */
    private fun openTermsPage() = findNavController().navigateIfActionExists(
        LoginGuestEmailFragmentDirections.toWebViewFragment(
            viewModel.webLinks().termsUrl,
            viewModel.translationLiveData().value?.termsOfUse() ?: "",
        )
    )

    private fun openPrivacyPage() = findNavController().navigateIfActionExists(
        LoginGuestEmailFragmentDirections.toWebViewFragment(
            viewModel.webLinks().privacyUrl,
            viewModel.translationLiveData().value?.privacyPolicy() ?: "",
        )
    )

    private fun openSupportPage() = findNavController().navigateIfActionExists(
        LoginGuestEmailFragmentDirections.toWebViewFragment(
            viewModel.webLinks().supportUrl,
            viewModel.translationLiveData().value?.support() ?: "",
        )
    )

    /**
     * A null error falls back to the translation's defaultError, and to null text if no
     * translation is loaded. The field gets the error background and the next button is disabled.
     * Typing non-blank text afterwards goes through formBinding, which reverses both.
     */
    private fun showError(error: String?) = binding.errorText.apply {
        this.text = error ?: viewModel.translationLiveData().value?.defaultError()
        this.isVisible = true
        // The fragment qualifier is needed because inside apply on the TextView, a bare
        // `resources` would resolve to the view's resources.
        binding.emailField.background = ResourcesCompat.getDrawable(
            this@LoginGuestEmailFragment.resources,
            DrawableIds.emailFieldErrorBackground,
            null,
        )
        submitButton
    }
}
