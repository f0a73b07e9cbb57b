package app.meeting

import at.intros.api.models.ScheduleItem
import com.zenredor.SignedInServer
import com.zenredor.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

    /**
     * Anna's own request to MediCare Labs (505) is pending, not scheduled, and names the other
     * party (its reschedule opens the form for them); the filter sheet's categories have names.
     */
    @Test
    fun anOutgoingRequestIsPendingWithTheOtherPartyAndTheFiltersHaveNames() {
        val app = SignedInServer.start()
        val viewModel = app.viewModelFactory.create(MeetingListViewModel::class.java)
        // The categories are named by the texts (as the list screen, which observes them).
        viewModel.translationsLiveData.observeForever { }
        waitFor("the texts") { viewModel.translationsLiveData.value }
        viewModel.loadMeetings()
        val outgoing = waitFor("Anna's request 505") { viewModel.getMeetings().value?.scheduleItems?.firstOrNull { it.id == "505" } }
        assertEquals("2002", outgoing.getOtherPartyId())
        assertFalse("shown as scheduled", outgoing.isAccepted())
        val names = waitFor("the filter categories") { app.scheduleFilterUseCase.filters().value?.ifEmpty { null } }.map { it.name }
        assertEquals(listOf("Status", "Date"), names)
    }
}
