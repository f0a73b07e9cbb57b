/*
 * Opens the signed-in main screen and taps each bottom-bar cell in turn. After each tap it waits
 * for the home's current page to be resumed and to have a view, then checks the page's fragment
 * class. It also requires the cell's first ImageView to have a SRC_ATOP colour filter in the exact
 * colour of the cell's first TextView, with that colour fully opaque.
 */
package home

import android.view.View
import app.chat2.ChatListFragment
import app.feed2.UserFeedFragment
import app.more.MoreFragment
import app.notifications2.NotificationListFragment
import app.schedule.ScheduleFragment
import com.zenredor.MainScreen
import com.zenredor.R
import com.zenredor.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 7, main tabs: signed in at event 101, each tab of the bottom bar opens its screen and lights
 * up its own icon with its label. */
@RunWith(RobolectricTestRunner::class)
class MainTabsTest {

    @After
    fun stopServer() = stubs.server.StubServer.stop()

    @Test
    fun eachTabOpensItsScreen() {
        val activity = MainScreen.start()
        val home = MainScreen.home(activity)
        // Each cell id is paired with the fragment it must show; cells are tapped in list order,
        // not in the order of their id numbers.
        val tabs = listOf(
            R.id.itemLayoutTwo to UserFeedFragment::class.java,
            R.id.itemLayoutOne to ChatListFragment::class.java,
            R.id.itemLayoutThree to ScheduleFragment::class.java,
            R.id.itemLayoutFive to NotificationListFragment::class.java,
            R.id.itemLayoutFour to MoreFragment::class.java,
        )
        for ((tab, screen) in tabs) {
            activity.findViewById<View>(tab).performClick()
            // A page that is still starting, not yet resumed or without its view, does not end the
            // wait.
            val page = waitFor("${screen.simpleName} shown") { home.getCurrentPageFragment()?.takeIf { it.isResumed && it.view != null } }
            assertEquals(screen, page.javaClass)
            // The tapped tab's icon lights up with its label.
            val cell = activity.findViewById<android.view.ViewGroup>(tab)
            val label = (0 until cell.childCount).map { cell.getChildAt(it) }.filterIsInstance<android.widget.TextView>().first()
            val icon = (0 until cell.childCount).map { cell.getChildAt(it) }.filterIsInstance<android.widget.ImageView>().first()
            // The assertion relies on PorterDuffColorFilter's equals, which compares the colour
            // and the mode.
            assertEquals(android.graphics.PorterDuffColorFilter(label.currentTextColor, android.graphics.PorterDuff.Mode.SRC_ATOP), icon.colorFilter)
            // Alpha must be 255: a partly transparent label colour fails even when the tint
            // matches it.
            assertEquals(255, android.graphics.Color.alpha(label.currentTextColor))
        }
    }
}
