package at.intros.api.models

import com.google.gson.annotations.SerializedName

/**
 * One analytics event as app/analytics/CdpEventTracker builds it: who (account, user), what
 * (destination, event, the pair id of the person or session it is about, free properties), when,
 * and on which device and app version.
 */
data class CDPAnalyticsEventPayload(
    @SerializedName("message_id") val messageId: String? = null,
    @SerializedName("account_id") val accountId: Int? = null,
    @SerializedName("user_id") val userId: String? = null,
    @SerializedName("pair_id") val pairId: String? = null,
    @SerializedName("action") val action: String? = null,
    @SerializedName("short_user_id") val shortUserId: Int? = null,
    @SerializedName("event") val event: String? = null,
    @SerializedName("properties") val properties: Map<String, Any?>? = null,
    @SerializedName("timestamp") val timestamp: String? = null,
    @SerializedName("platform_version") val platformVersion: String? = null,
    @SerializedName("sdk_version") val sdkVersion: Int? = null,
    @SerializedName("device_id") val deviceId: String? = null,
    @SerializedName("app_version") val appVersion: String? = null,
)
