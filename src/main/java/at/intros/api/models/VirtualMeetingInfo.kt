package at.intros.api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The room of a virtual meeting: the URL the web view opens to join it.
 */
data class VirtualMeetingInfo(
        @SerializedName("virtual_meeting_url") val virtualMeetingUrl: String? = null
) : Serializable
