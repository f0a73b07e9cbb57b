/*
 * Backs the session detail screen by holding one EventProgramItem and its derived state as
 * LiveData. The actions route through SessionUseCase or SessionRepository, passing method
 * references to private handlers that write those LiveData. The session id comes from setSession,
 * from a caller setting sessionId, or from whatever onSession stores; without one,
 * loadSessionDetails only toggles loading. Schedule, seat and rating actions all read
 * session.value, so they act on whatever was last published. Colors and messages are read from the
 * container and translations at the moment of use, and the block at the end re-exposes the signals
 * under the screen's names.
 */
package app.session

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.map
import app.analytics.CdpTrackingActionUseCase
import app.analytics.CdpTrackingScreenViewUseCase
import app.config.AppProperties
import prefs.DeviceInfo
import app.container2.ContainerRepository
import app.dateformat.DateFormatter
import app.dateformat.ScheduleDateFormatter
import app.eventprogram.EventProgramUseCase
import app.login.UserRepository
import app.session.data.SessionRepository
import app.session.data.SessionUseCase
import app.session.data.VideoType
import translations.TranslationsRepository
import app.ui.util.parseColorOrDefault
import app.ui.util.MathUtils
import at.intros.api.models.EventProgramItem
import at.intros.api.models.ScheduleItem
import at.intros.api.models.SessionSpecialSponsor
import kotlinx.coroutines.launch

class SessionDetailViewModel(
    containerRepository: ContainerRepository,
    userRepository: UserRepository,
    private val sessionUseCase: SessionUseCase,
    private val sessionRepository: SessionRepository,
    private val eventProgramUseCase: EventProgramUseCase,
    private val cdpTrackingActionUseCase: CdpTrackingActionUseCase,
    private val cdpTrackingScreenViewUseCase: CdpTrackingScreenViewUseCase,
    private val sharedPref: DeviceInfo,
    private val properties: AppProperties,
    private val timeDateUseCase: ScheduleDateFormatter,
    private val timeDateRepository: DateFormatter,
    translationsRepository: TranslationsRepository,
) : ViewModel() {

    /**
     * Read by loadSessionDetails when no session is published yet; onSession overwrites it with
     * each published session's non-null id.
     */
    var sessionId: String? = null

    /**
     * The message helpers read this by value at call time, so a message is only as current as the
     * translations already delivered.
     */
    val translations = translationsRepository.getTranslations()
    val container = containerRepository.container
    val user = userRepository.getUser()

    /**
     * True while loadSessionDetails, removeSessionFromSchedule or setSessionScheduled runs;
     * reserveSeats, sendRating and toggleSessionSchedule leave it untouched.
     */
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val _session = MutableLiveData<EventProgramItem?>()
    val session: LiveData<EventProgramItem?> = _session

    private val _videoType = MutableLiveData<VideoType?>()
    val videoType: LiveData<VideoType?> = _videoType

    private val _videoExist = MutableLiveData<Boolean>()
    val videoExist: LiveData<Boolean> = _videoExist

    private val _sponsor = MutableLiveData<SessionSpecialSponsor?>()
    val sponsor: LiveData<SessionSpecialSponsor?> = _sponsor

    private val _limitMessage = MutableLiveData<String?>()
    val limitMessage: LiveData<String?> = _limitMessage

    private val _cancelled = MutableLiveData<Boolean?>()
    val cancelled: LiveData<Boolean?> = _cancelled

    private val _ticketUrl = MutableLiveData<String?>()
    val ticketUrl: LiveData<String?> = _ticketUrl

    private val _error = MutableLiveData<String?>()
    val error: LiveData<String?> = _error

    private val _sessionImage = MutableLiveData<String?>()
    val sessionImage: LiveData<String?> = _sessionImage

    /**
     * Written only from loadSession's onEventForbiddenChanged callback, and exposed to the screen
     * as showFeedbackDialog.
     */
    private val _eventForbidden = MutableLiveData<Boolean?>()
    val eventForbidden: LiveData<Boolean?> = _eventForbidden

    private val _sessionNote = MutableLiveData<String?>()
    val sessionNote: LiveData<String?> = _sessionNote

    var scheduleItem: ScheduleItem? = null

    // Prefers the id of the loaded session, falls back to the stored id
    private fun resolveSessionId(): String? {
        return session.value?.id ?: sessionId
    }

    private fun onError(error: String?) {
        _error.value = error
    }

    /** A refused Add or Remove: the error shows, and the screen gets back the button it hid on the tap. */
    private fun onScheduleUpdateFailed(error: String?) {
        onError(error)
        _cancelled.value = true
    }

    private fun onEventForbidden(eventForbidden: Boolean?) {
        _eventForbidden.value = eventForbidden
    }

    private fun onLimitReached(limitMessage: String?) {
        _limitMessage.value = limitMessage
    }

    private fun postSessionImage() {
        // Assigns even when translations have not loaded, in which case the value becomes null;
        // meetingListRefresh carries this after a paid reservation.
        _sessionImage.value = translations.value?.sessionPaidMessage()
    }

    private fun onSessionPermissionError() {
        // Holds the permission error text, not a link; it is set when addToSchedule reports a
        // ticket-type session, and the screen sees it as notificationMessage.
        _ticketUrl.value = translations.value?.sessionPermissionErrorMessage()
    }

    private fun onSessionSponsor(sponsor: SessionSpecialSponsor?) {
        this._sponsor.value = sponsor
    }

    private fun onVideoExist(videoExist: Boolean) {
        this._videoExist.value = videoExist
    }

    private fun onVideoType(videoType: VideoType) {
        this._videoType.value = videoType
    }

    val primaryColor: Int
        get() = container.value?.containerConfig?.primaryColor().parseColorOrDefault()

    val secondaryColor: Int
        get() = container.value?.containerConfig?.secondaryColor().parseColorOrDefault()

    val accentColor: Int
        get() = container.value?.containerConfig?.accentColor().parseColorOrDefault()

    val backgroundColor: Int
        get() = container.value?.containerConfig?.backgroundColor().parseColorOrDefault()

    val textColor: Int
        get() = container.value?.containerConfig?.textColor().parseColorOrDefault()

    val secondaryTextColor: Int
        get() = container.value?.containerConfig?.secondaryTextColor().parseColorOrDefault()


    private fun onSession(session: EventProgramItem?) {
        // A null session is still published below, clearing the screen's session; a session
        // without an id is published but leaves sessionId and the use-case state as they were.
        if (session != null) {
            session.id?.let { sessionIdValue ->
                sessionId = sessionIdValue
                // Feedback and attending are copied into EventProgramUseCase under the session id
                // before the LiveData changes.
                eventProgramUseCase.setFeedback(sessionIdValue, session.feedback)
                eventProgramUseCase.setAttending(sessionIdValue, session.isAttendingInt())
            }
        }
        _session.value = session
    }

    private fun onSessionAddedToScheduleSuccess(session: EventProgramItem?) = viewModelScope.launch {
        onSession(session)
        // Tracking needs a numeric id: "42" is tracked as 42L, while an id that fails toLongOrNull
        // skips tracking but still publishes the session and the note.
        session?.id?.toLongOrNull()?.let {
            cdpTrackingActionUseCase.trackSessionAdded(it, "session_details")
        }
        // The note is replaced only when a translation exists, so successMessage may keep its
        // previous text.
        translations.value?.sessionAddedToScheduleMessage()?.let { message ->
            _sessionNote.value = message
        }
    }

    private fun onSessionRemovedFromScheduleSuccess(session: EventProgramItem?) = viewModelScope.launch {
        onSession(session)
        session?.id?.toLongOrNull()?.let {
            cdpTrackingActionUseCase.trackSessionRemoved(it, "session_details")
        }

        translations.value?.sessionRemovedFromScheduleMessage()?.let { message ->
            _sessionNote.value = message
        }
    }


    val participantsLeft: Int
        get() {
            // -1 marks that no session or no participantsAvailable is known; otherwise
            // participantsAvailable is passed with 0 through MathUtils.max.
            val maxParticipants = session.value?.participantsAvailable ?: return -1
            val left = maxParticipants

            return MathUtils.max(0, left)
        }

    fun formatSessionDate(session: EventProgramItem): String {
        // Location is included only for in-person containers without a virtual room; a null
        // allowVirtualMeetingRoom counts as not allowed, but a null container gives false because
        // its format is then null.
        val includeLocation =
            container.value?.allowVirtualMeetingRoom != true && container.value?.format == "in_person"

        // A null from the formatter becomes an empty string.
        return timeDateUseCase.formatStartDate(session, includeLocation) ?: ""
    }

    /**
     * Hands the item to refreshSession with only the load and video callbacks, so this path sets
     * no loading flag and reports no error.
     */
    fun toggleSessionSchedule(item: EventProgramItem?) =
        sessionUseCase.refreshSession(
            item = item,
            onSessionLoaded = ::onSession,
            onVideoTypeChanged = ::onVideoType,
            onVideoExistChanged = ::onVideoExist
        )


    fun loadSessionDetails() = viewModelScope.launch {
        _loading.value = true

        // Without an id, loading is switched back off and nothing is fetched or tracked.
        val id = resolveSessionId() ?: run {
            _loading.value = false
            return@launch
        }
        sessionUseCase.loadSession(
            id = id,
            onSessionLoaded = ::onSession,
            onError = ::onError,
            onVideoTypeChanged = ::onVideoType,
            onVideoExistChanged = ::onVideoExist,
            onEventForbiddenChanged = ::onEventForbidden
        )
        // The sponsor lookup and the screen-view tracking use the id resolved before loading, not
        // one that loadSession may publish.
        sessionRepository.loadSponsor(id, sponsor = ::onSessionSponsor)
        cdpTrackingScreenViewUseCase.trackScreenView(id)
        _loading.value = false
    }

    fun removeSessionFromSchedule() =
        viewModelScope.launch {
            _loading.value = true
            // Passes session.value as it is at this moment, which may be null; success runs the
            // removed handler and failure runs onScheduleUpdateFailed.
            sessionUseCase.removeFromSchedule(
                session = session.value,
                onSuccess = ::onSessionRemovedFromScheduleSuccess,
                onError = ::onScheduleUpdateFailed
            )
            _loading.value = false
        }

    fun reserveSeats(seatsTaken: Int) = viewModelScope.launch {
        // Unlike the schedule actions, this sets no loading flag and has no error callback; a
        // payment outcome only posts the paid message.
        sessionUseCase.reserveSeats(
            seatsTaken = seatsTaken,
            session = session.value,
            onSessionLoaded = ::onSession,
            onSessionPayed = { postSessionImage() },
            onVideoTypeChanged = ::onVideoType,
            onVideoExistChanged = ::onVideoExist
        )
    }

    fun setSessionScheduled(scheduled: Boolean) = viewModelScope.launch {
        _loading.value = true
        // Each outcome has its own signal: success updates the session and the note, the limit
        // sets limitMessage, a ticket-type session sets ticketUrl, and other failures set error
        // and cancelled.
        sessionUseCase.addToSchedule(
            session = session.value,
            scheduled = scheduled,
            onSuccess = ::onSessionAddedToScheduleSuccess,
            onLimitHit = ::onLimitReached,
            onTypeTicket = ::onSessionPermissionError,
            onError = ::onScheduleUpdateFailed,
        )
        _loading.value = false
    }


    /**
     * zoneId is passed on as given, including null.
     */
    fun formatEventTime(
        dateTs: Long,
        zoneId: String?,
    ) = timeDateRepository.formatTimeZoned(dateTs, zoneId)

    val isSessionAvailable: Boolean
        get() = !sharedPref.isGuestUser() && properties.isSessionFeatureEnabled()


    /** Shows the session handed over by the caller until the full one is loaded. */
    fun setSession(item: EventProgramItem) {
        onSession(item)
    }

    /** Rates the session (good 2, bad 1, didn't happen 0); the card then shows the rating. */
    fun sendRating(rating: Int) = viewModelScope.launch {
        // Rates session.value as currently published; the updated session comes back through
        // onSession.
        sessionUseCase.rateSession(session.value, rating, ::onSession)
    }

    val dividerColor: Int
        get() = container.value?.containerConfig?.cardTextColorLow.parseColorOrDefault()

    val accentTextColor: Int
        get() = container.value?.containerConfig?.themeTextColor.parseColorOrDefault()

    /** The videos of a session are open to its attendees (1) and closed to others (0). */
    val videoAccess: Int
        get() = if (session.value?.isAttending() == true) 1 else 0

    // The screen's names for the signals above.
    val liveButtonVisible: LiveData<Boolean> get() = videoExist
    val scheduleUpdateFailed: LiveData<Boolean?> get() = cancelled
    /**
     * Carries sessionImage, which holds the paid-session message set after a reservation.
     */
    val meetingListRefresh: LiveData<String?> get() = sessionImage
    val scheduleErrorMessage: LiveData<String?> get() = limitMessage
    val errorMessage: LiveData<String?> get() = error
    val notificationMessage: LiveData<String?> get() = ticketUrl
    /**
     * Carries eventForbidden as reported by loadSession.
     */
    val showFeedbackDialog: LiveData<Boolean?> get() = eventForbidden
    /**
     * Maps a null note to an empty string, so observers get a non-null String.
     */
    val successMessage: LiveData<String> = sessionNote.map { it.orEmpty() }
}
