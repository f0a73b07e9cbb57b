package app.feed2

import androidx.recyclerview.widget.RecyclerView
import app.session.SessionDetailFragment
import com.zenredor.MainScreen
import com.zenredor.R
import com.zenredor.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Issue 8, block-action routing: a tapped block opens the screen of its action (show_schedule: the
 * schedule tab with its rows; show_event_agenda: the agenda) and a tapped row opens its item (a session).
 */
@RunWith(RobolectricTestRunner::class)
class BlockActionRoutingTest {

    @After
    fun stopServer() = stubs.server.StubServer.stop()

    @Test
    fun aBlockOpensItsActionAndARowItsItem() {
        val activity = MainScreen.start()
        // The feed's list, looked up again after each screen.
        fun feed(): RecyclerView = activity.findViewById<RecyclerView>(R.id.userFeedRecycler)!!
        waitFor("the blocks") { feed().adapter?.itemCount?.takeIf { it == 10 } }
        MainScreen.layout(activity)

        MainScreen.tap(feed(), "Your meetings")
        val schedule = waitFor("the schedule tab") { MainScreen.home(activity).getCurrentPageFragment() as? app.schedule.ScheduleFragment }
        // with its rows: no filter from the block (a display style taken for a day showed none)
        waitFor("the schedule's rows") { MainScreen.layout(activity); MainScreen.texts(schedule.requireView()).takeIf { "Opening keynote" in it } }
        // A session opened from the schedule tab: back shows that tab again (a new home view showed Home).
        MainScreen.tap(schedule.requireView(), "Opening keynote")
        waitFor("the session from the schedule") { MainScreen.current(activity) as? SessionDetailFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        assertSame(schedule, waitFor("the schedule tab again") { MainScreen.home(activity).takeIf { MainScreen.current(activity) === it }?.getCurrentPageFragment() })
        activity.findViewById<android.view.View>(R.id.itemLayoutTwo)!!.performClick()
        waitFor("back on the feed") { feed().takeIf { it.adapter?.itemCount == 10 } }

        MainScreen.layout(activity)
        MainScreen.tap(feed(), "Opening keynote")
        val session = waitFor("the session") { MainScreen.current(activity) as? SessionDetailFragment }
        assertEquals("3001", session.requireArguments().getString("ARGS_SESSION_ID"))

        // show_event_agenda: a second agenda over the schedule tab's own.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("back on the feed") { feed().takeIf { it.adapter?.itemCount == 10 } }
        MainScreen.layout(activity)
        MainScreen.tap(feed(), "Welcome to TechFair 2026")
        waitFor("the agenda") { MainScreen.current(activity) as? com.zenredor.ui.main.menu.schedule.eventProgram.EventProgramFragment }
    }
}
