package onboarding.metadata

/**
 * Implemented by the onboarding host; the steps call it when the flow is done.
 */
interface OnboardingCompletionListener {
    fun onOnboardingFinished()
}
