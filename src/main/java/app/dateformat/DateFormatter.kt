/*
 * Turns epoch seconds into display strings using patterns chosen by two mutable settings, a clock
 * style and a date order, which setFormats replaces. Each call builds a new SimpleDateFormat in
 * the default locale and multiplies seconds by 1000 to get the millisecond Date. It then sets the
 * zone either from a zone id through formatWithZone or to the device default. Until setFormats
 * runs, the 24-hour, day-first keys are used.
 */
package app.dateformat

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateFormatter {

    /**
     * Both settings are concatenated into lookup keys, so they must spell a table key, case aside,
     * such as "12 Hour" or "YYYY/MM/DD".
     */
    private var timeFormat: String = "24 Hour"
    private var dateFormat: String = "DD/MM/YYYY"

    // Falls back to the default zone when the zone id cannot be resolved.
    private fun SimpleDateFormat.formatWithZone(seconds: Long, zone: String?): String {
        // TimeZone.getTimeZone answers GMT for an id it does not recognise, so the default zone is
        // taken only when the lookup throws.
        timeZone = runCatching { TimeZone.getTimeZone(zone) }.getOrDefault(TimeZone.getDefault())
        return format(Date(seconds * 1000))
    }

    fun formatTimeInZone(seconds: Long, zone: String?): String =
        SimpleDateFormat(
            DateFormatPatterns.weekdayTimePattern(timeFormat), Locale.getDefault()
        ).formatWithZone(seconds, zone)

    /**
     * The Boolean becomes part of the key: "24 Hour" + false is "24 Hourfalse", which gives a day
     * and month such as "05 Mar" instead of a time.
     */
    fun formatTimeVariant(seconds: Long, variant: Boolean): String = SimpleDateFormat(
        DateFormatPatterns.shortDateTimePattern(timeFormat + variant), Locale.getDefault()
    ).apply { timeZone = TimeZone.getDefault() }.format(Date(seconds * 1000))

    fun formatDate(seconds: Long): String = SimpleDateFormat(
        DateFormatPatterns.numericDatePattern(dateFormat), Locale.getDefault()
    ).format(Date(seconds * 1000))

    fun formatDateInZone(seconds: Long, zone: String?): String =
        SimpleDateFormat(
            DateFormatPatterns.numericDatePattern(dateFormat),
            Locale.getDefault()
        ).formatWithZone(seconds, zone)

    /**
     * A null pattern falls back to the slash layout for the current date order; a non-null pattern
     * is used as given.
     */
    fun formatWithPattern(seconds: Long, zone: String?, pattern: String?): String {
        val dateFormat1: DateFormat = SimpleDateFormat(
            (pattern ?: DateFormatPatterns.slashDatePattern(
                dateFormat
            )), Locale.getDefault()
        )
        return dateFormat1.apply {
            timeZone = runCatching {
                TimeZone.getTimeZone(zone)
            }.getOrDefault(TimeZone.getDefault())
        }.format(Date(seconds * 1000))
    }

    /**
     * A null flag builds a key ending in "null", which no table holds, so the pattern and the
     * result are empty.
     */
    fun formatTimeWithFlag(seconds: Long, zone: String?, flag: Boolean? = false): String =
        SimpleDateFormat(
            DateFormatPatterns.timePattern(timeFormat + flag), Locale.getDefault()
        ).formatWithZone(seconds, zone)

    fun formatDateLong(seconds: Long, zone: String?): String = SimpleDateFormat(
        DateFormatPatterns.monthDayPattern(dateFormat), Locale.getDefault()
    ).formatWithZone(seconds, zone)

    /**
     * Both times use the clock pattern, but only the start's day is printed, such as "09:00 -
     * 10:30 (05 March)" with the 24-hour setting in an English locale.
     */
    fun formatRange(dateStart: Date, dateEnd: Date, timeZone: TimeZone): String {
        val timePart = SimpleDateFormat(
            DateFormatPatterns.clockPattern(timeFormat), Locale.getDefault()
        ).apply { this.timeZone = timeZone }
        val datePart = SimpleDateFormat(
            DateFormatPatterns.dayMonthPattern(), Locale.getDefault()
        ).apply { this.timeZone = timeZone }
        return "${timePart.format(Date(dateStart.time))} - ${timePart.format(dateEnd.time)} ${
            datePart.format(
                dateStart.time
            )
        }"
    }

    /**
     * Uses the 24-hour key whatever the clock setting.
     */
    fun formatTime24h(seconds: Long): String = SimpleDateFormat(
        DateFormatPatterns.dateTimeWithYearPattern("24 Hour"), Locale.getDefault()
    ).apply { timeZone = TimeZone.getDefault() }.format(Date(seconds * 1000))

    fun formatWeekdayMonthDay(seconds: Long, zone: String?): String = SimpleDateFormat(
        DateFormatPatterns.weekdayMonthDayPattern(), Locale.getDefault()
    ).formatWithZone(seconds, zone)

    fun formatDateWithLines(seconds: Long, zone: String?): String = SimpleDateFormat(
        DateFormatPatterns.monthDayLinesPattern(dateFormat), Locale.getDefault()
    ).formatWithZone(seconds, zone)

    fun formatFullDateTime(seconds: Long, variant: Boolean): String {
        val pattern = DateFormatPatterns.fullDateTimePattern(dateFormat + timeFormat + variant)
        return SimpleDateFormat(pattern, Locale.getDefault()).apply {
            timeZone = TimeZone.getDefault()
        }.format(Date(seconds * 1000))
    }

    /**
     * The replacements change text only where the locale writes the markers as AM or PM, turning
     * "3:05PM" into "3:05pm".
     */
    fun formatTimeAmPm(seconds: Long): String = SimpleDateFormat(
        DateFormatPatterns.dateTimeMediumPattern(dateFormat + timeFormat), Locale.getDefault()
    ).apply { timeZone = TimeZone.getDefault() }.format(Date(seconds * 1000)).replace("AM", "am")
        .replace("PM", "pm")

    fun formatTimeZoned(seconds: Long, zone: String? = TimeZone.getDefault().id): String =
        SimpleDateFormat(
            DateFormatPatterns.clockPattern(timeFormat), Locale.getDefault()
        ).formatWithZone(seconds, zone)

    /** The clock pattern in the given zone, as formatTimeZoned but with the zone required. */
    fun formatLocalTime(seconds: Long, zone: String?): String =
        SimpleDateFormat(
            DateFormatPatterns.clockPattern(timeFormat), Locale.getDefault()
        ).formatWithZone(seconds, zone)

    /** The clock pattern in the device zone. */
    fun formatTimeShort(seconds: Long): String = SimpleDateFormat(
        DateFormatPatterns.clockPattern(timeFormat), Locale.getDefault()
    ).apply { timeZone = TimeZone.getDefault() }.format(Date(seconds * 1000))

    /**
     * Reads an "HH:mm" string and rewrites it in the current clock pattern, so "15:30" becomes
     * "3:30PM" with the 12-hour setting. A null input formats the current time, and unparsable
     * text gives an empty string.
     */
    fun normalizeTime(s: String?): String {
        val output = SimpleDateFormat(
            DateFormatPatterns.clockPattern(timeFormat), Locale.getDefault()
        )
        val input = SimpleDateFormat(DateFormatPatterns.timeOnlyPattern(), Locale.getDefault())
        return runCatching { output.format(s?.let { input.parse(it) } ?: Date()) }.getOrDefault("")
    }

    /**
     * Nothing is checked here; a value that matches no table key makes later lookups return empty
     * patterns.
     */
    fun setFormats(timeFormat: String, dateFormat: String) {
        this.timeFormat = timeFormat; this.dateFormat = dateFormat
    }
}
