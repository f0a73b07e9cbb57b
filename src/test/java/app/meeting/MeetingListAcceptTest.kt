package app.meeting

import at.intros.api.models.ScheduleItem
import com.zenredor.SignedInServer
import com.zenredor.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import stubs.server.str

/**
 * Issue 9, my meetings list: Ben's pending request (seeded meeting 502) is in Anna's list; accepting
 * it from the list's view model (as the list's accept button does) shows it as accepted after the
 * list reloads, and the stand-in server holds it as accepted.
 */
@RunWith(RobolectricTestRunner::class)
class MeetingListAcceptTest {

    @After
    fun stopServer() = StubServer.stop()

    /** viewModelScope runs on the main looper, the requests on IO threads. */
    @Test
    fun acceptedMeetingShowsAsAccepted() {
        val app = SignedInServer.start()
        val viewModel = app.viewModelFactory.create(MeetingListViewModel::class.java)
        viewModel.loadMeetings()
        val pending: ScheduleItem = waitFor("pending meeting 502") {
            viewModel.getMeetings().value?.scheduleItems?.firstOrNull { it.id == "502" && it.status == "pending" }
        }

        viewModel.joinMeeting(pending)
        waitFor("accepted meeting 502") {
            viewModel.getMeetings().value?.scheduleItems?.firstOrNull { it.id == "502" && it.status == "accepted" }
        }
        assertEquals("accepted", StubServer.state!!.meeting(502L)!!.str("status"))
    }
}
