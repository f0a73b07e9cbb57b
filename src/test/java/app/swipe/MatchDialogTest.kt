/*
 * Checks the meeting-request dialog against the stub server, using a ScheduleScreen that already
 * has event 101 selected. It opens the dialog for user 1002 with the second argument false, and
 * expects the title "Meet". It then types a message, sends it, and polls the server's chat between
 * 1001 and 1002 until the message appears. Finally it opens the dialog again and taps the accept
 * button, which must bring up the meeting form with the user's name.
 */
package app.swipe

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.meeting.CreateMeetingFragment
import app.schedule.ScheduleScreen
import at.intros.api.models.User
import com.zenredor.MainScreen
import com.zenredor.R
import com.zenredor.SignedInServer
import com.zenredor.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import stubs.server.arr
import stubs.server.objects
import stubs.server.str

/**
 * Issue 10, the match dialog (opened after a mutual yes, SwipeMatchTest): "send" puts the typed
 * message into Anna's chat with Ben on the server; "request a meeting" opens the request form for Ben.
 */
@RunWith(RobolectricTestRunner::class)
class MatchDialogTest {

    /**
     * The server is stopped after each test, so the next test's SignedInServer.start begins from a
     * fresh state.
     */
    @After
    fun stopServer() = StubServer.stop()

    /**
     * Only the id and name are set; the name is what the form must show.
     */
    private val ben = User(id = 1002L, name = "Ben Huber")

    private fun openDialog(screen: ScheduleScreen): View {
        screen.activity.openMeetingRequest(ben, false)
        // The last resumed fragment is taken because, after the second open, an earlier dialog may
        // still be in the fragment manager.
        return screen.waitFor("the match dialog") {
            screen.activity.supportFragmentManager.fragments.filterIsInstance<MeetingRequestFragment>().lastOrNull { it.isResumed }?.view
        }
    }

    @Test
    fun sendPutsTheMessageInTheChatAndRequestOpensTheForm() {
        SignedInServer.start()
        val screen = ScheduleScreen()
        val dialog = openDialog(screen)
        // Opened as a profile's Meet does (no match): it does not congratulate.
        screen.waitFor("the dialog's title") { dialog.findViewById<TextView>(R.id.titleView)!!.text.toString().ifBlank { null } }
            .let { assertEquals("Meet", it) }
        val send = screen.waitFor("the send button") { dialog.findViewById<View>(R.id.sendButton)!!.takeIf { it.isShown } }
        dialog.findViewById<EditText>(R.id.messageInput)!!.setText("Shall we meet at the fair?")
        send.performClick()
        // This waits on server state rather than on the view, so the plain waitFor is used,
        // without the layout pass that screen.waitFor adds.
        waitFor("the message in the chat with Ben", 30) {
            StubServer.state!!.chatOf(1001L, 1002L).arr("messages")!!.objects().firstOrNull { it.str("message") == "Shall we meet at the fair?" }
        }

        val again = openDialog(screen)
        screen.waitFor("the request button") { again.findViewById<View>(R.id.acceptButton)!!.takeIf { it.isShown } }.performClick()
        val form = screen.waitFor("the request form") { (screen.current as? CreateMeetingFragment)?.view }
        assertEquals("Ben Huber", form.findViewById<TextView>(R.id.nameText)!!.text.toString())
    }
}
