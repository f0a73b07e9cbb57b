package app.meetings

import androidx.lifecycle.LiveData
import at.intros.api.models.Location
import at.intros.api.models.Timeslot
import at.intros.api.models.meeting.MeetingDate
import java.util.Calendar
import java.util.TimeZone

/**
 * The date, time and location picked for a new or rescheduled meeting, and its submission
 * (MeetingRescheduleStore). Callback order of rescheduleMeeting: success, server refused, network
 * error; of submitMeeting: success, server refused, meeting limit reached, network error.
 */
interface MeetingRescheduleContract {
    val selectedDate: LiveData<MeetingDate>
    val selectedDateValue: MeetingDate?
    val selectedTimeslot: LiveData<Timeslot>
    val selectedLocation: LiveData<Location>

    fun getMeetingDates(): ArrayList<MeetingDate>
    suspend fun loadTimeslots(meetingId: Long?, timezone: Int?, type: String): List<Timeslot>

    fun setDateIndex(index: Int?)
    fun getSelectedDateIndex(): Int
    fun setTimeslotIndex(index: Int?)
    fun setLocationIndex(index: Int?)
    fun isDateIndex(index: Int): Boolean
    fun isTimeslotIndex(index: Int): Boolean
    fun isLocationIndex(index: Int): Boolean

    fun setSelectedDate(meetingDate: MeetingDate)
    fun setSelectedTimeslot(timeslot: Timeslot)
    fun setSelectedLocation(location: Location)

    suspend fun rescheduleMeeting(
        meetingId: Int?,
        dateStart: Long?,
        dateEnd: Long?,
        note: String?,
        onSuccess: (Any?) -> Unit,
        onError: () -> Unit,
        onEnd: () -> Unit
    )

    suspend fun submitMeeting(
        dateStart: Long?,
        dateEnd: Long?,
        description: String?,
        onSuccess: (Any?) -> Unit,
        onError: () -> Unit,
        onEnd: () -> Unit,
        onFailure: () -> Unit
    )

    // The names MeetingViewModel calls these by.
    fun getMeetingDatesLiveData(): LiveData<MeetingDate> = selectedDate
    fun getMeetingLocationLiveData(): LiveData<Location> = selectedLocation
    fun getMeetingTimeLiveData(): LiveData<Timeslot> = selectedTimeslot
    fun getSelectedDate(): MeetingDate? = selectedDateValue
    fun isDateSelectable(index: Int) = isDateIndex(index)
    fun isDateBlocked(index: Int) = isLocationIndex(index)
    fun isDateFree(index: Int) = isTimeslotIndex(index)
    fun setSelectedDateIndex(index: Int?) = setDateIndex(index)
    fun setSelectedTimeslotIndex(index: Int?) = setTimeslotIndex(index)
    fun setSelectedLocationIndex(index: Int?) = setLocationIndex(index)

    /** Loads the dates the other person offers, then hands them out. */
    suspend fun fetchMeetingAvailability(thingId: Long?, monthOffset: Int?, defaultZoneId: String): List<MeetingDate> {
        loadTimeslots(thingId, monthOffset, defaultZoneId)
        return getMeetingDates()
    }

    /**
     * Start and end, in epoch seconds, of the chosen timeslot on the chosen date: the date's
     * timestamp gives the day and the slot's "HH:mm" times are read in the slot's zone.
     */
    fun selectedRange(): Pair<Long?, Long?> {
        val date = selectedDateValue ?: return null to null
        val timeslot = selectedTimeslot.value ?: return null to null
        val zone = TimeZone.getTimeZone(timeslot.timezone ?: TimeZone.getDefault().id)
        fun at(time: String?): Long? {
            val parts = time?.split(":")?.mapNotNull { it.trim().toIntOrNull() } ?: return null
            if (parts.size < 2) return null
            val calendar = Calendar.getInstance(zone)
            calendar.timeInMillis = date.dateLong * 1000L
            calendar.set(Calendar.HOUR_OF_DAY, parts[0])
            calendar.set(Calendar.MINUTE, parts[1])
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            return calendar.timeInMillis / 1000L
        }
        return at(timeslot.timeStart) to at(timeslot.timeEnd)
    }

    /** Moves the meeting to the chosen date, time and location. */
    suspend fun rescheduleMeeting(
        dateIndex: Int?,
        accountId: Any?,
        meetingId: Number?,
        message: String,
        onSuccess: (String) -> Any?,
        onFailure: () -> Unit,
        onNetworkError: () -> Unit
    ) {
        val (dateStart, dateEnd) = selectedRange()
        rescheduleMeeting(
            meetingId = meetingId?.toInt(), dateStart = dateStart, dateEnd = dateEnd, note = message,
            onSuccess = { onSuccess(meetingId.toString()) }, onError = onFailure, onEnd = onNetworkError
        )
    }

    /** Requests the meeting at the chosen date, time and location. */
    suspend fun createMeeting(
        accountId: Any?,
        thingId: Long?,
        message: String,
        onSuccess: (String) -> Any?,
        onFailure: () -> Unit,
        onPendingMeetingsLimit: () -> Unit,
        onNetworkError: () -> Unit
    ) {
        val (dateStart, dateEnd) = selectedRange()
        submitMeeting(
            dateStart = dateStart, dateEnd = dateEnd, description = message,
            onSuccess = { onSuccess(thingId.toString()) }, onError = onFailure,
            onEnd = onPendingMeetingsLimit, onFailure = onNetworkError
        )
    }
}
