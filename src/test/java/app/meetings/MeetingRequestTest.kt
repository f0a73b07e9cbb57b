/*
 * Posts a meeting request through the meeting repository and checks its state in two places. First
 * it finds the request in the stub server's meetings, pending. Then it fetches the schedule back
 * through the same repository and finds the request there under the server's meeting_id, also
 * pending.
 */
package app.meetings

import at.intros.api.models.postmodels.PostMeeting
import com.zenredor.SignedInServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import stubs.server.long
import stubs.server.objects
import stubs.server.str

/**
 * Issue 10: a meeting requested with Ben through the app's meeting repository is pending in the
 * stand-in server and shows as pending in my schedule's meetings.
 */
@RunWith(RobolectricTestRunner::class)
class MeetingRequestTest {

    @After
    fun stopServer() = StubServer.stop()

    @Test
    fun requestedMeetingIsPendingInMyMeetings() = runBlocking {
        val app = SignedInServer.start()
        val start = 1_800_000_000L
        var posted = false
        // postMeeting suspends; inside runBlocking it has returned before the assertion below, so
        // posted is true only if onSuccess ran during the call.
        app.meetingRepository.postMeeting(
            PostMeeting(containerId = 1002, dateStart = start, dates = listOf(start, start + 1800), message = "Coffee at booth 12?"),
            onSuccess = { posted = true }, onError = { }, onEnd = { }, onFailure = { },
        )
        assertTrue(posted)
        // containerId 1002 comes out as recipient_id 1002, with the signed-in user 1001 as
        // requestor. Matching on date_start singles out this request among any seeded meetings.
        val onServer = StubServer.state!!.meetings.objects().single { it.long("requestor_id") == 1001L && it.long("recipient_id") == 1002L && it.long("date_start") == start }
        assertEquals("pending", onServer.str("status"))

        // Schedule ids are strings, so the server's numeric meeting_id is converted to a string
        // before comparing.
        val mine = app.meetingRepository.getSchedule("UTC")!!.single { it.type == "meeting" && it.id == onServer.long("meeting_id").toString() }
        assertEquals("pending", mine.status)
    }
}
