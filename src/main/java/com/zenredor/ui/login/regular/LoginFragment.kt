/*
 * Shows the first login screen. It fills in translated texts, the logo and footer links from the
 * activity-scoped LoginViewModel, and turns taps into navigation or view-model calls. onCreateView
 * inflates the binding that every later method reads. onViewCreated then styles the views,
 * subscribes to the view model's LiveData and wires click listeners, in that order. Translation
 * updates drive bindContent and bindFooter, and one-time events open the SSO dialog, registration
 * or the SSO error screen. As the SsoLoginDialog listener, the fragment passes tokens from that
 * dialog back to the view model.
 */
package com.zenredor.ui.login.regular

import android.os.Bundle
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import at.intros.api.commons.NetworkUtils
import com.zenredor.App
import com.zenredor.ui.launcher.LauncherViewModel.LoginType
import com.zenredor.ui.login.LoginViewModel
import app.ui.binding.GripActionsBinding
import app.ui.images.ImageLoader
import translations.Translation
import sso.SsoLoginDialog
import app.ui.util.ViewStyler
import app.ui.util.TypefaceApplier.applyTypeface
import app.ui.util.navigateIfActionExists
import app.ui.util.observeOnce
import app.ui.util.setGradientBackground as setGradientBackgroundOrDefault
import app.ui.util.setUnderline
import app.ui.util.showToast
import app.ui.util.toHtmlSpanned

class LoginFragment
    : Fragment(),
    SsoLoginDialog.Listener {
    companion object {}

    // Assigned in onCreateView. Any method that touches it before then throws
    // UninitializedPropertyAccessException.
    private lateinit var binding: GripActionsBinding
    // Scoped to the activity, so other fragments in the same activity share this instance and its
    // login state.
    private val viewModel: LoginViewModel by activityViewModels()

    // Plain tokens and SSO tokens from the dialog go to separate view-model calls.
    override fun onTokenReceived(authorizationToken: String) = viewModel.loginWithToken(authorizationToken)
    override fun onSignUpRequested() {
        // Sign-up from the dialog opens the email-link screen, while registerEvents opens the
        // email screen.
        findNavController().navigateIfActionExists(LoginFragmentDirections.toLoginEmailLinkFragment())
    }
    override fun onSsoTokenReceived(authorizationToken: String) = viewModel.loginWithSsoToken(authorizationToken)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = GripActionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        setupLayout()
        observeViewModel()
        setupClickListeners()
    }

    // Only styles the views and sets the background; texts arrive later through the translation
    // observer.
    private fun setupLayout() {
        loadImages()
        applyWindowInsets()
        setupFooterLinks()
        configureViews()
    }

    // Inserts the attribute before every " href", so `<a href="x">` becomes `<a
    // style="color:green;" href="x">`.
    private fun applyLinkStyle(html: String): String = html.replace(" href", " style=\"color:green;\" href")

    // With message "Welcome to [app_name]" and appName "Demo", the replaced text "Welcome to Demo"
    // is not blank, so takeIf gives null. The elvis branch then redoes the replacement and adds
    // the link style before converting to a Spanned.
    private fun formatMessage(content: Translation): Spanned? =
        (
            content.message
                .replace("[app_name]", viewModel.appConfig.appName)
                .takeIf(String::isBlank)
                // The link style is applied to a message that is not blank after the replacement
                ?: applyLinkStyle(content.message.replace("[app_name]", viewModel.appConfig.appName))
        ).toHtmlSpanned()

    private fun configureViews() {
        ViewStyler.setButtonsDefaultTint(binding.secondaryButton)
        ViewStyler.setButtonsDefaultTextColor(binding.primaryButton)
        ViewStyler.setButtonsDefaultBackgroundTint(binding.primaryButton)
        ViewStyler.setViewsDefaultBackgroundColor(binding.searchBar.divider, binding.searchBar.separator)

        // The button is shown when either the password step or the badge step is required;
        // bindContent picks its label using the same two checks.
        binding.primaryButton.isVisible =
            viewModel.isPasswordRequired() || viewModel.isBadgeRequired()
    }

    // A null URL leaves the image view as it is.
    private fun loadLogo(logoUrl: String?) =
        logoUrl?.let {
            ImageLoader.loadImage(binding.iconImage, it)
        }

    // Calls setGradientBackground through its import alias on the root view.
    private fun applyWindowInsets() = binding.root.setGradientBackgroundOrDefault()

    // The secondary button starts login, and the primary button continues to the next step.
    private fun setupClickListeners() {
        binding.secondaryButton.setOnClickListener(::onLoginButtonClick)
        binding.primaryButton.setOnClickListener(::onContinueClick)
        binding.searchBar.run {
            privacyPolicy.setOnClickListener(::onPrivacyClick)
            termsAndCo.setOnClickListener(::onTermsClick)
            imprint.setOnClickListener(::onImprintClick)
        }
    }

    private fun onPrivacyClick(it: View) = openPrivacyPolicy()
    private fun onTermsClick(it: View) = openTerms()
    private fun onImprintClick(it: View) = openImprint()

    private fun onLoginButtonClick(it: View) = onLoginClicked()
    private fun onContinueClick(it: View) = navigateAfterAuth()

    private fun observeViewModel() =
        viewModel.run {
            translation.observe(viewLifecycleOwner, ::onContentUpdated)
            logoUrl.observe(viewLifecycleOwner, ::onLogoUrlChanged)
            ssoDialogEvents.observeOnce(viewLifecycleOwner, ::onSsoDialogRequested)
            registerEvents.observeOnce(viewLifecycleOwner, ::onRegisterRequested)
            // A failed single sign-on started here shows the SSO error screen.
            errors.observeOnce(viewLifecycleOwner) { onSsoFailed() }
        }

    private fun onSsoFailed() =
        findNavController().navigateIfActionExists(LoginFragmentDirections.toLoginSsoErrorFragment())

    private fun onContentUpdated(content: Translation) = bindContent(content)

    private fun onLogoUrlChanged(logoUrl: String?) = loadLogo(logoUrl)

    // The Triple supplies isSso, the title and the params. The logo comes from the view model's
    // current value and may be null.
    private fun onSsoDialogRequested(data: Triple<Boolean, String, Map<String, String>>) =
        SsoLoginDialog
            .newInstance(
                isSso = data.first,
                title = data.second,
                logoUrl = viewModel.logoUrl.value,
                params = data.third,
            ).show(childFragmentManager, "login_sso_dialog")

    // The Unit payload is only a signal and is ignored.
    private fun onRegisterRequested(event: Unit) = navigateToRegistration()

    private fun bindContent(content: Translation) =
        binding.run {
            secondaryButton.text = content.title
            searchBar.description.text = content.description.toHtmlSpanned()
            gripText.text = formatMessage(content)
            gripText.movementMethod = LinkMovementMethod.getInstance()
            gripText.setLinkTextColor(viewModel.appConfig.linkColor)
            // The password check wins when both steps are required. The empty label only occurs
            // when configureViews has hidden the button.
            primaryButton.text =
                when {
                    viewModel.isPasswordRequired() -> content.primaryButtonText
                    viewModel.isBadgeRequired() -> content.secondaryButtonText
                    else -> ""
                }
            bindFooter(content)
        }

    // Takes both typefaces from App.instance: regular for the body text and both buttons, bold for
    // the description.
    private fun loadImages() =
        App.instance.run {
            applyTypeface(
                typeface = regularTypeface,
                binding.gripText,
                binding.secondaryButton,
                binding.primaryButton,
            )
            applyTypeface(
                typeface = boldTypeface,
                binding.searchBar.description,
            )
        }

    private fun bindFooter(content: Translation) =
        binding.searchBar.run {
            privacyPolicy.text = content.privacyText
            termsAndCo.text = content.termsText
            // Shown only between two non-blank links. For example, privacy "Privacy" with terms ""
            // hides the divider.
            divider.isVisible =
                !privacyPolicy.text.isNullOrBlank() &&
                !termsAndCo.text.isNullOrBlank()
            // When showImprint() is false the imprint text is emptied, which also hides the
            // separator below.
            imprint.text =
                if (viewModel.showImprint()) {
                    content.imprintText
                } else {
                    ""
                }
            // Reads texts already set above, so it must stay after the terms and imprint
            // assignments.
            separator.isVisible =
                !termsAndCo.text.isNullOrBlank() &&
                !imprint.text.isNullOrBlank()
        }

    private fun setupFooterLinks() =
        with(binding.searchBar) {
            privacyPolicy.setUnderline()
            termsAndCo.setUnderline()
            imprint.setUnderline()
        }

    // The page title falls back to "" when no translation has loaded yet; the same holds for the
    // terms and imprint pages.
    private fun openPrivacyPolicy() =
        findNavController().navigateIfActionExists(
            LoginFragmentDirections.toWebViewFragment(
                targetUrl = viewModel.appConfig.privacyUrl,
                contentTitle = viewModel.translation.value?.privacyText ?: "",
            ),
        )

    private fun openTerms() =
        findNavController().navigateIfActionExists(
            LoginFragmentDirections.toWebViewFragment(
                targetUrl = viewModel.appConfig.termsUrl,
                contentTitle = viewModel.translation.value?.termsText ?: "",
            ),
        )

    private fun openImprint() =
        findNavController().navigateIfActionExists(
            LoginFragmentDirections.toWebViewFragment(
                targetUrl = viewModel.appConfig.imprintUrl,
                contentTitle = viewModel.translation.value?.imprintText ?: "",
            ),
        )

    // Without a network the click only shows a toast. Otherwise REGULAR opens the badge screen,
    // SSO_PASS opens the SSO screen, SSO starts single sign-on in the view model, and UNKNOWN does
    // nothing.
    private fun onLoginClicked() =
        if (NetworkUtils.isNetworkAvailable(context)) {
            when (viewModel.loginType()) {
                LoginType.REGULAR ->
                    findNavController().navigateIfActionExists(
                        LoginFragmentDirections.toLoginBadgeFragment(),
                    )
                LoginType.SSO_PASS ->
                    findNavController().navigateIfActionExists(
                        LoginFragmentDirections.toLoginSsoFragment(),
                    )
                LoginType.SSO -> viewModel.startSso()
                LoginType.UNKNOWN -> Unit
            }
        } else {
            // Uses the translated error text when one is loaded and otherwise the built-in English
            // text. No toast appears if the fragment is detached.
            activity?.showToast(
                viewModel.translation.value?.errorMessage
                    ?: "An error occurred. Please check your internet connection.",
            )
        }

    // Goes to the password screen when a password is required; otherwise the view model carries on
    // without that step.
    private fun navigateAfterAuth() {
        if (viewModel.isPasswordRequired()) {
            findNavController().navigateIfActionExists(LoginFragmentDirections.toLoginPasswordFragment())
        } else {
            viewModel.proceedWithoutPassword()
        }
    }

    private fun navigateToRegistration() =
        findNavController().navigateIfActionExists(LoginFragmentDirections.toLoginEmailFragment())
}
