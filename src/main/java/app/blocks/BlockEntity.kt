package app.blocks

/**
 * A home-feed block with its items, as the feed tables hold them.
 */
data class BlockEntity(
    val content: BlockContent,
    val items: List<BlockItem>,
) {
    fun block() = content
    fun items() = items
}
