/*
 * Combines the current container, user and network state into one MainActivityUiState for the main
 * screen, and otherwise passes calls from the screen to repositories and use cases, mostly inside
 * viewModelScope coroutines. A MediatorLiveData rebuilds the state from all three sources whenever
 * any one of them emits. Many getters read the container LiveData's current value, so they return
 * null-based results until a container has been loaded. The selected index, the stored push
 * payload and the file fetch result are kept in MutableLiveData that is written with postValue and
 * exposed read-only. A team notification triggers a container refresh, whose callback then starts
 * a team sync.
 */
package app.mainstate

import app.model.ConnectionInfo
import app.analytics.CalendarDayUseCase
import app.analytics.CalendarMonthUseCase
import app.analytics.CdpTrackingScreenViewUseCase
import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.application.ApplicationCallback
import at.intros.api.models.GripNotification
import app.auth.AuthService
import at.intros.api.models.ChatMessage
import at.intros.api.models.Connection
import app.chat.ChatApi
import com.google.gson.GsonBuilder
import com.zenredor.external.onesignal.PushPayloadActionData
import app.container2.ContainerRepository
import app.container.model.ContainerEntity
import app.dateformat.DateFormatter
import app.dateformat.TimeFormatter
import app.eventprogram.EventProgramUseCase
import app.files.FileRepository
import data.filter.ScheduleFilterUseCase
import group.GroupRepository
import app.ui.images.RequiredPermissions
import kotlinx.coroutines.launch
import app.lists.ScanProfileSyncManager
import app.login.UserRepository
import chat.ChatRepository
import prefs.DeviceInfo
import app.filter2.NativeListSortRepository
import app.startup.AppSettingsSource
import translations.TranslationsRepository
import app.ui.util.hasPermissions
import app.ui.util.parseColorOrDefault
import app.ui.util.removeWhitespace

/**
 * Most constructor arguments are kept as fields for delegation; applicationCallback and
 * translationsRepository are only read once at construction to take their LiveData.
 */
class TeamViewModel(
    applicationCallback: ApplicationCallback,
    private val applicationUseCase: AppSettingsSource,
    private val fennoTixUseCase: GroupRepository,
    private val containerRepository: ContainerRepository,
    private val userRepository: UserRepository,
    private val scanProfileSyncManager: ScanProfileSyncManager,
    private val cdpTrackingUseCase: CalendarDayUseCase,
    private val cdpTrackingScreenViewUseCase: CdpTrackingScreenViewUseCase,
    private val cdpTrackingLeadNotesUseCase: CalendarMonthUseCase,
    private val eventProgramUseCase: EventProgramUseCase,
    private val scheduleFilterUseCase: ScheduleFilterUseCase,
    private val barcodeRepository: ChatApi,
    private val fileRepository: FileRepository,
    private val nativeListSortRepository: NativeListSortRepository,
    private val amplifyRepository: AuthService,
    private val chatRepository: ChatRepository,
    private val calendarUseCase: TimeFormatter,
    private val sharedPref: DeviceInfo,
    private val timeDateRepository: DateFormatter,
    translationsRepository: TranslationsRepository,
) : ViewModel() {

    private val translationsLiveData = translationsRepository.getTranslations()
    private val applicationCallbackLiveData = applicationCallback.networkState
    /**
     * The same network-state source as the field above; here it feeds the mediator as its third
     * input.
     */
    private val isTeamLoginLiveData = applicationCallback.networkState

    /**
     * distinctUntilChanged stops the mediator from rebuilding when the repository re-emits an
     * equal user.
     */
    private val userLiveData: LiveData<ConnectionInfo?> =
        userRepository.getUserLiveData().distinctUntilChanged()

    private val containerLiveData = containerRepository
        .containerLiveData()
        .distinctUntilChanged()

    /**
     * Written by setSelectedPosition; observers get only distinct values, so posting the same
     * position twice notifies once.
     */
    private val selectedIndexLiveData = MutableLiveData<Int?>()
    private val selectedIndexObservable: LiveData<Int?> = selectedIndexLiveData.distinctUntilChanged()
    /**
     * Holds the result of fetchFiles posted by loadFiles, exposed through getLoginStateLiveData.
     */
    private val loginStateLiveData = MutableLiveData<Boolean?>()
    private val loginStateObservable: LiveData<Boolean?> = loginStateLiveData
    /**
     * Filled by loadPushNotification from the JSON stored in preferences.
     */
    private val pushPayloadLiveData = MutableLiveData<PushPayloadActionData?>()
    private val pushPayloadObservable: LiveData<PushPayloadActionData?> = pushPayloadLiveData

    // Rebuilds the UI state whenever the container, the user or the flag changes
    private val mediatorLiveData: LiveData<MainActivityUiState> = MediatorLiveData<MainActivityUiState>().apply {
        // Each callback receives only its own source's new value and reads the other two from
        // their current value, which is null until that source has emitted; sources are only
        // observed while the mediator itself has an active observer.
        addSource(containerLiveData) { updateFromContainer(it) }
        addSource(userLiveData) { updateFromUser(it) }
        addSource(isTeamLoginLiveData) { updateFromLoginState(it) }
    }

    /**
     * The refresh argument is not passed on; onTeamLoginSuccess is handed over as the callback so
     * that a refreshed container leads to a team sync.
     */
    private fun loadContainers(refresh: Boolean) = viewModelScope.launch {
        containerRepository.refreshContainer(::onTeamLoginSuccess)
    }

    /**
     * Notifications that are not team notifications are dropped without any reload.
     */
    private fun handleTeamNotification(notification: GripNotification) {
        if (notification.isTeamNotification()) loadContainers(true)
    }

    /**
     * The shared completion callback of loadContainers and loginToTeam.
     */
    private fun onTeamLoginSuccess(teamId: Long) = viewModelScope.launch {
        cdpTrackingLeadNotesUseCase.syncTeam(teamId)
    }

    private fun MediatorLiveData<MainActivityUiState>.updateFromContainer(
        container: ContainerEntity?
    ) = postCombinedState(container, userLiveData.value, isTeamLoginLiveData.value)

    private fun MediatorLiveData<MainActivityUiState>.updateFromUser(
        user: ConnectionInfo?
    ) = postCombinedState(containerLiveData.value, user, isTeamLoginLiveData.value)

    private fun MediatorLiveData<MainActivityUiState>.updateFromLoginState(
        isNetworkAvailable: Boolean?
    ) = postCombinedState(containerLiveData.value, userLiveData.value, isNetworkAvailable)

    private fun MediatorLiveData<MainActivityUiState>.postCombinedState(
        container: ContainerEntity?,
        user: ConnectionInfo?,
        isNetworkAvailable: Boolean?
    ) {
        // A null network value counts as available: null gives true, true gives true, and only
        // false gives false.
        value = MainActivityUiState(container, user, isNetworkAvailable != false)
    }

    fun refreshAmplify() {
        amplifyRepository.resetSession()
    }

    fun loadPushNotification() {
        // A missing preferences object or key yields a null string, for which Gson returns null,
        // so null is posted; malformed JSON makes fromJson throw.
        val pushNotification = sharedPref.preferences.value?.getString("PUSH_NOTIFICATION", null)
        pushPayloadLiveData.postValue(GsonBuilder().create().fromJson(pushNotification, PushPayloadActionData::class.java))
    }

    fun loadEventProgram() {
        eventProgramUseCase.load()
    }

    fun loadScheduleFilter() {
        scheduleFilterUseCase.load()
    }

    fun getContainerName() = containerLiveData.value?.buyTicketUrl

    fun getLoginStateLiveData() = loginStateObservable

    fun getContainerLiveData() = containerLiveData

    /**
     * Passes the container config's primary colour to parseColorOrDefault, which receives null
     * when no container is loaded; the three other colour getters below work the same way.
     */
    fun getTeamCount() = parseColorOrDefault(containerLiveData.value?.containerConfig?.primaryColor())

    fun getMemberCount() = parseColorOrDefault(containerLiveData.value?.containerConfig?.secondaryColor())

    fun getApplicationCallbackLiveData() = applicationCallbackLiveData

    fun getSelectedIndexLiveData() = selectedIndexObservable

    fun getPushPayloadLiveData() = pushPayloadObservable

    /**
     * The liveData builder runs the block when the result is first observed, and each call creates
     * a new LiveData, so each caller triggers its own token lookup.
     */
    fun getOtpTokenLiveData() = liveData<String?> { emit(userRepository.getOtpToken()) }

    fun getEventCount() = parseColorOrDefault(containerLiveData.value?.containerConfig?.accentColor())

    fun getAttendeeCount() = parseColorOrDefault(containerLiveData.value?.containerConfig?.highlightColor())

    fun getTranslationsLiveData() = translationsLiveData

    fun getUiStateLiveData() = mediatorLiveData

    fun getContainerPath(): String? {
        val pathSegments = sharedPref.getPathSegments()
        if (pathSegments.isNullOrEmpty()) return null
        // Segments ["a", "b"] and container name "My Team" give "b/" plus that name passed through
        // removeWhitespace; with no container loaded, the second part is the text null.
        return "${pathSegments.last()}" + "/${containerLiveData.value?.name?.removeWhitespace()}"
    }

    fun setDateTimeFormat(timeFormat: String, dateFormat: String) {
        timeDateRepository.setFormats(timeFormat, dateFormat)
    }

    fun isUrlAllowed(url: String): Boolean {
        val pathSegments = sharedPref.getPathSegments()
        val host = Uri.parse(url).host ?: return false
        // Matches case-insensitively on the whole host or a dot-separated suffix: segment
        // "host.test" accepts "app.host.test" but not "myhost.test"; a URL without a host, or no
        // segments, gives false.
        return pathSegments?.firstOrNull { host.equals(it, true) || host.endsWith(".$it", true) } != null
    }

    fun isCurrentContainer(id: Long?) =
        id == containerLiveData.value?.id && id != null

    /**
     * Both calls are made in this order within a single coroutine.
     */
    fun refreshData() = viewModelScope.launch {
        cdpTrackingUseCase.load()
        applicationUseCase.fetchAndApplySettings()
    }

    fun clearSharedPref() {
        sharedPref.clear()
    }

    fun setSelectedPosition(position: Int?) {
        // postValue allows calls from any thread; if several posts land before the main thread
        // runs, only the last value is delivered.
        selectedIndexLiveData.postValue(position)
    }

    fun fetchBarcodes() = viewModelScope.launch {
        barcodeRepository.fetchChatList()
    }

    fun updateTimeDate() = viewModelScope.launch {
        scanProfileSyncManager.runSync()
    }

    fun fetchAmplifyData(onSuccess: () -> Unit) = viewModelScope.launch {
        amplifyRepository.signUp(onSuccess)
    }

    fun removePushNotification() {
        sharedPref.remove("PUSH_NOTIFICATION")
    }

    fun saveListSort(name: String, group: String) {
        nativeListSortRepository.updateSortLabels(name, group)
    }

    /**
     * Short-circuits: when already synced, the result is false, and neither consume nor the
     * permission check is run.
     */
    fun isCalendarSynced(context: Context) = !sharedPref.isSynced() && calendarUseCase.consume(
        containerLiveData.value,
        context.hasPermissions(RequiredPermissions.permissions())
    )

    fun startAmplify() = viewModelScope.launch {
        amplifyRepository.signInToAmplify()
    }

    fun observeGripNotifications() = viewModelScope.launch {
        // Each notification received here goes through handleTeamNotification, which may reload
        // the containers.
        amplifyRepository.signInWithWeb { handleTeamNotification(it) }
    }

    fun observeNewConnections(onNewConnectionReceived: (Connection) -> Unit) = viewModelScope.launch {
        amplifyRepository.signIn(onNewConnectionReceived)
    }

    fun observeChatMessages(onChatMessageReceived: (ChatMessage) -> Unit) = viewModelScope.launch {
        amplifyRepository.fetchSession(onChatMessageReceived)
    }

    fun loginToTeam(teamId: Long?) = viewModelScope.launch {
        // A null teamId launches a coroutine that does nothing.
        teamId?.let {
            fennoTixUseCase.selectContainer(teamId, ::onTeamLoginSuccess)
        }
    }

    fun loadFiles() = viewModelScope.launch {
        // With no file identifier nothing is fetched and nothing is posted.
        userRepository.getFileIdentifier()?.let { identifier ->
            loginStateLiveData.postValue(fileRepository.fetchFiles(identifier))
        }
    }

    fun refreshCdpTracking() = viewModelScope.launch {
        cdpTrackingUseCase.refresh()
    }

    fun loadLeadNotes() = viewModelScope.launch {
        cdpTrackingScreenViewUseCase.track()
    }

    fun sendChatMessage(identifierId: String, messageContent: String) = viewModelScope.launch {
        chatRepository.send(identifierId, messageContent)
    }

    /**
     * Each call launches its own coroutine, and earlier searches are not cancelled.
     */
    fun setScheduleFilter(value: String) = viewModelScope.launch {
        scheduleFilterUseCase.search(value)
    }

}
