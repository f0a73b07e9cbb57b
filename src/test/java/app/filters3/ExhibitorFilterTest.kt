/*
 * Opens the More screen of event 102 and taps its Exhibitors tile, then waits until the list shows
 * both exhibitors. It then opens the filter sheet and taps Hall, Hall K and Done, and expects one
 * row. views flattens a view tree for tapNode. tapNode lays out the latest dialog's window at 1080
 * by 1920, gathers the semantics nodes of each Compose root inside it, and invokes the click
 * action of the node showing the text or of its nearest clickable ancestor. rows reads the name of
 * each row the results list has laid out.
 */
package app.filters3

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.more.MoreScreen
import app.nativelist.UserListFragment
import com.zenredor.MainScreen
import com.zenredor.R
import com.zenredor.ui.main.MainFragmentActivity
import com.zenredor.waitFor
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer

/** Issue 12, native lists: in event 102 the exhibitor list's filter sheet (Compose), Hall > Hall K, narrows the list. */
@RunWith(RobolectricTestRunner::class)
class ExhibitorFilterTest {

    @After
    fun stopServer() = StubServer.stop()

    /**
     * Depth-first and pre-order: a view comes before its children, and a view that is not a
     * ViewGroup yields only itself.
     */
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Taps the Compose element showing [text] in the filter sheet (a ModalBottomSheet: a dialog window), by its nearest clickable node. */
    private fun tapNode(text: String) = waitFor(text) {
        val root = ShadowDialog.getLatestDialog().window!!.decorView.apply {
            measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
            runCatching { draw(Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888))) } // a vector icon's cache bitmap fails under Robolectric; the lazy rows are composed by then
        }
        val nodes = ArrayList<SemanticsNode>()
        // Collects the whole subtree from the unmerged root, so each text sits on its own node
        // rather than merged into a clickable parent.
        fun add(n: SemanticsNode) { nodes += n; n.children.forEach(::add) }
        views(root).filterIsInstance<ViewRootForTest>().forEach { add(it.semanticsOwner.unmergedRootSemanticsNode) }
        // first throws NoSuchElementException while no node shows the text. The parent walk starts
        // at the text node itself, so a clickable text node is tapped directly.
        generateSequence(nodes.first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }) { it.parent }
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null }
    }.config[SemanticsActions.OnClick].action!!.invoke()

    /**
     * Lays out first so the list's children match its current data; mapNotNull drops any child
     * without a nameText view.
     */
    private fun rows(activity: MainFragmentActivity): List<String> {
        MainScreen.layout(activity)
        val list = app.ui.binding.MainScreenBinding.bind((MainScreen.current(activity) as UserListFragment).requireView()).resultsList
        return (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.nameText)?.text?.toString() }
    }

    @Test
    fun hallKNarrowsTheExhibitorList() {
        val (activity, more) = MoreScreen.open(eventId = 102L)
        // runCatching hands waitFor null instead of an exception while the tile is not yet on
        // screen.
        waitFor("the Exhibitors tile") { MoreScreen.layout(activity); runCatching { MainScreen.tap(more.requireView(), "Exhibitors") }.getOrNull() }
        waitFor("both exhibitors") { rows(activity).takeIf { it == listOf("Bytewerk Systems", "MediCare Labs") } }
        waitFor("the Filter button") { runCatching { MainScreen.tap(MainScreen.current(activity)!!.requireView(), "Filter") }.getOrNull() }
        // Each call lays out and scans the newest dialog again, so it finds what the previous tap
        // brought up.
        tapNode("Hall")
        tapNode("Hall K")
        tapNode("Done")
        waitFor("only Hall K") { rows(activity).takeIf { it == listOf("Bytewerk Systems") } }
    }
}
