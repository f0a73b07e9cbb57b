/*
 * Backs a meeting list screen by asking use cases and repositories to load, search, join, cancel,
 * add and rate meetings, then publishing the outcome through LiveData that the screen observes.
 * Loads go through loadMeetings, whose success callback stores the meetings together with their
 * limit info. Searches reuse the limit info stored by the last load, so a load must succeed before
 * a search can show results. Join and cancel on success, and the rating calls through their
 * callbacks, start a fresh load and send a tracking event. Refusals surface as translated text on
 * the title or subtitle LiveData, and load failures as an event on limitReachedLiveData.
 */
package app.meeting

import translations.TranslationsRepository
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.CdpTrackingActionUseCase
import app.container2.ContainerRepository
import app.dateformat.ScheduleDateFormatter
import app.login.UserRepository
import app.meetings.MeetingListUseCase
import app.meetings.MeetingRepository
import app.rating.RatingService
import app.thing.service.ThingRepository
import at.intros.api.models.EventProgramItem
import at.intros.api.models.ScheduleItem
import at.intros.api.models.User
import at.intros.api.models.meeting.MeetingLimitInfo
import app.eventprogram.EventProgramUseCase
import kotlinx.coroutines.launch

/**
 * All work runs in viewModelScope, so launched jobs are cancelled when the ViewModel is cleared.
 */
class MeetingListViewModel(
    translationsRepository: TranslationsRepository,
    private val userRepository: UserRepository,
    containerRepository: ContainerRepository,
    private val meetingUseCase: MeetingListUseCase,
    private val thingRepository: ThingRepository,
    private val meetingRepository: MeetingRepository,
    private val eventProgramUseCase: EventProgramUseCase,
    private val ratingUseCase: RatingService,
    private val cdpTrackingActionUseCase: CdpTrackingActionUseCase,
    private val timeDateUseCase: ScheduleDateFormatter
) : ViewModel() {

    /**
     * Holds the meetings with their limit info; both onMeetingsSuccess overloads write it, and
     * getMeetings exposes it read-only.
     */
    private val _meetingsLimitMutableLiveData: MutableLiveData<ScheduleItemsData> = MutableLiveData()
    private val _meetingUserMutableLiveData: MutableLiveData<Pair<User, ScheduleItem>> = MutableLiveData()
    /**
     * Carries no data; each set is an event, and LiveData notifies observers even when the same
     * Unit is set again.
     */
    private val _limitReachedMutableLiveData: MutableLiveData<Unit> = MutableLiveData()
    /**
     * Receives the limit-reached text when adding a meeting hits the limit; the text is empty if
     * translations are not loaded.
     */
    private val _titleMutableLiveData: MutableLiveData<String> = MutableLiveData()
    /**
     * Receives the text shown when joining or cancelling a meeting is refused.
     */
    private val _subtitleMutableLiveData: MutableLiveData<String> = MutableLiveData()
    // True while the meetings are being loaded
    private val _chatRequestMutableLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private val meetingsLiveData: LiveData<ScheduleItemsData> = _meetingsLimitMutableLiveData
    val meetingUserLiveData: LiveData<Pair<User, ScheduleItem>> = _meetingUserMutableLiveData
    val limitReachedLiveData: LiveData<Unit> = _limitReachedMutableLiveData
    private val titleLiveData: LiveData<String> = _titleMutableLiveData
    private val subtitleLiveData: LiveData<String> = _subtitleMutableLiveData
    val chatRequestLiveData: LiveData<Boolean> = _chatRequestMutableLiveData
    val containerLiveData = containerRepository.container
    val translationsLiveData = translationsRepository.translations
    /**
     * Read through value, so the checks below see whichever user is loaded at call time, or null
     * before that.
     */
    val userLiveData = userRepository.user

    fun getMeetings() = meetingsLiveData

    fun getTitle() = titleLiveData

    fun getSubtitle() = subtitleLiveData

    fun getTimeDateUseCase() = timeDateUseCase

    /**
     * Read from the use case rather than counted from the list in getMeetings.
     */
    fun getMeetingCount(): Int {
        return meetingUseCase.meetingCount
    }

    /**
     * Translations are awaited first so the two error texts can be passed in; if none are loaded,
     * both texts are passed as null. The flag is cleared only after meetingUseCase.loadMeetings
     * returns.
     */
    fun loadMeetings() = viewModelScope.launch {
        _chatRequestMutableLiveData.value = true
        val texts = translationsLiveData.loaded()

        meetingUseCase.loadMeetings(
            successFunction = { meetings, meetingLimitInfo -> onMeetingsSuccess(meetings, meetingLimitInfo) },
            failFunction = { onMeetingListErrorOrEmpty() },
            nonUniqueFailText = texts?.nonUniqueFailText,
            tooManyTryAgainSoonText = texts?.tooManyTryAgainSoonText
        )
        _chatRequestMutableLiveData.value = false
    }

    /**
     * Uses the one-argument onMeetingsSuccess, so results show only if an earlier load stored
     * limit info.
     */
    fun searchMeetings(text: String) =
        meetingUseCase.searchMeetings(text) { meetingList: List<ScheduleItem> -> onMeetingsSuccess(meetingList) }

    fun hasFeedback(meeting: ScheduleItem): Boolean {
        val userId = userLiveData.value?.id
        // getFeedback returns -1 when this user gave none. The id is normalised through Long
        // before being turned into text, and a missing user gives false.
        return userId != null && meeting.getFeedback(userId.toLong().toString()) != -1
    }

    fun isCurrentUser(userId: String): Boolean {
        val currentUserId = userLiveData.value?.id
        // Compared as text, ignoring case; with no user loaded, Kotlin's toString on null yields
        // "null".
        return currentUserId.toString().equals(userId, ignoreCase = true)
    }

    fun isSeenByCurrentUser(meeting: ScheduleItem): Boolean {
        val userId = userLiveData.value?.id
        return meeting.isSeen(userId.toString())
    }

    fun addMeeting(meeting: ScheduleItem) = viewModelScope.launch {
        // A meeting without an id is ignored; the lambda handed to the repository sets the title
        // to the limit-reached text.
        meeting.id?.let { meetingId -> meetingRepository.addMeeting(meetingId) { onMeetingAddedLimitReached() } }
    }

    fun removeMeeting(meeting: ScheduleItem) = viewModelScope.launch {
        meeting.id?.let { meetingRepository.removeMeeting(it) }
    }

    fun loadMeetingUser(meeting: ScheduleItem) = viewModelScope.launch {
        // Meetings without another party are skipped, and the id must parse as a Long.
        val userId = meeting.otherPartyId ?: return@launch
        // Errors while loading the user are ignored
        val user = thingRepository.loadUser(userId.toLong(), { _, _ -> })

        if (user != null) {
            setChatRequest(user, meeting)
        }
    }

    fun joinMeeting(meeting: ScheduleItem) = viewModelScope.launch {
        // The success callback rereads meeting.id, which acceptMeeting null-checks again before
        // tracking.
        meeting.id?.let { meetingId ->
            meetingRepository.joinMeeting(
                meetingId,
                successFunction = { acceptMeeting(meeting.id) },
                failFunction = { onMeetingActionUnavailable() }
            )
        }
    }

    fun cancelMeeting(meeting: ScheduleItem) = viewModelScope.launch {
        meeting.id?.let { meetingId ->
            meetingRepository.cancelMeeting(
                meetingId,
                successFunction = { declineMeeting(meeting.id) },
                failFunction = { onMeetingActionUnavailable() }
            )
        }
    }

    fun getEventProgram(eventProgramId: String): EventProgramItem {
        return eventProgramUseCase.getEventProgram(eventProgramId)
    }

    /**
     * Each rating call passes its flag to setMeetingAdded: true tracks a full attendee add, false
     * a plain add.
     */
    fun submitFeedback(meetingId: String, positiveFeedback: Boolean) = viewModelScope.launch {
        ratingUseCase.submitFeedback(meetingId, positiveFeedback) {
            setMeetingAdded(positiveFeedback)
        }
    }

    fun submitRating(meetingId: String, rating: Boolean) = viewModelScope.launch {
        ratingUseCase.submitRatingRetry(meetingId, rating) {
            setMeetingAdded(rating)
        }
    }

    fun submitRatingDraft(meetingId: String, rating: Boolean) = viewModelScope.launch {
        ratingUseCase.submitRatingDeferred(meetingId, rating) {
            setMeetingAdded(rating)
        }
    }

    /**
     * containerId is null when no container is loaded, and it is passed on unchanged.
     */
    fun loadMeetingLimit() = viewModelScope.launch {
        val containerId = containerLiveData.value?.id
        userRepository.loadMeetingLimit(containerId)
    }

    fun resetMeetings() {
        meetingUseCase.resetMeetings()
    }

    private fun onMeetingActionUnavailable() {
        _subtitleMutableLiveData.value = translationsLiveData.value?.meetingActionUnavailableText.orEmpty()
    }

    private fun onMeetingAddedLimitReached() {
        _titleMutableLiveData.value = translationsLiveData.value?.meetingAddedLimitReachedText.orEmpty()
    }

    /**
     * Called from the fail callback in loadMeetings.
     */
    private fun onMeetingListErrorOrEmpty() {
        _limitReachedMutableLiveData.value = Unit
    }

    // Keeps the current limit info; without one the list is cleared
    private fun onMeetingsSuccess(meetings: List<ScheduleItem>) {
        _meetingsLimitMutableLiveData.value = _meetingsLimitMutableLiveData.value?.meetingLimitInfo
            ?.let { meetingLimitInfo -> ScheduleItemsData(meetings, meetingLimitInfo) }
    }

    private fun onMeetingsSuccess(meetings: List<ScheduleItem>, meetingLimitInfo: MeetingLimitInfo) {
        _meetingsLimitMutableLiveData.value = ScheduleItemsData(meetings, meetingLimitInfo)
    }

    /**
     * loadMeetings launches its own coroutine and is not joined, so tracking runs without waiting
     * for the reload to finish. For example, a rating of true starts the reload, then calls
     * trackAttendeeFullAdded(false).
     */
    private fun setMeetingAdded(isAttendeeFullAdded: Boolean) = viewModelScope.launch {
        loadMeetings()
        if (isAttendeeFullAdded) {
            cdpTrackingActionUseCase.trackAttendeeFullAdded(false)
        } else {
            cdpTrackingActionUseCase.trackAttendeeAdded()
        }
    }

    private fun setChatRequest(user: User, meeting: ScheduleItem) {
        _meetingUserMutableLiveData.value = Pair(user, meeting)
    }

    /**
     * Follows the same pattern as setMeetingAdded: it starts a reload, then tracks the acceptance
     * only for a known id.
     */
    private fun acceptMeeting(meetingId: String?) = viewModelScope.launch {
        loadMeetings()
        if (meetingId != null) {
            cdpTrackingActionUseCase.trackMeetingAccepted(meetingId)
        }
    }

    private fun declineMeeting(meetingId: String?) = viewModelScope.launch {
        loadMeetings()
        if (meetingId != null) {
            cdpTrackingActionUseCase.trackMeetingDeclined(meetingId)
        }
    }
}
