/*
 * Serializable holder of the contact sharing setting, which is DISABLED when built without an
 * argument.
 */
package at.intros.api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ContactSharingInfo(
    @SerializedName("contact_sharing") val contactSharing: ContactSharing? = ContactSharing.DISABLED
) : Serializable
