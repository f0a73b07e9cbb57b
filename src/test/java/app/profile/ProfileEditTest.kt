package app.profile

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.zenredor.R
import com.zenredor.SignedInServer
import com.zenredor.backdrop
import com.zenredor.ui.main.MainFragmentActivity
import com.zenredor.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.server.obj
import stubs.server.str

/**
 * Issue 14: a changed job title is saved on my profile (said once) and shows when the profile is opened
 * again; the header names the event.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileEditTest {

    @After
    fun stopServer() = stubs.server.StubServer.stop()

    @Test
    fun changedJobTitleIsSavedAndShownAgain() {
        val app = SignedInServer.start()
        // Issue 77: a summary of two lines shows whole, and saving the profile keeps both lines.
        val summary = "Looking for IoT partners.\nSensors too."
        stubs.server.StubServer.state!!.user(1001)!!.addProperty("summary", summary)
        kotlinx.coroutines.runBlocking { app.userRepository.sync() }
        // the chosen event, as the event picker leaves it (the header names it)
        kotlinx.coroutines.runBlocking { app.containerRepository.refreshContainers(); app.groupRepository.selectContainer(101) { } }
        val activity = Robolectric.buildActivity(MainFragmentActivity::class.java).create(android.os.Bundle()).start().resume().visible().get()
        fun openProfile(): View {
            activity.openProfile()
            return waitFor("my profile") {
                activity.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().lastOrNull()?.view
                    ?.takeIf { it.findViewById<EditText>(R.id.profileDetailsJobtitleEt).text.isNotEmpty() }
            }
        }
        val profile = openProfile()
        // the header names the event
        val header = stubs.server.StubServer.state!!.translations.obj("en")!!.str("eventProfileText")!!.replace("[event_name]", "TechFair 2026")
        waitFor("the event in the header") { profile.findViewById<TextView>(R.id.overlayText).text.toString().takeIf { it == header } }
        // Issue 42: a field's value reads on the field (a tint of the text colour at 70 % filled it: 2.39 : 1).
        val field = profile.findViewById<EditText>(R.id.profileDetailsJobtitleEt)
        val behind = field.backgroundTintList?.defaultColor?.let { androidx.core.graphics.ColorUtils.compositeColors(it, field.backdrop()) } ?: field.backdrop()
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(field.currentTextColor, behind) >= 3.0)
        // Issue 36: Save is a text button on the header (outlined; its text sat on the app's default blue fill).
        assertEquals(android.graphics.Color.TRANSPARENT, (profile.findViewById<View>(R.id.saveButton).background as? android.graphics.drawable.GradientDrawable)?.color?.defaultColor)
        profile.findViewById<EditText>(R.id.profileDetailsJobtitleEt).setText("Head of Product")
        profile.findViewById<View>(R.id.saveButton).performClick()
        val anna = stubs.server.StubServer.state!!.user(1001)!!
        waitFor("job title stored") { anna.str("job_title")?.takeIf { it == "Head of Product" } }
        assertEquals(summary, anna.str("summary"))
        val toasts = waitFor("the saved toast") { ShadowToast.shownToastCount().takeIf { it > 0 } }
        // a new view of the screen (coming back to it) does not say it again
        val screen = activity.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().last()
        activity.supportFragmentManager.beginTransaction().detach(screen).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(screen).commitNow()
        com.zenredor.MainScreen.settle(1000)
        assertEquals(toasts, ShadowToast.shownToastCount())

        activity.navigateBack()
        waitFor("profile closed") { activity.supportFragmentManager.fragments.none { it is ProfileFragment }.takeIf { it } }
        assertEquals("Head of Product", openProfile().findViewById<EditText>(R.id.profileDetailsJobtitleEt).text.toString())

        // Issue 49: opened offline (no answer on editing) it does not say that editing is not possible.
        activity.navigateBack()
        waitFor("profile closed again") { activity.supportFragmentManager.fragments.none { it is ProfileFragment }.takeIf { it } }
        stubs.server.StubServer.reachable = false
        app.networkInfo.refresh()
        waitFor("the app offline") { app.networkInfo.takeUnless { it.isConnected() } }
        val offline = openProfile()
        com.zenredor.MainScreen.settle(1000)
        assertTrue(offline.findViewById<View>(R.id.profileEditDisabledMessageContainer).visibility != View.VISIBLE)
    }

    /** Issue 55: an event that blocks editing says so with its own text, and a link that opens. */
    @Test
    fun blockedEditingShowsTheEventsTextAndLink() {
        val app = SignedInServer.start()
        stubs.server.StubServer.state!!.event(101)!!.obj("profile_editing")!!.apply {
            addProperty("blocked", true)
            addProperty("text", "Profiles are edited at the registration desk.")
            addProperty("link", "https://example.org/desk")
            addProperty("link_label", "Where the desk is")
        }
        kotlinx.coroutines.runBlocking { app.containerRepository.refreshContainers(); app.groupRepository.selectContainer(101) { } }
        val activity = Robolectric.buildActivity(MainFragmentActivity::class.java).create(android.os.Bundle()).start().resume().visible().get()
        activity.openProfile()
        val profile = waitFor("the blocked message") {
            activity.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().lastOrNull()?.view
                ?.takeIf { it.findViewById<View>(R.id.profileEditDisabledMessageContainer).visibility == View.VISIBLE }
        }
        assertEquals("Profiles are edited at the registration desk.", profile.findViewById<TextView>(R.id.profileEditDisabledMessageText2).text.toString())
        val link = profile.findViewById<TextView>(R.id.profileEditDisabledMessageText3)
        assertEquals("Where the desk is", link.text.toString())
        link.performClick()
        assertEquals("https://example.org/desk", org.robolectric.Shadows.shadowOf(activity).nextStartedActivity.dataString)
    }
}
