package app.more

import com.zenredor.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 15: the More tab shows the signed-in user and the event. */
@RunWith(RobolectricTestRunner::class)
class MoreTabTest {

    @After
    fun stopServer() = stubs.server.StubServer.stop()

    @Test
    fun showsTheSeededUserAndEvent() {
        val (_, more) = MoreScreen.open()
        val binding = (more as MoreFragment).binding
        waitFor("the user and the event") {
            (binding.profileName.text.toString() to binding.communityName.text.toString()).takeIf { it.first.isNotEmpty() && it.second.isNotEmpty() }
        }.let { (user, event) ->
            assertEquals("Anna Berger", user)
            assertEquals("TechFair 2026", event)
        }
    }
}
