/*
 * Maps ConnectionInfo objects to and from rows of the Thing table through Room, offering
 * suspending reads and writes plus LiveData streams that refresh when the table changes. Every
 * insert goes through one insertion adapter that fills all 42 columns with INSERT OR REPLACE.
 * Field updates and deletes use reusable shared statements, most of which touch only rows whose
 * active column is non-null. Reads map only the first matching row. They turn stored integers back
 * into nullable Booleans and rebuild the nested ThingProfile from its 17 flattened columns.
 * List-like fields pass through a Converters instance looked up lazily from the database, so that
 * converter must be registered before the first insert or full-row read.
 */
package app.container

import android.database.Cursor
import android.os.CancellationSignal
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import app.model.ConnectionInfo
import app.model.IdResult
import app.model.ThingProfile
import com.zenredor.database.Converters
import java.util.concurrent.Callable

@Suppress("BooleanLiteralArgument")
class ThingDaoImpl(
  private val __db: RoomDatabase
) : ChatListDao {
  /**
   * Binds one ConnectionInfo into the 42 placeholders of an INSERT OR REPLACE and is reused by
   * insert(). Because of OR REPLACE, a new row that clashes with a stored row on a uniqueness
   * constraint replaces that row instead of raising a constraint error.
   */
  private val __insertionAdapterOfConnectionInfo: EntityInsertionAdapter<ConnectionInfo>

  /**
   * Resolved on first use, so building the DAO does not yet need the converter. The first
   * insert(), getThing() or observeThing() emission throws IllegalStateException with "Required
   * value was null." if the database has no Converters registered.
   */
  private val __converters: Converters by lazy {
    this.__db.getTypeConverter<Converters>(Converters::class.java)
        ?: error("Required value was null.")
  }

  /**
   * Each shared statement compiles its SQL once and lends out one SupportSQLiteStatement through
   * acquire() and release(). This one rewrites picture_url on every row whose active is non-null,
   * and that includes rows storing 0 (false), since only NULL is excluded.
   */
  private val __preparedStmtOfUpdatePictureUrl: SharedSQLiteStatement

  /**
   * Same pattern for current_container_id, bound from one parameter and matching every row with a
   * non-null active.
   */
  private val __preparedStmtOfUpdateContainerId: SharedSQLiteStatement

  /**
   * Lowers action_needed_meetings by one on active-flagged rows. The > 0 guard stops the counter
   * from going below zero, and rows holding NULL stay unchanged because NULL > 0 is not true.
   * Example: 2 becomes 1, 1 becomes 0, and 0 stays 0.
   */
  private val __preparedStmtOfDecrementMeetings: SharedSQLiteStatement

  /**
   * Stores 1, the integer that bind() uses for true, into onboarding_seen on every active-flagged
   * row; it takes no parameters.
   */
  private val __preparedStmtOfMarkOnboardingSeen: SharedSQLiteStatement

  /**
   * Rewrites phone_number on active-flagged rows from its single bound parameter.
   */
  private val __preparedStmtOfUpdatePhoneNumber: SharedSQLiteStatement

  /**
   * Removes only rows whose active column holds a value; rows with NULL active survive, unlike
   * with the unfiltered delete below.
   */
  private val __preparedStmtOfDeleteActive: SharedSQLiteStatement

  /**
   * Deletes every row in Thing regardless of its columns.
   */
  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  /**
   * Creates the adapter and shared statements for this DAO; none of them runs SQL here.
   */
  init {
    this.__insertionAdapterOfConnectionInfo = object : EntityInsertionAdapter<ConnectionInfo>(__db) {
      // The column order in this list sets the placeholder numbers used in bind(). Position 1 is
      // id, 22 is click2connect_id, and 26 to 42 are the flattened ThingProfile fields. Adding or
      // moving a column means changing this list, the count of question marks and every index in
      // bind() together.
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Thing` (`id`,`active`,`action_needed_meetings`,`can_meet`,`can_swipe`,`company_name`,`current_container_id`,`email`,`first_name`,`headline`,`hero_picture_url`,`job_industry`,`job_title`,`last_name`,`location`,`name`,`phone_number`,`picture_url`,`positions`,`summary`,`type_id`,`click2connect_id`,`qr_code_id`,`is_anonymous_user`,`is_guest_user`,`default_meeting_external_location_id`,`default_meeting_location_name`,`did_answer_yes`,`facebook`,`groups`,`linkedin`,`onboarding_seen`,`promoted`,`relationships`,`rtm`,`rtm_raw`,`sessions`,`twitter`,`type_category`,`type_key`,`type_key_translation`,`website`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Fills the placeholders for one entity. Nullable scalars become NULL or their value, and
      // nullable Booleans become 1 or 0, so a stored NULL still means unknown rather than false.
      // Collection-like fields are first turned into strings by __converters. Both branches of the
      // profile check bind every index from 26 to 42, so no placeholder is left unset.
      override fun bind(statement: SupportSQLiteStatement, value: ConnectionInfo) {
        // A null id is written as NULL rather than skipped, keeping placeholder 1 bound on every
        // call.
        if (value.id == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, value.id)
        }
        // Boolean to integer: true gives 1, false gives 0, and null stays null and is bound as
        // NULL. The read paths reverse this with it != 0, so any nonzero stored value reads back
        // as true.
        val _tmp: Int? = value.active?.let { if (it) 1 else 0 }
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmp.toLong())
        }
        // Widened to Long because SupportSQLiteStatement binds integers only through bindLong; an
        // Int of 3 is bound as 3L.
        if (value.actionNeededMeetings == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, value.actionNeededMeetings.toLong())
        }
        val _tmp_1: Int? = value.canMeet?.let { if (it) 1 else 0 }
        if (_tmp_1 == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmp_1.toLong())
        }
        val _tmp_2: Int? = value.canSwipe?.let { if (it) 1 else 0 }
        if (_tmp_2 == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmp_2.toLong())
        }
        if (value.companyName == null) {
          statement.bindNull(6)
        } else {
          statement.bindString(6, value.companyName)
        }
        if (value.currentContainerId == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, value.currentContainerId)
        }
        if (value.email == null) {
          statement.bindNull(8)
        } else {
          statement.bindString(8, value.email)
        }
        if (value.firstName == null) {
          statement.bindNull(9)
        } else {
          statement.bindString(9, value.firstName)
        }
        if (value.headline == null) {
          statement.bindNull(10)
        } else {
          statement.bindString(10, value.headline)
        }
        if (value.heroPictureUrl == null) {
          statement.bindNull(11)
        } else {
          statement.bindString(11, value.heroPictureUrl)
        }
        if (value.jobIndustry == null) {
          statement.bindNull(12)
        } else {
          statement.bindString(12, value.jobIndustry)
        }
        if (value.jobTitle == null) {
          statement.bindNull(13)
        } else {
          statement.bindString(13, value.jobTitle)
        }
        if (value.lastName == null) {
          statement.bindNull(14)
        } else {
          statement.bindString(14, value.lastName)
        }
        if (value.location == null) {
          statement.bindNull(15)
        } else {
          statement.bindString(15, value.location)
        }
        if (value.name == null) {
          statement.bindNull(16)
        } else {
          statement.bindString(16, value.name)
        }
        if (value.phoneNumber == null) {
          statement.bindNull(17)
        } else {
          statement.bindString(17, value.phoneNumber)
        }
        if (value.pictureUrl == null) {
          statement.bindNull(18)
        } else {
          statement.bindString(18, value.pictureUrl)
        }
        // Positions are turned into a string by the converter before binding. If the converter
        // returns null, the column gets NULL, and the read paths pass that NULL straight back to
        // toPositions().
        val _tmp_3: String? = __converters.fromPositions(value.positions)
        if (_tmp_3 == null) {
          statement.bindNull(19)
        } else {
          statement.bindString(19, _tmp_3)
        }
        if (value.summary == null) {
          statement.bindNull(20)
        } else {
          statement.bindString(20, value.summary)
        }
        if (value.typeId == null) {
          statement.bindNull(21)
        } else {
          statement.bindLong(21, value.typeId.toLong())
        }
        // Bound with no null branch, the only such column in this statement; the read paths
        // likewise read it without an isNull check.
        statement.bindString(22, value.click2connectId)
        if (value.qrCodeId == null) {
          statement.bindNull(23)
        } else {
          statement.bindString(23, value.qrCodeId)
        }
        val _tmp_4: Int? = value.isAnonymousUser?.let { if (it) 1 else 0 }
        if (_tmp_4 == null) {
          statement.bindNull(24)
        } else {
          statement.bindLong(24, _tmp_4.toLong())
        }
        val _tmp_5: Int? = value.isGuestUser?.let { if (it) 1 else 0 }
        if (_tmp_5 == null) {
          statement.bindNull(25)
        } else {
          statement.bindLong(25, _tmp_5.toLong())
        }
        // The profile is stored in columns 26 to 42 of the same row rather than in another table.
        // When present, each of its fields is bound individually with the same Boolean and
        // converter rules as the top-level fields.
        val _tmp_6 = value.profile
        if (_tmp_6 != null) {
          if (_tmp_6.defaultMeetingExternalLocationId == null) {
            statement.bindNull(26)
          } else {
            statement.bindString(26, _tmp_6.defaultMeetingExternalLocationId)
          }
          if (_tmp_6.defaultMeetingLocationName == null) {
            statement.bindNull(27)
          } else {
            statement.bindString(27, _tmp_6.defaultMeetingLocationName)
          }
          val _tmp_7: Int? = _tmp_6.didAnswerYes?.let { if (it) 1 else 0 }
          if (_tmp_7 == null) {
            statement.bindNull(28)
          } else {
            statement.bindLong(28, _tmp_7.toLong())
          }
          if (_tmp_6.facebook == null) {
            statement.bindNull(29)
          } else {
            statement.bindString(29, _tmp_6.facebook)
          }
          // Groups, relationships, rtmRaw and sessions go through __converters the same way
          // positions does; their string forms land in columns 30, 34, 36 and 37.
          val _tmp_8: String? = __converters.fromGroups(_tmp_6.groups)
          if (_tmp_8 == null) {
            statement.bindNull(30)
          } else {
            statement.bindString(30, _tmp_8)
          }
          if (_tmp_6.linkedin == null) {
            statement.bindNull(31)
          } else {
            statement.bindString(31, _tmp_6.linkedin)
          }
          val _tmp_9: Int? = _tmp_6.onboardingSeen?.let { if (it) 1 else 0 }
          if (_tmp_9 == null) {
            statement.bindNull(32)
          } else {
            statement.bindLong(32, _tmp_9.toLong())
          }
          val _tmp_10: Int? = _tmp_6.promoted?.let { if (it) 1 else 0 }
          if (_tmp_10 == null) {
            statement.bindNull(33)
          } else {
            statement.bindLong(33, _tmp_10.toLong())
          }
          val _tmp_11: String? = __converters.fromRelationships(_tmp_6.relationships)
          if (_tmp_11 == null) {
            statement.bindNull(34)
          } else {
            statement.bindString(34, _tmp_11)
          }
          if (_tmp_6.rtm == null) {
            statement.bindNull(35)
          } else {
            statement.bindString(35, _tmp_6.rtm)
          }
          val _tmp_12: String? = __converters.fromRtmRaw(_tmp_6.rtmRaw)
          if (_tmp_12 == null) {
            statement.bindNull(36)
          } else {
            statement.bindString(36, _tmp_12)
          }
          val _tmp_13: String? = __converters.fromSessions(_tmp_6.sessions)
          if (_tmp_13 == null) {
            statement.bindNull(37)
          } else {
            statement.bindString(37, _tmp_13)
          }
          if (_tmp_6.twitter == null) {
            statement.bindNull(38)
          } else {
            statement.bindString(38, _tmp_6.twitter)
          }
          if (_tmp_6.typeCategory == null) {
            statement.bindNull(39)
          } else {
            statement.bindString(39, _tmp_6.typeCategory)
          }
          if (_tmp_6.typeKey == null) {
            statement.bindNull(40)
          } else {
            statement.bindString(40, _tmp_6.typeKey)
          }
          if (_tmp_6.typeKeyTranslation == null) {
            statement.bindNull(41)
          } else {
            statement.bindString(41, _tmp_6.typeKeyTranslation)
          }
          if (_tmp_6.website == null) {
            statement.bindNull(42)
          } else {
            statement.bindString(42, _tmp_6.website)
          }
        } else {
          // A null profile writes NULL to all 17 profile columns. On read, a row with all 17 NULL
          // gets profile == null, so a non-null ThingProfile whose fields all bind as NULL is also
          // read back as null.
          statement.bindNull(26)
          statement.bindNull(27)
          statement.bindNull(28)
          statement.bindNull(29)
          statement.bindNull(30)
          statement.bindNull(31)
          statement.bindNull(32)
          statement.bindNull(33)
          statement.bindNull(34)
          statement.bindNull(35)
          statement.bindNull(36)
          statement.bindNull(37)
          statement.bindNull(38)
          statement.bindNull(39)
          statement.bindNull(40)
          statement.bindNull(41)
          statement.bindNull(42)
        }
      }
    }
    // These objects only supply their SQL; the methods below acquire them, bind any ? and execute
    // them.
    this.__preparedStmtOfUpdatePictureUrl = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "UPDATE Thing SET picture_url=? WHERE active is not null"
    }
    this.__preparedStmtOfUpdateContainerId = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "UPDATE Thing SET current_container_id=? WHERE active is not null"
    }
    this.__preparedStmtOfDecrementMeetings = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "UPDATE Thing SET action_needed_meetings=action_needed_meetings - 1 WHERE active is not null AND action_needed_meetings > 0"
    }
    this.__preparedStmtOfMarkOnboardingSeen = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "UPDATE Thing SET onboarding_seen = 1 WHERE active is not null"
    }
    this.__preparedStmtOfUpdatePhoneNumber = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "UPDATE Thing SET phone_number=? WHERE active is not null"
    }
    this.__preparedStmtOfDeleteActive = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM Thing WHERE active is not null"
    }
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String = "DELETE FROM Thing"
    }
  }

  /**
   * Writes one ConnectionInfo in its own transaction, run through CoroutinesRoom.execute with the
   * in-transaction flag set. If the insert throws, setTransactionSuccessful is skipped and
   * endTransaction rolls the write back before the exception reaches the caller.
   */
  override suspend fun insert(connectionInfo: ConnectionInfo): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      __db.beginTransaction()
      try {
        // The adapter acquires its statement, calls bind() with this entity, executes the insert
        // and releases the statement.
        __insertionAdapterOfConnectionInfo.insert(connectionInfo)
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Sets picture_url on every row with non-null active to pictureUrl, or to NULL when pictureUrl
   * is null. The count of changed rows from executeUpdateDelete is discarded, so callers cannot
   * tell whether any row matched.
   */
  override suspend fun updatePictureUrl(pictureUrl: String?): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      // This call takes the shared statement here and must reach the release() in the outer
      // finally, whatever happens below.
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdatePictureUrl.acquire()
      // The parameter is bound before the transaction starts; only executeUpdateDelete runs inside
      // it.
      if (pictureUrl == null) {
        _stmt.bindNull(1)
      } else {
        _stmt.bindString(1, pictureUrl)
      }
      // The outer try guarantees the statement's release. The inner try pairs beginTransaction
      // with endTransaction, and only a successful execute marks the transaction successful, so
      // any failure rolls back.
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        // Hands the statement back to the shared slot; without it, later acquires would each
        // compile a fresh statement instead of reusing this one.
        __preparedStmtOfUpdatePictureUrl.release(_stmt)
      }
    }
  })

  /**
   * Deletes rows whose active is non-null in one transaction, leaving rows with NULL active in
   * place; nothing is bound. It follows the same acquire, transaction and release nesting as
   * updatePictureUrl().
   */
  override suspend fun deleteActive(): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteActive.acquire()
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfDeleteActive.release(_stmt)
      }
    }
  })

  /**
   * Points every active-flagged row at containerId, and a null argument sets current_container_id
   * to NULL. Example: with three rows whose active values are 1, 0 and NULL, the first two get the
   * new id and the third keeps its old one.
   */
  override suspend fun updateContainerId(containerId: Long?): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateContainerId.acquire()
      if (containerId == null) {
        _stmt.bindNull(1)
      } else {
        _stmt.bindLong(1, containerId)
      }
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfUpdateContainerId.release(_stmt)
      }
    }
  })

  /**
   * Overwrites phone_number on active-flagged rows, storing NULL when phoneNumber is null, inside
   * a transaction with the statement released afterwards.
   */
  override suspend fun updatePhoneNumber(phoneNumber: String?): Unit = CoroutinesRoom.execute(__db,
      true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdatePhoneNumber.acquire()
      if (phoneNumber == null) {
        _stmt.bindNull(1)
      } else {
        _stmt.bindString(1, phoneNumber)
      }
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfUpdatePhoneNumber.release(_stmt)
      }
    }
  })

  /**
   * Stores 1 in onboarding_seen on every active-flagged row. A row whose profile columns were all
   * NULL then has one non-null profile column. From then on, getThing() builds a ThingProfile for
   * it with every other profile field taken from NULL columns.
   */
  override suspend fun markOnboardingSeen(): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfMarkOnboardingSeen.acquire()
      try {
        __db.beginTransaction()
        try {
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          __db.endTransaction()
        }
      } finally {
        __preparedStmtOfMarkOnboardingSeen.release(_stmt)
      }
    }
  })

  /**
   * Empties the table, including rows with NULL active that deleteActive() keeps. Afterwards
   * getThing() returns null, and observers of Thing receive null on their next emission.
   */
  override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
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
    }
  })

  /**
   * Reads id and current_container_id from the first active-flagged row, or returns null when no
   * row matches. The query has no ORDER BY, so when several rows match, SQLite decides which one
   * comes first.
   */
  override suspend fun getContainerIds(): IdResult? {
    val _sql: String = "SELECT id, current_container_id FROM Thing WHERE active is not null"
    // A pooled query with zero bind arguments. It is used once and released in the finally below,
    // unlike the LiveData variant, which keeps its query across reruns.
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    // Passed to CoroutinesRoom.execute together with false, so the read runs outside a transaction
    // and can be cancelled along with the calling coroutine.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<IdResult?> {
      public override fun call(): IdResult? {
        // The column positions 0 and 1 used below rely on the SELECT list naming id first and
        // current_container_id second.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Only moveToFirst is used, so extra matching rows are ignored; an empty cursor leaves
          // the result null.
          val _result: IdResult?
          if (_cursor.moveToFirst()) {
            // isNull is checked before getLong because getLong does not report NULL, and the check
            // keeps a missing id distinct from 0.
            val _tmpId: Long?
            if (_cursor.isNull(0)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getLong(0)
            }
            val _tmpCurrentContainerId: Long?
            if (_cursor.isNull(1)) {
              _tmpCurrentContainerId = null
            } else {
              _tmpCurrentContainerId = _cursor.getLong(1)
            }
            // An IdResult is returned even when both columns are NULL; null comes back only when
            // no row matched.
            _result = IdResult(_tmpId, _tmpCurrentContainerId)
          } else {
            _result = null
          }
          return _result
        } finally {
          // The cursor is closed and the query returned to its pool on every exit, including
          // exceptions raised while reading.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Loads the first active-flagged row as a full ConnectionInfo, or returns null when none exists.
   * It runs outside a transaction with the same cancellation setup as getContainerIds().
   */
  override suspend fun getThing(): ConnectionInfo? {
    val _sql: String = "SELECT * FROM Thing WHERE active is not null"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        Callable<ConnectionInfo?> {
      public override fun call(): ConnectionInfo? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Indices are looked up by name because SELECT * leaves the column order to the table
          // definition. getColumnIndexOrThrow fails at once if the table lacks any column this
          // mapping reads.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfActive: Int = getColumnIndexOrThrow(_cursor, "active")
          val _cursorIndexOfActionNeededMeetings: Int = getColumnIndexOrThrow(_cursor,
              "action_needed_meetings")
          val _cursorIndexOfCanMeet: Int = getColumnIndexOrThrow(_cursor, "can_meet")
          val _cursorIndexOfCanSwipe: Int = getColumnIndexOrThrow(_cursor, "can_swipe")
          val _cursorIndexOfCompanyName: Int = getColumnIndexOrThrow(_cursor, "company_name")
          val _cursorIndexOfCurrentContainerId: Int = getColumnIndexOrThrow(_cursor,
              "current_container_id")
          val _cursorIndexOfEmail: Int = getColumnIndexOrThrow(_cursor, "email")
          val _cursorIndexOfFirstName: Int = getColumnIndexOrThrow(_cursor, "first_name")
          val _cursorIndexOfHeadline: Int = getColumnIndexOrThrow(_cursor, "headline")
          val _cursorIndexOfHeroPictureUrl: Int = getColumnIndexOrThrow(_cursor,
              "hero_picture_url")
          val _cursorIndexOfJobIndustry: Int = getColumnIndexOrThrow(_cursor, "job_industry")
          val _cursorIndexOfJobTitle: Int = getColumnIndexOrThrow(_cursor, "job_title")
          val _cursorIndexOfLastName: Int = getColumnIndexOrThrow(_cursor, "last_name")
          val _cursorIndexOfLocation: Int = getColumnIndexOrThrow(_cursor, "location")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_cursor, "phone_number")
          val _cursorIndexOfPictureUrl: Int = getColumnIndexOrThrow(_cursor, "picture_url")
          val _cursorIndexOfPositions: Int = getColumnIndexOrThrow(_cursor, "positions")
          val _cursorIndexOfSummary: Int = getColumnIndexOrThrow(_cursor, "summary")
          val _cursorIndexOfTypeId: Int = getColumnIndexOrThrow(_cursor, "type_id")
          val _cursorIndexOfClick2connectId: Int = getColumnIndexOrThrow(_cursor,
              "click2connect_id")
          val _cursorIndexOfQrCodeId: Int = getColumnIndexOrThrow(_cursor, "qr_code_id")
          val _cursorIndexOfIsAnonymousUser: Int = getColumnIndexOrThrow(_cursor,
              "is_anonymous_user")
          val _cursorIndexOfIsGuestUser: Int = getColumnIndexOrThrow(_cursor, "is_guest_user")
          val _cursorIndexOfDefaultMeetingExternalLocationId: Int =
              getColumnIndexOrThrow(_cursor, "default_meeting_external_location_id")
          val _cursorIndexOfDefaultMeetingLocationName: Int = getColumnIndexOrThrow(_cursor,
              "default_meeting_location_name")
          val _cursorIndexOfDidAnswerYes: Int = getColumnIndexOrThrow(_cursor, "did_answer_yes")
          val _cursorIndexOfFacebook: Int = getColumnIndexOrThrow(_cursor, "facebook")
          val _cursorIndexOfGroups: Int = getColumnIndexOrThrow(_cursor, "groups")
          val _cursorIndexOfLinkedin: Int = getColumnIndexOrThrow(_cursor, "linkedin")
          val _cursorIndexOfOnboardingSeen: Int = getColumnIndexOrThrow(_cursor, "onboarding_seen")
          val _cursorIndexOfPromoted: Int = getColumnIndexOrThrow(_cursor, "promoted")
          val _cursorIndexOfRelationships: Int = getColumnIndexOrThrow(_cursor, "relationships")
          val _cursorIndexOfRtm: Int = getColumnIndexOrThrow(_cursor, "rtm")
          val _cursorIndexOfRtmRaw: Int = getColumnIndexOrThrow(_cursor, "rtm_raw")
          val _cursorIndexOfSessions: Int = getColumnIndexOrThrow(_cursor, "sessions")
          val _cursorIndexOfTwitter: Int = getColumnIndexOrThrow(_cursor, "twitter")
          val _cursorIndexOfTypeCategory: Int = getColumnIndexOrThrow(_cursor, "type_category")
          val _cursorIndexOfTypeKey: Int = getColumnIndexOrThrow(_cursor, "type_key")
          val _cursorIndexOfTypeKeyTranslation: Int = getColumnIndexOrThrow(_cursor,
              "type_key_translation")
          val _cursorIndexOfWebsite: Int = getColumnIndexOrThrow(_cursor, "website")
          // As in getContainerIds(), only the first row is mapped, and an empty cursor gives null.
          val _result: ConnectionInfo?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId)
            }
            // Booleans come back as nullable Ints: any nonzero value becomes true, 0 becomes false
            // and NULL stays null, reversing the 1 and 0 written by bind().
            val _tmpActive: Boolean?
            val _tmp: Int?
            if (_cursor.isNull(_cursorIndexOfActive)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfActive)
            }
            _tmpActive = _tmp?.let { it != 0 }
            val _tmpActionNeededMeetings: Int?
            if (_cursor.isNull(_cursorIndexOfActionNeededMeetings)) {
              _tmpActionNeededMeetings = null
            } else {
              _tmpActionNeededMeetings = _cursor.getInt(_cursorIndexOfActionNeededMeetings)
            }
            val _tmpCanMeet: Boolean?
            val _tmp_1: Int?
            if (_cursor.isNull(_cursorIndexOfCanMeet)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfCanMeet)
            }
            _tmpCanMeet = _tmp_1?.let { it != 0 }
            val _tmpCanSwipe: Boolean?
            val _tmp_2: Int?
            if (_cursor.isNull(_cursorIndexOfCanSwipe)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfCanSwipe)
            }
            _tmpCanSwipe = _tmp_2?.let { it != 0 }
            val _tmpCompanyName: String?
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName)
            }
            val _tmpCurrentContainerId: Long?
            if (_cursor.isNull(_cursorIndexOfCurrentContainerId)) {
              _tmpCurrentContainerId = null
            } else {
              _tmpCurrentContainerId = _cursor.getLong(_cursorIndexOfCurrentContainerId)
            }
            val _tmpEmail: String?
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail)
            }
            val _tmpFirstName: String?
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName)
            }
            val _tmpHeadline: String?
            if (_cursor.isNull(_cursorIndexOfHeadline)) {
              _tmpHeadline = null
            } else {
              _tmpHeadline = _cursor.getString(_cursorIndexOfHeadline)
            }
            val _tmpHeroPictureUrl: String?
            if (_cursor.isNull(_cursorIndexOfHeroPictureUrl)) {
              _tmpHeroPictureUrl = null
            } else {
              _tmpHeroPictureUrl = _cursor.getString(_cursorIndexOfHeroPictureUrl)
            }
            val _tmpJobIndustry: String?
            if (_cursor.isNull(_cursorIndexOfJobIndustry)) {
              _tmpJobIndustry = null
            } else {
              _tmpJobIndustry = _cursor.getString(_cursorIndexOfJobIndustry)
            }
            val _tmpJobTitle: String?
            if (_cursor.isNull(_cursorIndexOfJobTitle)) {
              _tmpJobTitle = null
            } else {
              _tmpJobTitle = _cursor.getString(_cursorIndexOfJobTitle)
            }
            val _tmpLastName: String?
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName)
            }
            val _tmpLocation: String?
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation)
            }
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpPhoneNumber: String?
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber)
            }
            val _tmpPictureUrl: String?
            if (_cursor.isNull(_cursorIndexOfPictureUrl)) {
              _tmpPictureUrl = null
            } else {
              _tmpPictureUrl = _cursor.getString(_cursorIndexOfPictureUrl)
            }
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfPositions)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfPositions)
            }
            // The raw string, or null for a NULL column, goes to toPositions(); the converter
            // decides what a null input becomes.
            val _tmpPositions = __converters.toPositions(_tmp_3)
            val _tmpSummary: String?
            if (_cursor.isNull(_cursorIndexOfSummary)) {
              _tmpSummary = null
            } else {
              _tmpSummary = _cursor.getString(_cursorIndexOfSummary)
            }
            // type_id is read as Int, matching the Int that bind() widens to Long on insert.
            val _tmpTypeId: Int?
            if (_cursor.isNull(_cursorIndexOfTypeId)) {
              _tmpTypeId = null
            } else {
              _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId)
            }
            // Read unconditionally, matching the unconditional bindString for this column in
            // bind().
            val _tmpClick2connectId: String
            _tmpClick2connectId = _cursor.getString(_cursorIndexOfClick2connectId)
            val _tmpQrCodeId: String?
            if (_cursor.isNull(_cursorIndexOfQrCodeId)) {
              _tmpQrCodeId = null
            } else {
              _tmpQrCodeId = _cursor.getString(_cursorIndexOfQrCodeId)
            }
            val _tmpIsAnonymousUser: Boolean?
            val _tmp_4: Int?
            if (_cursor.isNull(_cursorIndexOfIsAnonymousUser)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsAnonymousUser)
            }
            _tmpIsAnonymousUser = _tmp_4?.let { it != 0 }
            val _tmpIsGuestUser: Boolean?
            val _tmp_5: Int?
            if (_cursor.isNull(_cursorIndexOfIsGuestUser)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsGuestUser)
            }
            _tmpIsGuestUser = _tmp_5?.let { it != 0 }
            // The nested profile is rebuilt only if at least one of its 17 columns is non-null;
            // when all are NULL, the profile is null. Example: a row with only twitter set yields
            // a ThingProfile whose other 16 fields come from NULL columns.
            val _tmpProfile: ThingProfile?
            if (_cursor.isNull(_cursorIndexOfDefaultMeetingExternalLocationId)
                && _cursor.isNull(_cursorIndexOfDefaultMeetingLocationName)
                && _cursor.isNull(_cursorIndexOfDidAnswerYes) &&
                _cursor.isNull(_cursorIndexOfFacebook) && _cursor.isNull(_cursorIndexOfGroups) &&
                _cursor.isNull(_cursorIndexOfLinkedin) &&
                _cursor.isNull(_cursorIndexOfOnboardingSeen) &&
                _cursor.isNull(_cursorIndexOfPromoted) &&
                _cursor.isNull(_cursorIndexOfRelationships) && _cursor.isNull(_cursorIndexOfRtm) &&
                _cursor.isNull(_cursorIndexOfRtmRaw) && _cursor.isNull(_cursorIndexOfSessions) &&
                _cursor.isNull(_cursorIndexOfTwitter) &&
                _cursor.isNull(_cursorIndexOfTypeCategory) && _cursor.isNull(_cursorIndexOfTypeKey)
                && _cursor.isNull(_cursorIndexOfTypeKeyTranslation) &&
                _cursor.isNull(_cursorIndexOfWebsite)) {
              _tmpProfile = null
            } else {
              // Each profile field is decoded the same way as the top-level fields: an isNull
              // check, 1 or 0 to Boolean, and the converter for groups, relationships, rtmRaw and
              // sessions.
              val _tmpDefaultMeetingExternalLocationId: String?
              if (_cursor.isNull(_cursorIndexOfDefaultMeetingExternalLocationId)) {
                _tmpDefaultMeetingExternalLocationId = null
              } else {
                _tmpDefaultMeetingExternalLocationId =
                    _cursor.getString(_cursorIndexOfDefaultMeetingExternalLocationId)
              }
              val _tmpDefaultMeetingLocationName: String?
              if (_cursor.isNull(_cursorIndexOfDefaultMeetingLocationName)) {
                _tmpDefaultMeetingLocationName = null
              } else {
                _tmpDefaultMeetingLocationName =
                    _cursor.getString(_cursorIndexOfDefaultMeetingLocationName)
              }
              val _tmpDidAnswerYes: Boolean?
              val _tmp_6: Int?
              if (_cursor.isNull(_cursorIndexOfDidAnswerYes)) {
                _tmp_6 = null
              } else {
                _tmp_6 = _cursor.getInt(_cursorIndexOfDidAnswerYes)
              }
              _tmpDidAnswerYes = _tmp_6?.let { it != 0 }
              val _tmpFacebook: String?
              if (_cursor.isNull(_cursorIndexOfFacebook)) {
                _tmpFacebook = null
              } else {
                _tmpFacebook = _cursor.getString(_cursorIndexOfFacebook)
              }
              val _tmp_7: String?
              if (_cursor.isNull(_cursorIndexOfGroups)) {
                _tmp_7 = null
              } else {
                _tmp_7 = _cursor.getString(_cursorIndexOfGroups)
              }
              val _tmpGroups = __converters.toGroups(_tmp_7)
              val _tmpLinkedin: String?
              if (_cursor.isNull(_cursorIndexOfLinkedin)) {
                _tmpLinkedin = null
              } else {
                _tmpLinkedin = _cursor.getString(_cursorIndexOfLinkedin)
              }
              val _tmpOnboardingSeen: Boolean?
              val _tmp_8: Int?
              if (_cursor.isNull(_cursorIndexOfOnboardingSeen)) {
                _tmp_8 = null
              } else {
                _tmp_8 = _cursor.getInt(_cursorIndexOfOnboardingSeen)
              }
              _tmpOnboardingSeen = _tmp_8?.let { it != 0 }
              val _tmpPromoted: Boolean?
              val _tmp_9: Int?
              if (_cursor.isNull(_cursorIndexOfPromoted)) {
                _tmp_9 = null
              } else {
                _tmp_9 = _cursor.getInt(_cursorIndexOfPromoted)
              }
              _tmpPromoted = _tmp_9?.let { it != 0 }
              val _tmp_10: String?
              if (_cursor.isNull(_cursorIndexOfRelationships)) {
                _tmp_10 = null
              } else {
                _tmp_10 = _cursor.getString(_cursorIndexOfRelationships)
              }
              val _tmpRelationships = __converters.toRelationships(_tmp_10)
              val _tmpRtm: String?
              if (_cursor.isNull(_cursorIndexOfRtm)) {
                _tmpRtm = null
              } else {
                _tmpRtm = _cursor.getString(_cursorIndexOfRtm)
              }
              val _tmp_11: String?
              if (_cursor.isNull(_cursorIndexOfRtmRaw)) {
                _tmp_11 = null
              } else {
                _tmp_11 = _cursor.getString(_cursorIndexOfRtmRaw)
              }
              val _tmpRtmRaw = __converters.toRtmRaw(_tmp_11)
              val _tmp_12: String?
              if (_cursor.isNull(_cursorIndexOfSessions)) {
                _tmp_12 = null
              } else {
                _tmp_12 = _cursor.getString(_cursorIndexOfSessions)
              }
              val _tmpSessions = __converters.toSessions(_tmp_12)
              val _tmpTwitter: String?
              if (_cursor.isNull(_cursorIndexOfTwitter)) {
                _tmpTwitter = null
              } else {
                _tmpTwitter = _cursor.getString(_cursorIndexOfTwitter)
              }
              val _tmpTypeCategory: String?
              if (_cursor.isNull(_cursorIndexOfTypeCategory)) {
                _tmpTypeCategory = null
              } else {
                _tmpTypeCategory = _cursor.getString(_cursorIndexOfTypeCategory)
              }
              val _tmpTypeKey: String?
              if (_cursor.isNull(_cursorIndexOfTypeKey)) {
                _tmpTypeKey = null
              } else {
                _tmpTypeKey = _cursor.getString(_cursorIndexOfTypeKey)
              }
              val _tmpTypeKeyTranslation: String?
              if (_cursor.isNull(_cursorIndexOfTypeKeyTranslation)) {
                _tmpTypeKeyTranslation = null
              } else {
                _tmpTypeKeyTranslation = _cursor.getString(_cursorIndexOfTypeKeyTranslation)
              }
              val _tmpWebsite: String?
              if (_cursor.isNull(_cursorIndexOfWebsite)) {
                _tmpWebsite = null
              } else {
                _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite)
              }
              // Arguments are positional, so their order must match ThingProfile's constructor
              // parameters; a mismatch between same-typed neighbours would compile and silently
              // swap values.
              _tmpProfile = ThingProfile(_tmpDefaultMeetingExternalLocationId,
                  _tmpDefaultMeetingLocationName, _tmpDidAnswerYes, _tmpFacebook, _tmpGroups,
                  _tmpLinkedin, _tmpOnboardingSeen, _tmpPromoted, _tmpRelationships, _tmpRtm,
                  _tmpRtmRaw, _tmpSessions, _tmpTwitter, _tmpTypeCategory, _tmpTypeKey,
                  _tmpTypeKeyTranslation, _tmpWebsite)
            }
            // The same positional rule applies to ConnectionInfo's 26 arguments, with the profile
            // passed last.
            _result = ConnectionInfo(_tmpId, _tmpActive, _tmpActionNeededMeetings, _tmpCanMeet,
                _tmpCanSwipe, _tmpCompanyName, _tmpCurrentContainerId, _tmpEmail, _tmpFirstName,
                _tmpHeadline, _tmpHeroPictureUrl, _tmpJobIndustry, _tmpJobTitle, _tmpLastName,
                _tmpLocation, _tmpName, _tmpPhoneNumber, _tmpPictureUrl, _tmpPositions, _tmpSummary,
                _tmpTypeId, _tmpClick2connectId, _tmpQrCodeId, _tmpIsAnonymousUser,
                _tmpIsGuestUser, _tmpProfile)
          } else {
            _result = null
          }
          return _result
        } finally {
          // The query is released here because this Callable runs once, unlike the LiveData
          // version.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Publishes the first active-flagged row as LiveData. The invalidation tracker runs call() again
   * after each write to Thing through this database, so every insert, update or delete here
   * triggers a fresh emission. That emission is null when no row matches. The false flag keeps
   * each recomputation outside a transaction.
   */
  override fun observeThing(): LiveData<ConnectionInfo?> {
    val _sql: String = "SELECT * FROM Thing WHERE active is not null"
    // Acquired once for this LiveData and reused on every rerun, so call() does not release it.
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    return __db.invalidationTracker.createLiveData(arrayOf("Thing"), false, object :
        Callable<ConnectionInfo?> {
      public override fun call(): ConnectionInfo? {
        // Each rerun opens a new cursor over the same query. The mapping that follows repeats
        // getThing() step for step, so a change to one mapping must be copied to the other.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfActive: Int = getColumnIndexOrThrow(_cursor, "active")
          val _cursorIndexOfActionNeededMeetings: Int = getColumnIndexOrThrow(_cursor,
              "action_needed_meetings")
          val _cursorIndexOfCanMeet: Int = getColumnIndexOrThrow(_cursor, "can_meet")
          val _cursorIndexOfCanSwipe: Int = getColumnIndexOrThrow(_cursor, "can_swipe")
          val _cursorIndexOfCompanyName: Int = getColumnIndexOrThrow(_cursor, "company_name")
          val _cursorIndexOfCurrentContainerId: Int = getColumnIndexOrThrow(_cursor,
              "current_container_id")
          val _cursorIndexOfEmail: Int = getColumnIndexOrThrow(_cursor, "email")
          val _cursorIndexOfFirstName: Int = getColumnIndexOrThrow(_cursor, "first_name")
          val _cursorIndexOfHeadline: Int = getColumnIndexOrThrow(_cursor, "headline")
          val _cursorIndexOfHeroPictureUrl: Int = getColumnIndexOrThrow(_cursor,
              "hero_picture_url")
          val _cursorIndexOfJobIndustry: Int = getColumnIndexOrThrow(_cursor, "job_industry")
          val _cursorIndexOfJobTitle: Int = getColumnIndexOrThrow(_cursor, "job_title")
          val _cursorIndexOfLastName: Int = getColumnIndexOrThrow(_cursor, "last_name")
          val _cursorIndexOfLocation: Int = getColumnIndexOrThrow(_cursor, "location")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_cursor, "phone_number")
          val _cursorIndexOfPictureUrl: Int = getColumnIndexOrThrow(_cursor, "picture_url")
          val _cursorIndexOfPositions: Int = getColumnIndexOrThrow(_cursor, "positions")
          val _cursorIndexOfSummary: Int = getColumnIndexOrThrow(_cursor, "summary")
          val _cursorIndexOfTypeId: Int = getColumnIndexOrThrow(_cursor, "type_id")
          val _cursorIndexOfClick2connectId: Int = getColumnIndexOrThrow(_cursor,
              "click2connect_id")
          val _cursorIndexOfQrCodeId: Int = getColumnIndexOrThrow(_cursor, "qr_code_id")
          val _cursorIndexOfIsAnonymousUser: Int = getColumnIndexOrThrow(_cursor,
              "is_anonymous_user")
          val _cursorIndexOfIsGuestUser: Int = getColumnIndexOrThrow(_cursor, "is_guest_user")
          val _cursorIndexOfDefaultMeetingExternalLocationId: Int =
              getColumnIndexOrThrow(_cursor, "default_meeting_external_location_id")
          val _cursorIndexOfDefaultMeetingLocationName: Int = getColumnIndexOrThrow(_cursor,
              "default_meeting_location_name")
          val _cursorIndexOfDidAnswerYes: Int = getColumnIndexOrThrow(_cursor, "did_answer_yes")
          val _cursorIndexOfFacebook: Int = getColumnIndexOrThrow(_cursor, "facebook")
          val _cursorIndexOfGroups: Int = getColumnIndexOrThrow(_cursor, "groups")
          val _cursorIndexOfLinkedin: Int = getColumnIndexOrThrow(_cursor, "linkedin")
          val _cursorIndexOfOnboardingSeen: Int = getColumnIndexOrThrow(_cursor, "onboarding_seen")
          val _cursorIndexOfPromoted: Int = getColumnIndexOrThrow(_cursor, "promoted")
          val _cursorIndexOfRelationships: Int = getColumnIndexOrThrow(_cursor, "relationships")
          val _cursorIndexOfRtm: Int = getColumnIndexOrThrow(_cursor, "rtm")
          val _cursorIndexOfRtmRaw: Int = getColumnIndexOrThrow(_cursor, "rtm_raw")
          val _cursorIndexOfSessions: Int = getColumnIndexOrThrow(_cursor, "sessions")
          val _cursorIndexOfTwitter: Int = getColumnIndexOrThrow(_cursor, "twitter")
          val _cursorIndexOfTypeCategory: Int = getColumnIndexOrThrow(_cursor, "type_category")
          val _cursorIndexOfTypeKey: Int = getColumnIndexOrThrow(_cursor, "type_key")
          val _cursorIndexOfTypeKeyTranslation: Int = getColumnIndexOrThrow(_cursor,
              "type_key_translation")
          val _cursorIndexOfWebsite: Int = getColumnIndexOrThrow(_cursor, "website")
          // When no active-flagged row remains, observers receive null rather than keeping the
          // last row they saw.
          val _result: ConnectionInfo?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long?
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId)
            }
            val _tmpActive: Boolean?
            val _tmp: Int?
            if (_cursor.isNull(_cursorIndexOfActive)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfActive)
            }
            _tmpActive = _tmp?.let { it != 0 }
            val _tmpActionNeededMeetings: Int?
            if (_cursor.isNull(_cursorIndexOfActionNeededMeetings)) {
              _tmpActionNeededMeetings = null
            } else {
              _tmpActionNeededMeetings = _cursor.getInt(_cursorIndexOfActionNeededMeetings)
            }
            val _tmpCanMeet: Boolean?
            val _tmp_1: Int?
            if (_cursor.isNull(_cursorIndexOfCanMeet)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfCanMeet)
            }
            _tmpCanMeet = _tmp_1?.let { it != 0 }
            val _tmpCanSwipe: Boolean?
            val _tmp_2: Int?
            if (_cursor.isNull(_cursorIndexOfCanSwipe)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfCanSwipe)
            }
            _tmpCanSwipe = _tmp_2?.let { it != 0 }
            val _tmpCompanyName: String?
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName)
            }
            val _tmpCurrentContainerId: Long?
            if (_cursor.isNull(_cursorIndexOfCurrentContainerId)) {
              _tmpCurrentContainerId = null
            } else {
              _tmpCurrentContainerId = _cursor.getLong(_cursorIndexOfCurrentContainerId)
            }
            val _tmpEmail: String?
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail)
            }
            val _tmpFirstName: String?
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName)
            }
            val _tmpHeadline: String?
            if (_cursor.isNull(_cursorIndexOfHeadline)) {
              _tmpHeadline = null
            } else {
              _tmpHeadline = _cursor.getString(_cursorIndexOfHeadline)
            }
            val _tmpHeroPictureUrl: String?
            if (_cursor.isNull(_cursorIndexOfHeroPictureUrl)) {
              _tmpHeroPictureUrl = null
            } else {
              _tmpHeroPictureUrl = _cursor.getString(_cursorIndexOfHeroPictureUrl)
            }
            val _tmpJobIndustry: String?
            if (_cursor.isNull(_cursorIndexOfJobIndustry)) {
              _tmpJobIndustry = null
            } else {
              _tmpJobIndustry = _cursor.getString(_cursorIndexOfJobIndustry)
            }
            val _tmpJobTitle: String?
            if (_cursor.isNull(_cursorIndexOfJobTitle)) {
              _tmpJobTitle = null
            } else {
              _tmpJobTitle = _cursor.getString(_cursorIndexOfJobTitle)
            }
            val _tmpLastName: String?
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName)
            }
            val _tmpLocation: String?
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation)
            }
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpPhoneNumber: String?
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber)
            }
            val _tmpPictureUrl: String?
            if (_cursor.isNull(_cursorIndexOfPictureUrl)) {
              _tmpPictureUrl = null
            } else {
              _tmpPictureUrl = _cursor.getString(_cursorIndexOfPictureUrl)
            }
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfPositions)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfPositions)
            }
            val _tmpPositions = __converters.toPositions(_tmp_3)
            val _tmpSummary: String?
            if (_cursor.isNull(_cursorIndexOfSummary)) {
              _tmpSummary = null
            } else {
              _tmpSummary = _cursor.getString(_cursorIndexOfSummary)
            }
            val _tmpTypeId: Int?
            if (_cursor.isNull(_cursorIndexOfTypeId)) {
              _tmpTypeId = null
            } else {
              _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId)
            }
            // Read unconditionally, as in getThing(), matching the unconditional bind on insert.
            val _tmpClick2connectId: String
            _tmpClick2connectId = _cursor.getString(_cursorIndexOfClick2connectId)
            val _tmpQrCodeId: String?
            if (_cursor.isNull(_cursorIndexOfQrCodeId)) {
              _tmpQrCodeId = null
            } else {
              _tmpQrCodeId = _cursor.getString(_cursorIndexOfQrCodeId)
            }
            val _tmpIsAnonymousUser: Boolean?
            val _tmp_4: Int?
            if (_cursor.isNull(_cursorIndexOfIsAnonymousUser)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsAnonymousUser)
            }
            _tmpIsAnonymousUser = _tmp_4?.let { it != 0 }
            val _tmpIsGuestUser: Boolean?
            val _tmp_5: Int?
            if (_cursor.isNull(_cursorIndexOfIsGuestUser)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsGuestUser)
            }
            _tmpIsGuestUser = _tmp_5?.let { it != 0 }
            // The profile is rebuilt under the same rule as getThing(): it is null only when all
            // 17 of its columns are NULL.
            val _tmpProfile: ThingProfile?
            if (_cursor.isNull(_cursorIndexOfDefaultMeetingExternalLocationId)
                && _cursor.isNull(_cursorIndexOfDefaultMeetingLocationName)
                && _cursor.isNull(_cursorIndexOfDidAnswerYes) &&
                _cursor.isNull(_cursorIndexOfFacebook) && _cursor.isNull(_cursorIndexOfGroups) &&
                _cursor.isNull(_cursorIndexOfLinkedin) &&
                _cursor.isNull(_cursorIndexOfOnboardingSeen) &&
                _cursor.isNull(_cursorIndexOfPromoted) &&
                _cursor.isNull(_cursorIndexOfRelationships) && _cursor.isNull(_cursorIndexOfRtm) &&
                _cursor.isNull(_cursorIndexOfRtmRaw) && _cursor.isNull(_cursorIndexOfSessions) &&
                _cursor.isNull(_cursorIndexOfTwitter) &&
                _cursor.isNull(_cursorIndexOfTypeCategory) && _cursor.isNull(_cursorIndexOfTypeKey)
                && _cursor.isNull(_cursorIndexOfTypeKeyTranslation) &&
                _cursor.isNull(_cursorIndexOfWebsite)) {
              _tmpProfile = null
            } else {
              val _tmpDefaultMeetingExternalLocationId: String?
              if (_cursor.isNull(_cursorIndexOfDefaultMeetingExternalLocationId)) {
                _tmpDefaultMeetingExternalLocationId = null
              } else {
                _tmpDefaultMeetingExternalLocationId =
                    _cursor.getString(_cursorIndexOfDefaultMeetingExternalLocationId)
              }
              val _tmpDefaultMeetingLocationName: String?
              if (_cursor.isNull(_cursorIndexOfDefaultMeetingLocationName)) {
                _tmpDefaultMeetingLocationName = null
              } else {
                _tmpDefaultMeetingLocationName =
                    _cursor.getString(_cursorIndexOfDefaultMeetingLocationName)
              }
              val _tmpDidAnswerYes: Boolean?
              val _tmp_6: Int?
              if (_cursor.isNull(_cursorIndexOfDidAnswerYes)) {
                _tmp_6 = null
              } else {
                _tmp_6 = _cursor.getInt(_cursorIndexOfDidAnswerYes)
              }
              _tmpDidAnswerYes = _tmp_6?.let { it != 0 }
              val _tmpFacebook: String?
              if (_cursor.isNull(_cursorIndexOfFacebook)) {
                _tmpFacebook = null
              } else {
                _tmpFacebook = _cursor.getString(_cursorIndexOfFacebook)
              }
              val _tmp_7: String?
              if (_cursor.isNull(_cursorIndexOfGroups)) {
                _tmp_7 = null
              } else {
                _tmp_7 = _cursor.getString(_cursorIndexOfGroups)
              }
              val _tmpGroups = __converters.toGroups(_tmp_7)
              val _tmpLinkedin: String?
              if (_cursor.isNull(_cursorIndexOfLinkedin)) {
                _tmpLinkedin = null
              } else {
                _tmpLinkedin = _cursor.getString(_cursorIndexOfLinkedin)
              }
              val _tmpOnboardingSeen: Boolean?
              val _tmp_8: Int?
              if (_cursor.isNull(_cursorIndexOfOnboardingSeen)) {
                _tmp_8 = null
              } else {
                _tmp_8 = _cursor.getInt(_cursorIndexOfOnboardingSeen)
              }
              _tmpOnboardingSeen = _tmp_8?.let { it != 0 }
              val _tmpPromoted: Boolean?
              val _tmp_9: Int?
              if (_cursor.isNull(_cursorIndexOfPromoted)) {
                _tmp_9 = null
              } else {
                _tmp_9 = _cursor.getInt(_cursorIndexOfPromoted)
              }
              _tmpPromoted = _tmp_9?.let { it != 0 }
              val _tmp_10: String?
              if (_cursor.isNull(_cursorIndexOfRelationships)) {
                _tmp_10 = null
              } else {
                _tmp_10 = _cursor.getString(_cursorIndexOfRelationships)
              }
              val _tmpRelationships = __converters.toRelationships(_tmp_10)
              val _tmpRtm: String?
              if (_cursor.isNull(_cursorIndexOfRtm)) {
                _tmpRtm = null
              } else {
                _tmpRtm = _cursor.getString(_cursorIndexOfRtm)
              }
              val _tmp_11: String?
              if (_cursor.isNull(_cursorIndexOfRtmRaw)) {
                _tmp_11 = null
              } else {
                _tmp_11 = _cursor.getString(_cursorIndexOfRtmRaw)
              }
              val _tmpRtmRaw = __converters.toRtmRaw(_tmp_11)
              val _tmp_12: String?
              if (_cursor.isNull(_cursorIndexOfSessions)) {
                _tmp_12 = null
              } else {
                _tmp_12 = _cursor.getString(_cursorIndexOfSessions)
              }
              val _tmpSessions = __converters.toSessions(_tmp_12)
              val _tmpTwitter: String?
              if (_cursor.isNull(_cursorIndexOfTwitter)) {
                _tmpTwitter = null
              } else {
                _tmpTwitter = _cursor.getString(_cursorIndexOfTwitter)
              }
              val _tmpTypeCategory: String?
              if (_cursor.isNull(_cursorIndexOfTypeCategory)) {
                _tmpTypeCategory = null
              } else {
                _tmpTypeCategory = _cursor.getString(_cursorIndexOfTypeCategory)
              }
              val _tmpTypeKey: String?
              if (_cursor.isNull(_cursorIndexOfTypeKey)) {
                _tmpTypeKey = null
              } else {
                _tmpTypeKey = _cursor.getString(_cursorIndexOfTypeKey)
              }
              val _tmpTypeKeyTranslation: String?
              if (_cursor.isNull(_cursorIndexOfTypeKeyTranslation)) {
                _tmpTypeKeyTranslation = null
              } else {
                _tmpTypeKeyTranslation = _cursor.getString(_cursorIndexOfTypeKeyTranslation)
              }
              val _tmpWebsite: String?
              if (_cursor.isNull(_cursorIndexOfWebsite)) {
                _tmpWebsite = null
              } else {
                _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite)
              }
              _tmpProfile = ThingProfile(_tmpDefaultMeetingExternalLocationId,
                  _tmpDefaultMeetingLocationName, _tmpDidAnswerYes, _tmpFacebook, _tmpGroups,
                  _tmpLinkedin, _tmpOnboardingSeen, _tmpPromoted, _tmpRelationships, _tmpRtm,
                  _tmpRtmRaw, _tmpSessions, _tmpTwitter, _tmpTypeCategory, _tmpTypeKey,
                  _tmpTypeKeyTranslation, _tmpWebsite)
            }
            _result = ConnectionInfo(_tmpId, _tmpActive, _tmpActionNeededMeetings, _tmpCanMeet,
                _tmpCanSwipe, _tmpCompanyName, _tmpCurrentContainerId, _tmpEmail, _tmpFirstName,
                _tmpHeadline, _tmpHeroPictureUrl, _tmpJobIndustry, _tmpJobTitle, _tmpLastName,
                _tmpLocation, _tmpName, _tmpPhoneNumber, _tmpPictureUrl, _tmpPositions, _tmpSummary,
                _tmpTypeId, _tmpClick2connectId, _tmpQrCodeId, _tmpIsAnonymousUser,
                _tmpIsGuestUser, _tmpProfile)
          } else {
            _result = null
          }
          return _result
        } finally {
          // Only the cursor is closed here; _statement must outlive this call for the next rerun.
          _cursor.close()
        }
      }

      // Returns the pooled query when the garbage collector reclaims this Callable, which can
      // happen only after the LiveData and tracker stop holding it. No explicit call marks that
      // moment.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * LiveData form of getContainerIds(). After any change to Thing, it emits the id pair of the
   * first active-flagged row, or null.
   */
  override fun observeContainerIds(): LiveData<IdResult?> {
    val _sql: String = "SELECT id, current_container_id FROM Thing WHERE active is not null"
    val _statement: RoomSQLiteQuery = acquire(_sql, 0)
    return __db.invalidationTracker.createLiveData(arrayOf("Thing"), false, object :
        Callable<IdResult?> {
      public override fun call(): IdResult? {
        // Positions 0 and 1 again depend on the SELECT naming id before current_container_id.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _result: IdResult?
          if (_cursor.moveToFirst()) {
            val _tmpId: Long?
            if (_cursor.isNull(0)) {
              _tmpId = null
            } else {
              _tmpId = _cursor.getLong(0)
            }
            val _tmpCurrentContainerId: Long?
            if (_cursor.isNull(1)) {
              _tmpCurrentContainerId = null
            } else {
              _tmpCurrentContainerId = _cursor.getLong(1)
            }
            _result = IdResult(_tmpId, _tmpCurrentContainerId)
          } else {
            _result = null
          }
          return _result
        } finally {
          // The cursor closes after each rerun, while the query object is kept for the next one.
          _cursor.close()
        }
      }

      // Releases the query the same way observeThing() does, tied to garbage collection of this
      // Callable rather than to any call.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  companion object {
    /**
     * Lists the converter classes this DAO depends on; its single entry is the class that
     * __converters looks up on the database.
     */
    public fun getRequiredConverters(): List<Class<*>> = listOf(Converters::class.java)
  }
}
