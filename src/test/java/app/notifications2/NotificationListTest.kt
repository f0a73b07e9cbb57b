package app.notifications2

import androidx.recyclerview.widget.RecyclerView
import com.zenredor.App
import com.zenredor.R
import com.zenredor.ui.main.MainFragmentActivity
import com.zenredor.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.objects
import stubs.server.str

/** Issue 15: the notifications tab lists the chosen event's notifications in rows that read; a tap marks one read on the server and opens its target. */
@RunWith(RobolectricTestRunner::class)
class NotificationListTest {

    @After
    fun stopServer() = stubs.server.StubServer.stop()


    /**
     * The main screen with [screen] in its fragment container. The screen's tabs are left out (the
     * activity is created as if restored): once the event loads, the pager builds the schedule tab,
     * whose ScheduleViewModel the app's view-model factory cannot create (see the report).
     */
    private fun <F : androidx.fragment.app.Fragment> host(screen: F): Pair<MainFragmentActivity, F> {
        val activity = Robolectric.buildActivity(MainFragmentActivity::class.java).create(android.os.Bundle()).start().resume().visible().get()
        activity.supportFragmentManager.beginTransaction().replace(app.res.ResourceIds.mainFragmentContainer, screen).commitNow()
        return activity to screen
    }

    /** Anna signed in with [event] chosen. */
    private fun signIn(event: Long) {
        System.setProperty("zenredor.server", stubs.server.StubServer.start(System.getProperty("zenredor.server")?.let { java.net.URI(it).port } ?: 0))
        val component = App.instance.appComponent
        runBlocking {
            component.loginService.loginAndFetchChatToken("anna@example.com", "secret123",
                { App.instance.preferences.edit().putString("ACCESS_TOKEN", it).commit() }, { })
            // The app itself never loads the signed-in user after a password sign-in (see the report):
            // the user is fetched here as the launcher's sync would, then the picker's calls run.
            component.userRepository.sync()
            component.containerRepository.refreshContainers()
            check(component.groupRepository.selectContainer(event) { } == app.status.ResultStatus.SUCCESS) { "event $event not joined" }
        }
    }

    @Test
    fun listsNotificationsAndATapMarksItRead() {
        signIn(101)
        val (activity, screen) = host(NotificationListFragment())
        val list = screen.requireView()
        val recycler = list.findViewById<RecyclerView>(R.id.notificationsRecycler)
        // Anna's two notifications of event 101 (her event-102 one stays out).
        waitFor("two rows") { recycler.also { it.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY)); it.layout(0, 0, 1080, 1920) }.takeIf { it.adapter?.itemCount == 2 && it.childCount == 2 } }
        val texts = (0 until recycler.childCount).joinToString("|") { i ->
            val row = recycler.getChildAt(i)
            row.findViewById<android.widget.TextView>(R.id.notificationMessage)?.text.toString()
        }
        assertTrue(texts, texts.contains("The opening keynote starts in 30 minutes."))
        // The rows read: text on a background that contrasts with it.
        val row = recycler.getChildAt(0)
        val background = (row.findViewById<android.view.View>(R.id.notificationBackground).background as android.graphics.drawable.ColorDrawable).color
        val textColor = row.findViewById<android.widget.TextView>(R.id.notificationMessage).currentTextColor
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(textColor, background) > 4.5)

        val notificationsOnServer = stubs.server.StubServer.state!!.notifications.objects()
        val unreadBefore = notificationsOnServer.count { it.get("read_flag").asBoolean == false && it.str("user_id") == "1001" && it.str("container_id") == "101" }
        assertEquals(2, unreadBefore)
        recycler.getChildAt(0).performClick()
        waitFor("one notification read on the server") {
            notificationsOnServer.count { it.get("read_flag").asBoolean && it.str("user_id") == "1001" }.takeIf { it == 1 }
        }
        // The newest one (the keynote reminder) opens its session.
        val opened = waitFor("the session") { activity.supportFragmentManager.findFragmentById(app.res.ResourceIds.mainFragmentContainer) as? app.session.SessionDetailFragment }
        assertEquals("3001", opened.requireArguments().getString("ARGS_SESSION_ID"))
    }

    /** Issue 31: rows take the colours of a theme that arrives after they were made (on event 102 they stayed transparent). */
    @Test
    fun rowsTakeALaterTheme() {
        signIn(102)
        val recycler = host(NotificationListFragment()).second.requireView().findViewById<RecyclerView>(R.id.notificationsRecycler)
        val layout = { recycler.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY)); recycler.layout(0, 0, 1080, 1920) }
        waitFor("a row") { layout().let { recycler.getChildAt(0) } }
        // The colours applyTheme hands the adapter when the event's theme comes (again).
        (recycler.adapter as NotificationsAdapter).setDimensions(android.graphics.Color.WHITE, 0, android.graphics.Color.BLACK, android.graphics.Color.GRAY)
        waitFor("the row in the new text colour") { layout().let { recycler.getChildAt(0)?.findViewById<android.widget.TextView>(R.id.notificationMessage)?.currentTextColor?.takeIf { it == android.graphics.Color.BLACK } } }
    }

    /**
     * Issue 49: a row marked read counts the tabs' Notifications badge down at once, whatever it opens. The row is
     * taken from the list the badge last showed, as the tab holds it when both showed the same emission.
     */
    @Test
    fun aRowMarkedReadCountsTheBadgeDown() {
        val app = com.zenredor.SignedInServer.start()
        val badge = app.viewModelFactory.create(home.HomeViewModel::class.java).notificationCount
        var shown = -1
        badge.observeForever { rows -> shown = rows.count { !it.readFlag } }
        // The tab's view model loads the rows from the server as the tab does.
        val tab = app.viewModelFactory.create(NotificationListViewModel::class.java)
        waitFor("two unread shown") { shown.takeIf { it == 2 } }
        com.zenredor.MainScreen.settle(1000)
        tab.markRead(badge.value!!.first { !it.readFlag })
        waitFor("one unread shown") { shown.takeIf { it == 1 } }
        // Issues 52 and 55: one read offline stays read and the server hears of it, also when another event's list loads first.
        stubs.server.StubServer.reachable = false
        tab.markRead(badge.value!!.first { !it.readFlag })
        waitFor("none unread shown") { shown.takeIf { it == 0 } }
        com.zenredor.backOnline { stubs.server.StubServer.reachable = true }
        runBlocking { app.userRepository.setCurrentContainerId(102L) }
        tab.fetchNotifications()
        waitFor("both read on the server") { stubs.server.StubServer.state!!.notifications.objects().count { it.str("user_id") == "1001" && it.str("container_id") == "101" && it.get("read_flag").asBoolean }.takeIf { it == 2 } }
        runBlocking { app.userRepository.setCurrentContainerId(101L) }
        tab.fetchNotifications()
        waitFor("none unread shown on 101 again") { shown.takeIf { it == 0 } }
    }
}
