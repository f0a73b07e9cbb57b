/*
 * Exposes home feed, user, translation and loading state as LiveData for a screen. The feed is
 * rebuilt whenever the container or the repository's feed items change, through
 * buildHomeFeedState, which puts an optional banner URL first and may drop network blocks.
 * loadContainer raises the loading flag around a container refresh and hands the refresh a
 * tracking callback. formatItemTime and isCurrentUser read the latest cached container and user
 * values, which distinctUntilChanged LiveData only holds while observed, so before that they work
 * from null.
 */
package app.feed2

import android.text.Spannable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.analytics.CalendarMonthUseCase
import app.analytics.CdpTrackingScreenViewUseCase
import app.container.model.ContainerEntity
import app.container2.ContainerRepository
import app.dateformat.ScheduleDateFormatter
import app.login.UserRepository
import app.ui.util.combineLatest2
import translations.TranslationsRepository
import kotlinx.coroutines.launch
import feed.HomeFeedRepository
import app.blocks.BlockEntity
import app.blocks.BlockItem
import app.conversation.ConversationChecks

class HomeFeedViewModel(
        userRepository: UserRepository,
        homeFeedRepository: HomeFeedRepository,
        private val containerRepository: ContainerRepository,
        private val cdpTrackingScreenViewUseCase: CdpTrackingScreenViewUseCase,
        private val cdpTrackingLeadNotesUseCase: CalendarMonthUseCase,
        private val timeDateUseCase: ScheduleDateFormatter,
        translationsRepository: TranslationsRepository) : ViewModel() {

    val translations = translationsRepository.translationsLiveData()

    private val containerState = containerRepository.containerLiveData().distinctUntilChanged()
    val userState = userRepository.connectionInfoLiveData().distinctUntilChanged()
    /**
     * Success is a data class, so a rebuilt feed equal to the previous one is not emitted again.
     */
    val homeFeedState = combineLatest2(
        containerState.distinctUntilChanged(),
        homeFeedRepository.homeFeedItemsLiveData().distinctUntilChanged(),
    ) { container, homeFeedItems -> buildHomeFeedState(container, homeFeedItems) }
            .distinctUntilChanged()

    private val loadingLiveData = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> = loadingLiveData

    fun formatItemTime(item: BlockItem): Spannable {
        val container = containerState.value
        // A container that allows a virtual meeting room is never treated as in person; otherwise
        // only format "in_person" counts, and a null container gives false.
        val inPerson = if (container?.allowVirtualMeetingRoom == true) false else container?.format == "in_person"
        return timeDateUseCase.liveRangeSpan(item, inPerson)
    }

    /**
     * Compares ids as text; with no cached user the left side becomes the string "null", which a
     * null argument does not equal.
     */
    fun isCurrentUser(userId: String?) = userState.value?.userId.toString() == userId

    /**
     * Handed to refreshContainer as a callback; it launches its own coroutine in viewModelScope,
     * so tracking does not run inside the caller.
     */
    private fun onTeamLoginSuccess(conversationId: Long) = viewModelScope.launch {
        cdpTrackingLeadNotesUseCase.track(conversationId)
    }

    /**
     * viewModelScope runs on the main dispatcher, which setting LiveData value directly requires;
     * the flag drops only once refreshContainer has returned.
     */
    fun loadContainer() = viewModelScope.launch {
        loadingLiveData.value = true
        containerRepository.refreshContainer(::onTeamLoginSuccess)
        loadingLiveData.value = false
    }

    fun trackScreenView() = viewModelScope.launch {
        cdpTrackingScreenViewUseCase.track()
    }

    /**
     * Keeps, in order, only blocks whose content type and every item type differ from
     * "thing_network"; e.g. a text block holding one "thing_network" item is dropped.
     */
    private fun filterOutNetworkItems(items: List<BlockEntity>, filterNetworkItems: Boolean): List<BlockEntity> {
        if (!filterNetworkItems) {
            return items
        }

        val result = mutableListOf<BlockEntity>()
        items.forEach {
            if (it.content.contentType != "thing_network" && it.items.none { x -> x.type == "thing_network" }) {
                result.add(it)
            }
        }
        return result
    }

    /**
     * Empty until both container and items are non-null; with a banner URL and three surviving
     * blocks the list holds four entries, banner first.
     */
    private fun buildHomeFeedState(container: ContainerEntity?, items: List<BlockEntity>?) = if (items != null && container != null) {
        val feed = mutableListOf<Any>()
        val bannerImage = container.homeFeedBannerUrl

        if (bannerImage != null) {
            feed.add(bannerImage)
        }
        val filteredItems = filterOutNetworkItems(items, ConversationChecks.shouldFilterNetworkItems(container))

        feed.addAll(filteredItems)
        HomeFeedState.Success(feed, container)
    } else
        HomeFeedState.Empty

    companion object {
        const val BATCH_SIZE = 8
    }
}
