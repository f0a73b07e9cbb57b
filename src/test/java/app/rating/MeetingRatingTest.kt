package app.rating

import com.zenredor.SignedInServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer
import stubs.server.int
import stubs.server.obj

/**
 * Issue 10, meeting rating: Anna rates her accepted meeting 501 with Sensorix "good" through the
 * app's rating service (the company-meeting path the rating card takes); the stand-in server keeps
 * her rating on the meeting.
 */
@RunWith(RobolectricTestRunner::class)
class MeetingRatingTest {

    @After
    fun stopServer() = StubServer.stop()

    @Test
    fun aMeetingIsRatedOnTheServer() = runBlocking {
        val app = SignedInServer.start()
        var rated = false
        app.ratingService.submitRating("501", true) { rated = true }
        assertTrue(rated)
        val rating = StubServer.state!!.meeting(501L)!!.obj("ratings")!!.obj("1001")!!
        assertEquals(2, rating.int("rating"))
    }
}
