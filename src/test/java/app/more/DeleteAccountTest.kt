package app.more

import android.widget.EditText
import android.widget.TextView
import com.zenredor.ui.launcher.LauncherActivity
import com.zenredor.ui.login.LoginActivity
import com.zenredor.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Issues 15 and 21: deleting the account from the More tab's password dialog. */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {

    @After
    fun stopServer() = stubs.server.StubServer.stop()

    /** The dialog's password typed and its delete button tapped. */
    private fun delete(password: String): Pair<com.zenredor.ui.main.MainFragmentActivity, android.app.Dialog> {
        val (activity, more) = MoreScreen.open()
        val binding = (more as MoreFragment).binding
        waitFor("the event") { binding.communityName.text.takeIf { it.isNotEmpty() } }
        binding.deleteAccountButton.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(app.res.ResourceIds.text_input_field)!!.setText(password)
        val delete = dialog.findViewById<TextView>(app.res.ResourceIds.dismiss_button)!!
        assertEquals("Delete my account", delete.text.toString())
        delete.performClick()
        return activity to dialog
    }

    @Test
    fun aWrongPasswordShowsTheServersRefusal() {
        val (activity, dialog) = delete("wrongpass1")

        val toast = waitFor("the answer") { ShadowToast.getLatestToast() }
        assertEquals("Wrong password", toast.view!!.findViewById<TextView>(com.zenredor.R.id.text).text.toString())
        assertEquals("Wrong password. Please try again.", dialog.findViewById<TextView>(app.res.ResourceIds.description_text)!!.text.toString())
        // Issue 36: the field's outline layer keeps a clear fill (tinted, it filled the field in the hint's colour), and the
        // hint and the error line read on the card, the event's colour (the error line was a fixed red).
        val field = dialog.findViewById<EditText>(app.res.ResourceIds.text_input_field)!!
        assertEquals(android.graphics.Color.TRANSPARENT, ((field.background as android.graphics.drawable.LayerDrawable).getDrawable(1) as android.graphics.drawable.GradientDrawable).color?.defaultColor)
        val card = dialog.findViewById<android.view.View>(app.res.ResourceIds.inner_layout)!!.backgroundTintList!!.defaultColor
        listOf(field.hintTextColors.defaultColor, dialog.findViewById<TextView>(app.res.ResourceIds.description_text)!!.currentTextColor)
            .forEach { assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(it, card) >= 3.0) }
        assertNotNull(stubs.server.StubServer.state!!.userByLogin("anna@example.com"))
        // The main screen stays (a deleted account would go back to the launcher).
        assertFalse(activity.isFinishing)
    }

    @Test
    fun theRightPasswordDeletesTheAccountAndSignsOut() {
        val (activity, dialog) = delete("secret123")

        // The home tab's permission request (no component) may sit in the started queue before the launcher.
        waitFor("the dialog closed") { true.takeIf { !dialog.isShowing } }
        val launcher = waitFor("the launcher") { shadowOf(activity).nextStartedActivity?.takeIf { it.component?.className == LauncherActivity::class.java.name } }
        assertFalse(dialog.isShowing)
        assertNull(stubs.server.StubServer.state!!.userByLogin("anna@example.com"))
        assertNull(MoreScreen.prefs.getString("ACCESS_TOKEN", null))
        val started = Robolectric.buildActivity(LauncherActivity::class.java, launcher).setup().get()
        // a relaunch of the launcher itself (queued by the signed-out session) may come first
        val next = waitFor("the next screen") { shadowOf(started).nextStartedActivity?.takeIf { it.component != null && it.component!!.className != LauncherActivity::class.java.name } }
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
    }
}
