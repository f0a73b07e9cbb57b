/*
 * These tests check RatingServiceImpl with a repository that records each send, and with a
 * UserRepository proxy that throws on any call. They show that a true second argument routes the
 * rating to the extended call. They also show that a null id sends nothing, and that a refused
 * send never runs the success callback.
 */
package app.rating

import app.login.UserRepository
import at.intros.api.models.ExtendedFeedbackItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy

/**
 * Issues 9/10, rating: every screen sends the server's codes, good 2, bad 1, didn't happen 0;
 * company meetings go through the extended call.
 */
class RatingServiceTest {
    /**
     * Each entry records one send: the id, the rating code and which repository call carried it.
     */
    private class SentRating(val thingId: String, val rating: Int, val extended: Boolean)

    /**
     * The accept flag is returned by both send methods, so a test can make the server refuse.
     */
    private class RecordingRepository(private val accept: Boolean = true) : FeedbackRepository {
        val sent = mutableListOf<SentRating>()
        override suspend fun sendFeedback(thingId: String, rating: Int, onFailed: (String) -> Unit): Boolean {
            sent += SentRating(thingId, rating, extended = false)
            return accept
        }
        override suspend fun sendExtendedFeedback(thingId: String, rating: Int, extendedFeedback: List<ExtendedFeedbackItem>): Boolean {
            sent += SentRating(thingId, rating, extended = true)
            return accept
        }
        override suspend fun getExtendedFeedbackItems(otherPartyTypeIds: Collection<Int>) = emptyList<ExtendedFeedbackItem>()
    }

    // The ratings below never read the user.
    private val noUser = Proxy.newProxyInstance(
        UserRepository::class.java.classLoader, arrayOf(UserRepository::class.java)
    ) { _, method, _ -> throw UnsupportedOperationException(method.name) } as UserRepository

    @Test
    fun goodBadAndDidNotHappenSendTwoOneZero() = runBlocking {
        val repository = RecordingRepository()
        val service = RatingServiceImpl(noUser, repository)
        var successes = 0
        // Between them, these three calls must send 2, 1 and 0 in this order.
        service.submitRating("s1", false) { successes++ }
        service.submitRatingRetry("s1", false) { successes++ }
        service.submitRatingDeferred("s1", false) { successes++ }
        assertEquals(listOf(2, 1, 0), repository.sent.map { it.rating })
        assertTrue(repository.sent.none { it.extended })
        // All three callbacks ran, because the repository accepted every send.
        assertEquals(3, successes)
    }

    @Test
    fun companyMeetingsUseTheExtendedCall() = runBlocking {
        val repository = RecordingRepository()
        // The true flag picks sendExtendedFeedback over sendFeedback.
        RatingServiceImpl(noUser, repository).submitRating("m7", true) { }
        assertEquals("m7", repository.sent.single().thingId)
        assertTrue(repository.sent.single().extended)
    }

    @Test
    fun nothingIsSentWithoutAnIdAndARefusalIsNoSuccess() = runBlocking {
        val repository = RecordingRepository(accept = false)
        var succeeded = false
        val service = RatingServiceImpl(noUser, repository)
        // With a null id, the repository receives nothing.
        service.submitRating(null, false) { succeeded = true }
        assertTrue(repository.sent.isEmpty())
        service.submitRating("s2", false) { succeeded = true }
        assertEquals(1, repository.sent.size)
        // One send went out but returned false, so the callback never ran.
        assertFalse(succeeded)
    }
}
