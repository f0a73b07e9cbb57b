package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.container.model.ContainerEntity
import app.container2.ContainerRepository
import app.onboarding.ContactRepository
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

/**
 * The onboarding host's view model: the current event (for the status bar colour) and the
 * completion of the flow, which the server stores as "onboarding seen".
 */
class OnboardingViewModel(
    containerRepository: ContainerRepository,
    private val contactRepository: ContactRepository,
) : ViewModel() {

    val container: LiveData<ContainerEntity?> = containerRepository.container()

    /** Stores the completion; it runs on even when the host finishes right away. */
    fun complete() {
        viewModelScope.launch(NonCancellable) {
            contactRepository.markOnboardingSeen()
        }
    }
}
