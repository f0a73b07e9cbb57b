package app.feed2

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonParser
import com.zenredor.MainScreen
import com.zenredor.R
import com.zenredor.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/**
 * Issue 8, the home feed: tab 0 shows the seeded blocks of event 101, one of each kind with its
 * title and content in colours that read, and pulling to refresh picks up a block added on the server.
 */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {

    @After
    fun stopServer() = StubServer.stop()

    @Test
    fun showsEveryKindAndRefreshPicksUpANewBlock() {
        val activity = MainScreen.start()
        val feed = MainScreen.home(activity).getCurrentPageFragment()!!.requireView()
        val list = feed.findViewById<RecyclerView>(R.id.userFeedRecycler)!!
        waitFor("ten blocks") { list.adapter?.itemCount?.takeIf { it == 10 } }
        // collapsed card, three expanded cards, people, companies, links, static banner, small and large carousel
        assertEquals(listOf(1, 2, 2, 2, 3, 4, 5, 6, 7, 8), (0 until 10).map { list.adapter!!.getItemViewType(it) })
        MainScreen.layout(activity, 12000)
        val shown = MainScreen.texts(list)
        listOf("Welcome to TechFair 2026", "Featured exhibitors", "Up next", "Your meetings", "People to meet", "Exhibitors",
            "Floor plan", "FAQ", "Sponsored by Sensorix", "Highlights", "Sensorix AG", "Ben Huber", "Hands-on sessions every afternoon",
        ).forEach { assertTrue("$it in $shown", it in shown) }
        // Readable: the welcome card's title stands out from the card (the seeded block colours, not the primary colour twice).
        val card = list.getChildAt(0) as androidx.cardview.widget.CardView
        val title = card.findViewById<android.widget.TextView>(R.id.collapsedBlockTitle)
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(title.currentTextColor, card.cardBackgroundColor.defaultColor) > 4.5)

        StubServer.state!!.feed.add(JsonParser.parseString(
            """{"event_id": 101, "block_id": 20, "title": "Late addition", "content_type": "text", "group_style": "single",
               "display_style": "card", "row_order": 11, "page_order": 1, "primary_action": "show_schedule"}"""))
        val refresh = feed.findViewById<SwipeRefreshLayout>(R.id.userFeedSwipeRefresh)!!
        val pull = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (pull.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor("the new block", 45) { list.adapter?.itemCount?.takeIf { it == 11 } }
        MainScreen.layout(activity, 12000)
        assertTrue("Late addition" in MainScreen.texts(list))
    }

    /** Issue 22: a session taken off Anna's schedule on its detail leaves "Up next" when she comes back to Home. */
    @Test
    fun aSessionTakenOffTheScheduleLeavesUpNext() {
        val activity = MainScreen.start()
        fun feed() = MainScreen.layout(activity, 12000).let { activity.findViewById<RecyclerView>(R.id.userFeedRecycler) }
        MainScreen.tap(waitFor("the keynote in Up next") { feed()?.takeIf { "Opening keynote" in MainScreen.texts(it) } }, "Opening keynote")
        val detail = waitFor("the keynote's detail") { MainScreen.current(activity) as? app.session.SessionDetailFragment }
        waitFor("the remove button") { detail.view?.findViewById<android.view.View>(app.res.ResourceIds.dialog_secondary_button)?.takeIf { it.isShown } }.performClick()
        waitFor("3001 off the schedule") { StubServer.state!!.scheduleOf(1001, 101).none { it.asString == "3001" }.takeIf { it } }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("the feed without the keynote", 45) { feed()?.let(MainScreen::texts)?.takeIf { "Your meetings" in it && "Opening keynote" !in it } }
    }

    /** Issue 49: a reload replaces the stored feed in one go, so a read meanwhile never finds it empty (the list lost its place). */
    @Test
    fun aReloadNeverLeavesTheFeedEmpty() {
        val app = com.zenredor.SignedInServer.start()
        kotlinx.coroutines.runBlocking { app.homeFeedRepository.hasHomeFeed(101L, 1001L, false) }
        val db = app.database.openHelper.readableDatabase
        fun blocks() = db.query("SELECT COUNT(*) FROM UserFeedBlocks").use { it.moveToFirst(); it.getInt(0) }
        val seen = java.util.concurrent.ConcurrentLinkedQueue<Int>()
        val reader = Thread { while (!Thread.currentThread().isInterrupted) seen += blocks() }.apply { start() }
        kotlinx.coroutines.runBlocking { repeat(20) { app.homeFeedRepository.hasHomeFeed(101L, 1001L, true) } }
        reader.interrupt()
        reader.join()
        assertTrue(seen.isNotEmpty())
        assertTrue("the feed read empty ${seen.count { it == 0 }} times", seen.none { it == 0 })
    }
}
