package at.intros.api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Role assigned to a session.
 * @property name Name of the session role
 * @property roleType Type of role, e.g. sponsor
 * @property things List of Thing details
 * @property isSponsor Check if session role is a sponsor
 */
data class SessionRole(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("role_type")
    val roleType: String? = null,
    @SerializedName("things")
    val things: List<User> = arrayListOf()
) : Serializable {

    /**
     * The match ignores case, so "Sponsor" and "SPONSOR" both count. A null roleType is never a
     * sponsor.
     */
    fun isSponsor(): Boolean {
        return roleType != null && roleType.equals(ROLE_TYPE_SPONSOR, ignoreCase = true)
    }

    companion object {
        private const val ROLE_TYPE_SPONSOR = "sponsor"
    }
}
