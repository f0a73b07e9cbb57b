/*
 * Holds one meeting as received in JSON under the snake_case keys named by the annotations, and
 * answers questions about it for the current user. Raw integer flags are turned into booleans, and
 * the can* getters combine the status prefix, the current clock time, the organizer and arranged
 * flags and the attendee count to decide which actions are allowed. Attendee lookups compare
 * thingId without regard to case and take the first match. Parcel support writes the fields in a
 * fixed order, and CREATOR must read them back in exactly that order.
 */
package at.intros.api.models.meeting

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import at.intros.api.models.Attendee
import java.io.Serializable
import java.util.Date

/**
 * isOrganizerInt and isArrangedInt have no default values, so every constructor call must pass
 * them. status and myUserMeetingStatus are the only mutable fields.
 */
data class Meeting (
        @SerializedName("meeting_id") val meetingId : Int?=null,
        @SerializedName("location") val location: String?=null,
        @SerializedName("external_location_id") val externalLocationId: String?=null,
        @SerializedName("organizer_id") val organizerId: Int?=null,
        @SerializedName("date_start") val dateStart: Date? = null,
        @SerializedName("date_end") val dateEnd: Date?=null,
        @SerializedName("timezone") val timezone: String?=null,
        @SerializedName("status") var status:String?=null,
        @SerializedName("message") val message: String?=null,
        @SerializedName("type") val type: String?=null,
        @SerializedName("lock_status") val lockStatus: Int?=null,
        @SerializedName("attendees") val attendees: List<Attendee>? = emptyList(),
        @SerializedName("requestor_id") val requestorId : Int?=null,
        @SerializedName("requestor") val requestor : String?=null,
        @SerializedName("recipient_id") val recipientId : Int?=null,
        @SerializedName("recipient") val recipient : String?=null,
        @SerializedName("need_reschedule") val needReschedule: Boolean = false,
        @SerializedName("is_organizer") val isOrganizerInt: Int?,
        @SerializedName("is_arranged") val isArrangedInt : Int?,
        var myUserMeetingStatus: String?=null
) : Serializable, Parcelable {

    /**
     * A missing date becomes 0 ms, so the time checks below treat a meeting without dates as long
     * over.
     */
    val dateStartMillis: Long
        get() = if (this.dateStart != null) dateStart.time else 0L
    val dateEndMillis: Long
        get() = if (this.dateEnd != null) dateEnd.time else 0L

    /**
     * Only the exact value 1 counts as true; null, 0 or any other number gives false.
     */
    val isOrganizer: Boolean
        get() = isOrganizerInt == 1

    private val isArranged: Boolean
        get() = isArrangedInt == 1

    val isLocked: Boolean
        get() = lockStatus == 1

    val isWorkshop: Boolean
        get() = type == MEETING_TYPE_WORKSHOP

    /**
     * The window is shifted one millisecond past the start and excludes the end. With start 1000
     * and end 2000, now=1000 gives false, 1001 and 1999 give true, and 2000 gives false. With both
     * dates null the result is always false.
     */
    private fun isHappeningNow(): Boolean {
        val start = dateStartMillis +1
        val end = dateEndMillis
        val now = System.currentTimeMillis()
        return start <= now && now < end
    }

    val isRegularMeeting: Boolean
        get() = type == MEETING_TYPE_REGULAR

    /**
     * A null attendee list counts as zero, so it needs three or more attendees to be true.
     */
    val isMultiUserMeeting: Boolean
        get() = (attendees?.size ?: 0) > 2

    /**
     * Collects the type ids of every attendee except the caller, whose thingId is matched without
     * regard to case. Each id passes through toInt() before it goes into the set, so attendees
     * whose ids convert to the same number share one entry.
     */
    fun getOtherPartyTypeIds(myThingId: String?) : Collection<String> {
        val typeIds = HashSet<String>()
        if(attendees != null) {
            for (attendee in attendees) {
                if (attendee.thingId.equals(myThingId, ignoreCase = true)) {
                    continue
                }
                if(attendee.typeId != null) {
                    typeIds.add(attendee.typeId.toInt().toString())
                }
            }
        }
        return typeIds
    }

    /**
     * A null dateEnd reads as 0 ms, so this is true for a meeting without an end date. hasEnded()
     * returns false in that case.
     */
    val isInPast: Boolean
        get() = System.currentTimeMillis() > dateEndMillis

    /**
     * Unlike the other lookups, this compares thingId with the decimal form of userId exactly,
     * with case mattering. It returns the first match's status, or null when the list is null,
     * empty or has no match.
     */
    fun myUserMeetingStatus(userId: Long): String? {
        if (!attendees.isNullOrEmpty()) {
            return attendees.firstOrNull{it.thingId == userId.toString()}?.status
        } else {
            return null
        }
    }

    /**
     * Returns true as soon as any attendee other than the caller has either a seen date or the
     * seen flag.
     */
    fun isSeen(myThingId: String?): Boolean {
        if(attendees != null) {
            for (attendee in attendees) {
                if (attendee.thingId.equals(myThingId, ignoreCase = true)) {
                    continue
                }
                if(attendee.dateSeen!=null || attendee.seen){
                    return true
                }
            }
        }
        return false
    }

    /**
     * Reading this throws if status is null. Elvis binds tighter than <=, so the last part reads
     * (attendee count) <= 2. For example, a non-organizer in a three-person meeting cannot
     * reschedule, while the organizer of that meeting can.
     */
    val canRescheduleMeeting: Boolean
        get() = !status!!.startsWith(MeetingStatus.MEETING_DECLINED.value) && !isHappeningNow() && !isArranged && ((attendees?.size
                ?: 0 <= 2) || this.isOrganizer)

    /**
     * Uses the same conditions as canDeclineMeeting: a pending-prefixed status, not the organizer,
     * no reschedule flag, and not past. Reading it throws if status is null.
     */
    val canAcceptMeeting: Boolean
        get() = status!!.startsWith(MeetingStatus.MEETING_PENDING.value) && !isOrganizer && !needReschedule && !isInPast

    /**
     * An accepted meeting cannot be cancelled while it is in progress. A meeting that is not
     * accepted can only be cancelled by the organizer. For example, a pending meeting seen by its
     * organizer passes both clauses. Past, arranged and workshop meetings are always excluded.
     */
    val canCancelMeeting: Boolean
        get() = (!status!!.startsWith(MeetingStatus.MEETING_ACCEPTED.value) || !isHappeningNow()) && (status!!.startsWith(
                MeetingStatus.MEETING_ACCEPTED.value) || isOrganizer) && !isInPast && !isArranged && !isWorkshop

    val canDeclineMeeting: Boolean
        get() = status!!.startsWith(MeetingStatus.MEETING_PENDING.value) && !isOrganizer && !needReschedule && !isInPast

    /** returns the feedback for the specified attendee or -1 if there is none */
    fun getFeedback(attendeeThingId: String?): Int {
        // The first attendee with a matching thingId decides the result. If that attendee has null
        // feedback, -1 is returned without looking at later attendees.
        if(attendees != null) {
            for (attendee in attendees) {
                if (attendee.thingId.equals(attendeeThingId, ignoreCase = true)) {
                    return attendee.feedback ?: -1
                }
            }
        }
        return -1
    }

    /** returns the extended feedback ids for the specified attendee or an empty list if there are none */
    fun getExtendedFeedbackIds(attendeeThingId: String?): List<Int> {
        if(attendees != null) {
            for (attendee in attendees) {
                if (attendee.thingId.equals(attendeeThingId, ignoreCase = true)) {
                    return attendee.extendedFeedbackId ?: emptyList()
                }
            }
        }
        return emptyList()
    }
    /**
     * Returns the extended feedback strings for the first attendee whose thingId matches without
     * regard to case, or an empty list when there is no match or the value is null.
     */
    fun getExtendedFeedbackStrings(attendeeThingId: String?): List<String> {
        if(attendees != null) {
            for (attendee in attendees) {
                if (attendee.thingId.equals(attendeeThingId, ignoreCase = true)) {
                    return attendee.extendedFeedback ?: emptyList()
                }
            }
        }
        return emptyList()
    }

    fun hasEnded(): Boolean {
        return dateEnd != null && Date().after(dateEnd)
    }

    /**
     * This needs the whole status to match, ignoring case, while the can* getters only test a
     * case-sensitive prefix. A status that merely starts with the pending value passes
     * canAcceptMeeting but not isPending.
     */
    val isPending: Boolean
        get() = MeetingStatus.MEETING_PENDING.value.equals(status, ignoreCase = true)

    val isAccepted: Boolean
        get() = MeetingStatus.MEETING_ACCEPTED.value.equals(status, ignoreCase = true)

    val isDeclined: Boolean
        get() = MeetingStatus.MEETING_DECLINED.value.equals(status, ignoreCase = true)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable Int is written as a presence marker followed by the value. For example,
     * meetingId 42 writes 1 then 42, while a null meetingId writes a single 0. Strings are written
     * directly and carry their own nulls.
     */
    override fun writeToParcel(dest : Parcel, flags : Int) {
        if (meetingId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(meetingId)
        }

        dest.writeString(location)

        dest.writeString(externalLocationId)

        if (organizerId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(organizerId)
        }

        // Dates go through Java serialization, and createFromParcel casts them back to Date.
        dest.writeSerializable(dateStart)

        dest.writeSerializable(dateEnd)

        dest.writeString(timezone)

        dest.writeString(status)

        dest.writeString(message)

        dest.writeString(type)

        if (lockStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(lockStatus)
        }

        // After the marker comes the count, then each attendee in its own parcel format, which
        // Attendee.CREATOR must read back.
        if (attendees == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(attendees.size)
            for (attendee in attendees) {
                attendee.writeToParcel(dest, flags)
            }
        }

        if(requestorId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(requestorId)
        }

        dest.writeString(requestor)

        if(recipientId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(recipientId)
        }

        dest.writeString(recipient)

        // The non-null Boolean has no marker and is stored as 1 or 0.
        dest.writeInt(if (needReschedule) 1 else 0)

        if(isOrganizerInt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(isOrganizerInt)
        }

        if(isArrangedInt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(isArrangedInt)
        }

        dest.writeString(myUserMeetingStatus)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Meeting> = object : Parcelable.Creator<Meeting>
        {
            override fun createFromParcel(source: Parcel) : Meeting {
                // The marker is read first, and the value is read only when the marker is
                // non-zero, mirroring writeToParcel.
                val meetingId: Int? = if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt()
                }

                val location: String? = source.readString()

                val externalLocationId: String? = source.readString()

                val organizerId: Int? = if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt()
                }

                val dateStart: Date? = source.readSerializable() as Date?

                val dateEnd: Date? = source.readSerializable() as Date?

                val timezone: String? = source.readString()

                val status: String? = source.readString()

                val message: String? = source.readString()

                val type: String? = source.readString()

                val lockStatus: Int? = if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt()
                }

                // A null list comes back as null, while an empty list (marker 1, count 0) comes
                // back as an empty ArrayList.
                var attendees: ArrayList<Attendee>?=null
                if (source.readInt() == 0) {
                    attendees = null
                } else {
                    attendees = ArrayList<Attendee>()
                    val size = source.readInt()
                    // With size 0 the range is empty, so no attendee is read.
                    for(i in 0..size-1){
                        attendees.add(Attendee.CREATOR.createFromParcel(source))
                    }
                }

                val requestorId: Int? = if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt()
                }

                val requestor: String? = source.readString()

                val recipientId: Int? = if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt()
                }

                val recipient: String? = source.readString()

                // Any non-zero value restores true.
                val needReschedule = source.readInt() != 0

                val isOrganizerInt: Int? = if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt()
                }

                val isArrangedInt: Int? = if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt()
                }

                val myUserMeetingStatus: String? = source.readString()

                // The arguments are positional and must follow the constructor's declaration
                // order.
                return Meeting(meetingId, location, externalLocationId, organizerId, dateStart, dateEnd, timezone, status, message, type, lockStatus, attendees, requestorId, requestor, recipientId, recipient, needReschedule, isOrganizerInt, isArrangedInt, myUserMeetingStatus)
            }

            override fun newArray(size : Int) : Array<Meeting?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Only the regular and workshop types are compared against in this class.
         */
        const val MEETING_TYPE_REGULAR = "regular"
        const val MEETING_TYPE_WORKSHOP = "workshop"
        const val TYPE_TEAM_MEETING = "team_meeting"
        const val MEETING_TYPE_MULTIUSER = "multiuser"
    }
}
