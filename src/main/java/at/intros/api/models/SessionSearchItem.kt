/*
 * A session search result that Gson fills from the JSON keys named by @SerializedName, with
 * missing keys keeping their defaults (null, or 0 for the dates). Being Serializable, it can be
 * passed whole between screens; the sponsor list is narrowed to one sponsor below.
 */
package at.intros.api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A session as a search result row (see app.leads.SessionSearchMapper). Dates are epoch seconds.
 */
data class SessionSearchItem(
        @SerializedName("session_id") val id: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("session_track_name") val sessionTrackName: String? = null,
        @SerializedName("color") val color: String? = null,
        @SerializedName("date_start") val dateStart: Long = 0,
        @SerializedName("date_end") val dateEnd: Long = 0,
        @SerializedName("session_location") val sessionLocation: String? = null,
        @SerializedName("timezone") val timezone: String? = null,
        @SerializedName("session_name") val sessionName: String? = null,
        @SerializedName("sponsors") val sessionSponsor: List<SessionSpecialSponsor>? = null,
        @SerializedName("roles") val roles: List<SessionSearchRole>? = null
) : Serializable {

    /**
     * ifEmpty turns an empty list into null, so first() never throws: [A, B] gives A, while [] or
     * a missing list gives null.
     */
    val sessionSpecialSponsor: SessionSpecialSponsor?
        get() = sessionSponsor?.ifEmpty { null }?.first()
}
