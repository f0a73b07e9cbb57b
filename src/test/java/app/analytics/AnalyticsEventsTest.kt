package app.analytics

import com.google.gson.JsonObject
import com.zenredor.MainScreen
import com.zenredor.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/**
 * Issue 21: the home screen reaches the stand-in as an analytics event, filed under the name its body
 * gives (the stand-in takes it only with the account's analytics token in the Authorization header).
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsEventsTest {

    @After
    fun stopServer() = StubServer.stop()

    @Test
    fun theHomeScreenIsReportedAsAView() {
        MainScreen.start()
        val (name, event) = waitFor("the home screen's event") {
            val state = StubServer.state!!
            synchronized(state.lock) { state.analytics.toList() }.firstOrNull { (_, body) ->
                (body as JsonObject).getAsJsonObject("properties")?.get("screen")?.asString == "home"
            }
        }
        assertEquals("view", name)
        assertEquals("screen", (event as JsonObject).get("action").asString)
    }
}
