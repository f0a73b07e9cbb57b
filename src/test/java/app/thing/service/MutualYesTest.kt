package app.thing.service

import at.intros.api.models.Connection
import at.intros.api.models.ConnectionStatus
import com.google.gson.JsonArray
import com.zenredor.SignedInServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/**
 * Issue 12, another person's profile: answering "yes" (ThingRepository.requestAnswer, as
 * LeadsViewModel calls it) to Ben, who said yes to Anna, connects the two.
 */
@RunWith(RobolectricTestRunner::class)
class MutualYesTest {

    @After
    fun stopServer() = StubServer.stop()

    @Test
    fun yesToSomeoneWhoSaidYesConnects() = runBlocking {
        val app = SignedInServer.start()
        // The yes must be seeded before the answer so the answer finds it.
        StubServer.state!!.user(1002L)!!.add("swipes_interested", JsonArray().apply { add(1001L) })
        // The asserts read these right after requestAnswer returns, so they hold only what its
        // callbacks set during the call.
        var connection: Connection? = null
        var saidYes = false
        var error: String? = null
        app.thingRepository.requestAnswer(1002L, "yes", { saidYes = it }, { connection = it }, { error = it })
        assertEquals(null, error)
        assertTrue(saidYes)
        assertEquals(ConnectionStatus.CONNECTED, connection!!.status)
    }
}
