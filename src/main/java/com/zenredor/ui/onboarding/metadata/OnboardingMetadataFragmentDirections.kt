package com.zenredor.ui.onboarding.metadata

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zenredor.R

abstract class OnboardingMetadataFragmentDirections {

    companion object {

        /**
         * From the profile questions on to the contact-sharing step; carries no arguments.
         */
        fun nextStep(): NavDirections =
                ActionOnlyNavDirections(R.id.actionOnboardingMetadataFragmentToNextStep)
    }
}
