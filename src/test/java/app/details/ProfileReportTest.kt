package app.details

import com.zenredor.App
import com.zenredor.waitFor
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Issue 12, another person's profile: "report" in the profile's options popup
 * (ThingMainFragment -> LeadsViewModel.reportUser -> ThingRepository.flag -> RestApi.flagUser)
 * reaches the stand-in server, which marks the seeded person as flagged.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileReportTest {

    @After
    fun stopServer() {
        stubs.server.StubServer.stop()
    }

    @Test
    fun reportFlagsThePersonOnTheServer() {
        System.setProperty("zenredor.server", stubs.server.StubServer.start(System.getProperty("zenredor.server")?.let { java.net.URI(it).port } ?: 0))
        val viewModel = App.instance.appComponent.viewModelFactory.create(LeadsViewModel::class.java)
        val job = viewModel.reportUser(1001L, false)
        // viewModelScope runs on the main looper; the request itself on an IO thread.
        waitFor("the report sent") { job.isCompleted.takeIf { it } }
        assertTrue(stubs.server.StubServer.state!!.user(1001L)!!.get("flagged").asBoolean)
    }
}
