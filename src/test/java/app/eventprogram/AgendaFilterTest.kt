package app.eventprogram

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import app.schedule.ScheduleScreen
import com.zenredor.R
import com.zenredor.SignedInServer
import com.zenredor.ui.main.menu.schedule.eventProgram.EventProgramFragment
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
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

    /** The Compose nodes of the screen and of the sheet's window (laid out first: lazy rows compose then). */
    private fun nodes(): List<SemanticsNode> {
        // The sheet's content slides in (an animation): let its clock run on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val roots = listOf(screen.activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }
        val out = ArrayList<SemanticsNode>()
        fun add(n: SemanticsNode) { out += n; n.children.forEach(::add) }
        fun walk(v: View) {
            if (v is ViewRootForTest) { v.measureAndLayoutForTest(); add(v.semanticsOwner.unmergedRootSemanticsNode) }
            if (v is ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        roots.forEach {
            it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            it.layout(0, 0, 1080, 1920)
            walk(it)
        }
        return out
    }

    /** Taps the Compose node showing [text]; false while none shows it. */
    private fun tap(text: String): Boolean {
        var node: SemanticsNode? = nodes().lastOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
            ?: return false
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        return node?.config?.get(SemanticsActions.OnClick)?.action?.invoke() == true
    }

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
        screen.waitFor("the Track category") { tap("Track").takeIf { it } }
        screen.waitFor("the Main stage value") { tap("Main stage").takeIf { it } }
        screen.waitFor("Done") { tap("Done").takeIf { it } }

        val again = screen.waitFor("the agenda again") { screen.current as? EventProgramFragment }
        screen.waitFor("only the Main stage session of day 1") { titles(again).takeIf { it == listOf("Opening keynote") } }
    }
}
