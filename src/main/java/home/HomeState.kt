package home

import app.model.ConnectionInfo
import app.blocks.BlockEntity
import app.container.model.ContainerEntity

/**
 * Loading stays until the container, user and feed blocks are all non-null.
 */
sealed class HomeState {
    object Loading: HomeState()

    data class Success(
        val container: ContainerEntity,
        val user: ConnectionInfo,
        val networkAvailable: List<BlockEntity>
    ) : HomeState()
}
