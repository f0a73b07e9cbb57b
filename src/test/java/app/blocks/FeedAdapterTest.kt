/*
 * Builds one text block with buildBlocks, binds it in a real view holder under Robolectric, and
 * clicks it. The test then checks the slots of the eight-argument action callback. Only the first
 * lambda records anything.
 */
package app.blocks

import android.widget.FrameLayout
import app.leads.buildBlocks
import at.intros.api.models.userfeed.UserfeedItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Issue 8, block-action routing: a tapped block hands the feed screen its action, title and url in
 * the slots UserFeedFragment.handleAction reads (action, targetId = title, ..., url, scan id).
 */
@RunWith(RobolectricTestRunner::class)
class FeedAdapterTest {

    @Test
    fun tappedCardSendsItsActionTitleAndUrl() {
        var sent: List<Any?> = emptyList()
        // This lambda copies all eight arguments in order, so sent[i] is the callback's i-th
        // argument.
        val adapter = FeedAdapter({ a, b, c, d, e, f, g, h -> sent = listOf(a, b, c, d, e, f, g, h) }, {}, { null })
        val blocks = listOf(
            UserfeedItem(blockId = 9, title = "Our website", contentType = "text", primaryAction = "show_url", url = "https://site.example"),
        ).buildBlocks(101L, false, 7L)
        adapter.setItems(blocks)

        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        holder.itemView.performClick()

        // Slot 0 holds the action, slot 1 the title, and slot 3 the url. Slots 2, 4, 5 and 7 are
        // not checked.
        assertEquals("show_url", sent[0])
        assertEquals("Our website", sent[1])
        assertEquals("https://site.example", sent[3])
        // The block's id, 9, arrives in slot 6 as a Long.
        assertEquals(9L, sent[6])
    }
}
