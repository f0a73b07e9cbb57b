/*
 * Request body that carries a single container id, which may be null.
 */
package at.intros.api.models.newlogin

import com.google.gson.annotations.SerializedName

data class BodyContainerId(
    @SerializedName("container_id") val containerId: Int?,
)
