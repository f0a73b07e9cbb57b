/*
 * Holds the SimpleDateFormat pattern tables that DateFormatter picks from. Each table is keyed by
 * a string built from a date-order setting, a clock setting and sometimes a boolean written as
 * text. Each lookup goes through findIgnoreCase, so case is ignored and a missing key yields an
 * empty pattern rather than an error. Three methods return fixed patterns and take no key.
 */
package app.dateformat

object DateFormatPatterns {

    /**
     * Keys join date order, clock setting and flag: "MM/DD/YYYY" + "12 Hour" + true gives
     * "MM/DD/YYYY12 Hourtrue", which maps to "EEEE 'at' h:mma". With true, every date order shows
     * the weekday; with false, day and month follow the date order.
     */
    private val fullDateTimeMap = hashMapOf(
        "DD/MM/YYYY24 Hourtrue" to "EEEE 'at' HH:mm",
        "DD/MM/YYYY12 Hourtrue" to "EEEE 'at' h:mma",
        "DD/MM/YYYY24 Hourfalse" to "dd MMMM 'at' HH:mm",
        "DD/MM/YYYY12 Hourfalse" to "dd MMMM 'at' h:mma",
        "MM/DD/YYYY24 Hourtrue" to "EEEE 'at' HH:mm",
        "MM/DD/YYYY12 Hourtrue" to "EEEE 'at' h:mma",
        "MM/DD/YYYY24 Hourfalse" to "MMMM dd 'at' HH:mm",
        "MM/DD/YYYY12 Hourfalse" to "MMMM dd 'at' h:mma",
        "YYYY/MM/DD24 Hourtrue" to "EEEE 'at' HH:mm",
        "YYYY/MM/DD12 Hourtrue" to "EEEE 'at' h:mma",
        "YYYY/MM/DD24 Hourfalse" to "MMMM dd 'at' HH:mm",
        "YYYY/MM/DD12 Hourfalse" to "MMMM dd 'at' h:mma"
    )

    private val dateTimeMediumMap = hashMapOf(
        "DD/MM/YYYY24 Hour" to "HH:mm, dd MMM yyyy",
        "DD/MM/YYYY12 Hour" to "h:mma, dd MMM yyyy",
        "MM/DD/YYYY24 Hour" to "HH:mm, MMM dd yyyy",
        "MM/DD/YYYY12 Hour" to "h:mma, MMM dd yyyy",
        "YYYY/MM/DD24 Hour" to "HH:mm, yyyy MMM dd",
        "YYYY/MM/DD12 Hour" to "h:mma, yyyy MMM dd"
    )

    /**
     * With true only the time is shown. With false only day and month are shown, day first for the
     * 24-hour key and month first for the 12-hour key, whatever the date order.
     */
    private val timeShortMap = hashMapOf(
        "24 Hourtrue" to "HH:mm",
        "12 Hourtrue" to "h:mma",
        "24 Hourfalse" to "dd MMM",
        "12 Hourfalse" to "MMM dd"
    )

    private val weekdayTimeMap = hashMapOf(
        "24 Hour" to "HH:mm EEEE MMMM dd", "12 Hour" to "h:mma EEEE MMMM dd"
    )

    /**
     * Only the 12-hour true entry pads the hour and puts a space before the marker, so a time
     * shows as "03:05 PM" rather than "3:05PM".
     */
    private val timeMap = hashMapOf(
        "24 Hourfalse" to "HH:mm",
        "24 Hourtrue" to "HH:mm",
        "12 Hourfalse" to "h:mma",
        "12 Hourtrue" to "hh:mm a"
    )

    private val clockMap = hashMapOf("24 Hour" to "HH:mm", "12 Hour" to "h:mma")

    private val numericDateMap = hashMapOf(
        "MM/DD/YYYY" to "MM-dd-yyyy", "DD/MM/YYYY" to "dd-MM-yyyy", "YYYY/MM/DD" to "yyyy-MM-dd"
    )

    /**
     * The quoted newline puts the two parts on separate lines. Year-first order takes the same
     * day-first layout as DD/MM/YYYY.
     */
    private val monthDayLinesMap = hashMapOf(
        "MM/DD/YYYY" to "MMM'\n'd", "DD/MM/YYYY" to "d'\n'MMM", "YYYY/MM/DD" to "d'\n'MMM"
    )

    private val monthDayMap = hashMapOf(
        "MM/DD/YYYY" to "MMMM' 'd", "DD/MM/YYYY" to "d' 'MMMM", "YYYY/MM/DD" to "d' 'MMMM"
    )

    private val dateTimeYearMap = hashMapOf(
        "24 Hour" to "HH:mm, MMM dd yyyy", "12 Hour" to "hh:mm, MMM dd yyyy"
    )

    private val slashDateMap = hashMapOf(
        "DD/MM/YYYY" to "dd/MM/yyyy", "MM/DD/YYYY" to "MM/dd/yyyy", "YYYY/MM/DD" to "yyyy/MM/dd"
    )

    fun weekdayTimePattern(config: String): String = weekdayTimeMap.findIgnoreCase(config)

    fun shortDateTimePattern(config: String): String = timeShortMap.findIgnoreCase(config)

    fun numericDatePattern(config: String): String = numericDateMap.findIgnoreCase(config)

    fun timePattern(config: String): String = timeMap.findIgnoreCase(config)

    fun clockPattern(config: String): String = clockMap.findIgnoreCase(config)

    fun monthDayPattern(config: String): String = monthDayMap.findIgnoreCase(config)

    fun weekdayMonthDayPattern(): String = "EEEE MMMM d"

    fun dayMonthPattern(): String = "(dd MMMM)"

    fun monthDayLinesPattern(config: String): String = monthDayLinesMap.findIgnoreCase(config)

    fun fullDateTimePattern(config: String): String = fullDateTimeMap.findIgnoreCase(config)

    fun dateTimeWithYearPattern(config: String): String = dateTimeYearMap.findIgnoreCase(config)

    fun dateTimeMediumPattern(config: String): String = dateTimeMediumMap.findIgnoreCase(config)

    fun slashDatePattern(config: String): String = slashDateMap.findIgnoreCase(config)

    fun timeOnlyPattern(): String = "HH:mm"
}
