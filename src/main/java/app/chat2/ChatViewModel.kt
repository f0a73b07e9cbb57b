/*
 * Gives the chat screen LiveData taken from repositories and ChatUseCase, and runs sending and
 * screen tracking in viewModelScope. sendMessage wraps the use case call with a progress flag that
 * is exposed read-only as progressLive. Date labels are delegated to ScheduleDateFormatter.
 */
package app.chat2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.analytics.CdpTrackingScreenViewUseCase
import app.application.ApplicationCallback
import chat.ChatUseCase
import app.container2.ContainerRepository
import app.dateformat.ScheduleDateFormatter
import app.login.UserRepository
import translations.TranslationsRepository
import translations.Translation
import chat.ChatItemEntity
import kotlinx.coroutines.launch

class ChatViewModel(
    private val chatUseCase: ChatUseCase,
    private val cdpTrackingScreenViewUseCase: CdpTrackingScreenViewUseCase,
    userRepository: UserRepository,
    private val timeDateUseCase: ScheduleDateFormatter,
    containerRepository: ContainerRepository,
    translationsRepository: TranslationsRepository,
    applicationCallback: ApplicationCallback
) : ViewModel() {

    val translations: LiveData<Translation> = translationsRepository.getTranslations()
    /**
     * distinctUntilChanged keeps observers from receiving a container value equal to the previous
     * one.
     */
    val container = containerRepository.container.distinctUntilChanged()
    val user = userRepository.user
    val appCallbackState : LiveData<Boolean> = applicationCallback.networkState
    val chatState: LiveData<List<ChatItemEntity>> = chatUseCase.observeChatState()
    /**
     * Mutable only inside this class; observers see it through progressLive.
     */
    private val progress = MutableLiveData<Boolean>()
    val progressLive: LiveData<Boolean> = progress

    /**
     * progress is true while chatUseCase.sendMessage runs and is set to false after it returns;
     * the launched Job is returned and is cancelled when the view model is cleared.
     */
    fun sendMessage(messageToSend: String?, isVideochat: Boolean?, trackingEvents: Boolean?) = viewModelScope.launch {
        progress.value = true
        chatUseCase.sendMessage(messageToSend, isVideochat, trackingEvents)
        progress.value = false

    }

    /**
     * The nullable time is passed straight to formatDayLabel.
     */
    fun formatDate(timeMs: Long?): String = timeDateUseCase.formatDayLabel(timeMs)

    fun trackScreenView() = viewModelScope.launch { cdpTrackingScreenViewUseCase.track() }
}
