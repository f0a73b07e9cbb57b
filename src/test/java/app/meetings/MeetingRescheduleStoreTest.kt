/*
 * Drives MeetingRescheduleStore against a repository that only records what it receives, then
 * serialises the recorded body with Gson to check the JSON keys. A place must be selected before
 * submitting or rescheduling; without one the repository is never called. JUnit builds a new
 * instance per test, so the store, the repository and their recorded fields start empty each time.
 */
package app.meetings

import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import at.intros.api.models.Location
import at.intros.api.models.ScheduleItem
import at.intros.api.models.Timeslot
import at.intros.api.models.VirtualMeetingInfo
import at.intros.api.models.meeting.Meeting
import at.intros.api.models.meeting.MeetingDate
import at.intros.api.models.postmodels.PostMeeting
import at.intros.api.models.postmodels.PostMeetingReschedule
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test

/**
 * Issue 10, create or reschedule a meeting: the chosen place and time go to the server as the
 * stand-in reads them (location_id, slot_id, message, date_start, dates).
 */
class MeetingRescheduleStoreTest {

    /**
     * Records the arguments of the last rescheduleMeeting or postMeeting call and reports success
     * by calling onSuccess with null and then onEnd, never onError or onFailure.
     */
    private class RecordingRepository : MeetingRepository {
        var rescheduled: Pair<String, PostMeetingReschedule>? = null
        var posted: PostMeeting? = null
        override suspend fun rescheduleMeeting(meetingId: String, reschedule: PostMeetingReschedule, onSuccess: (Any?) -> Unit, onError: () -> Unit, onEnd: () -> Unit) {
            rescheduled = meetingId to reschedule
            onSuccess(null); onEnd()
        }
        override suspend fun postMeeting(meeting: PostMeeting, onSuccess: (Any?) -> Unit, onError: () -> Unit, onEnd: () -> Unit, onFailure: () -> Unit) {
            posted = meeting
            onSuccess(null); onEnd()
        }
        override suspend fun getMeetings(thingId: Long, onError: (String?) -> Unit): List<Meeting>? = TODO()
        override suspend fun reloadMeeting(meetingId: String, onSuccess: () -> Unit, onFailure: () -> Unit) = TODO()
        override suspend fun getSchedule(timezoneId: String): List<ScheduleItem>? = TODO()
        override fun getMeetingDates(): ArrayList<MeetingDate> = TODO()
        override suspend fun getTimeslots(thingId: Long, timezone: String, type: String): List<Timeslot>? = TODO()
        override suspend fun addMeeting(meetingId: String, onLimitReached: () -> Unit) = TODO()
        override suspend fun removeMeeting(meetingId: String) = TODO()
        override suspend fun joinMeeting(meetingId: String, successFunction: () -> Unit, failFunction: () -> Unit): Boolean? = TODO()
        override suspend fun cancelMeeting(meetingId: String, successFunction: () -> Unit, failFunction: () -> Unit): Boolean? = TODO()
        override suspend fun confirmMeeting(meetingId: String, successFunction: () -> Unit, failFunction: () -> Unit): Boolean? = TODO()
        override suspend fun getVirtualMeetingInfo(roomId: String): VirtualMeetingInfo? = TODO()
    }

    private val repository = RecordingRepository()
    private val store = MeetingRescheduleStore(repository)
    private val place = Location(locationId = 3, locationName = "Meeting point 3", slotId = 12, containerId = 101)

    @Before
    fun setUp() {
        // Runs both disk-IO and main-thread work inline and claims every thread is the main one.
        // As a result, LiveData set or posted from the runBlocking thread takes effect before the
        // next line.
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
    }

    /**
     * Clearing the delegate restores the default executor, so the inline one does not carry over
     * into other test classes.
     */
    @After
    fun tearDown() = ArchTaskExecutor.getInstance().setDelegate(null)

    @Test
    fun aRequestCarriesThePlaceTimeAndMessage() = runBlocking {
        store.setSelectedLocation(place)
        store.submitMeeting(1_780_308_000L, 1_780_309_800L, "Hello", { }, { }, { }, { })
        // Serialising checks the keys the server reads, not the Kotlin property names. The place's
        // locationId 3 and slotId 12 must arrive as location_id 3 and slot_id 12.
        val json = Gson().toJsonTree(repository.posted).asJsonObject
        assertEquals(3, json["location_id"].asInt)
        assertEquals(12, json["slot_id"].asInt)
        assertEquals(1_780_308_000L, json["date_start"].asLong)
        assertEquals("Hello", json["message"].asString)
    }

    @Test
    fun aRescheduleCarriesTheMeetingIdAndTheNewStart() = runBlocking {
        store.setSelectedLocation(place)
        // meetingId is passed as the Int 42 and must reach the repository as the string "42".
        // dateEnd is 1800 seconds after dateStart and is not asserted.
        store.rescheduleMeeting(meetingId = 42, dateStart = 1_780_394_400L, dateEnd = 1_780_396_200L, note = "Later?", onSuccess = { _: Any? -> }, onError = { }, onEnd = { })
        val (meetingId, body) = repository.rescheduled!!
        assertEquals("42", meetingId)
        val json: JsonObject = Gson().toJsonTree(body).asJsonObject
        assertEquals(3, json["location_id"].asInt)
        assertEquals("Later?", json["message"].asString)
        assertEquals(1_780_394_400L, json["date_start"]?.asLong)
    }

    @Test
    fun nothingIsSentWithoutAPlace() = runBlocking {
        store.rescheduleMeeting(meetingId = 42, dateStart = 1_780_394_400L, dateEnd = 1_780_396_200L, note = "Later?", onSuccess = { _: Any? -> }, onError = { }, onEnd = { })
        assertNull(repository.rescheduled)
    }
}
