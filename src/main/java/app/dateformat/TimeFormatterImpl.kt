/*
 * Implements TimeFormatter by printing milliseconds as a UK-locale timestamp in the default zone
 * and by passing a container's config to Dispatcher.
 */
package app.dateformat

import app.container.model.ContainerEntity
import app.container.model.Dispatcher
import java.sql.Date
import java.text.SimpleDateFormat
import java.util.Locale

class TimeFormatterImpl : TimeFormatter {
    override fun formatMillis(millis: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.UK).format(Date(millis))

    /**
     * Returns false when the container or its config is null.
     */
    override fun consume(container: ContainerEntity?, silent: Boolean): Boolean {
        val theme = container?.containerConfig ?: return false
        Dispatcher.dispatch(theme)
        return !silent
    }
}
