package app.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.container.model.ContainerEntity
import app.container2.ContainerRepository
import app.login.UserRepository
import app.model.IdResult
import status.RequestStatus
import kotlinx.coroutines.launch
import translations.Translation
import translations.TranslationsRepository

/**
 * The event picker: the user's events, searchable, and the switch to another event.
 */
class SearchViewModel(
    private val containerRepository: ContainerRepository,
    translationsRepository: TranslationsRepository,
    private val userRepository: UserRepository
) : ViewModel() {

    val translation: LiveData<Translation> = translationsRepository.getTranslations()

    val selectedContainer: LiveData<ContainerEntity?> = containerRepository.container

    val containers: LiveData<List<ContainerEntity>> = containerRepository.containers

    /** The ids of the user and of the event selected now. */
    val selectedId: LiveData<IdResult?> = selectedContainer.map { container -> container?.let { IdResult(null, it.id) } }

    private val searchErrorMutable = MutableLiveData<String>()
    val searchError: LiveData<String> = searchErrorMutable

    private val switchEventMutable = MutableLiveData<Unit>()
    /** Emits once the picked event is joined, so the picker can close. */
    val switchEvent: LiveData<Unit> = switchEventMutable

    private val loadingMutable = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingMutable

    fun search(text: String): LiveData<List<ContainerEntity>> = containerRepository.containers(text)

    fun selectContainer(id: Long) = viewModelScope.launch {
        loadingMutable.value = true
        val previousId = userRepository.getIdResult()?.containerId
        userRepository.setCurrentContainerId(id)
        val status = containerRepository.joinContainer({ searchErrorMutable.postValue(it) }, true)
        loadingMutable.value = false
        if (status == RequestStatus.SUCCESS) switchEventMutable.value = Unit
        // The join reads the current id, so it is set first: a failed join (offline) keeps the shown event.
        else if (previousId != null) userRepository.setCurrentContainerId(previousId)
    }
}
