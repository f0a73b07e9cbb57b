package com.zenredor

import android.os.Looper
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.zenredor.ui.main.MainFragmentActivity
import home.HomeFragment
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The main screen as the event picker leaves it: the app config loaded as the launcher does, Anna signed in (SignedInServer), event 101 joined
 * through the picker's call, the texts loaded, and MainFragmentActivity started with its tabs built.
 */
object MainScreen {

    fun start(): MainFragmentActivity {
        val component = SignedInServer.start()
        // The app's config (the account's analytics token), as the launcher loads it first.
        runBlocking { component.appSettingsSource.fetchAndApplySettings() }
        runBlocking { check(component.groupRepository.selectContainer(101) { } == app.status.ResultStatus.SUCCESS) { "event 101 not joined" } }
        val translations = component.translationsRepository.getTranslations()
        translations.observeForever { }
        waitFor("the texts") { translations.value }
        val activity = Robolectric.buildActivity(MainFragmentActivity::class.java).setup().visible().get()
        waitFor("the tabs") { home(activity).getCurrentPageFragment()?.view }
        return activity
    }

    fun home(activity: MainFragmentActivity): HomeFragment =
        activity.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()

    /** The screen on top of the main screen's fragment container. */
    fun current(activity: MainFragmentActivity) =
        activity.supportFragmentManager.findFragmentById(app.res.ResourceIds.mainFragmentContainer)

    /** Lays the window out at phone size, so lists bind their rows. */
    fun layout(activity: MainFragmentActivity, height: Int = 1920) {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, height)
    }

    /** The shown texts under [root], in order. */
    fun texts(root: View): List<String> = when {
        !root.isShown -> emptyList()
        root is android.widget.TextView -> listOfNotNull(root.text?.toString()?.ifBlank { null })
        root is android.view.ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the view showing [text] under [root] as a finger would: its nearest clickable parent. */
    fun tap(root: View, text: String) {
        fun find(v: View): View? = when {
            !v.isShown -> null
            v is android.widget.TextView && v.text?.toString() == text -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var v: View? = find(root) ?: error("no view shows $text")
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
    }

    /** The Compose nodes of the activity's window and of the shown sheets' windows (laid out first: lazy rows compose then). */
    fun nodes(activity: android.app.Activity): List<SemanticsNode> {
        // A sheet's content slides in (an animation): let its clock run on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val roots = listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }
        val out = ArrayList<SemanticsNode>()
        fun add(n: SemanticsNode) { out += n; n.children.forEach(::add) }
        fun walk(v: View) {
            if (v is ViewRootForTest) { v.measureAndLayoutForTest(); add(v.semanticsOwner.unmergedRootSemanticsNode) }
            if (v is android.view.ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) }
        }
        roots.forEach {
            it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            it.layout(0, 0, 1080, 1920)
            walk(it)
        }
        return out
    }

    /** Taps the Compose node showing [text] (or its nearest clickable parent); false while none shows it. */
    fun tapNode(activity: android.app.Activity, text: String): Boolean {
        var node: SemanticsNode? = nodes(activity).lastOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
            ?: return false
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        return node?.config?.get(SemanticsActions.OnClick)?.action?.invoke() == true
    }

    /** Lets the app run for [millis] (main looper and background work). */
    fun settle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
    }

}
