/*
 * Turns the start and end times of schedule, event, search, scan, meeting and block items into
 * display strings and spans. Each public method first resolves a zone, usually through the
 * injected TimeZoneUseCase from a useItemZone flag, then hands epoch seconds and the zone id to
 * the DateFormatter, which produces the text. A few methods format directly with SimpleDateFormat,
 * Calendar or DateUtils instead. Many builders wrap the work in runCatching or try and return an
 * empty string on failure. Meeting times arrive in milliseconds and are divided by 1000 first,
 * while event and schedule start values are treated as seconds.
 */
package app.dateformat

import app.blocks.BlockItem
import app.ui.util.safeLet as combine
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.format.DateUtils
import android.text.style.ForegroundColorSpan
import at.intros.api.models.EventProgramItem
import at.intros.api.models.ScheduleItem
import at.intros.api.models.SessionScanItem
import at.intros.api.models.SessionSearchItem
import at.intros.api.models.Timeslot
import at.intros.api.models.meeting.Meeting
import at.intros.api.models.meeting.MeetingDate
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Holds only its two injected collaborators and no mutable state, so its methods can be called in
 * any order.
 */
class ScheduleDateFormatter(
    private val timeZoneUtil: TimeZoneUseCase,
    private val repository: DateFormatter,
) {

    companion object

    /**
     * When combine yields null instead of a span, an empty span is returned, so callers never
     * receive null.
     */
    private fun makeRangeSpannable(item: BlockItem, useItemZone: Boolean): Spannable {
        val startDate = item.startDate()
        val endDate = item.endDate()
        val resultSpan = combine(startDate, endDate) { start, end ->
            return@combine buildRangeSpan(this@ScheduleDateFormatter, item, useItemZone, start, end)
        }
        return resultSpan ?: SpannableString.valueOf("")
    }

    /**
     * Takes the formatter as a parameter so the lambda in makeRangeSpannable can pass itself in,
     * and the zone comes from zoneForItem with the same flag.
     */
    private fun buildRangeSpan(formatter: ScheduleDateFormatter, item: BlockItem, useItemZone: Boolean, start: Date, end: Date): Spannable {
        return SpannableString.valueOf(
            formatter.repository.formatRange(start, end, formatter.timeZoneUtil.zoneForItem(item, useItemZone))
        )
    }

    /**
     * Milliseconds become seconds before formatting, e.g. 1_700_000_000_000 ms to 1_700_000_000 s,
     * and the meeting's own timezone is used with no flag involved.
     */
    private fun formatMeetingStart(item: Meeting): String {
        return repository.formatTimeZoned(item.dateStartMillis.div(1_000L), item.timezone)
    }

    private fun formatMeetingEnd(item: Meeting): String {
        return repository.formatTimeZoned(item.dateEndMillis.div(1_000L), item.timezone)
    }

    // Full weekday/day/month/year format in this zone, or null if it cannot be built.
    private fun TimeZone.dateFormatFor(): DateFormat? {
        // If building the format or setting its zone throws, the result is null, and
        // formatStartDate then returns null.
        return runCatching {
            val format: DateFormat = SimpleDateFormat("EEEE dd MMMM yyyy", Locale.getDefault())
            format.timeZone = this@dateFormatFor
            format
        }.getOrNull()
    }

    private fun EventProgramItem.timeZoneFor(useItemZone: Boolean): TimeZone {
        return timeZoneUtil.zoneForEvent(this, useItemZone)
    }

    /**
     * Both ends use the same zone id, and trimIndent strips the raw string's padding, leaving
     * "start - end" on one line.
     */
    fun formatEventRange(item: EventProgramItem, useItemZone: Boolean): String {
        return """
            ${repository.formatTimeZoned(item.dateStart, timeZoneUtil.timezoneIdForEvent(item, useItemZone))} - ${repository.formatTimeZoned(item.dateEnd, timeZoneUtil.timezoneIdForEvent(item, useItemZone))}
        """.trimIndent()
    }

    /**
     * Any exception from the zone lookup or the repository turns into an empty string instead of
     * propagating.
     */
    fun formatScheduleRange(item: ScheduleItem, useItemZone: Boolean): String {
        return runCatching {
            String.format(
                "%s - %s",
                repository.formatTimeZoned(item.dateStartSec, timeZoneUtil.timezoneIdForSchedule(item, useItemZone)),
                repository.formatTimeZoned(item.dateEndSec, timeZoneUtil.timezoneIdForSchedule(item, useItemZone)),
            )
        }.getOrElse { "" }
    }

    /**
     * Formats both ends with formatLocalTime rather than formatTimeZoned, joined on one line.
     */
    fun formatSearchRange(item: SessionSearchItem, useItemZone: Boolean): String {
        return """
            ${repository.formatLocalTime(item.dateStart, timeZoneUtil.timezoneIdForSearch(item, useItemZone))} - ${repository.formatLocalTime(item.dateEnd, timeZoneUtil.timezoneIdForSearch(item, useItemZone))}
        """.trimIndent()
    }

    /**
     * Gives two lines, start above end, each formatted with the flag set to true; trimIndent
     * aligns both lines to the left edge.
     */
    fun formatEventRangeLines(item: EventProgramItem, useItemZone: Boolean): String {
        return """
            ${repository.formatTimeWithFlag(item.dateStart, timeZoneUtil.timezoneIdForEvent(item, useItemZone), true)}
            ${repository.formatTimeWithFlag(item.dateEnd, timeZoneUtil.timezoneIdForEvent(item, useItemZone), true)}
        """.trimIndent()
    }

    /**
     * Returns the first date in list order that is today or later than now; if none matches, it
     * returns the first element; for an empty list, it returns the current time.
     */
    fun pickUpcomingDate(eventProgramDates: List<Date>): Date {
        // The set call writes back the same year, month and day and leaves the time of day
        // unchanged, so the comparison below is against the current instant, with isToday covering
        // earlier times today.
        val today = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
            set(get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH))
        }

        for (date in eventProgramDates) {
            if (DateUtils.isToday(date.time) || date.time > today.timeInMillis) {
                return date
            }
        }

        return eventProgramDates.takeIf { it.isNotEmpty() }?.get(0) ?: today.time
    }

    /**
     * Returns false if either item is null, otherwise converts both start seconds to milliseconds
     * and compares year and day of year in the device's default zone.
     */
    fun isSameDay(current: EventProgramItem?, last: EventProgramItem?): Boolean {
        return last?.let { last ->
            current?.let { current ->
                val lastCalendar = Calendar.getInstance()
                lastCalendar.setTime(Date(last.dateStart * 1000));
                val calendar = Calendar.getInstance()
                calendar.setTime(Date(current.dateStart * 1000));
                return when {
                    calendar.get(Calendar.DAY_OF_YEAR) == lastCalendar.get(Calendar.DAY_OF_YEAR) &&
                        calendar.get(Calendar.YEAR) == lastCalendar.get(Calendar.YEAR) -> true
                    else -> false
                }
            }
        } ?: false
    }

    /**
     * Applies the current item's zone to both starts and treats equal formatted date texts as the
     * same day; a null on either side gives false.
     */
    fun isSameStartDay(current: ScheduleItem?, last: ScheduleItem?, useItemZone: Boolean): Boolean {
        return last?.let { last ->
            current?.let { current ->
                val zone = timeZoneUtil.timezoneIdForSchedule(current, useItemZone)
                return@let repository.formatDateWithLines(current.dateStartSec, zone) == repository.formatDateWithLines(last.dateStartSec, zone)
            }
        } ?: false
    }

    /**
     * The current item is formatted with formatLocalTime and the last with formatTimeZoned, both
     * in the current item's zone, and true comes back only when the two two-line texts match
     * exactly.
     */
    fun sameRangeText(current: EventProgramItem?, last: EventProgramItem?, useItemZone: Boolean): Boolean {
        return last?.let { last ->
            current?.let { current ->
                val zone = timeZoneUtil.timezoneIdForEvent(current, useItemZone)
                val currentText = """
                            ${repository.formatLocalTime(current.dateStart, zone)}
                            ${repository.formatLocalTime(current.dateEnd, zone)}
                            """.trimIndent()
                val lastText = """
                     ${repository.formatTimeZoned(last.dateStart, zone)}
                     ${repository.formatTimeZoned(last.dateEnd, zone)}
                    """.trimIndent()
                return@let currentText == lastText
            }
        } ?: false
    }

    /**
     * A null input gives an empty string; isToday is checked on the seconds times 1000, while the
     * seconds value itself goes to formatTimeVariant.
     */
    fun formatDayLabel(dateSecUtc: Long?): String {
        val milli = dateSecUtc ?: return ""
        val isToday = DateUtils.isToday(milli * 1000)
        return repository.formatTimeVariant(milli, isToday)
    }

    fun formatWithZone(date: Long, zoneId: String, pattern: String): String {
        return repository.formatWithPattern(date, zoneId, pattern)
    }

    /**
     * Always formats in UTC, and a null input is treated as 0 seconds, so the epoch instant is
     * formatted.
     */
    fun formatDate(dateSecUtc: Long?, dateFormat: String): String {
        val fmt = SimpleDateFormat(dateFormat, Locale.getDefault())
        fmt.timeZone = TimeZone.getTimeZone("UTC")
        val cal = Calendar.getInstance().apply { timeInMillis = (dateSecUtc ?: 0L) * 1000L }
        return fmt.format(cal.time)
    }

    /**
     * Resolves the zone id from the flag, then converts the meeting's milliseconds to seconds.
     */
    fun formatMeetingStartZone(meeting: Meeting, useItemZone: Boolean): String {
        val zoneId = timeZoneUtil.timezoneIdForMeeting(meeting, useItemZone)
        return repository.formatTimeInZone(meeting.dateStartMillis / 1_000L, zoneId)
    }

    /**
     * With the flag on or an empty timeslot list, the date is formatted without a zone; otherwise
     * the first timeslot's timezone is used, which is null when timeslots is null.
     */
    fun formatMeetingDate(meetingDate: MeetingDate, useItemZone: Boolean): String {
        return if (useItemZone || meetingDate.timeslots?.isEmpty() == true) {
            repository.formatDate(meetingDate.dateLong)
        } else {
            repository.formatDateInZone(meetingDate.dateLong, meetingDate.timeslots?.getOrNull(0)?.timezone)
        }
    }

    /**
     * Resolves a TimeZone object and passes its id for both ends.
     */
    fun formatScanRange(item: SessionScanItem, useItemZone: Boolean): String {
        return "${repository.formatTimeZoned(item.dateStart, timeZoneUtil.zoneForScan(item, useItemZone).id)} - ${repository.formatTimeZoned(item.dateEnd, timeZoneUtil.zoneForScan(item, useItemZone).id)}"
    }

    /**
     * Each time string goes through normalizeTime before the two are joined with a dash.
     */
    fun formatTimeslotRange(timeslot: Timeslot): String {
        return "${repository.normalizeTime(timeslot.timeStart)} - ${repository.normalizeTime(timeslot.timeEnd)}"
    }

    /**
     * The caller's format decides the pattern and zone; start seconds become milliseconds, and any
     * exception gives an empty string.
     */
    fun formatStartWith(eventProgramItem: EventProgramItem, dateFormat: SimpleDateFormat): String {
        return try {
            dateFormat.format(Date(eventProgramItem.dateStart * 1000))
        } catch (e: Exception) {
            ""
        }
    }

    fun formatSearchStartWith(eventProgramItem: SessionSearchItem, dateFormat: SimpleDateFormat): String {
        return try {
            dateFormat.format(Date(eventProgramItem.dateStart * 1000))
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Returns null when the date format could not be built; otherwise formats the start in the
     * zone picked by zoneForEvent.
     */
    fun formatStartDate(item: EventProgramItem, useItemZone: Boolean): String? {
        return item.timeZoneFor(useItemZone).dateFormatFor()?.format(item.dateStart * 1000)
    }

    /**
     * An item counts as live when the current time falls within its start and end in milliseconds,
     * and in that case the word Live is appended in a fixed colour.
     */
    fun liveRangeSpan(item: BlockItem, useItemZone: Boolean): Spannable {
        // A missing start becomes Long.MAX_VALUE and a missing end becomes Long.MIN_VALUE, so an
        // item lacking either bound gives an empty range and is never live.
        val start = item.startDate()?.time ?: Long.MAX_VALUE
        val end = item.endDate()?.time ?: Long.MIN_VALUE
        val now = System.currentTimeMillis()
        return if (now in start..end) {
            // The string template flattens the range span to plain text, so no spans from
            // makeRangeSpannable carry over.
            val text = "${makeRangeSpannable(item, useItemZone)} Live"
            val spannableString = SpannableString(text)
            val colorSpan = ForegroundColorSpan(Color.parseColor("#800000"))
            // The colour covers the last four characters, which are the word Live; for "10:00 -
            // 11:00 Live" of length 18, that is indices 14 to 18.
            spannableString.setSpan(
                colorSpan,
                text.length - 4,
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString
        } else {
            SpannableString.valueOf(makeRangeSpannable(item, useItemZone))
        }
    }

    /**
     * Gives the device zone id when the flag is on and an empty string otherwise.
     */
    fun defaultZoneIdIf(useItemZone: Boolean): String {
        return if (useItemZone) TimeZone.getDefault().id else ""
    }

    fun defaultZoneId(): String = TimeZone.getDefault().id

    fun formatMeetingStartTime(meeting: Meeting): String {
        return repository.formatWeekdayMonthDay(meeting.dateStartMillis.div(1_000L), TimeZone.getDefault().id)
    }


    /**
     * formatTimeShort gets no zone argument, so the zone is left to the repository.
     */
    fun formatMeetingRange(meeting: Meeting): String {
        return runCatching {
            String.format(
                "%s - %s",
                repository.formatTimeShort(meeting.dateStartMillis / 1_000),
                repository.formatTimeShort(meeting.dateEndMillis / 1_000)
            )
        }.getOrElse { "" }
    }

    fun formatScheduleStart(item: ScheduleItem, useItemZone: Boolean): String {
        return runCatching { repository.formatDateWithLines(item.dateStartSec, timeZoneUtil.timezoneIdForSchedule(item, useItemZone)) }.getOrElse { "" }
    }

    /**
     * The event timezone label is appended after the range, and both ends use the meeting's own
     * timezone; any exception gives an empty string.
     */
    fun formatMeetingWithZone(meeting: Meeting, eventTimezoneLabel: String): String {
        return runCatching {
            String.format("%s - %s %s",
                formatMeetingStart(meeting),
                formatMeetingEnd(meeting),
                eventTimezoneLabel)
        }.getOrElse { "" }
    }

    /**
     * Overload without a flag that uses meeting.timezone directly instead of resolving it through
     * timeZoneUtil.
     */
    fun formatMeetingStartZone(meeting: Meeting): String {
        return repository.formatWeekdayMonthDay(meeting.dateStartMillis.div(1_000L), meeting.timezone)
    }

    fun formatMeetingRangeNoZone(meeting: Meeting): String {
        return runCatching {
            String.format(
                "%s - %s",
                formatMeetingStart(meeting),
                formatMeetingEnd(meeting)
            )
        }.getOrElse { "" }
    }
}
