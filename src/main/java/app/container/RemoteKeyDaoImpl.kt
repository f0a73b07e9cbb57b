/*
 * Implements ContainerDao2 for the RemoteKeys table, where each row holds an id, an activity and a
 * nullable next page key. Writes go through CoroutinesRoom.execute with its transaction flag set.
 * Each write opens its own transaction around either the insertion adapter or a reusable delete
 * statement that is returned in a finally block. getRemoteKey runs a cancellable read outside a
 * transaction and maps at most one row back to a RemoteKey, returning null when nothing matches.
 * No type converters are involved.
 */
package app.container

import android.os.CancellationSignal
import app.paging.RemoteKey
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.query
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.createCancellationSignal
import androidx.room.CoroutinesRoom

/**
 * Every statement, adapter and query below is tied to the given database.
 */
internal class RemoteKeyDaoImpl(
    private val database: RoomDatabase,
) : ContainerDao2 {
    private val insertionAdapterOfRemoteKey: EntityInsertionAdapter<RemoteKey>

    private val deleteByIdQuery: SharedSQLiteStatement

    private val deleteAllQuery: SharedSQLiteStatement =
        object : SharedSQLiteStatement(database) {
            override fun createQuery(): String {
                val query = "DELETE FROM RemoteKeys"
                return query
            }
        }

    init {
        this.insertionAdapterOfRemoteKey = object : EntityInsertionAdapter<RemoteKey>(database) {
            override fun createQuery(): String {
                // OR REPLACE deletes any existing row that clashes on a unique or primary key
                // before inserting. Re-inserting a clashing key therefore overwrites the old row
                // instead of failing.
                val query = "INSERT OR REPLACE INTO `RemoteKeys` (`id`,`activity`,`next_page_key`) VALUES (?,?,?)"
                return query
            }

            override fun bind(
                statement: SupportSQLiteStatement,
                entity: RemoteKey,
            ) {
                // id is a non-null String bound without a check. The other two fields map null to
                // SQL NULL.
                statement.bindString(1, entity.id)
                val _tmpActivity = entity.activity
                if (_tmpActivity == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, _tmpActivity)
                }
                val _tmpNextPageKey = entity.nextPageKey
                if (_tmpNextPageKey == null) {
                    statement.bindNull(3)
                } else {
                    // nextPageKey is a nullable Int widened to Long for binding and read back with
                    // getInt.
                    statement.bindLong(3, _tmpNextPageKey.toLong())
                }
            }
        }
        // Reusable delete for a single id, whose placeholder is filled in deleteById.
        this.deleteByIdQuery = object : SharedSQLiteStatement(database) {
            override fun createQuery(): String {
                val query = "DELETE FROM RemoteKeys WHERE id = ?"
                return query
            }
        }
    }

    /**
     * Writes the key in its own transaction. If the insert throws, setTransactionSuccessful is
     * skipped and endTransaction rolls the write back.
     */
    override suspend fun insert(remoteKey: RemoteKey) = CoroutinesRoom.execute(database, true, object : Callable<Unit> {
        override fun call() {
            database.beginTransaction()
            try {
                insertionAdapterOfRemoteKey.insert(remoteKey)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
    })

    /**
     * Removes the rows whose id equals the argument. Finding no match is not an error.
     */
    override suspend fun deleteById(id: String) = CoroutinesRoom.execute(database, true, object : Callable<Unit> {
        override fun call() {
            val _stmt = deleteByIdQuery.acquire()
            _stmt.bindString(1, id)
            try {
                database.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                deleteByIdQuery.release(_stmt)
            }
        }
    })

    /**
     * Empties RemoteKeys using the same acquire, transaction and release order as deleteById.
     */
    override suspend fun deleteAll() = CoroutinesRoom.execute(database, true, object : Callable<Unit> {
        override fun call() {
            val _stmt = deleteAllQuery.acquire()
            try {
                database.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                deleteAllQuery.release(_stmt)
            }
        }
    })

    /**
     * Reads the key whose id and activity both match the arguments. The read runs off the
     * transaction path and can be cancelled through the signal. The pooled query holding both
     * bindings is released once the read finishes.
     */
    override suspend fun getRemoteKey(
        id: String,
        activity: String?,
    ): RemoteKey? {
        val _sql = "SELECT * FROM RemoteKeys WHERE id = ? AND activity = ?"
        val _statement = RoomSQLiteQuery.acquire(_sql, 2)
        _statement.bindString(1, id)
        if (activity == null) {
            _statement.bindNull(2)
        } else {
            _statement.bindString(2, activity)
        }
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(database, false, _cancellationSignal, object : Callable<RemoteKey?> {
            override fun call(): RemoteKey? {
                val _cursor = query(database, _statement, false, null)
                try {
                    val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfActivity = getColumnIndexOrThrow(_cursor, "activity")
                    val _cursorIndexOfNextPageKey = getColumnIndexOrThrow(_cursor, "next_page_key")
                    val _result: RemoteKey?
                    if (_cursor.moveToFirst()) {
                        val _tmpId: String
                        _tmpId = _cursor.getString(_cursorIndexOfId)
                        val _tmpActivity: String?
                        if (_cursor.isNull(_cursorIndexOfActivity)) {
                            _tmpActivity = null
                        } else {
                            _tmpActivity = _cursor.getString(_cursorIndexOfActivity)
                        }
                        val _tmpNextPageKey: Int?
                        if (_cursor.isNull(_cursorIndexOfNextPageKey)) {
                            _tmpNextPageKey = null
                        } else {
                            _tmpNextPageKey = _cursor.getInt(_cursorIndexOfNextPageKey)
                        }
                        _result = RemoteKey(_tmpId, _tmpActivity, _tmpNextPageKey)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                    // Released after the cursor closes, on both success and failure, so the pooled
                    // query is always returned.
                    _statement.release()
                }
            }
        })
    }

    companion object Companion {
        /**
         * RemoteKey's fields are a String, a String? and an Int?, all bound directly, so this DAO
         * needs no converter registered.
         */
        public fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
