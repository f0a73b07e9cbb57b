package at.intros.api.models.userfeed

import com.google.gson.annotations.SerializedName

/** One action the user may take in a container (for example "can_chat"). */
data class Permissions(
    @SerializedName("action") val action: String? = null,
)
