/*
 * Pairs a list of schedule items with meeting-limit info, which may be absent.
 */
package app.meeting

import at.intros.api.models.ScheduleItem
import at.intros.api.models.meeting.MeetingLimitInfo

data class ScheduleItemsData(
    val scheduleItems: List<ScheduleItem>,
    val meetingLimitInfo: MeetingLimitInfo?
)
