/*
 * Builds the host screen, tints the status bar with the view model's container colour and pads the
 * root by the system bar insets. Navigation starts from onContentViewCreated, which passes the
 * intent's contact-sharing flag on as a navigation argument.
 */
package com.zenredor.ui.onboarding

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.ui.binding.FragmentHostBinding
import onboarding.metadata.OnboardingCompletionListener
import res.NavIds
import app.res.ResourceIds
import app.ui.util.applyStatusBarColor
import app.ui.util.parseColorOrDefault
import viewmodel.OnboardingViewModel

/**
 * Hosts the onboarding navigation graph and opens the contact sharing step,
 * passing on whether contact sharing is shown.
 *
 * When the flow reports completion, [onOnboardingFinished] marks onboarding
 * as complete and finishes the activity.
 */
class OnboardingFlowActivity : OnboardingBaseActivity(), OnboardingCompletionListener {

    private lateinit var binding: FragmentHostBinding
    private val viewModel: OnboardingViewModel by viewModels()

    /**
     * Lazy, so the intent is read on first use; a missing extra gives true, so sharing is shown
     * unless the caller passes false.
     */
    private val showContactSharing by lazy {
        intent.getBooleanExtra("ARGS_SHOW_CONTACT_SHARING", true)
    }

    override fun createContentView(): View {
        binding = FragmentHostBinding.inflate(layoutInflater)
        // If the container, its config or its colour is null, null is passed and
        // parseColorOrDefault picks the fallback colour.
        window.applyStatusBarColor(parseColorOrDefault(viewModel.container.value?.containerConfig?.color))
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, ::applyWindowInsets)
        return binding.root
    }

    override fun onContentViewCreated() {
        super.onContentViewCreated()
        navigateToContactSharing()
    }

    override fun onOnboardingFinished() {
        viewModel.complete()
        finish()
    }

    private fun navigateToContactSharing() {
        // This cast throws if no fragment has this id or if it is not a NavHostFragment.
        val navHostFragment =
            supportFragmentManager.findFragmentById(ResourceIds.navHost) as NavHostFragment
        val navController = navHostFragment.findNavController()
        val args = Bundle().apply {
            // The destination must read the flag under this same key.
            putBoolean("showContactSharing", showContactSharing)
        }
        navController.navigate(NavIds.contactSharing, args)
    }

    private fun applyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Padding by all four system bar insets keeps content clear of the system bars; for
        // example, a 24px top inset gives 24px of top padding.
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }

    companion object
}
