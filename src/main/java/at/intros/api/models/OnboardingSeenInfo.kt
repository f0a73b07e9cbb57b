package at.intros.api.models

import json.SerializedName

/**
 * A no-argument instance carries onboarding_seen as 1, not 0.
 */
data class OnboardingSeenInfo(
    @SerializedName("onboarding_seen") val onboardingSeen: Int = 1
)
