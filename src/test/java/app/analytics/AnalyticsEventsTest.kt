package app.analytics

import com.google.gson.JsonObject
import com.zenredor.App
import com.zenredor.SignedInServer
import com.zenredor.ui.main.MainFragmentActivity
import com.zenredor.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Issue 21: the home screen reaches the stand-in as an analytics event, filed under the name its body
 * gives (the stand-in takes it only with the account's analytics token in the Authorization header).
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsEventsTest {

    @After
    fun stopServer() = stubs.server.StubServer.stop()

    @Test
    fun theHomeScreenIsReportedAsAView() {
        val component = SignedInServer.start()
        runBlocking {
            check(component.groupRepository.selectContainer(101) { } == app.status.ResultStatus.SUCCESS)
            // The app's config (the account's analytics token), as the launcher loads it before the main screen.
            App.instance.appComponent.appSettingsSource.fetchAndApplySettings()
        }
        Robolectric.buildActivity(MainFragmentActivity::class.java).setup().visible()
        val (name, event) = waitFor("the home screen's event") {
            val state = stubs.server.StubServer.state!!
            synchronized(state.lock) { state.analytics.toList() }.firstOrNull { (_, body) ->
                (body as JsonObject).getAsJsonObject("properties")?.get("screen")?.asString == "home"
            }
        }
        assertEquals("view", name)
        assertEquals("screen", (event as JsonObject).get("action").asString)
    }
}
