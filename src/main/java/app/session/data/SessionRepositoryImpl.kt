/*
 * Calls the REST API for sessions of the current event on the IO context. It turns each
 * NetworkResponse into a session or null and routes failures to the caller's callbacks on the
 * caller's context. Adding or removing a session fetches it again through getSession, so callers
 * receive the session as the server now holds it. The event id comes from the user repository;
 * without one, add and remove return null and call no callback.
 */
package app.session.data

import app.api.RestApi
import app.login.UserRepository
import at.intros.api.NetworkResponse
import at.intros.api.models.EventProgramItem
import at.intros.api.models.SessionSpecialSponsor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale
import kotlin.coroutines.CoroutineContext

/**
 * Sessions of the signed-in user's event. The server answers a full session with 409, a session
 * that needs a ticket with 402 and a session the user may not see with 403.
 */
class SessionRepositoryImpl(
    private val userRepository: UserRepository,
    private val restApi: RestApi,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO
) : SessionRepository {

    companion object {
        private const val CODE_TICKET = 402
        private const val CODE_FORBIDDEN = 403
        private const val CODE_LIMIT = 409
    }

    /**
     * Null when there is no id result or it holds no event id.
     */
    private suspend fun eventId(): String? = userRepository.getIdResult()?.containerId?.toString()

    /**
     * The default locale's language code, for example "en" for English (US), sent with the details
     * request.
     */
    private fun language(): String = Locale.getDefault().language

    override suspend fun getSession(
        id: String,
        onError: (String?) -> Unit,
        onForbidden: () -> Unit
    ): EventProgramItem? {
        // The call runs on the IO threads; the callbacks on the caller's (they set screen state).
        return when (val result = withContext(ioCoroutineContext) { restApi.getSessionDetails(language(), id) }) {
            is NetworkResponse.Success -> result.data
            is NetworkResponse.Error.HttpError -> {
                // A 403 goes to onForbidden without its message; every other HTTP code passes the
                // server's message to onError.
                if (result.code == CODE_FORBIDDEN) onForbidden() else onError(result.message)
                null
            }
            is NetworkResponse.Error -> {
                // Reached only by errors that are not HttpError, since when takes the first
                // matching branch and HttpError is tested above.
                onError(result.message)
                null
            }
        }
    }

    override suspend fun addToSchedule(
        id: String,
        onLimitHit: (String?) -> Unit,
        onTypeTicket: () -> Unit,
        onError: (String?) -> Unit
    ): EventProgramItem? {
        val eventId = withContext(ioCoroutineContext) { eventId() } ?: return null
        // After success the session is fetched again. The empty onForbidden means a 403 on that
        // fetch calls nothing and yields null.
        return when (val result = withContext(ioCoroutineContext) { restApi.addToSchedule(eventId, id, true) }) {
            is NetworkResponse.Success -> getSession(id, onError) {}
            is NetworkResponse.Error.HttpError -> {
                // A 409 passes its message to onLimitHit, a 402 calls onTypeTicket, and anything
                // else goes to onError; each case returns null.
                when (result.code) {
                    CODE_LIMIT -> onLimitHit(result.message)
                    CODE_TICKET -> onTypeTicket()
                    else -> onError(result.message)
                }
                null
            }
            is NetworkResponse.Error -> {
                onError(result.message)
                null
            }
        }
    }

    override suspend fun removeFromSchedule(
        id: String,
        onError: (String?) -> Unit
    ): EventProgramItem? {
        val eventId = withContext(ioCoroutineContext) { eventId() } ?: return null
        return when (val result = withContext(ioCoroutineContext) { restApi.removeFromSchedule(eventId, id) }) {
            is NetworkResponse.Success -> getSession(id, onError) {}
            is NetworkResponse.Error -> {
                onError(result.message)
                null
            }
        }
    }

    override suspend fun loadSponsor(id: String, sponsor: (SessionSpecialSponsor?) -> Unit) {
        val result = withContext(ioCoroutineContext) { restApi.getSessionSponsor(id) }
        // An empty sponsor list calls sponsor(null); a failed request calls nothing.
        if (result is NetworkResponse.Success) sponsor(result.data.firstOrNull())
    }

    override suspend fun rateSession(id: String, rating: Int): Boolean = withContext(ioCoroutineContext) {
        restApi.sendSessionRating(id, rating.toLong(), rating) is NetworkResponse.Success
    }
}
