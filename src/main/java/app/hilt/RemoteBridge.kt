package app.hilt

import app.blocks.BlockEntity
import app.container.model.ContainerEntity

/**
 * The floor-plan SDK's offline store as the app uses it: the stored plan of a location, saving
 * the plans an event and its home-feed blocks point to, and dropping outdated versions.
 */
interface RemoteBridge {

    fun resolve(location: String?): C6.k_2?

    suspend fun dispatch(entity: ContainerEntity, blocks: List<BlockEntity>)

    fun report(domain: String?)
}
