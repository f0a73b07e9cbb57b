package app.more

import com.zenredor.MainScreen
import com.zenredor.ui.main.other.webvew.WebViewFragment
import com.zenredor.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Issues 15 and 21: the More tab shows the signed-in user and the event, and opens the event's help desk. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MoreTabTest {

    @After
    fun stopServer() = stubs.server.StubServer.stop()

    @Test
    fun showsTheSeededUserAndEvent() {
        val (activity, more) = MoreScreen.open()
        val binding = (more as MoreFragment).binding
        MoreScreen.layout(activity)
        waitFor("the user and the event") {
            (binding.profileName.text.toString() to binding.communityName.text.toString()).takeIf { it.first.isNotEmpty() && it.second.isNotEmpty() }
        }.let { (user, event) ->
            assertEquals("Anna Berger", user)
            assertEquals("TechFair 2026", event)
        }
        // The switch-event button's text shows on its background (a background tint made both the text's colour).
        val switch = binding.switchEventButton
        val bitmap = android.graphics.Bitmap.createBitmap(switch.width, switch.height, android.graphics.Bitmap.Config.ARGB_8888)
        switch.draw(android.graphics.Canvas(bitmap))
        assertNotEquals(switch.currentTextColor, bitmap.getPixel(1, 1))
        // Issue 36: Log out is written as the other Settings rows are (it took the default dark text, on the main colour).
        assertEquals(binding.settingsSection.termsButton.currentTextColor, binding.settingsSection.logoutButton.currentTextColor)
    }

    @Test
    fun helpCenterOpensTheEventsHelpDesk() {
        val (activity, more) = MoreScreen.open(eventId = 102L)
        val binding = (more as MoreFragment).binding
        waitFor("the event") { binding.communityName.text.takeIf { it.isNotEmpty() } }
        binding.settingsSection.helpCenterButton.performClick()
        val web = waitFor("the web view") { MainScreen.current(activity) as? WebViewFragment }
        assertEquals("https://health.example/help", web.requireArguments().getString("url"))
    }
}
