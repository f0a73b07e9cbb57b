package at.intros.api.models

import com.google.gson.annotations.SerializedName

/**
 * A row of a native list (exhibitors, attendees, products, session attendees): a banner slot, a
 * section header, or a person or thing read from the list's JSON.
 */
sealed class NativeListModel {

    /** The slot of an inline banner ad. */
    object NativeListAdd : NativeListModel()

    /** A section header, e.g. the letter or group the rows below share. */
    data class NativeListHeader(val title: String) : NativeListModel()

    data class NativeListUser(
        @SerializedName("id") val id: Long? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("headline") val headline: String? = null,
        @SerializedName("picture_url") val pictureUrl: String? = null,
        @SerializedName("promoted") val promoted: Int? = null,
        @SerializedName("default_meeting_location") val defaultMeetingLocation: String? = null,
        @SerializedName("fields") val fields: Map<String, String>? = null,
        @SerializedName("groups") val groups: List<ThingGroup>? = null
    ) : NativeListModel() {

        /** Set on the featured things shown above the list; not part of the JSON. */
        @Transient
        var isFeaturedThing: Boolean = false

        val isPromoted: Boolean get() = promoted == 1

        /** The value of a custom field, "" when the user has none. */
        fun getFieldValue(key: String): String = fields?.get(key) ?: ""

        /** The name of the user's group in the group category id, or null. */
        fun getGroupValue(id: Long): String? = groups?.firstOrNull { it.groupId == id }?.groupName
    }
}
