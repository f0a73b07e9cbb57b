/*
 * Drives the scanned-person lists of MainFragmentActivity against the stub server through two
 * cases. One puts server-held scans, including one from another event, into both lists and checks
 * row colours. The other sends one scan while the server runs and one after it stops, then checks
 * the offline header, search narrowing, and that a tap opens ThingMainFragment once the server is
 * restarted on the same port. The helpers lay a RecyclerView out at phone size and walk its view
 * tree, because rows exist only after layout.
 */
package app.feed

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.details.ThingMainFragment
import app.model.ChatMessage
import app.status.ResultStatus
import com.zenredor.App
import com.zenredor.R
import com.zenredor.SignedInServer
import com.zenredor.ui.main.MainFragmentActivity
import com.zenredor.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import stubs.server.arr

/**
 * Issue 13: the "scanned" list shows the synced scans and, under a sticky "Offline scans" header,
 * the queued ones; a search narrows it; a tap on a person opens their profile.
 * Issue 24: the booth's lists hold the scans stored on the server, in readable rows.
 */
@RunWith(RobolectricTestRunner::class)
class ScannedListTest {

    @After
    fun stopServer() = StubServer.stop()

    /**
     * Uses System.nanoTime() as thingId so each built scan gets its own id within the run, and
     * gives dateScanned in seconds, not milliseconds.
     */
    private fun scan(code: String) = ChatMessage(
        thingId = System.nanoTime(), containerId = 101L, scanId = code, thingName = null, thingHeadline = null,
        pictureUrl = null, dateScanned = System.currentTimeMillis() / 1000, scanned = true, scannedYou = false, isSynced = false,
    )

    /**
     * Skips EditTexts so text typed into a field never counts as a row's text, and keeps only
     * TextViews that are shown.
     */
    private fun View.texts(): List<String> = when (this) {
        is EditText -> emptyList()
        is TextView -> listOfNotNull(text?.toString()?.takeIf { isShown })
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * Returns this view first, then every descendant in depth-first order.
     */
    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    /**
     * Forces a 1080 x 1920 measure and layout so the list creates and binds its child rows before
     * each poll reads them.
     */
    private fun RecyclerView.laidOut(): RecyclerView = apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    @Test
    fun serverScansFillBothListsInReadableRows() {
        // Signs in as 2001, the user whose "scans" array the next step extends.
        val app = SignedInServer.start(2001L)
        runBlocking {
            app.containerRepository.refreshContainers()
            check(app.groupRepository.selectContainer(101) { } == ResultStatus.SUCCESS) { "event 101 not joined" }
        }
        // Issue 52: a scan the booth made at Health Summit is not TechFair's.
        StubServer.state!!.user(2001L)!!.arr("scans")!!.add(com.google.gson.JsonObject().apply {
            // This scan is tied to event 102 while the app joined 101, so the loop's last check
            // requires Ben in neither list.
            addProperty("thing_id", 1002); addProperty("name", "Ben Huber"); addProperty("list", "scanned"); addProperty("event_id", 102)
        })
        val activity = Robolectric.buildActivity(MainFragmentActivity::class.java).create(android.os.Bundle()).start().resume().visible().get()
        for ((type, person) in listOf("scanned_you" to "Anna Berger", "scanned" to "Clara Meier")) {
            activity.openProfileList(type)
            val list = waitFor("the $type list") { activity.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.adapter is ItemListAdapter } }
            val name = waitFor("$person's row") {
                list.laidOut().all().filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == person }
            }
            // Climbs parents from the name's TextView until it reaches the list's direct child,
            // which is the whole row.
            val row = generateSequence(name as View) { it.parent as? View }.first { it.parent === list }
            // The cast expects the row to have a ColorDrawable background. The name must not share
            // its colour.
            assertNotEquals((row.background as android.graphics.drawable.ColorDrawable).color, name.currentTextColor)
            assertTrue(list.all().filterIsInstance<TextView>().none { it.text.toString() == "Ben Huber" })
        }
    }

    @Test
    fun scannedListSearchOfflineHeaderAndTap() {
        val app = SignedInServer.start()
        runBlocking {
            app.containerRepository.refreshContainers()
            check(app.groupRepository.selectContainer(101) { } == ResultStatus.SUCCESS) { "event 101 not joined" }
        }
        // The event's texts are loaded (and kept) while the server is there.
        val texts = app.translationsRepository.translations().also { it.observeForever { } }
        waitFor("the texts") { texts.value }
        // The port is kept so the server can restart where the app's base URL still points.
        val port = java.net.URI(System.getProperty("zenredor.server")).port
        runBlocking {
            // The first scan is sent while the server is up, and the second after it stops.
            app.chatApi.sendMessage(scan("B1002"))
            // Clara's scan is made once the server is gone (and stays gone): it waits in the queue.
            StubServer.stop()
            app.chatApi.sendMessage(scan("B1003"))
        }
        val activity = Robolectric.buildActivity(MainFragmentActivity::class.java).create(android.os.Bundle()).start().resume().visible().get()
        activity.openProfileList("scanned")
        val list = waitFor("the list") { activity.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.adapter is ItemListAdapter } }
        // The poll waits until both the synced row and the queued section are rendered together.
        val rows = waitFor("Ben's row and the offline header") {
            list.laidOut().texts().takeIf { t -> t.any { "Ben Huber" in it } && t.any { "Offline scans" in it } }
        }
        assertTrue(rows.toString(), rows.indexOf("Offline scans") >= 0)
        // The header reads: dark text on a light band (it was light grey on a grey band).
        val header = list.all().filterIsInstance<TextView>().first { it.isShown && it.text.toString() == "Offline scans" }
        val band = (generateSequence(header as View) { it.parent as? View }.first { it.parent === list }.background as android.graphics.drawable.ColorDrawable).color
        // Luminance runs from 0 to 1. For example, a band at 0.9 with text at 0.1 gives a gap of
        // 0.8 and passes, while 0.5 against 0.3 gives 0.2 and fails.
        assertTrue(android.graphics.Color.luminance(band) - android.graphics.Color.luminance(header.currentTextColor) > 0.4f)

        // A query that matches no one must drop Ben's row, and "Ben" must bring it back.
        activity.findViewById<EditText>(R.id.globalSearchField)!!.setText("Nobody")
        waitFor("no row for Nobody") { list.laidOut().texts().takeIf { t -> t.none { "Ben Huber" in it } } }
        activity.findViewById<EditText>(R.id.globalSearchField)!!.setText("Ben")
        waitFor("Ben's row again") { list.laidOut().texts().takeIf { t -> t.any { "Ben Huber" in it } } }

        // Back online (the server again, Anna signed in on it), a person's row opens the profile.
        StubServer.start(port)
        // The restarted server issues its own tokens, so one for 1001 is stored before the
        // connection is reported as restored.
        App.instance.preferences.edit().putString("ACCESS_TOKEN", StubServer.state!!.issueToken(1001L)).commit()
        app.applicationCallback.onConnectionChanged(true)
        // Before the tap, the poll waits for a non-empty adapter and a shown arrowIcon somewhere
        // in the laid-out list.
        waitFor("the rows online") { list.laidOut().takeIf { (it.adapter as ItemListAdapter).let { a -> a.itemCount > 0 } && it.all().any { v -> v.id == R.id.arrowIcon && v.isShown } } }
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { it.texts().any { t -> "Ben Huber" in t } }
        row.performClick()
        val shown = waitFor("the profile") { activity.supportFragmentManager.findFragmentById(R.id.mainFragmentContainer) as? ThingMainFragment }
        assertFalse(shown.isDetached)
    }
}
