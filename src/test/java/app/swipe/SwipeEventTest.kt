package app.swipe

import android.os.Bundle
import app.res.ResourceIds
import app.ui.binding.SwipeBinding
import app.ui.binding.SwipeCardBinding
import com.zenredor.MainScreen
import com.zenredor.SignedInServer
import com.zenredor.ui.main.MainFragmentActivity
import com.zenredor.waitFor
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/**
 * Issue 12, swipe: in event 102 the cards are 102's people (Clara first), not those of Anna's first event (Ben);
 * the top card hides the ones below.
 */
@RunWith(RobolectricTestRunner::class)
class SwipeEventTest {

    @After
    fun stopServer() = StubServer.stop()

    @Test
    fun cardsAreThePeopleOfTheChosenEvent() {
        val app = SignedInServer.start(eventId = 102L)
        kotlinx.coroutines.runBlocking { app.containerRepository.refreshContainers(); app.groupRepository.selectContainer(102) { } }
        val activity = Robolectric.buildActivity(MainFragmentActivity::class.java).create(Bundle()).start().resume().visible().get()
        activity.openSwipeRecommendations()
        val screen = waitFor("the swipe screen") { activity.supportFragmentManager.findFragmentById(ResourceIds.mainFragmentContainer) as? SwipeFragment }
        val stack = SwipeBinding.bind(screen.requireView()).swipeView
        val top = waitFor("Clara's card on top") { stack.selectedView?.takeIf { SwipeCardBinding.bind(it).thingName.text.toString() == "Clara Meier" } }
        // The card is filled (the card colour tints it), so it hides the cards stacked below it.
        assertNotNull(SwipeCardBinding.bind(top).cardContainer.background)
    }
}
