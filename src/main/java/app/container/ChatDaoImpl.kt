/*
 * Implements ChatDao over the Room ChatList table. One insertion adapter and several reusable SQL
 * statements are built once per instance against the shared RoomDatabase. Each suspend method
 * hands a Callable to CoroutinesRoom.execute, which runs it off the caller's thread. Writes pass
 * true so they run in transaction context, and they also open an explicit transaction around the
 * statement. Reads pass false plus a cancellation signal, so a cancelled coroutine can abort the
 * query. Each acquired statement or query is released in a finally block, except the query behind
 * observeChats, which must live as long as its LiveData.
 */
package app.container

import android.database.Cursor
import android.os.CancellationSignal
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import chat.ChatItemEntity
import java.util.concurrent.Callable
import androidx.room.util.query
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.createCancellationSignal

/**
 * Every adapter and statement field below is created eagerly at construction and bound to this one
 * RoomDatabase instance.
 */
class ChatDaoImpl(private val __db: RoomDatabase) : ChatDao {
    /**
     * Writes whole ChatItemEntity rows; with INSERT OR REPLACE, a row that collides with an
     * existing row on a primary or unique key replaces it instead of failing, so re-inserting a
     * chat with the same key overwrites every column.
     */
    private val __insertAdapterOfChatItemEntity = object : EntityInsertionAdapter<ChatItemEntity>(__db) {
        protected override fun createQuery(): String = "INSERT OR REPLACE INTO `ChatList` (`thing_id`,`chat_id`,`date_created`,`last_message`,`last_message_date`,`name`,`picture_url`,`new_messages_count`,`last_message_is_read`) VALUES (?,?,?,?,?,?,?,?,?)"

        // Placeholders are numbered from 1 in the same order as the column list above, so 1 is
        // thing_id and 9 is last_message_is_read; adding or reordering a column means shifting
        // every later index. A null field binds SQL NULL explicitly for its slot.
        protected override fun bind(statement: SupportSQLiteStatement, entity: ChatItemEntity) {
            val _tmpThingId: Int? = entity.thingId
            if (_tmpThingId == null) {
                statement.bindNull(1)
            } else {
                // Int is widened to Long because the statement binds integers only as 64-bit
                // values.
                statement.bindLong(1, _tmpThingId.toLong())
            }
            val _tmpChatId: String? = entity.chatId
            if (_tmpChatId == null) {
                statement.bindNull(2)
            } else {
                statement.bindString(2, _tmpChatId)
            }
            val _tmpDateCreated: Long? = entity.dateCreated
            if (_tmpDateCreated == null) {
                statement.bindNull(3)
            } else {
                statement.bindLong(3, _tmpDateCreated)
            }
            val _tmpLastMessage: String? = entity.lastMessage
            if (_tmpLastMessage == null) {
                statement.bindNull(4)
            } else {
                statement.bindString(4, _tmpLastMessage)
            }
            val _tmpLastMessageDate: Long? = entity.lastMessageDate
            if (_tmpLastMessageDate == null) {
                statement.bindNull(5)
            } else {
                statement.bindLong(5, _tmpLastMessageDate)
            }
            val _tmpName: String? = entity.name
            if (_tmpName == null) {
                statement.bindNull(6)
            } else {
                statement.bindString(6, _tmpName)
            }
            val _tmpPictureUrl: String? = entity.pictureUrl
            if (_tmpPictureUrl == null) {
                statement.bindNull(7)
            } else {
                statement.bindString(7, _tmpPictureUrl)
            }
            val _tmpNewMessagesCount: Int? = entity.newMessagesCount
            if (_tmpNewMessagesCount == null) {
                statement.bindNull(8)
            } else {
                statement.bindLong(8, _tmpNewMessagesCount.toLong())
            }
            val _tmpLastMessageIsRead: Int? = entity.lastMessageIsRead
            if (_tmpLastMessageIsRead == null) {
                statement.bindNull(9)
            } else {
                statement.bindLong(9, _tmpLastMessageIsRead.toLong())
            }
        }
    }

    /**
     * Deletes by thing_id only; a null thingId binds NULL, and thing_id = NULL is never true in
     * SQL, so no row is removed.
     */
    private val __deleteAdapterOfChatItemEntity = object : EntityDeletionOrUpdateAdapter<ChatItemEntity>(__db) {
        protected override fun createQuery(): String = "DELETE FROM `ChatList` WHERE `thing_id` = ?"

        protected override fun bind(statement: SupportSQLiteStatement, entity: ChatItemEntity) {
            val _tmpThingId: Int? = entity.thingId
            if (_tmpThingId == null) {
                statement.bindNull(1)
            } else {
                statement.bindLong(1, _tmpThingId.toLong())
            }
        }
    }

    /**
     * Precompiled DELETE with no WHERE clause, shared by clearAll and deleteAll; acquire hands out
     * the compiled statement, and release must return it so the next caller can reuse it.
     */
    private val __deleteAllAdapterOfDeleteAllChats = object : SharedSQLiteStatement(__db) {
        public override fun createQuery(): String {
            val _query: String = "DELETE FROM ChatList"
            return _query
        }
    }

    /**
     * Resets the unread counter of rows whose thing_id matches; 0 is a literal, so only the key is
     * bound.
     */
    private val __clearNewMessagesAdapterOfClearNewMessages = object : SharedSQLiteStatement(__db) {
        public override fun createQuery(): String {
            val _query: String = "UPDATE ChatList SET new_messages_count=0 WHERE thing_id=?"
            return _query
        }
    }

    /**
     * Placeholders are last_message, last_message_date, then the thing_id key, the order
     * updateLastMessage binds them in.
     */
    private val __updateLastMessageAdapterOfUpdateLastMessage = object : SharedSQLiteStatement(__db) {
        public override fun createQuery(): String {
            val _query: String = "UPDATE ChatList SET last_message=?, last_message_date=? WHERE thing_id=?"
            return _query
        }
    }

    /**
     * Same update as the thing_id variant but keyed by chat_id, so every row sharing that chat_id
     * gets the new text and date.
     */
    private val __updateLastMessageByChatAdapterOfUpdateLastMessageByChat = object : SharedSQLiteStatement(__db) {
        public override fun createQuery(): String {
            val _query: String = "UPDATE ChatList SET last_message=?, last_message_date=? WHERE chat_id=?"
            return _query
        }
    }

    /**
     * The increment happens in SQL, so no value is read back into Kotlin; a count of 3 becomes 4,
     * while a NULL count stays NULL because NULL + 1 is NULL in SQLite.
     */
    private val __incrementNewMessagesAdapterOfIncrementNewMessages = object : SharedSQLiteStatement(__db) {
        public override fun createQuery(): String {
            val _query: String = "UPDATE ChatList SET new_messages_count=new_messages_count + 1 WHERE chat_id=?"
            return _query
        }
    }

    /**
     * The explicit begin/end makes all rows of the list commit together or not at all, since
     * setTransactionSuccessful is reached only if insert returns without throwing; an empty list
     * commits an empty transaction.
     */
    public override suspend fun insertChats(chats: List<ChatItemEntity>): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call() {
            __db.beginTransaction()
            try {
                __insertAdapterOfChatItemEntity.insert(chats)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        }
    })

    /**
     * Reads only the first row's single column and returns null both when no row matches and when
     * the matching thing_id is NULL, so callers cannot tell these apart. If several rows share a
     * chat_id, which one comes first is not fixed, because the query has no ORDER BY.
     */
    public override suspend fun getThingIdByChatId(chatId: String): Int? {
        val _sql: String = "SELECT thing_id FROM ChatList WHERE chat_id=?"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
        var _argIndex: Int = 1
        _statement.bindString(_argIndex, chatId)
        // Lets Room cancel the running query when the calling coroutine is cancelled.
        val _cancellationSignal: CancellationSignal? = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Int?> {
            public override fun call(): Int? {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _result: Int?
                    if (_cursor.moveToFirst()) {
                        val _tmp: Int?
                        if (_cursor.isNull(0)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getInt(0)
                        }
                        _result = _tmp
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    // The cursor is closed and the pooled query released even when reading throws;
                    // the query must not be used after release.
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    /**
     * Removes every ChatList row inside a transaction; on an empty table the DELETE changes
     * nothing.
     */
    public override suspend fun clearAll(): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call() {
            // The statement is acquired outside the transaction and released in the outer finally,
            // so it returns to the pool even if the transaction fails.
            val _stmt: SupportSQLiteStatement = __deleteAllAdapterOfDeleteAllChats.acquire()
            try {
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __deleteAllAdapterOfDeleteAllChats.release(_stmt)
            }
        }
    })

    /**
     * A chatId that matches no row changes nothing and raises no error; every row with that
     * chat_id is incremented.
     */
    public override suspend fun incrementNewMessages(chatId: String): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call() {
            val _stmt: SupportSQLiteStatement = __incrementNewMessagesAdapterOfIncrementNewMessages.acquire()
            var _argIndex: Int = 1
            _stmt.bindString(_argIndex, chatId)
            try {
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __incrementNewMessagesAdapterOfIncrementNewMessages.release(_stmt)
            }
        }
    })

    /**
     * thingId arrives as Long while the entity stores thing_id as Int; both are SQLite integers,
     * so 5L matches a row with thing_id 5.
     */
    public override suspend fun clearNewMessages(thingId: Long): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call() {
            val _stmt: SupportSQLiteStatement = __clearNewMessagesAdapterOfClearNewMessages.acquire()
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, thingId)
            try {
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __clearNewMessagesAdapterOfClearNewMessages.release(_stmt)
            }
        }
    })

    /**
     * Overwrites only last_message and last_message_date of the row keyed by thingId;
     * new_messages_count and the other columns are untouched.
     */
    public override suspend fun updateLastMessage(
        thingId: Long,
        lastMessage: String,
        lastMessageDate: Long,
    ): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call() {
            val _stmt: SupportSQLiteStatement = __updateLastMessageAdapterOfUpdateLastMessage.acquire()
            var _argIndex: Int = 1
            // Binding order follows the placeholders: 1 text, 2 date, 3 thing_id key.
            _stmt.bindString(_argIndex, lastMessage)
            _argIndex = 2
            _stmt.bindLong(_argIndex, lastMessageDate)
            _argIndex = 3
            _stmt.bindLong(_argIndex, thingId)
            try {
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __updateLastMessageAdapterOfUpdateLastMessage.release(_stmt)
            }
        }
    })

    /**
     * Keyed by chatId instead of thingId; the text, date and chat_id bindings match the
     * statement's placeholder order.
     */
    public override suspend fun updateLastMessageByChatId(
        chatId: String,
        lastMessage: String,
        lastMessageDate: Long,
    ): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call() {
            val _stmt: SupportSQLiteStatement = __updateLastMessageByChatAdapterOfUpdateLastMessageByChat.acquire()
            var _argIndex: Int = 1
            _stmt.bindString(_argIndex, lastMessage)
            _argIndex = 2
            _stmt.bindLong(_argIndex, lastMessageDate)
            _argIndex = 3
            _stmt.bindString(_argIndex, chatId)
            try {
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __updateLastMessageByChatAdapterOfUpdateLastMessageByChat.release(_stmt)
            }
        }
    })

    /**
     * Same effect as clearAll: both acquire the shared DELETE FROM ChatList statement.
     */
    public override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
        public override fun call() {
            val _stmt: SupportSQLiteStatement = __deleteAllAdapterOfDeleteAllChats.acquire()
            try {
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                __deleteAllAdapterOfDeleteAllChats.release(_stmt)
            }
        }
    })

    /**
     * The returned LiveData re-runs the query while it is observed, whenever Room's invalidation
     * tracker sees a write to ChatList. The newest last_message_date comes first, and rows with a
     * NULL date sort after all dated rows under SQLite's DESC ordering.
     */
    public override fun observeChats(): LiveData<List<ChatItemEntity>> {
        val _sql: String = "SELECT * FROM ChatList ORDER BY last_message_date DESC"
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        // The table list tells the tracker which writes trigger a refresh; false runs each refresh
        // outside a transaction.
        return __db.invalidationTracker.createLiveData(arrayOf("ChatList"), false, object : Callable<List<ChatItemEntity>?> {
            public override fun call(): List<ChatItemEntity> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    // Column positions are looked up by name because SELECT * returns columns in
                    // table order; getColumnIndexOrThrow throws if the table lacks a column the
                    // entity expects.
                    val _cursorIndexOfThingId: Int = getColumnIndexOrThrow(_cursor, "thing_id")
                    val _cursorIndexOfChatId: Int = getColumnIndexOrThrow(_cursor, "chat_id")
                    val _cursorIndexOfDateCreated: Int = getColumnIndexOrThrow(_cursor, "date_created")
                    val _cursorIndexOfLastMessage: Int = getColumnIndexOrThrow(_cursor, "last_message")
                    val _cursorIndexOfLastMessageDate: Int = getColumnIndexOrThrow(_cursor, "last_message_date")
                    val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfPictureUrl: Int = getColumnIndexOrThrow(_cursor, "picture_url")
                    val _cursorIndexOfNewMessagesCount: Int = getColumnIndexOrThrow(_cursor, "new_messages_count")
                    val _cursorIndexOfLastMessageIsRead: Int = getColumnIndexOrThrow(_cursor, "last_message_is_read")
                    // Pre-sized to the row count; an empty table yields an empty list, never null.
                    val _result: MutableList<ChatItemEntity> = ArrayList<ChatItemEntity>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        val _item: ChatItemEntity
                        val _tmpThingId: Int?
                        if (_cursor.isNull(_cursorIndexOfThingId)) {
                            _tmpThingId = null
                        } else {
                            _tmpThingId = _cursor.getInt(_cursorIndexOfThingId)
                        }
                        val _tmpChatId: String?
                        if (_cursor.isNull(_cursorIndexOfChatId)) {
                            _tmpChatId = null
                        } else {
                            _tmpChatId = _cursor.getString(_cursorIndexOfChatId)
                        }
                        val _tmpDateCreated: Long?
                        if (_cursor.isNull(_cursorIndexOfDateCreated)) {
                            _tmpDateCreated = null
                        } else {
                            _tmpDateCreated = _cursor.getLong(_cursorIndexOfDateCreated)
                        }
                        val _tmpLastMessage: String?
                        if (_cursor.isNull(_cursorIndexOfLastMessage)) {
                            _tmpLastMessage = null
                        } else {
                            _tmpLastMessage = _cursor.getString(_cursorIndexOfLastMessage)
                        }
                        val _tmpLastMessageDate: Long?
                        if (_cursor.isNull(_cursorIndexOfLastMessageDate)) {
                            _tmpLastMessageDate = null
                        } else {
                            _tmpLastMessageDate = _cursor.getLong(_cursorIndexOfLastMessageDate)
                        }
                        val _tmpName: String?
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName)
                        }
                        val _tmpPictureUrl: String?
                        if (_cursor.isNull(_cursorIndexOfPictureUrl)) {
                            _tmpPictureUrl = null
                        } else {
                            _tmpPictureUrl = _cursor.getString(_cursorIndexOfPictureUrl)
                        }
                        val _tmpNewMessagesCount: Int?
                        if (_cursor.isNull(_cursorIndexOfNewMessagesCount)) {
                            _tmpNewMessagesCount = null
                        } else {
                            _tmpNewMessagesCount = _cursor.getInt(_cursorIndexOfNewMessagesCount)
                        }
                        val _tmpLastMessageIsRead: Int?
                        if (_cursor.isNull(_cursorIndexOfLastMessageIsRead)) {
                            _tmpLastMessageIsRead = null
                        } else {
                            _tmpLastMessageIsRead = _cursor.getInt(_cursorIndexOfLastMessageIsRead)
                        }
                        // Arguments follow the constructor order, which is the same column
                        // sequence the insertion adapter binds.
                        _item = ChatItemEntity(_tmpThingId,_tmpChatId,_tmpDateCreated,_tmpLastMessage,_tmpLastMessageDate,_tmpName,_tmpPictureUrl,_tmpNewMessagesCount,_tmpLastMessageIsRead)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }

            // The query is reused on every refresh, so it is released only when the callable is collected.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    public companion object {
        /**
         * Returns the standard library's empty list, typed for ChatItemEntity.
         */
        public fun emptyList(): List<ChatItemEntity> = kotlin.collections.emptyList()
    }
}
