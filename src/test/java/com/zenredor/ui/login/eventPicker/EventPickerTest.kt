package com.zenredor.ui.login.eventPicker

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import com.zenredor.App
import com.zenredor.SignedInServer
import com.zenredor.ui.login.LoginScreens
import com.zenredor.waitFor
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * Issue 6: the event picker lists Anna's events, filters them by the search text (no match: the
 * empty text), shows the offline banner while the server cannot be reached, and signs out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EventPickerTest {

    @After
    fun stopServer() = stubs.server.StubServer.stop()

    @Test
    fun searchOfflineBannerAndSignOut() {
        SignedInServer.start()
        val picker = LoginScreens(Intent().putExtra("start-event-picker", true))
        picker.screen("EventPickerFragment")
        waitFor("both events") { picker.texts().takeIf { "TechFair2026" in it && "HealthSummit2026" in it } }
        assertFalse("No connection" in picker.texts())

        fun search(text: String) = picker.nodes().first { it.config.contains(SemanticsActions.SetText) }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        search("Health")
        waitFor("filtered") { picker.texts().takeIf { "HealthSummit2026" in it && "TechFair2026" !in it } }
        search("zzz")
        waitFor("empty state") { picker.texts().takeIf { "No events match your search." in it } }

        App.instance.appComponent.applicationCallback.onConnectionChanged(false)
        waitFor("offline banner") { picker.texts().takeIf { "No connection" in it } }
        App.instance.appComponent.applicationCallback.onConnectionChanged(true)

        // Sign out asks first; confirming signs out and goes back to the welcome screen.
        picker.tap("Sign out")
        val dialog = waitFor("sign-out dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        fun find(v: View): View? = if (v is TextView && v.text.toString() == "Sign out") v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(dialog.window!!.decorView)!!.performClick()
        picker.screen("LoginFragment")
        assertNull(App.instance.preferences.getString("ACCESS_TOKEN", null))
    }
}
