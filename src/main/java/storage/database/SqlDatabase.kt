/*
 * Declares SQLite-style create, read, update and delete calls that take a table name, a where
 * clause with its arguments, and ContentValues. query hands its result to a String callback
 * instead of returning it.
 */
package storage.database

import android.content.ContentValues

interface SqlDatabase {
    // CRUD
    fun query(table: String, columns: Array<String>? = null,where: String? = null,whereArgs: Array<String>? = null,groupBy: String? = null,having: String? = null,orderBy: String? = null,limit: String? = null,callback: (String) -> Unit)
    fun insert(table: String?, nullColumnHack: String?, values: ContentValues?)
    fun insertOrThrow(table: String?, nullColumnHack: String?, values: ContentValues?)
    fun update(table: String?, values: ContentValues?, whereClause: String?, whereArgs: Array<String>?): Int
    fun delete(table: String?, whereClause: String?, whereArgs: Array<String>?)
}
