package com.zenredor.ui.login

import android.view.View
import android.widget.EditText
import com.zenredor.App
import com.zenredor.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.server.str

/**
 * Issue 6: guest sign-in from the e-mail screen. An existing guest (Gina, no password) signs in by
 * her e-mail; a new e-mail is registered as a guest. Both go on to the event picker.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginGuestEmailTest {

    @After
    fun stopServer() = stubs.server.StubServer.stop()

    private fun signInAsGuest(email: String) {
        App.instance.preferences.edit().remove("ACCESS_TOKEN").commit()
        val login = LoginScreens()
        login.screen("LoginFragment").findViewById<View>(app.res.ResourceIds.gripPrimaryButton).performClick()
        login.screen("LoginEmailFragment").findViewById<View>(R.id.buttonSecondary).performClick()
        val guest = login.screen("LoginGuestEmailFragment")
        guest.findViewById<EditText>(R.id.emailField).setText(email)
        guest.findViewById<View>(R.id.nextButton).performClick()
        login.screen("EventPickerFragment")
    }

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
    }
}
