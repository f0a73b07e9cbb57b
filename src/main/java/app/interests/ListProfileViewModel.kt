/*
 * Supplies a list-profile screen with paged profiles, container state and translations, and
 * forwards refresh and screen-view tracking calls to the repositories and the tracking use case.
 * Container and translation state are read once, when the ViewModel is built, while profile paging
 * is built again on each request.
 */
package app.interests

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.analytics.CdpTrackingScreenViewUseCase
import app.container2.ContainerRepository
import app.lists.ListRepository
import translations.TranslationsRepository
import kotlinx.coroutines.launch

class ListProfileViewModel(
    private val listProfileRepository: ListRepository,
    private val cdpTrackingScreenViewUseCase: CdpTrackingScreenViewUseCase,
    private val containerRepository: ContainerRepository,
    private val translationsRepository: TranslationsRepository
) : ViewModel() {

    val containerState = containerRepository.container
    val translationsState = translationsRepository.translations()

    /**
     * Each call makes a new pager for the given type and filter, and caching it in viewModelScope
     * keeps the loaded pages for later observers until the ViewModel is cleared.
     */
    fun observeProfiles(interestedType: String, filter: String?) = liveData {
        emitSource(
            listProfileRepository.getScanListPager(interestedType, filter).cachedIn(viewModelScope)
        )
    }

    /**
     * Tracking and container refresh run in viewModelScope, so they are cancelled if the ViewModel
     * is cleared first.
     */
    fun trackScreenView() = viewModelScope.launch { cdpTrackingScreenViewUseCase.track() }

    fun refreshContainers() = viewModelScope.launch { containerRepository.refreshContainers() }

    fun refreshTranslations() = translationsRepository.refreshTranslations()

}
