package at.intros.api.models

import com.google.gson.annotations.SerializedName

/** Where the current user stands with another profile. */
enum class ConnectionStatus {
    @SerializedName("none") NONE,
    @SerializedName("interested") INTERESTED,
    @SerializedName("skipped") SKIPPED,
    @SerializedName("must_meet") MUST_MEET,
    @SerializedName("connected") CONNECTED,
}
