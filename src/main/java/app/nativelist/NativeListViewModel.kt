/*
 * Holds the state of a list screen and links it to the list use case, the sort and ad repositories
 * and tracking. setParams stores the list key, type, id and session id, and refreshFlow, search
 * and loadList read these values, so setParams must run first. search builds a paged flow from the
 * current filters, language and sort key, and sets the loading and searchActive flags around it.
 * Banner ads are fetched synchronously, while shown and click tracking run in viewModelScope.
 */
package app.nativelist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.ads.AdsContainerRepository
import app.analytics.CalendarWeekUseCase
import app.analytics.CdpTrackingScreenViewUseCase
import app.application.ApplicationCallback
import app.container2.ContainerRepository
import app.filter2.DefaultSortRepository
import app.filter2.NativeListSortRepository
import app.language.LanguageRepository
import translations.Translation
import translations.TranslationsRepository
import thinglist.NativeListViewModel as NativeListUseCase
import at.intros.api.models.AdLocation
import at.intros.api.models.BannerAdInfo
import at.intros.api.models.SortOption
import kotlinx.coroutines.launch

class NativeListViewModel(
    private val nativeListUseCase: NativeListUseCase,
    private val sortRepository: NativeListSortRepository,
    private val cdpTrackingScreenViewUseCase: CdpTrackingScreenViewUseCase,
    private val cdpTrackingBannerAddsUseCase: CalendarWeekUseCase,
    private val adsContainerRepository: AdsContainerRepository,
    containerRepository: ContainerRepository,
    private val languageRepository: LanguageRepository,
    translationsRepository: TranslationsRepository,
    applicationCallback: ApplicationCallback
) : ViewModel() {


    /**
     * Observers are notified only when the container differs from the value before it.
     */
    val container = containerRepository.container.distinctUntilChanged()

    val translations: LiveData<Translation> = translationsRepository.getTranslations()
    val appCallback: LiveData<Boolean> = applicationCallback.networkState

    private val loadingMutable = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingMutable

    private val searchActiveMutable = MutableLiveData<Boolean>()
    val searchActive: LiveData<Boolean> = searchActiveMutable

    /**
     * These are set only by setParams. listId becomes 0 when null is passed.
     */
    private var listKey: String? = null
    var listType: String? = null
        private set
    var listId: Long = 0L
        private set
    var sessionId: String? = null
        private set
    var hasSession: Boolean = false
        private set

    val sortFlow = sortRepository.selectedSortOptionLiveData

    /** True while the list is sorted other than by name (the default). */
    val sortActive: LiveData<Boolean> = sortFlow.map { it?.key != DefaultSortRepository.defaultNameSortOption.key }

    /** The filters picked for this list, shown in the filter summary. */
    val selectedFilters get() = nativeListUseCase.filterStates

    /** Whether inline banner ads are shown in lists. */
    val isAdsEnabled: Boolean get() = adsContainerRepository.hasBanner(AdLocation.LISTS)

    val nativeList = nativeListUseCase.filterState

    /**
     * Reads the current translations value directly, so the result is null until translations have
     * loaded.
     */
    fun getListTitle(): String? {
        return if (hasSession)
            translations.value?.sessionListTitle
        else
            translations.value?.listTitle
    }

    fun getNativeListCount() = nativeListUseCase.filterCount
    fun getSortOption(): SortOption? = sortRepository.getSelectedSortOption()
    fun getQuery() = nativeListUseCase.typeId


    /**
     * Matches three list type names without regard to case. A null type gives false.
     */
    val isListType: Boolean
        get() = (listType != null && (listType.equals("exhibitor_list", true) ||
                listType.equals("attendee_list", true) ||
                listType.equals("product_list", true)))

    /**
     * Each read of this getter creates a new LiveData, so the block runs again for each new
     * observer. Plain lists apply listKey as a URL, and session lists reset to the default name
     * sort. The single Unit signals that the step is done.
     */
    val refreshFlow: LiveData<Unit>
        get() = liveData {
            if (!hasSession)
                nativeListUseCase.applyUrl(listKey)
            else {
                nativeListUseCase.setSort(DefaultSortRepository.defaultNameSortOption)
            }
            emit(Unit)
        }


    fun launchBannerAdTracking(bannerAdd: BannerAdInfo) = viewModelScope.launch {

        // Only log the ad when id, content type and name are all known
        if (listOf(bannerAdd.id, bannerAdd.contentType, bannerAdd.name).none { it == null }) {
            adsContainerRepository.postBannerClick(bannerAdd.id!!, bannerAdd.contentType!!, bannerAdd.name!!)
        }
        // Click tracking runs even when the repository post was skipped for a missing field.
        cdpTrackingBannerAddsUseCase.trackBannerClicked(bannerAdd)
    }


    /**
     * A non-null sessionId switches the list use case to compact mode.
     */
    fun setParams(listKey: String?, listType: String?, listId: Long?, sessionId: String?) {
        this.listKey = listKey
        this.listType = listType
        this.listId = listId ?: 0L
        this.sessionId = sessionId
        hasSession = sessionId != null
        nativeListUseCase.setCompact(hasSession)
    }

    fun trackScreenView(id: Long) = viewModelScope.launch {
        cdpTrackingScreenViewUseCase.trackScreenView(id.toString())
    }

    fun isStored() = nativeListUseCase.hasGroupSortParam(listKey)

    /**
     * Passes the use case's typeId as the query, together with the stored sessionId.
     */
    fun loadList(id: Long) = viewModelScope.launch { nativeListUseCase.updateThings(id, getQuery(), sessionId) }

    /**
     * Each call creates a new LiveData. Filter value ids are parsed as Long and ids that are not
     * numbers are dropped, so "12", "abc", "7" gives [12, 7]. With no stored sort key, the default
     * name sort is used.
     */
    fun search(query: String?) = liveData {
        loadingMutable.value = true

        val nativeUserValues = nativeListUseCase.filterStates.filterNotNull().flatten()
            .flatMap { it.values.orEmpty() }.mapNotNull { it.valueId.toLongOrNull() }
        val languageKey = languageRepository.getLanguageKey()
        val sortKey = sortRepository.getSelectedSortKey() ?: DefaultSortRepository.defaultNameSortOption.key
        emitSource(nativeListUseCase.pagingFlow(listId, sessionId, listKey, query, nativeUserValues, languageKey, sortKey).cachedIn(viewModelScope))

        // The loading flag clears once the paging source is attached, not when its pages arrive.
        // searchActive is true only for a query that is not empty.
        loadingMutable.value = false
        searchActiveMutable.value = !(query.isNullOrEmpty())
    }

    /**
     * The banner is returned at once. Shown tracking runs only when a banner was found.
     */
    fun loadBannerAd(adLocation: AdLocation): BannerAdInfo? = adsContainerRepository.nextBanner(adLocation).also {
        viewModelScope.launch {
            it?.let { cdpTrackingBannerAddsUseCase.trackBannerShown(it) }
        }
    }

    /**
     * Clears the use case's filters; it does not reload the list here.
     */
    fun refresh() = nativeListUseCase.clearFilters()

}
