/*
 * Fetches permission data from the REST API on an injected coroutine context, which defaults to
 * the IO dispatcher, and reshapes it for callers. Container permissions become a map from
 * container id to a pair of chat and scan flags. The profile-editing permission is passed back as
 * the server's own model. Both methods return null when the response is not a Success. The profile
 * method also returns null, before any request is made, when a login or container value it needs
 * is missing.
 */
package app.permissions

import at.intros.api.NetworkResponse
import at.intros.api.models.ProfileEditingPermissionModel
import at.intros.api.models.userfeed.Permissions
import app.api.RestApi
import app.container2.ChatScanPermissions
import app.language.LanguageRepository
import app.login.UserRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PermissionsRepositoryImpl(private val userRepository: UserRepository,
                                private val languageRepository: LanguageRepository,
                                private val restApi: RestApi,
                                private val ioCoroutineContext: CoroutineContext = Dispatchers.IO) : UserPermissionsRepository {

    /**
     * Action names that are compared against each permission's action, ignoring case.
     */
    companion object {
        private const val CAN_CHAT_PERMISSION = "can_chat"
        private const val CAN_SCAN_PERMISSION = "can_scan"
    }

    /**
     * Returns null only for a non-success response; a successful response whose body, data or
     * container list is null gives an empty map.
     */
    override suspend fun loadContainerPermissions(): Map<Long, ChatScanPermissions>? = withContext(ioCoroutineContext) {
        val permissionsResponse = restApi.getPermissions()

        when(permissionsResponse) {
            is NetworkResponse.Success -> {
                val permissionModel = permissionsResponse.body

                // Entries without a containerId are dropped first, so the checkNotNull below
                // cannot throw; if two entries share an id, associate keeps the last one.
                permissionModel?.data?.containerPermissions?.filter { it.containerId != null }?.associate { containerPermissionModel ->
                    val permissionModelList: List<Permissions> =
                            containerPermissionModel.permissions.orEmpty()

                    // A flag is true if any permission in the list matches, e.g. actions
                    // ["CAN_CHAT", "view"] give chat true and scan false; a null permission list
                    // gives both false.
                    val chatPermission =
                            permissionModelList.any { it.action.equals(CAN_CHAT_PERMISSION, true) }

                    val scanPermission =
                            permissionModelList.any { it.action.equals(CAN_SCAN_PERMISSION, true) }

                    checkNotNull(containerPermissionModel.containerId) to ChatScanPermissions(
                            chatPermission,
                            scanPermission
                    )
                }?.toMap(HashMap()).orEmpty()
            }
            else -> {
                null
            }
        }
    }

    override suspend fun loadProfileEditingPermission(): ProfileEditingPermissionModel? = withContext(ioCoroutineContext) {
        // Each of login data, user id, auth token and container id must be present, otherwise the
        // call ends with null.
        val loginData = userRepository.getLoginData() ?: return@withContext null
        val userId = loginData.userId ?: return@withContext null
        val authToken = loginData.authToken ?: return@withContext null

        // The event id sent to the server is the container id from getIdResult.
        val eventId = userRepository.getIdResult()?.containerId ?: return@withContext null

        val response = restApi.getProfileEditingPermission(
                eventId = eventId,
                userId = userId,
                token = authToken
        )

        when(response) {
            is NetworkResponse.Success -> response.body
            else -> null
        }
    }

}
