package app.permissions

import app.container2.ChatScanPermissions
import at.intros.api.models.ProfileEditingPermissionModel

interface UserPermissionsRepository {

    /** Chat and scan permissions per container id; null when the request failed. */
    suspend fun loadContainerPermissions(): Map<Long, ChatScanPermissions>?

    suspend fun loadProfileEditingPermission(): ProfileEditingPermissionModel?
}
