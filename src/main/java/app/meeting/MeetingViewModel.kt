/*
 * Backs a meeting create-and-reschedule screen by exposing repository and use-case LiveData and
 * forwarding date, timeslot and location choices to the reschedule contract, which holds the
 * selection state. getMeetingAvailability loads limit info and dates on the IO dispatcher, picks a
 * date (stored or random), emits a MeetingDatesState, then picks a random timeslot for that date.
 * createMeeting and rescheduleMeeting read the stored selection through the contract, wrap the
 * call in loading true/false posts, and hand it callbacks. On success those callbacks signal
 * progressLiveData and track an event; on failure they post a translated text that
 * errorTextLiveData exposes.
 */
package app.meeting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import translations.Translation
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

/**
 * Holds no selection state itself; all selected date, timeslot and location values live in
 * createMeetingUseCase, so they persist as long as that contract instance does.
 */
class MeetingViewModel(
    containerRepository: ContainerRepository,
    userRepository: UserRepository,
    private val thingRepository: ThingRepository,
    private val createMeetingUseCase: MeetingRescheduleContract,
    private val cdpTrackingActionUseCase: CdpTrackingActionUseCase,
    private val timeDateUseCase: ScheduleDateFormatter,
    translationsRepository: TranslationsRepository,
) : ViewModel() {

    val translationsLiveData = translationsRepository.getTranslationsLiveData()
    val containerLiveData = containerRepository.getContainerLiveData()
    val userLiveData = userRepository.getUserLiveData()

    val meetingDatesLiveData = createMeetingUseCase.getMeetingDatesLiveData()
    val meetingLocationLiveData = createMeetingUseCase.getMeetingLocationLiveData()
    val meetingTimeLiveData = createMeetingUseCase.getMeetingTimeLiveData()

    /**
     * Set true when a create, reschedule or availability load starts and false when it ends;
     * postValue is used because these run inside coroutines, one of them on the IO dispatcher.
     */
    private val loadingState = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> get() = loadingState

    /**
     * Carries no data; each Unit value only tells observers that a create or reschedule succeeded.
     */
    private val progressState = MutableLiveData<Unit>()
    val progressLiveData: LiveData<Unit> get() = progressState

    /**
     * Filled only by the failure handlers below with a translation text, or null when translations
     * have not loaded yet.
     */
    private val selectedTimeslotState = MutableLiveData<String?>()
    val selectedTimeslotLiveData: LiveData<String?> get() = selectedTimeslotState

    fun getMeetingDates() = createMeetingUseCase.getMeetingDates()

    /**
     * Passed as a callback reference; it starts its own coroutine so tracking does not block the
     * caller that invoked it.
     */
    private fun onCreateMeetingSuccess(event: String): Job = viewModelScope.launch {
        progressState.postValue(Unit)
        cdpTrackingActionUseCase.trackTranslationEvent(event)
    }

    /**
     * Each failure handler posts a different translation getter into the same LiveData, so
     * observers cannot tell which failure happened except by the text itself.
     */
    private fun onFailure() {
        selectedTimeslotState.postValue(translationsLiveData.value?.getTitle())
    }

    private fun onNetworkError() {
        selectedTimeslotState.postValue(translationsLiveData.value?.getSubtitle())
    }

    private fun onPendingMeetingsLimit() {
        selectedTimeslotState.postValue(translationsLiveData.value?.getTimeText())
    }

    private fun onRescheduleFailure() {
        selectedTimeslotState.postValue(translationsLiveData.value?.getDescription())
    }

    private fun onRescheduleMeetingSuccess(event: String): Job = viewModelScope.launch {
        progressState.postValue(Unit)
        cdpTrackingActionUseCase.trackOtherEvent(event)
    }

    /**
     * Picks the organizer or regular limit text, then fills in the container name, e.g. "Limit for
     * <event_name>" with display name "Expo" gives "Limit for Expo"; with no container loaded it
     * gives "Limit for ".
     */
    fun buildEventTitle(meetingLimitInfo: MeetingLimitInfo): String {
        val title = if (meetingLimitInfo.isOrganizerMeetingLimitSet()) {
            translationsLiveData.value?.getOrganizerLimitText()
        } else {
            translationsLiveData.value?.getLimitText()
        }.orEmpty()

        // event name
        val eventName = containerLiveData.value?.getDisplayName().orEmpty()

        return title.replace("<event_name>", eventName)
    }

    /**
     * The liveData block runs only once the result is observed and emits a single value, which may
     * be null.
     */
    fun loadMeetingLimitInfo() = liveData {
        val meetingLimitInfo = thingRepository.getMeetingLimitInfo()
        emit(meetingLimitInfo)
    }

    /**
     * The condition is the negation of the one in buildEventTitle, so the non-organizer text is
     * chosen when no organizer limit is set.
     */
    fun getLimitMessage(meetingLimitInfo: MeetingLimitInfo): String {
        return if (!meetingLimitInfo.isOrganizerMeetingLimitSet()) {
            translationsLiveData.value?.getNonOrganizerLimitMessage()
        } else {
            translationsLiveData.value?.getOrganizerLimitMessage()
        }.orEmpty()
    }

    fun isDateSelectable(index: Int): Boolean {
        return createMeetingUseCase.isDateSelectable(index)
    }

    fun isDateBlocked(index: Int): Boolean {
        return createMeetingUseCase.isDateBlocked(index)
    }

    fun isDateFree(index: Int): Boolean {
        return createMeetingUseCase.isDateFree(index)
    }

    /**
     * accountId is null when the user LiveData has not loaded; the date index comes from the
     * stored selection, so a date must be chosen before calling this.
     */
    fun rescheduleMeeting(meetingId: Int?, userId: Long?, message: String): Job {
        return viewModelScope.launch {
            loadingState.postValue(true)
            val accountId = userLiveData.value?.getRecordId()

            createMeetingUseCase.rescheduleMeeting(
                dateIndex = createMeetingUseCase.getSelectedDateIndex(),
                accountId = accountId,
                meetingId = meetingId,
                message = message,
                onSuccess = ::onRescheduleMeetingSuccess,
                onFailure = ::onRescheduleFailure,
                onNetworkError = ::onNetworkError
            )
            // Posted once the contract call returns, whichever callback it invoked.
            loadingState.postValue(false)
        }
    }

    fun formatMeetingDate(meetingDate: MeetingDate): String {
        // The container flag is treated as false when no container is loaded.
        return timeDateUseCase.formatMeetingDate(
            meetingDate,
            containerLiveData.value?.getAllowVirtualMeetingRoom() == true
        )
    }

    /**
     * The date is stored before its index; both are later read back by getMeetingAvailability and
     * rescheduleMeeting.
     */
    fun selectMeetingDate(meetingDate: MeetingDate, index: Int?) {
        createMeetingUseCase.setSelectedDate(meetingDate)
        createMeetingUseCase.setSelectedDateIndex(index)
    }

    private fun selectDefaultTimeslot(meetingDate: MeetingDate) {
        // Returns without touching the stored timeslot when the date has null or empty timeslots.
        val timeslots = meetingDate.timeslots?.takeIf { it.isNotEmpty() } ?: return
        // A uniformly random slot, e.g. with 3 timeslots the index is 0, 1 or 2.
        val randomIndex = timeslots.indices.random()

        selectTimeslot(timeslots[randomIndex], randomIndex)
    }

    fun selectTimeslot(timeslot: Timeslot, index: Int? = null) {
        createMeetingUseCase.setSelectedTimeslot(timeslot)
        createMeetingUseCase.setSelectedTimeslotIndex(index)
    }

    /**
     * A null location leaves the previously stored location in place while still overwriting the
     * index.
     */
    fun selectLocation(location: Location?, index: Int?) {
        location?.let { createMeetingUseCase.setSelectedLocation(it) }
        createMeetingUseCase.setSelectedLocationIndex(index)
    }

    fun formatTimeslot(timeSlot: Timeslot): String {
        return timeDateUseCase.formatTimeslotRange(timeSlot)
    }

    /**
     * Uses the same container flag as formatMeetingDate and getMeetingAvailability, false while
     * the container is unloaded.
     */
    fun isCreateEnabled(): Boolean {
        return containerLiveData.value?.getAllowVirtualMeetingRoom() == true
    }

    fun createMeeting(thingId: Long?, message: String): Job = viewModelScope.launch {
        loadingState.postValue(true)
        val accountId = userLiveData.value?.getRecordId()

        createMeetingUseCase.createMeeting(
            accountId = accountId,
            thingId = thingId,
            message = message,
            onSuccess = ::onCreateMeetingSuccess,
            onFailure = ::onFailure,
            onPendingMeetingsLimit = ::onPendingMeetingsLimit,
            onNetworkError = ::onNetworkError
        )
        loadingState.postValue(false)
    }

    fun getMeetingAvailability(thingId: Long?, monthOffset: Int?): LiveData<MeetingDatesState> =
        liveData(Dispatchers.IO) {
            loadingState.postValue(true)
            val meetingLimitInfo = thingRepository.getMeetingLimitInfo()

            // The two limit flags are mutually exclusive because they test opposite values of
            // isOrganizerMeetingLimitSet; e.g. organizer limit set, meetingsLimit 5, meetingsLeft
            // 0 makes only the organizer flag true, while meetingsLimit -1 makes both false.
            val isOrganizerLimitReached = meetingLimitInfo != null &&
                    meetingLimitInfo.isOrganizerMeetingLimitSet() &&
                    meetingLimitInfo.meetingsLimit > -1 &&
                    meetingLimitInfo.meetingsLeft <= 0

            val isClassicUserLimitReached = meetingLimitInfo != null &&
                    !meetingLimitInfo.isOrganizerMeetingLimitSet() &&
                    meetingLimitInfo.meetingsLimit > -1 &&
                    meetingLimitInfo.meetingsLeft <= 0

            val defaultZoneId = timeDateUseCase.defaultZoneIdIf(
                containerLiveData.value?.getAllowVirtualMeetingRoom() == true
            )
            val meetingDates = createMeetingUseCase.fetchMeetingAvailability(
                thingId = thingId,
                monthOffset = monthOffset,
                defaultZoneId = defaultZoneId
            )

            // A stored index of -1 falls back to a random date index; with no dates and nothing
            // stored, selectedIndex is null.
            val availableIndexes = meetingDates.indices
            // -1 means no date has been selected yet
            val storedIndex = createMeetingUseCase.getSelectedDateIndex().takeIf { it != -1 }
            val selectedIndex = storedIndex ?: availableIndexes.takeIf { it.isNotEmpty() }
                ?.random()

            if (selectedIndex != null) {
                // A previously stored date wins over the date at selectedIndex in the freshly
                // fetched list.
                val selectedDate = createMeetingUseCase.getSelectedDate() ?: meetingDates[selectedIndex]
                selectMeetingDate(selectedDate, selectedIndex)

                emit(
                    MeetingDatesState(
                        dates = meetingDates,
                        meetingLimit = meetingLimitInfo?.meetingsLimit ?: -1,
                        isOrganizerLimitReached = isOrganizerLimitReached,
                        isClassicUserLimitReached = isClassicUserLimitReached,
                        description = when {
                            // Precedence is organizer limit, then classic limit, then the default
                            // text.
                            isOrganizerLimitReached -> translationsLiveData.value?.getOrganizerPendingText().orEmpty()
                            isClassicUserLimitReached -> translationsLiveData.value?.getPendingText().orEmpty()
                            else -> translationsLiveData.value?.getDefaultText().orEmpty()
                        }
                    )
                )

                // Runs after the emit and overwrites any earlier timeslot choice with a random
                // slot of the selected date.
                selectDefaultTimeslot(selectedDate)
            } else {
                // With no date to select, the same state is emitted but no date or timeslot is
                // stored.
                emit(
                    MeetingDatesState(
                        dates = meetingDates,
                        meetingLimit = meetingLimitInfo?.meetingsLimit ?: -1,
                        isOrganizerLimitReached = isOrganizerLimitReached,
                        isClassicUserLimitReached = isClassicUserLimitReached,
                        description = when {
                            isOrganizerLimitReached -> translationsLiveData.value?.getOrganizerPendingText().orEmpty()
                            isClassicUserLimitReached -> translationsLiveData.value?.getPendingText().orEmpty()
                            else -> translationsLiveData.value?.getDefaultText().orEmpty()
                        }
                    )
                )
            }

            // Reached only after one of the two emits, so loading ends on both paths.
            loadingState.postValue(false)
        }

    fun getTimeZone() = timeDateUseCase.defaultZoneId()

    /**
     * Clears the time and location choice after the date changed.
     */
    fun resetMeetingSelection(index: Int?) {
        // Both the timeslot index and the location index are set to the same given value.
        createMeetingUseCase.setTimeslotIndex(index)
        createMeetingUseCase.setLocationIndex(index)
    }

    /** The translations once loaded (null values are not passed on). */
    val loadedTranslationsLiveData: LiveData<Translation> = MediatorLiveData<Translation>().apply {
        // The mediator only forwards values while it has an active observer; null translations are
        // dropped, so observers keep the last loaded value.
        addSource(translationsLiveData) { if (it != null) value = it }
    }

    /** The failure texts as shown (a missing text is empty). */
    val errorTextLiveData: LiveData<String> = selectedTimeslotLiveData.map { it.orEmpty() }
}
