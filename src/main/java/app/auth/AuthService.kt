package app.auth

import at.intros.api.models.ChatMessage
import at.intros.api.models.Connection
import at.intros.api.models.GripNotification

/**
 * The real-time session of the signed-in user: the subscriptions for new connections, new chat
 * messages and team notifications. Each subscribing call suspends while the subscription lasts;
 * cancelling the caller's coroutine ends it.
 */
interface AuthService {
    suspend fun signIn(block: (Connection) -> Unit)

    suspend fun signUp(block: () -> Unit)

    fun setCredentials(username: String, password: String)

    suspend fun signInWithWeb(block: (GripNotification) -> Unit)

    suspend fun fetchSession(block: (ChatMessage) -> Unit)

    fun clearSession()

    fun resetSession()

    suspend fun signInToAmplify(block: (() -> Unit)? = null)
}
