package com.zenredor.ui.login.eventPicker

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.fragment.NavHostFragment
import com.zenredor.App
import com.zenredor.R
import com.zenredor.SignedInServer
import com.zenredor.ui.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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

    private fun <T : Any> waitFor(what: String, done: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            runCatching { done() }.getOrNull()?.let { return it }
            Thread.sleep(25)
        }
        error("timed out waiting for $what")
    }

    private fun nodes(root: View): List<SemanticsNode> {
        root.draw(Canvas(Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
        val out = ArrayList<SemanticsNode>()
        fun add(n: SemanticsNode) { out += n; n.children.forEach(::add) }
        fun walk(v: View) {
            if (v is ViewRootForTest) add(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    private fun texts(root: View): List<String> {
        val views = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView) views += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return views + nodes(root).mapNotNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text } }
    }

    @Test
    fun searchOfflineBannerAndSignOut() {
        SignedInServer.start()
        val activity = Robolectric.buildActivity(LoginActivity::class.java, Intent().putExtra("start-event-picker", true)).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navigationContainer) as NavHostFragment
        waitFor("picker") { (host.childFragmentManager.primaryNavigationFragment as? EventPickerFragment)?.view }
        val picker = activity.window.decorView
        waitFor("both events") { texts(picker).takeIf { "TechFair2026" in it && "HealthSummit2026" in it } }
        assertFalse("No connection" in texts(picker))

        fun search(text: String) = nodes(picker).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        search("Health")
        waitFor("filtered") { texts(picker).takeIf { "HealthSummit2026" in it && "TechFair2026" !in it } }
        search("zzz")
        waitFor("empty state") { texts(picker).takeIf { "No events match your search." in it } }

        App.instance.appComponent.applicationCallback.onConnectionChanged(false)
        waitFor("offline banner") { texts(picker).takeIf { "No connection" in it } }
        App.instance.appComponent.applicationCallback.onConnectionChanged(true)

        // Sign out asks first; confirming signs out and goes back to the welcome screen.
        nodes(picker).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Sign out" } == true }
            .let { n -> generateSequence<SemanticsNode>(n) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val dialog = waitFor("sign-out dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        fun find(v: View): View? = if (v is TextView && v.text.toString() == "Sign out") v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(dialog.window!!.decorView)!!.performClick()
        waitFor("welcome screen") { host.childFragmentManager.primaryNavigationFragment?.takeIf { it.javaClass.simpleName == "LoginFragment" } }
        assertNull(App.instance.preferences.getString("ACCESS_TOKEN", null))
    }
}
