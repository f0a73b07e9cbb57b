package app.chat

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.status.ResultStatus
import com.zenredor.App
import com.zenredor.R
import com.zenredor.SignedInServer
import com.zenredor.ui.main.MainFragmentActivity
import com.zenredor.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import stubs.server.arr
import stubs.server.obj
import stubs.server.objects
import stubs.server.str

/**
 * Issue 13, scanning: a code typed into the scanner screen (the decoder's stand-in) goes through
 * BarcodeScanViewModel and the app's scan repository (ChatApi / ScanSourceImpl); online it becomes a
 * lead on the server and a row of the scanned list; an unknown code shows the error; with the
 * server gone the scan is queued and uploaded once the connection is back.
 */
@RunWith(RobolectricTestRunner::class)
class BadgeScanTest {

    @After
    fun stopServer() = StubServer.stop()

    private fun leadsOnServer(): List<String?> =
        StubServer.state!!.user(1001L)!!.arr("scans")?.objects()?.map { it.str("scan_id") }.orEmpty()

    private fun texts(v: View): List<String> = when (v) {
        is EditText -> emptyList()
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The main screen of event 101 (joined) with the scanner opened the way the more tab opens it. */
    private fun scanner(): MainFragmentActivity {
        val app = App.instance.appComponent
        kotlinx.coroutines.runBlocking {
            app.containerRepository.refreshContainers()
            check(app.groupRepository.selectContainer(101) { } == ResultStatus.SUCCESS) { "event 101 not joined" }
        }
        val activity = Robolectric.buildActivity(MainFragmentActivity::class.java).create(android.os.Bundle()).start().resume().visible().get()
        activity.openBarcodeScanner()
        // At a phone's size the typed-code field of the scanner stand-in must have room (it had none: 0dp preview).
        waitFor("the scanner's field with a height") { activity.window.decorView.apply { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 1920) }.findEditText()?.takeIf { it.height > 0 } }
        activity.scannerReady()
        return activity
    }

    private fun View.findEditText(): EditText? = when (this) {
        is EditText -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findEditText() }
        else -> null
    }

    private fun MainFragmentActivity.scan(code: String) = window.decorView.findEditText()!!.setText(code)

    /** Waits until the scanner's view model holds the event and its texts, as it does once the screen is up. */
    private fun MainFragmentActivity.scannerReady() = waitFor("the scanner's event and texts") {
        val screen = supportFragmentManager.findFragmentById(R.id.mainFragmentContainer) as barcode.BarcodeScanFragment
        androidx.lifecycle.ViewModelProvider(screen)[barcode.BarcodeScanViewModel::class.java]
            .takeIf { it.translations.value != null && it.containerData.value != null }
    }

    @Test
    fun typedBadgeCodeBecomesALead() {
        val app = SignedInServer.start()
        val activity = scanner()
        activity.scan("B1002")
        waitFor("the lead on the server") { "B1002".takeIf { it in leadsOnServer() } }
        waitFor("the scan's row") { texts(activity.window.decorView).firstOrNull { "lead" in it || "saved" in it.lowercase() } }
        // Its title names the person (it once read the sign-in screen's title).
        val screen = activity.supportFragmentManager.findFragmentById(R.id.mainFragmentContainer) as barcode.BarcodeScanFragment
        assertTrue(texts(screen.requireView()).any { it.startsWith("Ben Huber\n") })
        val scannedList = kotlinx.coroutines.runBlocking { app.database.scannedProfileDao().searchSyncedProfiles("", 50, 0) }
        assertTrue(scannedList.any { it.thingId == 1002L })
    }

    /**
     * Issue 58: a badge held in front of the camera is sent once; once the scanner is opened again
     * (at another event too) the same badge is answered again (it was never sent again in that run).
     */
    @Test
    fun heldBadgeIsSentOnceAndAgainOnceTheScannerReopens() {
        SignedInServer.start()
        val activity = scanner()
        activity.scan("B1002")
        waitFor("the lead on the server") { "B1002".takeIf { it in leadsOnServer() } }
        activity.scan("B1002")
        com.zenredor.MainScreen.settle(500)
        assertEquals(1, leadsOnServer().count { it == "B1002" })
        activity.navigateBack()
        activity.openBarcodeScanner()
        activity.scannerReady()
        activity.scan("B1002")
        waitFor("the badge sent again") { leadsOnServer().takeIf { leads -> leads.count { it == "B1002" } == 2 } }
    }

    @Test
    fun unknownBadgeCodeShowsTheError() {
        SignedInServer.start()
        val activity = scanner()
        activity.scan("NOPE-0000")
        val row = waitFor("the error row") { texts(activity.window.decorView).firstOrNull { "could not be scanned" in it } }
        // titled as a scan error (it read the swipe screen's empty text)
        assertTrue(row.startsWith(StubServer.state!!.translations.obj("en")!!.str("scanErrorHeader") + "\n"))
        assertTrue(leadsOnServer().isEmpty())
    }

    @Test
    fun offlineScanQueuesAndUploadsWhenBack() {
        val app = SignedInServer.start()
        val port = java.net.URI(System.getProperty("zenredor.server")).port
        val activity = scanner()
        StubServer.stop()
        activity.scan("B1003")
        waitFor("the queued scan") { kotlinx.coroutines.runBlocking { app.database.scannedProfileDao().countUnsynced() }.takeIf { it == 1 } }

        // The server is back (fresh state: Anna signs in again on the same port) and the app sees it.
        StubServer.start(port)
        App.instance.preferences.edit().putString("ACCESS_TOKEN", StubServer.state!!.issueToken(1001L)).commit()
        app.applicationCallback.onConnectionChanged(true)
        waitFor("the upload") { "B1003".takeIf { it in leadsOnServer() } }
        assertEquals(0, waitFor("no scan left queued") { kotlinx.coroutines.runBlocking { app.database.scannedProfileDao().countUnsynced() }.takeIf { it == 0 } })
    }
}
