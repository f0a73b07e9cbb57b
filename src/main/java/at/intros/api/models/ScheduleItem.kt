/*
 * Holds one entry of a user's schedule, such as a meeting, team meeting or session, as Gson reads
 * it from JSON, and turns its raw fields into the checks the rest of the app asks for. Several
 * flags arrive as nullable Ints, and only 1 counts as true. The time checks compare dateStart and
 * dateEnd with the device clock, treating a missing date as time zero. The can* properties combine
 * those checks with the status, organizer, arranged and attendee rules to decide which meeting
 * actions apply. The item travels between Android components as a Parcelable, so writeToParcel and
 * Creator.createFromParcel must keep the same field order and the same null-flag layout.
 */
package at.intros.api.models

import android.os.Parcel
import android.os.Parcelable
import at.intros.api.models.meeting.MeetingStatus
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * From schedule list
 * type - type of this entity
 * feedback - for non-meeting items: user's feedback; meetings keep it per attendee
 * status - the status of the item.
 *
 * requestor id and recipient id - the two parties of a meeting.
 */

data class ScheduleItem(
        @SerializedName("is_recommended") private val isRecommended: Int? = null,
        @SerializedName("is_attending") private val isAttending: Int? = null,
        @SerializedName("is_mandatory") private val isMandatory: Int? = null,
        @SerializedName("id") val id: String? = null,
        @SerializedName("type") val type: String? = null,
        @SerializedName("meeting_type") val meetingType: String? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("session_type") val sessionType:String? = null,
        @SerializedName("location") val location: String? = null,
        @SerializedName("color") val color: String? = null,
        @SerializedName("feedback") val feedback: Int? = null,
        @SerializedName("status") var status: String? = null,
        @SerializedName("is_requestor") private val isRequestor: Int? = null,
        @SerializedName("location_type") val locationType: String? = null,
        @SerializedName("requestor_id") val requestorId: String? = null,
        @SerializedName("recipient_id") val recipientId: String? = null,
        @SerializedName("date_start") val dateStart: Date? = null,
        @SerializedName("date_end") val dateEnd: Date? = null,
        @SerializedName("timezone") val timezone: String? = null,
        @SerializedName("attendees") val attendees: List<Attendee>? = emptyList(),
        @SerializedName("need_reschedule") val isNeedReschedule: Boolean = false,
        @SerializedName("organizer_email") val organizerEmail: String? = null,
        @SerializedName("organizer_id") val organizerId: Int? = null,
        @SerializedName("is_organizer") val isOrganizerInt: Int?,
        @SerializedName("is_arranged") val isArrangedInt: Int?,
        @SerializedName("session_track_name") val trackName:String?,
        var myUserMeetingStatus:String? = null
) : Serializable, Parcelable {

    // Null and any value other than 1 both give false, e.g. 2 gives false; the other Int flag
    // checks below follow the same rule.
    fun isRecommended(): Boolean {
        return isRecommended != null && isRecommended == 1
    }

    fun isAttending(): Boolean {
        return isAttending != null && isAttending == 1
    }

    fun isMandatory(): Boolean {
        return isMandatory != null && isMandatory == 1
    }

    fun isRequestor(): Boolean {
        return isRequestor != null && isRequestor == 1
    }

    // Matches the type ignoring case, so "Meeting" counts, while a team meeting has its own type
    // and fails this check.
    fun isMeeting(): Boolean {
        return TYPE_MEETING.equals(type, ignoreCase = true)
    }

    fun isTeamMeeting(): Boolean {
        return TYPE_TEAM_MEETING.equals(type, ignoreCase = true)
    }

    // Unlike isMeeting, this compares exactly, so the case must match; isWaveSession does the same
    // with sessionType.
    fun isSession(): Boolean {
        return TYPE_SESSION == type
    }

    fun isWaveSession(): Boolean {
        return SESSION_TYPE_WAVE == sessionType
    }

    // Compares, case-sensitively, against the literal values equal to TYPE_MEETING and
    // MEETING_TYPE_REGULAR.
    fun isRegularMeeting(): Boolean{
        return (type == "meeting" && meetingType == "regular")
    }

    fun isWorkshop(): Boolean {
        return MEETING_TYPE_WORKSHOP == meetingType
    }


    // Same test as isInPast; when dateEnd is null its millis is 0, so any current time counts as
    // ended.
    fun hasEnded(): Boolean {
        val now = Date()
        return now.time > dateEndMillis()
    }

    // For any item whose type is not "meeting", the item's own feedback is returned. For meetings,
    // the first attendee whose thingId equals userId, ignoring case, supplies it. Null attendees,
    // no match or a null feedback all give -1, e.g. a meeting with no entry for the user returns
    // -1.
    fun getFeedback(userId: String?): Int {
        if (!isMeeting()) {
            return feedback ?: -1
        }
        attendees ?: return -1
        for (attendee in attendees) {
            val attendeeUserId = attendee.thingId
            if (attendeeUserId != null && attendeeUserId.equals(userId, ignoreCase = true)) {
                return attendee.feedback ?: -1
            }
        }
        return -1
    }

    // True as soon as any attendee other than userId has seen the item; the user's own entry is
    // skipped, so their own seen flag never counts. Null or empty attendees give false.
    fun isSeen(userId: String?): Boolean {
        attendees ?: return false
        for (attendee in attendees) {
            val attendeeUserId = attendee.thingId
            if (attendeeUserId != null && attendeeUserId.equals(userId, ignoreCase = true)) {
                continue
            }
            if (attendee.seen) {
                return true
            }
        }
        return false
    }

    // A null date maps to 0, which places it at the epoch for every comparison below.
    private fun dateStartMillis(): Long =
        if (dateStart != null) dateStart.time else 0L

    private fun dateEndMillis(): Long =
        if (dateEnd != null) dateEnd.time else 0L

    // Integer division truncates, e.g. 1,699 ms gives 1 s; a null date still gives 0.
    val dateStartSec: Long
        get() = (if (dateStart != null) dateStart.time else 0L) / 1000

    val dateEndSec: Long
        get() = (if (dateEnd != null) dateEnd.time else 0L) / 1000

    fun isInPast(): Boolean {
        return System.currentTimeMillis() > dateEndMillis()
    }

    // Strictly before the end, so an item with no end date is never in the future.
    fun isInFuture(): Boolean {
        return System.currentTimeMillis() < dateEndMillis()
    }

    val isOrganizer: Boolean
        get() = isOrganizerInt != null && isOrganizerInt == 1

    // status must be non-null here because of the !!, which is why showsActionButtons checks it
    // first. The test is a case-sensitive substring match on the pending value. canAcceptMeeting
    // uses the identical expression, so the two always agree.
    val canDeclineMeeting: Boolean
        get() = status!!.contains(MeetingStatus.MEETING_PENDING.value) && !isOrganizer &&
                !isNeedReschedule && !isInPast()

    val canAcceptMeeting: Boolean
        get() = status!!.contains(MeetingStatus.MEETING_PENDING.value) && !isOrganizer &&
                !isNeedReschedule && !isInPast()

    // An accepted meeting that is happening now fails the first clause. A pending one passes the
    // first clause but then needs the user to be the organizer. In either case the item must also
    // be a meeting, not yet past, not arranged, not a workshop and not a session.
    val canCancelMeeting: Boolean
        get() = ((!status!!.contains(MeetingStatus.MEETING_ACCEPTED.value) || !isHappeningNow())
                && (status!!.contains(MeetingStatus.MEETING_ACCEPTED.value) || isOrganizer) && !isInPast() && !isArranged
                && !isWorkshop() && isMeeting() && !isSession())

    // Allowed for any non-declined meeting that is not under way and not arranged. With more than
    // two attendees only the organizer may reschedule, e.g. 3 attendees and a non-organizer give
    // false. A null attendees list counts as 0.
    val canRescheduleMeeting: Boolean
        get() = (!status!!.contains(MeetingStatus.MEETING_DECLINED.value) &&
                !isHappeningNow() && !isArranged && ((attendees?.size ?: 0) <= 2 || isOrganizer) && isMeeting())

    // The item is met in person (the location type of a hybrid event's meeting).
    fun isInPersonMeeting(): Boolean {
        return "in_person".equals(locationType, ignoreCase = true)
    }

    // Accepted in either the item's own status or the user's status.
    fun isAccepted(): Boolean {
        // Unlike the can* properties, this matches status substrings ignoring case and also
        // accepts a match on myUserMeetingStatus, so either source alone is enough; isCancelled
        // works the same way.
        return status?.contains(MeetingStatus.MEETING_ACCEPTED.value, true) == true ||
                myUserMeetingStatus?.contains(MeetingStatus.MEETING_ACCEPTED.value, true) == true
    }

    fun isCancelled(): Boolean {
        return status?.contains(MeetingStatus.MEETING_DECLINED.value, true) == true ||
                myUserMeetingStatus?.contains(MeetingStatus.MEETING_DECLINED.value, true) == true
    }

    // The meeting has to be scheduled again (its time was given up).
    fun isWaitingForAcceptance(): Boolean {
        return isNeedReschedule
    }

    // A meeting row shows accept, decline or reschedule when any of them is allowed.
    fun showsActionButtons(): Boolean {
        // Checking status for null here keeps the !! in the can* getters from throwing, because &&
        // stops before any of them is read.
        return isMeeting() && status != null &&
                (canAcceptMeeting || canDeclineMeeting || canCancelMeeting || canRescheduleMeeting)
    }

    // Both bounds are strict and the clock is read twice. With no dates both millis are 0, so the
    // result is false.
    fun isHappeningNow(): Boolean {
        return dateStartMillis() < System.currentTimeMillis() && dateEndMillis() > System.currentTimeMillis()
    }

    // A null attendees list counts as 0; exactly two attendees is not multi-user.
    val isMultiUserMeeting: Boolean
        get() = (attendees?.size ?: 0) > 2

    private val isArranged: Boolean
        get() = isArrangedInt != null && isArrangedInt == 1

    // When isRequestor is null or not 1, the user is treated as the recipient and requestorId is
    // returned.
    fun getOtherPartyId(): String? {
        return if (isRequestor()) recipientId else requestorId
    }

    // Each nullable Int is written as a 0 flag, or as a 1 flag followed by the value.
    // isNeedReschedule becomes 1 or 0, and the dates go through writeSerializable. The order must
    // match the reads in Creator.createFromParcel exactly, so adding a field means changing both
    // in step.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (isRecommended == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isRecommended)
        }
        if (isAttending == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isAttending)
        }
        if (isMandatory == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isMandatory)
        }
        parcel.writeString(id)
        parcel.writeString(type)
        parcel.writeString(meetingType)
        parcel.writeString(title)
        parcel.writeString(sessionType)
        parcel.writeString(location)
        parcel.writeString(color)
        if (feedback == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(feedback)
        }
        parcel.writeString(status)
        if (isRequestor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isRequestor)
        }
        parcel.writeString(locationType)
        parcel.writeString(requestorId)
        parcel.writeString(recipientId)
        parcel.writeSerializable(dateStart)
        parcel.writeSerializable(dateEnd)
        parcel.writeString(timezone)
        // A null list writes just 0, while an empty list writes 1 and then a count of 0, so the
        // reader can tell them apart and rebuilds an empty ArrayList. Each attendee writes itself,
        // and the reader must use Attendee.CREATOR to read the same layout.
        if (attendees == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(attendees.size)
            for (attendee in attendees) {
                attendee.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(if (isNeedReschedule) 1 else 0)
        parcel.writeString(organizerEmail)
        if (organizerId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(organizerId)
        }
        if (isOrganizerInt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isOrganizerInt)
        }
        if (isArrangedInt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isArrangedInt)
        }
        parcel.writeString(trackName)
        parcel.writeString(myUserMeetingStatus)


    }

    // 0 means no special objects such as file descriptors are in the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // Matches thingId exactly and case-sensitively, unlike getFeedback and isSeen, and returns the
    // first match's status. It only reads and never sets the myUserMeetingStatus property. Null or
    // empty attendees, or no match, give null.
    fun myUserMeetingStatus(userId:String):String?{
        if (attendees==null || attendees.isEmpty()){
            return null
        }
        val  status = attendees.find {
            it.thingId==userId
        }
        return status?.status
    }

    // Arguments are read positionally in constructor order, so each readInt, readString or
    // readSerializable must line up with one write in writeToParcel. A missing or extra read
    // shifts every later field.
    class Creator : Parcelable.Creator<ScheduleItem> {
        override fun createFromParcel(parcel: Parcel): ScheduleItem {
            return ScheduleItem(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                parcel.readString(),
                // Attendees are written as a count followed by the items, without per-item null flags
                if (parcel.readInt() == 0) null else {
                    val count = parcel.readInt()
                    val list = ArrayList<Attendee>(count)
                    for (index in 0 until count) {
                        list.add(Attendee.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable array reading expects.
         */
        override fun newArray(size: Int): Array<ScheduleItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * These type values are compared by isMeeting, isTeamMeeting and isSession.
         * SESSION_TYPE_WAVE is compared with sessionType, and the MEETING_TYPE values with
         * meetingType.
         */
        const val TYPE_MEETING = "meeting"
        const val TYPE_TEAM_MEETING = "team_meeting"
        const val TYPE_SESSION = "session"
        const val TYPE_BLOCKED = "blocked"
        const val TYPE_TEAM_BLOCKED = "team_blocked"
        const val SESSION_TYPE_WAVE = "speed"
        const val MEETING_TYPE_REGULAR = "regular"
        const val MEETING_TYPE_WORKSHOP = "workshop"

        @JvmField
        val CREATOR: Parcelable.Creator<ScheduleItem> = ScheduleItem.Creator()
    }
}
