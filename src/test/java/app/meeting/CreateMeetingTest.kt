package app.meeting

import android.view.View
import android.widget.EditText
import app.schedule.ScheduleScreen
import at.intros.api.models.User
import com.zenredor.R
import com.zenredor.SignedInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer
import stubs.server.long
import stubs.server.objects
import stubs.server.str

/**
 * Issue 10, request a meeting: Anna opens the request form for Ben, picks a place among those the
 * server offers for the chosen date and time, writes a message and confirms; the meeting is
 * pending on the server and the form closes. At her limit of pending requests the limit text takes
 * the form's place. The personal message screen, opened from the form, starts from the form's text
 * and hands the edited text back.
 * Issue 64: the place picker's card and its options' colours.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CreateMeetingTest {

    @After
    fun stopServer() = StubServer.stop()

    private val ben = User(id = 1002L, name = "Ben Huber")

    private fun openForm(screen: ScheduleScreen): CreateMeetingFragment {
        screen.activity.requestMeeting(ben, false)
        return screen.waitFor("the request form") { screen.current as? CreateMeetingFragment }
    }

    // Anna's requests to Ben made in the test (504 is the seeded ended meeting between them).
    private fun requestsToBen() = StubServer.state!!.meetings.objects().filter { it.long("requestor_id") == 1001L && it.long("recipient_id") == 1002L && it.long("meeting_id") != 504L }

    @Test
    fun aRequestWithPlaceAndMessageIsPendingAndTheFormCloses() {
        SignedInServer.start()
        val screen = ScheduleScreen()
        val form = openForm(screen).requireView()
        // A date and time of Ben's are chosen for the form; the place is picked from the offered ones.
        // The form may load Ben's times again while it opens (the place list then comes with the new
        // time): an empty list is closed and the place asked for again, as a user would.
        val list = screen.waitFor("Meeting point 2 offered") {
            val list = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }
            if (list != null && "Meeting point 2" in screen.texts(list.window!!.decorView)) list
            else null.also { list?.dismiss(); form.findViewById<View>(R.id.locationButton)!!.takeIf { it.isEnabled }?.performClick() }
        }
        // Issue 64: the picker stands on its own card, in the colour the dialog gives it, and its title and
        // options (the picked one too) read on it (they lay on the form, the picked one in the card's colour).
        val card = list.findViewById<android.view.ViewGroup>(R.id.container)!!
        val colour = android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888)
            .also { card.background!!.apply { setBounds(0, 0, 1, 1) }.draw(android.graphics.Canvas(it)) }.getPixel(0, 0)
        fun View.texts(): List<android.widget.TextView> = (this as? android.widget.TextView)?.let(::listOf)
            ?: (this as android.view.ViewGroup).let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).texts() } }
        card.texts().forEach { assertTrue("${it.text} on its card", androidx.core.graphics.ColorUtils.calculateContrast(it.currentTextColor, colour) >= 3.0) }
        screen.tap(list.window!!.decorView, "Meeting point 2")
        screen.waitFor("the place shown") { form.findViewById<android.widget.TextView>(R.id.timeText)!!.takeIf { it.text.toString() == "Meeting point 2" } }
        form.findViewById<EditText>(R.id.messageText)!!.setText("Coffee at booth 12?")
        form.findViewById<View>(R.id.acceptButton)!!.performClick()

        screen.waitFor("the form closed") { (screen.current !is CreateMeetingFragment).takeIf { it } }
        val request = requestsToBen().single()
        assertEquals("pending", request.str("status"))
        assertEquals("Meeting point 2", request.str("location"))
        assertEquals("Coffee at booth 12?", request.str("message"))
    }

    @Test
    fun atTheLimitTheLimitTextTakesTheFormsPlace() {
        SignedInServer.start()
        // Event 101 allows three pending requests; Anna has sent three.
        repeat(3) { i ->
            StubServer.state!!.meetings.add(com.google.gson.JsonObject().apply {
                addProperty("meeting_id", 900 + i); addProperty("event_id", 101); addProperty("organizer_id", 1001)
                addProperty("requestor_id", 1001); addProperty("recipient_id", 2001); addProperty("status", "pending")
            })
        }
        val screen = ScheduleScreen()
        val form = openForm(screen).requireView()
        screen.waitFor("the form hidden") { form.findViewById<View>(R.id.meetingForm)!!.takeIf { it.visibility == View.GONE } }
        assertEquals(View.GONE, form.findViewById<View>(R.id.acceptButton)!!.visibility)
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.errorMeetingCreateText)!!.visibility)
    }

    @Test
    fun theMessageScreenHandsItsTextBackToTheRequest() {
        SignedInServer.start()
        val screen = ScheduleScreen()
        val form = openForm(screen).requireView()
        form.findViewById<EditText>(R.id.messageText)!!.setText("Hello")
        form.findViewById<View>(R.id.messageButton)!!.performClick()

        val message = screen.waitFor("the message screen") { (screen.current as? PersonalMessageFragment)?.view }
        val input = message.findViewById<EditText>(R.id.messageInput)!!
        assertEquals("Hello", input.text.toString())
        input.setText("Coffee at booth 12?")
        message.findViewById<View>(R.id.actionButton)!!.performClick()

        val back = screen.waitFor("the request form again") { (screen.current as? CreateMeetingFragment)?.view }
        screen.waitFor("the message handed back") {
            back.findViewById<EditText>(R.id.messageText)!!.text.toString().takeIf { it == "Coffee at booth 12?" }
        }
    }
}
