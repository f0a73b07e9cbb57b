/*
 * Tests SessionUseCaseImpl without Android or a server, against an in-memory SessionRepository and
 * a FeedbackRepository that reports nothing. The fake keeps a set of scheduled ids and a map of
 * ratings. It builds a fresh item on every call, so the attending flag on a returned item reflects
 * the set at that moment. Each test calls the use case and captures what reaches the screen
 * through its callback lambdas, then checks both the fake's state and the captured item.
 */
package app.session.data

import app.rating.FeedbackRepository
import at.intros.api.models.EventProgramItem
import at.intros.api.models.ExtendedFeedbackItem
import at.intros.api.models.SessionSpecialSponsor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Issue 9, session detail: a session added from its detail is in my schedule and leaves it when
 * removed; the server's limit answer reaches the screen; a rating is kept on the session.
 */
class SessionUseCaseTest {

    /** The server's side: the ids in my schedule, at most `limit` of them. */
    private class FakeSessions(private val limit: Int = 10) : SessionRepository {
        /**
         * As a set, adding an id that is already there leaves the size unchanged.
         */
        val schedule = mutableSetOf<String>()
        val ratings = mutableMapOf<String, Int>()
        /**
         * Built anew on each call with attending 1 or 0 from membership, so the item returned
         * after a remove reads 0.
         */
        private fun item(id: String) = EventProgramItem(id = id, name = "Session $id").apply {
            setAttendingInt(if (id in schedule) 1 else 0)
        }
        override suspend fun getSession(id: String, onError: (String?) -> Unit, onForbidden: () -> Unit) = item(id)
        override suspend fun addToSchedule(id: String, onLimitHit: (String?) -> Unit, onTypeTicket: () -> Unit, onError: (String?) -> Unit): EventProgramItem? {
            // The size is checked before the id is added: with limit 0 even the first add is
            // refused, and with the default 10 the eleventh distinct id is refused.
            if (schedule.size >= limit) { onLimitHit("You can attend $limit sessions"); return null }
            schedule += id
            return item(id)
        }
        override suspend fun removeFromSchedule(id: String, onError: (String?) -> Unit): EventProgramItem? {
            // Removing an id that isn't in the set changes nothing, but an item is still returned.
            schedule -= id
            return item(id)
        }
        override suspend fun loadSponsor(id: String, sponsor: (SessionSpecialSponsor?) -> Unit) = sponsor(null)
        /**
         * A later rating for the same id overwrites the earlier one.
         */
        override suspend fun rateSession(id: String, rating: Int): Boolean { ratings[id] = rating; return true }
    }

    /**
     * Every method answers false or an empty list; none of these tests reads feedback.
     */
    private object NoFeedback : FeedbackRepository {
        override suspend fun sendFeedback(thingId: String, rating: Int, onFailed: (String) -> Unit) = false
        override suspend fun sendExtendedFeedback(thingId: String, rating: Int, extendedFeedback: List<ExtendedFeedbackItem>) = false
        override suspend fun getExtendedFeedbackItems(otherPartyTypeIds: Collection<Int>) = emptyList<ExtendedFeedbackItem>()
    }

    @Test
    fun addedSessionIsInMyScheduleAndLeavesItWhenRemoved() = runBlocking {
        val sessions = FakeSessions()
        val useCase = SessionUseCaseImpl(sessions, NoFeedback)
        var shown: EventProgramItem? = null
        useCase.addToSchedule(EventProgramItem(id = "s1"), true, { shown = it }, { }, { }, { })
        assertTrue("s1" in sessions.schedule)
        assertTrue(shown!!.isAttending())

        // The second call passes false and the item returned by the first, so the fake removes s1
        // and returns a new item with attending 0.
        useCase.addToSchedule(shown, false, { shown = it }, { }, { }, { })
        assertFalse("s1" in sessions.schedule)
        assertFalse(shown!!.isAttending())
    }

    @Test
    fun theLimitAnswerReachesTheScreen() = runBlocking {
        // Limit 0 forces the refusal on the very first add.
        val sessions = FakeSessions(limit = 0)
        var limitText: String? = null
        var shown: EventProgramItem? = null
        SessionUseCaseImpl(sessions, NoFeedback)
            .addToSchedule(EventProgramItem(id = "s2"), true, { shown = it }, { limitText = it }, { }, { })
        assertEquals("You can attend 0 sessions", limitText)
        // The repository returned null, and the test expects the success callback never to run.
        assertNull(shown)
    }

    @Test
    fun aRatingIsSentAndKeptOnTheSession() = runBlocking {
        val sessions = FakeSessions()
        val session = EventProgramItem(id = "s3")
        var shown: EventProgramItem? = null
        // Rating 2 is expected both in the fake's map and as the feedback of the item handed back.
        SessionUseCaseImpl(sessions, NoFeedback).rateSession(session, 2) { shown = it }
        assertEquals(2, sessions.ratings["s3"])
        assertEquals(2, shown!!.feedback)
    }
}
