package at.intros.api.models.containerConfig

import at.intros.api.models.ContactSharing
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** An event's general settings. */
data class ContainerConfigGeneral(
    @SerializedName("crowd_connected") val crowdConnected: ContainerConfigCrowdConnectedCredentials? = null,
    @SerializedName("virtual_meeting_room_provider") val virtualMeetingRoomProvider: String? = null,
    @SerializedName("contact_sharing_options") val contactSharingOptions: List<ContactSharing>? = null,
) : Serializable
