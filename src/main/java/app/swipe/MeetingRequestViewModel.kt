/*
 * Feeds the meeting dialog with translation and theme streams taken from repositories, and turns a
 * meeting-limit lookup for one receiver into either a pending-meetings signal or a limit number.
 * Lookup errors go into a private stream. Messages are handed to the chat repository.
 */
package app.swipe

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.thing.service.ThingRepository
import app.container2.ContainerRepository
import chat.ChatRepository
import translations.TranslationsRepository
import kotlinx.coroutines.launch

class MeetingRequestViewModel(
        containerRepository: ContainerRepository,
        private val thingRepository: ThingRepository,
        private val chatRepository: ChatRepository,
        translationsRepository: TranslationsRepository
) : ViewModel() {

    val translationsLiveData = translationsRepository.getTranslations()

    val containerLiveData = containerRepository.containerLiveData()

    private val _limitLiveData = MutableLiveData<Int>()
    val limitLiveData: LiveData<Int> = _limitLiveData

    private val _pendingMeetingsLiveData = MutableLiveData<Unit>()
    val pendingMeetingsLiveData: LiveData<Unit> = _pendingMeetingsLiveData

    private val _error = MutableLiveData<String>()
    private val error: LiveData<String> = _error

    /**
     * Passed to the repository as the error callback; setting value requires the main thread.
     */
    private fun onError(message: String) {
        _error.value = message
    }

    /**
     * A null receiver returns at once. A null lookup result emits nothing. Otherwise exactly one
     * stream fires, and pending meetings take precedence over the limit.
     */
    fun loadMeetingLimit(receiverId: Long?) = viewModelScope.launch {
        if (receiverId == null) return@launch
        thingRepository.getMeetingLimitInfo("$receiverId", ::onError)?.let { limitInfo ->
            if (limitInfo.hasGotPendingMeetings()) _pendingMeetingsLiveData.value = Unit
            else _limitLiveData.value = limitInfo.getMeetingsLimit()
        }
    }

    // The dialog closes right after the tap, which clears viewModelScope: the send runs in the app's scope.
    fun sendMessage(receiverId: Long?, message: String) = ProcessLifecycleOwner.get().lifecycleScope.launch {
        // A null receiver sends nothing.
        receiverId?.let {
            chatRepository.sendMessage(it, message)
        }
    }
}
