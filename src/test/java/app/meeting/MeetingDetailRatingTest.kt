package app.meeting

import android.view.View
import android.widget.TextView
import app.schedule.ScheduleScreen
import app.ui.binding.ExpandedCardBinding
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
import stubs.server.int
import stubs.server.obj

/**
 * Issue 10, rating from the meeting detail: Anna's accepted meeting with Ben that ended yesterday
 * shows the rating card; "good" opens the rating dialog, its submit sends the rating and the
 * server keeps it on the meeting.
 */
@RunWith(RobolectricTestRunner::class)
class MeetingDetailRatingTest {

    @After
    fun stopServer() = StubServer.stop()

    @Test
    fun anEndedMeetingIsRatedFromItsDetail() {
        SignedInServer.start()
        val start = System.currentTimeMillis() / 1000 - 86_400
        acceptedMeetingWithBen(960, start)
        val screen = ScheduleScreen()
        screen.activity.openMeetingById("960")
        val detail = screen.waitFor("the meeting detail") { (screen.current as? MeetingDetailFragment)?.view }
        // The card shows before the meeting has loaded; a tap then rates nothing.
        waitFor("the meeting loaded", 30) { detail.findViewById<TextView>(R.id.statusText)!!.text.toString().ifBlank { null } }
        val card = ExpandedCardBinding.bind(detail.findViewById(R.id.ratingButtonsContainerLayout)!!)
        screen.waitFor("the rating card") { card.headerInclude.goodButton.takeIf { it.isShown } }.performClick()

        // A wait that lets the main thread's clock run (after other screen tests the dialog can take a while).
        val dialog = waitFor("the rating dialog", 30) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        dialog.findViewById<View>(R.id.submitButton)!!.performClick()
        waitFor("the rating on the server", 30) { StubServer.state!!.meeting(960L)!!.obj("ratings")?.obj("1001") }
        assertEquals(2, StubServer.state!!.meeting(960L)!!.obj("ratings")!!.obj("1001")!!.int("rating"))
    }
}
