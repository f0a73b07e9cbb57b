/*
 * Keeps the user's choices while rescheduling or creating a meeting and turns them into repository
 * requests. The selected date, timeslot and location are held in private MutableLiveData and
 * exposed read-only. Separate integer indices, with -1 meaning none, let callers test which list
 * row is chosen. Loading timeslots, rescheduling and submitting all go through meetingRepository.
 * The two send methods read the currently selected location, so setSelectedLocation has to be
 * called before them.
 */
package app.meetings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import at.intros.api.models.Location
import at.intros.api.models.Timeslot
import at.intros.api.models.meeting.MeetingDate
import at.intros.api.models.postmodels.PostMeeting
import at.intros.api.models.postmodels.PostMeetingReschedule

class MeetingRescheduleStore(
    private val meetingRepository: MeetingRepository
) : MeetingRescheduleContract {
    private val mutableSelectedDate = MutableLiveData<MeetingDate>()
    override val selectedDate: LiveData<MeetingDate> = mutableSelectedDate
    override val selectedDateValue: MeetingDate?
        get() = selectedDate.e()
    /**
     * setDateIndex(null) stores -1, and after that isDateIndex(-1) returns true.
     */
    private var dateIndex = -1

    private val mutableSelectedTimeslot = MutableLiveData<Timeslot>()
    override val selectedTimeslot: LiveData<Timeslot> = mutableSelectedTimeslot
    private var timeslotIndex = -1

    private val mutableSelectedLocation = MutableLiveData<Location>()
    override val selectedLocation: LiveData<Location> = mutableSelectedLocation
    private var locationIndex = -1

    override fun getMeetingDates(): ArrayList<MeetingDate> {
        return meetingRepository.getMeetingDates()
    }


    override suspend fun loadTimeslots(
        meetingId: Long?,
        timezone: Int?,
        type: String
    ): List<Timeslot> {
        // Returns an empty list without calling the repository when meetingId or timezone is null.
        val items: List<Any?> = listOf(meetingId, timezone?.toString())
        for (item in items) {
            item ?: return ArrayList()
        }
        // The loop above has already returned for a null meetingId, so the !! does not throw here.
        // A timezone of 2 is sent as "2", and a null result from the repository becomes an empty
        // list.
        return meetingRepository.getTimeslots(meetingId!!, timezone.toString(), type) ?: ArrayList()
    }

    override fun setDateIndex(index: Int?) {
        dateIndex = index ?: -1
    }

    override fun getSelectedDateIndex(): Int {
        return dateIndex
    }

    override fun setTimeslotIndex(index: Int?) {
        timeslotIndex = index ?: -1
    }

    override fun setLocationIndex(index: Int?) {
        locationIndex = index ?: -1
    }

    override fun isDateIndex(index:Int) : Boolean {
        return index == dateIndex
    }

    override fun isTimeslotIndex(index: Int): Boolean {
        return index == timeslotIndex
    }

    override fun isLocationIndex(index: Int): Boolean {
        return index == locationIndex
    }

    override fun setSelectedDate(meetingDate: MeetingDate) {
        mutableSelectedDate.m(meetingDate)
    }

    override fun setSelectedTimeslot(timeslot: Timeslot) {
        mutableSelectedTimeslot.m(timeslot)
    }

    override fun setSelectedLocation(location: Location) {
        mutableSelectedLocation.m(location)
    }

    override suspend fun rescheduleMeeting(
        meetingId: Int?,
        dateStart: Long?,
        dateEnd: Long?,
        note: String?,
        onSuccess: (Any?) -> Unit,
        onError: () -> Unit,
        onEnd: () -> Unit
    ) {
        // If the location, meetingId, dateStart or dateEnd is null, the method returns without
        // calling the repository or any of onSuccess, onError or onEnd.
        val isClickable: List<Any?> =
            listOf(selectedLocation.e(), meetingId, dateStart, dateEnd)

        for (item in isClickable) {
            item ?: return
        }

        // dateStart is sent on its own and again as the first element of a two-element list with
        // dateEnd; a meetingId of 42 is sent as "42".
        meetingRepository.rescheduleMeeting(
            meetingId.toString(),
            PostMeetingReschedule(
                selectedLocation.e()?.locationId,
                selectedLocation.e()?.slotId,
                note,
                dateStart!!,
                arrayListOf(dateStart, dateEnd!!),
                selectedLocation.e()?.containerId
            ),
            onSuccess,
            onError,
            onEnd
        )
    }

    override suspend fun submitMeeting(
        dateStart: Long?,
        dateEnd: Long?,
        description: String?,
        onSuccess: (Any?) -> Unit,
        onError: () -> Unit,
        onEnd: () -> Unit,
        onFailure: () -> Unit
    ) {
        // This is the same early return as in rescheduleMeeting, but without meetingId. A null
        // location, dateStart or dateEnd means no request is made and no callback runs, including
        // onFailure.
        val isClickable: List<Any?> =
            listOf(selectedLocation.e(), dateStart, dateEnd)

        for (item in isClickable) {
            item ?: return
        }

        meetingRepository.postMeeting(
            PostMeeting(
                selectedLocation.e()?.containerId,
                selectedLocation.e()?.locationId,
                dateStart!!,
                arrayListOf(dateStart, dateEnd!!),
                selectedLocation.e()?.slotId,
                description
            ),
            onSuccess,
            onError,
            onEnd,
            onFailure
        )
    }

}
