// Stand-in for the Android variant of androidx.paging:paging-common's logger (paging-common-android is
// not served by the registries reached here; the build has the desktop variant, whose logger prints
// every paging event to standard output). On Android paging logs through android.util.Log, and only
// when the "Paging" tag is loggable at that level.
package androidx.paging

import android.util.Log

object PagingLogger {
    fun isLoggable(level: Int): Boolean = Log.isLoggable("Paging", level)

    fun log(level: Int, message: String, tr: Throwable? = null) {
        Log.println(level, "Paging", if (tr == null) message else message + "\n" + Log.getStackTraceString(tr))
    }
}
