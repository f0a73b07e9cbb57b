/*
 * Checks how ScheduleDateFormatter renders a session's start-end range: in the event's own zone
 * when the flag is true, in the JVM default zone when it is false, and in 12-hour form once its
 * DateFormatter has that format. setUp pins the default zone to UTC and the locale to UK so
 * results don't depend on the machine, and tearDown restores the saved defaults.
 */
package app.dateformat

import at.intros.api.models.ScheduleItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ScheduleDateFormatterTest {
    private val formatter = ScheduleDateFormatter(TimeZoneUtilImpl(), DateFormatter())
    /**
     * Both fields are read when the instance is built, before setUp changes the defaults, so
     * tearDown puts back the machine's own values.
     */
    private val defaultZone = TimeZone.getDefault()
    private val defaultLocale = Locale.getDefault()

    // 2026-06-01 08:00-09:30 UTC, a session of an event in Vienna (UTC+2 in summer)
    private val item = ScheduleItem(
        dateStart = Date(1_780_300_800_000L),
        dateEnd = Date(1_780_306_200_000L),
        timezone = "Europe/Vienna",
        isOrganizerInt = 0,
        isArrangedInt = 0,
        trackName = null,
    )

    @Before
    fun setUp() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        Locale.setDefault(Locale.UK)
    }

    @After
    fun tearDown() {
        TimeZone.setDefault(defaultZone)
        Locale.setDefault(defaultLocale)
    }

    @Test
    fun scheduleRangeInTheEventsTimeZone() {
        // The event zone is UTC+2 here, so the stored 08:00 start and the 90-minute span give
        // 10:00 and 11:30.
        assertEquals("10:00 - 11:30", formatter.formatScheduleRange(item, true))
    }

    @Test
    fun scheduleRangeInTheDeviceZoneWhenTheEventZoneIsOff() {
        // The default zone is pinned to UTC, so the stored times pass through unchanged.
        assertEquals("08:00 - 09:30", formatter.formatScheduleRange(item, false))
    }

    @Test
    fun twelveHourClockWhenTheEventSaysSo() {
        val twelve = DateFormatter().apply { setFormats("12 Hour", "DD/MM/YYYY") }
        // The result is lowercased so the test holds whichever case the locale gives am and pm.
        assertEquals("10:00am - 11:30am", ScheduleDateFormatter(TimeZoneUtilImpl(), twelve).formatScheduleRange(item, true).lowercase())
    }
}
