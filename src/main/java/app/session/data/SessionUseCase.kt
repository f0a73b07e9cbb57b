package app.session.data

import at.intros.api.models.EventProgramItem

/**
 * The session detail screen's work (SessionUseCaseImpl): load the session, add it to or remove it
 * from my schedule, and work out which video it offers.
 */
interface SessionUseCase {
    /** Publishes the item and the video it offers (live stream or recording). */
    fun refreshSession(
        item: EventProgramItem?,
        onSessionLoaded: (EventProgramItem?) -> Unit,
        onVideoTypeChanged: (VideoType) -> Unit,
        onVideoExistChanged: (Boolean) -> Unit
    )

    suspend fun loadSession(
        id: String,
        onSessionLoaded: (EventProgramItem?) -> Unit,
        onError: (String?) -> Unit,
        onVideoTypeChanged: (VideoType) -> Unit,
        onVideoExistChanged: (Boolean) -> Unit,
        onEventForbiddenChanged: (Boolean?) -> Unit
    )

    suspend fun removeFromSchedule(
        session: EventProgramItem?,
        onSuccess: (EventProgramItem?) -> Unit,
        onError: (String?) -> Unit
    )

    /** Takes the given number of seats (adds the session) and publishes the refreshed session. */
    suspend fun reserveSeats(
        seatsTaken: Int,
        session: EventProgramItem?,
        onSessionLoaded: (EventProgramItem?) -> Unit,
        onSessionPayed: () -> Unit,
        onVideoTypeChanged: (VideoType) -> Unit,
        onVideoExistChanged: (Boolean) -> Unit
    )

    suspend fun addToSchedule(
        session: EventProgramItem?,
        scheduled: Boolean,
        onSuccess: (EventProgramItem?) -> Unit,
        onLimitHit: (String?) -> Unit,
        onTypeTicket: () -> Unit,
        onError: (String?) -> Unit
    )

    /** Rates the session and publishes it with the rating set. */
    suspend fun rateSession(session: EventProgramItem?, rating: Int, onSessionLoaded: (EventProgramItem?) -> Unit)
}
