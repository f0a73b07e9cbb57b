package com.zenredor

import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.Region
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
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
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream

/**
 * The start command (README, tools/run-app.sh): the app on a phone under Robolectric. It starts the
 * stand-in server, launches the manifest's launcher activity and reads one command a line from
 * standard input, printing the screen after each:
 *   tap TEXT|#id (on what shows in the topmost window; a disabled control or one that takes no clicks does nothing) · type TEXT into the focused field (or `type #id TEXT`) · back (an open popup, dialog or sheet first) ·
 *   scroll [#id] down|up (the topmost shown list, a Compose one too, by its shown part; down on a sheet opened half-way opens it fully first) · wait SECONDS · network off|on · screen · shot NAME (PNG under target/screenshots, every window) · quit
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Device {
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val app get() = RuntimeEnvironment.getApplication()
    private val top: Activity? get() = stack.lastOrNull()?.get()
    private val asked = HashMap<Activity, Intent>()

    @Test
    fun run() {
        System.setProperty("zenredor.server", stubs.server.StubServer.start(0))
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        open(launch)
        printScreen()
        val input = System.`in`.bufferedReader()
        while (true) {
            print("> ")
            val line = input.readLine()?.trim() ?: break
            if (line.isEmpty()) continue
            if (line == "quit") break
            runCatching { command(line) }.onFailure { println("! ${it.message}") }
            settle()
            printScreen()
        }
    }

    private fun command(line: String) {
        val word = line.substringBefore(' ')
        val rest = line.substringAfter(' ', "").trim()
        when (word) {
            "tap" -> tap(rest)
            "type" -> type(rest)
            "back" -> back()
            "scroll" -> scroll(rest)
            "wait" -> wait((rest.toDoubleOrNull() ?: 1.0))
            "network" -> network(rest == "on")
            "screen" -> Unit
            "shot" -> shot(rest.ifEmpty { "screen" })
            else -> println("! commands: tap, type, back, scroll, wait, network on|off, screen, shot NAME, quit")
        }
    }

    private fun open(intent: Intent, asking: Intent? = null) {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        stack.lastOrNull()?.pause()?.stop()
        stack += Robolectric.buildActivity(cls, intent).setup()
        asking?.let { asked[top!!] = it }
        settle()
    }

    /** Runs the main looper (and lets background work finish) until nothing is left to do. */
    private fun settle() {
        repeat(20) {
            runLooper()
            val next = shadowOf(app).nextStartedActivity
            // An implicit intent (the photo picker's) opens the activity the manifest resolves it to.
            val target = next?.component ?: next?.let { app.packageManager.resolveActivity(it, 0)?.activityInfo }?.let { ComponentName(it.packageName, it.name) }
            if (next != null && target != null) open(Intent(next).setComponent(target), asking = next)
            // A finishing screen is destroyed wherever it is in the stack, as on a phone (the one
            // under a newly opened screen too); only the top one was resumed.
            for (gone in stack.filter { it.get().isFinishing }) {
                val below = stack.indexOf(gone) - 1
                val wasTop = gone === stack.last()
                stack.remove(gone)
                val done = (if (wasTop) gone.pause().stop() else gone).destroy().get()
                // Its result goes back to the screen that started it for one (as the system does).
                asked.remove(done)?.let { stack.getOrNull(below)?.let { to -> runCatching { shadowOf(to.get()).receiveResult(it, shadowOf(done).resultCode, shadowOf(done).resultIntent) } } }
                if (wasTop) stack.lastOrNull()?.restart()?.resume()
            }
            Thread.sleep(50)
        }
    }

    private fun wait(seconds: Double) {
        val end = System.currentTimeMillis() + (seconds * 1000).toLong()
        while (System.currentTimeMillis() < end) {
            runLooper()
            Thread.sleep(100)
        }
    }

    /** The looper's clock when it last ran, in real time. */
    private var clock = System.currentTimeMillis()

    /**
     * Runs the main looper with its clock moved on by the real time gone since it last ran, so
     * animations (a banner's fade) and delayed work play to their end as time passes, as on a phone.
     */
    private fun runLooper() {
        val now = System.currentTimeMillis()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(now - clock))
        clock = now
    }

    private fun network(on: Boolean) {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val shadow = shadowOf(cm)
        shadow.setDefaultNetworkActive(on)
        stubs.server.StubServer.reachable = on
        @Suppress("DEPRECATION")
        val info = org.robolectric.shadows.ShadowNetworkInfo.newInstance(
            if (on) android.net.NetworkInfo.DetailedState.CONNECTED else android.net.NetworkInfo.DetailedState.DISCONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true,
            if (on) android.net.NetworkInfo.State.CONNECTED else android.net.NetworkInfo.State.DISCONNECTED)
        shadow.setActiveNetworkInfo(if (on) info else null)
        shadow.networkCallbacks.forEach { cb ->
            val net = cm.activeNetwork
            if (on && net != null) cb.onAvailable(net) else if (net != null) cb.onLost(net)
        }
    }

    // ---- what is on the screen -------------------------------------------------------------

    private fun roots(): List<View> {
        val views = ArrayList<View>()
        top?.window?.decorView?.let { views += it }
        ShadowDialog.getShownDialogs().filter(Dialog::isShowing).forEach { d -> d.window?.decorView?.let { views += it } }
        // a popup window (an options menu) over the screen
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it.isShowing }?.contentView?.rootView?.let { views += it }
        // In the order they were opened: the last is on top (a dialog opened from a popup covers it), as a phone stacks them.
        val opened = android.view.WindowManagerGlobal.getInstance().windowViews
        return views.sortedBy { opened.indexOf(it) }
    }

    private fun visible(v: View): Boolean = v.isShown && v.width > 0 && v.height > 0

    private fun walk(v: View, out: MutableList<View>) {
        if (!visible(v)) return
        out += v
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i), out)
    }

    /** Where a window is on the screen: a dialog's or popup's where its layout puts it. */
    private fun at(w: View): Rect {
        val root = top?.window?.decorView ?: w
        val lp = w.layoutParams as? android.view.WindowManager.LayoutParams
        val at = Rect(0, 0, w.width, w.height)
        if (w !== root && lp != null) android.view.Gravity.apply(lp.gravity, w.width, w.height, Rect(0, 0, root.width, root.height), lp.x, lp.y, at)
        return at
    }

    /**
     * The given windows' views (every shown one by default), from the bottom one up, with the part of each on the screen (inside its window and every
     * parent, a list's shown part) that no view drawn after it (outside it) covers: one with a background, or one of its
     * own window that takes touches (a higher window hides only what it draws: a dialog's card, a sheet, not its dim).
     */
    private fun onScreen(windows: List<View> = roots()): List<Pair<View, Region>> {
        val all = windows.flatMap { root -> val o = at(root); ArrayList<View>().also { walk(root, it) }.map { v -> v to Rect().takeIf { v.getGlobalVisibleRect(it) }?.apply { offset(o.left, o.top) } } }
        return all.mapIndexedNotNull { i, (v, r) ->
            val left = Region(r ?: return@mapIndexedNotNull null)
            for ((c, cr) in all.drop(i + 1)) if (cr != null && (c.isClickable && c.rootView === v.rootView || painted(c)) && !inside(c, v)) left.op(cr, Region.Op.DIFFERENCE)
            v to left
        }
    }

    /** What a finger reaches: the views of the topmost window (a popup, dialog or sheet when one is open), with their uncovered part. */
    private fun reachable(): List<Pair<View, Region>> = roots().takeLast(1).let(::onScreen)

    /** The views of which at least half shows (uncovered). */
    private fun List<Pair<View, Region>>.shown(): List<View> = filter { (v, r) -> halfOf(r, v.width, v.height) }.map { it.first }

    /** At least half of the whole width x height shows in the part [shown]. */
    private fun halfOf(shown: Region, width: Int, height: Int): Boolean {
        var area = 0L
        val parts = android.graphics.RegionIterator(shown)
        val r = Rect()
        while (parts.next(r)) area += r.width().toLong() * r.height()
        return area > 0 && area * 2 >= width.toLong() * height
    }

    private fun painted(v: View): Boolean = v.background.let { it != null && !(it is ColorDrawable && it.alpha == 0) }

    private fun inside(v: View, w: View): Boolean = generateSequence(v) { it.parent as? View }.any { it === w }

    /** The Compose elements of the given views (each with its uncovered part) of which at least half of the whole shows there. */
    private fun nodesIn(views: List<Pair<View, Region>>): List<SemanticsNode> = views.flatMap { (view, left) ->
        val o = at(view.rootView)
        (view as? ViewRootForTest)?.let(::nodesOf).orEmpty().filter { n ->
            val b = n.boundsInWindow
            val r = Region(b.left.toInt() + o.left, b.top.toInt() + o.top, b.right.toInt() + o.left, b.bottom.toInt() + o.top)
            r.op(left, Region.Op.INTERSECT) && halfOf(r, n.size.width, n.size.height)
        }
    }

    /** Draws each window once: Compose lays out lazy lists (and composes their rows) when it draws. */
    private fun render() = roots().filter { it.width > 0 && it.height > 0 }.forEach { root ->
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
    }

    /** The placed elements: a lazy list keeps a row composed for reuse without placing it, and that row is not on the screen. */
    private fun nodesOf(root: ViewRootForTest): List<SemanticsNode> {
        val all = ArrayList<SemanticsNode>()
        fun add(n: SemanticsNode) { if (n.layoutInfo.isPlaced) { all += n; n.children.forEach(::add) } }
        add(root.semanticsOwner.unmergedRootSemanticsNode)
        return all
    }

    private fun idName(v: View): String? =
        if (v.id == View.NO_ID) null else runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()

    private fun textOf(v: View): String? = when (v) {
        is EditText -> "[" + (v.text?.toString()?.ifEmpty { null } ?: v.hint?.toString().orEmpty()) + "]"
        is TextView -> v.text?.toString()?.ifBlank { null }
        else -> null
    }

    private fun nodeText(n: SemanticsNode): String? =
        (n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }
            ?: n.config.getOrNull(SemanticsProperties.EditableText)?.let { "[$it]" })?.ifBlank { null }

    private fun printScreen() {
        val activity = top
        println("== ${activity?.javaClass?.simpleName ?: "(no activity)"}")
        // The settled layout: a list composed anew moves its rows after its first pass, so it is drawn until they stay.
        var texts = emptyList<String>()
        for (pass in 1..5) {
            val all = render().let { onScreen() }
            val now = all.shown().mapNotNull(::textOf) + nodesIn(all).mapNotNull(::nodeText)
            if (now == texts) break
            texts = now
            Thread.sleep(20)
            runLooper()
        }
        texts.forEach { println("  $it") }
        // Toasts shown since the last print (a custom toast's texts are in its view).
        val toasts = shadowOf(app).shownToasts
        toasts.drop(toastsSeen).forEach { t ->
            val texts = ArrayList<View>().also { out -> t.view?.let { walkAll(it, out) } }.mapNotNull(::textOf)
            println("  (toast) " + (texts.takeIf { it.isNotEmpty() }?.joinToString(" ") ?: org.robolectric.shadows.ShadowToast.getTextOfLatestToast()))
        }
        toastsSeen = toasts.size
    }

    private var toastsSeen = 0

    private fun walkAll(v: View, out: MutableList<View>) {
        out += v
        if (v is ViewGroup) for (i in 0 until v.childCount) walkAll(v.getChildAt(i), out)
    }

    // ---- acting on it ----------------------------------------------------------------------

    private fun find(target: String): View? {
        val all = reachable().shown()
        if (target.startsWith("#")) return all.lastOrNull { idName(it) == target.substring(1) }
        // A text on two lines (a day of the agenda's strip: "2\nMon") is tapped by its words: tap 2 Mon.
        val hit = all.lastOrNull { textOf(it)?.trim('[', ']')?.replace('\n', ' ').equals(target, ignoreCase = true) }
            ?: all.lastOrNull { textOf(it)?.contains(target, ignoreCase = true) == true }
        return hit
    }

    private fun tap(target: String) {
        val view = find(target)
        // The topmost takes the tap, as a finger's would: Compose texts drawn after that view (a sheet over a list) come first.
        val nodes = render().let { reachable() }.let { all -> nodesIn(all.drop(all.indexOfFirst { it.first === view } + 1)) }
        val node = nodes.lastOrNull { nodeText(it).equals(target, ignoreCase = true) }
            ?: nodes.lastOrNull { nodeText(it)?.contains(target, ignoreCase = true) == true }
            ?: nodes.lastOrNull { n -> n.config.getOrNull(SemanticsProperties.ContentDescription)?.any { it == target } == true }
        if (view != null && node == null) {
            var v: View? = view
            while (v != null && !v.isClickable) v = v.parent as? View
            // A view that takes no clicks, nor any parent, does nothing; a disabled control takes the tap and does nothing, as on a phone.
            if (v == null) error("not clickable: $target")
            if (!v.isEnabled) error("disabled: $target")
            v.performClick()
            return
        }
        node ?: error("nothing to tap: $target")
        var n: SemanticsNode? = node
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        if (n?.config?.contains(SemanticsProperties.Disabled) == true) error("disabled: $target")
        n?.config?.get(SemanticsActions.OnClick)?.action?.invoke() ?: error("not clickable: $target")
    }

    /** The back key: an open popup, dialog or sheet takes it first (it closes unless it can't be cancelled), as on a phone. */
    private fun back() {
        val window = roots().last()
        shadowOf(app).latestPopupWindow?.takeIf { it.isShowing && it.contentView?.rootView === window }?.let { return it.dismiss() }
        val dialog = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.window?.decorView === window }
        if (dialog != null) dialog.onBackPressed() else top!!.onBackPressed()
    }

    private fun type(rest: String) {
        val (field, text) = if (rest.startsWith("#")) {
            (find(rest.substringBefore(' ')) as? EditText) to rest.substringAfter(' ', "")
        } else {
            reachable().shown().filterIsInstance<EditText>().let { fields -> fields.firstOrNull { it.hasFocus() } ?: fields.firstOrNull() } to rest
        }
        if (field != null) {
            field.requestFocus()
            field.setText(text)
            return
        }
        val node = render().let { nodesIn(reachable()) }.firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }
            ?: error("no field to type into")
        node.config[SemanticsActions.SetText].action?.invoke(androidx.compose.ui.text.AnnotatedString(text))
    }

    private fun scroll(rest: String) {
        val parts = rest.split(' ').filter { it.isNotEmpty() }
        val up = parts.lastOrNull() == "up"
        val dir = if (up) -1 else 1
        val all = render().let { reachable() }
        // A sheet opened half-way opens fully before its list moves, as a drag does.
        if (!up) all.firstNotNullOfOrNull { ((it.first.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? BottomSheetBehavior<*>)?.takeIf { b -> b.state == BottomSheetBehavior.STATE_COLLAPSED || b.state == BottomSheetBehavior.STATE_HALF_EXPANDED } }?.let { it.state = BottomSheetBehavior.STATE_EXPANDED; return }
        // A list moves by its shown part (on the screen, uncovered), so the row after the last one shown comes next.
        parts.firstOrNull { it.startsWith("#") }?.let { id -> find(id)?.takeIf { it.canScrollVertically(dir) } ?: error("nothing to scroll: $id") }?.let { v -> return v.scrollBy(0, dir * all.first { it.first === v }.second.bounds.height()) }
        // The topmost shown list that can move that way: a view, or a Compose list (drawn in its view, over what is under it).
        for ((v, left) in all.asReversed()) {
            if (v is ViewRootForTest) nodesIn(listOf(v to left)).lastOrNull { n ->
                n.config.contains(SemanticsActions.ScrollBy) &&
                    n.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange)?.let { if (up) it.value() > 0f else it.value() < it.maxValue() } == true
            }?.let { n ->
                val by = n.config[SemanticsActions.ScrollBy].action!!
                val range = n.config[SemanticsProperties.VerticalScrollAxisRange]
                by(0f, dir * n.boundsInWindow.height)
                // What a Compose list can't take goes on as a pull (to a pull-to-refresh) that no finger lifts: at its top, scroll
                // back down (the pull gives way first), then up to the top again, by index or by what it moved, with no pull.
                if (up) { settle(); if (range.value() == 0f) { by(0f, n.boundsInWindow.height); settle(); n.config.getOrNull(SemanticsActions.ScrollToIndex)?.action?.invoke(0) ?: by(0f, -range.value()) } }
                return
            }
            if (halfOf(left, v.width, v.height) && v.canScrollVertically(dir)) return v.scrollBy(0, dir * left.bounds.height())
        }
        error("nothing to scroll")
    }

    private fun shot(name: String) {
        val root = top!!.window.decorView
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        // Every shown window from the bottom up (the screen, then dialogs, sheets and popups), where its layout puts it,
        // over the dim it asks for on what is under it, as a phone draws them.
        roots().filter { it.width > 0 && it.height > 0 }.forEach { w ->
            val at = at(w)
            (w.layoutParams as? android.view.WindowManager.LayoutParams)?.takeIf { it.flags and android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0 }
                ?.let { canvas.drawColor(android.graphics.Color.argb((it.dimAmount * 255).toInt(), 0, 0, 0)) }
            canvas.save(); canvas.translate(at.left.toFloat(), at.top.toFloat()); w.draw(canvas); canvas.restore()
        }
        val out = File(System.getProperty("screenshot.dir", "target/screenshots"), "$name.png")
        out.parentFile.mkdirs()
        FileOutputStream(out).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved ${out.path}")
    }
}
