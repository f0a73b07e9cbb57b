/*
 * Holds the login part of the application config as Gson maps it from JSON; all four values are
 * nullable and default to null.
 */
package at.intros.api.models.containerConfig

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * isGuestBypassSSoLogin is an Int, not a Boolean, so callers get the raw number from the JSON.
 */
data class ApplicationConfigLoginSettings(

    @SerializedName("default_container_id")
    val defaultContainerId: String? = null,

    @SerializedName("anonymous_type_id")
    val anonymousTypeId: Int? = null,

    @SerializedName("guest_type_id")
    val guestTypeId: Int? = null,

    @SerializedName("is_guest_bypass_sso_login")
    val isGuestBypassSSoLogin: Int? = null

) : Serializable
