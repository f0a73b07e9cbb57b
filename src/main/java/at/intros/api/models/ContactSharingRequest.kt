/*
 * Request body carrying a required, non-null contact sharing value under the JSON key
 * contact_sharing.
 */
package at.intros.api.models

import com.google.gson.annotations.SerializedName

data class ContactSharingRequest (
	@SerializedName("contact_sharing") val contactSharing: ContactSharing

)
