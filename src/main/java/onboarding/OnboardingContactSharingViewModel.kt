package onboarding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.RestApi
import app.container.model.ContainerEntity
import app.container2.ContainerRepository
import app.login.UserRepository
import app.onboarding.ContactRepository
import at.intros.api.NetworkResponse
import at.intros.api.models.ContactSharing
import at.intros.api.models.User
import at.intros.api.models.postmodels.PostMe
import kotlinx.coroutines.launch
import translations.Translation
import translations.TranslationsRepository

/**
 * The last onboarding step: the user's name and who may see the contact details (private,
 * connections only or public). Saving stores both and then asks the host to finish.
 */
class OnboardingContactSharingViewModel(
    containerRepository: ContainerRepository,
    translationsRepository: TranslationsRepository,
    private val userRepository: UserRepository,
    private val contactRepository: ContactRepository,
    private val restApi: RestApi,
) : ViewModel() {

    val container: LiveData<ContainerEntity?> = containerRepository.container()
    val translation: LiveData<Translation> = translationsRepository.translations()

    private val mutableProfileName = MutableLiveData<User?>()
    val profileName: LiveData<User?> = mutableProfileName

    private val mutableSharing = MutableLiveData<ContactSharing?>()
    val sharing: LiveData<ContactSharing?> = mutableSharing

    // The stored choice has been loaded.
    private val mutableSharingSelected = MutableLiveData<ContactSharing?>()
    val sharingSelected: LiveData<ContactSharing?> = mutableSharingSelected

    private val mutableSaveComplete = MutableLiveData<Boolean>()
    val saveComplete: LiveData<Boolean> = mutableSaveComplete

    private val mutableFinishRequested = MutableLiveData<Boolean>()
    val finishRequested: LiveData<Boolean> = mutableFinishRequested

    private var displayName: String? = null

    /** Loads the user's name and the stored contact-sharing choice. */
    fun load() {
        viewModelScope.launch {
            val userId = userRepository.getIdResult()?.userId
            if (userId != null) {
                val me = restApi.getMe(userId)
                if (me is NetworkResponse.Success) mutableProfileName.value = me.data
            }
            val info = contactRepository.fetchContactSharingInfo { mutableSaveComplete.value = false }
            mutableSharing.value = info?.contactSharing?.takeIf { it != ContactSharing.DISABLED }
            mutableSharingSelected.value = info?.contactSharing
        }
    }

    fun updateSharing(sharing: ContactSharing) {
        mutableSharing.value = sharing
    }

    /** Clears the state of an earlier save, so a new choice can be saved. */
    fun resetSaving() {
        mutableFinishRequested.value = false
    }

    fun setDisplayName(name: String) {
        displayName = name
    }

    /** Saves the name and the choice; the flow finishes once the choice is stored. */
    fun save() {
        viewModelScope.launch {
            val userId = userRepository.getIdResult()?.userId
            val name = displayName
            if (userId != null && !name.isNullOrBlank()) {
                restApi.patchMe(
                    userId,
                    PostMe().apply {
                        firstName = name.substringBefore(' ')
                        lastName = name.substringAfter(' ', "")
                    },
                )
            }
            val saved = mutableSharing.value?.let { sharing ->
                contactRepository.shareContactSharing(sharing) { mutableSaveComplete.value = false }
            }
            mutableSaveComplete.value = saved != null
            if (saved != null) mutableFinishRequested.value = true
        }
    }
}
