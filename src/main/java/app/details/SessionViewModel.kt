/*
 * Holds the state for a session details screen. Loading, user and meetings are exposed as
 * read-only LiveData backed by private mutable copies. Coroutines in viewModelScope fill them
 * through postValue, using results from repository and use-case callbacks. The account state's
 * allowVirtualMeetingRoom flag is passed into the date range and time zone lookups. Action
 * tracking reads the user posted by loadUser, so it sends nothing until that load has delivered a
 * user.
 */
package app.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.CdpTrackingActionUseCase
import app.container2.ContainerRepository
import app.dateformat.DateFormatter
import app.dateformat.ScheduleDateFormatter
import app.dateformat.TimeZoneUseCase
import app.login.UserRepository
import app.meetings.MeetingManagerApi
import app.thing.service.ThingRepository
import app.eventprogram.EventProgramUseCase
import at.intros.api.models.meeting.Meeting
import translations.TranslationsRepository
import at.intros.api.models.EventProgramItem
import at.intros.api.models.SessionSearchItem
import at.intros.api.models.User
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch

class SessionViewModel(
    containerRepository: ContainerRepository,
    private val userRepository: UserRepository,
    private val thingRepository: ThingRepository,
    private val meetingUseCase: MeetingManagerApi,
    private val eventProgramUseCase: EventProgramUseCase,
    private val cdpTrackingActionUseCase: CdpTrackingActionUseCase,
    private val timeDateRepository: DateFormatter,
    private val timeDateUseCase: ScheduleDateFormatter,
    private val timeZoneUseCase: TimeZoneUseCase,
    translationsRepository: TranslationsRepository
) : ViewModel() {
    companion object

    val translations = translationsRepository.getTranslations()

    private val loadingMutable = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingMutable

    private val userMutable = MutableLiveData<User>()
    val user: LiveData<User> = userMutable

    private val meetingsMutable = MutableLiveData<List<Meeting>>()
    val meetings: LiveData<List<Meeting>> = meetingsMutable

    private val errorMutable = MutableLiveData<String>()
    private val error: LiveData<String> = errorMutable

    private fun onError(msg: String?) {
        errorMutable.postValue(msg)
    }

    private fun onMeetingsSuccess(data: List<Meeting>) {
        meetingsMutable.postValue(data)
    }

    val accountState = containerRepository.getAccountState()
    /**
     * Returns false while the account state has no value yet, as well as when the flag is false or
     * null.
     */
    fun isPremium(): Boolean {
        return accountState.value?.allowVirtualMeetingRoom == true
    }

    /**
     * The repository's error callback forwards only the message to onError; a null result posts
     * nothing, so user keeps its previous value.
     */
    fun loadUser(pId: Long) = viewModelScope.launch {
        thingRepository.loadUser(pId) { _, message -> onError(message) }?.let {
            userMutable.postValue(it)
        }
    }

    fun loadMeetings(userId: Long) = viewModelScope.launch {
        // The loading flag brackets the loadMeetings call, whose outcome arrives through
        // onMeetingsSuccess or onError rather than as a return value.
        loadingMutable.postValue(true)
        meetingUseCase.loadMeetings(
            userId,
            ::onMeetingsSuccess,
            ::onError
        )
        loadingMutable.postValue(false)
    }

    /**
     * Returns null without querying the use case when the item has no id.
     */
    fun getEventProgram(item: SessionSearchItem): EventProgramItem? =
        item.id?.let { eventProgramUseCase.getById(it) }

    fun formatSessionDateLabel(session: SessionSearchItem): String {
        val time = timeDateUseCase.formatSearchRange(
            session,
            accountState.value?.allowVirtualMeetingRoom == true
        )
        val myTimeZone = translations.value?.label
        val sessionTimeZone = timeZoneUseCase.zoneIdForSearch(
            accountState.value?.allowVirtualMeetingRoom == true,
            session
        )
        // Example: a range "10:00 - 11:00", label "Your time" and zone "Europe/Vienna" give "10:00
        // - 11:00 (Your time Europe/Vienna)". When translations are not loaded, string
        // interpolation writes "null" for the label.
        return "$time ($myTimeZone $sessionTimeZone)"
    }

    fun formatTime(date: Long, timeZone: String) =
        timeDateRepository.formatTimeZoned(date, timeZone)

    fun formatTimeInZone(date: Long, zoneId: String?) =
        timeDateRepository.formatDateLong(date, zoneId)

    /**
     * The pattern puts the day number above the abbreviated month, e.g. "5\nMar". Locale.ENGLISH
     * keeps month names English whatever the device locale.
     */
    fun formatDay(session: SessionSearchItem) = timeDateUseCase.formatSearchStartWith(
        session,
        SimpleDateFormat("d\nMMM", Locale.ENGLISH)
    )

    fun trackSessionAction(url: String, pAction: String?) = viewModelScope.launch {
        val connectionInfo = userRepository.getConnectionInfo()
        val pUserId = connectionInfo?.id
        val pUserName = connectionInfo?.name
        val pSessionId = userMutable.value?.id
        val pSessionName = userMutable.value?.name
        val all = listOf(pUserId, pUserName, pSessionId, pSessionName, pAction)
        // Tracking is skipped when any of the five values is missing; the non-null assertions
        // below rely on this check.
        if (all.any { it == null }) return@launch
        cdpTrackingActionUseCase.track(
            url,
            connectionInfo?.id!!,
            connectionInfo.name!!,
            userMutable.value?.id!!,
            userMutable.value?.name!!,
            pAction!!
        )
    }

}
