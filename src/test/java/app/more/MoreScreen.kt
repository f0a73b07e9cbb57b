package app.more

import android.view.View
import com.zenredor.App
import com.zenredor.SignedInServer
import com.zenredor.ui.main.MainFragmentActivity
import com.zenredor.waitFor
import home.HomeFragment
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import tabs.ScheduleTabs

/**
 * Anna signed in at [eventId] (as the event picker leaves her), the main screen opened and the
 * tab [tab] selected: the More tab's fragment (or the page of another tab) as the user sees it.
 */
object MoreScreen {


    fun open(eventId: Long = 101L, tab: ScheduleTabs.ScheduleAction = ScheduleTabs.ScheduleAction.MORE, data: (stubs.server.StubState) -> Unit = {}): Pair<MainFragmentActivity, androidx.fragment.app.Fragment> {
        val component = SignedInServer.start(eventId = eventId)
        data(stubs.server.StubServer.state!!)
        runBlocking {
            component.containerRepository.refreshContainers()
            check(component.groupRepository.selectContainer(eventId) { } == app.status.ResultStatus.SUCCESS) { "event $eventId not joined" }
        }
        // The event's texts, as the event picker leaves them loaded.
        val texts = component.translationsRepository.getTranslations()
        val keep = androidx.lifecycle.Observer<Any?> { }
        texts.observeForever(keep)
        waitFor("the texts") { texts.value }
        texts.removeObserver(keep)
        val activity = Robolectric.buildActivity(MainFragmentActivity::class.java).setup().visible().get()
        val home = waitFor("the tabs") {
            activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()?.takeIf { it.getCurrentPageFragment() != null }
        }
        home.selectTab(tab)
        val page = waitFor("the page of $tab") { home.getCurrentPageFragment()?.takeIf { it.view != null } }
        return activity to page
    }

    /** Lays the window out at a phone's size, so lists bind their rows. */
    fun layout(activity: MainFragmentActivity) {
        val root: View = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
    }

    val prefs get() = App.instance.preferences
}
