/*
 * Drives the event agenda screen: loading, date selection, search, bookmarking, ads and tracking,
 * exposed as LiveData. Loading is delegated to EventProgramUseCase, which gets this class's
 * private methods as function references and calls them to publish items, dates, refresh signals
 * and errors. Almost all results go out through postValue, so those callbacks may run on any
 * thread. setSession sets the session fields that loadEventProgram and refresh pass to the use
 * case. Ads appear only when the ad repository allows the agenda location, and the banner also
 * requires a phone-sized device and an active session.
 */
package app.eventprogram

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.ads.AdsContainerRepository
import app.analytics.CalendarWeekUseCase
import app.analytics.CdpTrackingActionUseCase
import app.application.ApplicationCallback
import app.config.AppProperties
import prefs.DeviceInfo
import app.container2.ContainerRepository
import app.dateformat.ScheduleDateFormatter
import app.login.UserRepository
import translations.TranslationsRepository
import app.ui.util.parseColorOrDefault
import at.intros.api.models.AdLocation
import at.intros.api.models.BannerAdInfo
import at.intros.api.models.EventProgramItem
import kotlinx.coroutines.launch
import java.util.Date
import kotlin.random.Random

class EventProgramViewModel(
    translationsRepository: TranslationsRepository,
    private val eventProgramUseCase: EventProgramUseCase,
    private val cdpTrackingActionUseCase: CdpTrackingActionUseCase,
    private val cdpTrackingBannerAddsUseCase: CalendarWeekUseCase,
    private val adsContainerRepository: AdsContainerRepository,
    private val containerRepository: ContainerRepository,
    private val sharedPref: DeviceInfo,
    private val properties: AppProperties,
    userRepository: UserRepository,
    applicationCallback: ApplicationCallback,
    private val timeDateUseCase: ScheduleDateFormatter,
) : ViewModel() {
    private val translations = translationsRepository.translations
    /**
     * distinctUntilChanged keeps observers from being notified again when the container re-emits
     * an equal value.
     */
    private val eventProgramSource = containerRepository.container.distinctUntilChanged()
    private val user = userRepository.user

    private val dates = MutableLiveData<List<Date>>()
    private val eventProgram = MutableLiveData<EventProgramState>()
    private val date = MutableLiveData<Date>()
    private val refresh = MutableLiveData<Unit>()
    private val bookmark = MutableLiveData<Pair<EventProgramItem, Int>>()
    private val loading = MutableLiveData<Boolean>()
    private val sessionLimit = MutableLiveData<Int>()
    private val permissionMissing = MutableLiveData<Unit>()
    private val error = MutableLiveData<String>()
    private val permissionError = MutableLiveData<Int>()
    private val sessionTitle = MutableLiveData<String>()
    private val emptyState = MutableLiveData<Unit>()
    private val changedItemPosition = MutableLiveData<Int>()
    private val updatedItemPosition = MutableLiveData<Int>()
    private val adState = applicationCallback.networkState

    /**
     * -1 means no session; setSession derives sessionActive from this value.
     */
    private var sessionId = -1
    private var title = ""
    private var sessionActive: Boolean = false
    private var enabled: Boolean = false

    fun getEventProgramSource() = eventProgramSource

    /**
     * These color getters read the current value, which is null before the container first emits,
     * so parseColorOrDefault then receives null.
     */
    fun getPrimaryValue() =
        parseColorOrDefault(eventProgramSource.value?.containerConfig?.primaryColor())

    fun getSecondaryValue() =
        parseColorOrDefault(eventProgramSource.value?.containerConfig?.secondaryColor())

    fun getTertiaryValue() =
        parseColorOrDefault(eventProgramSource.value?.containerConfig?.tertiaryColor())

    fun getQuaternaryValue() =
        parseColorOrDefault(eventProgramSource.value?.containerConfig?.quaternaryColor())

    fun getDate(): LiveData<Date> = date

    fun getDates(): LiveData<List<Date>> = dates

    fun getError(): LiveData<String> = error

    fun getEventProgram(): LiveData<EventProgramState> = eventProgram

    private fun fetchEventProgram() = viewModelScope.launch {
        eventProgramUseCase.fetchEvents(sessionId)
    }

    private fun canShowAds() = adsContainerRepository.isAdEnabled(AdLocation.EVENT_AGENDA)

    private fun findTodayOrUpcomingDate(dates: List<Date>) = timeDateUseCase.pickUpcomingDate(dates)

    private fun postDates(dates: List<Date>) = this.dates.postValue(dates)

    /**
     * Tracking runs only when the id parses as a Long, so "42" is tracked while "abc" or null is
     * skipped; the title is posted in either case.
     */
    private fun trackItemView(item: EventProgramItem) = viewModelScope.launch {
        item.id?.toLongOrNull()?.let {
            cdpTrackingActionUseCase.trackItemView(it, "event_agenda")
        }
        translations.value?.viewTitle()?.let { sessionTitle.postValue(it) }
    }

    private fun trackItemSelect(item: EventProgramItem) = viewModelScope.launch {
        item.id?.toLongOrNull()?.let {
            cdpTrackingActionUseCase.trackItemSelect(it, "event_agenda")
        }
        translations.value?.selectTitle()?.let { sessionTitle.postValue(it) }
    }

    private fun updateEventProgram(events: List<EventProgramItem>) {
        // Keeps the other fields of the current state and swaps only the events; if no state has
        // been published yet, null is posted.
        eventProgram.postValue(eventProgram.value?.copy(events = events))
    }

    private fun triggerRefresh() {
        refresh.postValue(Unit)
    }

    private fun publishEventProgramWithDate(
        items: List<EventProgramItem>,
        selectedDate: Date,
        query: String?,
    ) {
        val isOffline = eventProgramUseCase.isOffline()
        // The view counts as a session view when the app is offline, when the query is not blank,
        // or when a session is active.
        val session = isOffline || !query.isNullOrBlank() || sessionActive
        // Ads are hidden when disabled for the agenda or when a filtered view is shown outside a session
        val showAds = if (!canShowAds() || (session && !sessionActive)) {
            false
        } else {
            true
        }
        // Example: offline with no session gives session true and sessionActive false, so showAds
        // is false; with an active session, showAds depends only on canShowAds.
        eventProgram.postValue(EventProgramState(items, session, showAds))
        // The empty signal is sent in addition to the state, not instead of it.
        if (items.isEmpty()) emptyState.postValue(Unit)
        date.postValue(selectedDate)
    }

    private fun postError(message: String) {
        error.postValue(message)
    }

    private fun postSessionLimit(limit: Int) {
        sessionLimit.postValue(limit)
    }

    private fun postPermissionError(message: Int) {
        permissionError.postValue(message)
    }

    private fun postPermissionMissing() {
        permissionMissing.postValue(Unit)
    }

    fun clearEventProgram() {
        // This assigns value directly instead of posting it, so it must be called on the main
        // thread.
        eventProgram.value = eventProgram.value?.copy(hasSession = false)
        eventProgramUseCase.clear()
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    /**
     * clear reloads everything through reloadAll; otherwise the use case reloads session events
     * with the current sessionActive and the same publish and date callbacks, but without the
     * refresh trigger.
     */
    fun refresh(clear: Boolean) {
        if (clear) {
            reloadAll()
        } else {
            eventProgramUseCase.loadSessionEvents(
                sessionActive,
                ::publishEventProgramWithDate,
                ::postDates,
                ::findTodayOrUpcomingDate,
            )
        }
    }

    /**
     * The banner needs all three: a non-tablet device, ads enabled in properties, and an active
     * session.
     */
    fun canShowBanner() = !sharedPref.isTablet && properties.isAdsEnabled && sessionActive

    fun loadEventProgram(withUserImages: Boolean = false, useQuery: String? = null, useDate: Date? = null) =
        viewModelScope.launch {
            // loading is posted true before the use case call and false once loadWithDate returns.
            loading.postValue(true)
            // A random seed in 0 until 100000 is passed only when user images are wanted;
            // otherwise null.
            val seed = if (withUserImages) Random.nextInt(0, 100000) else null
            eventProgramUseCase.loadWithDate(
                sessionId,
                ::publishEventProgramWithDate,
                ::triggerRefresh,
                ::postDates,
                {
                    // An explicit date overrides the today-or-upcoming choice from the loaded
                    // dates, when it is one of them (a filter can leave the shown day without sessions).
                    if (useDate == null || useDate !in it) {
                        findTodayOrUpcomingDate(it)
                    } else {
                        useDate
                    }
                },
                useQuery,
                seed,
            )
            loading.postValue(false)
        }

    fun getSessionTitle(): LiveData<String> = sessionTitle

    fun getEmptyState(): LiveData<Unit> = emptyState

    /** The row of an attend toggle that finished (its spinner stops). */
    fun getChangedItemPosition(): LiveData<Int> = changedItemPosition

    /** The row of an add-to-schedule that finished. */
    fun getUpdatedItemPosition(): LiveData<Int> = updatedItemPosition

    fun getBookmark(): LiveData<Pair<EventProgramItem, Int>> = bookmark

    /**
     * The filtered list replaces only the events of the current state through updateEventProgram.
     */
    fun selectDate(date: Date) = eventProgramUseCase.filterByDate(date, ::updateEventProgram)

    fun getRefresh(): LiveData<Unit> = refresh

    fun getAdState() = adState

    fun loadBannerAd(adLocation: AdLocation): BannerAdInfo? {
        // The ad is returned at once; its tracking is launched separately and only when an ad was
        // found.
        val bannerAd = adsContainerRepository.loadBannerAd(adLocation)
        viewModelScope.launch {
            bannerAd?.let { cdpTrackingBannerAddsUseCase.trackBannerAd(it) }
        }
        return bannerAd
    }

    fun getPermissionError(): LiveData<Int> = permissionError

    fun getSessionId(): Int = sessionId

    fun getTitle(): String = title

    fun getEventCount() = eventProgramUseCase.eventCount()

    fun getSessionLimit(): LiveData<Int> = sessionLimit

    fun getPermissionMissing(): LiveData<Unit> = permissionMissing

    fun getLoading(): LiveData<Boolean> = loading

    fun getTimeDateUseCase() = timeDateUseCase

    fun getTranslations() = translations

    fun isEnabled() = enabled

    fun getUser() = user

    fun refreshEnabledFlag() = viewModelScope.launch {
        // Enabled becomes true only when the fetched container allows a virtual meeting room; a
        // null container gives false.
        setEnabled(containerRepository.fetchContainer()?.allowVirtualMeetingRoom == true)
    }

    /**
     * False when there is no user or the user has no contributorId.
     */
    fun isUserContributor(eventProgramItem: EventProgramItem) = user.value?.contributorId?.let { id ->
        eventProgramItem.isContributor(id)
    } ?: false

    fun getSessionActive() = sessionActive

    fun reloadAll(withUserImages: Boolean = false, useDate: Date? = null) {
        // Both calls launch their own coroutines, so the program load and the event fetch run
        // concurrently with no fixed completion order.
        loadEventProgram(withUserImages, null, useDate)
        fetchEventProgram()
    }

    fun trackBannerAd(bannerAdd: BannerAdInfo) = viewModelScope.launch {
        // Banner data is sent to the ad repository only when contentType and name are both
        // non-null, which is what makes the !! below hold; CDP tracking runs either way.
        if (listOf(bannerAdd.contentType, bannerAdd.name).all { it != null }) {
            adsContainerRepository.sendBannerAdData(
                bannerAdd.id,
                bannerAdd.contentType!!,
                bannerAdd.name!!,
            )
        }
        cdpTrackingBannerAddsUseCase.trackBannerAdData(bannerAdd)
    }

    fun toggleBookmark(item: EventProgramItem, position: Int) = viewModelScope.launch {
        // Contributors cannot toggle their own item: a title message is posted instead, or an
        // empty string when translations are missing.
        if (item.isContributor(user.value?.contributorId)) {
            sessionTitle.postValue(translations.value?.contributorTitle() ?: "")
        } else {
            eventProgramUseCase.toggleBookmark(
                item,
                position,
                { trackItemSelect(item) },
                ::postError,
                ::postPermissionError,
            )
        }
        // Posted in both branches, so the row's spinner stops even when no toggle happened.
        bookmark.postValue(Pair(item, position))
        changedItemPosition.postValue(position)
    }

    fun searchEvents(searchText: String) = viewModelScope.launch {
        // Passes only the query, so the date falls back to today or the upcoming date from the
        // loaded dates.
        loadEventProgram(useQuery = searchText)
    }

    fun updateBookmark(item: EventProgramItem, position: Int) = viewModelScope.launch {
        // On success the item view is tracked; the session limit and missing permission cases are
        // reported through their own LiveData.
        eventProgramUseCase.bookmark(
            item,
            position,
            { trackItemView(item) },
            ::postSessionLimit,
            ::postPermissionMissing,
            ::postError,
            ::postPermissionError,
        )
        // Posted after the use case call has returned, whatever its outcome.
        bookmark.postValue(Pair(item, position))
        updatedItemPosition.postValue(position)
    }

    fun setSession(id: Int, title: String) {
        sessionId = id
        this.title = title
        // Any id other than -1 marks a session as active, and the use case is told at once so
        // later loads use it.
        sessionActive = id != -1
        eventProgramUseCase.setSessionActive(sessionActive)
    }

}
