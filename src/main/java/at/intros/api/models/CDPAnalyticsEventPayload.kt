package at.intros.api.models

import com.google.gson.annotations.SerializedName

/** One analytics event: who, where and when, with free properties. */
data class CDPAnalyticsEventPayload(
    @SerializedName("user_id") val userId: Long? = null,
    @SerializedName("container_id") val containerId: Long? = null,
    @SerializedName("timestamp") val timestamp: Long? = null,
    @SerializedName("properties") val properties: Map<String, Any?>? = null,
)
