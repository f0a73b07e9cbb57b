package app.schedule

import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import app.filters.MeetingListFilterFragment
import com.zenredor.MainScreen
import com.zenredor.R
import com.zenredor.ui.main.menu.schedule.meeting.MeetingListFragment
import com.zenredor.waitFor
import home.HomeFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import tabs.ScheduleTabs

/**
 * Issue 32, My schedule's filter: on the schedule tab, Filters, Date, "Saturday 02, Jan" and Show
 * results close the sheet and leave only that day's meetings in the list (Anna's request to
 * MediCare Labs at Booth 3, not the opening keynote of 1 January).
 */
@RunWith(RobolectricTestRunner::class)
class MyScheduleFilterTest {

    @After
    fun stopServer() = StubServer.stop()

    @Test
    fun aDayChosenInTheFilterNarrowsTheListAndTheSheetCloses() {
        val activity = MainScreen.start()
        fun list() = (MainScreen.current(activity) as? HomeFragment)?.getCurrentPageFragment()
            ?.childFragmentManager?.fragments?.filterIsInstance<MeetingListFragment>()?.singleOrNull()?.view
        fun rows() = list()?.findViewById<RecyclerView>(R.id.recyclerView)?.let { MainScreen.layout(activity, 4000); MainScreen.texts(it) }.orEmpty()
        fun openSchedule() = waitFor("the schedule tab") {
            (MainScreen.current(activity) as? HomeFragment)?.selectTab(ScheduleTabs.ScheduleAction.SCHEDULE)
            list()?.takeIf { "Booth 3" in rows() }
        }

        val schedule = openSchedule()
        // Issue 37: a meeting row's buttons stand below that row's own texts (they stood above them, under the row before).
        val list = schedule.findViewById<RecyclerView>(R.id.recyclerView)
        val buttons = (0 until list.childCount).map(list::getChildAt).mapNotNull { row -> row.findViewById<View>(R.id.flowHeaderInfo)?.takeIf { it.isShown }?.let { row to it } }
        assertTrue("a row with buttons", buttons.isNotEmpty())
        buttons.forEach { (row, it) -> assertTrue("buttons below the row's texts", it.top >= row.findViewById<View>(R.id.flowText6).bottom) }
        MainScreen.tap(schedule, "Filters")
        waitFor("the filter sheet") { MainScreen.current(activity) as? MeetingListFilterFragment }
        waitFor("the Date category") { MainScreen.tapNode(activity, "Date").takeIf { it } }
        // Issue 41: the sheet's title bar (the category's name) stands above its rows, not under them.
        fun shown(text: String) = waitFor(text) { MainScreen.nodes(activity).lastOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true } }
        val firstDay = shown("Wednesday 16, Dec")
        assertTrue("title above the rows", shown("Date").boundsInWindow.bottom <= firstDay.boundsInWindow.top)
        waitFor("the day") { MainScreen.tapNode(activity, "Saturday 02, Jan").takeIf { it } }
        waitFor("Show results") { MainScreen.tapNode(activity, "Show results").takeIf { it } }

        waitFor("the sheet closed") { (MainScreen.current(activity) as? HomeFragment)?.view }
        openSchedule()
        waitFor("only 2 January's meetings") { rows().takeIf { "Opening keynote" !in it } }
    }
}
