package app.meetings

import at.intros.api.models.ScheduleItem
import at.intros.api.models.meeting.MeetingLimitInfo

/**
 * Loads, filters and searches the schedule of the signed-in user (ScheduleListManager).
 */
interface MeetingListUseCase {
    fun getVisibleCount(): Int
    fun resetFilters()
    suspend fun loadMeetings(
        success: (List<ScheduleItem>, MeetingLimitInfo) -> (Unit),
        empty: () -> Unit,
        filter: String?,
        sortMode: String?,
    )
    fun searchMeetings(searchStr: String, success: (List<ScheduleItem>) -> (Unit))
}
