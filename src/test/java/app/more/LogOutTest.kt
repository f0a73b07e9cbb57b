package app.more

import com.zenredor.ui.launcher.LauncherActivity
import com.zenredor.ui.login.LoginActivity
import com.zenredor.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Issue 15: log out from the More tab (confirmed in its dialog) leads back to the login screen. */
@RunWith(RobolectricTestRunner::class)
class LogOutTest {

    @After
    fun stopServer() = stubs.server.StubServer.stop()

    @Test
    fun logOutReturnsToTheLoginScreen() {
        val (activity, more) = MoreScreen.open()
        val binding = (more as MoreFragment).binding
        waitFor("the texts") { binding.settingsSection.logoutButton.text.takeIf { it.isNotEmpty() } }
        binding.settingsSection.logoutButton.performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(app.res.ResourceIds.dialogNegativeButton)!!.performClick()

        val launcher = waitFor("the launcher") { shadowOf(activity).nextStartedActivity?.takeIf { it.component != null } }
        assertEquals(LauncherActivity::class.java.name, launcher.component!!.className)
        // Signed out on the server and here: no token is kept.
        waitFor("the token dropped") { stubs.server.StubServer.state!!.tokens.isEmpty().takeIf { it && MoreScreen.prefs.getString("ACCESS_TOKEN", null) == null } }
        val started = Robolectric.buildActivity(LauncherActivity::class.java, launcher).setup().get()
        // The started activities are one queue for the whole app: a system screen asked for meanwhile (an intent
        // without a component, such as the notification permission request) is not the launcher's next screen.
        val next = waitFor("the next screen") { shadowOf(started).nextStartedActivity?.takeIf { it.component != null } }
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
    }
}
