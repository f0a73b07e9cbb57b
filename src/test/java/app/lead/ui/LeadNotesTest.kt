package app.lead.ui

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.details.LeadsViewModel
import app.leads2.LeadSyncRepositoryImpl.Companion.LeadSection
import app.status.ResultStatus
import com.zenredor.App
import com.zenredor.R
import com.zenredor.SignedInServer
import com.zenredor.backdrop
import com.zenredor.ui.main.MainFragmentActivity
import com.zenredor.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer
import stubs.server.arr
import stubs.server.long
import stubs.server.obj
import stubs.server.objects
import stubs.server.str

/**
 * Issue 13: on Ben's profile (lead-notes tab) Anna adds a note mentioning her team mate, edits it
 * through the row's menu and deletes it after confirming; each step reaches the team's server.
 * Issue 24: the row shows in place of the empty state. Issue 67: the note's text exactly as typed.
 */
@RunWith(RobolectricTestRunner::class)
class LeadNotesTest {

    @After
    fun stopServer() = StubServer.stop()

    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    private fun RecyclerView.laidOut(): RecyclerView = apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    private fun notesOnServer() = StubServer.state!!.notes.objects().filter { it.long("contact_id") == 1002L }

    private fun lastDialog(): Dialog = ShadowDialog.getShownDialogs().last { it.isShowing }

    @Test
    fun noteWithMentionIsAddedEditedAndDeleted() {
        val app = SignedInServer.start()
        runBlocking {
            app.containerRepository.refreshContainers()
            check(app.groupRepository.selectContainer(101) { } == ResultStatus.SUCCESS) { "event 101 not joined" }
        }
        val activity = Robolectric.buildActivity(MainFragmentActivity::class.java).create(android.os.Bundle()).start().resume().visible().get()
        // Added as the profile's note field sends it.
        val profile = ViewModelProvider(activity, App.instance.appComponent.viewModelFactory)[LeadsViewModel::class.java]
        // The profile screen observes the event (with its team) before anything is typed.
        profile.container.observe(activity) { }
        waitFor("the event's team") { profile.container.value?.teamsData?.team?.takeIf { it.isNotEmpty() } }
        profile.createLead(1002L, "Call back with @Sensorix AG") { }
        val note = waitFor("the note on the server") { notesOnServer().singleOrNull() }
        assertEquals("Call back with @[user:id:2001]", note.str("content"))
        assertEquals(2001L, note.obj("tagged")!!.arr("user")!!.objects().single().long("id"))

        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.mainFragmentContainer, ProfileLeadsFragment.newInstance(1002L)).commitNow()
        val notes = ViewModelProvider(activity.supportFragmentManager.findFragmentById(R.id.mainFragmentContainer)!!)[LeadNotesViewModel::class.java]
        // The texts the screen ends with (the event's own): each earlier emission sets the section header back to Qualification.
        waitFor("the tab's event and texts") { notes.takeIf { it.containerState.value != null && it.translationsState.value?.arePreferredTranslationsLoaded == true } }
        // As the profile screen asks once a note is sent: the comments section.
        activity.supportFragmentManager.setFragmentResult("PROFILE_LEADS_FRAGMENT_REFRESH_COMMENTS_REQUEST_KEY", android.os.Bundle())
        val list = waitFor("the list") { activity.window.decorView.all().filterIsInstance<RecyclerView>().firstOrNull() }
        waitFor("the note's row") {
            list.laidOut().all().filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == "Call back with @Sensorix AG" }
        }
        // The comments stay the section a reload loads, and the empty state is hidden beside the row.
        assertEquals(LeadSection.Comments, notes.getCurrentLeadsSection())
        val tab = activity.supportFragmentManager.findFragmentById(R.id.mainFragmentContainer)!!.requireView()
        waitFor("the empty state hidden") { tab.findViewById<View>(R.id.resLoweri3).takeIf { !it.isShown } }
        // The note's date in this year (the server's seconds were once taken for milliseconds: year 58000-odd).
        assertTrue(list.all().filterIsInstance<TextView>().any { java.time.Year.now().toString() in it.text })

        // Edit through the row's menu.
        fun menu() = list.all().first { it.id == R.id.imageMenu && it.isShown }.performClick()
        menu()
        // Issue 42: the menu sheet is set off from the note's row, and Remove lead reads on it (2.73 : 1 on the row's grey).
        val remove = lastDialog().findViewById<TextView>(R.id.bZRemoveLead)!!
        assertTrue(remove.backdrop() != list.all().first { it.id == R.id.imageMenu && it.isShown }.backdrop())
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(remove.currentTextColor, remove.backdrop()) >= 3.0)
        lastDialog().findViewById<View>(R.id.bZEditLead)!!.performClick()
        val input = waitFor("the edit field") { list.laidOut().all().filterIsInstance<EditText>().firstOrNull { it.isShown } }
        // Issue 42: Cancel is an outlined text button (its text was on its own fill, 1.02 : 1), Save's text opaque on its fill (it looked disabled).
        val cancel = list.all().first { it.id == R.id.primaryButton && it.isShown } as TextView
        val save = list.all().first { it.id == R.id.secondaryButton && it.isShown } as TextView
        assertEquals(android.graphics.Color.TRANSPARENT, (cancel.background as? android.graphics.drawable.GradientDrawable)?.color?.defaultColor)
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(cancel.currentTextColor, cancel.backdrop()) >= 3.0)
        assertEquals(255, android.graphics.Color.alpha(save.currentTextColor))
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(save.currentTextColor, save.backgroundTintList!!.defaultColor) >= 3.0)
        // Issue 67: the field holds the note's text as typed (it ended in two line breaks), and a line break inside stays.
        assertEquals("Call back with @Sensorix AG", input.text.toString())
        input.setText("Call back on Monday\nwith @Sensorix AG")
        list.all().first { it.id == R.id.secondaryButton && it.isShown }.performClick()
        assertEquals("Call back on Monday\nwith @[user:id:2001]", waitFor("the edit on the server") { notesOnServer().single().str("content")?.takeIf { "Monday" in it } })
        // The row shows the new text (stored while the list reloaded for the closed edit mode, it went unseen).
        waitFor("the row's new text") { list.laidOut().all().filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == "Call back on Monday\nwith @Sensorix AG" } }

        // Delete through the row's menu, confirmed.
        waitFor("the row out of edit mode") { list.laidOut().all().firstOrNull { it.id == R.id.imageMenu && it.isShown } }
        menu()
        lastDialog().findViewById<View>(R.id.bZRemoveLead)!!.performClick()
        lastDialog().findViewById<View>(R.id.dialogPositiveButton)!!.performClick()
        waitFor("the note gone from the server") { notesOnServer().takeIf { it.isEmpty() } }
    }

    /** Brackets after an @ that tag no team mate stay in the note as typed (they failed the list's loading). */
    @Test
    fun bracketsThatTagNoOneStayAsTyped() {
        assertEquals("Bring @[samples] along", app.leads.highlightMentions("Bring @[samples] along", emptyList(), 0).toString())
    }
}
