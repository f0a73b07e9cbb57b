package app.blocks

object BlockEntityUtils {

    /**
     * The floor-plan URLs a block and its items open; null when there are none.
     */
    fun extractExtensionNames(block: BlockEntity): List<String>? =
        (listOf(block.content.primaryAction to block.content.url) + block.items.map { it.primaryAction to it.url })
            .filter { it.first == "show_floorplan" }
            .mapNotNull { it.second }
            .takeIf { it.isNotEmpty() }
}
