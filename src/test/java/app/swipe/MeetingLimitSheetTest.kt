/*
 * Checks that swiping shows a meeting-limit label on the top card, and that tapping it opens a
 * sheet. The sheet's title must be the stub's English translation, and one text must contain the
 * event name and a digit. The sheet is read through Compose semantics, not TextViews. The counts'
 * span colours must contrast with the selected event's background colour.
 */
package app.swipe

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.res.ResourceIds
import app.ui.binding.SwipeBinding
import app.ui.binding.SwipeCardBinding
import com.zenredor.SignedInServer
import com.zenredor.ui.main.MainFragmentActivity
import com.zenredor.waitFor
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer
import stubs.server.obj
import stubs.server.str
import torvonex.PendingLimitsBottomSheetFragment

/**
 * Issue 12, swipe recommendations: event 101 limits pending meetings, so each card shows the
 * meeting-limit label, and a tap on it opens the meeting-limit sheet: its title, and the counts in its text.
 */
@RunWith(RobolectricTestRunner::class)
class MeetingLimitSheetTest {

    @After
    fun stopServer() = StubServer.stop()

    @Test
    fun limitLabelOpensTheSheet() {
        val app = SignedInServer.start()
        // Both calls finish inside runBlocking before the activity is built, so the activity
        // starts with 101 already selected.
        kotlinx.coroutines.runBlocking { app.containerRepository.refreshContainers(); app.groupRepository.selectContainer(101) { } }
        val activity = Robolectric.buildActivity(MainFragmentActivity::class.java).create(Bundle()).start().resume().visible().get()
        activity.openSwipeRecommendations()
        val screen = waitFor("the swipe screen") { activity.supportFragmentManager.findFragmentById(ResourceIds.mainFragmentContainer) as? SwipeFragment }
        val stack = SwipeBinding.bind(screen.requireView()).swipeView
        // selectedView is the card on top of the stack; the label must be VISIBLE, not merely
        // present.
        val label = waitFor("the limit label") { stack.selectedView?.let { SwipeCardBinding.bind(it).meetingLimitLabel }?.takeIf { it.visibility == View.VISIBLE } }
        label.performClick()
        waitFor("the meeting-limit sheet") { activity.supportFragmentManager.fragments.filterIsInstance<PendingLimitsBottomSheetFragment>().firstOrNull()?.view }
        // its title, and its text names the event with the counts in it
        val title = StubServer.state!!.translations.obj("en")!!.str("pendingMeetingTooltipTitle")!!
        waitFor("the sheet's texts") {
            // The decor view of every shown dialog is searched, whether or not it is still
            // showing.
            ShadowDialog.getShownDialogs().mapNotNull { it.window?.decorView }.flatMap(::texts)
                .takeIf { t -> title in t && t.any { "TechFair 2026" in it && Regex("\\d").containsMatchIn(it) } }
        }
        // Issue 36: the counts read on the sheet (they were the card button grey, #CCCCCC, on near-white).
        val background = android.graphics.Color.parseColor(kotlinx.coroutines.runBlocking { app.database.containerDao().getSelected()!!.containerConfig!!.backgroundColor })
        // first throws if no text names the event; the spans of that text are taken to be the
        // styled counts.
        val counts = ShadowDialog.getShownDialogs().mapNotNull { it.window?.decorView }.flatMap(::annotated).first { "TechFair 2026" in it.text }.spanStyles
        // Exactly two spans are required, and each must reach a contrast ratio of at least 3.0
        // against the background.
        assertTrue(counts.size == 2 && counts.all { androidx.core.graphics.ColorUtils.calculateContrast(it.item.color.toArgb(), background) >= 3.0 })
    }

    private fun texts(v: View): List<String> = annotated(v).map { it.text }

    /**
     * The Compose check must come before the ViewGroup branch: a Compose root is also a ViewGroup,
     * and descending into its child views would find no TextViews.
     */
    private fun annotated(v: View): List<androidx.compose.ui.text.AnnotatedString> = when (v) {
        is ViewRootForTest -> ArrayList<androidx.compose.ui.text.AnnotatedString>().also { out ->
            fun add(n: SemanticsNode) { n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it }; n.children.forEach(::add) }
            // The unmerged tree yields each node's own text list, so a node with several texts
            // adds every one of them, and children are walked depth-first.
            add(v.semanticsOwner.unmergedRootSemanticsNode)
        }
        is ViewGroup -> (0 until v.childCount).flatMap { annotated(v.getChildAt(it)) }
        else -> emptyList()
    }
}
