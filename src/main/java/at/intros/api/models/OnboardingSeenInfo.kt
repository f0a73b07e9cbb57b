/*
 * Carries onboarding_seen as an Int, which defaults to 1 when not given.
 */
package at.intros.api.models

import com.google.gson.annotations.SerializedName

data class OnboardingSeenInfo(
    @SerializedName("onboarding_seen") val onboardingSeen: Int = 1
)
