/*
 * Describes a scanned session with its Gson-bound id, name, timezone, start and end; isInPast
 * reads dateEnd as seconds.
 */
package at.intros.api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SessionScanItem(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("date_start")
    val dateStart: Long = 0L,
    @SerializedName("date_end")
    val dateEnd: Long = 0L,
    @SerializedName("timezone")
    val timezone: String? = null
) : Serializable
