package at.intros.api.models

import com.google.gson.annotations.SerializedName

/**
 * Another profile's contact details, with the sharing setting that decides who may see them.
 */
data class ThingContactInfo(
    @SerializedName("contact_sharing") val contactSharing: ContactSharing? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("phone_number") val phoneNumber: String? = null,
)
