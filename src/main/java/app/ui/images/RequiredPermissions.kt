package app.ui.images

import android.Manifest

/** The permissions the calendar sync of the main screen needs. */
object RequiredPermissions {
    fun permissions(): Array<String> =
        arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
}
