package app.chat

import app.model.ChatMessage
import app.status.ScanStatus
import com.zenredor.App
import com.zenredor.SignedInServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import stubs.server.arr
import stubs.server.objects
import stubs.server.str

/**
 * Issue 13, scanning: a badge scan (as BarcodeScanViewModel builds it in the team flow) goes through
 * the app's scan repository (ChatApi / ScanSourceImpl); online it becomes a lead on the server and a
 * synced row of the scanned list; with the server gone it is queued and uploaded once it is back.
 */
@RunWith(RobolectricTestRunner::class)
class BadgeScanTest {

    @After
    fun stopServer() = StubServer.stop()

    private fun scanOf(code: String) = ChatMessage(
        thingId = System.nanoTime(), containerId = 101L, scanId = code, thingName = null, thingHeadline = null,
        pictureUrl = null, dateScanned = System.currentTimeMillis() / 1000, scanned = true, scannedYou = false, isSynced = false,
    )

    private fun leadsOnServer(): List<String?> =
        StubServer.state!!.user(1001L)!!.arr("scans")?.objects()?.map { it.str("scan_id") }.orEmpty()

    @Test
    fun badgeScanBecomesALead() = runBlocking {
        val app = SignedInServer.start()
        val result = app.chatApi.sendMessage(scanOf("B1002"))!!
        assertEquals(ScanStatus.SUCCESS, result.status)
        assertTrue("B1002" in leadsOnServer())
        val scannedList = app.database.scannedProfileDao().searchSyncedProfiles("", 50, 0)
        assertTrue(scannedList.any { it.thingId == 1002L })
    }

    @Test
    fun offlineScanQueuesAndUploadsWhenBack() = runBlocking {
        val app = SignedInServer.start()
        val port = java.net.URI(System.getProperty("zenredor.server")).port
        StubServer.stop()
        val offline = app.chatApi.sendMessage(scanOf("B1003"))!!
        assertEquals(ScanStatus.ERROR_NETWORK, offline.status)
        assertEquals(1, app.database.scannedProfileDao().countUnsynced())

        // The server is back (fresh state: Anna signs in again on the same port).
        StubServer.start(port)
        App.instance.preferences.edit().putString("ACCESS_TOKEN", StubServer.state!!.issueToken(1001L)).commit()
        app.chatApi.fetchChatList()
        assertTrue("B1003" in leadsOnServer())
        assertEquals(0, app.database.scannedProfileDao().countUnsynced())
    }

    @Test
    fun unknownBadgeCodeIsAnError() = runBlocking {
        val app = SignedInServer.start()
        val result = app.chatApi.sendMessage(scanOf("NOPE-0000"))!!
        assertEquals(ScanStatus.ERROR, result.status)
        assertTrue(leadsOnServer().isEmpty())
    }
}
