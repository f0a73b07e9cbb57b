package at.intros.api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A person as a search result row, copied field by field from User (see app.leads.SessionSearchMapper).
 */
data class UserSearchItem(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("headline") val headline: String? = null,
    @SerializedName("summary") val summary: String? = null,
    @SerializedName("job_title") val jobTitle: String? = null,
    @SerializedName("company_name") val companyName: String? = null,
    @SerializedName("location") val location: String? = null,
    @SerializedName("picture_url") val pictureUrl: String? = null,
    @SerializedName("type_id") val typeId: Long? = null,
    @SerializedName("type_key_translation") val typeKeyTranslation: String? = null,
    @SerializedName("can_meet") val canMeet: Int? = null,
    @SerializedName("can_swipe") val canSwipe: Int? = null,
    @SerializedName("groups") val groups: List<ThingGroup>? = null,
    @SerializedName("promoted") val promoted: Int? = null,
    @SerializedName("default_meeting_location") val defaultMeetingLocation: String? = null,
    @SerializedName("job_industry") val jobIndustry: String? = null,
    @SerializedName("metadata") val metadata: Map<String, Any>? = null,
    @SerializedName("did_answer_yes") val didAnswerYes: Int? = null,
    @SerializedName("swipe_message") val swipeMessage: String? = null,
    @SerializedName("swipe_message_date") val swipeMessageDate: Long? = null,
) : Serializable {
    /** The headline, or the job title when there is no headline. */
    val headlineOrJobTitle: String? get() = headline?.takeIf { it.isNotBlank() } ?: jobTitle
}
