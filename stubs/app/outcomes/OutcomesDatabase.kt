// Stand-in for OneSignal's database (com.onesignal.core.internal.database.impl.OSDatabase), which
// app/outcomes/OutcomesDatabaseHolder (an unused copy) creates; OneSignal is not on the class path.
// A plain SQLite file behind the SqlDatabase calls; query hands the rows to the callback as a JSON
// array of objects (column name to text).
package app.outcomes

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.onesignal.session.internal.outcomes.impl.m_2
import org.json.JSONArray
import org.json.JSONObject
import storage.database.SqlDatabase

class OutcomesDatabase(
    private val tableProvider: m_2,
    context: Context
) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION), SqlDatabase {

    /**
     * Here onCreate and onUpgrade create and migrate no tables, and the table provider passed in
     * is never read, unlike OneSignal's database, which builds its tables when the file is first
     * made and upgrades them between versions.
     */
    override fun onCreate(db: SQLiteDatabase) {}

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    override fun query(
        table: String, columns: Array<String>?, where: String?, whereArgs: Array<String>?,
        groupBy: String?, having: String?, orderBy: String?, limit: String?, callback: (String) -> Unit
    ) {
        readableDatabase.query(table, columns, where, whereArgs, groupBy, having, orderBy, limit).use { cursor ->
            val rows = JSONArray()
            while (cursor.moveToNext()) {
                val row = JSONObject()
                for (i in 0 until cursor.columnCount) row.put(cursor.getColumnName(i), cursor.getString(i))
                rows.put(row)
            }
            callback(rows.toString())
        }
    }

    override fun insert(table: String?, nullColumnHack: String?, values: ContentValues?) {
        writableDatabase.insert(table, nullColumnHack, values)
    }

    override fun insertOrThrow(table: String?, nullColumnHack: String?, values: ContentValues?) {
        writableDatabase.insertOrThrow(table, nullColumnHack, values)
    }

    override fun update(table: String?, values: ContentValues?, whereClause: String?, whereArgs: Array<String>?): Int =
        writableDatabase.update(table, values, whereClause, whereArgs)

    override fun delete(table: String?, whereClause: String?, whereArgs: Array<String>?) {
        writableDatabase.delete(table, whereClause, whereArgs)
    }

    private companion object {
        const val DATABASE_NAME = "OneSignal.db"
        const val DATABASE_VERSION = 1
    }
}
