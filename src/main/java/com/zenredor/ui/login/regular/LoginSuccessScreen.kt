/*
 * Shows the screen that follows a successful login and shares the activity-scoped LoginViewModel
 * with the password step. The continue button only asks the ViewModel to continue home; the screen
 * navigates when the ViewModel's home event arrives. An error event pops this screen off the back
 * stack instead. The title and button texts come from the translation stream, and the logo comes
 * from the logo URL stream.
 */
package com.zenredor.ui.login.regular

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.zenredor.App
import com.zenredor.ui.login.LoginViewModel
import app.ui.binding.LoginSuccessBinding
import app.ui.util.*
import app.ui.util.setGradientBackground as setInsets
import app.ui.images.ImageLoader
import translations.Translation

class LoginSuccessScreen : Fragment() {

    private val viewModel: LoginViewModel by activityViewModels()
    private lateinit var binding: LoginSuccessBinding

    // SETUP
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LoginSuccessBinding.inflate(inflater, container, false); return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews(); observeViewModel()
    }

    private fun setupViews() = binding.apply {
        bindThemeColors()
        applyInsets()
        // This click does not navigate by itself; navigation waits for homeEvent.
        continueButton.setOnClickListener { viewModel.continueToHome() }
    }

    private fun bindThemeColors() = binding.apply {
        App.instance.regularTypeface.applyTypeface(title)
        App.instance.boldTypeface.applyTypeface(continueButton)
    }

    /**
     * setInsets here is the aliased setGradientBackground.
     */
    private fun applyInsets() = binding.apply {
        root.setInsets()
    }

    private fun observeViewModel() = viewModel.apply {
        translation().observe(viewLifecycleOwner) { bindUiState(it) }
        logoUrl().observe(viewLifecycleOwner) { it.loadLogo() }
        // The error is not shown on this screen; the user is returned to the previous destination
        // on the back stack.
        errorMessage().observeOnce(viewLifecycleOwner) { findNavController().popBackStack() }
        homeEvent().observeOnce(viewLifecycleOwner) { navigateToHome() }
    }

    /**
     * A null URL is passed to ImageLoader unchanged.
     */
    private fun String?.loadLogo() {
        ImageLoader.loadImage(binding.logoImage, this)
    }

    // UI
    private fun bindUiState(data: Translation) = binding.apply {
        title.text = data.successTitle()
        continueButton.text = data.successButtonLabel()
    }

    private fun navigateToHome() = findNavController().navigate(LoginNextFragmentDirections.toHome())
}
