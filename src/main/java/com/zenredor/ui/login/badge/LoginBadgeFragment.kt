/*
 * Shows a screen where the user types into a badge field and submits it for verification through
 * the activity-scoped LoginViewModel, with links to resend and to the terms page. onViewCreated
 * styles the views, subscribes to the view model, wires the listeners and then disables submit.
 * After that, typing non-blank text re-enables submit and clears any error. A verification result
 * either navigates to password creation or shows a translated error, and the error keeps submit
 * disabled until the text changes. When emailLinkSent emits true, the screen navigates to the
 * email-link destination with the same badgeId.
 */
package com.zenredor.ui.login.badge

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.zenredor.App
import com.zenredor.ui.login.LoginViewModel
import translations.Translation
import app.ui.binding.FragmentLoginBadgeBinding
import app.login.model.BadgeResultType
import app.ui.images.ImageLoader
import app.res.DrawableIds
import app.ui.util.TypefaceApplier
import app.ui.util.disableSelectionActionMode
import app.ui.util.hideSoftInput
import app.ui.util.navigateIfActionExists
import app.ui.util.observeOnce
import app.ui.util.observeSingle
import app.ui.util.ViewStyler.setButtonsDefaultTint
import app.ui.util.setCursorColor as setCursorColorOrDefault
import app.ui.util.setGradientBackground as setGradientBackgroundOrDefault
import app.ui.util.ViewStyler.setImageViewsDefaultTint
import app.ui.util.setOnGoActionListener
import app.ui.util.tintBackground as tintBackgroundOrDefault

class LoginBadgeFragment : BaseBadgeFragment() {

    private lateinit var binding: FragmentLoginBadgeBinding

    private val viewModel: LoginViewModel by activityViewModels()

    /**
     * Read lazily from the navigation arguments, so requireArguments only runs the first time a
     * click or an observer uses the id, and it throws if the fragment has no arguments.
     */
    private val badgeId: String by lazy {
        LoginBadgeFragmentArgs.fromBundle(requireArguments()).badgeId
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoginBadgeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
        observeViewModel()
        setupListeners()
        // This runs last so the button starts disabled even though setupViews has just given it
        // the default tint. Only a non-blank edit enables it again.
        disableSubmitButton()
    }

    private fun setupViews() = binding.apply {
        applyTypefaces()
        root.setGradientBackgroundOrDefault()
        badgeIdField.disableSelectionActionMode()
        submitButton.setButtonsDefaultTint()
        backButton.setImageViewsDefaultTint()
        badgeIdField.setCursorColorOrDefault()
    }

    private fun setupListeners() = binding.apply {
        backButton.setOnClickListener { activity?.onBackPressed() }
        termsLink.setOnClickListener { navigateToWebView() }
        resendText.setOnClickListener { resend() }
        submitButton.setOnClickListener { submit() }
        badgeIdField.setOnGoActionListener { submit() }
        badgeIdField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                when {
                    // Whitespace-only text counts as blank. Every non-blank change re-enables
                    // submit, including right after an error has been shown.
                    charSequence.isNullOrBlank() -> disableSubmitButton()
                    else -> resetErrorState()
                }
            }
            override fun afterTextChanged(editable: Editable?) = Unit
        })
    }

    private fun observeViewModel() = viewModel.apply {
        translation().observe(viewLifecycleOwner, { bindTranslation(it) })
        logoUrl().observe(viewLifecycleOwner, { loadLogo(it) })
        result().observeOnce(viewLifecycleOwner, { handleResult(it) })
        errorMessage().observeOnce(viewLifecycleOwner, { showError(it) })
        emailLinkSent().observeSingle(viewLifecycleOwner) {
            when (it) {
                // Only true navigates. A false value is deliberately ignored.
                true -> findNavController().navigate(LoginBadgeFragmentDirections.toEmailLinkAction(badgeId))
                false -> Unit
            }
        }
    }

    private fun submit() = binding.apply {
        badgeIdField.hideSoftInput()
        // The keyboard is hidden even when nothing is sent. The text is passed untrimmed, so "  AB
        // " reaches verifyBadge with its spaces, while "   " sends nothing.
        badgeIdField.text.toString().takeIf { it.isNotBlank() }?.let { viewModel.verifyBadge(it, badgeId) }
    }

    /**
     * Resending reuses the id from the navigation arguments rather than the typed text.
     */
    private fun resend() = viewModel.resend(badgeId, true)

    private fun disableSubmitButton() = binding.submitButton.apply {
        isEnabled = false
        tintBackgroundOrDefault()
    }

    /**
     * The URL is read from the view model at click time, so it reflects whatever the view model
     * holds at that moment.
     */
    private fun navigateToWebView() = findNavController().navigateIfActionExists(LoginBadgeFragmentDirections.createWebViewAction(
        this@LoginBadgeFragment.viewModel.termsUrl()
    )
                            )

    private fun navigateToCreatePassword(password: String) = findNavController().navigateIfActionExists(
        LoginBadgeFragmentDirections.toCreatePasswordAction(badgeId, password)
                                                                                       )

    private fun bindTranslation(translation: Translation) = binding.apply {
        titleText.text = translation.title()
        subtitleText.text = translation.subtitle()
        descriptionText.text = translation.description()
        resendText.text = translation.footer()
        submitButton.text = translation.buttonLabel()
        badgeIdField.hint = translation.idHint()
    }

    private fun loadLogo(url: String?) = ImageLoader.loadImage(binding.topLogo, url)

    /**
     * For VERIFIED, the second value is taken as the String handed to password creation. The three
     * error types look up the currently loaded translation and fall back to an empty message if
     * none has arrived yet. Any other result type does nothing.
     */
    private fun handleResult(result: Pair<BadgeResultType, Any>) = when(result.first) {
        BadgeResultType.VERIFIED -> navigateToCreatePassword(result.second as String)
        BadgeResultType.BADGE_NOT_FOUND -> showError(viewModel.translation().value?.badgeNotFoundError() ?: "")
        BadgeResultType.BADGE_CLAIMED -> showError(viewModel.translation().value?.badgeClaimedError() ?: "")
        BadgeResultType.ERROR_NETWORK -> showError(viewModel.translation().value?.networkError() ?: "")
        else -> Unit

    }

    /**
     * Shared by explicit error messages and by the error result types. It disables submit and
     * swaps in the error background for the field, and resetErrorState undoes both on the next
     * non-blank edit.
     */
    private fun showError(message: String) = binding.apply {
        disableSubmitButton()
        errorText.text = message
        errorText.visibility = View.VISIBLE
        badgeIdField.background = ResourcesCompat.getDrawable(resources, DrawableIds.badgeFieldErrorBackground, null)
    }

    private fun resetErrorState() = binding.apply {
        when {
            // Visibility is only changed when the error is showing, so repeated edits leave a
            // hidden error untouched.
            errorText.visibility == View.VISIBLE -> errorText.visibility = View.GONE
        }
        // Restores the default tint that disableSubmitButton replaced.
        submitButton.run {
            isEnabled = true
            setButtonsDefaultTint()
        }
        badgeIdField.background = ResourcesCompat.getDrawable(resources, DrawableIds.badgeFieldBackground, null)
    }

    /**
     * The title and button get the regular face, and the field, subtitle, error, description and
     * footer texts get the bold face.
     */
    private fun applyTypefaces() {
        TypefaceApplier.applyTypeface(App.instance.regularTypeface, binding.titleText, binding.submitButton)
        TypefaceApplier.applyTypeface(
            App.instance.boldTypeface,
            binding.badgeIdField, binding.subtitleText, binding.errorText, binding.descriptionText, binding.resendText
                                              )
    }
}
