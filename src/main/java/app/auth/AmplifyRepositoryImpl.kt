package app.auth

import app.api.RestApi
import at.intros.api.NetworkResponse
import at.intros.api.models.ChatMessage
import at.intros.api.models.Connection
import at.intros.api.models.GripNotification
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * AuthService over the REST API, as the real-time service (Amplify, not on this class path) is not
 * at hand: signing in fetches the chat token; new chat messages are found by asking for the chat
 * list every [pollMillis] and handing on each message not seen before. Connections and team
 * notifications have no REST feed, so those subscriptions only hold their listener.
 */
class AmplifyRepositoryImpl(
    private val restApi: RestApi,
    private val pollMillis: Long = 10_000,
) : AuthService {

    private var username: String? = null
    private var password: String? = null
    private var chatToken: String? = null
    private val seenMessageIds = HashSet<Long>()

    override fun setCredentials(username: String, password: String) {
        this.username = username
        this.password = password
    }

    override suspend fun signInToAmplify(block: (() -> Unit)?) {
        val response = restApi.refreshChatToken()
        if (response is NetworkResponse.Success) {
            chatToken = response.data.token
            block?.invoke()
        }
    }

    override suspend fun signUp(block: () -> Unit) = signInToAmplify(block)

    override suspend fun fetchSession(block: (ChatMessage) -> Unit) {
        if (chatToken == null) signInToAmplify()
        var first = true
        while (currentCoroutineContext().isActive && chatToken != null) {
            val response = restApi.getChatListWithPurgedCache(0, "", 0)
            if (response is NetworkResponse.Success) {
                response.data.forEach { message ->
                    val id = message.id ?: return@forEach
                    // The messages there at the start are history, not news.
                    if (seenMessageIds.add(id) && !first) block(message)
                }
                first = false
            }
            delay(pollMillis)
        }
    }

    override suspend fun signIn(block: (Connection) -> Unit) = awaitCancellation()

    override suspend fun signInWithWeb(block: (GripNotification) -> Unit) = awaitCancellation()

    override fun resetSession() {
        chatToken = null
        seenMessageIds.clear()
    }

    override fun clearSession() {
        resetSession()
        username = null
        password = null
    }
}
