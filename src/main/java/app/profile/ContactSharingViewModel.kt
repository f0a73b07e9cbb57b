package app.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.RestApi
import app.application.ApplicationCallback
import app.container.model.ContainerEntity
import app.container2.ContainerRepository
import app.login.UserRepository
import app.model.ConnectionInfo
import app.onboarding.ContactRepository
import at.intros.api.NetworkResponse
import at.intros.api.models.ContactSharing
import kotlinx.coroutines.launch
import translations.Translation
import translations.TranslationsRepository

/**
 * Contact-sharing settings: who may see the user's contact details (private, connections only or
 * public) and the phone number. Saving stores the choice first and then a changed phone number.
 */
class ContactSharingViewModel(
    applicationCallback: ApplicationCallback,
    containerRepository: ContainerRepository,
    translationsRepository: TranslationsRepository,
    private val userRepository: UserRepository,
    private val contactRepository: ContactRepository,
    private val restApi: RestApi,
) : ViewModel() {

    val translation: LiveData<Translation> = translationsRepository.translations()
    val container: LiveData<ContainerEntity?> = containerRepository.container()
    val connectionInfo: LiveData<ConnectionInfo?> = userRepository.user

    private val networkState = applicationCallback.networkState

    // The phone number differs from the stored one.
    private val changed = MutableLiveData(false)

    val profileState = MediatorLiveData<ProfileUiState>().apply {
        fun update() {
            val online = networkState.value != false
            value = ProfileUiState(container.value, online, online && changed.value == true)
        }
        addSource(container) { update() }
        addSource(networkState) { update() }
        addSource(changed) { update() }
    }

    private val mutableContactSharing = MutableLiveData<ContactSharing>()
    val contactSharing: LiveData<ContactSharing> = mutableContactSharing

    // The phone number was saved: true shows the confirmation, false only ends the edit.
    private val mutableIsEditing = MutableLiveData<Boolean>()
    val isEditing: LiveData<Boolean> = mutableIsEditing

    private val mutableIsSaved = MutableLiveData<Boolean>()
    val isSaved: LiveData<Boolean> = mutableIsSaved

    private var options: List<String> = emptyList()
    private var saving = false

    /** The sharing options the event offers ("private", "connection", "public"). */
    fun setExtensions(options: List<String>) {
        this.options = options
    }

    fun showsPrivate() = options.contains("private")
    fun showsConnectionsOnly() = options.contains("connection")
    fun showsPublic() = options.contains("public")

    /** Shows the given choice, or the stored one when none was handed over. */
    fun loadContactSharing(contactSharing: ContactSharing?) {
        if (contactSharing != null) {
            mutableContactSharing.value = contactSharing
            return
        }
        viewModelScope.launch {
            contactRepository.fetchContactSharingInfo { }?.contactSharing?.let { mutableContactSharing.value = it }
        }
    }

    fun setSharingPrivate() {
        mutableContactSharing.value = ContactSharing.PRIVATE
    }

    fun setSharingConnectionsOnly() {
        mutableContactSharing.value = ContactSharing.CONNECTIONS_ONLY
    }

    fun setSharingPublic() {
        mutableContactSharing.value = ContactSharing.PUBLIC
    }

    /** The phone field was edited: saving becomes possible. */
    fun revertChanges() {
        changed.value = true
    }

    /** Saves the chosen sharing; the screen then saves a changed phone number. */
    fun startEditing() {
        if (saving) return
        saving = true
        val sharing = contactSharing.value ?: run {
            saving = false
            mutableIsSaved.value = false
            return
        }
        viewModelScope.launch {
            val saved = contactRepository.shareContactSharing(sharing) { }
            mutableIsSaved.value = saved != null
        }
    }

    fun stopEditing() {
        saving = false
        changed.value = false
    }

    fun saveContact(phoneNumber: String) {
        viewModelScope.launch {
            val userId = userRepository.getIdResult()?.userId
            val result = userId?.let { restApi.updatePhoneNumber(it, phoneNumber) }
            if (result is NetworkResponse.Success) userRepository.updatePhoneNumber(phoneNumber)
            mutableIsEditing.value = result is NetworkResponse.Success
        }
    }
}
