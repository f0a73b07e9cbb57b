package app.thing.service

import com.google.gson.JsonArray
import com.zenredor.SignedInServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/**
 * Issue 12, interest lists: the pages the interest lists load (ThingRepository.loadPage) show what the
 * stand-in server holds: Clara, who said yes to Anna, under "interested in you", and a search that
 * matches nobody there leaves the list empty.
 */
@RunWith(RobolectricTestRunner::class)
class InterestListsTest {

    @After
    fun stopServer() = StubServer.stop()

    @Test
    fun interestedInYouListsWhoSaidYes() = runBlocking {
        val app = SignedInServer.start()
        StubServer.state!!.user(1003L)!!.add("swipes_interested", JsonArray().apply { add(1001L) })
        val page = app.thingRepository.loadPage("interested_in_you", null, 1) { error(it) }!!
        assertEquals(listOf("Clara Meier"), page.map { it.name })
        assertEquals(emptyList<String>(), app.thingRepository.loadPage("interested_in_you", "Ben", 1) { error(it) }!!.map { it.name })
    }
}
