/*
 * Stores and reads application configuration through Room's ApplicationConfig table. insertConfig
 * writes a whole entity through a reusable insertion adapter inside a transaction. getConfig reads
 * the first row of an unfiltered SELECT and releases its pooled query afterwards. Both go through
 * CoroutinesRoom.execute: the write with the transaction flag set, the read with a cancellation
 * signal tied to the calling coroutine. A shared DELETE statement that clears the whole table is
 * also built here.
 */
package app.container

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import config.ApplicationConfigEntity
import java.util.concurrent.Callable
import androidx.room.util.query
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.createCancellationSignal

class ConfigDaoImpl(private val __db: RoomDatabase) : ConfigDao {
    /**
     * With INSERT OR REPLACE, writing a config whose id already exists replaces that row instead
     * of failing, so repeated inserts with the same id keep one row.
     */
    private val __insertAdapterOfApplicationConfigEntity = object : EntityInsertionAdapter<ApplicationConfigEntity>(__db) {
        protected override fun createQuery(): String = "INSERT OR REPLACE INTO `ApplicationConfig` (`id`,`application_id`,`application_name`,`token`,`grip_cdp_token`) VALUES (?,?,?,?,?)"

        protected override fun bind(statement: SupportSQLiteStatement, entity: ApplicationConfigEntity) {
            // id is a non-null Long and is always bound directly; the four string fields below
            // bind SQL NULL when absent. Indices 1 to 5 follow the column list above.
            statement.bindLong(1, entity.id)
            val _tmpApplicationId: String? = entity.applicationId
            if (_tmpApplicationId == null) {
                statement.bindNull(2)
            } else {
                statement.bindString(2, _tmpApplicationId)
            }
            val _tmpApplicationName: String? = entity.applicationName
            if (_tmpApplicationName == null) {
                statement.bindNull(3)
            } else {
                statement.bindString(3, _tmpApplicationName)
            }
            val _tmpToken: String? = entity.token
            if (_tmpToken == null) {
                statement.bindNull(4)
            } else {
                statement.bindString(4, _tmpToken)
            }
            val _tmpGripCdpToken: String? = entity.gripCdpToken
            if (_tmpGripCdpToken == null) {
                statement.bindNull(5)
            } else {
                statement.bindString(5, _tmpGripCdpToken)
            }
        }
    }

    /**
     * Removes every row of ApplicationConfig; it must be acquired and released around each use
     * like the other shared statements.
     */
    private val __deleteAdapterOfDeleteConfig = object : SharedSQLiteStatement(__db) {
        public override fun createQuery(): String {
            val _query: String = "DELETE FROM ApplicationConfig"
            return _query
        }
    }

    /**
     * setTransactionSuccessful is reached only if the insert returns normally; otherwise
     * endTransaction rolls the write back.
     */
    public override suspend fun insertConfig(config: ApplicationConfigEntity): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call() {
            __db.beginTransaction()
            try {
                __insertAdapterOfApplicationConfigEntity.insert(config)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    })

    /**
     * The query has no WHERE or ORDER BY, so if several rows exist, the one returned is whichever
     * SQLite yields first; an empty table returns null.
     */
    public override suspend fun getConfig(): ApplicationConfigEntity? {
        val _sql: String = "SELECT * FROM ApplicationConfig"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<ApplicationConfigEntity?> {
            public override fun call(): ApplicationConfigEntity? {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    // Columns are resolved by name since SELECT * order follows the table; a
                    // missing column throws instead of reading the wrong field.
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfApplicationId: Int = getColumnIndexOrThrow(_cursor, "application_id")
                    val _cursorIndexOfApplicationName: Int = getColumnIndexOrThrow(_cursor, "application_name")
                    val _cursorIndexOfToken: Int = getColumnIndexOrThrow(_cursor, "token")
                    val _cursorIndexOfGripCdpToken: Int = getColumnIndexOrThrow(_cursor, "grip_cdp_token")
                    val _result: ApplicationConfigEntity?
                    if (_cursor.moveToFirst()) {
                        val _tmpId: Long
                        // id is read without a NULL check, matching its non-null Long type.
                        _tmpId = _cursor.getLong(_cursorIndexOfId)
                        val _tmpApplicationId: String?
                        if (_cursor.isNull(_cursorIndexOfApplicationId)) {
                            _tmpApplicationId = null
                        } else {
                            _tmpApplicationId = _cursor.getString(_cursorIndexOfApplicationId)
                        }
                        val _tmpApplicationName: String?
                        if (_cursor.isNull(_cursorIndexOfApplicationName)) {
                            _tmpApplicationName = null
                        } else {
                            _tmpApplicationName = _cursor.getString(_cursorIndexOfApplicationName)
                        }
                        val _tmpToken: String?
                        if (_cursor.isNull(_cursorIndexOfToken)) {
                            _tmpToken = null
                        } else {
                            _tmpToken = _cursor.getString(_cursorIndexOfToken)
                        }
                        val _tmpGripCdpToken: String?
                        if (_cursor.isNull(_cursorIndexOfGripCdpToken)) {
                            _tmpGripCdpToken = null
                        } else {
                            _tmpGripCdpToken = _cursor.getString(_cursorIndexOfGripCdpToken)
                        }
                        // Constructor order is id, applicationId, applicationName, token, then
                        // gripCdpToken, the same order the insertion adapter binds.
                        _result = ApplicationConfigEntity(_tmpId,_tmpApplicationId,_tmpApplicationName,_tmpToken,_tmpGripCdpToken)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    // The cursor is closed and the pooled query released even when reading throws;
                    // after release the query must not be reused.
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    public companion object {
        /**
         * Typed empty list from the standard library.
         */
        public fun emptyList(): List<ApplicationConfigEntity> = kotlin.collections.emptyList()
    }
}
