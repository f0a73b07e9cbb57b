/*
 * Builds the profile screen's state from the event container, the signed-in user, the network
 * state and a busy flag, and runs the profile actions. A MediatorLiveData folds the first three
 * sources into one ProfileUiState each time any of them changes, and the profile image combines
 * container colours with the user's picture URL. Loading the questions stores them in the CPF
 * repository first and only then derives the active state from them. Posts and uploads raise
 * messageState for the length of the call, and translation texts fall back to empty strings until
 * translations arrive.
 */
package app.profile

import app.application.ApplicationCallback
import translations.TranslationsRepository
import app.cpf.CpfRepository
import app.model.ConnectionInfo
import app.login.UserRepository
import app.login.UserSyncManager
import app.container.model.ContainerEntity
import app.ui.util.parseColorOrDefault
import app.container2.ContainerRepository
import app.onboarding.ContactRepository
import app.thing.service.ThingRepository
import app.media.MediaRepository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import at.intros.api.models.ContactSharingInfo
import at.intros.api.models.ProfileImageModel
import at.intros.api.models.meeting.MeetingLimitInfo
import at.intros.api.models.postmodels.PostMe

import android.net.Uri

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class ProfileViewModel2(
    applicationCallback: ApplicationCallback,
    containerRepository: ContainerRepository,
    private val userRepository: UserRepository,
    private val userUseCase: UserSyncManager,
    private val onboardingRepository: ContactRepository,
    private val repository: CpfRepository,
    private val bitmapUseCase: MediaRepository,
    private val thingRepository: ThingRepository,
    translationsRepository: TranslationsRepository
) : ViewModel() {

    val translations = translationsRepository.getTranslations()
    val currentUser = userRepository.user
    val containerState = containerRepository.container()
    private val hasPermission = applicationCallback.networkState
    val busy = MutableLiveData(false)
    /**
     * Each source re-reads the other two current values, so any single change rebuilds the whole
     * state, with null standing for a source that has not emitted yet.
     */
    val stateMediator = MediatorLiveData<ProfileUiState>().apply {
        // React to container updates
        addSource(containerState) { c -> postCombinedState(this, c, hasPermission.value, busy.value) }

        // React to permission updates
        addSource(hasPermission) { allowed -> postCombinedState(this, containerState.value, allowed, busy.value) }

        // React to editable state updates
        addSource(busy) { editable -> postCombinedState(this, containerState.value, hasPermission.value, editable) }
    }
    /**
     * combine emits only once both the container and the user flows have produced a value, and
     * then again whenever either one changes.
     */
    val profileImage = combine(containerState.asFlow(), currentUser.asFlow(), ::combineProfileImage).asLiveData()
    private var pendingPost = MutableLiveData<PostMe?>()
    /**
     * This getter reads loadingState on each call, so it is safe even though loadingState is
     * declared on a later line.
     */
    val contactSharingInfo: LiveData<ContactSharingInfo> get() = loadingState
    private val loadingState = MutableLiveData<ContactSharingInfo>()
    val messageStateFlag = loadingState
    private val mutableActiveState = MutableLiveData<ActiveState>()
    val activeState = mutableActiveState
    val messageState = MutableLiveData<Boolean?>()
    val messageStateLiveData = messageState
    val postResult = MutableLiveData<String?>()
    val postResultLiveData = postResult

    // LiveData for observing things
    val thingsLiveData = liveData { emit(thingRepository.getMeetingLimitInfo()) }

    // Error callback of the image upload: resets the pending value
    private fun onError() {
        pendingPost.postValue(null)
    }

    // Use Case: Compute activation state
    private fun computeActiveState() {
        // This runs on the IO dispatcher from loadCpfData, which is why the result goes out with
        // postValue rather than by setting value.
        val cpfData = repository.getCpfData()
        val activeContactSharing = cpfData.any { it.isActive }
        val isEditable = cpfData.any { it.canEdit() }
        // The nested branches give the same result as ActiveState(activeContactSharing,
        // isEditable); for example, one active entry with no editable entry yields
        // ActiveState(true, false).
        mutableActiveState.postValue(
            if (activeContactSharing && isEditable) ActiveState(true, true) else
                if (activeContactSharing) ActiveState(true, false) else
                    if (isEditable) ActiveState(false, true) else ActiveState(false, false)
        )
    }


    // Combine MediatorLiveData logic
    private fun postCombinedState(
        mediator: MediatorLiveData<ProfileUiState>,
        container: ContainerEntity?,
        allowed: Boolean?,
        editable: Boolean?
    ) {
        // Only an explicit false counts as read-only, so a network state that is still null is
        // treated as allowed.
        val isReadOnly = allowed == false
        // Setting value requires the main thread, which addSource callbacks run on. For example,
        // allowed = null and editable = null give (container, true, false), and allowed = false
        // always gives (container, false, false).
        mediator.value = ProfileUiState(
            container,
            !isReadOnly,
            !isReadOnly && editable == true
        )
    }

    private suspend fun combineProfileImage(
        container: ContainerEntity?,
        conn: ConnectionInfo?
    ): ProfileImageModel {
        return ProfileImageModel(
            conn?.url,
            parseColorOrDefault(container?.containerConfig?.primaryColor),
            parseColorOrDefault(container?.containerConfig?.secondaryColor)
        )
    }

    fun getMeetingLimitText(info: MeetingLimitInfo): String {
        val trans = translations.value
        // The text says "unset" exactly when the organizer limit flag is false, and it is empty
        // while translations are still null.
        return if (!info.isOrganizerMeetingLimitSet) {
            trans?.meetingLimitUnsetText ?: ""
        } else {
            trans?.meetingLimitSetText ?: ""
        }
    }

    fun loadCpfData() =
        viewModelScope.launch(Dispatchers.IO) {
            // The fetched data must be stored before computeActiveState runs, because that method
            // reads it back from the repository.
            val cpfData = onboardingRepository.fetchCpfData { }
            repository.setCpfData(cpfData)
            computeActiveState()
        }

    fun showProgress() {
        // The mediator takes busy as its editable input, so true here makes the state editable
        // whenever the network state is not false.
        busy.value = true
    }

    fun hideProgress() {
        busy.value = false
    }

    /** The profile fields hold the user's values: editing can start. */
    fun onProfileFieldsBound() = showProgress()

    fun submitPost(postMe: PostMe) = viewModelScope.launch {
        messageState.postValue(true)
        // messageState is set true before this suspending update and false after it, so observers
        // can show a progress indicator for its duration.
        userRepository.updateMe(postMe)
        // postResult gets a value only when a translated posted message exists.
        translations.value?.postedMessage?.let { msg ->
            postResult.postValue(msg)
        }
        messageState.postValue(false)
    }

    // Upload a single image file
    fun uploadImage(imageUri: Uri) = viewModelScope.launch {
        messageState.postValue(true)
        // The image URI is first turned into a file, and onError clears pendingPost if the upload
        // fails.
        userUseCase.uploadProfileImage(bitmapUseCase.uriToFile(imageUri), ::onError)
        messageState.postValue(false)
    }

    fun loadContactSharingInfo() = viewModelScope.launch(Dispatchers.IO) {
        val info = repository.getContactSharingInfo()
        // A null result is dropped, so observers keep the last info they had.
        info?.let { loadingState.postValue(it) }
    }

    fun formatMeetingLimitMessage(limitInfo: MeetingLimitInfo): String {
        val trans = translations.value
        val baseMessage = if (limitInfo.isOrganizerMeetingLimitSet) {
            trans?.meetingLimitSetEventText ?: ""
        } else {
            trans?.meetingLimitUnsetEventText ?: ""
        }
        val eventName = containerState.value?.displayName ?: ""
        // Every "<event_name>" is replaced; for example, "Limit for <event_name>" with displayName
        // "Expo" becomes "Limit for Expo", and the text becomes "Limit for " when no container is
        // loaded.
        return baseMessage.replace("<event_name>", eventName)
    }

    // The profile screen reads these under other names; each hands on a member above.
    val container get() = containerState
    val metadataState get() = activeState
    val meetingLimit get() = thingsLiveData
    fun uploadPost(postMe: PostMe) = submitPost(postMe)
    /** A field was edited: the questions and the contact sharing are loaded again. */
    fun loadInitialData() {
        // Both loads run as separate coroutines on IO, so neither waits for the other and they may
        // finish in any order.
        loadCpfData()
        loadContactSharingInfo()
    }
}
