package onboarding.metadata

/**
 * Implemented by the onboarding host; the steps call it when the flow is done (the metadata step
 * as onMetadataCompleted(), the contact-sharing step as onCompleted()).
 */
interface OnboardingCompletionListener {
    fun onOnboardingFinished()

    fun onCompleted() = onOnboardingFinished()

    fun onMetadataCompleted() = onOnboardingFinished()
}
