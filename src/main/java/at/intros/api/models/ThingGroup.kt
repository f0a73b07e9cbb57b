package at.intros.api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A group a profile belongs to; access is how the group meets (for example "virtual"). */
data class ThingGroup(
    @SerializedName("group_id") val groupId: Long? = null,
    @SerializedName("group_name") val groupName: String? = null,
    @SerializedName("access") val access: String? = null,
    @SerializedName("is_speed_networking_group") val isSpeedNetworkingGroup: Boolean? = null,
) : Serializable
