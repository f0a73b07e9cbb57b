package app.meetings

import app.login.UserRepository
import app.thing.service.ThingRepository
import at.intros.api.models.ScheduleItem
import at.intros.api.models.meeting.MeetingLimitInfo
import at.intros.api.models.meeting.MeetingStatus
import data.filter.ScheduleFilterUseCase
import java.util.TimeZone

/**
 * Provides the logic for loading, filtering and searching meetings.
 * */
class ScheduleListManager(
    private val  userRepository: UserRepository,
    private val  thingRepository: ThingRepository,
    private val  scheduleFilterUseCase: ScheduleFilterUseCase,
    private val  meetingRepository: MeetingRepository,
) :  MeetingListUseCase {

    companion object

    private val meetings = ArrayList<ScheduleItem>()


    override fun getVisibleCount() = scheduleFilterUseCase.count()

    override fun resetFilters() {
        scheduleFilterUseCase.clear()
    }

    /**
     * Returns meetings.
     * This function loads the meetings for the default time zone and passes the filtered list on.
     *
     * @param success Lambda to execute when the function retrieve the meeting list successfully
     * @param empty Lambda to execute when the meeting list is empty
     * @param filter Filter to apply on the meeting list
     * @param sortMode Sort mode to apply on the meeting list
     */
    override suspend fun loadMeetings(
        success: (List<ScheduleItem>, MeetingLimitInfo) -> (Unit),
        empty: () -> Unit,
        filter: String?,
        sortMode: String?,
    ) {
        val limits = thingRepository.getMeetingLimitInfo()
        val timezoneID: String = TimeZone.getDefault().id

        val meetingsAPI = meetingRepository.getSchedule(timezoneID)
        meetingsAPI?.let {
            for (item in meetingsAPI) {
                if (item.isMeeting()) {
                    // With no current user, the id passed on is the text "null" rather than a null
                    // value.
                    item.status = resolveStatusForThing(userRepository.getCurrentUser()?.thingId.toString(), item)
                }
                item.myUserMeetingStatus = item.myUserMeetingStatus(userRepository.getCurrentUser()?.thingId.toString())
            }
        }

        // clear meetings so that we can retrieve all meetings again
        if (meetingsAPI != null) {
            // A null schedule keeps the meetings from the last load, while an empty one clears
            // them.
            meetings.clear()
        }
        if (!meetingsAPI.isNullOrEmpty()) {
            meetings.addAll(groupMeetings(meetingsAPI))
        }


        // Filter the meetings
        scheduleFilterUseCase.setSchedule(meetings, filter, sortMode)

        // Verify if there's meetings in the list of meetings
        if (meetings.isEmpty()) {
            empty.invoke()
        } else {
            success.invoke(scheduleFilterUseCase.filterMeetings(meetings), limits)
        }
    }

    /**
     * This function searches for meetings according to the passed parameters..
     *
     * @param searchStr Search term
     * @param success Lambda to execute when the function retrieved the meetings successfully
     */
    override fun searchMeetings(
        searchStr: String,
        success: (List<ScheduleItem>) -> (Unit)
    ) {
        // Searches only the meetings kept by the last loadMeetings, ignoring case; an item with a
        // null title never matches.
        filterByTitle(searchStr, success)
    }


    // Filter a list of meetings by the title
    fun filterByTitle(
        text: String,
        onMeetingsSuccess: (List<ScheduleItem>) -> (Unit)
    ) = onMeetingsSuccess.invoke(meetings.filter { it.title?.contains(text, true) == true })


    /**
     * Drops inactive items, orders the rest by start time, then groups them as past, happening now
     * and future, each group keeping that start order. An item matching none of the three groups
     * is left out.
     */
    private fun groupMeetings(list: List<ScheduleItem>?): List<ScheduleItem> {
        // filter out declined and blocked items
        val meetingsList = (list?.filter { isActiveMeeting(it) }?.sortedWith(ScheduleStartComparator())
            ?: listOf())

        //sort
        val sortedMeetings = mutableListOf<ScheduleItem>()
        sortedMeetings.addAll(meetingsList.filter { it.isInPast() }) // inPast
        sortedMeetings.addAll(meetingsList.filter { it.isHappeningNow() }) // happening now
        sortedMeetings.addAll(meetingsList.filter { it.isInFuture() && !it.isHappeningNow() }) // future

        return sortedMeetings
    }

    // Verifies if the meeting is active
    private fun isActiveMeeting(meeting: ScheduleItem): Boolean {
        // A meeting is inactive when it is declined in either its own status or the user's status,
        // or its type is blocked or team_blocked, all compared ignoring case.
        return !((meeting.status?.equals(MeetingStatus.MEETING_DECLINED.value, true) == true) ||
            (meeting.myUserMeetingStatus?.equals(MeetingStatus.MEETING_DECLINED.value, true) == true) ||
            meeting.type.equals("team_blocked", true) || meeting.type.equals("blocked", true))
    }

    // Resolves the meeting status from the attendee entry of the given thing
    private fun resolveStatusForThing(
            myThingId: String,
            meeting: ScheduleItem
    ): String? {
        // Single-user meetings keep the status they came with.
        if (!meeting.isMultiUserMeeting){
            return meeting.status
        } else {
            // A user pending on an accepted meeting shows pending, and a user declined on an
            // accepted or pending meeting also shows pending. Any other case, a missing attendee
            // or a missing attendee status keeps the meeting's own status.
            meeting.attendees?.find { it.thingId == myThingId }?.let { attendee ->
                attendee.status?.let { userStatus ->
                    val itemStatus = when (true) {
                        (userStatus.equals(MeetingStatus.MEETING_PENDING.value, true) && (meeting.status?.equals(MeetingStatus.MEETING_ACCEPTED.value, true) == true)) -> MeetingStatus.MEETING_PENDING.value
                        userStatus.equals(MeetingStatus.MEETING_DECLINED.value, true) -> when (true) {
                            (meeting.status?.equals(MeetingStatus.MEETING_ACCEPTED.value, true) == true) -> MeetingStatus.MEETING_PENDING.value
                            (meeting.status?.equals(MeetingStatus.MEETING_PENDING.value, true) == true) -> MeetingStatus.MEETING_PENDING.value
                            else -> meeting.status
                        }
                        else -> meeting.status
                    }
                    // itemStatus is null only when meeting.status is null, and the fall-through
                    // then returns that same null.
                    itemStatus?.let {
                        return it
                    }
                }
            }
        }
        return meeting.status
    }
}
