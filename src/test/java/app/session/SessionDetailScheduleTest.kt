package app.session

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.res.ResourceIds
import app.schedule.ScheduleScreen
import com.zenredor.R
import com.zenredor.SignedInServer
import com.zenredor.ui.main.menu.schedule.eventProgram.EventProgramFragment
import com.zenredor.ui.main.menu.schedule.meeting.MeetingListFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/**
 * Issue 9, session detail: a session tapped in the agenda opens its detail; "add to my schedule"
 * puts it in my schedule (the server's, and the my-schedule list of the schedule tab), and
 * "remove" on its detail takes it out again; the detail offers one of the two at a time, its label
 * readable on the button, and back after a refused tap. (The two lists are hosted alone: the schedule tab's
 * switch is Compose, which ScheduleAgendaTest drives.)
 */
@RunWith(RobolectricTestRunner::class)
class SessionDetailScheduleTest {

    @After
    fun stopServer() = StubServer.stop()

    private lateinit var screen: ScheduleScreen

    /** The agenda (the schedule tab's programme list), with the session's row tapped: its detail. */
    private fun openFromAgenda(name: String): SessionDetailFragment {
        val agenda = screen.host(EventProgramFragment())
        val sessions = agenda.requireView().findViewById<RecyclerView>(R.id.sessionList)!!
        screen.waitFor("the row of $name") { (0 until sessions.childCount).map { sessions.getChildAt(it) }.firstOrNull { name in screen.texts(it) } }.performClick()
        return screen.waitFor("the session detail") { screen.current as? SessionDetailFragment }
    }

    private fun inMySchedule() = StubServer.state!!.scheduleOf(1001L, 101L).any { it.asString == "3002" }

    @Test
    fun addedFromItsDetailTheSessionShowsInMyScheduleAndLeavesWhenRemoved() {
        SignedInServer.start()
        screen = ScheduleScreen()
        val detail = openFromAgenda("Sensors in practice")
        val add = screen.waitFor("the add button") { detail.view?.findViewById<View>(ResourceIds.dialog_action_button)?.takeIf { it.isShown } }
        assertFalse("remove shows beside add", detail.requireView().findViewById<View>(ResourceIds.dialog_secondary_button)!!.isShown)
        // Issue 49: no row for what the session has no data for (it has no website).
        assertFalse("the website row shows", detail.requireView().findViewById<View>(R.id.websiteContainer)!!.isShown)
        // Issue 52: nor the rating icon without its card (the session can't be rated yet).
        assertFalse("the rating icon shows", detail.requireView().findViewById<View>(R.id.ratingIcon)!!.isShown)
        // Its label reads on the button's colour (issue 22: it had the button's colour).
        screen.waitFor("a readable add button") {
            (add as android.widget.TextView).backgroundTintList?.defaultColor?.takeIf { androidx.core.graphics.ColorUtils.calculateContrast(add.currentTextColor, it) > 4.5 }
        }
        // Issue 55: an Add refused offline leaves the Add button (and the session out of my schedule), and it works once online.
        StubServer.reachable = false
        add.performClick()
        screen.waitFor("the add button again") { add.takeIf { it.isShown } }
        assertFalse(inMySchedule())
        com.zenredor.backOnline { StubServer.reachable = true }
        add.performClick()
        screen.waitFor("3002 in my schedule on the server") { inMySchedule().takeIf { it } }

        // My schedule (the schedule tab's other list) lists it.
        val mine = screen.host(MeetingListFragment()).requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        screen.waitFor("the session in my schedule") { mine.takeIf { "Sensors in practice" in screen.texts(it) } }

        val again = openFromAgenda("Sensors in practice")
        val remove = screen.waitFor("the remove button") { again.view?.findViewById<View>(ResourceIds.dialog_secondary_button)?.takeIf { it.isShown } }
        assertFalse("add shows beside remove", again.requireView().findViewById<View>(ResourceIds.dialog_action_button)!!.isShown)
        // A Remove refused offline leaves the Remove button, not Add.
        StubServer.reachable = false
        remove.performClick()
        screen.waitFor("the remove button again") { remove.takeIf { it.isShown } }
        assertFalse("add shows after the refused remove", again.requireView().findViewById<View>(ResourceIds.dialog_action_button)!!.isShown)
        com.zenredor.backOnline { StubServer.reachable = true }
        remove.performClick()
        screen.waitFor("3002 out of my schedule on the server") { (!inMySchedule()).takeIf { it } }
    }
}
