package app.meeting

import android.view.View
import android.widget.TextView
import app.schedule.ScheduleScreen
import com.zenredor.R
import com.zenredor.SignedInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import stubs.server.str

/**
 * Issue 10, meeting detail: Ben's pending request (seeded meeting 502) shows its status, time,
 * place and attendees; Anna accepts it from the detail and the server holds it as accepted.
 * Issue 64: cancelled, it offers no Reschedule.
 */
@RunWith(RobolectricTestRunner::class)
class MeetingDetailTest {

    @After
    fun stopServer() = StubServer.stop()

    @Test
    fun aPendingRequestIsShownAndAcceptedFromItsDetail() {
        SignedInServer.start()
        val screen = ScheduleScreen()
        screen.activity.openMeetingById("502")
        val detail = screen.waitFor("the meeting detail") { (screen.current as? MeetingDetailFragment)?.view }
        val accept = screen.waitFor("the accept button") { detail.findViewById<View>(R.id.meetingAcceptButton)!!.takeIf { it.isShown } }
        val status = screen.waitFor("the status") { detail.findViewById<TextView>(R.id.statusText)!!.text.toString().ifBlank { null } }
        // Each attendee with the status label: "Ben Huber (...)", never "Ben Huber ()".
        val attendees = screen.waitFor("the attendees with their status") { screen.texts(detail.findViewById(R.id.attendeeList)!!).filter { it.isNotBlank() }.takeIf { it.isNotEmpty() && it.none { t -> t.endsWith("()") } } }
        val shown = screen.texts(detail)
        assertEquals("Pending", status)
        assertTrue(shown.toString(), "Booth 12" in shown)
        assertTrue(attendees.toString(), attendees.any { "Ben Huber" in it })
        assertTrue(shown.toString(), detail.findViewById<TextView>(R.id.timeText)!!.text.isNotBlank())

        accept.performClick()
        screen.waitFor("502 accepted on the server") { StubServer.state!!.meeting(502L)!!.str("status")?.takeIf { it == "accepted" } }
        screen.waitFor("the accept button gone") { detail.findViewById<View>(R.id.meetingAcceptButton)!!.takeIf { !it.isShown } }
        assertEquals("accepted", StubServer.state!!.meeting(502L)!!.str("status"))
        // Issue 49: the one who asked is in from the start, so the list never names him pending.
        val after = screen.texts(detail.findViewById(R.id.attendeeList)!!)
        assertTrue(after.toString(), "Ben Huber (Accepted)" in after)
        // Issue 64: once called off, the meeting offers no Reschedule (it stayed until the detail loaded again).
        val reschedule = screen.waitFor("Reschedule") { detail.findViewById<View>(R.id.meetingRescheduleButton)!!.takeIf { it.isShown } }
        detail.findViewById<View>(R.id.meetingCancelButton)!!.performClick()
        screen.waitFor("the status Declined") { detail.findViewById<TextView>(R.id.statusText)!!.text.toString().takeIf { it == "Declined" } }
        assertTrue("Reschedule is still offered", !reschedule.isShown)
    }
}
