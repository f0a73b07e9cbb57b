/*
 * Immutable snapshot of the profile screen; isNetworkReady just mirrors isNetworkAvailable.
 */
package app.profile

import app.container.model.ContainerEntity

data class ProfileUiState(
    val container: ContainerEntity?,
    val isNetworkAvailable: Boolean,
    val isSaveButtonEnabled: Boolean
) {
    val isNetworkReady: Boolean
        get() = isNetworkAvailable
}
