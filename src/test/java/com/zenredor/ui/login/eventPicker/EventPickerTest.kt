/*
 * Checks the event picker on top of a signed-in server. It searches through the Compose search
 * field, toggles the connection through the application callback and signs out through the confirm
 * dialog. It also opens an event that has no sessions. LoginScreens supplies the screen waits, the
 * visible texts (views plus Compose nodes) and taps on Compose elements. The second test serves an
 * edited copy of the seeded data.
 */
package com.zenredor.ui.login.eventPicker

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import com.zenredor.App
import com.zenredor.MainScreen
import com.zenredor.SignedInServer
import com.zenredor.ui.login.LoginScreens
import com.zenredor.waitFor
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.zenredor.ui.main.MainFragmentActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * Issues 6, 20: the event picker lists Anna's events by their display names, filters them by the
 * search text (no match: the empty text), shows the offline banner while the server cannot be
 * reached and the back-online one after, and signs out (the dialog names the app version). An
 * event without sessions opens its main screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EventPickerTest {

    /**
     * Stops the server after each test.
     */
    @After
    fun stopServer() = stubs.server.StubServer.stop()

    @Test
    fun searchOfflineBannerAndSignOut() {
        SignedInServer.start()
        // The extra opens the login activity straight on the event picker instead of the welcome
        // screen.
        val picker = LoginScreens(Intent().putExtra("start-event-picker", true))
        picker.screen("EventPickerFragment")
        waitFor("both events") { picker.texts().takeIf { "TechFair 2026" in it && "Health Summit 2026" in it } }
        // The offline banner must be absent before any connection change.
        assertFalse("No connection" in picker.texts())

        // Types into the first Compose node that accepts SetText, by calling that action directly
        // with the new text.
        fun search(text: String) = picker.nodes().first { it.config.contains(SemanticsActions.SetText) }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        search("Health")
        waitFor("filtered") { picker.texts().takeIf { "Health Summit 2026" in it && "TechFair 2026" !in it } }
        search("zzz")
        // A search with no matches shows the empty-state text instead of rows.
        waitFor("empty state") { picker.texts().takeIf { "No events match your search." in it } }

        // Reports a lost connection through the application callback, with no real network change.
        App.instance.appComponent.applicationCallback.onConnectionChanged(false)
        waitFor("offline banner") { picker.texts().takeIf { "No connection" in it } }
        App.instance.appComponent.applicationCallback.onConnectionChanged(true)
        waitFor("back online banner") { picker.texts().takeIf { "You are back online." in it } }

        // Sign out asks first; confirming signs out and goes back to the welcome screen.
        picker.tap("Sign out")
        // The confirmation is a platform dialog, not Compose, so it is taken from Robolectric's
        // latest shown dialog.
        val dialog = waitFor("sign-out dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        // A depth-first search for the first TextView reading "Sign out", starting from the
        // dialog's own decor view only.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == "Sign out") v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // The dialog's texts are also passed as the failure message, so a missing version line
        // shows what was there.
        assertTrue(MainScreen.texts(dialog.window!!.decorView).toString(), "Version 10.31.6.4882" in MainScreen.texts(dialog.window!!.decorView))
        find(dialog.window!!.decorView)!!.performClick()
        picker.screen("LoginFragment")
        // Confirming removes the saved access token.
        assertNull(App.instance.preferences.getString("ACCESS_TOKEN", null))
    }

    @Test
    fun anEventWithoutSessionsOpensItsMainScreen() {
        // A copy of the seeded data where Health Summit (102) has no sessions.
        val dir = java.nio.file.Files.createTempDirectory("stubdata").toFile()
        // The seeded files are copied to a temp directory, so the edit below leaves the seeded
        // data unchanged.
        stubs.server.StubServer.defaultDataDir().listFiles()!!.forEach { it.copyRecursively(java.io.File(dir, it.name)) }
        val sessions = com.google.gson.JsonParser.parseString(java.io.File(dir, "sessions.json").readText()).asJsonObject
        // Drops every session whose event_id is 102.
        sessions.getAsJsonArray("items").removeAll { it.asJsonObject["event_id"].asLong == 102L }
        java.io.File(dir, "sessions.json").writeText(sessions.toString())
        System.setProperty("zenredor.stubs.data", dir.path)
        // The property is cleared in finally, so only this server start reads the edited copy.
        try { SignedInServer.start() } finally { System.clearProperty("zenredor.stubs.data") }

        val picker = LoginScreens(Intent().putExtra("start-event-picker", true))
        picker.screen("EventPickerFragment")
        // The event's Select is found by its description, the event id.
        picker.tap("102")
        val intent = waitFor("main") { shadowOf(picker.activity).nextStartedActivity }
        val main = Robolectric.buildActivity(MainFragmentActivity::class.java, intent).setup().visible().get()
        // Lays out the main screen on each poll until the home page shows the event's welcome
        // text.
        waitFor("Health Summit's feed") {
            MainScreen.layout(main)
            ArrayList<View>().also { MainScreen.home(main).getCurrentPageFragment()?.view?.findViewsWithText(it, "Welcome to the Health Summit", View.FIND_VIEWS_WITH_TEXT) }.firstOrNull()
        }
    }
}
