package app.swipe

import android.os.Bundle
import app.res.ResourceIds
import app.ui.binding.SwipeBinding
import app.ui.binding.SwipeCardBinding
import com.zenredor.App
import com.zenredor.SignedInServer
import com.zenredor.ui.main.MainFragmentActivity
import com.zenredor.waitFor
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import stubs.server.arr

/**
 * Issue 12, swipe recommendations: on the swipe screen a "yes" on the top card, Ben, who said yes
 * to Anna on the stand-in server, reaches the server and opens the match (meeting request) dialog.
 */
@RunWith(RobolectricTestRunner::class)
class SwipeMatchTest {

    @After
    fun stopServer() = StubServer.stop()

    @Test
    fun yesOnSomeoneWhoSaidYesOpensTheMatchDialog() {
        val app = SignedInServer.start()
        // the chosen event, as the event picker leaves it (the dialog needs the event)
        kotlinx.coroutines.runBlocking { app.containerRepository.refreshContainers(); app.groupRepository.selectContainer(101) { } }
        StubServer.state!!.user(1002L)!!.add("swipes_interested", com.google.gson.JsonArray().apply { add(1001L) })
        App.instance.preferences.edit().putBoolean("FIRST_SWIPE_LEFT", false).putBoolean("FIRST_SWIPE_RIGHT", false).commit()
        val activity = Robolectric.buildActivity(MainFragmentActivity::class.java).create(Bundle()).start().resume().visible().get()
        activity.openSwipeRecommendations()
        val screen = waitFor("the swipe screen") { activity.supportFragmentManager.findFragmentById(ResourceIds.mainFragmentContainer) as? SwipeFragment }
        val stack = SwipeBinding.bind(screen.requireView()).swipeView
        val top = waitFor("Ben's card on top") { stack.selectedView?.takeIf { SwipeCardBinding.bind(it).thingName.text.toString() == "Ben Huber" } }

        SwipeCardBinding.bind(top).swipeRightButton.performClick()
        waitFor("the yes on the server") { StubServer.state!!.user(1001L)!!.arr("swipes_interested")?.takeIf { a -> a.any { it.asLong == 1002L } } }
        waitFor("the match dialog") { screen.childFragmentManager.findFragmentByTag(MeetingRequestFragment::class.java.name) }
    }
}
