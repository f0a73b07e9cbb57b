package at.intros.api.models

import com.google.gson.annotations.SerializedName

/** Who may see a user's contact details. */
enum class ContactSharing {
    @SerializedName("private") PRIVATE,
    @SerializedName("public") PUBLIC,
    @SerializedName("connections_only") CONNECTIONS_ONLY,
    @SerializedName("disabled") DISABLED,
}
