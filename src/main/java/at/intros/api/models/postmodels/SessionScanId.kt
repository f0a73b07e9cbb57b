/*
 * Gson model linking a scanned identifier to a session, using camelCase JSON keys that match its
 * property names.
 */
package at.intros.api.models.postmodels

import com.google.gson.annotations.SerializedName

data class SessionScanId(
        @SerializedName("thingScanId")
        val thingScanId: String,
        @SerializedName("sessionId")
        val sessionId: Long,
        @SerializedName("dateCheckedIn")
        val dateCheckedIn: Long
)
