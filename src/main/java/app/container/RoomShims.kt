package app.container

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery

/** Room's CursorUtil, whose members are top-level functions since Room 2.7. */
internal object CursorUtil {
    fun getColumnIndexOrThrow(c: Cursor, name: String): Int = androidx.room.util.getColumnIndexOrThrow(c, name)
}

/** Room's DBUtil, whose members are top-level functions since Room 2.7. */
internal object DBUtil {
    fun createCancellationSignal(): CancellationSignal = androidx.room.util.createCancellationSignal()

    fun query(db: RoomDatabase, sqLiteQuery: SupportSQLiteQuery, maybeCopy: Boolean, signal: CancellationSignal?): Cursor =
        androidx.room.util.query(db, sqLiteQuery, maybeCopy, signal)
}
