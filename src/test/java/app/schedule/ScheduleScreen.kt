package app.schedule

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.res.ResourceIds
import com.zenredor.ui.main.MainFragmentActivity
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/**
 * The main screen for the schedule and meeting tests (after SignedInServer.start): one screen in
 * its container, waits that run the main looper and lay the window out, the texts a view shows.
 */
class ScheduleScreen {
    init {
        // Event 101 chosen as the event picker does (its texts loaded into the database).
        kotlinx.coroutines.runBlocking { com.zenredor.App.instance.appComponent.groupRepository.selectContainer(101) { } }
    }

    val activity: MainFragmentActivity =
        Robolectric.buildActivity(MainFragmentActivity::class.java).create(Bundle()).start().resume().visible().get()

    fun <F : Fragment> host(screen: F): F = screen.also {
        activity.supportFragmentManager.beginTransaction().replace(ResourceIds.mainFragmentContainer, it).commitNow()
    }

    /** The screen in the main container now. */
    val current: Fragment? get() = activity.supportFragmentManager.findFragmentById(ResourceIds.mainFragmentContainer)

    /** Waits as com.zenredor.waitFor, laying out the window and the shown dialogs' windows each time. */
    fun <T : Any> waitFor(what: String, done: () -> T?): T = com.zenredor.waitFor(what) {
        (listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }).forEach { root ->
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 4000)
        }
        done()
    }

    /** Taps the view showing [text] under [root] (or its nearest clickable parent); false if none shows it. */
    fun tap(root: View, text: String): Boolean {
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text && v.isShown -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var hit: View? = find(root) ?: return false
        while (hit != null && !hit.isClickable) hit = hit.parent as? View
        return hit?.performClick() == true
    }

    fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
