package app.session

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.ResourceIds
import com.zenredor.R
import com.zenredor.SignedInServer
import com.zenredor.ui.main.MainFragmentActivity
import com.zenredor.ui.main.menu.schedule.eventProgram.EventProgramFragment
import com.zenredor.ui.main.menu.schedule.meeting.MeetingListFragment
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * Issue 9, session detail: a session tapped in the agenda opens its detail; "add to my schedule"
 * puts it in my schedule (the server's, and the my-schedule list of the schedule tab), and
 * "remove" on its detail takes it out again. (The two lists are hosted alone: the schedule tab's
 * switch is Compose, which ScheduleAgendaTest drives.)
 */
@RunWith(RobolectricTestRunner::class)
class SessionDetailScheduleTest {

    @After
    fun stopServer() = StubServer.stop()

    private lateinit var activity: MainFragmentActivity

    private fun <T : Any> waitFor(what: String, done: () -> T?): T {
        val root = activity.window.decorView
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 4000)
            done()?.let { return it }
            Thread.sleep(20)
        }
        error("no $what")
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun host(screen: androidx.fragment.app.Fragment) =
        activity.supportFragmentManager.beginTransaction().replace(ResourceIds.mainFragmentContainer, screen).commitNow()

    /** The agenda (the schedule tab's programme list), with the session's row tapped: its detail. */
    private fun openFromAgenda(name: String): SessionDetailFragment {
        val agenda = EventProgramFragment().also(::host)
        val sessions = agenda.requireView().findViewById<RecyclerView>(R.id.sessionList)!!
        waitFor("the row of $name") { (0 until sessions.childCount).map { sessions.getChildAt(it) }.firstOrNull { name in texts(it) } }.performClick()
        return waitFor("the session detail") {
            activity.supportFragmentManager.findFragmentById(ResourceIds.mainFragmentContainer) as? SessionDetailFragment
        }
    }

    private fun inMySchedule() = StubServer.state!!.scheduleOf(1001L, 101L).any { it.asString == "3002" }

    @Test
    fun addedFromItsDetailTheSessionShowsInMyScheduleAndLeavesWhenRemoved() {
        SignedInServer.start()
        activity = Robolectric.buildActivity(MainFragmentActivity::class.java).create(Bundle()).start().resume().visible().get()
        val detail = openFromAgenda("Sensors in practice")
        waitFor("the add button") { detail.view?.findViewById<View>(ResourceIds.dialog_action_button)?.takeIf { it.isShown } }.performClick()
        waitFor("3002 in my schedule on the server") { inMySchedule().takeIf { it } }

        // My schedule (the schedule tab's other list) lists it.
        val mine = MeetingListFragment().also(::host).requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        waitFor("the session in my schedule") { mine.takeIf { "Sensors in practice" in texts(it) } }

        val again = openFromAgenda("Sensors in practice")
        waitFor("the remove button") { again.view?.findViewById<View>(ResourceIds.dialog_secondary_button)?.takeIf { it.isShown } }.performClick()
        waitFor("3002 out of my schedule on the server") { (!inMySchedule()).takeIf { it } }
    }
}
