/*
 * Holds one program item tag, read by Gson from the JSON field "tag"; it is Serializable so it can
 * be passed along as a Serializable object.
 */
package at.intros.api.models.agenda

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EventProgramItemTag(
    @field:SerializedName("tag")
    val tag: String? = null
) : Serializable
