package at.intros.api.models

import com.google.gson.annotations.SerializedName as c_2
import at.intros.api.models.container.Extension
import java.io.Serializable

/**
 * Every property has a default, so an instance can be built with no arguments. Because the class
 * is java.io.Serializable, each Extension held in extensions must be serializable too, or writing
 * an instance fails with NotSerializableException. extensions defaults to an empty list but stays
 * nullable, so readers should still handle null.
 */
data class Container(
    @field:c_2("id")
    val id: Long = 0,

    @field:c_2("allow_virtual_meeting_room")
    val allowVirtualMeetingRoom: Int? = null,

    @field:c_2("allow_virtual_meeting_start_before")
    val allowVirtualMeetingStartBefore: Int? = null,

    @field:c_2("color")
    val color: String? = null,

    @field:c_2("date_end")
    val dateEnd: Int? = null,

    @field:c_2("date_format")
    val dateFormat: String? = null,

    @field:c_2("date_start")
    val dateStart: Int? = null,

    @field:c_2("default_access")
    val defaultAccess: String? = null,

    @field:c_2("extensions")
    val extensions: List<Extension>? = listOf(),

    @field:c_2("external_venue_id")
    val externalVenueId: String? = null,

    @field:c_2("format")
    val format: String? = null,

    @field:c_2("has_sessions")
    val hasSessions: Int? = null,

    @field:c_2("home_feed_banner_url")
    val homeFeedBannerUrl: String? = null,

    @field:c_2("name")
    val name: String? = null,

    @field:c_2("display_name")
    val displayName: String? = null,

    @field:c_2("picture_url")
    val pictureUrl: String? = null,

    @field:c_2("sponsor_logo")
    val sponsorLogo: String? = null,

    @field:c_2("thumbnail_url")
    val thumbnailUrl: String? = null,

    @field:c_2("time_format")
    val timeFormat: String? = null,

    @field:c_2("dialog_title")
    val missingAccessDialogTitle: String? = null,

    @field:c_2("dialog_text")
    val missingAccessDialogText: String? = null,

    @field:c_2("login_btn_text")
    val loginButtonText: String? = null,

    @field:c_2("buy_ticket_btn_text")
    val buyTicketButtonText: String? = null,

    @field:c_2("buy_ticket_btn_link")
    val buyTicketUrl: String? = null

) : Serializable
