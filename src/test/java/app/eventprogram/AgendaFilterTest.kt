package app.eventprogram

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.more.MoreScreen
import com.zenredor.MainScreen
import com.zenredor.R
import com.zenredor.ui.main.menu.schedule.eventProgram.EventProgramFragment
import com.zenredor.waitFor
import home.HomeFragment
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import tabs.ScheduleTabs

/**
 * Issues 9 and 34, agenda filter: on the schedule tab's Programme, the agenda's Filter button opens its filter sheet;
 * the track "Main stage" chosen there and Done close the sheet and leave only that track's sessions in the agenda (day 1: the keynote).
 */
@RunWith(RobolectricTestRunner::class)
class AgendaFilterTest {

    @After
    fun stopServer() = StubServer.stop()

    private fun titles(agenda: EventProgramFragment): List<String> {
        val sessions = agenda.view?.findViewById<RecyclerView>(R.id.sessionList) ?: return emptyList()
        return (0 until sessions.childCount).mapNotNull { sessions.getChildAt(it).findViewById<TextView>(R.id.title_text)?.text?.toString() }
    }

    @Test
    fun aTrackChosenInTheFilterSheetNarrowsTheAgenda() {
        val (activity, schedule) = MoreScreen.open(tab = ScheduleTabs.ScheduleAction.SCHEDULE)
        waitFor("the Programme tab") { MainScreen.tapNode(activity, "Programme").takeIf { it } }
        val agenda = schedule.childFragmentManager.fragments.filterIsInstance<EventProgramFragment>().single()
        waitFor("day 1's two sessions") { MainScreen.layout(activity, 4000); titles(agenda).takeIf { it.size == 2 } }

        MainScreen.tap(agenda.requireView(), "Filter")
        waitFor("the filter sheet") { MainScreen.current(activity) as? EventProgramFilterFragment }
        waitFor("the Track category") { MainScreen.tapNode(activity, "Track").takeIf { it } }
        waitFor("the Main stage value") { MainScreen.tapNode(activity, "Main stage").takeIf { it } }
        waitFor("Done") { MainScreen.tapNode(activity, "Done").takeIf { it } }

        // The sheet closes onto the same tab and agenda (a new home view opened on its first tab and cleared the filter).
        waitFor("the sheet closed") { MainScreen.current(activity) as? HomeFragment }
        waitFor("only the Main stage session of day 1") { MainScreen.layout(activity, 4000); titles(agenda).takeIf { it == listOf("Opening keynote") && agenda.view?.isShown == true && MainScreen.home(activity).getCurrentPageFragment() === schedule } }
    }
}
