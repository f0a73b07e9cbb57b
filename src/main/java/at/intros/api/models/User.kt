/*
 * Gson fills the constructor parameters by their serialized names. The getters below derive
 * booleans and split the answers into plain and link lists. Parceling goes through Java
 * serialization of the whole object, so every value it holds must be serializable at runtime,
 * including the Any values inside metadata and rtmRaw, or writeToParcel fails.
 */
package at.intros.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A person's (or exhibitor's) profile as the API sends it. The 0/1 flags count as true only when
 * they equal 1. rtmRaw holds the profile's answers by key; an answer that carries a url is a link.
 * It travels in a Parcel as its serialized form (CreateMeetingFragment reads it with getParcelable).
 */
data class User(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("thing_id") val thingId: Long? = null,
    @SerializedName("access_token") val accessToken: String? = null,
    @SerializedName("action_needed_meetings") val actionNeededMeetings: Int? = null,
    @SerializedName("can_meet") val canMeet: Int? = null,
    @SerializedName("can_swipe") val canSwipe: Int? = null,
    @SerializedName("company_name") val companyName: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("headline") val headline: String? = null,
    @SerializedName("hero_picture_url") val heroPictureUrl: String? = null,
    @SerializedName("picture_url") val pictureUrl: String? = null,
    @SerializedName("job_industry") val jobIndustry: String? = null,
    @SerializedName("job_title") val jobTitle: String? = null,
    @SerializedName("location") val location: String? = null,
    @SerializedName("phone_number") val phoneNumber: String? = null,
    @SerializedName("positions") val positions: List<Position>? = null,
    @SerializedName("summary") val summary: String? = null,
    @SerializedName("type_id") val typeId: Long? = null,
    @SerializedName("type_key") val typeKey: String? = null,
    @SerializedName("type_category") val typeCategory: String? = null,
    @SerializedName("type_key_translation") val typeKeyTranslation: String? = null,
    @SerializedName("metadata") val metadata: Map<String, Any>? = null,
    @SerializedName("is_anonymous") val isAnonymous: Boolean? = null,
    @SerializedName("is_guest") val isGuest: Boolean? = null,
    @SerializedName("default_meeting_location") val defaultMeetingLocation: String? = null,
    @SerializedName("default_meeting_location_external_location_id") val defaultMeetingLocationExternalLocationId: String? = null,
    @SerializedName("did_answer_yes") val didAnswerYes: Int? = null,
    @SerializedName("onboarding_seen") val onboardingSeen: Int? = null,
    @SerializedName("promoted") val promoted: Int? = null,
    @SerializedName("extra_info") val extraInfo: ExtraInfo? = null,
    @SerializedName("groups") val groups: List<ThingGroup>? = null,
    @SerializedName("relationships") val relationships: List<Relationship>? = null,
    @SerializedName("rtm") val rtm: List<Rtm>? = null,
    @SerializedName("rtm_raw") val rtmRaw: HashMap<String, Any>? = null,
    @SerializedName("speaker_sessions") val speakerSessions: SpeakerSessions? = null,
    @SerializedName("is_user") val isUser: Boolean = true,
    @SerializedName("swipe_message") val swipeMessage: String? = null,
    @SerializedName("swipe_message_date") val swipeMessageDate: Long? = null,
) : Serializable, Parcelable {

    // A null from the server reads as false, the same as 0; a value of 2 is also false.
    val isPromoted: Boolean get() = promoted == 1
    val isCanMeet: Boolean get() = canMeet == 1
    val isCanSwipe: Boolean get() = canSwipe == 1

    /** The answers that are not links, in server order. */
    val nonLinkRtms: List<Rtm> get() = rtm.orEmpty().filter { !it.isWebsite() }

    /** The answers that are links. */
    val linkRtms: List<LinkRtm>
        get() {
            // Gson is only used here to turn an untyped map into a LinkRtm, through a JSON tree
            // instead of a string.
            val gson = Gson()
            // The keys of rtmRaw are dropped. Because it is a HashMap, the order of the links is
            // not the server's order.
            return rtmRaw.orEmpty().values.mapNotNull {
                when {
                    // An entry that is already a LinkRtm is kept as it is.
                    it is LinkRtm -> it
                    // Gson parses JSON objects inside a Map<String, Any> as maps, so answers
                    // usually arrive here as Map. For example, {"url": "…", "label": "Site"} is
                    // rebuilt as a LinkRtm, while {"label": "Site"} with no url, or a plain
                    // string, is skipped.
                    it is Map<*, *> && it["url"] != null -> gson.fromJson(gson.toJsonTree(it), LinkRtm::class.java)
                    else -> null
                }
            }
        }

    // True when at least one of the four social or website fields has non-blank text. A missing
    // extraInfo, or fields that are only whitespace, give false.
    fun hasExtraInfo(): Boolean = extraInfo?.let {
        !it.website.isNullOrBlank() || !it.linkedin.isNullOrBlank() ||
            !it.twitter.isNullOrBlank() || !it.facebook.isNullOrBlank()
    } ?: false

    // The property pictureUrl already produces a JVM getter named getPictureUrl. This function
    // would clash with it, so JvmName renames it; Java sees it as pictureUrlValue().
    @JvmName("pictureUrlValue")
    fun getPictureUrl(): String? = pictureUrl
    // Renamed for the same reason as getPictureUrl: the name property's getter already takes
    // getName on the JVM.
    @JvmName("nameValue")
    fun getName(): String? = name
    // No JvmName is needed here, because the property's JVM getter is getFirstName and does not
    // clash with firstName().
    fun firstName(): String? = firstName
    fun lastName(): String? = lastName

    // 0 means the parcel holds no file descriptors.
    override fun describeContents(): Int = 0

    // The whole object is written as a single serializable value. createFromParcel must read
    // exactly that one value back.
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeSerializable(this)

    companion object {
        // JvmField exposes CREATOR as a static field, which the Android framework looks up to
        // recreate the object.
        @JvmField
        val CREATOR = object : Parcelable.Creator<User> {
            // Reads back the one value writeToParcel wrote; the cast throws if the parcel holds
            // anything else.
            override fun createFromParcel(parcel: Parcel): User = parcel.readSerializable() as User
            // Returns an array of nulls for the framework to fill.
            override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
        }
    }
}
