package app.session.data

import com.zenredor.SignedInServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Issue 9, session detail: a session added through the app's session use case shows in my
 * schedule (as the schedule tab reads it, MeetingRepository.getSchedule) and leaves it when removed.
 */
@RunWith(RobolectricTestRunner::class)
class SessionScheduleTest {

    @After
    fun stopServer() = stubs.server.StubServer.stop()

    @Test
    fun addedSessionShowsInMyScheduleAndLeavesWhenRemoved() = runBlocking {
        val app = SignedInServer.start()
        val session = app.sessionRepository.getSession("3002", { }, { })!!
        var shown: at.intros.api.models.EventProgramItem? = session
        app.sessionUseCase.addToSchedule(session, true, { shown = it }, { }, { }, { })
        assertTrue(shown!!.isAttending())
        assertTrue(app.meetingRepository.getSchedule("UTC")!!.any { it.id == "3002" && it.type == "session" })

        app.sessionUseCase.addToSchedule(shown!!, false, { shown = it }, { }, { }, { })
        assertFalse(app.meetingRepository.getSchedule("UTC")!!.any { it.id == "3002" })
    }
}
