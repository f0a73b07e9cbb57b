package at.intros.api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A session role in a search result, with its people as search rows. */
data class SessionSearchRole(
    @SerializedName("name") val name: String? = null,
    @SerializedName("role_type") val roleType: String? = null,
    @SerializedName("things") val things: List<UserSearchItem> = emptyList(),
) : Serializable {
    /** Sponsors are listed apart from the session's people. */
    val isSponsor: Boolean get() = roleType.equals("sponsor", ignoreCase = true)
}
