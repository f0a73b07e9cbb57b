/*
 * Reads the signed-in user's agenda and single sessions from RestApi and adds or removes sessions
 * in the user's schedule, running each call on ioCoroutineContext. The agenda and schedule calls
 * first look up the event id via eventId(), which reads containerId from UserRepository. When that
 * id is null, the agenda call returns null and the schedule calls return a NetworkError without
 * reaching the server. Read errors become null, while schedule calls pass the NetworkResponse
 * through unchanged.
 */
package app.eventlist

import app.api.RestApi
import app.login.UserRepository
import at.intros.api.NetworkResponse
import at.intros.api.models.EventProgramItem
import at.intros.api.models.FilterValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale
import kotlin.coroutines.CoroutineContext

/**
 * The agenda of the signed-in user's event: getEventProgram sends the chosen filter values as the
 * interests and the search text in its url slot.
 */
class EventListRepositoryImpl(
    private val userRepository: UserRepository,
    private val restApi: RestApi,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO
) : EventListRepository {

    private suspend fun eventId(): Long? = userRepository.getIdResult()?.containerId

    override suspend fun getEventProgram(
        filters: List<FilterValue>,
        searchText: String?,
        rootGroupId: Int?
    ): List<EventProgramItem>? = withContext(ioCoroutineContext) {
        val eventId = eventId() ?: return@withContext null
        // A null searchText is sent as an empty string, so the server always gets a text value.
        when (val result = restApi.getEventProgram(eventId, filters, searchText.orEmpty(), "", "", rootGroupId)) {
            is NetworkResponse.Success -> result.data
            is NetworkResponse.Error -> null
        }
    }

    override suspend fun getSession(sessionId: String): EventProgramItem? = withContext(ioCoroutineContext) {
        // Session details are requested in the device's default language.
        when (val result = restApi.getSessionDetails(Locale.getDefault().language, sessionId)) {
            is NetworkResponse.Success -> result.data
            is NetworkResponse.Error -> null
        }
    }

    override suspend fun addToSchedule(sessionId: String): NetworkResponse<Unit> = withContext(ioCoroutineContext) {
        val eventId = eventId()?.toString() ?: return@withContext NetworkResponse.Error.NetworkError(null)
        restApi.addToSchedule(eventId, sessionId, true)
    }

    override suspend fun removeFromSchedule(sessionId: String): NetworkResponse<Unit> = withContext(ioCoroutineContext) {
        val eventId = eventId()?.toString() ?: return@withContext NetworkResponse.Error.NetworkError(null)
        restApi.removeFromSchedule(eventId, sessionId)
    }
}
