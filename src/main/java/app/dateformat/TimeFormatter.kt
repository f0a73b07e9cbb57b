package app.dateformat

import app.container.model.ContainerEntity

/**
 * Formats log timestamps and hands the event's config on for the calendar sync
 * (implemented by TimeFormatterImpl).
 */
interface TimeFormatter {
    fun formatMillis(millis: Long): String
    fun consume(container: ContainerEntity?, silent: Boolean): Boolean

    /** Now, formatted: the time analytics events are stamped with. */
    fun format(): String = formatMillis(System.currentTimeMillis())
}
