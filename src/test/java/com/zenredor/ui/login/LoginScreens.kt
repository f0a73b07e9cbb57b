package com.zenredor.ui.login

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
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
import com.zenredor.R
import com.zenredor.waitFor
import org.robolectric.Robolectric

/** Issue 42: the field's text and its hint read at 3 : 1 or more on its plain fill (a state's placeholder colour). */
fun EditText.readsOnItsFill(): Boolean = (background as android.graphics.drawable.GradientDrawable).color!!.defaultColor.let { fill ->
    androidx.core.graphics.ColorUtils.calculateContrast(currentTextColor, fill) >= 3.0 && androidx.core.graphics.ColorUtils.calculateContrast(currentHintTextColor, fill) >= 3.0 }

/** The login activity as the login tests drive it: its current screen, the texts shown, taps on Compose texts. */
class LoginScreens(intent: Intent? = null) {
    val activity: LoginActivity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
    private val host = activity.supportFragmentManager.findFragmentById(R.id.navigationContainer) as NavHostFragment

    fun current(): Fragment? = host.childFragmentManager.primaryNavigationFragment

    fun screen(name: String): View = waitFor(name) { current()?.takeIf { it.javaClass.simpleName == name }?.view }

    /** The Compose nodes of the window, drawn first so lazy lists compose their rows. */
    fun nodes(): List<SemanticsNode> {
        val root = activity.window.decorView
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
        val out = ArrayList<SemanticsNode>()
        fun add(n: SemanticsNode) { out += n; n.children.forEach(::add) }
        fun walk(v: View) {
            if (v is ViewRootForTest) add(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** The texts shown: the views' and the Compose nodes'. */
    fun texts(): List<String> {
        val views = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView) views += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return views + nodes().mapNotNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text } }
    }

    /** Taps the first Compose element showing or described by [text] (the picker's Select of event 101: "101"). */
    fun tap(text: String) {
        val node = waitFor(text) { nodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
            n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true } }
        generateSequence<SemanticsNode>(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }
}
