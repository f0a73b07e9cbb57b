package app.eventprogram

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.schedule.ScheduleScreen
import com.zenredor.MainScreen
import com.zenredor.R
import com.zenredor.SignedInServer
import com.zenredor.ui.main.menu.schedule.eventProgram.EventProgramFragment
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/**
 * Issue 9, agenda filter: the agenda's Filter button opens its filter sheet; the track "Main stage"
 * chosen there and Done leave only that track's sessions in the agenda (day 1: the keynote).
 */
@RunWith(RobolectricTestRunner::class)
class AgendaFilterTest {

    @After
    fun stopServer() = StubServer.stop()

    private lateinit var screen: ScheduleScreen

    private fun titles(agenda: EventProgramFragment): List<String> {
        val sessions = agenda.view?.findViewById<RecyclerView>(R.id.sessionList) ?: return emptyList()
        return (0 until sessions.childCount).mapNotNull { sessions.getChildAt(it).findViewById<TextView>(R.id.title_text)?.text?.toString() }
    }

    @Test
    fun aTrackChosenInTheFilterSheetNarrowsTheAgenda() {
        SignedInServer.start()
        screen = ScheduleScreen()
        val agenda = screen.host(EventProgramFragment())
        screen.waitFor("day 1's two sessions") { titles(agenda).takeIf { it.size == 2 } }

        screen.waitFor("the Filter button") { screen.tap(agenda.requireView(), "Filter").takeIf { it } }
        screen.waitFor("the filter sheet") { screen.current as? EventProgramFilterFragment }
        screen.waitFor("the Track category") { MainScreen.tapNode(screen.activity, "Track").takeIf { it } }
        screen.waitFor("the Main stage value") { MainScreen.tapNode(screen.activity, "Main stage").takeIf { it } }
        screen.waitFor("Done") { MainScreen.tapNode(screen.activity, "Done").takeIf { it } }

        val again = screen.waitFor("the agenda again") { screen.current as? EventProgramFragment }
        screen.waitFor("only the Main stage session of day 1") { titles(again).takeIf { it == listOf("Opening keynote") } }
    }
}
