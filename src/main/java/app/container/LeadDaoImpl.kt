/*
 * Implements LeadDao with Room for the Leads table, mapping each DAO call to SQL over its twenty
 * columns. Every write goes through CoroutinesRoom.execute with the transaction flag set and wraps
 * its statement in begin, setTransactionSuccessful and end. Inserts use one insertion adapter;
 * each UPDATE or DELETE has its own reusable SharedSQLiteStatement, which is acquired, bound,
 * executed and released. Reads bind a pooled RoomSQLiteQuery and turn each cursor row into a
 * LeadEntity with the same column-by-column mapping, either as a list or page by page through a
 * LimitOffsetPagingSource. Nullable columns are checked before they are read, Booleans are stored
 * as integers, and the message and state values pass through the lazily fetched Converters
 * instance.
 */
package app.container

import androidx.paging.PagingSource
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import android.database.Cursor
import android.os.CancellationSignal
import android.text.Spanned
import androidx.room.CoroutinesRoom
import androidx.sqlite.db.SupportSQLiteStatement
import com.zenredor.database.Converters
import app.lead.LeadEntity
import app.lead.state.LeadState
import java.util.concurrent.Callable
import androidx.room.util.query
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.createCancellationSignal
import androidx.room.paging.LimitOffsetPagingSource

/**
 * Takes the RoomDatabase that every statement, query and paging source in this class is bound to.
 * All suspend methods hand their work to CoroutinesRoom.execute, so callers do not touch the
 * database on their own thread.
 */
public class LeadDaoImpl(
  __db: RoomDatabase,
) : LeadDao {
  /**
   * Assigned in init before any adapter or statement is built. Every transaction call, query and
   * execute call below goes through this one database.
   */
  private val __db: RoomDatabase

  // Resolved on first use, not when the DAO is created.
  private val __converters: Converters by lazy {
    // If the database was built without a Converters instance, the first row that needs one fails
    // with IllegalStateException. That covers any insert and any read, plus updateMessage and
    // updateMessageAndDeleted. The other writes never touch __converters, so they still work.
    __db.getTypeConverter(Converters::class.java) ?:
        error("Required value was null.")
  }

  /**
   * The only insert path. Both insertLead and insertLeads run through it, so the column list and
   * bind order below apply to every insert.
   */
  private val __insertionAdapterOfLeadEntity: EntityInsertionAdapter<LeadEntity>

  /**
   * Each SharedSQLiteStatement field below holds one fixed UPDATE or DELETE. Acquiring it gives
   * back the cached compiled statement when that statement is free, or a fresh one when it is
   * busy. Every method that acquires one must release it, which is why each release sits in a
   * finally block.
   */
  private val __preparedStmtOfSetAllEditEnabled: SharedSQLiteStatement

  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  private val __preparedStmtOfUpdateMessage: SharedSQLiteStatement

  private val __preparedStmtOfUpdateMessageAndDeleted: SharedSQLiteStatement

  private val __preparedStmtOfSetEditMode: SharedSQLiteStatement

  private val __preparedStmtOfDeleteByConnectionAndActivity: SharedSQLiteStatement

  private val __preparedStmtOfDeleteById: SharedSQLiteStatement

  private val __preparedStmtOfMarkAsClosed: SharedSQLiteStatement

  /**
   * Like __preparedStmtOfSetAllEditEnabled, this statement has no WHERE clause, so a single call
   * rewrites the flag on every row in Leads.
   */
  private val __preparedStmtOfSetAllEditable: SharedSQLiteStatement

  init {
    // Stored first so the field is set before any of the objects built below can be used. The
    // objects themselves receive the constructor parameter directly.
    this.__db = __db
    // INSERT OR REPLACE means that a new row which conflicts with an existing key deletes the old
    // row and writes the new one. For example, inserting an entity whose databaseId is 5 while row
    // 5 exists replaces all twenty columns of that row. It does not merge the two rows.
    this.__insertionAdapterOfLeadEntity = object : EntityInsertionAdapter<LeadEntity>(__db) {
      // nullif(?, 0) turns an unset _id into NULL so SQLite assigns a new row id.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Leads` (`_id`,`id`,`connection_id`,`user_id`,`user`,`user_image`,`date_timestamp`,`date`,`message_raw`,`qualification_question`,`message`,`is_me`,`state`,`deleted_timestamp`,`is_in_edit_mode`,`is_edit_enabled`,`is_editable`,`note_type`,`activity_type`,`is_deleted_note`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholders are numbered 1 to 20 in the same order as the column list in createQuery.
      // Adding or reordering a column means changing both places together, or values land in the
      // wrong columns.
      public override fun bind(statement: SupportSQLiteStatement, entity: LeadEntity) {
        // databaseId is a non-null Long and is always bound. A value of 0 reaches SQLite as NULL
        // through the placeholder wrapper, while any other value, such as 7, is kept as the row
        // id.
        statement.bindLong(1, entity.databaseId)
        val _tmpLeadId: Long? = entity.id
        if (_tmpLeadId == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpLeadId)
        }
        // connectionId is bound with no null branch, so the entity cannot carry a null here. The
        // readers below also rely on this column being non-null when they read it back.
        statement.bindString(3, entity.connectionId)
        val _tmpUserId: Long? = entity.userId
        if (_tmpUserId == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpUserId)
        }
        val _tmpUserName: String? = entity.userName
        if (_tmpUserName == null) {
          statement.bindNull(5)
        } else {
          statement.bindString(5, _tmpUserName)
        }
        val _tmpUserImage: String? = entity.userImage
        if (_tmpUserImage == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, _tmpUserImage)
        }
        val _tmpDateTimestamp: Long? = entity.dateTimestamp
        if (_tmpDateTimestamp == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpDateTimestamp)
        }
        val _tmpDate: String? = entity.date
        if (_tmpDate == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, _tmpDate)
        }
        val _tmpMessageRaw: String? = entity.messageRaw
        if (_tmpMessageRaw == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, _tmpMessageRaw)
        }
        val _tmpQualificationQuestion: String? = entity.qualificationQuestion
        if (_tmpQualificationQuestion == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, _tmpQualificationQuestion)
        }
        val _tmpMessage: Spanned? = entity.message
        // __converters.o is called only for a non-null message, and its String result fills column
        // 11. A null message is stored as SQL NULL without calling the converter.
        val _tmp: String? = if (_tmpMessage == null) null else __converters.o(_tmpMessage)
        if (_tmp == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, _tmp)
        }
        val _tmpMe: Boolean? = entity.me
        // Nullable Booleans keep three states: true is bound as 1, false as 0 and null as SQL
        // NULL. Columns 15, 16, 17 and 20 below use the same mapping.
        val _tmp_1: Int? = if (_tmpMe == null) null else if (_tmpMe) 1 else 0
        if (_tmp_1 == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmp_1.toLong())
        }
        val _tmpState: LeadState? = entity.state
        // A null state is stored as NULL. Otherwise the Int from __converters.d is stored. Queries
        // elsewhere in this class compare state directly with 1 and 2, so those numbers must agree
        // with what d returns.
        val _tmp_2: Int? = if (_tmpState == null) null else __converters.d(_tmpState)
        if (_tmp_2 == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmp_2.toLong())
        }
        val _tmpDeletedTimestamp: Long? = entity.deletedTimestamp
        if (_tmpDeletedTimestamp == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpDeletedTimestamp)
        }
        val _tmpInEditMode: Boolean? = entity.inEditMode
        val _tmp_3: Int? = if (_tmpInEditMode == null) null else if (_tmpInEditMode) 1 else 0
        if (_tmp_3 == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmp_3.toLong())
        }
        val _tmpEditEnabled: Boolean? = entity.editEnabled
        val _tmp_4: Int? = if (_tmpEditEnabled == null) null else if (_tmpEditEnabled) 1 else 0
        if (_tmp_4 == null) {
          statement.bindNull(16)
        } else {
          statement.bindLong(16, _tmp_4.toLong())
        }
        val _tmpEditable: Boolean? = entity.editable
        val _tmp_5: Int? = if (_tmpEditable == null) null else if (_tmpEditable) 1 else 0
        if (_tmp_5 == null) {
          statement.bindNull(17)
        } else {
          statement.bindLong(17, _tmp_5.toLong())
        }
        val _tmpNoteType: String? = entity.noteType
        if (_tmpNoteType == null) {
          statement.bindNull(18)
        } else {
          statement.bindString(18, _tmpNoteType)
        }
        val _tmpActivityType: String? = entity.activityType
        if (_tmpActivityType == null) {
          statement.bindNull(19)
        } else {
          statement.bindString(19, _tmpActivityType)
        }
        val _tmpDeletedNote: Boolean? = entity.deletedNote
        // Position 20 is the last placeholder. It must stay aligned with `is_deleted_note`, the
        // final column in the INSERT list.
        val _tmp_6: Int? = if (_tmpDeletedNote == null) null else if (_tmpDeletedNote) 1 else 0
        if (_tmp_6 == null) {
          statement.bindNull(20)
        } else {
          statement.bindLong(20, _tmp_6.toLong())
        }
      }
    }
    // No WHERE clause, so every lead row gets the same is_edit_enabled value.
    this.__preparedStmtOfSetAllEditEnabled = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "UPDATE Leads SET is_edit_enabled = ?"
    }
    // Removes every row in Leads. A LimitOffsetPagingSource built by observeLeadsByActivity sees
    // this as a change to the table.
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM Leads"
    }
    // Matches on the `id` column, not the `_id` row key. Every row sharing that id is updated, and
    // rows whose id is NULL never match.
    this.__preparedStmtOfUpdateMessage = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "UPDATE Leads SET message = ? WHERE id = ?"
    }
    // Sets both columns in one statement, so a matching row never ends up with the new message but
    // the old deleted_timestamp, or the reverse.
    this.__preparedStmtOfUpdateMessageAndDeleted = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "UPDATE Leads SET message = ?, deleted_timestamp = ? WHERE id = ?"
    }
    // Like the other id-based statements, this matches the `id` column. A call with an id that has
    // no row updates nothing and raises no error.
    this.__preparedStmtOfSetEditMode = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "UPDATE Leads SET is_in_edit_mode = ? WHERE id = ?"
    }
    // Both conditions must hold. A row whose activity_type is NULL never matches, because
    // comparing NULL with the bound string is not true in SQL.
    this.__preparedStmtOfDeleteByConnectionAndActivity = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String =
          "DELETE FROM Leads WHERE connection_id = ? AND activity_type = ?"
    }
    // Deletes by the `id` column, so every row carrying that id is removed, whatever its `_id`.
    this.__preparedStmtOfDeleteById = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM Leads WHERE id = ?"
    }
    this.__preparedStmtOfMarkAsClosed = object : SharedSQLiteStatement(__db) {
      // Writes the literal 2 without going through __converters.d. getClosedLeads selects state =
      // 2, and observeLeadsByActivity leaves out state 2, so a row closed here moves from the
      // paged list to the closed list.
      public override fun createQuery(): String = "UPDATE Leads SET state=2 WHERE id = ?"
    }
    // Affects the whole table, like the is_edit_enabled update above.
    this.__preparedStmtOfSetAllEditable = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "UPDATE Leads SET is_editable = ?"
    }
  }

  /**
   * true routes this Callable through the transaction path of CoroutinesRoom.execute. __db.endTransaction() in
   * finally runs whether or not the insert throws, and F() is reached only after the insert
   * returns.
   */
  public override suspend fun insertLead(lead: LeadEntity): Unit = CoroutinesRoom.execute(__db, true, Callable<Unit>
      {
    // The transaction is explicit even though execute is already on its transaction path.
    // setTransactionSuccessful must come after the insert so that a failed insert is rolled back
    // by endTransaction.
    __db.beginTransaction()
    try {
      __insertionAdapterOfLeadEntity.insert(lead)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  })

  /**
   * Takes the whole list in one call. An empty list still begins and ends a transaction but
   * inserts no rows, and a failure partway through rolls back the rows already inserted in this
   * batch.
   */
  public override suspend fun insertLeads(leads: List<LeadEntity>): Unit = CoroutinesRoom.execute(__db, true, Callable<Unit>
      {
    __db.beginTransaction()
    try {
      // One Callable covers the whole list, so every row goes through the same __db.beginTransaction(), F(), i()
      // bracket; if any row throws, F() is skipped for the whole batch.
      __insertionAdapterOfLeadEntity.insert(leads)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  })

  public override suspend fun setAllEditEnabled(enabled: Boolean): Unit = CoroutinesRoom.execute(__db, true, Callable<Unit>
      {
    // The statement is taken before binding and handed back through h() in the outer finally,
    // which runs even if __db.beginTransaction() or the update throws. The other single-statement writes below
    // follow the same shape.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfSetAllEditEnabled.acquire()
    // Booleans become 1 or 0 here, matching how the insertion adapter stores is_edit_enabled for
    // non-null values.
    val _tmp: Int = if (enabled) 1 else 0
    _stmt.bindLong(1, _tmp.toLong())
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfSetAllEditEnabled.release(_stmt)
    }
  })

  /**
   * Unlike the other statements, this one takes no arguments, so there is nothing to bind between
   * acquire and execute.
   */
  public override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(__db, true, Callable<Unit> {
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt)
    }
  })

  /**
   * Only the message column changes; all other columns of the matching rows stay as they were.
   */
  public override suspend fun updateMessage(id: Long, message: Spanned): Unit =
      CoroutinesRoom.execute(__db, true, Callable<Unit> {
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateMessage.acquire()
    // __converters.o runs before the transaction opens. A missing Converters instance therefore
    // fails here, before any SQL is executed.
    val _tmp: String = __converters.o(message)
    _stmt.bindString(1, _tmp)
    _stmt.bindLong(2, id)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateMessage.release(_stmt)
    }
  })

  /**
   * Updates the message and marks the deletion time in one write. deletedTimestamp is bound as a
   * non-null Long, so this path can never clear the column back to NULL.
   */
  public override suspend fun updateMessageAndDeleted(
    id: Long,
    message: Spanned,
    deletedTimestamp: Long,
  ): Unit = CoroutinesRoom.execute(__db, true, Callable<Unit> {
    val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateMessageAndDeleted.acquire()
    val _tmp: String = __converters.o(message)
    _stmt.bindString(1, _tmp)
    // Placeholder 2 is deleted_timestamp and 3 is the WHERE id, matching the order in the SQL
    // text. Swapping these binds would write the id into the timestamp column.
    _stmt.bindLong(2, deletedTimestamp)
    _stmt.bindLong(3, id)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfUpdateMessageAndDeleted.release(_stmt)
    }
  })

  /**
   * Changes one flag on the rows matching `id`. inEditMode is a non-null Boolean, so this path
   * stores 1 or 0 and never NULL.
   */
  public override suspend fun setEditMode(id: Long, inEditMode: Boolean): Unit =
      CoroutinesRoom.execute(__db, true, Callable<Unit> {
    val _stmt: SupportSQLiteStatement = __preparedStmtOfSetEditMode.acquire()
    val _tmp: Int = if (inEditMode) 1 else 0
    _stmt.bindLong(1, _tmp.toLong())
    _stmt.bindLong(2, id)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfSetEditMode.release(_stmt)
    }
  })

  /**
   * Both arguments are non-null Strings bound as text. For example, connection "c1" with activity
   * "note" deletes only rows where both columns equal those values.
   */
  public override suspend fun deleteByConnectionAndActivity(connectionId: String,
      activityType: String): Unit = CoroutinesRoom.execute(__db, true, Callable<Unit> {
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteByConnectionAndActivity.acquire()
    _stmt.bindString(1, connectionId)
    _stmt.bindString(2, activityType)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfDeleteByConnectionAndActivity.release(_stmt)
    }
  })

  /**
   * Affects zero, one or several rows depending on how many share the given `id`. No count is
   * returned to the caller.
   */
  public override suspend fun deleteById(id: Long): Unit = CoroutinesRoom.execute(__db, true, Callable<Unit> {
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteById.acquire()
    _stmt.bindLong(1, id)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfDeleteById.release(_stmt)
    }
  })

  /**
   * Sets the state to the fixed value 2 on the rows matching `id`. Calling it twice leaves the
   * same result as calling it once.
   */
  public override suspend fun markAsClosed(id: Long): Unit = CoroutinesRoom.execute(__db, true, Callable<Unit> {
    val _stmt: SupportSQLiteStatement = __preparedStmtOfMarkAsClosed.acquire()
    _stmt.bindLong(1, id)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfMarkAsClosed.release(_stmt)
    }
  })

  /**
   * Rewrites is_editable for every row, using the same 1 or 0 encoding as the insert path.
   */
  public override suspend fun setAllEditable(editable: Boolean): Unit = CoroutinesRoom.execute(__db, true, Callable<Unit>
      {
    val _stmt: SupportSQLiteStatement = __preparedStmtOfSetAllEditable.acquire()
    val _tmp: Int = if (editable) 1 else 0
    _stmt.bindLong(1, _tmp.toLong())
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfSetAllEditable.release(_stmt)
    }
  })

  /**
   * Returns the rows for one connection whose state equals 1. Rows with a NULL or any other state
   * are left out, and an empty result comes back as an empty list, not null.
   */
  public override suspend fun getActiveLeads(connectionId: String): List<LeadEntity> {
    val _sql: String = "SELECT * FROM Leads WHERE connection_id = ? AND state = 1"
    // The query object is taken from Room's shared pool for one argument. It is handed back with
    // release in the finally block once the cursor is done.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    _statement.bindString(1, connectionId)
    // The signal is passed to execute together with the non-transaction flag, so this read runs on
    // Room's query path rather than its transaction path.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<LeadEntity>>
        {
      // The cursor is opened inside the Callable, so it is created and closed on the thread that
      // execute chose.
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        // Column indexes are looked up once per cursor, not once per row. A missing column throws
        // here, before any row is read.
        val _cursorIndexOfDatabaseId: Int = getColumnIndexOrThrow(_cursor, "_id")
        val _cursorIndexOfLeadId: Int = getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfConnectionId: Int = getColumnIndexOrThrow(_cursor, "connection_id")
        val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "user_id")
        val _cursorIndexOfUserName: Int = getColumnIndexOrThrow(_cursor, "user")
        val _cursorIndexOfUserImage: Int = getColumnIndexOrThrow(_cursor, "user_image")
        val _cursorIndexOfDateTimestamp: Int = getColumnIndexOrThrow(_cursor, "date_timestamp")
        val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
        val _cursorIndexOfMessageRaw: Int = getColumnIndexOrThrow(_cursor, "message_raw")
        val _cursorIndexOfQualificationQuestion: Int = getColumnIndexOrThrow(_cursor,
            "qualification_question")
        val _cursorIndexOfMessage: Int = getColumnIndexOrThrow(_cursor, "message")
        val _cursorIndexOfMe: Int = getColumnIndexOrThrow(_cursor, "is_me")
        val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
        val _cursorIndexOfDeletedTimestamp: Int = getColumnIndexOrThrow(_cursor, "deleted_timestamp")
        val _cursorIndexOfInEditMode: Int = getColumnIndexOrThrow(_cursor, "is_in_edit_mode")
        val _cursorIndexOfEditEnabled: Int = getColumnIndexOrThrow(_cursor, "is_edit_enabled")
        val _cursorIndexOfEditable: Int = getColumnIndexOrThrow(_cursor, "is_editable")
        val _cursorIndexOfNoteType: Int = getColumnIndexOrThrow(_cursor, "note_type")
        val _cursorIndexOfActivityType: Int = getColumnIndexOrThrow(_cursor, "activity_type")
        val _cursorIndexOfDeletedNote: Int = getColumnIndexOrThrow(_cursor, "is_deleted_note")
        // The list is pre-sized to the cursor's row count. With no matching rows the loop never
        // runs and the empty list is returned.
        val _result: MutableList<LeadEntity> = ArrayList<LeadEntity>(_cursor.count)
        while (_cursor.moveToNext()) {
          val _item: LeadEntity
          val _tmpDatabaseId: Long
          // _id is read with no isNull check, because the entity field is a non-null Long.
          _tmpDatabaseId = _cursor.getLong(_cursorIndexOfDatabaseId)
          val _tmpLeadId: Long?
          if (_cursor.isNull(_cursorIndexOfLeadId)) {
            _tmpLeadId = null
          } else {
            // The isNull test comes first because getLong on a NULL value gives 0. Without it, a
            // missing id would turn into 0 instead of null.
            _tmpLeadId = _cursor.getLong(_cursorIndexOfLeadId)
          }
          val _tmpConnectionId: String
          // connection_id is read without a null check, matching the non-null String in the
          // entity.
          _tmpConnectionId = _cursor.getString(_cursorIndexOfConnectionId)
          val _tmpUserId: Long?
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null
          } else {
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId)
          }
          val _tmpUserName: String?
          if (_cursor.isNull(_cursorIndexOfUserName)) {
            _tmpUserName = null
          } else {
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName)
          }
          val _tmpUserImage: String?
          if (_cursor.isNull(_cursorIndexOfUserImage)) {
            _tmpUserImage = null
          } else {
            _tmpUserImage = _cursor.getString(_cursorIndexOfUserImage)
          }
          val _tmpDateTimestamp: Long?
          if (_cursor.isNull(_cursorIndexOfDateTimestamp)) {
            _tmpDateTimestamp = null
          } else {
            _tmpDateTimestamp = _cursor.getLong(_cursorIndexOfDateTimestamp)
          }
          val _tmpDate: String?
          if (_cursor.isNull(_cursorIndexOfDate)) {
            _tmpDate = null
          } else {
            _tmpDate = _cursor.getString(_cursorIndexOfDate)
          }
          val _tmpMessageRaw: String?
          if (_cursor.isNull(_cursorIndexOfMessageRaw)) {
            _tmpMessageRaw = null
          } else {
            _tmpMessageRaw = _cursor.getString(_cursorIndexOfMessageRaw)
          }
          val _tmpQualificationQuestion: String?
          if (_cursor.isNull(_cursorIndexOfQualificationQuestion)) {
            _tmpQualificationQuestion = null
          } else {
            _tmpQualificationQuestion = _cursor.getString(_cursorIndexOfQualificationQuestion)
          }
          val _tmpMessage: Spanned?
          val _tmp_1: String?
          if (_cursor.isNull(_cursorIndexOfMessage)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfMessage)
          }
          // __converters.n receives the raw value, which is null when the column is NULL. Unlike
          // the state converter below, it is called for every row.
          _tmpMessage = __converters.n(_tmp_1)
          val _tmpMe: Boolean?
          val _tmp_2: Int?
          if (_cursor.isNull(_cursorIndexOfMe)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfMe)
          }
          // Any non-zero integer reads as true, so a stored 2 gives true and 0 gives false. A NULL
          // value stays null.
          _tmpMe = _tmp_2?.let { it != 0 }
          val _tmpState: LeadState?
          val _tmp_3: Int?
          if (_cursor.isNull(_cursorIndexOfState)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfState)
          }
          // __converters.s runs only for non-NULL values. A NULL state reaches the entity as null
          // without calling it.
          _tmpState = _tmp_3?.let { __converters.s(it) }
          val _tmpDeletedTimestamp: Long?
          if (_cursor.isNull(_cursorIndexOfDeletedTimestamp)) {
            _tmpDeletedTimestamp = null
          } else {
            _tmpDeletedTimestamp = _cursor.getLong(_cursorIndexOfDeletedTimestamp)
          }
          val _tmpInEditMode: Boolean?
          val _tmp_4: Int?
          if (_cursor.isNull(_cursorIndexOfInEditMode)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfInEditMode)
          }
          _tmpInEditMode = _tmp_4?.let { it != 0 }
          val _tmpEditEnabled: Boolean?
          val _tmp_5: Int?
          if (_cursor.isNull(_cursorIndexOfEditEnabled)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _cursor.getInt(_cursorIndexOfEditEnabled)
          }
          _tmpEditEnabled = _tmp_5?.let { it != 0 }
          val _tmpEditable: Boolean?
          val _tmp_6: Int?
          if (_cursor.isNull(_cursorIndexOfEditable)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _cursor.getInt(_cursorIndexOfEditable)
          }
          _tmpEditable = _tmp_6?.let { it != 0 }
          val _tmpNoteType: String?
          if (_cursor.isNull(_cursorIndexOfNoteType)) {
            _tmpNoteType = null
          } else {
            _tmpNoteType = _cursor.getString(_cursorIndexOfNoteType)
          }
          val _tmpActivityType: String?
          if (_cursor.isNull(_cursorIndexOfActivityType)) {
            _tmpActivityType = null
          } else {
            _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType)
          }
          val _tmpDeletedNote: Boolean?
          val _tmp_7: Int?
          if (_cursor.isNull(_cursorIndexOfDeletedNote)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _cursor.getInt(_cursorIndexOfDeletedNote)
          }
          _tmpDeletedNote = _tmp_7?.let { it != 0 }
          // Arguments are positional and follow the entity's constructor order, which here matches
          // the table's column order. A new field must be added in the same position in all three
          // readers.
          _item =
              LeadEntity(_tmpDatabaseId,_tmpLeadId,_tmpConnectionId,_tmpUserId,_tmpUserName,_tmpUserImage,_tmpDateTimestamp,_tmpDate,_tmpMessageRaw,_tmpQualificationQuestion,_tmpMessage,_tmpMe,_tmpState,_tmpDeletedTimestamp,_tmpInEditMode,_tmpEditEnabled,_tmpEditable,_tmpNoteType,_tmpActivityType,_tmpDeletedNote)
          _result.add(_item)
        }
        // Returned before the finally block runs, so the caller gets a fully built list after the
        // cursor is already closed.
        return@Callable _result
      } finally {
        // The cursor is closed before the pooled query is released. Both happen even if a
        // converter or getColumnIndexOrThrow throws during mapping.
        _cursor.close()
        _statement.release()
      }
    })
  }

  /**
   * Same mapping as getActiveLeads, but selects state = 2. These are the rows that markAsClosed
   * writes.
   */
  public override suspend fun getClosedLeads(connectionId: String): List<LeadEntity> {
    // The 2 here is the same literal that markAsClosed writes. Changing one without the other
    // would break the link between closing a lead and listing it here.
    val _sql: String = "SELECT * FROM Leads WHERE connection_id = ? AND state = 2"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    _statement.bindString(1, connectionId)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable<List<LeadEntity>>
        {
      // The same open, map, close-and-release sequence as getActiveLeads, run on the
      // non-transaction path.
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        val _cursorIndexOfDatabaseId: Int = getColumnIndexOrThrow(_cursor, "_id")
        val _cursorIndexOfLeadId: Int = getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfConnectionId: Int = getColumnIndexOrThrow(_cursor, "connection_id")
        val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(_cursor, "user_id")
        val _cursorIndexOfUserName: Int = getColumnIndexOrThrow(_cursor, "user")
        val _cursorIndexOfUserImage: Int = getColumnIndexOrThrow(_cursor, "user_image")
        val _cursorIndexOfDateTimestamp: Int = getColumnIndexOrThrow(_cursor, "date_timestamp")
        val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_cursor, "date")
        val _cursorIndexOfMessageRaw: Int = getColumnIndexOrThrow(_cursor, "message_raw")
        val _cursorIndexOfQualificationQuestion: Int = getColumnIndexOrThrow(_cursor,
            "qualification_question")
        val _cursorIndexOfMessage: Int = getColumnIndexOrThrow(_cursor, "message")
        val _cursorIndexOfMe: Int = getColumnIndexOrThrow(_cursor, "is_me")
        val _cursorIndexOfState: Int = getColumnIndexOrThrow(_cursor, "state")
        val _cursorIndexOfDeletedTimestamp: Int = getColumnIndexOrThrow(_cursor, "deleted_timestamp")
        val _cursorIndexOfInEditMode: Int = getColumnIndexOrThrow(_cursor, "is_in_edit_mode")
        val _cursorIndexOfEditEnabled: Int = getColumnIndexOrThrow(_cursor, "is_edit_enabled")
        val _cursorIndexOfEditable: Int = getColumnIndexOrThrow(_cursor, "is_editable")
        val _cursorIndexOfNoteType: Int = getColumnIndexOrThrow(_cursor, "note_type")
        val _cursorIndexOfActivityType: Int = getColumnIndexOrThrow(_cursor, "activity_type")
        val _cursorIndexOfDeletedNote: Int = getColumnIndexOrThrow(_cursor, "is_deleted_note")
        val _result: MutableList<LeadEntity> = ArrayList<LeadEntity>(_cursor.count)
        while (_cursor.moveToNext()) {
          val _item: LeadEntity
          val _tmpDatabaseId: Long
          _tmpDatabaseId = _cursor.getLong(_cursorIndexOfDatabaseId)
          val _tmpLeadId: Long?
          if (_cursor.isNull(_cursorIndexOfLeadId)) {
            _tmpLeadId = null
          } else {
            _tmpLeadId = _cursor.getLong(_cursorIndexOfLeadId)
          }
          val _tmpConnectionId: String
          _tmpConnectionId = _cursor.getString(_cursorIndexOfConnectionId)
          val _tmpUserId: Long?
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null
          } else {
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId)
          }
          val _tmpUserName: String?
          if (_cursor.isNull(_cursorIndexOfUserName)) {
            _tmpUserName = null
          } else {
            _tmpUserName = _cursor.getString(_cursorIndexOfUserName)
          }
          val _tmpUserImage: String?
          if (_cursor.isNull(_cursorIndexOfUserImage)) {
            _tmpUserImage = null
          } else {
            _tmpUserImage = _cursor.getString(_cursorIndexOfUserImage)
          }
          val _tmpDateTimestamp: Long?
          if (_cursor.isNull(_cursorIndexOfDateTimestamp)) {
            _tmpDateTimestamp = null
          } else {
            _tmpDateTimestamp = _cursor.getLong(_cursorIndexOfDateTimestamp)
          }
          val _tmpDate: String?
          if (_cursor.isNull(_cursorIndexOfDate)) {
            _tmpDate = null
          } else {
            _tmpDate = _cursor.getString(_cursorIndexOfDate)
          }
          val _tmpMessageRaw: String?
          if (_cursor.isNull(_cursorIndexOfMessageRaw)) {
            _tmpMessageRaw = null
          } else {
            _tmpMessageRaw = _cursor.getString(_cursorIndexOfMessageRaw)
          }
          val _tmpQualificationQuestion: String?
          if (_cursor.isNull(_cursorIndexOfQualificationQuestion)) {
            _tmpQualificationQuestion = null
          } else {
            _tmpQualificationQuestion = _cursor.getString(_cursorIndexOfQualificationQuestion)
          }
          val _tmpMessage: Spanned?
          val _tmp_1: String?
          if (_cursor.isNull(_cursorIndexOfMessage)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfMessage)
          }
          _tmpMessage = __converters.n(_tmp_1)
          val _tmpMe: Boolean?
          val _tmp_2: Int?
          if (_cursor.isNull(_cursorIndexOfMe)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfMe)
          }
          _tmpMe = _tmp_2?.let { it != 0 }
          val _tmpState: LeadState?
          val _tmp_3: Int?
          if (_cursor.isNull(_cursorIndexOfState)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfState)
          }
          _tmpState = _tmp_3?.let { __converters.s(it) }
          val _tmpDeletedTimestamp: Long?
          if (_cursor.isNull(_cursorIndexOfDeletedTimestamp)) {
            _tmpDeletedTimestamp = null
          } else {
            _tmpDeletedTimestamp = _cursor.getLong(_cursorIndexOfDeletedTimestamp)
          }
          val _tmpInEditMode: Boolean?
          val _tmp_4: Int?
          if (_cursor.isNull(_cursorIndexOfInEditMode)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _cursor.getInt(_cursorIndexOfInEditMode)
          }
          _tmpInEditMode = _tmp_4?.let { it != 0 }
          val _tmpEditEnabled: Boolean?
          val _tmp_5: Int?
          if (_cursor.isNull(_cursorIndexOfEditEnabled)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _cursor.getInt(_cursorIndexOfEditEnabled)
          }
          _tmpEditEnabled = _tmp_5?.let { it != 0 }
          val _tmpEditable: Boolean?
          val _tmp_6: Int?
          if (_cursor.isNull(_cursorIndexOfEditable)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _cursor.getInt(_cursorIndexOfEditable)
          }
          _tmpEditable = _tmp_6?.let { it != 0 }
          val _tmpNoteType: String?
          if (_cursor.isNull(_cursorIndexOfNoteType)) {
            _tmpNoteType = null
          } else {
            _tmpNoteType = _cursor.getString(_cursorIndexOfNoteType)
          }
          val _tmpActivityType: String?
          if (_cursor.isNull(_cursorIndexOfActivityType)) {
            _tmpActivityType = null
          } else {
            _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType)
          }
          val _tmpDeletedNote: Boolean?
          val _tmp_7: Int?
          if (_cursor.isNull(_cursorIndexOfDeletedNote)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _cursor.getInt(_cursorIndexOfDeletedNote)
          }
          _tmpDeletedNote = _tmp_7?.let { it != 0 }
          _item =
              LeadEntity(_tmpDatabaseId,_tmpLeadId,_tmpConnectionId,_tmpUserId,_tmpUserName,_tmpUserImage,_tmpDateTimestamp,_tmpDate,_tmpMessageRaw,_tmpQualificationQuestion,_tmpMessage,_tmpMe,_tmpState,_tmpDeletedTimestamp,_tmpInEditMode,_tmpEditEnabled,_tmpEditable,_tmpNoteType,_tmpActivityType,_tmpDeletedNote)
          _result.add(_item)
        }
        return@Callable _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }

  /**
   * Not a suspend function. It builds a PagingSource whose pages are loaded later by the paging
   * library.
   */
  public override fun observeLeadsByActivity(connectionId: String,
      activityType: String): PagingSource<Int, LeadEntity> {
    // `state != 2` also drops rows whose state is NULL, because comparing NULL with a number is
    // never true in SQL. ORDER BY date_timestamp DESC puts the newest first, and SQLite ranks
    // NULLs lowest, so rows with no timestamp come last.
    val _sql: String =
        "SELECT * FROM Leads WHERE connection_id = ? AND activity_type = ? AND state != 2 ORDER BY date_timestamp DESC"
    // Both arguments are bound once here. Each page load reuses this query with its own LIMIT and
    // OFFSET.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    _statement.bindString(1, connectionId)
    _statement.bindString(2, activityType)
    // Passing "Leads" makes the source watch that table. After any write through this DAO,
    // including the bulk updates and deleteAll, the source is invalidated and a new one must be
    // obtained by calling this method again.
    return object : LimitOffsetPagingSource<LeadEntity>(_statement, __db, "Leads") {
      // Called for each loaded page with a cursor that holds only that page's rows. The cursor is
      // not closed here.
      protected override fun convertRows(cursor: Cursor): List<LeadEntity> {
        val _cursorIndexOfDatabaseId: Int = getColumnIndexOrThrow(cursor, "_id")
        val _cursorIndexOfLeadId: Int = getColumnIndexOrThrow(cursor, "id")
        val _cursorIndexOfConnectionId: Int = getColumnIndexOrThrow(cursor, "connection_id")
        val _cursorIndexOfUserId: Int = getColumnIndexOrThrow(cursor, "user_id")
        val _cursorIndexOfUserName: Int = getColumnIndexOrThrow(cursor, "user")
        val _cursorIndexOfUserImage: Int = getColumnIndexOrThrow(cursor, "user_image")
        val _cursorIndexOfDateTimestamp: Int = getColumnIndexOrThrow(cursor, "date_timestamp")
        val _cursorIndexOfDate: Int = getColumnIndexOrThrow(cursor, "date")
        val _cursorIndexOfMessageRaw: Int = getColumnIndexOrThrow(cursor, "message_raw")
        val _cursorIndexOfQualificationQuestion: Int = getColumnIndexOrThrow(cursor,
            "qualification_question")
        val _cursorIndexOfMessage: Int = getColumnIndexOrThrow(cursor, "message")
        val _cursorIndexOfMe: Int = getColumnIndexOrThrow(cursor, "is_me")
        val _cursorIndexOfState: Int = getColumnIndexOrThrow(cursor, "state")
        val _cursorIndexOfDeletedTimestamp: Int = getColumnIndexOrThrow(cursor, "deleted_timestamp")
        val _cursorIndexOfInEditMode: Int = getColumnIndexOrThrow(cursor, "is_in_edit_mode")
        val _cursorIndexOfEditEnabled: Int = getColumnIndexOrThrow(cursor, "is_edit_enabled")
        val _cursorIndexOfEditable: Int = getColumnIndexOrThrow(cursor, "is_editable")
        val _cursorIndexOfNoteType: Int = getColumnIndexOrThrow(cursor, "note_type")
        val _cursorIndexOfActivityType: Int = getColumnIndexOrThrow(cursor, "activity_type")
        val _cursorIndexOfDeletedNote: Int = getColumnIndexOrThrow(cursor, "is_deleted_note")
        // Capacity is the page's row count, not the full result size, since the cursor covers only
        // one LIMIT/OFFSET window.
        val _result: MutableList<LeadEntity> = ArrayList<LeadEntity>(cursor.count)
        while (cursor.moveToNext()) {
          val _item: LeadEntity
          val _tmpDatabaseId: Long
          _tmpDatabaseId = cursor.getLong(_cursorIndexOfDatabaseId)
          val _tmpLeadId: Long?
          if (cursor.isNull(_cursorIndexOfLeadId)) {
            _tmpLeadId = null
          } else {
            _tmpLeadId = cursor.getLong(_cursorIndexOfLeadId)
          }
          val _tmpConnectionId: String
          _tmpConnectionId = cursor.getString(_cursorIndexOfConnectionId)
          val _tmpUserId: Long?
          if (cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null
          } else {
            _tmpUserId = cursor.getLong(_cursorIndexOfUserId)
          }
          val _tmpUserName: String?
          if (cursor.isNull(_cursorIndexOfUserName)) {
            _tmpUserName = null
          } else {
            _tmpUserName = cursor.getString(_cursorIndexOfUserName)
          }
          val _tmpUserImage: String?
          if (cursor.isNull(_cursorIndexOfUserImage)) {
            _tmpUserImage = null
          } else {
            _tmpUserImage = cursor.getString(_cursorIndexOfUserImage)
          }
          val _tmpDateTimestamp: Long?
          if (cursor.isNull(_cursorIndexOfDateTimestamp)) {
            _tmpDateTimestamp = null
          } else {
            _tmpDateTimestamp = cursor.getLong(_cursorIndexOfDateTimestamp)
          }
          val _tmpDate: String?
          if (cursor.isNull(_cursorIndexOfDate)) {
            _tmpDate = null
          } else {
            _tmpDate = cursor.getString(_cursorIndexOfDate)
          }
          val _tmpMessageRaw: String?
          if (cursor.isNull(_cursorIndexOfMessageRaw)) {
            _tmpMessageRaw = null
          } else {
            _tmpMessageRaw = cursor.getString(_cursorIndexOfMessageRaw)
          }
          val _tmpQualificationQuestion: String?
          if (cursor.isNull(_cursorIndexOfQualificationQuestion)) {
            _tmpQualificationQuestion = null
          } else {
            _tmpQualificationQuestion = cursor.getString(_cursorIndexOfQualificationQuestion)
          }
          val _tmpMessage: Spanned?
          val _tmp_1: String?
          if (cursor.isNull(_cursorIndexOfMessage)) {
            _tmp_1 = null
          } else {
            _tmp_1 = cursor.getString(_cursorIndexOfMessage)
          }
          _tmpMessage = __converters.n(_tmp_1)
          val _tmpMe: Boolean?
          val _tmp_2: Int?
          if (cursor.isNull(_cursorIndexOfMe)) {
            _tmp_2 = null
          } else {
            _tmp_2 = cursor.getInt(_cursorIndexOfMe)
          }
          _tmpMe = _tmp_2?.let { it != 0 }
          val _tmpState: LeadState?
          val _tmp_3: Int?
          if (cursor.isNull(_cursorIndexOfState)) {
            _tmp_3 = null
          } else {
            _tmp_3 = cursor.getInt(_cursorIndexOfState)
          }
          _tmpState = _tmp_3?.let { __converters.s(it) }
          val _tmpDeletedTimestamp: Long?
          if (cursor.isNull(_cursorIndexOfDeletedTimestamp)) {
            _tmpDeletedTimestamp = null
          } else {
            _tmpDeletedTimestamp = cursor.getLong(_cursorIndexOfDeletedTimestamp)
          }
          val _tmpInEditMode: Boolean?
          val _tmp_4: Int?
          if (cursor.isNull(_cursorIndexOfInEditMode)) {
            _tmp_4 = null
          } else {
            _tmp_4 = cursor.getInt(_cursorIndexOfInEditMode)
          }
          _tmpInEditMode = _tmp_4?.let { it != 0 }
          val _tmpEditEnabled: Boolean?
          val _tmp_5: Int?
          if (cursor.isNull(_cursorIndexOfEditEnabled)) {
            _tmp_5 = null
          } else {
            _tmp_5 = cursor.getInt(_cursorIndexOfEditEnabled)
          }
          _tmpEditEnabled = _tmp_5?.let { it != 0 }
          val _tmpEditable: Boolean?
          val _tmp_6: Int?
          if (cursor.isNull(_cursorIndexOfEditable)) {
            _tmp_6 = null
          } else {
            _tmp_6 = cursor.getInt(_cursorIndexOfEditable)
          }
          _tmpEditable = _tmp_6?.let { it != 0 }
          val _tmpNoteType: String?
          if (cursor.isNull(_cursorIndexOfNoteType)) {
            _tmpNoteType = null
          } else {
            _tmpNoteType = cursor.getString(_cursorIndexOfNoteType)
          }
          val _tmpActivityType: String?
          if (cursor.isNull(_cursorIndexOfActivityType)) {
            _tmpActivityType = null
          } else {
            _tmpActivityType = cursor.getString(_cursorIndexOfActivityType)
          }
          val _tmpDeletedNote: Boolean?
          val _tmp_7: Int?
          if (cursor.isNull(_cursorIndexOfDeletedNote)) {
            _tmp_7 = null
          } else {
            _tmp_7 = cursor.getInt(_cursorIndexOfDeletedNote)
          }
          _tmpDeletedNote = _tmp_7?.let { it != 0 }
          _item =
              LeadEntity(_tmpDatabaseId,_tmpLeadId,_tmpConnectionId,_tmpUserId,_tmpUserName,_tmpUserImage,_tmpDateTimestamp,_tmpDate,_tmpMessageRaw,_tmpQualificationQuestion,_tmpMessage,_tmpMe,_tmpState,_tmpDeletedTimestamp,_tmpInEditMode,_tmpEditEnabled,_tmpEditable,_tmpNoteType,_tmpActivityType,_tmpDeletedNote)
          _result.add(_item)
        }
        // Returns the page as a plain list. Paging keys and the row count are handled by
        // LimitOffsetPagingSource itself.
        return _result
      }
    }
  }

  /**
   * Lists the converter classes this DAO needs. That is the same Converters class that
   * __converters fetches from the database, and a missing instance fails when it is first used.
   */
  public companion object {
    // Type converters this DAO relies on.
    public fun getRequiredConverters(): List<Class<*>> = listOf(Converters::class.java)
  }
}
