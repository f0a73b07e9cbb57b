package at.intros.api.models

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * dateStart and dateEnd default to 0, so a missing end makes isInPast true.
 */
data class SessionScanItem(
    @c_2("id")
    val id: Long? = null,
    @c_2("name")
    val name: String? = null,
    @c_2("date_start")
    val dateStart: Long = 0L,
    @c_2("date_end")
    val dateEnd: Long = 0L,
    @c_2("timezone")
    val timezone: String? = null
) : Serializable
