package app.analytics

import com.google.gson.JsonObject
import com.zenredor.App
import com.zenredor.MainScreen
import com.zenredor.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tabs.ScheduleTabs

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
        val activity = MainScreen.start()
        // The app's config (the account's analytics token), as the launcher loads it; then back to the home screen.
        runBlocking { App.instance.appComponent.appSettingsSource.fetchAndApplySettings() }
        MainScreen.home(activity).selectTab(ScheduleTabs.ScheduleAction.MORE)
        MainScreen.home(activity).selectTab(ScheduleTabs.ScheduleAction.HOME)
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
