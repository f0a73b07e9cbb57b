package app.profile

import android.view.View
import com.zenredor.App
import com.zenredor.R
import com.zenredor.ui.main.MainFragmentActivity
import com.zenredor.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.obj
import stubs.server.str
import com.zenredor.backdrop

/** Issue 14: contact sharing set to public on its screen is stored in the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ContactSharingTest {

    @After
    fun stopServer() = stubs.server.StubServer.stop()

    /** Anna signed in on [event], the server's data first changed by [data]; the contact-sharing screen open. */
    private fun open(event: Long = 101, data: (stubs.server.StubState) -> Unit = {}): Pair<MainFragmentActivity, View> {
        System.setProperty("zenredor.server", stubs.server.StubServer.start(System.getProperty("zenredor.server")?.let { java.net.URI(it).port } ?: 0))
        data(stubs.server.StubServer.state!!)
        val component = App.instance.appComponent
        runBlocking {
            component.loginService.loginAndFetchChatToken("anna@example.com", "secret123",
                { App.instance.preferences.edit().putString("ACCESS_TOKEN", it).commit() }, { })
            // The app itself never loads the signed-in user after a password sign-in (see the report):
            // the user is fetched here as the launcher's sync would, then the picker's calls run.
            component.userRepository.sync()
            component.containerRepository.refreshContainers()
            check(component.groupRepository.selectContainer(event) { } == app.status.ResultStatus.SUCCESS) { "event $event not joined" }
        }
        // The main screen without its tabs (created as if restored): once the event loads, the pager
        // builds the schedule tab, whose ScheduleViewModel the app's factory cannot create (see the report).
        val activity = Robolectric.buildActivity(MainFragmentActivity::class.java).create(android.os.Bundle()).start().resume().visible().get()
        activity.openContactSharing(null)
        return activity to waitFor("the contact-sharing screen") {
            activity.supportFragmentManager.fragments.filterIsInstance<ContactSharingFragment>().firstOrNull()?.view
        }
    }

    @Test
    fun publicSharingIsSavedToTheServer() {
        val (activity, screen) = open()
        val anna = stubs.server.StubServer.state!!.user(1001)!!
        assertEquals("connections_only", anna.str("contact_sharing"))
        // Issue 31: the field labels and options are in the event's main colour (they were its pale grey top-bar shade).
        waitFor("the labels in the main colour") { screen.findViewById<android.widget.TextView>(R.id.phoneNumberLabel).currentTextColor.takeIf { it == android.graphics.Color.parseColor("#3B18A4") } }
        screen.findViewById<View>(R.id.sharingSettingsPublic).performClick()
        // Issue 55: a new phone number is saved with it, and shows when the screen opens again.
        screen.findViewById<android.widget.EditText>(R.id.phoneNumber).setText("+43 660 5550001")
        // Issue 36: Save reads on its fill (it was white on the card button grey, #CCCCCC, and looked disabled).
        val save = screen.findViewById<android.widget.Button>(R.id.saveButton)
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(save.currentTextColor, save.backgroundTintList!!.defaultColor) >= 3.0)
        screen.findViewById<View>(R.id.saveButton).performClick()
        waitFor("public stored on the server") { anna.str("contact_sharing")?.takeIf { it == "public" } }

        // Issue 37: My profile names the saved choice (Private showed no value: the texts lacked it).
        fun closed() = waitFor("the screen closed") { activity.supportFragmentManager.fragments.none { it is ContactSharingFragment }.takeIf { it } }
        closed()
        activity.openContactSharing(null)
        val again = waitFor("the screen again") { activity.supportFragmentManager.fragments.filterIsInstance<ContactSharingFragment>().firstOrNull()?.view }
        waitFor("the saved number") { again.findViewById<android.widget.EditText>(R.id.phoneNumber).text.toString().takeIf { it == "+43 660 5550001" } }
        again.findViewById<View>(R.id.sharingSettingsPrivate).performClick()
        again.findViewById<View>(R.id.saveButton).performClick()
        waitFor("private stored on the server") { anna.str("contact_sharing")?.takeIf { it == "private" } }
        closed()
        activity.openProfile()
        waitFor("Private on My profile") {
            activity.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().lastOrNull()?.view
                ?.findViewById<android.widget.TextView>(R.id.contactSharingValue)?.text?.toString()?.takeIf { it == "Private" }
        }
    }

    /** Issue 52: on an event that blocks editing, the editable phone field reads (its label was the main colour on the accent colour). */
    @Test
    fun thePhoneFieldReadsWhereEditingIsBlocked() {
        val (_, screen) = open(102) { it.event(102)!!.obj("profile_editing")!!.addProperty("blocked", true) }
        val label = screen.findViewById<android.widget.TextView>(R.id.phoneNumberLabel)
        waitFor("the phone field editable") { label.takeIf { it.isEnabled && (it.background as? android.graphics.drawable.ColorDrawable) != null } }
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(label.currentTextColor, label.backdrop()) >= 3.0)
        // Issue 55: the locked e-mail field is told apart from it, and reads too.
        val email = screen.findViewById<android.widget.TextView>(R.id.email)
        assertTrue(!email.isEnabled && email.backdrop() != screen.findViewById<View>(R.id.phoneNumber).backdrop())
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(email.currentTextColor, email.backdrop()) >= 3.0)
    }
}
