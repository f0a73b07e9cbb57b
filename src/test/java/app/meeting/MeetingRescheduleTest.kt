package app.meeting

import android.view.View
import android.widget.TextView
import app.schedule.ScheduleScreen
import com.zenredor.MainScreen
import com.zenredor.R
import com.zenredor.SignedInServer
import com.zenredor.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer
import stubs.server.long
import stubs.server.str

/**
 * Issue 10, reschedule: from the detail of Ben's request (502) Anna taps Reschedule, the form opens
 * in reschedule mode, she picks another offered time and confirms; the server holds the meeting at
 * that time and the detail, shown again, reads it.
 */
@RunWith(RobolectricTestRunner::class)
class MeetingRescheduleTest {

    @After
    fun stopServer() = StubServer.stop()

    @Test
    fun anotherOfferedTimeIsPatchedAndShownInTheDetail() {
        SignedInServer.start()
        val screen = ScheduleScreen()
        screen.activity.openMeetingById("502")
        val detail = screen.waitFor("the meeting detail") { (screen.current as? MeetingDetailFragment)?.view }
        // The button shows before the meeting has loaded; a tap then does nothing.
        waitFor("the meeting loaded", 30) { detail.findViewById<TextView>(R.id.statusText)!!.text.toString().ifBlank { null } }
        screen.waitFor("the reschedule button") { detail.findViewById<View>(R.id.meetingRescheduleButton)!!.takeIf { it.isShown } }.performClick()

        val form = waitFor("the form in reschedule mode", 30) { (screen.current as? CreateMeetingFragment)?.view }
        val time = form.findViewById<TextView>(R.id.locationText)!!
        val chosen = screen.waitFor("an offered time") { time.text.toString().takeIf { it.matches(Regex("\\d\\d:\\d\\d - .*")) } }
        form.findViewById<View>(R.id.timeButton)!!.performClick()
        val other = listOf("09:00 - 09:30", "09:30 - 10:00").first { it != chosen }
        screen.waitFor("$other offered") { screen.tap(ShadowDialog.getLatestDialog().window!!.decorView, other).takeIf { it } }
        screen.waitFor("$other chosen") { time.text.toString().takeIf { it == other } }
        form.findViewById<View>(R.id.acceptButton)!!.performClick()

        // The offered times are on the hour and half hour UTC (the stand-in's slots).
        val start = other.substring(0, 5).split(":").let { it[0].toInt() * 3600L + it[1].toInt() * 60L }
        waitFor("502 moved on the server", 30) { StubServer.state!!.meeting(502L)!!.long("date_start")?.takeIf { it % 86_400L == start } }
        val back = screen.waitFor("the detail again") { (screen.current as? MeetingDetailFragment)?.view }
        // The seeded day was Saturday January 2; the detail shows the new range in the device's zone (UTC).
        screen.waitFor("the new time in the detail") { screen.texts(back).takeIf { other in it && "Saturday January 2" !in it } }
        assertEquals("pending", StubServer.state!!.meeting(502L)!!.str("status"))
    }
}
