package app.profile

import android.view.View
import android.widget.EditText
import com.zenredor.R
import com.zenredor.SignedInServer
import com.zenredor.ui.main.MainFragmentActivity
import com.zenredor.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.str

/** Issue 14: a changed job title is saved on my profile and shows when the profile is opened again. */
@RunWith(RobolectricTestRunner::class)
class ProfileEditTest {

    @After
    fun stopServer() = stubs.server.StubServer.stop()

    @Test
    fun changedJobTitleIsSavedAndShownAgain() {
        SignedInServer.start()
        val activity = Robolectric.buildActivity(MainFragmentActivity::class.java).create(android.os.Bundle()).start().resume().visible().get()
        fun openProfile(): View {
            activity.openProfile()
            return waitFor("my profile") {
                activity.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().lastOrNull()?.view
                    ?.takeIf { it.findViewById<EditText>(R.id.profileDetailsJobtitleEt).text.isNotEmpty() }
            }
        }
        val profile = openProfile()
        profile.findViewById<EditText>(R.id.profileDetailsJobtitleEt).setText("Head of Product")
        profile.findViewById<View>(R.id.saveButton).performClick()
        val anna = stubs.server.StubServer.state!!.user(1001)!!
        waitFor("job title stored") { anna.str("job_title")?.takeIf { it == "Head of Product" } }

        activity.navigateBack()
        waitFor("profile closed") { activity.supportFragmentManager.fragments.none { it is ProfileFragment }.takeIf { it } }
        assertEquals("Head of Product", openProfile().findViewById<EditText>(R.id.profileDetailsJobtitleEt).text.toString())
    }
}
