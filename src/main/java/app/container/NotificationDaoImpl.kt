/*
 * Implements NotificationDao on a RoomDatabase by writing out the SQL statements and the
 * cursor-to-entity mapping for the Notifications table. Every write except replaceAll goes through
 * CoroutinesRoom.execute with its transaction flag set. Each such write opens its own transaction
 * around either the insertion adapter or a shared, reusable statement. Reads either run once as a
 * cancellable query or are re-run by the invalidation tracker whenever Notifications changes. Rows
 * convert to and from NotificationEntity column by column: booleans are stored as 0/1 integers,
 * and actionParameters passes through the Converters type converter, which must be registered on
 * the database. replaceAll nests the delete and the insert in one outer transaction.
 */
package app.container

import android.os.CancellationSignal
import androidx.lifecycle.LiveData
import app.notification.NotificationEntity
import androidx.sqlite.db.SupportSQLiteStatement
import com.zenredor.database.Converters
import java.util.concurrent.Callable
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.withTransaction
import androidx.room.util.query
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.createCancellationSignal
import androidx.room.CoroutinesRoom

/**
 * Every statement, adapter and query below is tied to the given database. All of NotificationDao's
 * abstract members, and replaceAll, are overridden here.
 */
internal class NotificationDaoImpl(
    private val database: RoomDatabase,
) : NotificationDao() {
    /**
     * Resolved lazily on first use, so constructing the DAO does not touch the converter. If no
     * Converters instance is registered on the database, checkNotNull throws IllegalStateException
     * at the first row bind or read.
     */
    private val __converters: Converters by lazy { checkNotNull(database.getTypeConverter(Converters::class.java)) }

    /**
     * Assigned in init. It compiles the INSERT OR REPLACE statement once and binds each
     * NotificationEntity's sixteen fields to it.
     */
    private val insertionAdapterOfNotification: EntityInsertionAdapter<NotificationEntity>

    /**
     * One compiled DELETE is reused across calls. SharedSQLiteStatement hands out the cached
     * statement through acquire and must get it back through release; deleteAll and clearAll both
     * release it in finally blocks.
     */
    private val deleteAllQuery: SharedSQLiteStatement =
        object : SharedSQLiteStatement(database) {
            override fun createQuery(): String {
                val query = "DELETE FROM Notifications"
                return query
            }
        }

    /**
     * Reusable UPDATE with a single placeholder for the row id, which markAsRead fills after
     * acquiring the statement.
     */
    private val markReadQuery: SharedSQLiteStatement =
        object : SharedSQLiteStatement(database) {
            override fun createQuery(): String {
                val query = "UPDATE Notifications SET read_flag=1 WHERE id=?"
                return query
            }
        }

    init {
        this.insertionAdapterOfNotification = object : EntityInsertionAdapter<NotificationEntity>(database) {
            override fun createQuery(): String {
                // The column order here fixes the placeholder indexes used in bind, so adding or
                // moving a column means editing both together. OR REPLACE deletes any existing row
                // that clashes on a unique or primary key before inserting. nullif(?, 0) stores
                // NULL instead of an id of 0; when id is an INTEGER PRIMARY KEY, SQLite then
                // assigns a fresh row id. Example: an entity with id 0 gets a new id, while one
                // with id 7 replaces row 7.
                val query = "INSERT OR REPLACE INTO `Notifications` (`id`,`action`,`action_parameters`,`action_flag`,`application_id`,`message`,`broadcast_id`,`url`,`date_created`,`thing_id`,`reason`,`container_id`,`read_flag`,`pushed`,`uuid`,`picture_url`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
                return query
            }

            override fun bind(
                statement: SupportSQLiteStatement,
                entity: NotificationEntity,
            ) {
                // Index 1 is the id column. A value of 0 is turned into NULL by nullif in the SQL,
                // not here.
                statement.bindLong(1, entity.id)
                val _tmpAction = entity.action
                if (_tmpAction == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, _tmpAction)
                }
                val _tmpActionParameters = entity.actionParameters
                // actionParameters is passed through the Converters instance. The returned text is
                // stored, or SQL NULL when the result is null.
                val _tmp = __converters.h(_tmpActionParameters)
                if (_tmp == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, _tmp)
                }
                // Non-null Booleans are stored as integers, true as 1 and false as 0. readFlag
                // below follows the same rule, and getUnreadNotifications relies on unread rows
                // holding 0.
                val _tmp_1 = if (entity.actionFlag) 1 else 0
                statement.bindLong(4, _tmp_1.toLong())
                val _tmpApplicationId = entity.applicationId
                if (_tmpApplicationId == null) {
                    statement.bindNull(5)
                } else {
                    // The nullable Int is widened to Long for binding; null leaves the column
                    // NULL.
                    statement.bindLong(5, _tmpApplicationId.toLong())
                }
                val _tmpMessage = entity.message
                if (_tmpMessage == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, _tmpMessage)
                }
                val _tmpBroadcastId = entity.broadcastId
                if (_tmpBroadcastId == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, _tmpBroadcastId)
                }
                val _tmpUrl = entity.url
                if (_tmpUrl == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, _tmpUrl)
                }
                // dateCreated is a non-null Long, so it needs no null check.
                statement.bindLong(9, entity.dateCreated)
                val _tmpThingId = entity.thingId
                if (_tmpThingId == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, _tmpThingId)
                }
                val _tmpReason = entity.reason
                if (_tmpReason == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindString(11, _tmpReason)
                }
                val _tmpContainerId = entity.containerId
                if (_tmpContainerId == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindString(12, _tmpContainerId)
                }
                val _tmp_2 = if (entity.readFlag) 1 else 0
                statement.bindLong(13, _tmp_2.toLong())
                val _tmpPushed = entity.pushed
                // pushed is a nullable Boolean with three states: null stays SQL NULL, true
                // becomes 1 and false becomes 0. This keeps a missing value distinct from false
                // when it is read back.
                val _tmp_3: Int?
                if (_tmpPushed == null) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = if (_tmpPushed) 1 else 0
                }
                if (_tmp_3 == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindLong(14, _tmp_3.toLong())
                }
                val _tmpUuid = entity.uuid
                if (_tmpUuid == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindString(15, _tmpUuid)
                }
                val _tmpPictureUrl = entity.pictureUrl
                if (_tmpPictureUrl == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindString(16, _tmpPictureUrl)
                }
            }
        }
    }

    /**
     * The true flag routes the call to Room's transaction path, and the whole list is written
     * inside one transaction. Either every entity is stored, or, if any insert throws,
     * setTransactionSuccessful is skipped and endTransaction rolls back all of them. An empty list
     * commits an empty transaction.
     */
    override suspend fun insertAll(notifications: List<NotificationEntity>) = CoroutinesRoom.execute(database, true, object : Callable<Unit> {
        override fun call() {
            database.beginTransaction()
            try {
                // Binds and executes the shared insert statement once per entity, in list order. A
                // later entity with the same key replaces an earlier one from the same list.
                insertionAdapterOfNotification.insert(notifications)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
    })

    override suspend fun deleteAll() = CoroutinesRoom.execute(database, true, object : Callable<Unit> {
        override fun call() {
            // Acquired before the transaction begins, so the outer finally returns it to the
            // shared slot even if beginTransaction throws.
            val _stmt = deleteAllQuery.acquire()
            try {
                database.beginTransaction()
                try {
                    // Removes every row. The returned affected-row count is ignored, so an already
                    // empty table is not an error.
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
     * Uses the same deleteAllQuery as deleteAll, so it removes the same rows and follows the same
     * acquire, transaction and release order.
     */
    override suspend fun clearAll() = CoroutinesRoom.execute(database, true, object : Callable<Unit> {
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
     * Returns a LiveData that re-runs the query whenever Room's invalidation tracker reports a
     * change to Notifications while the LiveData is active. The false argument means each run is
     * not wrapped in a transaction. Every emission is a newly built list, which is empty when the
     * table has no rows.
     */
    override fun observeAllNotifications(): LiveData<List<NotificationEntity>> {
        val _sql = "SELECT * FROM Notifications"
        // A single pooled query with zero bind arguments is shared by every re-run of call below,
        // so it cannot be released after any one run.
        val _statement = RoomSQLiteQuery.acquire(_sql, 0)
        return database.invalidationTracker.createLiveData(
            arrayOf("Notifications"),
            false,
            object : Callable<List<NotificationEntity>?> {
                // Returns the pooled query only when this callable is garbage-collected, because
                // the LiveData may invoke call any number of times before then.
                protected fun finalize() {
                    _statement.release()
                }

                override fun call(): List<NotificationEntity> {
                    // Runs the SELECT without copying the cursor and without a cancellation
                    // signal. The cursor is closed in the finally block below.
                    val _cursor = query(database, _statement, false, null)
                    try {
                        // Column positions are looked up by name once per run rather than once per
                        // row. getColumnIndexOrThrow throws if the result lacks any of these
                        // columns.
                        val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                        val _cursorIndexOfAction = getColumnIndexOrThrow(_cursor, "action")
                        val _cursorIndexOfActionParameters = getColumnIndexOrThrow(_cursor, "action_parameters")
                        val _cursorIndexOfActionFlag = getColumnIndexOrThrow(_cursor, "action_flag")
                        val _cursorIndexOfApplicationId = getColumnIndexOrThrow(_cursor, "application_id")
                        val _cursorIndexOfMessage = getColumnIndexOrThrow(_cursor, "message")
                        val _cursorIndexOfBroadcastId = getColumnIndexOrThrow(_cursor, "broadcast_id")
                        val _cursorIndexOfUrl = getColumnIndexOrThrow(_cursor, "url")
                        val _cursorIndexOfDateCreated = getColumnIndexOrThrow(_cursor, "date_created")
                        val _cursorIndexOfThingId = getColumnIndexOrThrow(_cursor, "thing_id")
                        val _cursorIndexOfReason = getColumnIndexOrThrow(_cursor, "reason")
                        val _cursorIndexOfContainerId = getColumnIndexOrThrow(_cursor, "container_id")
                        val _cursorIndexOfReadFlag = getColumnIndexOrThrow(_cursor, "read_flag")
                        val _cursorIndexOfPushed = getColumnIndexOrThrow(_cursor, "pushed")
                        val _cursorIndexOfUuid = getColumnIndexOrThrow(_cursor, "uuid")
                        val _cursorIndexOfPictureUrl = getColumnIndexOrThrow(_cursor, "picture_url")
                        // Pre-sized to the cursor's row count so the list never grows while rows
                        // are added.
                        val _result = ArrayList<NotificationEntity>(_cursor.getCount())
                        while (_cursor.moveToNext()) {
                            val _item: NotificationEntity
                            val _tmpId: Long
                            _tmpId = _cursor.getLong(_cursorIndexOfId)
                            val _tmpAction: String?
                            if (_cursor.isNull(_cursorIndexOfAction)) {
                                _tmpAction = null
                            } else {
                                _tmpAction = _cursor.getString(_cursorIndexOfAction)
                            }
                            val _tmpActionParameters: Map<String, String>?
                            val _tmp: String?
                            if (_cursor.isNull(_cursorIndexOfActionParameters)) {
                                _tmp = null
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfActionParameters)
                            }
                            // The raw text, possibly null, is handed to the Converters instance.
                            // Its Map<String, String>? result goes straight into the entity.
                            _tmpActionParameters = __converters.e(_tmp)
                            val _tmpActionFlag: Boolean
                            val _tmp_1: Int
                            _tmp_1 = _cursor.getInt(_cursorIndexOfActionFlag)
                            // Any non-zero integer reads as true, so a stored 2 still means true;
                            // only 0 is false.
                            _tmpActionFlag = _tmp_1 != 0
                            val _tmpApplicationId: Int?
                            if (_cursor.isNull(_cursorIndexOfApplicationId)) {
                                _tmpApplicationId = null
                            } else {
                                _tmpApplicationId = _cursor.getInt(_cursorIndexOfApplicationId)
                            }
                            val _tmpMessage: String?
                            if (_cursor.isNull(_cursorIndexOfMessage)) {
                                _tmpMessage = null
                            } else {
                                _tmpMessage = _cursor.getString(_cursorIndexOfMessage)
                            }
                            val _tmpBroadcastId: String?
                            if (_cursor.isNull(_cursorIndexOfBroadcastId)) {
                                _tmpBroadcastId = null
                            } else {
                                _tmpBroadcastId = _cursor.getString(_cursorIndexOfBroadcastId)
                            }
                            val _tmpUrl: String?
                            if (_cursor.isNull(_cursorIndexOfUrl)) {
                                _tmpUrl = null
                            } else {
                                _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
                            }
                            val _tmpDateCreated: Long
                            _tmpDateCreated = _cursor.getLong(_cursorIndexOfDateCreated)
                            val _tmpThingId: String?
                            if (_cursor.isNull(_cursorIndexOfThingId)) {
                                _tmpThingId = null
                            } else {
                                _tmpThingId = _cursor.getString(_cursorIndexOfThingId)
                            }
                            val _tmpReason: String?
                            if (_cursor.isNull(_cursorIndexOfReason)) {
                                _tmpReason = null
                            } else {
                                _tmpReason = _cursor.getString(_cursorIndexOfReason)
                            }
                            val _tmpContainerId: String?
                            if (_cursor.isNull(_cursorIndexOfContainerId)) {
                                _tmpContainerId = null
                            } else {
                                _tmpContainerId = _cursor.getString(_cursorIndexOfContainerId)
                            }
                            val _tmpReadFlag: Boolean
                            val _tmp_2: Int
                            _tmp_2 = _cursor.getInt(_cursorIndexOfReadFlag)
                            _tmpReadFlag = _tmp_2 != 0
                            val _tmpPushed: Boolean?
                            val _tmp_3: Int?
                            if (_cursor.isNull(_cursorIndexOfPushed)) {
                                _tmp_3 = null
                            } else {
                                _tmp_3 = _cursor.getInt(_cursorIndexOfPushed)
                            }
                            // SQL NULL becomes a null Boolean rather than false. A stored 0 is
                            // false and any other value is true.
                            _tmpPushed = if (_tmp_3 == null) null else _tmp_3 != 0
                            val _tmpUuid: String?
                            if (_cursor.isNull(_cursorIndexOfUuid)) {
                                _tmpUuid = null
                            } else {
                                _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
                            }
                            val _tmpPictureUrl: String?
                            if (_cursor.isNull(_cursorIndexOfPictureUrl)) {
                                _tmpPictureUrl = null
                            } else {
                                _tmpPictureUrl = _cursor.getString(_cursorIndexOfPictureUrl)
                            }
                            _item =
                                NotificationEntity(_tmpId, _tmpAction, _tmpActionParameters, _tmpActionFlag, _tmpApplicationId, _tmpMessage, _tmpBroadcastId, _tmpUrl, _tmpDateCreated, _tmpThingId, _tmpReason, _tmpContainerId, _tmpReadFlag, _tmpPushed, _tmpUuid, _tmpPictureUrl)
                            _result.add(_item)
                        }
                        return _result
                    } finally {
                        // Closed on every path, including a throwing column lookup, so no cursor
                        // is left open across LiveData re-runs.
                        _cursor.close()
                    }
                }
            },
        )
    }

    /**
     * Returns a one-time snapshot of rows with read_flag 0 whose action equals 'no_action'. A row
     * whose action is NULL never matches, because an SQL comparison with NULL is not true. The
     * backticks quote action, which is an SQLite keyword.
     */
    override suspend fun getUnreadNotifications(): List<NotificationEntity> {
        val _sql = "SELECT * FROM Notifications WHERE read_flag=0 AND `action`='no_action'"
        val _statement = RoomSQLiteQuery.acquire(_sql, 0)
        // The signal is passed to CoroutinesRoom.execute so that cancelling the calling coroutine
        // can cancel the running query. The false flag keeps the read outside a transaction.
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(database, false, _cancellationSignal, object : Callable<List<NotificationEntity>> {
            override fun call(): List<NotificationEntity> {
                val _cursor = query(database, _statement, false, null)
                try {
                    // From here each row maps to NotificationEntity exactly as in
                    // observeAllNotifications. A change to the column set therefore has to be made
                    // in both places and in the insertion adapter.
                    val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfAction = getColumnIndexOrThrow(_cursor, "action")
                    val _cursorIndexOfActionParameters = getColumnIndexOrThrow(_cursor, "action_parameters")
                    val _cursorIndexOfActionFlag = getColumnIndexOrThrow(_cursor, "action_flag")
                    val _cursorIndexOfApplicationId = getColumnIndexOrThrow(_cursor, "application_id")
                    val _cursorIndexOfMessage = getColumnIndexOrThrow(_cursor, "message")
                    val _cursorIndexOfBroadcastId = getColumnIndexOrThrow(_cursor, "broadcast_id")
                    val _cursorIndexOfUrl = getColumnIndexOrThrow(_cursor, "url")
                    val _cursorIndexOfDateCreated = getColumnIndexOrThrow(_cursor, "date_created")
                    val _cursorIndexOfThingId = getColumnIndexOrThrow(_cursor, "thing_id")
                    val _cursorIndexOfReason = getColumnIndexOrThrow(_cursor, "reason")
                    val _cursorIndexOfContainerId = getColumnIndexOrThrow(_cursor, "container_id")
                    val _cursorIndexOfReadFlag = getColumnIndexOrThrow(_cursor, "read_flag")
                    val _cursorIndexOfPushed = getColumnIndexOrThrow(_cursor, "pushed")
                    val _cursorIndexOfUuid = getColumnIndexOrThrow(_cursor, "uuid")
                    val _cursorIndexOfPictureUrl = getColumnIndexOrThrow(_cursor, "picture_url")
                    val _result = ArrayList<NotificationEntity>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: NotificationEntity
                        val _tmpId: Long
                        _tmpId = _cursor.getLong(_cursorIndexOfId)
                        val _tmpAction: String?
                        if (_cursor.isNull(_cursorIndexOfAction)) {
                            _tmpAction = null
                        } else {
                            _tmpAction = _cursor.getString(_cursorIndexOfAction)
                        }
                        val _tmpActionParameters: Map<String, String>?
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfActionParameters)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfActionParameters)
                        }
                        _tmpActionParameters = __converters.e(_tmp)
                        val _tmpActionFlag: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _cursor.getInt(_cursorIndexOfActionFlag)
                        _tmpActionFlag = _tmp_1 != 0
                        val _tmpApplicationId: Int?
                        if (_cursor.isNull(_cursorIndexOfApplicationId)) {
                            _tmpApplicationId = null
                        } else {
                            _tmpApplicationId = _cursor.getInt(_cursorIndexOfApplicationId)
                        }
                        val _tmpMessage: String?
                        if (_cursor.isNull(_cursorIndexOfMessage)) {
                            _tmpMessage = null
                        } else {
                            _tmpMessage = _cursor.getString(_cursorIndexOfMessage)
                        }
                        val _tmpBroadcastId: String?
                        if (_cursor.isNull(_cursorIndexOfBroadcastId)) {
                            _tmpBroadcastId = null
                        } else {
                            _tmpBroadcastId = _cursor.getString(_cursorIndexOfBroadcastId)
                        }
                        val _tmpUrl: String?
                        if (_cursor.isNull(_cursorIndexOfUrl)) {
                            _tmpUrl = null
                        } else {
                            _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
                        }
                        val _tmpDateCreated: Long
                        _tmpDateCreated = _cursor.getLong(_cursorIndexOfDateCreated)
                        val _tmpThingId: String?
                        if (_cursor.isNull(_cursorIndexOfThingId)) {
                            _tmpThingId = null
                        } else {
                            _tmpThingId = _cursor.getString(_cursorIndexOfThingId)
                        }
                        val _tmpReason: String?
                        if (_cursor.isNull(_cursorIndexOfReason)) {
                            _tmpReason = null
                        } else {
                            _tmpReason = _cursor.getString(_cursorIndexOfReason)
                        }
                        val _tmpContainerId: String?
                        if (_cursor.isNull(_cursorIndexOfContainerId)) {
                            _tmpContainerId = null
                        } else {
                            _tmpContainerId = _cursor.getString(_cursorIndexOfContainerId)
                        }
                        val _tmpReadFlag: Boolean
                        val _tmp_2: Int
                        _tmp_2 = _cursor.getInt(_cursorIndexOfReadFlag)
                        _tmpReadFlag = _tmp_2 != 0
                        val _tmpPushed: Boolean?
                        val _tmp_3: Int?
                        if (_cursor.isNull(_cursorIndexOfPushed)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _cursor.getInt(_cursorIndexOfPushed)
                        }
                        _tmpPushed = if (_tmp_3 == null) null else _tmp_3 != 0
                        val _tmpUuid: String?
                        if (_cursor.isNull(_cursorIndexOfUuid)) {
                            _tmpUuid = null
                        } else {
                            _tmpUuid = _cursor.getString(_cursorIndexOfUuid)
                        }
                        val _tmpPictureUrl: String?
                        if (_cursor.isNull(_cursorIndexOfPictureUrl)) {
                            _tmpPictureUrl = null
                        } else {
                            _tmpPictureUrl = _cursor.getString(_cursorIndexOfPictureUrl)
                        }
                        _item =
                            NotificationEntity(_tmpId, _tmpAction, _tmpActionParameters, _tmpActionFlag, _tmpApplicationId, _tmpMessage, _tmpBroadcastId, _tmpUrl, _tmpDateCreated, _tmpThingId, _tmpReason, _tmpContainerId, _tmpReadFlag, _tmpPushed, _tmpUuid, _tmpPictureUrl)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                    // Unlike the LiveData query, this pooled query is used only once. It goes back
                    // to the pool as soon as the cursor is closed, whether the read succeeded or
                    // threw.
                    _statement.release()
                }
            }
        })
    }

    /**
     * Sets read_flag to 1 for the row with the given id, inside its own transaction. An id with no
     * row updates nothing and raises no error. Once this commits, getUnreadNotifications no longer
     * returns that row.
     */
    override suspend fun markAsRead(id: Long) = CoroutinesRoom.execute(database, true, object : Callable<Unit> {
        override fun call() {
            val _stmt = markReadQuery.acquire()
            _stmt.bindLong(1, id)
            try {
                database.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                markReadQuery.release(_stmt)
            }
        }
    })

    // Runs the base delete-then-insert inside a single database transaction.
    override suspend fun replaceAll(notifications: List<NotificationEntity>) = database.withTransaction {
        // super.replaceAll dispatches to this class's deleteAll and insertAll overrides. Their own
        // begin/endTransaction calls nest inside the outer transaction, so if insertion throws,
        // the delete is rolled back too and the old rows remain.
        super.replaceAll(notifications)
    }

    /**
     * Lists the type-converter classes this DAO needs. Converters is the one fetched lazily
     * through __converters, so the database must be built with it registered.
     */
    public companion object {
        public fun getRequiredConverters(): List<Class<*>> =
            listOf(Converters::class.java)
    }
}
