/*
 * Builds the screen state for a paged list of profiles and handles that screen's banner ads and
 * tracking. Search parameters set through updateListType are combined with the repository's
 * profile flow, and each change reloads paging data for the chosen list type into refreshTrigger.
 * state merges that list with the container, translations, network status and a count into one
 * ContentState. Banner and screen-view methods work apart from the list pipeline.
 */
package app.feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.CalendarWeekUseCase as CdpTrackingBannerAddsUseCase
import app.analytics.CdpTrackingScreenViewUseCase
import app.container.model.ContainerEntity
import app.container2.ContainerRepository
import app.dateformat.DateFormatter
import app.lists.ListRepository
import app.lists.ListType
import app.ui.util.combineLatest5
import at.intros.api.models.AdLocation
import at.intros.api.models.BannerAdInfo
import translations.TranslationsRepository
import app.application.ApplicationCallback
import paging.ProfileList
import paging.asResult
import translations.Translation
import app.ads.AdsContainerRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

class ListProfileViewModel(
    private val listProfileRepository: ListRepository,
    private val adsContainerRepository: AdsContainerRepository,
    private val timeDateRepository: DateFormatter,
    private val cdpTrackingScreenViewUseCase: CdpTrackingScreenViewUseCase,
    private val cdpTrackingBannerAddsUseCase: CdpTrackingBannerAddsUseCase,
    containerRepository: app.container2.ContainerRepository,
    translationsRepository: TranslationsRepository,
    applicationCallback: ApplicationCallback
) : ViewModel() {

    /**
     * Null until updateListType is first called, and filterNotNull keeps the reload pipeline idle
     * until then.
     */
    private val listTypeState = MutableStateFlow<SearchParams?>(null)

    /**
     * Holds the latest paged result from the init pipeline and is the fifth source of state.
     */
    private val refreshTrigger = MutableLiveData<ProfileList>()

    /**
     * Each emission from any of the five sources rebuilds the whole ContentState through
     * createViewState.
     */
    val state: LiveData<ContentState> =
        combineLatest5(
            containerRepository.container,
            translationsRepository.translations(),
            applicationCallback.networkState,
            listProfileRepository.getThingsLiveData(),
            refreshTrigger
        ) { containerEntity, translation, connectionState, count, list ->
            createViewState(
                containerEntity,
                translation,
                connectionState,
                count,
                list
            )
        }

    init {
        // Reloads the selected list whenever the profiles or the search parameters change.
        viewModelScope.launch {
            // distinctUntilChanged drops repeated equal values, and debounce(200) waits for 200 ms
            // of quiet. combine emits again when either the profiles or the parameters change, and
            // flatMapLatest cancels the previous list's load when a new one starts.
            listProfileRepository.getThingsFlow()
                .distinctUntilChanged()
                .debounce(200)
                .combine(listTypeState.filterNotNull()) { _, searchParams ->
                    searchParams
                }
                .filter { !it.ignoreSearch }
                .flatMapLatest { searchParams ->
                    when (searchParams.listType) {
                        ListType.Scanned -> listProfileRepository.getListPagingData(searchParams.searchText)
                        ListType.ScannedYou -> listProfileRepository.getScanListPagingData(searchParams.searchText)
                    }.asResult(viewModelScope)
                }.collect {
                    // This runs in viewModelScope on the main dispatcher, so the LiveData value
                    // can be set directly.
                    refreshTrigger.value = it
                }
        }
    }

    private fun createViewState(
        container: ContainerEntity?,
        translation: Translation?,
        connectionState: Boolean?,
        syncCount: Int?,
        list: ProfileList?,
    ): ContentState {
        // Any of these four being null gives Empty. Otherwise a null connectionState counts as
        // connected, and a count of 3 gives true for the flag while 0 gives false.
        return if (container == null || translation == null || list == null || syncCount == null)
            ContentState.Empty
        else
            ContentState.Success(
                container,
                translation,
                connectionState ?: true,
                syncCount > 0,
                list
            )
    }

    fun formatTimestamp(millis: Long) =
        timeDateRepository.formatTimeAmPm(millis)

    fun fetchBannerAd(adLocation: AdLocation): BannerAdInfo? {
        // The banner is picked synchronously. Fetch tracking is launched separately so the return
        // does not wait for it. A null banner is not tracked.
        val info = adsContainerRepository.nextBanner(adLocation)
        viewModelScope.launch {
            info?.let {
                cdpTrackingBannerAddsUseCase.trackBannerFetched(it)
            }
        }
        return info
    }

    fun updateListType(listType: ListType, searchText: String?, ignoreSearch: Boolean) {
        listTypeState.value = SearchParams(listType, searchText, ignoreSearch)
    }

    fun saveBannerAd(bannerAd: BannerAdInfo) = viewModelScope.launch {
        bannerAd.apply {
            // The click is posted only when id, contentType and name are all set, but the banner
            // data is tracked either way.
            if (id != null && contentType != null && name != null) {
                adsContainerRepository.postBannerClick(
                    id!!,
                    contentType!!,
                    name!!
                )
            }
        }

        cdpTrackingBannerAddsUseCase.trackBannerAdData(bannerAd)
    }

    /**
     * Only records a screen view. The shown list changes only through updateListType.
     */
    fun changeListType(listType: ListType) = viewModelScope.launch {
        when (listType) {
            ListType.Scanned -> cdpTrackingScreenViewUseCase.trackScreenView(ListType.Scanned.value)
            ListType.ScannedYou -> cdpTrackingScreenViewUseCase.trackScreenView(ListType.ScannedYou.value)
        }
    }
}
