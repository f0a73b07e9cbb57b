package app.chat2

import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.zenredor.R
import com.zenredor.SignedInServer
import com.zenredor.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import stubs.server.arr

/**
 * Issue 11, a conversation: the conversation screen (ChatFragment, as MainFragmentActivity.openChat
 * builds it) shows Anna's chat with Ben; a blank message is not sent, a typed one reaches the
 * stand-in server and shows in the conversation. Issue 22: the messages show readably below the
 * card of Ben's meeting request (502), with the input on screen. Issue 72: only a pending meeting's card
 * offers its answers; an accepted one (Sensorix, 501) shows no buttons.
 */
@RunWith(RobolectricTestRunner::class)
class ChatScreenTest {

    @After
    fun stopServer() = StubServer.stop()

    private fun waitUntil(what: String, done: () -> Boolean) {
        waitFor(what) { done().takeIf { it } }
    }

    private fun serverMessages() = StubServer.state!!.chatOf(1001L, 1002L).arr("messages")!!.size()

    /** The conversation with Ben (or another), as MainFragmentActivity.openChat shows it. */
    private fun openConversation(userId: Long = 1002L, name: String = "Ben Huber", messages: Int = 2): android.view.View {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ChatFragment.newInstance(userId, false, name, null)).commitNow()
        val root = activity.findViewById<android.view.View>(android.R.id.content)
        waitUntil("the conversation loaded") { (root.findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount ?: 0) == messages }
        return root
    }

    /** Each shown message has room and a visible text colour; the input sits within the screen. */
    private fun assertReadable(root: View, messages: Int) {
        val list = root.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("the meeting card") { root.findViewById<ViewGroup>(R.id.meetingContainer).childCount > 0 }
        waitUntil("the messages laid out below the meeting card") {
            // A phone's screen, 360 x 640 dp at xhdpi.
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 720, 1280)
            list.height > 0 && list.childCount == messages
        }
        (0 until list.childCount).forEach { i ->
            val row = list.getChildAt(i)
            val text = listOf(R.id.leftMessageText, R.id.rightMessageText).map { row.findViewById<TextView>(it) }.first { it.isShown }
            assertTrue(text.text.toString(), Color.alpha(text.currentTextColor) > 0 && text.height > 0)
        }
        val input = root.findViewById<View>(R.id.inputContainer)
        assertTrue(input.isShown && input.height > 0 && input.bottom <= (input.parent as View).height)
    }

    @Test
    fun blankIsNotSentAndATypedMessageShows() {
        SignedInServer.start()
        val root = openConversation()
        val list = root.findViewById<RecyclerView>(R.id.recyclerView)
        val before = serverMessages()

        root.findViewById<EditText>(R.id.messageInput).setText("   ")
        root.findViewById<Button>(R.id.sendButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before, serverMessages())

        root.findViewById<EditText>(R.id.messageInput).setText("Meet at booth 12?")
        root.findViewById<Button>(R.id.sendButton).performClick()
        waitUntil("the message shows") { list.adapter!!.itemCount == 3 }
        assertReadable(root, 3)
        assertEquals(before + 1, serverMessages())
        assertEquals("", root.findViewById<EditText>(R.id.messageInput).text.toString())
    }

    @Test
    fun aMessageBenPostsAppearsInTheOpenConversation() {
        SignedInServer.start()
        val root = openConversation()
        val list = root.findViewById<RecyclerView>(R.id.recyclerView)
        val post = java.net.URL(System.getProperty("zenredor.server") + "api-prod/1/chats/1001/messages").openConnection() as java.net.HttpURLConnection
        post.requestMethod = "POST"
        post.doOutput = true
        post.setRequestProperty("Authorization", "Bearer " + StubServer.state!!.issueToken(1002L))
        post.outputStream.use { it.write("""{"message":"I am at booth 7"}""".toByteArray()) }
        assertEquals(200, post.responseCode)
        // The conversation looks again after its interval (the main looper's clock, not the wall's).
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(6))
        waitUntil("Ben's message shows") { list.adapter!!.itemCount == 3 }
        assertReadable(root, 3)
    }

    @Test
    fun onlyAPendingMeetingsCardOffersItsAnswers() {
        SignedInServer.start()
        val accepted = openConversation(2001L, "Sensorix AG", 1)
        waitUntil("the accepted meeting's card") { accepted.findViewById<ViewGroup>(R.id.meetingContainer).childCount > 0 }
        assertEquals(View.GONE, accepted.findViewById<View>(R.id.actionsContainer).visibility)

        val pending = openConversation()
        waitUntil("the pending meeting's card") { pending.findViewById<ViewGroup>(R.id.meetingContainer).childCount > 0 }
        val shown = listOf(R.id.acceptButton, R.id.declineButton, R.id.rescheduleButton).map { pending.findViewById<Button>(it) }.filter { it.isShown }
        assertEquals(listOf(R.id.acceptButton, R.id.declineButton), shown.map { it.id })
    }
}
