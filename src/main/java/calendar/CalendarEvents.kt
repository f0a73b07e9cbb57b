package calendar

import android.app.Activity
import android.content.Intent
import android.provider.CalendarContract

/**
 * Puts the event into the user's calendar: add prepares the entry, open shows it in the calendar
 * app for the user to save.
 */
object CalendarEvents {

    private var pending: Pair<Activity, Intent>? = null

    fun add(activity: Activity, userId: String, description: String) {
        pending = activity to Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.Events.DESCRIPTION, description)
            .putExtra(CalendarContract.Events.ORGANIZER, userId)
    }

    fun open() {
        val (activity, intent) = pending ?: return
        pending = null
        runCatching { activity.startActivity(intent) }
    }
}
