/*
 * Every property defaults to null, so a key absent from the JSON leaves its field null. Which
 * fields are set depends on the row's kind. attendees is untyped, so Gson fills it with maps,
 * strings or numbers exactly as the JSON has them, and readers must check types before casting.
 * The row's id, requestorId and recipientId are strings, while thingId is a number.
 */
package at.intros.api.models.userfeed

import com.google.gson.annotations.SerializedName

/**
 * One row of a home-feed block as the server sends it: a person, session, meeting or link.
 * Dates are epoch seconds.
 */
data class UserfeedListItem(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("headline") val headline: String? = null,
    @SerializedName("picture_url") val pictureUrl: String? = null,
    @SerializedName("type_id") val typeId: Int? = null,
    @SerializedName("promoted") val promoted: Int? = null,
    @SerializedName("promotion_level") val promotionLevel: String? = null,
    @SerializedName("content_type") val contentType: String? = null,
    @SerializedName("primary_action") val primaryAction: String? = null,
    @SerializedName("secondary_action") val secondaryAction: String? = null,
    @SerializedName("item_quick_action") val itemQuickAction: String? = null,
    @SerializedName("item_quick_action_icon") val itemQuickActionIcon: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("meeting_status") val meetingStatus: String? = null,
    @SerializedName("thing_id") val thingId: Long? = null,
    @SerializedName("requestor_id") val requestorId: String? = null,
    @SerializedName("requestor") val requestor: String? = null,
    @SerializedName("recipient_id") val recipientId: String? = null,
    @SerializedName("recipient") val recipient: String? = null,
    @SerializedName("location") val location: String? = null,
    @SerializedName("location_name") val locationName: String? = null,
    @SerializedName("attendees") val attendees: List<Any>? = null,
    @SerializedName("date_start") val dateStart: Long? = null,
    @SerializedName("date_end") val dateEnd: Long? = null,
    @SerializedName("timezone") val timezone: String? = null,
    @SerializedName("color") val color: String? = null,
    @SerializedName("thing_details") val thingDetails: ThingDetails? = null,
) {
    // The profile a row points to, sent as a nested object. Its id is numeric, unlike the row's
    // own id, which is a string.
    data class ThingDetails(
        @SerializedName("id") val id: Long? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("headline") val headline: String? = null,
        @SerializedName("picture_url") val pictureUrl: String? = null,
    )
}
