package app.meeting

import android.view.View
import app.schedule.ScheduleScreen
import com.google.gson.JsonObject
import com.zenredor.R
import com.zenredor.SignedInServer
import com.zenredor.ui.main.other.webvew.WebViewFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/**
 * Issue 10, joining a virtual meeting: for Anna's accepted meeting with Ben that starts in five
 * minutes the detail offers the room; the tap fetches the room's address from the server and opens
 * it in the web view.
 */
@RunWith(RobolectricTestRunner::class)
class VirtualMeetingJoinTest {

    @After
    fun stopServer() = StubServer.stop()

    @Test
    fun theRoomOpensInTheWebView() {
        SignedInServer.start()
        val start = System.currentTimeMillis() / 1000 + 300
        acceptedMeetingWithBen(950, start)
        val screen = ScheduleScreen()
        screen.activity.openMeetingById("950")
        val detail = screen.waitFor("the meeting detail") { (screen.current as? MeetingDetailFragment)?.view }
        screen.waitFor("the join button") { detail.findViewById<View>(R.id.joinVirtualMeetingButton)!!.takeIf { it.isShown } }.performClick()

        val web = screen.waitFor("the web view") { screen.current as? WebViewFragment }
        assertEquals("https://meet.zenredor.example/950", web.requireArguments().getString("url"))
    }
}

/** Adds Ben's request to Anna, accepted, of half an hour from [start] (epoch seconds), to the stand-in's meetings. */
fun acceptedMeetingWithBen(id: Int, start: Long) = StubServer.state!!.meetings.add(JsonObject().apply {
    addProperty("meeting_id", id); addProperty("event_id", 101); addProperty("organizer_id", 1002)
    addProperty("requestor_id", 1002); addProperty("recipient_id", 1001); addProperty("status", "accepted")
    addProperty("date_start", start); addProperty("date_end", start + 1800); addProperty("type", "meeting")
})
