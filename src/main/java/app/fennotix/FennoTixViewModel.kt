/*
 * Backs a screen that lists containers, lets the user search them, pick one and sign out. The
 * search string in searchQuery decides which repository list containers shows; refreshContainers
 * and loadAllContainers reload from the repository first and then set that string. Progress starts
 * true, is raised again by logout and selectContainer, and is lowered when a refresh completes;
 * busy covers a text change or full reload. Selecting a container syncs the user when no id is
 * known, and its success callback records tracking in viewModelScope.
 */
package app.fennotix

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.analytics.CalendarDayUseCase
import app.analytics.CalendarMonthUseCase
import app.application.ApplicationCallback
import app.container2.ContainerRepository
import app.dateformat.ScheduleDateFormatter
import group.GroupRepository
import app.login.UserRepository
import app.config.AppProperties
import app.startup.AppSettingsSource
import app.status.ResultStatus
import translations.TranslationsRepository
import kotlinx.coroutines.launch

class FennoTixViewModel(
    private val fennoTixUseCase: GroupRepository,
    private val applicationUseCase: AppSettingsSource,
    private val cdpTrackingUseCase: CalendarDayUseCase,
    private val cdpTrackingLeadNotesUseCase: CalendarMonthUseCase,
    private val timeDateUseCase: ScheduleDateFormatter,
    private val containerRepository: ContainerRepository,
    private val userRepository: UserRepository,
    applicationCallback: ApplicationCallback,
    translationsRepository: TranslationsRepository
) : ViewModel() {

    val translations = translationsRepository.translations()

    // The search text the list is filtered by; the list follows it.
    private val searchQuery = MutableLiveData("")
    /**
     * switchMap drops the previous repository source whenever a new query value arrives, so only
     * the latest query's list is observed.
     */
    val containers = searchQuery.switchMap { containerRepository.containers(it) }

    /**
     * Read from the AppProperties instance on every access, not cached; primaryColor below works
     * the same way.
     */
    val versionCode get() = AppProperties.getInstance().getVersionCode()

    private val userState = userRepository.user().asLiveData()

    val applicationState = applicationCallback.state()

    // The picker's banner reads this as NoConnectionBlock's flag: true (connected, the block's
    // "connection back" side) or false (the outage banner shows).
    val networkLost: LiveData<Boolean> = applicationState

    val primaryColor: Int get() = AppProperties.getInstance().primaryColor

    private val mutableLoading = MutableLiveData<Any?>()
    val loading: LiveData<Any?> = mutableLoading

    private val mutableSearchText = MutableLiveData<String>()
    val searchText: LiveData<String> = mutableSearchText

    /**
     * Starts true so progress shows until the first refresh finishes.
     */
    private val mutableProgress = MutableLiveData(true)
    val progress: LiveData<Boolean> = mutableProgress

    private val mutableBusy = MutableLiveData(false)
    val busy: LiveData<Boolean> = mutableBusy

    /**
     * Passed to selectContainer as the success callback; it launches tracking in a separate
     * coroutine and returns at once.
     */
    private fun onTeamLoginSuccess(containerId: Long) = viewModelScope.launch {
        cdpTrackingLeadNotesUseCase.track(containerId)
    }

    /**
     * Steps run in order: sign-out, logout tracking, then clearing app settings; the single Unit
     * emission tells the observer all three have finished.
     */
    fun logout() = liveData {
        mutableProgress.value = true
        userRepository.logout()
        cdpTrackingUseCase.trackLogout()
        applicationUseCase.clear()
        emit(Unit)
    }
    fun selectContainer(containerId: Long?) = liveData {
        mutableProgress.value = true
        // A null id returns with progress left true and nothing emitted, so observers get no
        // result.
        containerId ?: return@liveData
        // Joining needs the signed-in user's own profile, which a fresh sign-in has not loaded yet.
        if (userRepository.getIdResult() == null) userRepository.sync()
        // Emits true only for ResultStatus.SUCCESS; every other status emits false.
        fennoTixUseCase.selectContainer(containerId, ::onTeamLoginSuccess).also {
            emit(it == ResultStatus.SUCCESS)
        }
    }

    fun searchContainers(searchText: String) = viewModelScope.launch {
        searchQuery.value = searchText

    }
    fun onSearchTextChanged(text: String) {
        mutableBusy.value = true
        mutableSearchText.value = text
        viewModelScope.launch {
            // join waits for the reload, so busy turns false only after it ends.
            refreshContainers(text).join()
            mutableBusy.value = false
        }
    }
    fun loadAllContainers() = viewModelScope.launch {
        mutableBusy.value = true
        // busy is cleared after the reload, while searchContainers runs the reset to an empty
        // query as its own coroutine.
        containerRepository.refreshContainers()
        searchContainers("")
        mutableBusy.value = false
    }
    /** Pull to refresh: reloads the events. */
    fun refresh() = loadAllContainers()

    /**
     * The pattern gives a two-digit day, the full month name and a four-digit year.
     */
    fun formatDate(date: Long?) = timeDateUseCase.formatDate(date, "dd MMMM yyyy")

    /**
     * Counts refreshContainers calls; each call keeps its own number to tell whether a newer one
     * started.
     */
    private var searchRequest = 0

    fun refreshContainers(searchText : String) = viewModelScope.launch {
        val request = ++searchRequest
        // The events are fetched from the server before the list is searched.
        containerRepository.refreshContainers()
        // A stale reload never overwrites a newer query: calls for "a" then "ab" get 1 and 2, and
        // when call 1 resumes searchRequest is 2, so only "ab" is applied. Progress is lowered
        // either way.
        if (request == searchRequest) searchQuery.value = searchText
        mutableProgress.value = false
    }

    companion object
}
