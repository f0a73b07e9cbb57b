/*
 * A Gson-mapped record in which only @Expose fields are read, and image, title and subtitle also
 * accept the alternate JSON keys. The m-prefixed getters return the same properties. Instances
 * sort by title ignoring case and are equal only to themselves. Extra values come from
 * fieldValuesMap and groups.
 */
package at.intros.api.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GenericModel(

        @Expose
        @SerializedName("id")
        var mUserId: Long = 0,

        @Expose
        @SerializedName(alternate = ["picture_url"], value = "image")
        var image: String? = null,

        @Expose
        @SerializedName(alternate = ["name"], value = "title")
        var title: String? = null,

        @Expose
        @SerializedName(alternate = ["headline"], value = "subtitle")
        var subtitle: String? = null,

        @Expose
        @SerializedName(value = "summary")
        var summary: String? = null,

        @Expose
        @SerializedName(value = "default_meeting_location")
        var defaultMeetingLocation: String = "",

        @Expose
        @SerializedName(value = "promotion_locations")
        var promotionLocation: List<Map<String, String>>? = null,

        @Expose
        @SerializedName(value = "groups")
        var groups: List<ThingGroup>? = null,

        @Expose
        @SerializedName(value = "location")
        var location: String? = null,

        @Expose
        @SerializedName("job_industry")
        var jobIndustry: String? = null,

        @Expose
        @SerializedName("company_name")
        var companyName: String? = null,

        @Expose
        @SerializedName("job_title")
        var jobTitle: String? = null

): Serializable, Comparable<GenericModel> {
    fun getmTopTextView(): String? = title
    fun getmBottomTextView(): String? = subtitle
    fun getmImageUrl(): String? = image
    fun getmDefaultMeetingLocation(): String = defaultMeetingLocation
    fun getmUserId(): Long = mUserId

    /**
     * It is declared in the class body, so it is not part of the data class's copy, toString or
     * hashCode. getFieldValue reads it and returns "" for a missing key.
     */
    var fieldValuesMap: Map<String, String> = HashMap()

    fun getFieldValue(fieldKey: String): String = fieldValuesMap[fieldKey] ?: ""

    /**
     * Both titles must be non-null, or !! throws. Case is ignored, so "alice" against "Bob" gives
     * a negative result.
     */
    override fun compareTo(other: GenericModel): Int {
        return title!!.compareTo(other.title!!, true)
    }
    /**
     * Each group is destructured into its first two components, and the second one is returned
     * from the first entry whose first equals l. A null groups list, an empty list or no match all
     * return null.
     */
    fun getGroupValue(l: Long): String? {
        if (groups != null && groups!!.isNotEmpty()) {
            for ((first, second) in groups!!) {
                if (first == l) {
                    return second
                }
            }
        }
        return null
    }

    // Identity comparison instead of the generated field-by-field equals
    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }

    @Suppress("unused")
    fun isPromoted(): Boolean {

        // This is true when any promotion map has a "label" key, so [{label=x}] gives true, while
        // a null or empty list gives false.
        val promotionLabels = promotionLocation?.map { it.keys }?.find { it.contains(KEY_LABEL) }
        return promotionLabels != null
    }

    companion object {
        const val KEY_LABEL = "label"

        const val SORT_KEY_NAME = "title"
        const val SORT_KEY_COMPANY_NAME = "company_name"

        const val SORT_KEY_GROUP = "group"
        const val SORT_KEY_LOCATION = "location"
        const val SORT_KEY_STATUS = "status"

        const val SORT_KEY_INDUSTRY = "industry"
        const val SORT_KEY_JOB_TITLE = "job_title"

    }
}
