package at.intros.api.models.agenda

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Implements java.io.Serializable; tag may be null and defaults to null.
 */
data class EventProgramItemTag(
    @field:c_2("tag")
    val tag: String? = null
) : Serializable
