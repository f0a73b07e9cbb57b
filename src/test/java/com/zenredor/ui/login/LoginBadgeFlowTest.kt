/*
 * Drives the login flow for a user who is not yet activated, then checks its effect on the server
 * state. LoginScreens builds the login activity and polls for each screen by class name, so every
 * click is followed by a wait for the screen it should lead to. The first test goes from the
 * e-mail check to the badge code, password creation, sign-in and the event picker. The second
 * reaches the badge screen without an e-mail and checks the server's stored user, token and user
 * count. Each test starts its own StubServer and stops it afterwards.
 */
package com.zenredor.ui.login

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.zenredor.App
import com.zenredor.R
import com.zenredor.ui.main.MainFragmentActivity
import com.zenredor.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.int
import stubs.server.long
import stubs.server.obj
import stubs.server.str

/**
 * Issue 6: Ben's e-mail is not activated, so the e-mail check leads to the badge screen; a wrong
 * code shows the inline error, his code verifies, he creates a password, is signed in and
 * enters his event.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginBadgeFlowTest {

    /**
     * Stops the server after every test, so each test's start gets a fresh one.
     */
    @After
    fun stopServer() = stubs.server.StubServer.stop()

    @Test
    fun badgeCodeVerifiesThenCreatesPasswordAndSignsIn() {
        // Reuses the port of any zenredor.server URI left from earlier, else passes 0, and stores
        // what start returns back into that property.
        System.setProperty("zenredor.server", stubs.server.StubServer.start(System.getProperty("zenredor.server")?.let { java.net.URI(it).port } ?: 0))
        // Uses commit, which writes synchronously, so the token is gone before the activity is
        // built and the flow starts signed out.
        App.instance.preferences.edit().remove("ACCESS_TOKEN").commit()
        val login = LoginScreens()

        // The welcome screen's primary button leads to the e-mail check.
        login.screen("LoginFragment").findViewById<View>(app.res.ResourceIds.gripPrimaryButton).performClick()
        val email = login.screen("LoginEmailFragment")
        email.findViewById<EditText>(R.id.emailField).setText("ben@example.com")
        email.findViewById<View>(R.id.buttonAction).performClick()

        // Not activated: the badge screen. A wrong code shows the error inline and stays there.
        val badge = login.screen("LoginBadgeFragment")
        // This code is one the server rejects: the test then expects the inline error, not a new
        // screen.
        badge.findViewById<EditText>(R.id.badgeIdField).setText("0000")
        badge.findViewById<View>(R.id.submitButton).performClick()
        // takeIf yields null until the error view is visible, so waitFor keeps polling until then.
        val error = waitFor("badge error") { badge.findViewById<TextView>(R.id.errorText).takeIf { it.visibility == View.VISIBLE } }
        assertTrue(error.text.isNotBlank())
        // current() is the nav host's primary fragment, so this proves the wrong code did not
        // navigate.
        assertEquals("LoginBadgeFragment", login.current()!!.javaClass.simpleName)
        // Checks that the text and the hint each have a contrast of at least 3:1 against the
        // field's background fill colour.
        assertTrue(badge.findViewById<EditText>(R.id.badgeIdField).readsOnItsFill())

        badge.findViewById<EditText>(R.id.badgeIdField).setText("1234")
        // Checked again with new text, before submitting, so both typed values are covered.
        assertTrue(badge.findViewById<EditText>(R.id.badgeIdField).readsOnItsFill())
        badge.findViewById<View>(R.id.submitButton).performClick()
        val create = login.screen("LoginCreatePasswordFragment")
        // The create-password screen must open with no leftover error from the badge screen.
        assertEquals(View.GONE, create.findViewById<View>(R.id.errorText).visibility)
        create.findViewById<EditText>(R.id.createPasswordField).setText("newpass123")
        create.findViewById<EditText>(R.id.repeatPasswordField).setText("newpass123")
        create.findViewById<View>(R.id.submitButton).performClick()

        login.screen("LoginSuccessScreen").findViewById<View>(R.id.continueButton).performClick()
        // The new password is Ben's now.
        assertEquals("newpass123", stubs.server.StubServer.state!!.userByLogin("ben@example.com")!!.str("password"))

        // Ben's one event: Select opens the main screen.
        login.screen("EventPickerFragment")
        // tap finds the first Compose node with this text or description and clicks its nearest
        // clickable ancestor.
        login.tap("Select")
        // Robolectric records started activities instead of launching them, so the test polls for
        // the recorded intent.
        val main = waitFor("main screen") { shadowOf(login.activity).nextStartedActivity }
        assertEquals(MainFragmentActivity::class.java.name, main.component!!.className)
    }

    @Test
    fun welcomeBadgeButtonActivatesTheBadgesPerson() {
        System.setProperty("zenredor.server", stubs.server.StubServer.start(System.getProperty("zenredor.server")?.let { java.net.URI(it).port } ?: 0))
        App.instance.preferences.edit().remove("ACCESS_TOKEN").commit()
        val state = stubs.server.StubServer.state!!
        // The user count is taken before the flow, so the final assert can show that no new user
        // was created.
        val users = state.users.size()
        val login = LoginScreens()

        // No e-mail typed: the badge code alone finds Ben.
        login.screen("LoginFragment").findViewById<View>(app.res.ResourceIds.actionButton).performClick()
        val badge = login.screen("LoginBadgeFragment")
        // Issue 37: with no e-mail the stand-in refuses the resend: a failed request, not "check your connection".
        badge.findViewById<View>(R.id.resendText).performClick()
        val refused = waitFor("the resend refused") { badge.findViewById<TextView>(R.id.errorText).takeIf { it.visibility == View.VISIBLE } }
        // A refused request must show the server-side unknown-error translation, compared exactly.
        assertEquals(state.translations.obj("en")!!.str("loginUnknownError"), refused.text.toString())
        badge.findViewById<EditText>(R.id.badgeIdField).setText("1234")
        badge.findViewById<View>(R.id.submitButton).performClick()
        val create = login.screen("LoginCreatePasswordFragment")
        create.findViewById<EditText>(R.id.createPasswordField).setText("newpass123")
        create.findViewById<EditText>(R.id.repeatPasswordField).setText("newpass123")
        create.findViewById<View>(R.id.submitButton).performClick()
        login.screen("LoginSuccessScreen")

        val ben = state.userByLogin("ben@example.com")!!
        assertEquals("newpass123", ben.str("password"))
        // Activation is stored as the integer 1 on the user record.
        assertEquals(1, ben.int("activated"))
        // The token saved on the device must map, in the server's token table, to this user's id.
        assertEquals(ben.long("id"), state.tokens[App.instance.preferences.getString("ACCESS_TOKEN", null)])
        assertEquals(users, state.users.size())
    }
}
