package com.zenredor.ui.login

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.config.AppProperties
import at.intros.api.models.ConfigCallResultApplication
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.zenredor.App
import com.zenredor.R
import com.zenredor.ui.main.MainFragmentActivity
import com.zenredor.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.str
import java.io.File

/**
 * Issues 6, 20: guest sign-in from the e-mail screen. An existing guest (Gina, no password) signs in
 * by her e-mail; a new e-mail is registered as a guest. Both go on to the event picker. A registered
 * account's e-mail (Anna) gets the non-guest error and stays there, not signed in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginGuestEmailTest {

    @After
    fun stopServer() = stubs.server.StubServer.stop()

    private fun submitGuest(email: String): LoginScreens {
        App.instance.preferences.edit().remove("ACCESS_TOKEN").commit()
        val login = LoginScreens()
        login.screen("LoginFragment").findViewById<View>(app.res.ResourceIds.gripPrimaryButton).performClick()
        login.screen("LoginEmailFragment").findViewById<View>(R.id.buttonSecondary).performClick()
        val guest = login.screen("LoginGuestEmailFragment")
        guest.findViewById<EditText>(R.id.emailField).setText(email)
        guest.findViewById<View>(R.id.nextButton).performClick()
        return login
    }

    private fun signInAsGuest(email: String) = submitGuest(email).screen("EventPickerFragment")

    @Test
    fun existingGuestSignsInAndNewGuestIsRegistered() {
        System.setProperty("zenredor.server", stubs.server.StubServer.start(System.getProperty("zenredor.server")?.let { java.net.URI(it).port } ?: 0))
        val state = stubs.server.StubServer.state!!
        val guests = state.users.size()

        signInAsGuest("gina@example.com")
        assertEquals(3001L, state.tokens[App.instance.preferences.getString("ACCESS_TOKEN", null)])
        assertEquals(guests, state.users.size())

        signInAsGuest("newguest@example.com")
        val registered = state.userByLogin("newguest@example.com")
        assertNotNull(registered)
        assertEquals("guest", registered!!.str("type"))
        assertEquals(guests + 1, state.users.size())

        assertRefused("anna@example.com")
    }

    /** The e-mail gets the non-guest error and stays on the guest screen, not signed in. */
    private fun assertRefused(email: String) {
        val login = submitGuest(email)
        val guest = login.screen("LoginGuestEmailFragment")
        val error = waitFor("non-guest error") { guest.findViewById<TextView>(R.id.errorText).takeIf { it.isShown } }
        assertEquals(ViewModelProvider(login.activity)[LoginViewModel::class.java].translation.value!!.loginNonGuestError, error.text.toString())
        assertEquals("LoginGuestEmailFragment", login.current()!!.javaClass.simpleName)
        assertNull(App.instance.preferences.getString("ACCESS_TOKEN", null))
        // Issue 46: on its error fill too (the text typed, and its hint once the field is emptied).
        assertTrue(guest.findViewById<EditText>(R.id.emailField).readsOnItsFill())
        assertTrue(guest.findViewById<EditText>(R.id.emailField).apply { setText("x") }.readsOnItsFill())
    }

    /** Issue 41: a guest without an e-mail joins the app config's default event and lands on its main screen. */
    @Test
    fun guestWithoutEmailLandsOnTheDefaultEvent() {
        System.setProperty("zenredor.server", stubs.server.StubServer.start(System.getProperty("zenredor.server")?.let { java.net.URI(it).port } ?: 0))
        val seeded = File(stubs.server.StubServer.defaultDataDir(), "app.json").readText()
        val config = JsonParser.parseString(seeded).asJsonObject.apply { getAsJsonObject("login").addProperty("default_container_id", "101") }
        AppProperties.save(AppProperties.from(Gson().fromJson(config, ConfigCallResultApplication::class.java)))
        try {
            App.instance.preferences.edit().remove("ACCESS_TOKEN").commit()
            val login = LoginScreens()
            login.screen("LoginFragment").findViewById<View>(app.res.ResourceIds.gripPrimaryButton).performClick()
            login.screen("LoginEmailFragment").findViewById<View>(R.id.buttonSecondary).performClick()
            login.screen("LoginGuestEmailFragment").findViewById<View>(R.id.guestButton).performClick()
            val main = waitFor("main") { shadowOf(login.activity).nextStartedActivity }
            assertEquals(MainFragmentActivity::class.java.name, main.component!!.className)
        } finally {
            AppProperties.save(AppProperties.from(Gson().fromJson(seeded, ConfigCallResultApplication::class.java)))
        }
    }

    /** Issue 33: an attendee whose account awaits activation (badge not claimed, no password) is not a guest either. */
    @Test
    fun anAttendeeAwaitingActivationIsNotSignedIn() {
        System.setProperty("zenredor.server", stubs.server.StubServer.start(System.getProperty("zenredor.server")?.let { java.net.URI(it).port } ?: 0))
        stubs.server.StubServer.state!!.userByLogin("ben@example.com")!!.remove("password")
        assertRefused("ben@example.com")
    }
}
