package chat

import com.zenredor.SignedInServer
import com.zenredor.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Issue 11, the chat list: the seeded user's conversations come into the chat table with their
 * unread counts (as the list observes them), and a search of three or more characters narrows the
 * list to the conversation whose name matches.
 */
@RunWith(RobolectricTestRunner::class)
class ChatListTest {

    @After
    fun stopServer() = stubs.server.StubServer.stop()

    /** Signs in and stores the user's events, as the app does before the main screen (the chat list is per event). */
    private fun signedIn() = SignedInServer.start().also { app ->
        runBlocking {
            app.containerRepository.refreshContainers()
            app.userRepository.setCurrentContainerId(101L)
        }
    }

    /** The chat table as the list screen observes it, once it has [size] rows. */
    private fun chats(repository: ChatRepository, size: Int): List<ChatItemEntity> {
        val live = repository.observeChats()
        live.observeForever { }
        return waitFor("the chat list with $size rows") { live.value?.takeIf { it.size == size } }
    }

    @Test
    fun conversationsListWithUnreadCounts() {
        val app = signedIn()
        runBlocking { app.chatRepository.loadConversations("") }
        val rows = chats(app.chatRepository, 2).associateBy { it.name }
        assertEquals(1, rows["Ben Huber"]!!.newMessagesCount)
        assertEquals(1, rows["Sensorix AG"]!!.newMessagesCount)
        assertEquals("Welcome to our booth!", rows["Sensorix AG"]!!.lastMessage)
    }

    @Test
    fun searchFindsAConversationByName() {
        val app = signedIn()
        runBlocking { app.chatRepository.loadConversations("Sensorix", purgeCache = true) }
        assertEquals(listOf("Sensorix AG"), chats(app.chatRepository, 1).map { it.name })
    }
}
