/*
 * Models one event program session read from JSON through Gson field names, and passes it between
 * Android components as a Parcel. writeToParcel writes every field in a fixed order, and Creator
 * reads the fields back in that same order as positional constructor arguments. Integer flags such
 * as attending, mandatory and recommended are kept as ints, and helper methods treat only the
 * value 1 as true. Nullable ints and lists are written behind a 0/1 presence marker. List elements
 * go through writeSerializable, so each new field must be added at the same position in both
 * writeToParcel and createFromParcel.
 */
package at.intros.api.models

import com.google.gson.annotations.SerializedName


import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

/**
 * The order of the constructor parameters is the order createFromParcel passes its positional
 * reads, so reordering, inserting or removing a parameter shifts every later value unless both
 * parcel methods change to match.
 */
data class EventProgramItem(
        @SerializedName("session_id") val id: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("session_track_name") val sessionTrackName: String? = null,
        @SerializedName("color") val color: String? = null,
        @SerializedName("max_participants") val maxParticipants: Int? = null,
        @SerializedName("date_start") val dateStart: Long = 0,
        @SerializedName("date_end") val dateEnd: Long = 0,
        @SerializedName("session_location") val sessionLocation: String? = null,
        @SerializedName("timezone") val timezone: String? = null,
        @SerializedName("is_attending") private var isAttendingInt: Int = 0,
        @SerializedName("is_mandatory") private var isMandatory: Int = 0,
        @SerializedName("feedback") var feedback: Int = -1,
        @SerializedName("participants_current") var participantsCount: Int? = -1,
        @SerializedName("participants_available") var participantsAvailable: Int? = -1,
        @SerializedName("website_url") val websiteUrl: String? = null,
        @SerializedName("website_url_title") val websiteUrlTitle: String? = null,
        @SerializedName("external_location_id") val externalLocationID: String? = null,
        @SerializedName("is_recommended") private val isRecommended: Int = 0,
        @SerializedName("show_attendee_list") val showAttendeeList: Int = 0,
        @SerializedName("session_name") val sessionName: String? = null,
        @SerializedName("session_type") val sessionType: String? = null,
        @SerializedName("video_url") val recordingVideoUrl: String? = null,
        @SerializedName("stream_url") val livestreamVideoUrl: String? = null,
        @SerializedName("content_url") val downloadableContentUrl: String? = null,
        @SerializedName("roles") val roles: MutableList<SessionRole>? = null,
        @SerializedName("sponsors") val sessionSponsor: MutableList<SessionSpecialSponsor>? = null,
        @SerializedName("external_polls_url") val externalPollsUrl: String? = null,
        @SerializedName("custom_fields") val customFields: MutableList<SessionCustomField>? = ArrayList(),
        @SerializedName("link_custom_fields") val linkCustomFields: MutableList<SessionCustomField>? = ArrayList()
): Serializable, Parcelable {

    // Returns the raw stored int. isMandatoryFlag counts only 1 as mandatory, so a value such as 2
    // is returned here but reads as not mandatory there.
    fun isMandatory(): Int {
        return isMandatory
    }

    fun isMandatoryFlag(): Boolean {
        return isMandatory == 1
    }

    // Builds a new list with customFields first and linkCustomFields after them. A null list adds
    // nothing, so the result is empty rather than null, and changes to it do not touch the item's
    // own lists.
    fun getAllCustomFieldValues(): ArrayList<SessionCustomField> {
        val list = ArrayList<SessionCustomField>()

        list.addAll(customFields ?: ArrayList())
        list.addAll(linkCustomFields ?: ArrayList())

        return list
    }

    fun getSessionSpecialSponsor(): SessionSpecialSponsor? {
        // ifEmpty turns an empty list into null, so first() is never called on an empty list,
        // where it would throw. A null or empty sponsor list gives null; otherwise the first
        // sponsor is returned.
        return sessionSponsor?.ifEmpty { null }?.first()
    }

    fun isAttending(): Boolean {
        return isAttendingInt == 1
    }

    fun isAttendingInt(): Int {
        return isAttendingInt
    }

    // The value is stored without a check; only 1 later makes isAttending return true.
    fun setAttendingInt(attendingStatus: Int) {
        this.isAttendingInt = attendingStatus
    }

    fun setMandatory(mandatoryStatus: Int) {
        this.isMandatory = mandatoryStatus
    }

    // Only a null count falls back to 1, so null gives 1 and 0 gives 0. The constructor default of
    // -1 is returned as -1 because it is not null.
    fun getPlacesLeft(): Int {
        return participantsAvailable ?: 1
    }

    // Checks each role's things for a user whose id equals userId. The return inside the forEach
    // lambda is a non-local return that ends the whole method at the first match. A null userId or
    // null roles gives false.
    fun isContributor(userId: Long?): Boolean {
        if (userId == null) return false

        roles?.forEach { role ->
            role.things.firstOrNull { user -> user.id == userId }?.let {
                return true
            }
        }

        return false
    }

    fun isRecommended(): Int {
        return isRecommended
    }

    // The constant comes first in the comparison, so a null sessionType simply gives false.
    fun isWaveSession(): Boolean {
        return SESSION_TYPE_WAVE == sessionType
    }

    // Boolean view of isRecommended, where only 1 counts as true; shouldShowAttendeeList applies
    // the same rule to showAttendeeList.
    fun recommended() = isRecommended == 1

    fun shouldShowAttendeeList() = showAttendeeList == 1

    // Writes fields in constructor order. Nullable ints and lists are written as marker 0 alone
    // when null, or as marker 1 followed by the data.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(sessionTrackName)
        parcel.writeString(color)
        // createFromParcel reads this marker first and reads the value only when the marker is not
        // 0, so the two sides stay aligned.
        if(maxParticipants == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(maxParticipants)
        }
        parcel.writeLong(dateStart)
        parcel.writeLong(dateEnd)
        parcel.writeString(sessionLocation)
        parcel.writeString(timezone)
        parcel.writeInt(isAttendingInt)
        parcel.writeInt(isMandatory)

        parcel.writeInt(feedback)

        if(participantsCount == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // participantsCount is a var, so Kotlin cannot smart-cast it after the null check, and
            // !! is needed here.
            parcel.writeInt(participantsCount!!)
        }
        if(participantsAvailable == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(participantsAvailable!!)
        }
        parcel.writeString(websiteUrl)
        parcel.writeString(websiteUrlTitle)
        parcel.writeString(externalLocationID)
        parcel.writeInt(isRecommended)
        parcel.writeInt(showAttendeeList)
        parcel.writeString(sessionName)
        parcel.writeString(sessionType)
        parcel.writeString(recordingVideoUrl)
        parcel.writeString(livestreamVideoUrl)
        parcel.writeString(downloadableContentUrl)

        // roles is a val, so the null check smart-casts it. The layout is marker, size, then each
        // element serialized one by one; for example, two roles write 1, 2, role, role.
        if(roles == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(roles.size)
            roles.forEach { parcel.writeSerializable(it) }
        }

        if(sessionSponsor == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(sessionSponsor.size)
            sessionSponsor.forEach { parcel.writeSerializable(it) }
        }

        parcel.writeString(externalPollsUrl)

        if(customFields == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(customFields.size)
            customFields.forEach { parcel.writeSerializable(it) }
        }

        if(linkCustomFields == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(linkCustomFields.size)
            linkCustomFields.forEach { parcel.writeSerializable(it) }
        }
    }

    // Returns 0 because no special objects such as file descriptors are written.
    override fun describeContents(): Int {
        return 0
    }

    // Rebuilds an item by reading the parcel in exactly the order writeToParcel wrote it. Any
    // mismatch in order or type misreads every value that follows.
    class Creator : Parcelable.Creator<EventProgramItem> {
        override fun createFromParcel(parcel: Parcel): EventProgramItem {
            // Arguments are read in the same order writeToParcel writes them
            return EventProgramItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(), //feedback
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    // The stored element count sizes the list, and the loop reads exactly that
                    // many serialized elements. Each element is cast back to the list's element
                    // type.
                    val size = parcel.readInt()
                    val list = ArrayList<SessionRole>(size)
                    for (i in 0 until size) list.add(parcel.readSerializable() as SessionRole)
                    list
                },
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<SessionSpecialSponsor>(size)
                    for (i in 0 until size) list.add(parcel.readSerializable() as SessionSpecialSponsor)
                    list
                },
                parcel.readString(),

                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<SessionCustomField>(size)
                    for (i in 0 until size) list.add(parcel.readSerializable() as SessionCustomField)
                    list
                },
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<SessionCustomField>(size)
                    for (i in 0 until size) list.add(parcel.readSerializable() as SessionCustomField)
                    list
                }
            )
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * requires.
         */
        override fun newArray(size: Int): Array<EventProgramItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventProgramItem> = Creator()

        /**
         * isWaveSession compares sessionType against this value.
         */
        private const val SESSION_TYPE_WAVE = "speed"

        // Format for local date
        @JvmField
        val SESSION_DETAILS_LOCAL_DATE_FORMAT = "EEEE dd MMMM yyyy"
    }

}
