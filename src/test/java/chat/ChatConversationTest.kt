package chat

import app.chatresult.ChatResultType
import com.zenredor.SignedInServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Issue 11, a conversation: a message sent through the app's chat repository is read back from
 * the stand-in server as the conversation's last message.
 */
@RunWith(RobolectricTestRunner::class)
class ChatConversationTest {

    @After
    fun stopServer() = stubs.server.StubServer.stop()

    @Test
    fun sentMessageIsTheConversationsLast() = runBlocking {
        val app = SignedInServer.start()
        assertEquals(ChatResultType.SUCCESS, app.chatRepository.sendMessage(1002L, "See you at booth 12"))
        assertEquals("See you at booth 12", app.chatRepository.loadMessages(1002L)!!.last().message)
    }
}
