/*
 * Defines the sync flow for containers and their blocks. sync fetches summaries and then the
 * latest data. syncItems fetches a page range for one container, then stores each block's items
 * under the id returned for that block's content.
 */
package app.container

import androidx.lifecycle.LiveData
import app.container.model.ContainerEntity
import app.blocks.BlockContent
import app.blocks.BlockEntity
import app.blocks.BlockItem

abstract class ContainerRepository {
    open suspend fun sync() {
        fetchSummaries()
        fetchLatest()
    }

    abstract fun observeContainers(): LiveData<List<BlockEntity>>

    /**
     * Blocks are handled one at a time, and each remote lookup finishes before that block's items
     * are inserted.
     */
    open suspend fun syncItems(containerId: Long, blocks: List<BlockEntity>) {
        fetchPageRange(containerId)

        blocks.forEach { blockEntity ->
            val remoteId = fetchRemote(blockEntity.content)
            // Items are re-linked to the id returned for their block's content
            insertItems(blockEntity.items.map { it.copy(blockId = remoteId) })
        }
    }

    abstract suspend fun fetchSummaries()

    abstract suspend fun fetchLatest()

    abstract suspend fun fetchPageRange(containerId: Long)

    abstract suspend fun insertItems(items: List<BlockItem>)

    abstract suspend fun fetchRemote(blockContent: BlockContent): Long
}
