/*
 * Lets a user who came in through a badge set a password by typing it twice. Typing in either
 * field clears any shown error and enables submit once both fields hold text. Submitting checks
 * that the entries match, then asks the activity-scoped LoginViewModel to validate the password.
 * The passwordValidated result starts createPassword with the email and badge id taken from the
 * fragment arguments, and passwordCreated navigates to the login help screen. Every error path
 * goes through showError, which disables submit and gives both fields the error background.
 */
package com.zenredor.ui.login.badge

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.zenredor.App
import com.zenredor.ui.login.LoginViewModel
import app.ui.images.ImageLoader
import com.zenredor.R
import translations.Translation
import app.ui.util.TypefaceApplier
import app.ui.util.ViewStyler
import app.ui.util.disableSelectionActionMode
import app.ui.util.hideSoftInput
import app.ui.util.navigateIfActionExists
import app.ui.util.observeOnce
import app.ui.util.setCursorColor
import app.ui.util.setGradientBackground
import app.ui.util.setOnGoActionListener
import app.ui.util.tintBackground
import java.util.Locale

class LoginCreatePasswordFragment : BaseBadgeFragment() {

    private val viewModel: LoginViewModel by activityViewModels()
    private lateinit var binding: FormBinding
    /**
     * Read lazily from the arguments on first use, which happens in submitPassword;
     * requireArguments throws if the fragment has no arguments.
     */
    private val email by lazy { LoginCreatePasswordFragmentArgs.fromBundle(requireArguments()).email }
    private val badgeId by lazy { LoginCreatePasswordFragmentArgs.fromBundle(requireArguments()).badgeId }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Setup, observation and listeners all go through binding, so onCreateView must have
        // assigned it first.
        setupViews()
        observeViewModel()
        setupListeners()
    }

    private fun observeViewModel() = viewModel.run {

        // The translation value is force-unwrapped, so a null emission throws a
        // NullPointerException.
        translation.observe(viewLifecycleOwner) { bindUserInfo(it!!) }

        logoUrl.observe(viewLifecycleOwner) { loadLogo(it) }

        // Validation success leads to submitPassword, whose creation result leads to navigation;
        // both error streams end in showError.
        passwordValidated.observeOnce(viewLifecycleOwner) { submitPassword() }

        passwordValidationError.observeOnce(viewLifecycleOwner) { showError(it) }

        passwordCreated.observeOnce(viewLifecycleOwner) { navigateToHome() }

        createPasswordError.observeOnce(viewLifecycleOwner) { showError(it) }

    }

    private fun bindUserInfo(userInfo: Translation) = binding.run {
        headerText.text = userInfo.createPasswordTitle
        titleText.text = userInfo.createPasswordDescription
        submitButton.text = userInfo.createPasswordButton
        errorText.text = userInfo.passwordsMismatchError
        captionText.text = userInfo.passwordCaption
        createPasswordField.hint = userInfo.createPasswordHint
        repeatPasswordField.hint = userInfo.repeatPasswordHint
    }

    private fun loadLogo(logoUrl: String?) {
        ImageLoader.loadUrl(binding.topLogo, logoUrl)
    }

    private fun setupViews() = binding.run {

        applyStyles()

        root.setGradientBackground()

        createPasswordField.disableSelectionActionMode()

        repeatPasswordField.disableSelectionActionMode()

        ViewStyler.setButtonsDefaultTint(submitButton)

        ViewStyler.setImageViewsDefaultTint(avatarImage)

        // Submit starts disabled and is enabled only by showValidationState once both fields
        // contain text.
        setSubmitEnabled(false)

        createPasswordField.setCursorColor()

        repeatPasswordField.setCursorColor()

    }

    private fun applyStyles() = binding.run {

        TypefaceApplier.applyTypeface(App.instance.boldTypeface, headerText, submitButton)

        TypefaceApplier.applyTypeface(App.instance.regularTypeface, titleText, createPasswordField, repeatPasswordField, errorText, captionText)
    }

    private fun setupListeners() = binding.run {

        // The avatar image acts as a back button by passing the press to the hosting activity.
        avatarImage.setOnClickListener { activity?.onBackPressed() }

        secondImage.setOnClickListener { navigateToWebView() }

        submitButton.setOnClickListener { submitNewPassword() }

        repeatPasswordField.setOnGoActionListener { submitNewPassword() }

        createPasswordField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Refreshes only when the count of replaced characters differs from the count
                // inserted: typing one letter gives before 0 and count 1 and refreshes, while
                // replacing one letter with another gives 1 and 1 and is skipped.
                if (before != count) showValidationState()
            }
        })

        repeatPasswordField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (before != count) showValidationState()
            }
        })
    }

    private fun showValidationState() = binding.run {

        if (errorText.isVisible) {
            errorText.isVisible = false
        }

        // Checks only that both fields are non-empty, so "abc" and "x" still enable the button;
        // matching is checked on submit.
        setSubmitEnabled(createPasswordField.text.toString().isNotEmpty() && repeatPasswordField.text.toString().isNotEmpty())

        // Restores the normal background that showError replaced with the error background.
        createPasswordField.background = ResourcesCompat.getDrawable(resources, R.drawable.edit_text_background, null)
        repeatPasswordField.background = ResourcesCompat.getDrawable(resources, R.drawable.edit_text_background, null)
    }

    private fun setSubmitEnabled(enabled: Boolean) = binding.run {
        submitButton.apply {
            if (enabled) {
                isEnabled = true
                ViewStyler.setButtonsDefaultTint(this)
            } else {
                isEnabled = false
                // The disabled branch uses tintBackground, and the enabled branch restores the
                // default button tint.
                tintBackground()
            }
        }
    }

    private fun submitNewPassword() = binding.run {

        createPasswordField.hideSoftInput()

        // Either resets the validation state or shows the mismatch error; the same test is then
        // repeated to decide whether the view model validates.
        checkPasswordMatch(createPasswordField.text.toString(), repeatPasswordField.text.toString())

        // A blank password, such as three spaces typed into both fields, fails isNotBlank and goes
        // to the mismatch error even though the two fields are equal.
        if (createPasswordField.text.toString().takeIf { it.isNotBlank() && it == repeatPasswordField.text.toString() } != null) {
            viewModel.validatePassword(createPasswordField.text.toString())
        } else {
            // Before translations arrive, orEmpty gives an empty message, but the fields still
            // turn to the error style and submit is disabled.
            showError(viewModel.translation.value?.passwordsMismatchError.orEmpty())
        }
    }

    private fun checkPasswordMatch(password1: String, password2: String) = when {
        password1.isNotBlank()
                && password1 == password2 -> showValidationState()
        else -> showError(viewModel.translation.value?.passwordsMismatchError.orEmpty())
    }

    private fun navigateToHome() {
        findNavController().navigate(LoginCreatePasswordFragmentDirections.toLoginHelp())
    }

    private fun navigateToWebView() = findNavController().navigateIfActionExists(
        LoginCreatePasswordFragmentDirections.toWebViewAction(viewModel.webViewUrl)
    )

    private fun showError(error: String) = binding.run {
        setSubmitEnabled(false)
        // Capitalises only the first character in the default locale, so "passwords do not match"
        // becomes "Passwords do not match"; an empty message stays empty.
        errorText.text = error.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
        errorText.visibility = View.VISIBLE
        createPasswordField.background = ResourcesCompat.getDrawable(resources, R.drawable.edit_text_background_error, null)
        repeatPasswordField.background = ResourcesCompat.getDrawable(resources, R.drawable.edit_text_background_error, null)
    }

    /**
     * Reads the password from the first field at call time and pairs it with the lazily read email
     * and badge id.
     */
    private fun submitPassword() = viewModel.createPassword(email, binding.createPasswordField.text.toString(), badgeId)
}
