/*
 * Wraps RestApi calls for the onboarding and contact-sharing flow, running each one on
 * ioCoroutineContext, which defaults to Dispatchers.IO and can be swapped through the constructor.
 * Nearly every method first reads the user id and container id from UserRepository and stops early
 * if either is missing; loadOnboardingSteps uses the connection info instead. Results reach
 * callers either as a return value (null, false or an empty list on failure) or through callbacks.
 * When ids are missing, the callback-style methods return without calling any callback. Some
 * callbacks are moved to Dispatchers.Main, while others run on the IO context.
 */
package app.onboarding

import app.api.RestApi
import app.container2.ContainerRepository
import app.login.UserRepository
import at.intros.api.NetworkResponse
import at.intros.api.models.ContactSharing
import at.intros.api.models.ContactSharingInfo
import at.intros.api.models.cpf.CpfData
import at.intros.api.models.cpf.CpfDataValue
import at.intros.api.models.OnboardingSeenInfo
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no mutable state of its own, and each call reads the ids again through getIdResult, so a
 * change in UserRepository takes effect on the next call.
 */
class ContactRepositoryImpl(
    private val userRepository: UserRepository,
    private val containerRepository: ContainerRepository,
    private val restApi: RestApi,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO
) : ContactRepository {

    override suspend fun fetchContactSharingInfo(onError: () -> Unit): ContactSharingInfo? {
        return withContext(ioCoroutineContext) {
            // Missing ids give null without calling onError, so only a network error triggers the
            // callback.
            val ids = userRepository.getIdResult() ?: return@withContext null
            val userId = ids.userId ?: return@withContext null
            // The container id is not sent with the request, but a null one still ends the call
            // with null.
            ids.containerId ?: return@withContext null

            when (val response = restApi.getContactSharingInfo(userId)) {
                is NetworkResponse.Success -> response.data
                is NetworkResponse.Error -> {
                    // on the main thread: the screens' error callbacks set LiveData
                    withContext(Dispatchers.Main) { onError() }
                    null
                }
            }
        }
    }

    override suspend fun shareContactSharing(
        contactSharing: ContactSharing,
        onError: () -> Unit
    ): ContactSharing? {
        return withContext(ioCoroutineContext) {
            val ids = userRepository.getIdResult() ?: return@withContext null
            val userId = ids.userId ?: return@withContext null
            ids.containerId ?: return@withContext null

            // On success the method returns the contactSharing it was given, not a body from the
            // server, because the response value is never read.
            when (restApi.setContactSharingInfo(userId, contactSharing)) {
                is NetworkResponse.Success -> contactSharing
                is NetworkResponse.Error -> {
                    withContext(Dispatchers.Main) { onError() }
                    null
                }
            }
        }
    }

    override suspend fun loadOnboardingSteps(onError: () -> Unit): List<OnboardingStep?> {
        return withContext(ioCoroutineContext) {
            val container = containerRepository.getContainer()
            val isBlocked = container?.containerPermission?.isBlocked ?: false
            if (isBlocked) {
                // Blocked containers are not handled differently here.
            }
            // Missing connection info, connection id or connection type yields an empty list
            // without calling onError.
            val connectionInfo = userRepository.getConnectionInfo() ?: return@withContext mutableListOf()
            val containerId = connectionInfo.connectionId ?: return@withContext mutableListOf()
            val type = connectionInfo.connectionType ?: return@withContext mutableListOf()

            // connectionId is passed where the API takes the container id, and the type is widened
            // to Long. filterIsInstance keeps only CpfData items and drops nulls, and a null body
            // becomes an empty list.
            when (val response = restApi.getOnboardingMetadata(containerId, type.toLong())) {
                is NetworkResponse.Success -> response.data?.filterIsInstance<CpfData>() ?: mutableListOf()
                is NetworkResponse.Error -> {
                    withContext(Dispatchers.Main) { onError() }
                    mutableListOf()
                }
            }
        }
    }

    override suspend fun loadIntroContacts(
        targetUcdId: Long,
        onSuccess: (List<IntroContact>) -> Unit,
        onError: () -> Unit
    ) {
        withContext(ioCoroutineContext) {
            // Unlike in fetchContactSharingInfo, onSuccess and onError here are called on
            // ioCoroutineContext rather than switched to Dispatchers.Main.
            val ids = userRepository.getIdResult() ?: return@withContext
            val userId = ids.userId ?: return@withContext
            val containerId = ids.containerId ?: return@withContext
            when (val response = restApi.getIntroContacts(userId, containerId, targetUcdId)) {
                is NetworkResponse.Success -> {
                    onSuccess(response.data)
                }

                // A 204 (no content) counts as success with an empty contact list.
                is NetworkResponse.Error -> {
                    // For example, an HttpError with code 204 calls onSuccess(emptyList()), while
                    // an HttpError with code 500, or any other Error subtype, calls onError.
                    if ((response as? NetworkResponse.Error.HttpError)?.code == 204) onSuccess(emptyList()) else onError()
                }
            }
        }
    }

    override suspend fun markOnboardingSeen(): Boolean {
        return withContext(ioCoroutineContext) {
            // Missing ids and a network error both return false, so the caller cannot tell the two
            // apart.
            val ids = userRepository.getIdResult() ?: return@withContext false
            val userId = ids.userId ?: return@withContext false
            val containerId = ids.containerId ?: return@withContext false
            when (restApi.putOnboardingSeen(userId, containerId, OnboardingSeenInfo(1))) {
                is NetworkResponse.Success -> true
                is NetworkResponse.Error -> false
            }
        }
    }

    override suspend fun hasSharedContact(
        targetUcdId: Long,
        onResult: (Boolean) -> Unit
    ) {
        withContext(ioCoroutineContext) {
            val ids = userRepository.getIdResult() ?: return@withContext
            val userId = ids.userId ?: return@withContext
            val containerId = ids.containerId ?: return@withContext
            // Any Error response reports false whatever its cause, the response body is not read,
            // and onResult runs on the IO context.
            when (restApi.checkSharedContact(userId, containerId, targetUcdId)) {
                is NetworkResponse.Success -> {
                    onResult(true)
                }

                is NetworkResponse.Error -> {
                    onResult(false)
                }
            }
        }
    }

    override suspend fun updateContactSharing(
        targetUcdId: Long,
        contacts: List<IntroContact?>,
        onResult: (Boolean) -> Unit
    ) {
        withContext(ioCoroutineContext) {
            val ids = userRepository.getIdResult() ?: return@withContext
            val userId = ids.userId ?: return@withContext
            val containerId = ids.containerId ?: return@withContext
            // The contacts list may contain nulls, and it is handed to the API unchanged.
            when (restApi.updateContactSharing(userId, containerId, targetUcdId, contacts)) {
                is NetworkResponse.Success -> {
                    onResult(true)
                }

                is NetworkResponse.Error -> {
                    onResult(false)
                }
            }
        }
    }

    override suspend fun sendIntroNote(
        targetUserId: Long,
        introNote: String,
        onSuccess: (IntroNote) -> Unit,
        onError: () -> Unit
    ) {
        withContext(ioCoroutineContext) {
            val ids = userRepository.getIdResult() ?: return@withContext
            val userId = ids.userId ?: return@withContext
            ids.containerId ?: return@withContext
            // Arguments go in the order note, target user, own user id. The container id is only
            // checked above and is not sent.
            when (val response = restApi.sendIntroNote(introNote, targetUserId, userId)) {
                is NetworkResponse.Success -> {
                    onSuccess(response.data)
                }

                is NetworkResponse.Error -> {
                    // onSuccess and onError run on ioCoroutineContext, so a caller that updates UI
                    // state must switch threads itself.
                    onError()
                }
            }
        }
    }

    override suspend fun updateIntroMessage(
        targetContainerId: Long,
        introMessage: String,
        onResult: (Boolean) -> Unit
    ) {
        withContext(ioCoroutineContext) {
            val ids = userRepository.getIdResult() ?: return@withContext
            val userId = ids.userId ?: return@withContext
            val containerId = ids.containerId ?: return@withContext
            // Only the call's outcome matters here; a Success of any content reports true and any
            // Error reports false.
            when (restApi.updateIntroMessage(
                userId,
                containerId,
                targetContainerId,
                introMessage
            )) {
                is NetworkResponse.Success -> {
                    onResult(true)
                }

                is NetworkResponse.Error -> {
                    onResult(false)
                }
            }
        }
    }

    override suspend fun loadMetadataValues(
        metadataId: Long,
        languageId: String?,
        onValues: (List<CpfDataValue>?) -> Unit,
        onError: () -> Unit,
    ) {
        // Both outcomes are delivered on Dispatchers.Main. A success with a null body passes null
        // to onValues, and items that are not CpfDataValue are dropped.
        withContext(ioCoroutineContext) {
            val ids = userRepository.getIdResult() ?: return@withContext
            val userId = ids.userId ?: return@withContext
            val containerId = ids.containerId ?: return@withContext
            // The values come in the language the client asks for (the request's language header).
            when (val response = restApi.getUserMetadataValuesNew(userId, metadataId, containerId)) {
                is NetworkResponse.Success -> withContext(Dispatchers.Main) { onValues(response.data?.filterIsInstance<CpfDataValue>()) }
                is NetworkResponse.Error -> withContext(Dispatchers.Main) { onError() }
            }
        }
    }

    override suspend fun loadUserMetadataValues(
        metadataId: Long,
        onValues: (List<String>?) -> Unit,
        onError: () -> Unit,
    ) {
        withContext(ioCoroutineContext) {
            val ids = userRepository.getIdResult() ?: return@withContext
            val userId = ids.userId ?: return@withContext
            val containerId = ids.containerId ?: return@withContext
            // The data is passed through unchanged, so onValues can receive null even on success.
            when (val response = restApi.getUserMetadataValues(userId, containerId, metadataId)) {
                is NetworkResponse.Success -> withContext(Dispatchers.Main) { onValues(response.data) }
                is NetworkResponse.Error -> withContext(Dispatchers.Main) { onError() }
            }
        }
    }

    override suspend fun fetchUserMetadataValues(metadataId: Long, onValues: (Boolean) -> Unit) {
        // Maps the load to a Boolean: a success with non-null data gives true, while null data or
        // an error gives false. Missing ids leave onValues uncalled, because
        // loadUserMetadataValues returns first.
        loadUserMetadataValues(metadataId, { values -> onValues(values != null) }, { onValues(false) })
    }

    override suspend fun saveMetadataValue(metadataId: Long, metadataValue: String, onValues: (Boolean) -> Unit) {
        // A single value is wrapped in a one-element list, so "x" becomes listOf("x") and follows
        // the same path as a batch.
        saveMetadataValues(metadataId, listOf(metadataValue), onValues)
    }

    override suspend fun saveMetadataValues(
        metadataId: Long,
        metadataValues: List<String>,
        onValues: (Boolean) -> Unit,
    ) {
        withContext(ioCoroutineContext) {
            val ids = userRepository.getIdResult() ?: return@withContext
            val userId = ids.userId ?: return@withContext
            val containerId = ids.containerId ?: return@withContext
            // true asks the caller to load the contact-sharing confirmation next.
            val saved = restApi.setUserMetadataValues(userId, containerId, metadataId, metadataValues) is NetworkResponse.Success
            // Unlike the early returns for missing ids, a finished request always reports back, on
            // Dispatchers.Main.
            withContext(Dispatchers.Main) { onValues(saved) }
        }
    }
}
