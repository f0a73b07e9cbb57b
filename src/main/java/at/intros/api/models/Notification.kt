/*
 * Holds one notification record whose fields Gson fills from the JSON keys given in each
 * SerializedName. Serializable lets it pass through Java serialization. The companion object
 * supplies string constants for reason values and action-parameter keys.
 */
package at.intros.api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, which gives Kotlin a no-argument constructor. A record built
 * without values holds null, false, 0L or an empty map. actionFlag is the only var, so it alone
 * can change after construction.
 */
class Notification(
    @SerializedName( "action") val action: String? = null,
    @SerializedName( "action_parameters") val actionParameters: Map<String,String> = mapOf(),
    @SerializedName( "action_flag") var actionFlag: Boolean = false,
    @SerializedName( "application_id") val applicationId: Int? = null,
    @SerializedName( "message") val message: String? = null,
    @SerializedName( "broadcast_id") val broadcastId: String? = null,
    @SerializedName( "url") val url: String? = null,
    @SerializedName( "date_created") val dateCreated: Long = 0L,
    @SerializedName( "thing_id") val thingId: String? = null,
    @SerializedName( "reason") val reason: String? = null,
    @SerializedName( "container_id") val containerId: String? = null,
    @SerializedName( "read_flag") val readFlag: Boolean = false,
    @SerializedName( "pushed") val pushed: Boolean? = null,
    @SerializedName( "uuid") val uuid: String? = null,
    @SerializedName( "picture_url") val pictureUrl: String? = null
): Serializable{
    /**
     * The REASON constants are values for the reason field, and the ACTION_PARAM constants are key
     * names for the actionParameters map.
     */
    companion object{
        const val REASON_CANCELLED = "meeting_cancelled"
        const val REASON_DECLINED = "meeting_declined"
        const val ACTION_PARAM_THING_ID = "thing_id"
        const val ACTION_PARAM_MEETING_ID = "meeting_id"
        const val ACTION_PARAM_MEETING_THING_ID = "meeting_thing_id"
        const val ACTION_PARAM_THING_NAME = "thing_name"
        const val ACTION_PARAM_SESSION_ID = "session_id"
    }
}
