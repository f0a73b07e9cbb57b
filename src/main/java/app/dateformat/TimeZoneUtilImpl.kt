/*
 * Implements TimeZoneUseCase by choosing, for each item type, between the item's own zone and the
 * device default zone, based on the useItemZone flag. What the flag means differs between methods:
 * for block items, zoneForEvent, schedule and scan items a true flag selects the item's zone,
 * while timezoneIdForEvent, timezoneIdForMeeting, timezoneIdForSearch and zoneIdForSearch select
 * it when the flag is false. In most methods a missing item zone falls back to the default.
 */
package app.dateformat

import app.blocks.BlockItem
import at.intros.api.models.EventProgramItem
import at.intros.api.models.ScheduleItem
import at.intros.api.models.SessionScanItem
import at.intros.api.models.SessionSearchItem
import at.intros.api.models.meeting.Meeting
import java.util.TimeZone

class TimeZoneUtilImpl() : TimeZoneUseCase {
    /**
     * A null id or a false flag gives the default zone, and an exception does too. An unrecognised
     * id is not an exception, because TimeZone.getTimeZone returns GMT for it.
     */
    override fun zoneForItem(item: BlockItem, useItemZone: Boolean): TimeZone {
        return runCatching { item.timezoneId()?.let { return@let if (useItemZone) TimeZone.getTimeZone(it) else TimeZone.getDefault() } ?: TimeZone.getDefault() }.getOrElse { TimeZone.getDefault() }
    }

    /**
     * A true flag returns the device zone; a false flag returns the item's zone, or the device
     * zone when the item has none.
     */
    override fun timezoneIdForEvent(item: EventProgramItem, useItemZone: Boolean): String {
        return if (useItemZone) TimeZone.getDefault().id else item.timezone ?: TimeZone.getDefault().id
    }

    override fun timezoneIdForMeeting(meeting: Meeting, useItemZone: Boolean): String {
        return when {
            useItemZone -> TimeZone.getDefault().id
            else -> meeting.timezone ?: TimeZone.getDefault().id
        }
    }

    override fun timezoneIdForSearch(item: SessionSearchItem, useItemZone: Boolean): String {
        return if (useItemZone) TimeZone.getDefault().id else item.timezone ?: TimeZone.getDefault().id
    }

    override fun zoneForEvent(item: EventProgramItem, useItemZone: Boolean): TimeZone {
        return runCatching { item.timezone?.let { return@let if (useItemZone) TimeZone.getTimeZone(it) else TimeZone.getDefault() } ?: TimeZone.getDefault() }.getOrElse { TimeZone.getDefault() }
    }

    override fun defaultZoneId(): String = TimeZone.getDefault().id

    /**
     * A false flag tries the item's zone, and runCatching falls back to the default only on an
     * exception, not on an unknown id that maps to GMT.
     */
    override fun zoneIdForSearch(useItemZone: Boolean, item: SessionSearchItem): String {
        return if (!useItemZone) {
            runCatching { TimeZone.getTimeZone(item.timezone) }.getOrElse { TimeZone.getDefault() }
        } else {
            TimeZone.getDefault()
        }.id
    }

    /**
     * Here a true flag selects the item's zone, unlike the event, meeting and search id methods.
     */
    override fun timezoneIdForSchedule(item: ScheduleItem, useItemZone: Boolean): String {
        return when {
            useItemZone -> item.timezone ?: TimeZone.getDefault().id
            else -> TimeZone.getDefault().id
        }
    }

    override fun zoneForScan(item: SessionScanItem, useItemZone: Boolean): TimeZone {
        return runCatching { item.timezone?.let { return@let if (useItemZone) TimeZone.getTimeZone(it) else TimeZone.getDefault() } ?: TimeZone.getDefault() }.getOrElse { TimeZone.getDefault() }
    }

}
