package app.schedule

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.core.os.bundleOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.zenredor.R
import com.zenredor.SignedInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer

/**
 * Issue 9, schedule tab and agenda: the tab switches from my meetings to the programme, which
 * shows event 101's two days and the first day's sessions; the mandatory session of the second
 * day is attended only after the confirmation sheet's confirm, and its row's mark then shows it; the search narrows the
 * agenda.
 */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
class ScheduleAgendaTest {

    @After
    fun stopServer() = StubServer.stop()

    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    private fun titleOf(row: View) = row.findViewById<TextView>(R.id.title_text)?.text?.toString()

    /** Issue 46: a status label has a fill, tinted in the session's colour, and its text reads on it. */
    private fun TextView.readsOnItsFill() = background != null && backgroundTintList?.defaultColor?.let { androidx.core.graphics.ColorUtils.calculateContrast(currentTextColor, it) >= 3.0 } == true

    /** Taps the Compose node showing [text] (the tab switcher's tabs are Compose). */
    private fun tapCompose(root: View, text: String): Boolean {
        val owner = (root as android.view.ViewGroup).getChildAt(0) as? ViewRootForTest ?: return false
        val nodes = ArrayList<SemanticsNode>()
        fun add(n: SemanticsNode) { nodes += n; n.children.forEach(::add) }
        add(owner.semanticsOwner.unmergedRootSemanticsNode)
        var node: SemanticsNode? = nodes.firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
            ?: return false
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        return node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun programmeShowsDaysAndSessionsAndAMandatorySessionIsAttendedAfterConfirming() {
        SignedInServer.start()
        val screen = ScheduleScreen()
        val schedule = screen.host(ScheduleFragment())

        assertEquals(0, schedule.binding.switcher.displayedChild)
        screen.waitFor("the programme tab") { tapCompose(schedule.binding.composeHost, "Programme").takeIf { it } }
        assertEquals(1, schedule.binding.switcher.displayedChild)

        val programme = schedule.binding.switcher.getChildAt(1)
        val days = programme.findViewById<RecyclerView>(R.id.calendarList)!!
        val sessions = programme.findViewById<RecyclerView>(R.id.sessionList)!!
        screen.waitFor("two days") { days.adapter?.takeIf { it.itemCount == 2 } }
        val firstDay = screen.waitFor("the first day's sessions") { rows(sessions).mapNotNull(::titleOf).takeIf { it.size == 2 } }
        assertEquals(listOf("Opening keynote", "Sensors in practice"), firstDay)

        // Choosing the Programme also reloads it: a day chosen while that reload runs stays chosen.
        fun robots() = rows(sessions).firstOrNull { titleOf(it) == "Robots in the warehouse" }
        val mandatory = screen.waitFor("the mandatory session") { robots() ?: days.findViewHolderForAdapterPosition(1)!!.itemView.performClick().let { null } }
        assertTrue("its label reads on its fill", mandatory.findViewById<TextView>(R.id.status_text)!!.readsOnItsFill())
        // Issue 61: the row's mark tells a session in my schedule from one that is not (both marks were one disc).
        fun mark(row: View) = row.findViewById<View>(R.id.attend_button)!!.let { b -> android.graphics.Bitmap.createBitmap(b.width, b.height, android.graphics.Bitmap.Config.ARGB_8888).also { b.draw(android.graphics.Canvas(it)) } }
        val notAttended = mark(mandatory)
        mandatory.findViewById<View>(R.id.attend_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val onServer = StubServer.state!!.scheduleOf(1001L, 101L)
        assertTrue("not yet attended before confirming", onServer.none { it.asString == "3003" })
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.right_button)!!.performClick()
        screen.waitFor("session 3003 in Anna's schedule") { onServer.firstOrNull { it.asString == "3003" } }
        screen.waitFor("the row marked attended") { robots()?.let(::mark)?.takeIf { !it.sameAs(notAttended) } }

        // Back after Add in a session's detail: its refresh request reloads the agenda on the day it shows, the second.
        val shown = sessions.adapter
        screen.activity.supportFragmentManager.setFragmentResult("EVENT_PROGRAM_FRAGMENT_REFRESH_REQUEST_KEY", bundleOf("EVENT_PROGRAM_FRAGMENT_FILTERS_BUNDLE_KEY" to true))
        val reloaded = screen.waitFor("the reloaded agenda") { rows(sessions).mapNotNull(::titleOf).takeIf { sessions.adapter !== shown && it.isNotEmpty() } }
        assertEquals(listOf("Robots in the warehouse"), reloaded)

        // Searching narrows the agenda to the matching sessions; a term matching none shows the empty state.
        val field = programme.findViewById<android.view.ViewGroup>(R.id.searchAndFilter)!!.findEditText()!!
        field.requestFocus()
        field.setText("Sensors")
        screen.waitFor("only the matching session") { rows(sessions).map { screen.texts(it).joinToString(" ") }.takeIf { it.size == 1 && "Sensors in practice" in it[0] } }
        // Issue 52: back after Add from a result reloads the search, not the day.
        val found = sessions.adapter
        screen.activity.supportFragmentManager.setFragmentResult("EVENT_PROGRAM_FRAGMENT_REFRESH_REQUEST_KEY", bundleOf("EVENT_PROGRAM_FRAGMENT_FILTERS_BUNDLE_KEY" to true))
        screen.waitFor("the search reloaded") { rows(sessions).map { screen.texts(it).joinToString(" ") }.takeIf { sessions.adapter !== found && it.size == 1 && "Sensors in practice" in it[0] } }
        assertEquals(View.GONE, days.visibility)
        field.setText("Quantum")
        screen.waitFor("the empty state") { programme.findViewById<View>(R.id.headerBinding)!!.takeIf { it.isShown && sessions.adapter?.itemCount == 0 } }

        // My schedule's card of the mandatory session (Confirmed) and its detail show their labels on their fills too.
        screen.waitFor("my schedule") { tapCompose(schedule.binding.composeHost, "My schedule").takeIf { it } }
        val mine = schedule.binding.switcher.getChildAt(0).findViewById<RecyclerView>(R.id.recyclerView)!!
        val card = screen.waitFor("the Confirmed card") { rows(mine).firstOrNull { "Robots in the warehouse" in screen.texts(it) && it.findViewById<TextView>(R.id.flowText1)!!.isShown } }
        assertTrue("Confirmed reads on its fill", card.findViewById<TextView>(R.id.flowText1)!!.readsOnItsFill())
        card.performClick()
        screen.waitFor("the detail's mandatory label on its fill") { (screen.current as? app.session.SessionDetailFragment)?.view?.findViewById<TextView>(R.id.mandatoryAttendance)?.takeIf { it.isShown && it.readsOnItsFill() } }
    }

    private fun View.findEditText(): android.widget.EditText? = when (this) {
        is android.widget.EditText -> this
        is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findEditText() }
        else -> null
    }
}
