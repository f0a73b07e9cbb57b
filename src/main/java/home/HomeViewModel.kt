/*
 * Gives the home screen one HomeState built from the container, user and feed-block LiveData, and
 * passes through translations and the notification and chat counts. Each time all three sources
 * hold values, a coroutine dispatches the container and blocks to the remote bridge. The other
 * methods either start ads loading and notification sync in viewModelScope or read and reset
 * device preferences.
 */
package home

import app.ads.AdsContainerRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import chat.ChatRepository
import app.conversation.ConversationChecks
import app.container2.ContainerRepository
import feed.HomeFeedRepository
import kotlinx.coroutines.launch
import app.login.UserRepository
import prefs.DeviceInfo
import settings.SettingsRepository
import app.hilt.RemoteBridge
import translations.TranslationsRepository
import app.ui.util.combineLatest3

class HomeViewModel(
    userRepository: UserRepository,
    containerRepository: ContainerRepository,
    homeFeedRepository: HomeFeedRepository,
    translationsRepository: TranslationsRepository,
    chatRepository: ChatRepository,
    private val sharedPref: DeviceInfo,
    private val adsContainerRepositoryImpl: AdsContainerRepository,
    private val notificationsRepository: SettingsRepository,
    private val lanneLioSyncManager: RemoteBridge,
) : ViewModel() {

    val translations = translationsRepository.translations
    val notificationCount = notificationsRepository.notificationCount.distinctUntilChanged()
    val chatCount = chatRepository.observeChats().distinctUntilChanged()

    val containerState = combineLatest3(
        containerRepository.container.distinctUntilChanged(),
        userRepository.user.distinctUntilChanged(),
        homeFeedRepository.homeFeedItemsLiveData().distinctUntilChanged(),
    ) { container, user, networkAvailable ->
        if (container == null || user == null || networkAvailable == null) {
            // Until every source holds a non-null value the state stays Loading, and no dispatch
            // is started.
            return@combineLatest3 HomeState.Loading
        }

        // This runs for each combination that reaches this point, so a change in any source
        // dispatches again.
        viewModelScope.launch { lanneLioSyncManager.dispatch(container, networkAvailable) }

        HomeState.Success(container = container, user = user, networkAvailable = networkAvailable)
    }.distinctUntilChanged()

    fun isAdsEnabled(): Boolean {
        // This reads only the current value, so it returns false before the first emission or
        // while the state is Loading.
        val state = containerState.value
        return state is HomeState.Success && ConversationChecks.isEnabled(state.container)
    }

    fun isSyncEnabled() = sharedPref.isSyncEnabled

    fun loadAds() = viewModelScope.launch {
        adsContainerRepositoryImpl.loadBanners()
    }

    fun syncNotifications() = viewModelScope.launch {
        notificationsRepository.sync()
    }

    fun resetPreferences() = sharedPref.reset()
}
