/*
 * Checks that buildBlocks folds a flat list of server feed rows into stored blocks. Rows that
 * share a blockId merge into one block whose items keep row order, and the blocks come out grouped
 * by kind, not in input order. The feed fixture holds one row or more for each grouping the single
 * test asserts.
 */
package app.leads

import at.intros.api.models.userfeed.UserfeedItem
import at.intros.api.models.userfeed.UserfeedListItem
import org.junit.Assert.assertEquals
import org.junit.Test

/** Issue 8, the feed: the server's blocks become the stored blocks of each kind, in feed order. */
class UserfeedConverterTest {

    /**
     * Rows 2 and 5 each appear twice with the same blockId, so the merge into one block holding
     * two items is exercised; row 4 has no items list and only a pictureUrl.
     */
    private val feed = listOf(
        UserfeedItem(blockId = 1, title = "Welcome", contentType = "text"),
        UserfeedItem(blockId = 2, title = "People", contentType = "profile", displayStyle = "user_image_only",
            groupStyle = "row", items = listOf(UserfeedListItem(id = "11", name = "Ann", type = "profile"))),
        UserfeedItem(blockId = 2, title = "People", contentType = "profile", displayStyle = "user_image_only",
            groupStyle = "row", items = listOf(UserfeedListItem(id = "12", name = "Bob", type = "profile"))),
        UserfeedItem(blockId = 3, title = "Banner", contentType = "banner", groupStyle = "single"),
        UserfeedItem(blockId = 4, title = "Promo", contentType = "banner", groupStyle = "small_carousel", pictureUrl = "p.png"),
        UserfeedItem(blockId = 5, title = "Site", contentType = "link", url = "https://site.example", primaryAction = "show_url"),
        UserfeedItem(blockId = 5, title = "Map", contentType = "link", url = "https://map.example", primaryAction = "show_floorplan"),
    )

    @Test
    fun buildsEveryKindInFeedOrder() {
        // The first argument, 101, comes back as every block's containerId; the other two
        // arguments are not asserted here.
        val blocks = feed.buildBlocks(101L, false, 7L)

        // standalone blocks first (card, single banner), then people, carousels, links
        assertEquals(listOf(1L, 3L, 2L, 4L, 5L), blocks.map { it.content.blockId })
        // Only the first block is checked for containerId, which is block 1.
        assertEquals(101L, blocks.first().content.containerId)
        // The string ids "11" and "12" of the two merged rows become Long itemIds, in row order.
        assertEquals(listOf(11L, 12L), blocks.first { it.content.blockId == 2L }.items.map { it.itemId })
        assertEquals(listOf("Ann", "Bob"), blocks.first { it.content.blockId == 2L }.items.map { it.name })
        // A carousel row without items still yields one item, which carries the row's own
        // pictureUrl.
        assertEquals(listOf("p.png"), blocks.first { it.content.blockId == 4L }.items.map { it.pictureUrl })
        // The two link rows keep their title, url and primaryAction each on its own item, in feed
        // order.
        val links = blocks.first { it.content.blockId == 5L }.items
        assertEquals(listOf("Site", "Map"), links.map { it.title })
        assertEquals(listOf("show_url", "show_floorplan"), links.map { it.primaryAction })
        assertEquals(listOf("https://site.example", "https://map.example"), links.map { it.url })
    }
}
