/*
 * Adds two attendees to session 3001 on the stub server and opens its attendee list. It checks
 * that the names come once each in alphabetical order, that a search narrows them, and that a
 * search with no match swaps the list for the no-results view. It then opens session 3002, which
 * nobody attends, checks its empty title and text against the English translations, and checks
 * that they and the search hint contrast with their backdrop.
 */
package app.nativelist

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import app.res.ResourceIds
import app.ui.binding.MainScreenBinding
import com.zenredor.backdrop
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
import stubs.server.StubServer
import stubs.server.obj
import stubs.server.str

/**
 * Issue 33: a session's attendee list shows each attendee once, by name; a search narrows it, and
 * one that finds nobody shows the no-results view; a session nobody attends shows its empty text.
 */
@RunWith(RobolectricTestRunner::class)
class SessionAttendeeListTest {

    @After
    fun stopServer() = StubServer.stop()

    /**
     * Lays the list out at 1080 by 1920 so its rows bind, then reads each row's name; rows without
     * nameText are dropped.
     */
    private fun rows(list: RecyclerView) = (0 until list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.nameText)?.text?.toString() }

    /**
     * Waits for a list whose ARGS_SESSION_ID is this session, so the previous session's list,
     * still in the container, is not taken.
     */
    private fun open(activity: MainFragmentActivity, sessionId: String): MainScreenBinding {
        activity.openAttendees(sessionId)
        return waitFor("the attendee list of $sessionId") {
            (activity.supportFragmentManager.findFragmentById(ResourceIds.mainFragmentContainer) as? UserListFragment)
                ?.takeIf { it.requireArguments().getString("ARGS_SESSION_ID") == sessionId }?.view?.let { MainScreenBinding.bind(it) }
        }
    }

    @Test
    fun showsEachAttendeeOnceByNameAndSearches() {
        val app = SignedInServer.start()
        // The event's theme, for the colours checked below.
        kotlinx.coroutines.runBlocking { app.containerRepository.refreshContainers(); app.groupRepository.selectContainer(101) { } }
        val state = StubServer.state!!
        // Clara, then Ben, join Anna at the keynote.
        state.scheduleOf(1003L, 101L).add("3001")
        state.scheduleOf(1002L, 101L).add("3001")
        val activity = Robolectric.buildActivity(MainFragmentActivity::class.java).create(Bundle()).start().resume().visible().get()

        val screen = open(activity, "3001")
        // Anna already attends 3001, and the names come sorted rather than in the order Clara and
        // Ben joined.
        waitFor("each attendee once, by name") { rows(screen.resultsList).takeIf { it == listOf("Anna Berger", "Ben Huber", "Clara Meier") } }
        screen.searchInput.setText("Clara")
        waitFor("one match") { rows(screen.resultsList).takeIf { it == listOf("Clara Meier") } }
        screen.searchInput.setText("Nobody")
        // No results shows composeHost and hides resultsList.
        waitFor("no results") { screen.composeHost.takeIf { it.isShown && !screen.resultsList.isShown } }

        val empty = open(activity, "3002")
        val en = state.translations.obj("en")!!
        // For a session with no attendees, the filter button carries the empty title.
        waitFor("the empty text") { empty.headerInclude.filterButton.takeIf { it.isShown && it.text.toString() == en.str("sessionScreenViewAttendeesEmptyTitle") } }
        assertEquals(en.str("sessionScreenViewAttendeesEmpty"), empty.headerInclude.overlayLayout.text.toString())
        // Issue 36: the empty text and the search hint read on the list's light background (the light tint was 1.3 : 1).
        waitFor("the empty text and the hint read") {
            empty.takeIf {
                // Each pair must reach a contrast of 3 : 1 or more, and the wait retries until
                // both do.
                ColorUtils.calculateContrast(it.headerInclude.overlayLayout.currentTextColor, it.headerInclude.overlayLayout.backdrop()) >= 3.0 &&
                    ColorUtils.calculateContrast(it.searchInput.currentHintTextColor, it.root.backdrop()) >= 3.0
            }
        }
    }
}
