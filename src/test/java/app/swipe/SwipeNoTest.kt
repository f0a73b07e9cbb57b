package app.swipe

import com.zenredor.App
import com.zenredor.SignedInServer
import com.zenredor.waitFor
import at.intros.api.models.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import stubs.server.arr
import stubs.server.obj
import stubs.server.str

/**
 * Issue 12, swipe recommendations: the recommended cards load from the stand-in server, and a
 * left swipe (past the first-swipe explanation) takes the card off the stack for good and is answered
 * "no"; the first left swipe shows the explanation with its texts.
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
        // a reload that starts before the answer is stored does not bring the card back
        val reload = viewModel.loadThings()
        waitUntil("reloaded") { reload.isCompleted }
        waitUntil("the no reached the server") {
            StubServer.state!!.user(1001L)!!.arr("swipes_skipped")?.any { it.asLong == card.id } == true
        }
        assertTrue(viewModel.cards.value!!.none { it.id == card.id })
    }

    @Test
    fun firstLeftSwipeExplainsWithItsTexts() {
        SignedInServer.start()
        App.instance.preferences.edit().putBoolean("FIRST_SWIPE_LEFT", true).commit()
        val viewModel = App.instance.appComponent.viewModelFactory.create(SwipeViewModel::class.java)
        viewModel.translations.observeForever { }
        waitUntil("the texts") { viewModel.translations.value != null }
        val dialogs = ArrayList<SwipeDialogTextHolder>()
        viewModel.swipeResult.observeForever { it?.let(dialogs::add) }
        viewModel.loadFirstSwipeFlags()

        viewModel.onSwipe(User(id = 1002L, name = "Ben Huber"), "FIRST_SWIPE_LEFT")
        val en = StubServer.state!!.translations.obj("en")!!
        assertEquals(
            listOf(SwipeDialogTextHolder(en.str("firstLeftSwipeTitle")!!, en.str("firstLeftSwipeMessage")!!.replace("%@", "Ben Huber"),
                en.str("swipeDialogLeftButtonText")!!, en.str("firstLeftSwipeButtonText")!!, true)),
            dialogs,
        )
    }
}
