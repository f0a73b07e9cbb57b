/*
 * Holds one container's settings as read from JSON by Gson: each property is bound to its JSON key
 * through the string in its SerializedName annotation, so a Kotlin property can be renamed freely,
 * but changing the string breaks the mapping. The class is Serializable so a whole instance can be
 * passed as one value, and Java serialization then also needs every Extension in extensions to be
 * Serializable.
 */
package at.intros.api.models

import com.google.gson.annotations.SerializedName
import at.intros.api.models.container.Extension
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor and any key missing
 * from the JSON keeps its default, such as id 0 or an empty extensions list. An explicit JSON null
 * still gives null, which is why the types are nullable.
 */
data class Container(
    @field:SerializedName("id")
    val id: Long = 0,

    @field:SerializedName("allow_virtual_meeting_room")
    val allowVirtualMeetingRoom: Int? = null,

    @field:SerializedName("allow_virtual_meeting_start_before")
    val allowVirtualMeetingStartBefore: Int? = null,

    @field:SerializedName("color")
    val color: String? = null,

    @field:SerializedName("date_end")
    val dateEnd: Int? = null,

    @field:SerializedName("date_format")
    val dateFormat: String? = null,

    @field:SerializedName("date_start")
    val dateStart: Int? = null,

    @field:SerializedName("default_access")
    val defaultAccess: String? = null,

    @field:SerializedName("extensions")
    val extensions: List<Extension>? = listOf(),

    @field:SerializedName("external_venue_id")
    val externalVenueId: String? = null,

    @field:SerializedName("format")
    val format: String? = null,

    @field:SerializedName("has_sessions")
    val hasSessions: Int? = null,

    @field:SerializedName("home_feed_banner_url")
    val homeFeedBannerUrl: String? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("display_name")
    val displayName: String? = null,

    @field:SerializedName("picture_url")
    val pictureUrl: String? = null,

    @field:SerializedName("sponsor_logo")
    val sponsorLogo: String? = null,

    @field:SerializedName("thumbnail_url")
    val thumbnailUrl: String? = null,

    @field:SerializedName("time_format")
    val timeFormat: String? = null,

    @field:SerializedName("dialog_title")
    val missingAccessDialogTitle: String? = null,

    @field:SerializedName("dialog_text")
    val missingAccessDialogText: String? = null,

    @field:SerializedName("login_btn_text")
    val loginButtonText: String? = null,

    @field:SerializedName("buy_ticket_btn_text")
    val buyTicketButtonText: String? = null,

    @field:SerializedName("buy_ticket_btn_link")
    val buyTicketUrl: String? = null

) : Serializable
