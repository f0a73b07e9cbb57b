/*
 * Shows a login form that takes an email or username plus a password. It is styled and labelled
 * from the activity-scoped LoginViewModel's translation, logo and app info, and it sends the
 * credentials to that view model. onCreateView inflates the binding; onViewCreated then styles the
 * views, subscribes to the view model and attaches listeners before turning the submit button off.
 * Edits in either field pass through one TextWatcher into refreshFormState, which clears any error
 * and enables the button only while both fields hold text. A login error turns both fields to the
 * error background until the next edit.
 */
package com.zenredor.ui.login.ssopass

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.zenredor.App
import com.zenredor.ui.login.LoginViewModel
import com.zenredor.ui.login.regular.BaseLoginFragment
import app.ui.binding.LoginSsoPasswordBinding
import app.ui.images.ImageLoader
import translations.Translation
import app.res.DrawableIds
import app.res.StringRes
import app.ui.util.TypefaceApplier
import app.ui.util.ViewStyler
import app.ui.util.disableSelectionActionMode
import app.ui.util.hideSoftInput
import app.ui.util.navigateIfActionExists
import app.ui.util.observeOnce
import app.ui.util.setCursorColor as setCursorColorOrDefault
import app.ui.util.setGradientBackground as setGradientBackgroundOrDefault
import app.ui.util.setOnGoActionListener
import app.ui.util.tintBackground as tintBackgroundOrDefault
import app.ui.util.toHtmlSpanned

class LoginSsoPasswordFragment : BaseLoginFragment() {

    companion object {}

    /**
     * Assigned in onCreateView, and every other method reads it, so none of them may run before
     * the view is inflated.
     */
    private lateinit var binding: LoginSsoPasswordBinding

    /**
     * Scoped to the activity, so this instance is shared with anything else in the same activity
     * that requests it.
     */
    private val viewModel: LoginViewModel by activityViewModels()

    /**
     * Used by showError to keep the same input from being resent while an error is shown; only
     * refreshFormState turns the button back on, after an edit.
     */
    private fun disableSubmitButton(): Button {
        return binding.loginButton.apply {
            isEnabled = false
            tintBackgroundOrDefault()
        }
    }

    /**
     * Called last in onViewCreated, after setupViews has given the button its default tint, so the
     * form opens with the button disabled until the TextWatcher sees text in both fields.
     */
    private fun resetSubmitButton(): Button {
        return binding.loginButton.apply {
            isEnabled = false
            tintBackgroundOrDefault()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LoginSsoPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
        observeViewModel()
        setupListeners()
        resetSubmitButton()
    }

    private fun setupViews(): LoginSsoPasswordBinding {
        return binding.apply {
            applyThemeColors()

            root.setGradientBackgroundOrDefault()

            emailField.disableSelectionActionMode()
            passwordField.disableSelectionActionMode()

            ViewStyler.setButtonsDefaultTint(loginButton)

            ViewStyler.setDefaultImageTint(backButton)

            emailField.setCursorColorOrDefault()
            passwordField.setCursorColorOrDefault()
        }
    }

    private fun observeViewModel(): LoginViewModel {
        return viewModel.apply {
            // translation and logoUrl rebind the screen on each emission while the view lives,
            // while loginError is subscribed through the observeOnce helper instead of observe.
            translation().observe(viewLifecycleOwner, ::handleState)
            logoUrl().observe(viewLifecycleOwner, ::handleLogoUrl)
            loginError().observeOnce(viewLifecycleOwner, ::handleError)
        }
    }

    private fun setupListeners(): LoginSsoPasswordBinding {
        return binding.apply {
            backButton.setOnClickListener(::onBackClicked)
            webViewLink.setOnClickListener(::onWebViewClicked)
            loginButton.setOnClickListener(::onSubmitClicked)
            passwordField.setOnGoActionListener(::onEditorActionSubmit)
            // Both fields share one watcher, so a change in either one re-evaluates the whole
            // form.
            emailField.addTextChangedListener(textWatcher)
            passwordField.addTextChangedListener(textWatcher)
        }
    }

    private fun bindConfig(translation: Translation): LoginSsoPasswordBinding {
        return binding.apply {
            // A whitespace-only translated title counts as blank and falls back to the bundled
            // default string.
            titleText.text = translation.getSsoTitle().takeIf { it.isNotBlank() } ?: getString(StringRes.defaultTitle)
            bindFooterText(translation)
            loginButton.text = translation.getSsoLoginButton()

            // The hint follows the login mode the view model reports, so the same field asks for
            // either a username or an email.
            emailField.hint = if (viewModel.isUsernameLogin()) translation.getUsernameHint() else translation.getEmailHint()

            passwordField.hint = translation.getPasswordHint()

            errorText.text = translation.getLoginErrorText()
        }
    }

    private fun bindFooterText(translation: Translation): TextView {
        return binding.descriptionText.apply {
            // Falls back to the default text with the app name filled in
            text = (translation.getSsoDescription().takeIf { it.isNotBlank() }
                ?: getString(StringRes.footerText).replace("[community_name]", viewModel.appInfo().appName)).toHtmlSpanned()
            // The app name placeholder is replaced only in the fallback text, and a non-blank
            // translated description is shown as it is. Both go through toHtmlSpanned, and the
            // LinkMovementMethod set below makes their links clickable.
            setLinkTextColor(viewModel.appInfo().linkColor())
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun submitLogin(): LoginSsoPasswordBinding {
        return binding.apply {
            // The keyboard is hidden on every submit attempt, even when the check below skips the
            // login.
            passwordField.hideSoftInput()

            // Only submit when both fields are filled in
            val email = emailField.text.toString().takeIf { it.isNotBlank() && passwordField.text.toString().isNotBlank() }
            // Whitespace-only input passes refreshFormState's length check, so the button can be
            // enabled, but it is dropped here: an email of two spaces with password x reaches no
            // login call.
            email?.let {
                viewModel.login(it, passwordField.text.toString())
            }
        }
    }

    private fun applyThemeColors(): LoginSsoPasswordBinding {
        return binding.apply {
            // The bold face goes to the heading and the button, and the regular face to body text
            // and inputs; both come from the App instance.
            TypefaceApplier.applyTypeface(App.instance.boldTypeface, titleText, loginButton)
            TypefaceApplier.applyTypeface(App.instance.regularTypeface, descriptionText, emailField, passwordField, errorText)
        }
    }

    private fun navigateToWebView() {
        // Only the url is passed, so the title argument is put into the bundle as null.
        findNavController().navigateIfActionExists(
            LoginSsoPassDirections.actionToWebView(
                url = viewModel.webViewUrl()
            )
        )
    }

    private fun showError(error: String?): LoginSsoPasswordBinding {
        return binding.apply {
            // While the error is shown, the button stays off until an edit triggers
            // refreshFormState.
            disableSubmitButton()

            // This replaces the translated text that bindConfig put there, and a null message
            // leaves an empty error line.
            errorText.text = error.orEmpty()
            errorText.visibility = View.VISIBLE

            passwordField.background = ResourcesCompat.getDrawable(
                    resources,
                    DrawableIds.inputErrorBackground,
                    null
                )
            emailField.background = ResourcesCompat.getDrawable(
                    resources,
                    DrawableIds.inputErrorBackground,
                    null
                )
        }
    }

    private fun refreshFormState(): LoginSsoPasswordBinding {
        return binding.apply {
            // Undoes showError by hiding the message and restoring the normal field backgrounds.
            // For example, password abc with an empty email gives false, so the button stays off.
            if (errorText.visibility == View.VISIBLE) {
                errorText.visibility = View.GONE
            }
            setSubmitEnabled(enabled = passwordField.text.toString().length > 0 && emailField.text.toString().length > 0)
            passwordField.background = ResourcesCompat.getDrawable(resources, DrawableIds.inputBackground, null)
            emailField.background = ResourcesCompat.getDrawable(resources, DrawableIds.inputBackground, null)
        }
    }

    private fun setSubmitEnabled(enabled: Boolean): Button {
        return binding.loginButton.apply {
            // Enabling restores the default tint from setupViews, and disabling applies the same
            // styling as disableSubmitButton.
            if (enabled) {
                isEnabled = true
                ViewStyler.setButtonsDefaultTint(this)
            }
            else {
                isEnabled = false
                tintBackgroundOrDefault()
            }
        }
    }

    private fun onBackClicked(v: View?) {
        // activity is null once the fragment is detached, and then the tap does nothing.
        activity?.onBackPressed()
    }

    private fun onWebViewClicked(v: View?) {
        navigateToWebView()
    }

    private fun onSubmitClicked(v: View?) {
        submitLogin()
    }

    /**
     * The Go key submits through the same blank check as the button, whether or not the button is
     * currently enabled.
     */
    private fun onEditorActionSubmit(view: View) {
        submitLogin()
    }

    private fun handleState(translation: Translation) {
        bindConfig(translation)
    }

    private fun handleLogoUrl(logoUrl: String?) {
        loadLogo(logoUrl)
    }

    private fun handleError(error: String) {
        showError(error)
    }

    private fun loadLogo(url: String?) {
        ImageLoader.loadImage(
            binding.topLogo,
            url
        )
    }

    /**
     * As a property it is created with the fragment, before onViewCreated attaches it to the
     * fields, even though it is declared last.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            // Ignore changes that keep the text length
            if (before != count) {
                refreshFormState()
            }
        }
        override fun afterTextChanged(editable: Editable) {}
    }
}
