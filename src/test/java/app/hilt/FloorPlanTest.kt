/*
 * Opens the More screen, taps its Floor plan tile and continues past the location opt-in. It
 * checks that the plan fills the main container while the home fragment stays hidden, then taps
 * Sensorix AG on the plan and expects a ThingMainFragment for user 2001. tap lays out the More
 * screen on each try, takes the last shown TextView with exactly that text, and clicks the nearest
 * clickable view at or above it. screen returns whichever fragment the main container holds.
 */
package app.hilt

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.more.MoreFragment
import app.more.MoreScreen
import com.zenredor.R
import com.zenredor.ui.main.MainFragmentActivity
import com.zenredor.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Issue 15: the More tab's floor-plan tile opens the plan (after the location opt-in) and an
 * exhibitor chosen on it opens their profile.
 */
@RunWith(RobolectricTestRunner::class)
class FloorPlanTest {

    @After
    fun stopServer() = stubs.server.StubServer.stop()

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun MainFragmentActivity.tap(text: String) = waitFor(text) {
        MoreScreen.layout(this)
        // lastOrNull takes the last match in tree order, so a view added later wins over an
        // earlier one with the same text.
        views(window.decorView).filterIsInstance<TextView>().lastOrNull { it.isShown && it.text.toString() == text }
    }.let { v -> generateSequence<View>(v) { it.parent as? View }.first { it.isClickable }.performClick() }

    private fun MainFragmentActivity.screen() = supportFragmentManager.findFragmentById(app.res.ResourceIds.mainFragmentContainer)

    @Test
    fun anExhibitorChosenOnThePlanOpensTheirProfile() {
        val (activity, more) = MoreScreen.open()
        // More than one tile means the adapter holds loaded tiles, not an empty or single-item
        // list.
        waitFor("the tiles") { (more as MoreFragment).binding.tilesList.adapter?.itemCount?.takeIf { it > 1 } }
        activity.tap("Floor plan")
        waitFor("the location opt-in") { activity.findViewById<View>(R.id.locationOptInContinue) }.performClick()
        waitFor("the plan") { activity.screen() as? FloorPlanFragment }
        // Issue 46: the plan stands alone, the tabs hidden under it (not shown again by the opt-in's pop).
        assertTrue(activity.supportFragmentManager.fragments.first { it is home.HomeFragment }.isHidden)
        activity.tap("Sensorix AG")
        // Matched by simple class name; the test never names the fragment's type directly.
        val profile = waitFor("the profile") { activity.screen()?.takeIf { it.javaClass.simpleName == "ThingMainFragment" } }
        assertEquals(2001L, profile.requireArguments().get("USER_ID"))
    }
}
