/*
 * Tells the user that a login link was sent to their email, filling the translated texts with the
 * address taken from the navigation arguments. The binding is inflated in onCreateView, then
 * styled, observed and wired in onViewCreated. The activity-scoped LoginViewModel supplies the
 * translation and the logo URL. The single button navigates to the login screen.
 */
package com.zenredor.ui.login.regular

import translations.Translation
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.ConstraintDetailBinding
import app.ui.images.ImageLoader
import app.ui.util.applyTypeface
import app.ui.util.navigateIfActionExists
import app.ui.util.ViewStyler.setButtonsDefaultTint
import app.ui.util.setGradientBackground
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.zenredor.App
import com.zenredor.ui.login.LoginViewModel

/**
 * Screen telling users that a link was sent to their email address.
 * Displays translated texts and navigates on when its button is clicked.
 */
class LoginEmailLinkFragment : BaseLoginLinkFragment() {

    private lateinit var binding: ConstraintDetailBinding
    private val viewModel: LoginViewModel by activityViewModels()

    /**
     * Read on first use, which happens in bindContent. requireArguments throws if the fragment was
     * opened without an arguments bundle.
     */
    private val email: String by lazy {
        LoginEmailLinkFragmentArgs.fromBundle(requireArguments()).email
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = ConstraintDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupView()
        observeViewModel()
        setupListeners()
    }


    // ---- Setup methods -------------------------------------------------------

    /**
     * Applies fonts and sets the background and button styling.
     */
    private fun setupView() = with(binding) {
        applyRemoteConfig()
        root.setGradientBackground()
        setButtonsDefaultTint(actionButton)
    }

    /**
     * Applies required Regular registration fonts.
     */
    private fun applyRemoteConfig() = with(binding) {
        // Apply "Heading Type"
        val headingTypeface = App.instance.boldTypeface
        headingTypeface.applyTypeface(
            subtitleText,
            actionButton
        )

        // Apply "Body Type"
        val bodyTypeface = App.instance.regularTypeface
        bodyTypeface.applyTypeface(
            titleText
        )
    }

    // ---- Observers -----------------------------------------------------------

    private fun observeViewModel() = with(viewModel) {
        // Both observers are bound to the view's lifecycle, so updates stop when the view is
        // destroyed and a recreated view registers them again.
        translation.observe(viewLifecycleOwner) { translation -> bindContent(translation) }
        logoUrl.observe(viewLifecycleOwner) { url -> loadLogo(url) }
    }

    private fun loadLogo(url: String?) {
        ImageLoader.loadUrl(binding.imageView, url)
    }

    private fun bindContent(translation: Translation) = with(binding) {
        subtitleText.text = translation.emailLinkTitle
        titleText.text = translation.emailLinkDescription.replace("[email]", email)
        actionButton.text = translation.emailLinkButton
    }

    // ---- Listeners -----------------------------------------------------------

    private fun setupListeners() = with(binding) {
        actionButton.setOnClickListener(::onButtonClicked)
    }

    /**
     * Nothing on this screen is validated first, so the button always tries the navigation.
     */
    private fun onButtonClicked(view: View) {
        findNavController().navigateIfActionExists(
            LoginBadgeFragmentDirections.toLoginFragment()
        )
    }

    companion object

}
