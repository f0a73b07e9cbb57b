package app.container.model

import at.intros.api.models.containerConfig.ContainerConfigCrowdConnectedCredentials

/**
 * Hands an event's indoor-positioning (CrowdConnected) credentials to the positioning service. An
 * event supports positioning when its config carries key, secret and token.
 */
object Dispatcher {

    /** The credentials of the event positioning was last started for; null before any. */
    @Volatile
    var credentials: ContainerConfigCrowdConnectedCredentials? = null
        private set

    fun isSupported(theme: ContainerTheme): Boolean =
        !theme.crowdConnectedKey.isNullOrBlank() &&
            !theme.crowdConnectedSecret.isNullOrBlank() &&
            !theme.crowdConnectedToken.isNullOrBlank()

    /** Starts positioning for the event of [theme] when it supports it. */
    fun dispatch(theme: ContainerTheme) {
        if (isSupported(theme)) {
            credentials = ContainerConfigCrowdConnectedCredentials(
                theme.crowdConnectedKey, theme.crowdConnectedSecret, theme.crowdConnectedToken
            )
        }
    }
}
