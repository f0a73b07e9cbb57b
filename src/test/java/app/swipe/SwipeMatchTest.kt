package app.swipe

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.res.ResourceIds
import app.ui.binding.SwipeBinding
import app.ui.binding.SwipeCardBinding
import com.zenredor.App
import com.zenredor.MainScreen
import com.zenredor.R
import com.zenredor.SignedInServer
import com.zenredor.ui.main.MainFragmentActivity
import com.zenredor.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import stubs.server.arr
import stubs.server.obj
import stubs.server.str

/**
 * Issue 12, swipe recommendations: on the swipe screen a "yes" on the top card, Ben, who said yes
 * to Anna on the stand-in server, reaches the server and opens the match (meeting request) dialog,
 * with the match texts, once.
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
        val dialog = waitFor("the match dialog") { (screen.childFragmentManager.findFragmentByTag(MeetingRequestFragment::class.java.name) as? MeetingRequestFragment)?.view }
        // its texts: the match keys' (the title is not the login screen's welcome)
        val en = StubServer.state!!.translations.obj("en")!!
        assertEquals(en.str("matchCongratulationsText"), dialog.findViewById<TextView>(R.id.titleView).text.toString())
        assertEquals(en.str("matchMutualInterestText")!!.replace("<NAME>", "Ben Huber"), dialog.findViewById<TextView>(R.id.messageView).text.toString())
        assertEquals(en.str("matchHandshakeMsgFallback")!!.replace("<NAME>", "Ben Huber"), dialog.findViewById<EditText>(R.id.messageInput).text.toString())

        // Closed, it does not open again when the screen's view is made anew (coming back to the screen).
        dialog.findViewById<View>(R.id.closeButton).performClick()
        waitFor("the dialog closed") { (screen.childFragmentManager.findFragmentByTag(MeetingRequestFragment::class.java.name) == null).takeIf { it } }
        activity.supportFragmentManager.beginTransaction().detach(screen).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(screen).commitNow()
        MainScreen.settle(1000)
        assertNull(screen.childFragmentManager.findFragmentByTag(MeetingRequestFragment::class.java.name))
    }
}
