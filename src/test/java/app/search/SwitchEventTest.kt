package app.search

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.more.MoreFragment
import app.more.MoreScreen
import com.zenredor.App
import com.zenredor.R
import com.zenredor.waitFor
import home.HomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.obj
import tabs.ScheduleTabs

/** Issues 15 and 21: switching event from the More tab shows the other event's home feed and names it in the toolbar; issue 25: the sheet has its own title. */
@RunWith(RobolectricTestRunner::class)
class SwitchEventTest {

    @After
    fun stopServer() = stubs.server.StubServer.stop()

    @Test
    fun theOtherEventsFeedShows() {
        // Issue 52: Health Summit lists no More tiles here.
        val (activity, more) = MoreScreen.open(eventId = 102L) { it.event(102)!!.obj("container")!!.add("extensions", com.google.gson.JsonArray()) }
        val button = (more as MoreFragment).binding.switchEventButton
        waitFor("the switch button") { button.takeIf { it.visibility == View.VISIBLE } }
        button.performClick()
        val picker = waitFor("the event list") { activity.supportFragmentManager.fragments.filterIsInstance<ContainerSearchFragment>().firstOrNull()?.view }
        waitFor("the sheet's own title") { picker.findViewById<TextView>(R.id.titleView).takeIf { it.text == "Switch event" } }
        val row = waitFor("TechFair in the list") {
            MoreScreen.layout(activity)
            val list = picker.findViewById<RecyclerView>(R.id.recyclerView)
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.containerName).text == "TechFair 2026" }
        }
        // Issue 46: offline the join fails, and the event shown stays Health Summit.
        val network = App.instance.appComponent.networkInfo
        stubs.server.StubServer.reachable = false
        network.refresh()
        waitFor("the app offline") { network.takeUnless { it.isConnected() } }
        row.performClick()
        waitFor("the join given up") { picker.findViewById<View>(R.id.progressOverlay).takeIf { it.visibility == View.GONE } }
        waitFor("Health Summit current again") { App.instance.appComponent.userRepository.let { kotlinx.coroutines.runBlocking { it.loadIds()?.currentContainerId } }?.takeIf { it == 102L } }
        // Issue 49: the tabs under the picker stay as they were, on More, which names Health Summit again.
        com.zenredor.MainScreen.settle(1000)
        waitFor("More naming Health Summit") { more.binding.communityName.takeIf { it.text == "Health Summit 2026" } }
        // ... without TechFair's tiles (Exhibitors, Floor plan).
        assertEquals(0, more.binding.tilesList.adapter!!.itemCount)
        assertEquals(more, activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().getCurrentPageFragment())
        com.zenredor.backOnline { stubs.server.StubServer.reachable = true }
        // Issue 55: the Settings row still names the event once the translations the changes reloaded are in.
        com.zenredor.MainScreen.settle(1000)
        assertEquals("Health Summit 2026", more.binding.settingsSection.eventWebsiteButton.text.toString())
        row.performClick()

        val home = waitFor("back on the tabs") { activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()?.takeIf { picker.isAttachedToWindow.not() } }
        home.selectTab(ScheduleTabs.ScheduleAction.HOME)
        waitFor("TechFair's feed") {
            MoreScreen.layout(activity)
            ArrayList<View>().also { home.getCurrentPageFragment()?.view?.findViewsWithText(it, "Welcome to TechFair 2026", View.FIND_VIEWS_WITH_TEXT) }.firstOrNull()
        }
        // The toolbar's search field names the event now shown.
        assertEquals("Search TechFair 2026", activity.findViewById<TextView>(R.id.globalSearch).hint.toString().trim())
        assertEquals(101L, App.instance.appComponent.userRepository.let { kotlinx.coroutines.runBlocking { it.loadIds()?.currentContainerId } })
    }
}
