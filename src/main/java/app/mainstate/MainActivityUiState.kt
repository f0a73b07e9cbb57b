/*
 * Main-screen state: the current container, the connected user, and whether the network is
 * available.
 */
package app.mainstate

import app.model.ConnectionInfo
import app.container.model.ContainerEntity

data class MainActivityUiState(
    val container: ContainerEntity?,
    val user: ConnectionInfo?,
    val isNetworkAvailable: Boolean
)
