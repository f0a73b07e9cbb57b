package app.dateformat

import app.blocks.BlockItem
import at.intros.api.models.EventProgramItem
import at.intros.api.models.ScheduleItem
import at.intros.api.models.SessionScanItem
import at.intros.api.models.SessionSearchItem
import at.intros.api.models.meeting.Meeting
import java.util.TimeZone

/**
 * Picks the zone an item's dates are shown in, from the item's own zone or the device zone
 * (implemented by TimeZoneUtilImpl).
 */
interface TimeZoneUseCase {
    fun zoneForItem(item: BlockItem, useItemZone: Boolean): TimeZone
    fun timezoneIdForEvent(item: EventProgramItem, useItemZone: Boolean): String
    fun timezoneIdForMeeting(meeting: Meeting, useItemZone: Boolean): String
    fun timezoneIdForSearch(item: SessionSearchItem, useItemZone: Boolean): String
    fun zoneForEvent(item: EventProgramItem, useItemZone: Boolean): TimeZone
    fun defaultZoneId(): String
    fun zoneIdForSearch(useItemZone: Boolean, item: SessionSearchItem): String
    fun timezoneIdForSchedule(item: ScheduleItem, useItemZone: Boolean): String
    fun zoneForScan(item: SessionScanItem, useItemZone: Boolean): TimeZone

    // The names the filter and profile code call these by.
    fun getTimeZoneId() = defaultZoneId()
    fun formatZone(useItemZone: Boolean, item: SessionSearchItem) = zoneIdForSearch(useItemZone, item)
}
