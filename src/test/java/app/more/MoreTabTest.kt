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

/** Issues 15, 21 and 61: the More tab shows the signed-in user and the event, opens My profile and the event's help desk. */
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

    /** Issue 61: a finger on the profile row's name reaches the row, which opens My profile. */
    @Test
    fun theProfileRowOpensMyProfile() {
        val (activity, more) = MoreScreen.open()
        val binding = (more as MoreFragment).binding
        waitFor("the user") { binding.profileName.text.takeIf { it.isNotEmpty() } }
        generateSequence(binding.profileName as android.view.View) { it.parent as? android.view.View }.first { it.isClickable }.performClick()
        waitFor("My profile") { MainScreen.current(activity) as? app.profile.ProfileFragment }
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
