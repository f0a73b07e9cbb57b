package at.intros.api.models.userfeed

import com.google.gson.annotations.SerializedName

data class ContainerPermissions(
    @SerializedName("container_id") val containerId: Long? = null,
    @SerializedName("permissions") val permissions: List<Permissions>? = null,
)

/** The data of the permissions call: the user's permissions per container. */
data class UserPermissions(
    @SerializedName("container_permissions") val containerPermissions: List<ContainerPermissions>? = null,
)
