/*
 * Event feature flags arrive as integers, and the helper below treats only the value 1 as enabled.
 */
package at.intros.api.models.containerConfig

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ContainerConfigEvent(
    @SerializedName("allow_calendar_subscription") val allowCalendarSubscription: Int? = null,
    @SerializedName("allow_meeting_message_dashboard_visibility") val allowMeetingMessageDashboardVisibility: Int? = null,
    @SerializedName("show_hosted_buyer_config") val showHostedBuyerConfig: Int? = null,
    @SerializedName("show_roundtables_config") val showRoundtablesConfig: Int? = null,
    @SerializedName("show_webinars_config") val showWebinarsConfig: Int? = null,
    @SerializedName("show_content_library_config") val showContentLibraryConfig: Int? = null

) : Serializable {
    /**
     * True only when the flag is exactly 1; null, 0 or any other number such as 2 gives false.
     */
    fun isCalendarSubscriptionAllowed() : Boolean{
        return allowCalendarSubscription != null && allowCalendarSubscription == 1
    }
}
