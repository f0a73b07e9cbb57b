package app.swipe

import com.zenredor.App
import com.zenredor.SignedInServer
import com.zenredor.waitFor
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import stubs.server.arr

/**
 * Issue 12, swipe recommendations: the recommended cards load from the stand-in server, and a
 * left swipe (past the first-swipe explanation) takes the card off the stack and is answered "no".
 */
@RunWith(RobolectricTestRunner::class)
class SwipeNoTest {

    @After
    fun stopServer() = StubServer.stop()

    /** viewModelScope runs on the main looper, the requests on IO threads. */
    private fun waitUntil(what: String, done: () -> Boolean) {
        waitFor(what) { done().takeIf { it } }
    }

    @Test
    fun leftSwipeLeavesTheStackAndSkipsThePerson() {
        val app = SignedInServer.start()
        App.instance.preferences.edit().putBoolean("FIRST_SWIPE_LEFT", false).putBoolean("FIRST_SWIPE_RIGHT", false).commit()
        val viewModel = app.viewModelFactory.create(SwipeViewModel::class.java)
        viewModel.loadFirstSwipeFlags()
        viewModel.loadThings()
        waitUntil("cards loaded") { !viewModel.cards.value.isNullOrEmpty() }
        val card = viewModel.cards.value!!.first()

        viewModel.onSwipe(card, "FIRST_SWIPE_LEFT")
        waitUntil("the no reached the server") {
            StubServer.state!!.user(1001L)!!.arr("swipes_skipped")?.any { it.asLong == card.id } == true
        }
        assertTrue(viewModel.cards.value!!.none { it.id == card.id })
    }
}
