package app.meeting

import android.view.View
import android.widget.TextView
import app.schedule.ScheduleFragment
import app.schedule.ScheduleScreen
import app.ui.binding.ExpandedCardBinding
import com.zenredor.MainScreen
import com.zenredor.R
import com.zenredor.SignedInServer
import com.zenredor.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer
import stubs.server.int
import stubs.server.obj

/**
 * Issue 10 and 22, rating from the meeting detail: Anna's accepted meeting with Ben that ended
 * (seeded meeting 504, at Booth 7) is in her schedule; its detail shows the rating card with its
 * texts; "good" opens the rating dialog, which keeps its title and submit button on screen once
 * the feedback items load; its submit sends the rating and the server keeps it on the meeting.
 * Before rating, the card and the dialog ask (no thanks, no "saved"); after it the card thanks.
 */
@RunWith(RobolectricTestRunner::class)
class MeetingDetailRatingTest {

    @After
    fun stopServer() = StubServer.stop()

    @Test
    fun anEndedMeetingIsRatedFromItsDetail() {
        SignedInServer.start()
        val screen = ScheduleScreen()
        val schedule = screen.host(ScheduleFragment())
        screen.waitFor("the ended meeting in the schedule") { screen.tap(schedule.requireView(), "Booth 7").takeIf { it } }
        val detail = screen.waitFor("the meeting detail") { (screen.current as? MeetingDetailFragment)?.view }
        waitFor("the meeting loaded", 30) { detail.findViewById<TextView>(R.id.statusText)!!.text.toString().ifBlank { null } }
        val card = ExpandedCardBinding.bind(detail.findViewById(R.id.ratingButtonsContainerLayout)!!)
        val good = screen.waitFor("the rating card") { card.headerInclude.goodButton.takeIf { it.isShown && it.text.isNotBlank() } }
        assertTrue(card.headerInclude.badButton.text.isNotBlank() && card.headerInclude.didntHappenButton.text.isNotBlank())
        // Issue 42: the rating buttons are outlined text buttons (their text sat on the default blue fill).
        listOf(good, card.headerInclude.badButton, card.headerInclude.didntHappenButton).forEach { assertEquals(android.graphics.Color.TRANSPARENT, (it.background as? android.graphics.drawable.GradientDrawable)?.color?.defaultColor) }
        // Not rated yet: the card asks once and thanks for nothing.
        val asked = MainScreen.texts(card.root)
        assertTrue(asked.none { "Thank" in it } && asked.count { it == "How was the meeting?" } == 1)
        good.performClick()

        // A wait that lets the main thread's clock run (after other screen tests the dialog can take a while).
        val dialog = waitFor("the rating dialog", 30) { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        // Once the feedback items are in, the dialog still shows its title and its submit button.
        waitFor("the feedback items", 30) { dialog.findViewById<View>(R.id.itemsContainer)!!.takeIf { it.isShown } }
        assertTrue(dialog.findViewById<TextView>(R.id.titleText)!!.isShown)
        assertTrue(MainScreen.texts(dialog.window!!.decorView).none { "saved" in it })
        val submit = dialog.findViewById<TextView>(R.id.submitButton)!!
        assertEquals("Submit", submit.text.toString().takeIf { submit.isShown })
        submit.performClick()
        waitFor("the rating on the server", 30) { StubServer.state!!.meeting(504L)!!.obj("ratings")?.obj("1001") }
        assertEquals(2, StubServer.state!!.meeting(504L)!!.obj("ratings")!!.obj("1001")!!.int("rating"))
        waitFor("the card's thanks", 30) { MainScreen.texts(card.root).takeIf { "Thank you for your feedback." in it } }
    }
}
