package app.eventlist

import at.intros.api.NetworkResponse
import at.intros.api.models.EventProgramItem
import at.intros.api.models.FilterValue

/**
 * The event's agenda on the server (EventListRepositoryImpl).
 */
interface EventListRepository {
    /**
     * The sessions of the signed-in user's event, narrowed by the chosen filter values and the
     * search text; rootGroupId limits them to a pre-filtered agenda. Null when it cannot be had.
     */
    suspend fun getEventProgram(filters: List<FilterValue>, searchText: String?, rootGroupId: Int?): List<EventProgramItem>?

    /** The session as the server has it now (attendance, seats). */
    suspend fun getSession(sessionId: String): EventProgramItem?

    suspend fun addToSchedule(sessionId: String): NetworkResponse<Unit>

    suspend fun removeFromSchedule(sessionId: String): NetworkResponse<Unit>
}
