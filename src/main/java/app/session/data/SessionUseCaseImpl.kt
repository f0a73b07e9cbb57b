/*
 * Each method takes the session's id and returns without any callback when the session or id is
 * null. Results are published only through the callbacks given. loadSession and reserveSeats pass
 * the fetched session to refreshSession, which publishes it and then the video type and whether
 * any video exists.
 */
package app.session.data

import app.rating.FeedbackRepository
import at.intros.api.models.EventProgramItem

/**
 * Loads a session and changes its place in my schedule through the session repository; the video
 * it offers is its recording when there is one, else its live stream.
 */
class SessionUseCaseImpl(
    private val sessionRepository: SessionRepository,
    private val ratingRepository: FeedbackRepository
) : SessionUseCase {

    override fun refreshSession(
        item: EventProgramItem?,
        onSessionLoaded: (EventProgramItem?) -> Unit,
        onVideoTypeChanged: (VideoType) -> Unit,
        onVideoExistChanged: (Boolean) -> Unit
    ) {
        onSessionLoaded(item)
        val recording = item?.recordingVideoUrl?.takeIf { it.isNotBlank() }
        val livestream = item?.livestreamVideoUrl?.takeIf { it.isNotBlank() }
        // A blank or missing recording gives LIVESTREAM even when no stream exists. A recording of
        // "" and a stream of "s" give LIVESTREAM and true; both blank give LIVESTREAM and false.
        onVideoTypeChanged(if (recording != null) VideoType.RECORDING else VideoType.LIVESTREAM)
        onVideoExistChanged(recording != null || livestream != null)
    }

    override suspend fun loadSession(
        id: String,
        onSessionLoaded: (EventProgramItem?) -> Unit,
        onError: (String?) -> Unit,
        onVideoTypeChanged: (VideoType) -> Unit,
        onVideoExistChanged: (Boolean) -> Unit,
        onEventForbiddenChanged: (Boolean?) -> Unit
    ) {
        // A 403 sets the forbidden flag to true. Any failure returns before publishing, so the
        // shown session stays as it was.
        val session = sessionRepository.getSession(id, onError) { onEventForbiddenChanged(true) }
            ?: return
        refreshSession(session, onSessionLoaded, onVideoTypeChanged, onVideoExistChanged)
    }

    override suspend fun removeFromSchedule(
        session: EventProgramItem?,
        onSuccess: (EventProgramItem?) -> Unit,
        onError: (String?) -> Unit
    ) {
        val id = session?.id ?: return
        sessionRepository.removeFromSchedule(id, onError)?.let { onSuccess(it) }
    }

    override suspend fun reserveSeats(
        seatsTaken: Int,
        session: EventProgramItem?,
        onSessionLoaded: (EventProgramItem?) -> Unit,
        onSessionPayed: () -> Unit,
        onVideoTypeChanged: (VideoType) -> Unit,
        onVideoExistChanged: (Boolean) -> Unit
    ) {
        val id = session?.id ?: return
        // Only a 402 reaches a callback here, through onSessionPayed; limit hits and other errors
        // are dropped by the empty lambdas.
        val updated = sessionRepository.addToSchedule(id, {}, onSessionPayed, {}) ?: return
        refreshSession(updated, onSessionLoaded, onVideoTypeChanged, onVideoExistChanged)
    }

    override suspend fun addToSchedule(
        session: EventProgramItem?,
        scheduled: Boolean,
        onSuccess: (EventProgramItem?) -> Unit,
        onLimitHit: (String?) -> Unit,
        onTypeTicket: () -> Unit,
        onError: (String?) -> Unit
    ) {
        val id = session?.id ?: return
        // A scheduled value of true adds the session and false removes it. Removal has no limit or
        // ticket case, so only onError can fire.
        val updated = if (scheduled) {
            sessionRepository.addToSchedule(id, onLimitHit, onTypeTicket, onError)
        } else {
            sessionRepository.removeFromSchedule(id, onError)
        }
        updated?.let { onSuccess(it) }
    }

    override suspend fun rateSession(
        session: EventProgramItem?,
        rating: Int,
        onSessionLoaded: (EventProgramItem?) -> Unit
    ) {
        val id = session?.id ?: return
        if (sessionRepository.rateSession(id, rating)) {
            // The rating is written into the passed session only after the server accepts it; on
            // failure nothing is published.
            session.feedback = rating
            onSessionLoaded(session)
        }
    }
}
