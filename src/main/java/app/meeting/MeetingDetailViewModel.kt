/*
 * Holds one meeting's detail screen as LiveData that the screen observes. loadMeetingId must run
 * first, because it fills meeting through show. Answering, rescheduling and rating all read
 * meeting.value, and they stop or send null when it is empty. Calls go through MeetingManagerApi,
 * MeetingRepository and RatingService with success and failure callbacks that post into the
 * private state fields. Screen signals use OneShot so a value reaches an observation once, while
 * the other fields keep and replay their last value.
 */
package app.meeting

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.container2.ContainerRepository
import app.dateformat.ScheduleDateFormatter
import app.login.UserRepository
import app.meetings.MeetingManagerApi
import app.meetings.MeetingRepository
import app.rating.FeedbackRepository
import app.rating.FeedbackState
import app.rating.RatingService
import at.intros.api.models.Attendee
import at.intros.api.models.ExtendedFeedbackItem
import at.intros.api.models.User
import at.intros.api.models.VirtualMeetingInfo
import at.intros.api.models.meeting.Meeting
import at.intros.api.models.meeting.MeetingStatus
import at.intros.api.models.meeting.MeetingSupplierData
import kotlinx.coroutines.launch
import translations.Translation
import translations.TranslationsRepository
import java.util.TimeZone

/**
 * The meeting detail screen: loads the meeting with MeetingManager, answers it (accept, decline
 * or cancel), opens a reschedule, fetches the virtual room and sends the rating.
 */
class MeetingDetailViewModel(
    private val userRepository: UserRepository,
    containerRepository: ContainerRepository,
    translationsRepository: TranslationsRepository,
    private val meetingManager: MeetingManagerApi,
    private val meetingRepository: MeetingRepository,
    private val ratingService: RatingService,
    private val feedbackRepository: FeedbackRepository,
    private val timeDateUseCase: ScheduleDateFormatter,
) : ViewModel() {

    companion object {
        // The virtual room opens this many minutes before the start.
        private const val START_BEFORE_MINUTES = 15
    }

    val themeLive = containerRepository.container
    /**
     * Forwards only non-null translations, so once texts have loaded a later null keeps the last
     * ones; answer's failure message reads this value.
     */
    val sessionLive: LiveData<Translation> = MediatorLiveData<Translation>().apply {
        addSource(translationsRepository.translations) { if (it != null) value = it }
    }
    /**
     * Exposes the OneShot that reschedule fills, so the screen receives each recipient once and
     * opens the request form with it.
     */
    val userLive: LiveData<User> get() = userState

    private val meetingState = MutableLiveData<Meeting>()
    val meeting: LiveData<Meeting> get() = meetingState

    /**
     * Rebuilt on each user change. The theme id is read from themeLive's value at that moment: it
     * is null if the container has not loaded, and a later theme change does not rebuild the
     * state.
     */
    private val feedbackStateLive = MediatorLiveData<FeedbackState>().apply {
        addSource(userRepository.user) { user ->
            value = FeedbackState(user?.id, themeLive.value?.id)
        }
    }
    val feedbackState: LiveData<FeedbackState> get() = feedbackStateLive

    private val rescheduleVisibleState = MutableLiveData<Boolean>()
    val rescheduleVisible: LiveData<Boolean> get() = rescheduleVisibleState

    /**
     * Filled by openMeeting's onUser: the other user and whether the meeting is a workshop.
     */
    private val rescheduleUserState = MutableLiveData<Pair<User?, Boolean>>()
    val rescheduleUser: LiveData<Pair<User?, Boolean>> get() = rescheduleUserState

    private val supplierDataState = MutableLiveData<MeetingSupplierData>()
    val supplierData: LiveData<MeetingSupplierData> get() = supplierDataState

    private val virtualMeetingInfoState = MutableLiveData<VirtualMeetingInfo>()
    val virtualMeetingInfo: LiveData<VirtualMeetingInfo> get() = virtualMeetingInfoState

    private val virtualMeetingLoadingState = MutableLiveData<Boolean>()
    val virtualMeetingLoading: LiveData<Boolean> get() = virtualMeetingLoadingState

    private val feedbackItemsState = MutableLiveData<List<ExtendedFeedbackItem>>()
    val feedbackItems: LiveData<List<ExtendedFeedbackItem>> get() = feedbackItemsState

    /**
     * A signal delivered once: the screen's view, built again when it comes back from the back
     * stack (after the reschedule form, say), does not receive it a second time.
     */
    private class OneShot<T> : MutableLiveData<T>() {
        /**
         * One flag shared by all observers: after a set, the first wrapped observer that runs
         * clears it, so a second observer of the same signal gets nothing.
         */
        private var pending = false
        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) =
            super.observe(owner) { if (pending) { pending = false; observer.onChanged(it) } }
        /**
         * postValue also ends here on the main thread, so posted signals are marked pending too; a
         * value set while nothing observes stays pending for the next observer that attaches.
         */
        override fun setValue(value: T) { pending = true; super.setValue(value) }
    }

    // One-shot signals to the screen.
    private val progressEvent = OneShot<Unit>()
    val progress: LiveData<Unit> get() = progressEvent
    private val closeEventState = OneShot<Unit>()
    val closeEvent: LiveData<Unit> get() = closeEventState
    private val refreshListEventState = OneShot<Unit>()
    val refreshListEvent: LiveData<Unit> get() = refreshListEventState
    /**
     * A plain MutableLiveData, unlike the OneShot signals: a view that observes again receives the
     * last Unit again.
     */
    private val hideButtonsEventState = MutableLiveData<Unit>()
    val hideButtonsEvent: LiveData<Unit> get() = hideButtonsEventState
    private val hideWorkshopEventState = MutableLiveData<Unit>()
    val hideWorkshopEvent: LiveData<Unit> get() = hideWorkshopEventState
    private val errorEventState = OneShot<Unit>()
    val errorEvent: LiveData<Unit> get() = errorEventState
    private val closeScreenEventState = OneShot<Unit>()
    val closeScreenEvent: LiveData<Unit> get() = closeScreenEventState
    private val messageEventState = OneShot<String>()
    val messageEvent: LiveData<String> get() = messageEventState

    private val userState = OneShot<User>()

    /**
     * Read at each call; null when no user is signed in.
     */
    private fun currentThingId(): Long? = userRepository.user.value?.id

    /**
     * Each outcome of openMeeting lands in its own field. A found meeting goes through show, no
     * meeting closes the screen, and an error hides the workshop part. A null meetingId is passed
     * on as it is.
     */
    fun loadMeetingId(meetingId: String?) = viewModelScope.launch {
        meetingManager.openMeeting(
            meetingId,
            onMeeting = ::show,
            onNoMeeting = { closeScreenEventState.postValue(Unit) },
            onUser = { user, isWorkshop -> rescheduleUserState.postValue(user to isWorkshop) },
            onError = { hideWorkshopEventState.postValue(Unit) },
            onSupplier = { supplierDataState.postValue(it) }
        )
    }

    /** Shows the meeting, with Reschedule where its status and time allow one. */
    private fun show(meeting: Meeting) {
        meetingState.postValue(meeting)
        // Example: a reschedulable meeting that has already ended gives false, which hides the
        // button.
        rescheduleVisibleState.postValue(meeting.canRescheduleMeeting && !meeting.isInPast)
    }

    /**
     * False while no meeting is loaded; true only for an accepted meeting that is in the past.
     */
    fun isFeedbackEnabled(): Boolean = meeting.value?.let { it.isAccepted && it.isInPast } == true

    /**
     * Loads the reasons offered with a rating for the other party's types; the rating dialog
     * receives them through feedbackItems and keeps those of the chosen score.
     */
    fun onOtherPartyTypesSelected(otherPartyTypeIds: Collection<Int>) {
        viewModelScope.launch {
            feedbackItemsState.postValue(feedbackRepository.getExtendedFeedbackItems(otherPartyTypeIds))
        }
    }

    fun skipFeedback() {
        hideButtonsEventState.value = Unit
    }

    fun submitFeedback(
        meetingId: String,
        rating: Int,
        extendedFeedbackIds: List<Int>,
        selectedFeedbackItems: List<ExtendedFeedbackItem>
    ) = viewModelScope.launch {
        // The meetingId goes as thingId together with the loaded meeting, and the same selected
        // items go as both feedback lists.
        ratingService.updateMeetingFeedback(
            meeting = meeting.value,
            thingId = meetingId,
            rating = rating,
            feedbackItems = selectedFeedbackItems,
            attendeeFeedbackItems = selectedFeedbackItems
        ) { updated ->
            updated?.let { meetingState.postValue(it) }
            // Posted whether or not the updated meeting was null, so the list reloads each time
            // the callback runs.
            refreshListEventState.postValue(Unit)
        }
    }

    /**
     * Returned as text ("15") for the screen's wording.
     */
    fun getStartBeforeTime(): String = START_BEFORE_MINUTES.toString()

    /** The location link is the requestor's own room when its id is the signed-in user's. */
    fun isRequestorCurrentUser(externalLocationId: String): Boolean =
        externalLocationId == currentThingId()?.toString()

    /**
     * Compares raw offsets only, so daylight saving is ignored: with the device on UTC,
     * "Europe/Vienna" gives 3600000 against 0 and the method returns true. Java resolves an id it
     * does not know to GMT.
     */
    fun isTimeZoneDifferent(timezone: String?): Boolean =
        timezone != null && TimeZone.getTimeZone(timezone).rawOffset != TimeZone.getDefault().rawOffset

    fun formatMeetingDate(meeting: Meeting): String = timeDateUseCase.formatMeetingStartZone(meeting)

    fun formatMeetingTime(meeting: Meeting): String = timeDateUseCase.formatMeetingRangeNoZone(meeting)

    fun formatLocalTimeZone(): String = TimeZone.getDefault().id

    fun formatLocalMeetingTime(meeting: Meeting): String = timeDateUseCase.formatMeetingRange(meeting)

    fun formatMeetingRange(meeting: Meeting): String = timeDateUseCase.formatMeetingStartTime(meeting)

    fun formatMeetingEnd(meeting: Meeting): String = timeDateUseCase.formatMeetingRange(meeting)

    fun isAttendeeCurrentUser(attendee: Attendee): Boolean =
        attendee.thingId == currentThingId()?.toString()

    fun isMeetingSeen(meeting: Meeting): Boolean = meeting.isSeen(currentThingId()?.toString())

    /** Past meetings have no room to join. */
    fun isRoomClosed(meeting: Meeting): Boolean = meeting.isInPast

    /** The room opens START_BEFORE_MINUTES before the start; before that it is not available. */
    fun isMeetingStartingSoon(meeting: Meeting): Boolean =
        System.currentTimeMillis() < meeting.dateStartMillis - START_BEFORE_MINUTES * 60_000L

    /**
     * Loading goes true before the call and false after it on both paths; a null meetingId and a
     * null answer both end as errorEvent.
     */
    fun loadVirtualMeetingInfo(meetingId: String?) = viewModelScope.launch {
        virtualMeetingLoadingState.postValue(true)
        val info = meetingId?.let { meetingRepository.getVirtualMeetingInfo(it) }
        if (info != null) virtualMeetingInfoState.postValue(info) else errorEventState.postValue(Unit)
        virtualMeetingLoadingState.postValue(false)
    }

    /** A locked meeting cannot be answered. */
    fun isActionUnavailable(): Boolean = meeting.value?.isLocked == true

    /**
     * Accepting joins the meeting; on success the local copy takes MEETING_ACCEPTED without a
     * reload.
     */
    fun acceptMeeting() = answer(MeetingStatus.MEETING_ACCEPTED) { id, ok, fail ->
        meetingRepository.joinMeeting(id, ok, fail)
    }

    /**
     * Declining goes through cancelMeeting; on success the local copy takes MEETING_DECLINED.
     */
    fun declineMeeting() = answer(MeetingStatus.MEETING_DECLINED) { id, ok, fail ->
        meetingRepository.cancelMeeting(id, ok, fail)
    }

    /**
     * The call's Boolean? result is not read; only its two callbacks decide what the screen sees.
     */
    private fun answer(
        status: MeetingStatus,
        call: suspend (String, () -> Unit, () -> Unit) -> Boolean?
    ) = viewModelScope.launch {
        // Nothing happens without a loaded meeting and its meetingId.
        val current = meeting.value ?: return@launch
        val meetingId = current.meetingId?.toString() ?: return@launch
        call(meetingId, {
            // The status is changed locally and shown again, so Reschedule visibility is worked
            // out once more. With no signed-in user the meeting stays as it was, but progress is
            // still sent.
            currentThingId()?.let { show(meetingManager.withUpdatedStatus(it, current, status)) }
            progressEvent.postValue(Unit)
        }, {
            // The text is empty when translations have not loaded.
            messageEventState.postValue(sessionLive.value?.meetingActionUnavailableError.orEmpty())
        })
    }

    /** Opens the request form for the other person in reschedule mode. */
    fun reschedule() = viewModelScope.launch {
        val current = meeting.value ?: return@launch
        // The recipient goes to userState, which the screen reads once through userLive; the
        // boolean beside it is dropped.
        meetingManager.notifyRecipient(current, { user, _ -> userState.postValue(user) }, {
            // Both failure callbacks post the same errorEvent.
            errorEventState.postValue(Unit)
        }, {
            errorEventState.postValue(Unit)
        })
    }

    /**
     * With no signed-in user, any meeting that has a requestorId counts as requested by the other
     * party; a null requestorId always gives false.
     */
    fun isRequestedByOtherParty(meeting: Meeting): Boolean =
        meeting.requestorId != null && meeting.requestorId.toLong() != currentThingId()
}
