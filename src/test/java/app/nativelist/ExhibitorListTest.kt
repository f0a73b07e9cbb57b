/*
 * Drives the exhibitor list on a main screen with the stub server signed in. It opens the native
 * extension and reads the bound row names, then picks Hall on the sort screen and checks the new
 * order and the hall headers. It checks the search hint and Cancel's clear fill, filters by a
 * search term and taps the remaining row to open the exhibitor's profile. Each read lays the list
 * out again, because rows only exist as children after a measure and layout.
 */
package app.nativelist

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.details.ThingMainFragment
import app.res.ResourceIds
import app.ui.binding.MainScreenBinding
import app.ui.binding.SortFragmentBinding
import com.zenredor.R
import com.zenredor.SignedInServer
import com.zenredor.ui.main.MainFragmentActivity
import com.zenredor.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import sort.SortFragment
import stubs.server.StubServer
import stubs.server.obj
import stubs.server.str

/**
 * Issue 12, native lists: the exhibitor list of event 101 (the seeded list extension 501) shows the
 * exhibitors by name, sorts them by hall (SortFragment) under their halls' names, searches, and a
 * tap on a row opens the exhibitor's profile.
 */
@RunWith(RobolectricTestRunner::class)
class ExhibitorListTest {

    @After
    fun stopServer() = StubServer.stop()

    /**
     * Measures and lays the list out at exactly 1080 by 1920, so the RecyclerView creates and
     * binds the rows that fit; rows below that height are not children.
     */
    private fun laidOut(list: RecyclerView) = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /**
     * Names of the bound rows, top to bottom; rows without nameText, such as hall headers, are
     * dropped by mapNotNull.
     */
    private fun rows(list: RecyclerView) = (0 until laidOut(list).childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.nameText)?.text?.toString() }

    private fun current(activity: MainFragmentActivity) = activity.supportFragmentManager.findFragmentById(ResourceIds.mainFragmentContainer)

    @Test
    fun sortsSearchesAndOpensTheExhibitor() {
        SignedInServer.start()
        // Created with an empty Bundle, so onCreate receives a non-null saved state.
        val activity = Robolectric.buildActivity(MainFragmentActivity::class.java).create(Bundle()).start().resume().visible().get()
        activity.openNativeExtension("Exhibitors", "https://api.example/events/101/lists?type_id=2", 501L, "exhibitor_list")
        val screen = waitFor("the list") { current(activity) as? UserListFragment }
        val list = MainScreenBinding.bind(screen.requireView()).resultsList
        waitFor("by name") { rows(list).takeIf { it == listOf("Bytewerk Systems", "Sensorix AG") } }

        activity.openSort(false)
        val sort = waitFor("the sort screen") { (current(activity) as? SortFragment)?.view?.let { SortFragmentBinding.bind(it) } }
        // The sort options are searched for a row whose views include a TextView reading exactly
        // Hall, and that row is clicked.
        waitFor("the Hall option") { (0 until laidOut(sort.sortRecyclerView).childCount).map { sort.sortRecyclerView.getChildAt(it) }.firstOrNull { it.findTextView("Hall") } }.performClick()
        sort.applyButton.performClick()
        // After apply, the list is bound again from whichever UserListFragment the container now
        // holds, rather than reusing the earlier binding.
        val again = waitFor("the list again") { (current(activity) as? UserListFragment)?.view?.let { MainScreenBinding.bind(it) } }
        val sorted = again.resultsList
        waitFor("by hall") { rows(sorted).takeIf { it == listOf("Sensorix AG", "Bytewerk Systems") } }
        // each hall heads its exhibitors
        assertEquals(listOf("Hall A", "Hall K"), (0 until sorted.childCount).mapNotNull { sorted.getChildAt(it).findViewById<TextView>(R.id.itemHeaderTextTv)?.text?.toString() })
        // The hint is the English prefix translation followed by Exhibitors; trim drops any spaces
        // around it.
        assertEquals(StubServer.state!!.translations.obj("en")!!.str("prefix") + " Exhibitors", again.searchInput.hint.toString().trim())

        // Issue 36: the search's Cancel is a text button, outlined (its text sat on the app's default blue fill).
        assertEquals(android.graphics.Color.TRANSPARENT, (again.cancelButton.background as? android.graphics.drawable.GradientDrawable)?.color?.defaultColor)
        again.searchInput.setText("Byte")
        waitFor("one match") { rows(sorted).takeIf { it == listOf("Bytewerk Systems") } }
        (0 until sorted.childCount).map { sorted.getChildAt(it) }.first { it.findViewById<View>(R.id.nameText) != null }.performClick()
        val profile = waitFor("the profile") { current(activity) as? ThingMainFragment }
        assertEquals(2003L, profile.requireArguments().getLong("USER_ID"))
    }

    /**
     * Depth-first: true if this view is a TextView with exactly that text, or if any descendant
     * is.
     */
    private fun View.findTextView(text: String): Boolean =
        (this as? TextView)?.text?.toString() == text ||
            (this is android.view.ViewGroup && (0 until childCount).any { getChildAt(it).findTextView(text) })
}
