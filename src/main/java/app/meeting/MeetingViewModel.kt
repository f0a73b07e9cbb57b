package app.meeting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.analytics.CdpTrackingActionUseCase
import app.container2.ContainerRepository
import app.dateformat.ScheduleDateFormatter
import app.login.UserRepository
import app.meetings.MeetingRescheduleContract
import app.thing.service.ThingRepository
import translations.TranslationsRepository
import at.intros.api.models.Location
import at.intros.api.models.Timeslot
import at.intros.api.models.meeting.MeetingDate
import at.intros.api.models.meeting.MeetingLimitInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MeetingViewModel(
    containerRepository: ContainerRepository,
    userRepository: UserRepository,
    private val thingRepository: ThingRepository,
    private val createMeetingUseCase: MeetingRescheduleContract,
    private val cdpTrackingActionUseCase: CdpTrackingActionUseCase,
    private val timeDateUseCase: ScheduleDateFormatter,
    translationsRepository: TranslationsRepository,
) : ViewModel() {

    val translationsLiveData = translationsRepository.translations
    val containerLiveData = containerRepository.container
    val userLiveData = userRepository.user

    val meetingDatesLiveData = createMeetingUseCase.selectedDate
    val meetingLocationLiveData = createMeetingUseCase.selectedLocation
    val meetingTimeLiveData = createMeetingUseCase.selectedTimeslot

    private val loadingState = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> get() = loadingState

    private val progressState = MutableLiveData<Unit>()
    val progressLiveData: LiveData<Unit> get() = progressState

    private val selectedTimeslotState = MutableLiveData<String?>()
    val selectedTimeslotLiveData: LiveData<String?> get() = selectedTimeslotState

    fun getMeetingDates() = createMeetingUseCase.getMeetingDates()

    /**
     * Runs in its own coroutine, so the progress signal may arrive after loading has already been
     * cleared.
     */
    private fun onCreateMeetingSuccess(event: String): Job = viewModelScope.launch {
        progressState.postValue(Unit)
        cdpTrackingActionUseCase.trackTranslationEvent(event)
    }

    private fun onFailure() {
        // The failure text goes out through selectedTimeslotState. It is null when translations
        // have not loaded yet.
        selectedTimeslotState.postValue(translationsLiveData.value?.teamsCreateMeetingError)
    }

    private fun onNetworkError() {
        selectedTimeslotState.postValue(translationsLiveData.value?.errorConnectionAlertText)
    }

    private fun onPendingMeetingsLimit() {
        selectedTimeslotState.postValue(translationsLiveData.value?.pendingMeetingLimitReached)
    }

    private fun onRescheduleFailure() {
        selectedTimeslotState.postValue(translationsLiveData.value?.errorDefault)
    }

    private fun onRescheduleMeetingSuccess(event: String): Job = viewModelScope.launch {
        progressState.postValue(Unit)
        cdpTrackingActionUseCase.trackOtherEvent(event)
    }

    fun buildEventTitle(meetingLimitInfo: MeetingLimitInfo): String {
        val title = if (meetingLimitInfo.isOrganizerMeetingLimitSet()) {
            translationsLiveData.value?.meetingOrganizerLimitAppliedMessage
        } else {
            translationsLiveData.value?.pendingMeetingLimitAppliedMessage
        }.orEmpty()

        // event name
        val eventName = containerLiveData.value?.displayName.orEmpty()

        // Replaces every "<event_name>" occurrence. An unloaded container yields an empty name,
        // and missing translations yield an empty title.
        return title.replace("<event_name>", eventName)
    }

    fun loadMeetingLimitInfo() = liveData {
        val meetingLimitInfo = thingRepository.getMeetingLimitInfo()
        emit(meetingLimitInfo)
    }

    fun getLimitMessage(meetingLimitInfo: MeetingLimitInfo): String {
        // The organizer flag picks the message text; missing translations give an empty string.
        return if (!meetingLimitInfo.isOrganizerMeetingLimitSet()) {
            translationsLiveData.value?.pendingMeetingLimitAppliedMessageTooltip
        } else {
            translationsLiveData.value?.meetingOrganizerLimitAppliedMessageTooltip
        }.orEmpty()
    }

    fun isDateSelectable(index: Int): Boolean {
        return createMeetingUseCase.isDateIndex(index)
    }

    fun isDateBlocked(index: Int): Boolean {
        return createMeetingUseCase.isLocationIndex(index)
    }

    fun isDateFree(index: Int): Boolean {
        return createMeetingUseCase.isTimeslotIndex(index)
    }

    fun rescheduleMeeting(meetingId: Int?, message: String): Job {
        return viewModelScope.launch {
            loadingState.postValue(true)
            val (dateStart, dateEnd) = selectedRange()

            createMeetingUseCase.rescheduleMeeting(
                meetingId = meetingId,
                dateStart = dateStart,
                dateEnd = dateEnd,
                note = message,
                onSuccess = { onRescheduleMeetingSuccess(meetingId.toString()) },
                onError = ::onRescheduleFailure,
                onEnd = ::onNetworkError
            )
            // Loading is cleared only after the use case call returns, whichever callback it
            // invoked.
            loadingState.postValue(false)
        }
    }

    fun formatMeetingDate(meetingDate: MeetingDate): String {
        return timeDateUseCase.formatMeetingDate(
            meetingDate,
            containerLiveData.value?.allowVirtualMeetingRoom == true
        )
    }

    /**
     * The date and its index are stored separately, so callers must pass a matching pair.
     */
    fun selectMeetingDate(meetingDate: MeetingDate, index: Int?) {
        createMeetingUseCase.setSelectedDate(meetingDate)
        createMeetingUseCase.setDateIndex(index)
    }

    private fun selectDefaultTimeslot(meetingDate: MeetingDate) {
        // Null or empty timeslots leave the current selection unchanged; indices.random() throws
        // on an empty range.
        val timeslots = meetingDate.timeslots?.takeIf { it.isNotEmpty() } ?: return
        val randomIndex = timeslots.indices.random()

        selectTimeslot(timeslots[randomIndex], randomIndex)
    }

    /**
     * The index defaults to null when the caller has no list position.
     */
    fun selectTimeslot(timeslot: Timeslot, index: Int? = null) {
        createMeetingUseCase.setSelectedTimeslot(timeslot)
        createMeetingUseCase.setTimeslotIndex(index)
    }

    fun selectLocation(location: Location, index: Int?) {
        createMeetingUseCase.setSelectedLocation(location)
        createMeetingUseCase.setLocationIndex(index)
    }

    /**
     * Clears the time and location choice after the date changed.
     */
    fun resetMeetingSelection(index: Int?) {
        createMeetingUseCase.setTimeslotIndex(index)
        createMeetingUseCase.setLocationIndex(index)
    }

    fun formatTimeslot(timeSlot: Timeslot): String {
        return timeDateUseCase.formatTimeslotRange(timeSlot)
    }

    fun isCreateEnabled(): Boolean {
        return containerLiveData.value?.allowVirtualMeetingRoom == true
    }

    fun createMeeting(thingId: Long?, message: String): Job = viewModelScope.launch {
        loadingState.postValue(true)
        val (dateStart, dateEnd) = selectedRange()

        createMeetingUseCase.submitMeeting(
            dateStart = dateStart,
            dateEnd = dateEnd,
            description = message,
            onSuccess = { onCreateMeetingSuccess(thingId.toString()) },
            onError = ::onFailure,
            onEnd = ::onPendingMeetingsLimit,
            onFailure = ::onNetworkError
        )
        // Loading is cleared only after the use case call returns, whichever callback it invoked.
        loadingState.postValue(false)
    }

    fun getMeetingAvailability(thingId: Long?, monthOffset: Int?): LiveData<MeetingDatesState> =
        liveData(Dispatchers.IO) {
            // This block runs on Dispatchers.IO, so LiveData must be updated with postValue;
            // setValue throws off the main thread.
            loadingState.postValue(true)
            val meetingLimitInfo = thingRepository.getMeetingLimitInfo()

            // The two limit flags exclude each other through isOrganizerMeetingLimitSet. A limit
            // of -1 never counts as reached: limit 5 with 0 left is reached, limit -1 with 0 left
            // is not.
            val isOrganizerLimitReached = meetingLimitInfo != null &&
                    meetingLimitInfo.isOrganizerMeetingLimitSet() &&
                    meetingLimitInfo.meetingsLimit > -1 &&
                    meetingLimitInfo.meetingsLeft <= 0

            val isClassicUserLimitReached = meetingLimitInfo != null &&
                    !meetingLimitInfo.isOrganizerMeetingLimitSet() &&
                    meetingLimitInfo.meetingsLimit > -1 &&
                    meetingLimitInfo.meetingsLeft <= 0

            // The flag is false whenever the container has not loaded yet.
            val defaultZoneId = timeDateUseCase.defaultZoneIdIf(
                containerLiveData.value?.allowVirtualMeetingRoom == true
            )
            createMeetingUseCase.loadTimeslots(thingId, monthOffset, defaultZoneId)
            val meetingDates = createMeetingUseCase.getMeetingDates()

            val availableIndexes = meetingDates.indices
            // -1 means no date has been selected yet
            val storedIndex = createMeetingUseCase.getSelectedDateIndex().takeIf { it != -1 }
            // Reuses the stored index when one exists, otherwise picks a random index from the
            // fetched dates; an empty list gives null, which leads to the else branch.
            val selectedIndex = storedIndex ?: availableIndexes.takeIf { it.isNotEmpty() }
                ?.random()

            if (selectedIndex != null) {
                // A date already stored in the use case wins over the fetched entry at that index,
                // so an earlier selection is kept across reloads.
                val selectedDate = createMeetingUseCase.selectedDateValue ?: meetingDates[selectedIndex]
                selectMeetingDate(selectedDate, selectedIndex)

                // When no limit info was loaded, -1 is reported as the limit, matching the value
                // the flags already ignore.
                emit(
                    MeetingDatesState(
                        dates = meetingDates,
                        meetingLimit = meetingLimitInfo?.meetingsLimit ?: -1,
                        isOrganizerLimitReached = isOrganizerLimitReached,
                        isClassicUserLimitReached = isClassicUserLimitReached,
                        description = when {
                            isOrganizerLimitReached -> translationsLiveData.value?.meetingOrganizerLimitReached.orEmpty()
                            isClassicUserLimitReached -> translationsLiveData.value?.pendingMeetingLimitReached.orEmpty()
                            else -> translationsLiveData.value?.pendingMeetingInfo.orEmpty()
                        }
                    )
                )

                // The timeslot is picked only after the state is emitted, and from the selected
                // date, which may be the stored one rather than a fetched one.
                selectDefaultTimeslot(selectedDate)
            } else {
                emit(
                    MeetingDatesState(
                        dates = meetingDates,
                        meetingLimit = meetingLimitInfo?.meetingsLimit ?: -1,
                        isOrganizerLimitReached = isOrganizerLimitReached,
                        isClassicUserLimitReached = isClassicUserLimitReached,
                        description = when {
                            isOrganizerLimitReached -> translationsLiveData.value?.meetingOrganizerLimitReached.orEmpty()
                            isClassicUserLimitReached -> translationsLiveData.value?.pendingMeetingLimitReached.orEmpty()
                            else -> translationsLiveData.value?.pendingMeetingInfo.orEmpty()
                        }
                    )
                )
            }

            loadingState.postValue(false)
        }

    fun getTimeZone() = timeDateUseCase.defaultZoneId()

    /**
     * Start and end, in epoch seconds, of the chosen timeslot on the chosen date: the date's
     * timestamp gives the day and the slot's "HH:mm" times are read in the slot's zone. Null when
     * a date or timeslot is missing.
     */
    private fun selectedRange(): Pair<Long?, Long?> {
        val date = createMeetingUseCase.selectedDateValue ?: return null to null
        val timeslot = createMeetingUseCase.selectedTimeslot.value ?: return null to null
        val zone = java.util.TimeZone.getTimeZone(timeslot.timezone ?: java.util.TimeZone.getDefault().id)
        fun at(time: String?): Long? {
            val parts = time?.split(":")?.mapNotNull { it.trim().toIntOrNull() } ?: return null
            if (parts.size < 2) return null
            val calendar = java.util.Calendar.getInstance(zone)
            calendar.timeInMillis = date.dateLong * 1000L
            calendar.set(java.util.Calendar.HOUR_OF_DAY, parts[0])
            calendar.set(java.util.Calendar.MINUTE, parts[1])
            calendar.set(java.util.Calendar.SECOND, 0)
            calendar.set(java.util.Calendar.MILLISECOND, 0)
            return calendar.timeInMillis / 1000L
        }
        return at(timeslot.timeStart) to at(timeslot.timeEnd)
    }
}
