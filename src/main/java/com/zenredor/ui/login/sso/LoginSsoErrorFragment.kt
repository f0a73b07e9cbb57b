/*
 * Shows the SSO login error screen and lets the user either retry in a web view or leave. The view
 * model comes from the activity, so this screen shares the error translation, logo and login URL
 * with the activity's other screens. onCreateView must set the binding before onViewCreated styles
 * the views, starts observing and wires the buttons. Observers are tied to the view's lifecycle,
 * so they stop when the view is destroyed, not when the fragment is.
 */
package com.zenredor.ui.login.sso

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.ui.binding.LoginSsoErrorBinding
import app.ui.images.ImageLoader
import translations.Translation
import app.ui.util.TypefaceApplier
import app.ui.util.navigateIfActionExists
import app.ui.util.ViewStyler.setButtonsDefaultTint
import app.ui.util.setGradientBackground
import com.zenredor.App
import com.zenredor.ui.login.LoginViewModel

class LoginSsoErrorFragment : Fragment() {

    /**
     * Scoped to the hosting activity rather than this fragment, so the same instance serves the
     * other login screens of that activity.
     */
    private val viewModel by activityViewModels<LoginViewModel>()

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: LoginSsoErrorBinding

    private fun navigateToNext() {

        // Opens the web view with the view model's current login URL and no title, because the
        // title parameter defaults to null.
        findNavController().navigateIfActionExists(LoginSsoErrorFragmentDirections.
            toWebViewFragment(viewModel.loginUrl()))
    }

    private fun bindBranding() {

        TypefaceApplier.applyTypeface(App.instance.boldTypeface, binding.titleText, binding.closeButton)
        TypefaceApplier.applyTypeface(App.instance.regularTypeface, binding.subtitleText)
    }

    private fun bindClickListeners() {
        binding.navigateButton.setOnClickListener {
            navigateToNext()
        }

        binding.closeButton.setOnClickListener {
            // activity is null once the fragment is detached, and in that case the tap does
            // nothing.
            activity?.onBackPressed()
        }
    }

    /**
     * apply returns the view model itself; the result is not used.
     */
    private fun observeViewModel() = viewModel.apply {

        // Each new error translation rewrites the title, subtitle and close button text.
        error.observe(viewLifecycleOwner, Observer { bindErrorText(it) })
        logo.observe(viewLifecycleOwner, Observer { loadLogo(it) })
    }

    private fun loadLogo(logo: String) {

        ImageLoader.loadUrl(binding.topLogo, logo)
    }

    private fun bindErrorText(translation: Translation) {

        binding.titleText.text = translation.loginSSOErrorHeader
        binding.subtitleText.text = translation.loginSSOErrorDescription
        binding.closeButton.text = translation.buttonText()
    }

    private fun setupView() {

        bindBranding()

        binding.root.setGradientBackground()
        binding.closeButton.setButtonsDefaultTint()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = LoginSsoErrorBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // setupView only styles the views and observeViewModel only fills in text and the logo, so
        // the two touch separate properties; the click listeners are wired last.
        setupView()
        observeViewModel()
        bindClickListeners()
    }
}
