package com.zenredor.ui.login

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.zenredor.App
import com.zenredor.MainScreen
import com.zenredor.R
import com.zenredor.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.str
import org.robolectric.RobolectricTestRunner

/**
 * Issue 6: a seeded user signs in through LoginActivity's own screens (welcome, e-mail check,
 * password with one wrong try, success) and the login goes on to the next screen. Issue 20: "Send
 * reset link" on the password screen asks the server for the link and shows that it was sent.
 */
@RunWith(RobolectricTestRunner::class)
class LoginPasswordFlowTest {

    @After
    fun stopServer() = stubs.server.StubServer.stop()

    @Test
    fun signInWithEmailAndPasswordReachesTheNextScreen() {
        System.setProperty("zenredor.server", stubs.server.StubServer.start(System.getProperty("zenredor.server")?.let { java.net.URI(it).port } ?: 0))
        App.instance.preferences.edit().remove("ACCESS_TOKEN").commit()
        val login = LoginScreens()
        fun current() = login.current()
        fun screen(name: String) = login.screen(name)

        // Welcome: Continue goes to the e-mail check.
        screen("LoginFragment").findViewById<View>(app.res.ResourceIds.gripPrimaryButton).performClick()
        val email = screen("LoginEmailFragment")
        // Issue 46: an e-mail not found leaves the field's text and hint reading on its error fill.
        email.findViewById<EditText>(R.id.emailField).setText("nobody@example.com")
        email.findViewById<View>(R.id.buttonAction).performClick()
        waitFor("not found") { email.findViewById<TextView>(R.id.errorText).takeIf { it.isShown } }
        assertTrue(email.findViewById<EditText>(R.id.emailField).readsOnItsFill())
        email.findViewById<EditText>(R.id.emailField).setText("anna@example.com")
        email.findViewById<View>(R.id.buttonAction).performClick()

        // Password: a wrong one shows the error inline, the right one goes on.
        val password = screen("LoginPasswordFragment")
        password.findViewById<EditText>(R.id.passwordField).setText("wrong-password")
        password.findViewById<View>(R.id.submitButton).performClick()
        val error = waitFor("password error") { password.findViewById<TextView>(R.id.errorText).takeIf { it.visibility == View.VISIBLE } }
        assertTrue(error.text.isNotBlank())
        assertEquals("LoginPasswordFragment", current()!!.javaClass.simpleName)

        password.findViewById<EditText>(R.id.passwordField).setText("secret123")
        password.findViewById<View>(R.id.submitButton).performClick()
        val success = screen("LoginSuccessScreen")
        assertNotNull(App.instance.preferences.getString("ACCESS_TOKEN", null))

        success.findViewById<View>(R.id.continueButton).performClick()
        // Without a default event the next screen is the event picker.
        screen("EventPickerFragment")
    }

    @Test
    fun sendResetLinkShowsTheLinkWasSent() {
        System.setProperty("zenredor.server", stubs.server.StubServer.start(System.getProperty("zenredor.server")?.let { java.net.URI(it).port } ?: 0))
        App.instance.preferences.edit().remove("ACCESS_TOKEN").commit()
        val login = LoginScreens()
        login.screen("LoginFragment").findViewById<View>(app.res.ResourceIds.gripPrimaryButton).performClick()
        val email = login.screen("LoginEmailFragment")
        email.findViewById<EditText>(R.id.emailField).setText("anna@example.com")
        email.findViewById<View>(R.id.buttonAction).performClick()

        login.screen("LoginPasswordFragment").findViewById<View>(R.id.resendButton).performClick()
        val sent = login.screen("LoginEmailLinkFragment")
        assertTrue(MainScreen.texts(sent).toString(), MainScreen.texts(sent).any { "anna@example.com" in it })
        assertNotNull(stubs.server.StubServer.state!!.userByLogin("anna@example.com")!!.str("password_reset_token"))
    }
}
