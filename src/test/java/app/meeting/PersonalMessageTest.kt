package app.meeting

import android.view.View
import android.widget.EditText
import app.schedule.ScheduleScreen
import at.intros.api.models.User
import com.zenredor.R
import com.zenredor.SignedInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/**
 * Issue 10, personal message: opened from the request form, the message screen starts from the
 * form's text and hands the edited text back to the form.
 */
@RunWith(RobolectricTestRunner::class)
class PersonalMessageTest {

    @After
    fun stopServer() = StubServer.stop()

    @Test
    fun theMessageScreenHandsItsTextBackToTheRequest() {
        SignedInServer.start()
        val screen = ScheduleScreen()
        screen.activity.requestMeeting(User(id = 1002L, name = "Ben Huber"), false)
        val form = screen.waitFor("the request form") { screen.current as? CreateMeetingFragment }
        form.requireView().findViewById<EditText>(R.id.messageText)!!.setText("Hello")
        form.requireView().findViewById<View>(R.id.messageButton)!!.performClick()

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
