package app.schedule

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.zenredor.R
import com.zenredor.SignedInServer
import com.zenredor.ui.main.MainFragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer

/**
 * Issue 9, schedule tab and agenda: the tab switches from my meetings to the programme, which
 * shows event 101's two days and the first day's sessions; the mandatory session of the second
 * day is attended only after the confirmation sheet's confirm.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduleAgendaTest {

    private var controller: org.robolectric.android.controller.ActivityController<MainFragmentActivity>? = null

    @After
    fun stopServer() {
        controller?.pause()?.stop()?.destroy()
        StubServer.stop()
    }

    private fun <T : Any> waitFor(what: String, root: View, done: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 4000)
            done()?.let { return it }
            Thread.sleep(20)
        }
        error("no $what")
    }

    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    private fun titleOf(row: View) = row.findViewById<TextView>(R.id.title_text)?.text?.toString()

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
        controller = Robolectric.buildActivity(MainFragmentActivity::class.java).create(Bundle()).start().resume().visible()
        val activity = controller!!.get()
        val schedule = ScheduleFragment()
        activity.supportFragmentManager.beginTransaction().replace(app.res.ResourceIds.mainFragmentContainer, schedule).commitNow()
        val root = activity.window.decorView

        assertEquals(0, schedule.binding.switcher.displayedChild)
        waitFor("the programme tab", root) { tapCompose(schedule.binding.composeHost, "Programme").takeIf { it } }
        assertEquals(1, schedule.binding.switcher.displayedChild)

        val programme = schedule.binding.switcher.getChildAt(1)
        val days = programme.findViewById<RecyclerView>(R.id.calendarList)!!
        val sessions = programme.findViewById<RecyclerView>(R.id.sessionList)!!
        waitFor("two days", root) { days.adapter?.takeIf { it.itemCount == 2 } }
        val firstDay = waitFor("the first day's sessions", root) { rows(sessions).mapNotNull(::titleOf).takeIf { it.size == 2 } }
        assertEquals(listOf("Opening keynote", "Sensors in practice"), firstDay)

        days.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val mandatory = waitFor("the mandatory session", root) { rows(sessions).firstOrNull { titleOf(it) == "Robots in the warehouse" } }
        mandatory.findViewById<View>(R.id.attend_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val onServer = StubServer.state!!.scheduleOf(1001L, 101L)
        assertTrue("not yet attended before confirming", onServer.none { it.asString == "3003" })
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.right_button)!!.performClick()
        waitFor("session 3003 in Anna's schedule", root) { onServer.firstOrNull { it.asString == "3003" } }
    }
}
