package com.zenredor.ui.login

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.zenredor.App
import com.zenredor.R
import com.zenredor.ui.main.MainFragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.server.str

/**
 * Issue 6: Ben's e-mail is not activated, so the e-mail check leads to the badge screen; a wrong
 * code shows the inline error, his code verifies, he creates a password and is signed in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LoginBadgeFlowTest {

    @After
    fun stopServer() = stubs.server.StubServer.stop()

    private fun <T : Any> waitFor(what: String, done: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            runCatching { done() }.getOrNull()?.let { return it }
            Thread.sleep(25)
        }
        error("timed out waiting for $what")
    }

    @Test
    fun badgeCodeVerifiesThenCreatesPasswordAndSignsIn() {
        System.setProperty("zenredor.server", stubs.server.StubServer.start(System.getProperty("zenredor.server")?.let { java.net.URI(it).port } ?: 0))
        App.instance.preferences.edit().remove("ACCESS_TOKEN").commit()
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navigationContainer) as NavHostFragment
        fun current(): Fragment? = host.childFragmentManager.primaryNavigationFragment
        fun screen(name: String): View = waitFor(name) { current()?.takeIf { it.javaClass.simpleName == name }?.view }

        screen("LoginFragment").findViewById<View>(app.res.ResourceIds.gripPrimaryButton).performClick()
        val email = screen("LoginEmailFragment")
        email.findViewById<EditText>(R.id.emailField).setText("ben@example.com")
        email.findViewById<View>(R.id.buttonAction).performClick()

        // Not activated: the badge screen. A wrong code shows the error inline and stays there.
        val badge = screen("LoginBadgeFragment")
        badge.findViewById<EditText>(R.id.badgeIdField).setText("0000")
        badge.findViewById<View>(R.id.submitButton).performClick()
        val error = waitFor("badge error") { badge.findViewById<TextView>(R.id.errorText).takeIf { it.visibility == View.VISIBLE } }
        assertTrue(error.text.isNotBlank())
        assertEquals("LoginBadgeFragment", current()!!.javaClass.simpleName)

        badge.findViewById<EditText>(R.id.badgeIdField).setText("1234")
        badge.findViewById<View>(R.id.submitButton).performClick()
        val create = screen("LoginCreatePasswordFragment")
        assertEquals(View.GONE, create.findViewById<View>(R.id.errorText).visibility)
        create.findViewById<EditText>(R.id.createPasswordField).setText("newpass123")
        create.findViewById<EditText>(R.id.repeatPasswordField).setText("newpass123")
        create.findViewById<View>(R.id.submitButton).performClick()

        screen("LoginSuccessScreen").findViewById<View>(R.id.continueButton).performClick()
        // Ben's one event: Select opens the main screen.
        screen("EventPickerFragment")
        val root = activity.window.decorView
        val select = waitFor("Select") {
            root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
            val nodes = ArrayList<SemanticsNode>()
            fun add(n: SemanticsNode) { nodes += n; n.children.forEach(::add) }
            fun walk(v: View) {
                if (v is ViewRootForTest) add(v.semanticsOwner.unmergedRootSemanticsNode)
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(root)
            nodes.firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Select" } == true }
        }
        generateSequence<SemanticsNode>(select) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val main = waitFor("main screen") { shadowOf(activity).nextStartedActivity }
        assertEquals(MainFragmentActivity::class.java.name, main.component!!.className)
        // The new password is Ben's now.
        assertEquals("newpass123", stubs.server.StubServer.state!!.userByLogin("ben@example.com")!!.str("password"))
    }
}
