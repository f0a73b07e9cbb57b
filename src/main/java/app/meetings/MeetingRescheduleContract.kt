package app.meetings

import androidx.lifecycle.LiveData
import at.intros.api.models.Location
import at.intros.api.models.Timeslot
import at.intros.api.models.meeting.MeetingDate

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
}
