package app.more

import android.widget.EditText
import android.widget.TextView
import com.zenredor.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Issue 15: deleting the account with a wrong password shows the server's refusal and keeps the account. */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {

    @After
    fun stopServer() = stubs.server.StubServer.stop()

    @Test
    fun aWrongPasswordShowsTheServersRefusal() {
        val (activity, more) = MoreScreen.open()
        val binding = (more as MoreFragment).binding
        waitFor("the event") { binding.communityName.text.takeIf { it.isNotEmpty() } }
        binding.deleteAccountButton.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(app.res.ResourceIds.text_input_field)!!.setText("wrongpass1")
        dialog.findViewById<TextView>(app.res.ResourceIds.dismiss_button)!!.performClick()

        val toast = waitFor("the answer") { ShadowToast.getLatestToast() }
        assertEquals("Unauthorized", toast.view!!.findViewById<TextView>(com.zenredor.R.id.text).text.toString())
        assertNotNull(stubs.server.StubServer.state!!.userByLogin("anna@example.com"))
        // The main screen stays (a deleted account would go back to the launcher).
        assertFalse(activity.isFinishing)
    }
}
