package app.session.data

import at.intros.api.models.EventProgramItem
import at.intros.api.models.SessionSpecialSponsor

/**
 * Sessions of the event on the server (SessionRepositoryImpl).
 */
interface SessionRepository {
    /** The session's details; null when it cannot be had (the reason goes to onError). */
    suspend fun getSession(id: String, onError: (String?) -> Unit, onForbidden: () -> Unit): EventProgramItem?

    /** Adds the session to my schedule; returns the refreshed session, or null with the reason. */
    suspend fun addToSchedule(
        id: String,
        onLimitHit: (String?) -> Unit,
        onTypeTicket: () -> Unit,
        onError: (String?) -> Unit
    ): EventProgramItem?

    /** Removes the session from my schedule; returns the refreshed session, or null. */
    suspend fun removeFromSchedule(id: String, onError: (String?) -> Unit): EventProgramItem?

    /** Loads the session's special sponsor (the first one), null when it has none. */
    suspend fun loadSponsor(id: String, sponsor: (SessionSpecialSponsor?) -> Unit)

    /** Rates the session: good 2, bad 1, didn't happen 0. */
    suspend fun rateSession(id: String, rating: Int): Boolean
}
