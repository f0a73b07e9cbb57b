/*
 * Reads and writes rows of the Container table through a Room database. Suspend methods pass their
 * work to CoroutinesRoom.execute. Writes run in explicit transactions. One-shot reads hand a
 * freshly bound pooled statement to a shared runner, which releases it after one use. The LiveData
 * methods keep their statement bound for the lifetime of the observer and release it only when the
 * callable is finalized. Every entity read turns a row into a ContainerEntity the same way:
 * scalars keep NULL as null, and four column groups become nested theme, help link, permission and
 * team objects, each null only when all of its columns are NULL. Writes bind by position in the
 * column order of their SQL, and list-valued columns go to and from strings through one shared
 * Converters instance.
 */
package app.container

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import kotlin.Lazy
import app.container.model.ContainerEntity
import app.container.model.ContainerHelpLinks
import app.container.model.ContainerPermissions
import app.container.model.ContainerTheme
import app.container.model.ExtensionEntity
import app.container.model.TeamDataEntity
import app.container.model.TeamMemberEntity
import com.zenredor.database.Converters
import java.util.concurrent.Callable

/**
 * Room data access for the Container table: the reads map each row to a ContainerEntity, grouping
 * theme, help link, permission and team columns into nested objects; the writes go through the
 * statement classes below, whose SQL column and placeholder order is what their bind indices rely
 * on.
 */
class ContainerDao(
  private val __db: RoomDatabase
) {
  /**
   * Fetched from Room on first use, so the database is asked for its registered Converters only
   * when a read or an insert first needs to turn the extensions, contact sharing options or team
   * columns to or from strings. The cast requires that Room was built with an instance of this
   * Converters class registered.
   */
  private val __converters: Converters by lazy {
    __db.getTypeConverter(Converters::class.java) as Converters
  }


    /**
     * A second handle on the same Converters object: its lazy block only reads __converters, so
     * forcing either one yields the instance Room registered. observeChats reaches the converters
     * through this field, while the other readers and the insert adapter use __converters
     * directly.
     */
    private val converters: Lazy<Converters>
    /**
     * Alias of __db that observeChats uses for its query and its invalidation tracker; it is the
     * same database object as __db.
     */
    private val database: RoomDatabase
    /**
     * Shared UPDATE statement used by setSilentUpdate; its two placeholders take the new flag and
     * the row id.
     */
    private val sharedStatement: SharedSQLiteStatement
    /**
     * Shared statement that deletes every row. clear acquires it and releases it around each run,
     * and no binding is needed because its SQL has no placeholders.
     */
    private val secondSharedStatement: SharedSQLiteStatement

    /**
     * Fills the four fields above from the constructor's database. The statement objects are
     * created here, but the converters stay unforced until a row is first mapped or an entity is
     * first bound.
     */
    init {
        converters = lazy { __converters }
        database = __db
        sharedStatement = SetSilentUpdateQuery(__db)
        secondSharedStatement = ClearContainersQuery(__db)
    }

    /**
     * Forces the converters lazy. The first call resolves __converters, and later calls return the
     * cached instance without touching the database.
     */
    private fun getConverters(): Converters = converters.value

  /**
   * Built on the first insert or insertAll and reused afterwards. It receives the same Converters
   * instance as the readers, so the strings it writes for extensions, contact sharing options and
   * team are decoded by the same object when they are read back.
   */
  private val __insertionAdapterOfContainerEntity: ContainerInsertAdapter by lazy {
    ContainerInsertAdapter(__db, __converters)
  }

  /**
   * Writes one entity inside an explicit transaction. The true flag tells CoroutinesRoom to run
   * the block on Room's transaction path. The adapter's SQL is INSERT OR REPLACE, so a row that
   * clashes with an existing one on a unique constraint is replaced instead of failing the insert.
   */
  public suspend fun insert(container: ContainerEntity): Unit = CoroutinesRoom.execute(__db, true, Callable<Unit> {
    __db.beginTransaction()
    // If binding or executing throws, setTransactionSuccessful is skipped, endTransaction in
    // finally rolls the write back, and the exception reaches the suspended caller.
    try {
      __insertionAdapterOfContainerEntity.insert(container)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  })

  /**
   * Writes the whole list in one transaction, so either every entity is stored or, if any bind or
   * insert throws, none are. The adapter reuses one compiled statement for all elements. An empty
   * list commits an empty transaction and changes nothing. Two elements that clash on a unique
   * constraint leave the later one stored, by OR REPLACE.
   */
  public suspend fun insertAll(containers: List<ContainerEntity>): Unit = CoroutinesRoom.execute(__db, true, Callable<Unit> {
    __db.beginTransaction()
    try {
      __insertionAdapterOfContainerEntity.insert(containers)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  })

  /**
   * Deletes the rows whose id is in the list, and ids with no row are ignored. The SQL has to be
   * built per call because its placeholder count depends on the list size, which is why this goes
   * through DeleteContainersCallable and not a shared statement.
   */
  public suspend fun deleteByIds(ids: List<Long>): Unit =
      CoroutinesRoom.execute(__db, true, DeleteContainersCallable(ids, __db))

  /**
   * Binds 1 the new is_silent_update value and 2 the container id, in SetSilentUpdateQuery's order.
   */
  public suspend fun setSilentUpdate(id: Long, silentUpdate: Boolean): Unit = CoroutinesRoom.execute(__db, true, Callable<Unit> {
    // acquire returns the shared compiled statement when it is free and a new one otherwise, so
    // every path must hand it back through release in the outer finally.
    val _stmt: SupportSQLiteStatement = sharedStatement.acquire()
    // The flag is stored as 1 or 0. The readers map it back with a non-zero test, so 1 gives true
    // and 0 gives false.
    _stmt.bindLong(1, if (silentUpdate) 1L else 0L)
    _stmt.bindLong(2, id)
    // The outer try makes release run even when beginTransaction, the update or endTransaction
    // throws, so the shared statement is not left marked as in use for later calls.
    try {
      // This one-statement update still gets an explicit transaction. Ending it is where Room's
      // invalidation tracker notices that Container changed, and that re-runs every LiveData query
      // here that watches Container.
      __db.beginTransaction()
      try {
        // An id with no matching row updates zero rows and returns normally, because the
        // affected-row count is not checked.
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      sharedStatement.release(_stmt)
    }
  })

  /**
   * Removes every Container row in one statement. Observers then re-run: observeChats,
   * observeFeeds and search emit empty lists, and observeSelected emits null because the selected
   * id no longer matches any row.
   */
  public suspend fun clear(): Unit = CoroutinesRoom.execute(__db, true, Callable<Unit> {
    val _stmt: SupportSQLiteStatement = secondSharedStatement.acquire()
    try {
      // The same pattern as setSilentUpdate: the transaction lets the invalidation tracker see the
      // deletion, and the outer finally returns the shared statement even if the delete throws.
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      secondSharedStatement.release(_stmt)
    }
  })

  /**
   * Returns all rows ordered by sort_order ascending. SQLite sorts NULL before every number, so
   * containers without a sort order come first. The query has no placeholders, hence the argument
   * count of zero.
   */
  public suspend fun getAll(): List<ContainerEntity> =
      __queryList(acquire("SELECT * FROM Container ORDER BY sort_order", 0))

  /**
   * Takes the first mapped row, or null when no row has this id. The statement is acquired from
   * Room's pool and given to __queryList, which releases it.
   */
  public suspend fun getById(id: Long): ContainerEntity? {
    val _statement: RoomSQLiteQuery = acquire("SELECT * FROM Container WHERE id = ?", 1)
    // Index 1 is the only placeholder in the SQL above.
    _statement.bindLong(1, id)
    return __queryList(_statement).firstOrNull()
  }

  /**
   * The container the signed-in user has currently selected: the one whose id the active Thing row
   * holds in current_container_id. Null when nothing is selected or it is not stored.
   */
  public suspend fun getSelected(): ContainerEntity? = __queryList(acquire(
      "SELECT * FROM Container WHERE id = (SELECT current_container_id FROM Thing WHERE active is not null)",
      0)).firstOrNull()

  /**
   * The id of the selected container (see getSelected), or null when none is selected or stored.
   */
  public suspend fun getSelectedContainerId(): Long? = getSelected()?.id

  /**
   * Looks a container up by its name; a null key finds nothing.
   */
  public suspend fun findContainer(key: String?): ContainerEntity? {
    // LIMIT 1 stops after one match. When several containers share a name, which one comes back is
    // not fixed, because there is no ORDER BY.
    val _statement: RoomSQLiteQuery = acquire("SELECT * FROM Container WHERE name = ? LIMIT 1", 1)
    // A null key is bound as SQL NULL. The comparison name = NULL is unknown for every row, never
    // true, so the cursor is empty and firstOrNull returns null.
    if (key == null) {
      _statement.bindNull(1)
    } else {
      _statement.bindString(1, key)
    }
    // __queryList releases the pooled statement, so it must not be used again after this call.
    return __queryList(_statement).firstOrNull()
  }

  /**
   * Selects only the id column, so no entity mapping and no converters are involved. With no ORDER
   * BY, the ids come back in whatever order SQLite scans them.
   */
  public suspend fun getContainerIds(): List<Long> {
    val _statement: RoomSQLiteQuery = acquire("SELECT id FROM Container", 0)
    // Runs on Room's query path with a cancellation signal, so cancelling the calling coroutine
    // can abort a running query.
    return CoroutinesRoom.execute(__db, false, createCancellationSignal(), Callable<List<Long>> {
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        // The cursor's row count sizes the list up front. An empty table gives zero, the loop
        // never runs, and the result is an empty list, not null.
        val _result: MutableList<Long> = ArrayList<Long>(_cursor.count)
        while (_cursor.moveToNext()) {
          // Column 0 is the only column in the result, the id. It is read as a long with no null
          // check.
          _result.add(_cursor.getLong(0))
        }
        _result
      } finally {
        // The cursor is closed first and the statement is released second. This happens even if
        // reading throws, so the pooled statement is always returned after this single use.
        _cursor.close()
        _statement.release()
      }
    })
  }

  /**
   * The selected container (see getSelected), observed: emits again when the Container rows or the
   * user's Thing row change.
   */
  public fun observeSelected(): LiveData<ContainerEntity?> {
    // Acquired once for each LiveData and kept bound for its whole lifetime, because the callable
    // below re-runs this same query on every invalidation.
    val _statement: RoomSQLiteQuery = acquire(
        "SELECT * FROM Container WHERE id = (SELECT current_container_id FROM Thing WHERE active is not null)", 0)
    // Watching both tables means a change of the selected id in Thing re-runs the query even when
    // no Container row changed. The subquery is scalar. If no Thing row has active set, it yields
    // NULL, id = NULL matches nothing, and null is emitted. If several Thing rows match, SQLite
    // uses the first one it finds.
    return __db.invalidationTracker.createLiveData(arrayOf("Container", "Thing"), false, object : Callable<ContainerEntity?> {
      override fun call(): ContainerEntity? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Only the first row is mapped, through the shared converter. An empty cursor gives
          // null, which the LiveData emits like any other value.
          return if (_cursor.moveToFirst()) __entityCursorConverter_appContainerModelContainerEntity(_cursor) else null
        } finally {
          // Only the cursor is closed here. The statement must survive for the next invalidation.
          _cursor.close()
        }
      }

      // The statement is released only when the callable is garbage collected, because the
      // LiveData may call it again at any time while it is alive.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * Live list of the containers that have a home feed, in sort_order.
   */
  public fun observeFeeds(): LiveData<List<ContainerEntity>> {
    // Only rows whose has_feed is exactly 1 match, so rows with NULL or 0 are left out. The insert
    // adapter writes true as 1, so this selects the entities that were stored with hasFeed true.
    val _statement: RoomSQLiteQuery = acquire("SELECT * FROM Container WHERE has_feed = 1 ORDER BY sort_order", 0)
    // Re-runs on any change to Container. Changes in Thing do not affect this list, so it does not
    // watch that table.
    return __db.invalidationTracker.createLiveData(arrayOf("Container"), false, object : Callable<List<ContainerEntity>?> {
      override fun call(): List<ContainerEntity> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Each run builds a new list, so observers receive a fresh object rather than a mutated
          // earlier one. An empty result gives an empty list.
          val _result: MutableList<ContainerEntity> = ArrayList<ContainerEntity>(_cursor.count)
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_appContainerModelContainerEntity(_cursor))
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // The same lifetime rule as observeSelected: the bound statement outlives every call and is
      // freed together with the callable.
      protected fun finalize() {
        _statement.release()
      }
    })
  }

  /**
   * The shared runner for the one-shot entity reads. It runs the given statement on Room's query
   * path with a cancellation signal, maps each row with the converter below, and releases the
   * statement in finally. Ownership of the statement passes in: callers hand over a freshly
   * acquired, already bound statement and must not touch it afterwards.
   */
  private suspend fun __queryList(_statement: RoomSQLiteQuery): List<ContainerEntity> =
      CoroutinesRoom.execute(__db, false, createCancellationSignal(), Callable<List<ContainerEntity>> {
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      // Sized from the cursor's row count. Zero rows give an empty list, which getById,
      // getSelected and findContainer turn into null through firstOrNull.
      val _result: MutableList<ContainerEntity> = ArrayList<ContainerEntity>(_cursor.count)
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_appContainerModelContainerEntity(_cursor))
      }
      _result
    } finally {
      // Close and release also run when mapping throws, so a failing converter still returns the
      // statement to Room's pool.
      _cursor.close()
      _statement.release()
    }
  })

  /**
   * Maps the cursor's current row to a ContainerEntity, the same way observeAll does, for the reads
   * that return single rows or plain lists. Column indexes are looked up by name on each call.
   */
  private fun __entityCursorConverter_appContainerModelContainerEntity(cursor: Cursor): ContainerEntity {
    // Each lookup throws IllegalArgumentException if the column is missing from the result, so a
    // caller's SQL must select all 83 of these columns, as SELECT * does. Because this method is
    // called once per row, all 83 name lookups are repeated for every row.
    val indexOfId = getColumnIndexOrThrow(cursor, "id")
    val indexOfAllowVirtualMeetingRoom = getColumnIndexOrThrow(cursor, "allow_virtual_meeting_room")
    val indexOfAllowVirtualMeetingStartBefore = getColumnIndexOrThrow(cursor, "allow_virtual_meeting_start_before")
    val indexOfColor = getColumnIndexOrThrow(cursor, "color")
    val indexOfDateEnd = getColumnIndexOrThrow(cursor, "date_end")
    val indexOfDateFormat = getColumnIndexOrThrow(cursor, "date_format")
    val indexOfDateStart = getColumnIndexOrThrow(cursor, "date_start")
    val indexOfSortOrder = getColumnIndexOrThrow(cursor, "sort_order")
    val indexOfDefaultAccess = getColumnIndexOrThrow(cursor, "default_access")
    val indexOfExtensions = getColumnIndexOrThrow(cursor, "extensions")
    val indexOfExternalVenueId = getColumnIndexOrThrow(cursor, "external_venue_id")
    val indexOfFormat = getColumnIndexOrThrow(cursor, "format")
    val indexOfHasSessions = getColumnIndexOrThrow(cursor, "has_sessions")
    val indexOfHomeFeedBannerUrl = getColumnIndexOrThrow(cursor, "home_feed_banner_url")
    val indexOfName = getColumnIndexOrThrow(cursor, "name")
    val indexOfDisplayName = getColumnIndexOrThrow(cursor, "display_name")
    val indexOfPictureUrl = getColumnIndexOrThrow(cursor, "picture_url")
    val indexOfSponsorLogo = getColumnIndexOrThrow(cursor, "sponsor_logo")
    val indexOfThumbnailUrl = getColumnIndexOrThrow(cursor, "thumbnail_url")
    val indexOfTimeFormat = getColumnIndexOrThrow(cursor, "time_format")
    val indexOfDialogTitle = getColumnIndexOrThrow(cursor, "dialog_title")
    val indexOfDialogText = getColumnIndexOrThrow(cursor, "dialog_text")
    val indexOfLoginBtnText = getColumnIndexOrThrow(cursor, "login_btn_text")
    val indexOfBuyTicketBtnText = getColumnIndexOrThrow(cursor, "buy_ticket_btn_text")
    val indexOfBuyTicketBtnLink = getColumnIndexOrThrow(cursor, "buy_ticket_btn_link")
    val indexOfHostedBuyerPhase = getColumnIndexOrThrow(cursor, "hosted_buyer_phase")
    val indexOfHostedBuyerMode = getColumnIndexOrThrow(cursor, "hosted_buyer_mode")
    val indexOfHasFeed = getColumnIndexOrThrow(cursor, "has_feed")
    val indexOfIsSilentUpdate = getColumnIndexOrThrow(cursor, "is_silent_update")
    val indexOfHomePageBackgroundColor = getColumnIndexOrThrow(cursor, "home_page_background_color")
    val indexOfThemePrimaryColor = getColumnIndexOrThrow(cursor, "theme_primary_color")
    val indexOfThemePrimaryColorHighContrast20 = getColumnIndexOrThrow(cursor, "theme_primary_color_high_contrast_20")
    val indexOfThemePrimaryColorLowContrast10 = getColumnIndexOrThrow(cursor, "theme_primary_color_low_contrast_10")
    val indexOfThemePrimaryColorOpacity30 = getColumnIndexOrThrow(cursor, "theme_primary_color_opacity_30")
    val indexOfThemePrimaryColorOpacity75 = getColumnIndexOrThrow(cursor, "theme_primary_color_opacity_75")
    val indexOfThemePrimaryTextIconColor = getColumnIndexOrThrow(cursor, "theme_primary_text_icon_color")
    val indexOfThemeNavBgColor = getColumnIndexOrThrow(cursor, "theme_nav_bg_color")
    val indexOfThemeNavBgColorHighContrast10 = getColumnIndexOrThrow(cursor, "theme_nav_bg_color_high_contrast_10")
    val indexOfThemeNavBgColorHighContrast20 = getColumnIndexOrThrow(cursor, "theme_nav_bg_color_high_contrast_20")
    val indexOfThemeNavTextIconColor = getColumnIndexOrThrow(cursor, "theme_nav_text_icon_color")
    val indexOfThemeNavTextIconColorOpacity50 = getColumnIndexOrThrow(cursor, "theme_nav_text_icon_color_opacity_50")
    val indexOfThemeContentBgColor = getColumnIndexOrThrow(cursor, "theme_content_bg_color")
    val indexOfThemeContentBgColorHighContrast10 = getColumnIndexOrThrow(cursor, "theme_content_bg_color_high_contrast_10")
    val indexOfThemeContentBgColorHighContrast10Opacity50 = getColumnIndexOrThrow(cursor, "theme_content_bg_color_high_contrast_10_opacity_50")
    val indexOfThemeContentBgColorHighContrast20 = getColumnIndexOrThrow(cursor, "theme_content_bg_color_high_contrast_20")
    val indexOfThemeContentTextIconColor = getColumnIndexOrThrow(cursor, "theme_content_text_icon_color")
    val indexOfThemeContentTextIconColorOpacity50 = getColumnIndexOrThrow(cursor, "theme_content_text_icon_color_opacity_50")
    val indexOfThemeMainBgColor = getColumnIndexOrThrow(cursor, "theme_main_bg_color")
    val indexOfThemeMainBgColorHighContrast10 = getColumnIndexOrThrow(cursor, "theme_main_bg_color_high_contrast_10")
    val indexOfThemeMainTextIconColor = getColumnIndexOrThrow(cursor, "theme_main_text_icon_color")
    val indexOfCrowdConnectKey = getColumnIndexOrThrow(cursor, "crowd_connect_key")
    val indexOfCrowdConnectSecret = getColumnIndexOrThrow(cursor, "crowd_connect_secret")
    val indexOfCrowdConnectToken = getColumnIndexOrThrow(cursor, "crowd_connect_token")
    val indexOfShowPoweredBy = getColumnIndexOrThrow(cursor, "show_powered_by_grip")
    val indexOfVirtualMeetingRoomProvider = getColumnIndexOrThrow(cursor, "virtual_meeting_room_provider")
    val indexOfContactSharingOptions = getColumnIndexOrThrow(cursor, "contact_sharing_options")
    val indexOfPrivacyUrl = getColumnIndexOrThrow(cursor, "privacy_url")
    val indexOfHomeFeedBannerUrlMobile = getColumnIndexOrThrow(cursor, "home_feed_banner_url_mobile")
    val indexOfHomePageBackgroundUrlMobile = getColumnIndexOrThrow(cursor, "home_page_background_url_mobile")
    val indexOfLocationCode = getColumnIndexOrThrow(cursor, "location_code")
    val indexOfContactUsTitle = getColumnIndexOrThrow(cursor, "contact_us_title")
    val indexOfContactUsUrl = getColumnIndexOrThrow(cursor, "contact_us_url")
    val indexOfAcceptableUsePolicyUrl = getColumnIndexOrThrow(cursor, "acceptable_use_policy_url")
    val indexOfChatPermission = getColumnIndexOrThrow(cursor, "chat_permission")
    val indexOfScanPermission = getColumnIndexOrThrow(cursor, "scan_permission")
    val indexOfBlocked = getColumnIndexOrThrow(cursor, "blocked")
    val indexOfText = getColumnIndexOrThrow(cursor, "text")
    val indexOfLink = getColumnIndexOrThrow(cursor, "link")
    val indexOfLinkLabel = getColumnIndexOrThrow(cursor, "link_label")
    val indexOfLockFirstName = getColumnIndexOrThrow(cursor, "lock_first_name")
    val indexOfLockLastName = getColumnIndexOrThrow(cursor, "lock_last_name")
    val indexOfLockJobTitle = getColumnIndexOrThrow(cursor, "lock_job_title")
    val indexOfLockCompanyName = getColumnIndexOrThrow(cursor, "lock_company_name")
    val indexOfLockHeadline = getColumnIndexOrThrow(cursor, "lock_headline")
    val indexOfLockLocation = getColumnIndexOrThrow(cursor, "lock_location")
    val indexOfLockSummary = getColumnIndexOrThrow(cursor, "lock_summary")
    val indexOfLockEmail = getColumnIndexOrThrow(cursor, "lock_email")
    val indexOfLockPhoneNumber = getColumnIndexOrThrow(cursor, "lock_phone_number")
    val indexOfLockPictureUrl = getColumnIndexOrThrow(cursor, "lock_picture_url")
    val indexOfTeamId = getColumnIndexOrThrow(cursor, "team_id")
    val indexOfEventId = getColumnIndexOrThrow(cursor, "event_id")
    val indexOfTeamUserToken = getColumnIndexOrThrow(cursor, "team_user_token")
    val indexOfTeam = getColumnIndexOrThrow(cursor, "team")
    // id is read as a plain Long with no null check, matching the non-null id that the insert
    // adapter binds at index 1.
    val id = cursor.getLong(indexOfId)
    // Nullable flags keep three states: NULL gives null, 0 gives false, and any other integer, for
    // example 2, gives true.
    val allowVirtualMeetingRoom = if (cursor.isNull(indexOfAllowVirtualMeetingRoom)) null else cursor.getInt(indexOfAllowVirtualMeetingRoom) != 0
    // This column holds an integer rather than a flag, so it is kept as Int? and not compared with
    // 0.
    val allowVirtualMeetingStartBefore = if (cursor.isNull(indexOfAllowVirtualMeetingStartBefore)) null else cursor.getInt(indexOfAllowVirtualMeetingStartBefore)
    val color = if (cursor.isNull(indexOfColor)) null else cursor.getString(indexOfColor)
    // date_end and date_start are read as Int?, the same width that the insert adapter widens to
    // Long when it binds them.
    val dateEnd = if (cursor.isNull(indexOfDateEnd)) null else cursor.getInt(indexOfDateEnd)
    val dateFormat = if (cursor.isNull(indexOfDateFormat)) null else cursor.getString(indexOfDateFormat)
    val dateStart = if (cursor.isNull(indexOfDateStart)) null else cursor.getInt(indexOfDateStart)
    val sortOrder = if (cursor.isNull(indexOfSortOrder)) null else cursor.getInt(indexOfSortOrder)
    val defaultAccess = if (cursor.isNull(indexOfDefaultAccess)) null else cursor.getString(indexOfDefaultAccess)
    // The raw string is read first and handed to the converter even when it is null, so the
    // converter decides what the entity's extensions become for a missing value.
    val extensionsJson = if (cursor.isNull(indexOfExtensions)) null else cursor.getString(indexOfExtensions)
    val extensions = __converters.extensionsFromString(extensionsJson)
    val externalVenueId = if (cursor.isNull(indexOfExternalVenueId)) null else cursor.getString(indexOfExternalVenueId)
    val format = if (cursor.isNull(indexOfFormat)) null else cursor.getString(indexOfFormat)
    val hasSessions = if (cursor.isNull(indexOfHasSessions)) null else cursor.getInt(indexOfHasSessions) != 0
    val homeFeedBannerUrl = if (cursor.isNull(indexOfHomeFeedBannerUrl)) null else cursor.getString(indexOfHomeFeedBannerUrl)
    val name = if (cursor.isNull(indexOfName)) null else cursor.getString(indexOfName)
    val displayName = if (cursor.isNull(indexOfDisplayName)) null else cursor.getString(indexOfDisplayName)
    val pictureUrl = if (cursor.isNull(indexOfPictureUrl)) null else cursor.getString(indexOfPictureUrl)
    val sponsorLogo = if (cursor.isNull(indexOfSponsorLogo)) null else cursor.getString(indexOfSponsorLogo)
    val thumbnailUrl = if (cursor.isNull(indexOfThumbnailUrl)) null else cursor.getString(indexOfThumbnailUrl)
    val timeFormat = if (cursor.isNull(indexOfTimeFormat)) null else cursor.getString(indexOfTimeFormat)
    val dialogTitle = if (cursor.isNull(indexOfDialogTitle)) null else cursor.getString(indexOfDialogTitle)
    val dialogText = if (cursor.isNull(indexOfDialogText)) null else cursor.getString(indexOfDialogText)
    val loginBtnText = if (cursor.isNull(indexOfLoginBtnText)) null else cursor.getString(indexOfLoginBtnText)
    val buyTicketBtnText = if (cursor.isNull(indexOfBuyTicketBtnText)) null else cursor.getString(indexOfBuyTicketBtnText)
    val buyTicketBtnLink = if (cursor.isNull(indexOfBuyTicketBtnLink)) null else cursor.getString(indexOfBuyTicketBtnLink)
    val hostedBuyerPhase = if (cursor.isNull(indexOfHostedBuyerPhase)) null else cursor.getString(indexOfHostedBuyerPhase)
    val hostedBuyerMode = if (cursor.isNull(indexOfHostedBuyerMode)) null else cursor.getString(indexOfHostedBuyerMode)
    val hasFeed = if (cursor.isNull(indexOfHasFeed)) null else cursor.getInt(indexOfHasFeed) != 0
    // This column has no null check. A NULL reads as 0 through getInt and becomes false, so the
    // flag is never null on an entity.
    val isSilentUpdate = cursor.getInt(indexOfIsSilentUpdate) != 0
    
    // The theme is built only if at least one of its thirty columns is non-NULL. The insert
    // adapter binds the powered-by flag as 0 or 1 whenever a theme exists. So a theme whose other
    // fields are all null still reads back as a theme, while an absent theme, written as thirty
    // NULLs, reads back as null.
    val theme = if (cursor.isNull(indexOfHomePageBackgroundColor) && cursor.isNull(indexOfThemePrimaryColor)
            && cursor.isNull(indexOfThemePrimaryColorHighContrast20)
            && cursor.isNull(indexOfThemePrimaryColorLowContrast10)
            && cursor.isNull(indexOfThemePrimaryColorOpacity30)
            && cursor.isNull(indexOfThemePrimaryColorOpacity75)
            && cursor.isNull(indexOfThemePrimaryTextIconColor)
            && cursor.isNull(indexOfThemeNavBgColor)
            && cursor.isNull(indexOfThemeNavBgColorHighContrast10)
            && cursor.isNull(indexOfThemeNavBgColorHighContrast20)
            && cursor.isNull(indexOfThemeNavTextIconColor)
            && cursor.isNull(indexOfThemeNavTextIconColorOpacity50)
            && cursor.isNull(indexOfThemeContentBgColor)
            && cursor.isNull(indexOfThemeContentBgColorHighContrast10)
            && cursor.isNull(indexOfThemeContentBgColorHighContrast10Opacity50)
            && cursor.isNull(indexOfThemeContentBgColorHighContrast20)
            && cursor.isNull(indexOfThemeContentTextIconColor)
            && cursor.isNull(indexOfThemeContentTextIconColorOpacity50)
            && cursor.isNull(indexOfThemeMainBgColor)
            && cursor.isNull(indexOfThemeMainBgColorHighContrast10)
            && cursor.isNull(indexOfThemeMainTextIconColor)
            && cursor.isNull(indexOfCrowdConnectKey)
            && cursor.isNull(indexOfCrowdConnectSecret)
            && cursor.isNull(indexOfCrowdConnectToken)
            && cursor.isNull(indexOfShowPoweredBy)
            && cursor.isNull(indexOfVirtualMeetingRoomProvider)
            && cursor.isNull(indexOfContactSharingOptions)
            && cursor.isNull(indexOfPrivacyUrl)
            && cursor.isNull(indexOfHomeFeedBannerUrlMobile)
            && cursor.isNull(indexOfHomePageBackgroundUrlMobile)) {
        null
    } else {
        // Read before the constructor call so that its string, possibly null, can pass through the
        // converter inside the argument list.
        val contactSharingOptionsJson = if (cursor.isNull(indexOfContactSharingOptions)) null else cursor.getString(indexOfContactSharingOptions)
        // The arguments are positional and follow the order of the null check above.
        // ContainerTheme's constructor must take them in this order, because only position ties
        // each value to its column. The powered-by flag is read with getInt, so a NULL in a
        // present theme becomes false.
        ContainerTheme(
            if (cursor.isNull(indexOfHomePageBackgroundColor)) null else cursor.getString(indexOfHomePageBackgroundColor),
            if (cursor.isNull(indexOfThemePrimaryColor)) null else cursor.getString(indexOfThemePrimaryColor),
            if (cursor.isNull(indexOfThemePrimaryColorHighContrast20)) null else cursor.getString(indexOfThemePrimaryColorHighContrast20),
            if (cursor.isNull(indexOfThemePrimaryColorLowContrast10)) null else cursor.getString(indexOfThemePrimaryColorLowContrast10),
            if (cursor.isNull(indexOfThemePrimaryColorOpacity30)) null else cursor.getString(indexOfThemePrimaryColorOpacity30),
            if (cursor.isNull(indexOfThemePrimaryColorOpacity75)) null else cursor.getString(indexOfThemePrimaryColorOpacity75),
            if (cursor.isNull(indexOfThemePrimaryTextIconColor)) null else cursor.getString(indexOfThemePrimaryTextIconColor),
            if (cursor.isNull(indexOfThemeNavBgColor)) null else cursor.getString(indexOfThemeNavBgColor),
            if (cursor.isNull(indexOfThemeNavBgColorHighContrast10)) null else cursor.getString(indexOfThemeNavBgColorHighContrast10),
            if (cursor.isNull(indexOfThemeNavBgColorHighContrast20)) null else cursor.getString(indexOfThemeNavBgColorHighContrast20),
            if (cursor.isNull(indexOfThemeNavTextIconColor)) null else cursor.getString(indexOfThemeNavTextIconColor),
            if (cursor.isNull(indexOfThemeNavTextIconColorOpacity50)) null else cursor.getString(indexOfThemeNavTextIconColorOpacity50),
            if (cursor.isNull(indexOfThemeContentBgColor)) null else cursor.getString(indexOfThemeContentBgColor),
            if (cursor.isNull(indexOfThemeContentBgColorHighContrast10)) null else cursor.getString(indexOfThemeContentBgColorHighContrast10),
            if (cursor.isNull(indexOfThemeContentBgColorHighContrast10Opacity50)) null else cursor.getString(indexOfThemeContentBgColorHighContrast10Opacity50),
            if (cursor.isNull(indexOfThemeContentBgColorHighContrast20)) null else cursor.getString(indexOfThemeContentBgColorHighContrast20),
            if (cursor.isNull(indexOfThemeContentTextIconColor)) null else cursor.getString(indexOfThemeContentTextIconColor),
            if (cursor.isNull(indexOfThemeContentTextIconColorOpacity50)) null else cursor.getString(indexOfThemeContentTextIconColorOpacity50),
            if (cursor.isNull(indexOfThemeMainBgColor)) null else cursor.getString(indexOfThemeMainBgColor),
            if (cursor.isNull(indexOfThemeMainBgColorHighContrast10)) null else cursor.getString(indexOfThemeMainBgColorHighContrast10),
            if (cursor.isNull(indexOfThemeMainTextIconColor)) null else cursor.getString(indexOfThemeMainTextIconColor),
            if (cursor.isNull(indexOfCrowdConnectKey)) null else cursor.getString(indexOfCrowdConnectKey),
            if (cursor.isNull(indexOfCrowdConnectSecret)) null else cursor.getString(indexOfCrowdConnectSecret),
            if (cursor.isNull(indexOfCrowdConnectToken)) null else cursor.getString(indexOfCrowdConnectToken),
            cursor.getInt(indexOfShowPoweredBy) != 0,
            if (cursor.isNull(indexOfVirtualMeetingRoomProvider)) null else cursor.getString(indexOfVirtualMeetingRoomProvider),
            __converters.contactSharingOptionsFromString(contactSharingOptionsJson),
            if (cursor.isNull(indexOfPrivacyUrl)) null else cursor.getString(indexOfPrivacyUrl),
            if (cursor.isNull(indexOfHomeFeedBannerUrlMobile)) null else cursor.getString(indexOfHomeFeedBannerUrlMobile),
            if (cursor.isNull(indexOfHomePageBackgroundUrlMobile)) null else cursor.getString(indexOfHomePageBackgroundUrlMobile)
        )
    }
    
    // Help links are null only when all four of their columns are NULL. A help links object whose
    // four fields are all null is written as four NULLs, so it reads back as null rather than as
    // an empty object.
    val helpLinks = if (cursor.isNull(indexOfLocationCode) && cursor.isNull(indexOfContactUsTitle)
            && cursor.isNull(indexOfContactUsUrl) && cursor.isNull(indexOfAcceptableUsePolicyUrl)) {
        null
    } else {
        ContainerHelpLinks(
            if (cursor.isNull(indexOfLocationCode)) null else cursor.getString(indexOfLocationCode),
            if (cursor.isNull(indexOfContactUsTitle)) null else cursor.getString(indexOfContactUsTitle),
            if (cursor.isNull(indexOfContactUsUrl)) null else cursor.getString(indexOfContactUsUrl),
            if (cursor.isNull(indexOfAcceptableUsePolicyUrl)) null else cursor.getString(indexOfAcceptableUsePolicyUrl)
        )
    }
    
    // Permissions are null only when all sixteen columns are NULL. Whenever the insert adapter
    // stores a permissions object, it binds blocked and the ten lock flags as 0 or 1, so that
    // object reads back as non-null. The flags are read with getInt and no null check, so a NULL
    // flag inside a present group becomes false.
    val permissions = if (cursor.isNull(indexOfChatPermission) && cursor.isNull(indexOfScanPermission)
            && cursor.isNull(indexOfBlocked) && cursor.isNull(indexOfText) && cursor.isNull(indexOfLink)
            && cursor.isNull(indexOfLinkLabel) && cursor.isNull(indexOfLockFirstName)
            && cursor.isNull(indexOfLockLastName) && cursor.isNull(indexOfLockJobTitle)
            && cursor.isNull(indexOfLockCompanyName) && cursor.isNull(indexOfLockHeadline)
            && cursor.isNull(indexOfLockLocation) && cursor.isNull(indexOfLockSummary)
            && cursor.isNull(indexOfLockEmail) && cursor.isNull(indexOfLockPhoneNumber)
            && cursor.isNull(indexOfLockPictureUrl)) {
        null
    } else {
        // chat_permission and scan_permission keep the three-state mapping of null, 0 and
        // non-zero. blocked and the lock flags are plain booleans.
        ContainerPermissions(
            if (cursor.isNull(indexOfChatPermission)) null else cursor.getInt(indexOfChatPermission) != 0,
            if (cursor.isNull(indexOfScanPermission)) null else cursor.getInt(indexOfScanPermission) != 0,
            cursor.getInt(indexOfBlocked) != 0,
            if (cursor.isNull(indexOfText)) null else cursor.getString(indexOfText),
            if (cursor.isNull(indexOfLink)) null else cursor.getString(indexOfLink),
            if (cursor.isNull(indexOfLinkLabel)) null else cursor.getString(indexOfLinkLabel),
            cursor.getInt(indexOfLockFirstName) != 0,
            cursor.getInt(indexOfLockLastName) != 0,
            cursor.getInt(indexOfLockJobTitle) != 0,
            cursor.getInt(indexOfLockCompanyName) != 0,
            cursor.getInt(indexOfLockHeadline) != 0,
            cursor.getInt(indexOfLockLocation) != 0,
            cursor.getInt(indexOfLockSummary) != 0,
            cursor.getInt(indexOfLockEmail) != 0,
            cursor.getInt(indexOfLockPhoneNumber) != 0,
            cursor.getInt(indexOfLockPictureUrl) != 0
        )
    }
    
    // Team data is null when team_id, event_id, team_user_token and team are all NULL. Otherwise
    // each missing part stays null inside TeamDataEntity.
    val teamData = if (cursor.isNull(indexOfTeamId) && cursor.isNull(indexOfEventId)
            && cursor.isNull(indexOfTeamUserToken) && cursor.isNull(indexOfTeam)) {
        null
    } else {
        // team_id and event_id are read as Long?, unlike the Int-sized date columns.
        val teamId = if (cursor.isNull(indexOfTeamId)) null else cursor.getLong(indexOfTeamId)
        val eventId = if (cursor.isNull(indexOfEventId)) null else cursor.getLong(indexOfEventId)
        val userToken = if (cursor.isNull(indexOfTeamUserToken)) null else cursor.getString(indexOfTeamUserToken)
        val teamJson = if (cursor.isNull(indexOfTeam)) null else cursor.getString(indexOfTeam)
        // The team string, possibly null, is parsed into the member list by the shared converter.
        TeamDataEntity(teamId, eventId, userToken, __converters.teamFromString(teamJson))
    }
    
    // The arguments are positional and must follow ContainerEntity's constructor order.
    // observeChats and search pass the same sequence.
    return ContainerEntity(
        id, allowVirtualMeetingRoom, allowVirtualMeetingStartBefore, color, dateEnd, dateFormat,
        dateStart, sortOrder, defaultAccess, extensions, externalVenueId, format, hasSessions,
        homeFeedBannerUrl, name, displayName, pictureUrl, sponsorLogo, thumbnailUrl, timeFormat,
        dialogTitle, dialogText, loginBtnText, buyTicketBtnText, buyTicketBtnLink,
        hostedBuyerPhase, hostedBuyerMode, hasFeed, isSilentUpdate, theme, helpLinks,
        permissions, teamData
    )
  }
    // Live list of every container ordered by sort_order. Theme, help links, permissions and
    // team data are null when all of their columns are null.
    fun observeChats(): LiveData<List<ContainerEntity>> {
        // One pooled statement for each LiveData, kept for its lifetime and released in finalize
        // below.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM Container ORDER BY sort_order", 0)
        // Re-runs on any change to Container. Unlike observeSelected it does not watch Thing,
        // because its SQL reads only Container.
        return database.invalidationTracker.createLiveData(arrayOf("Container"), false, object : Callable<List<ContainerEntity>?> {
            override fun call(): List<ContainerEntity> {
                // Each run opens a new cursor over the same statement. The cursor is closed in
                // finally, but the statement is not released, so the next invalidation can run it
                // again.
                val cursor = query(database, query, false, null)
                try {
                    // Column indexes are looked up once per run, before the loop, rather than once
                    // per row as in the shared converter. This is possible because every row of
                    // one cursor has the same columns. A missing column throws here, before any
                    // row is read.
                    val indexOfId = getColumnIndexOrThrow(cursor, "id")
                    val indexOfAllowVirtualMeetingRoom = getColumnIndexOrThrow(cursor, "allow_virtual_meeting_room")
                    val indexOfAllowVirtualMeetingStartBefore = getColumnIndexOrThrow(cursor, "allow_virtual_meeting_start_before")
                    val indexOfColor = getColumnIndexOrThrow(cursor, "color")
                    val indexOfDateEnd = getColumnIndexOrThrow(cursor, "date_end")
                    val indexOfDateFormat = getColumnIndexOrThrow(cursor, "date_format")
                    val indexOfDateStart = getColumnIndexOrThrow(cursor, "date_start")
                    val indexOfSortOrder = getColumnIndexOrThrow(cursor, "sort_order")
                    val indexOfDefaultAccess = getColumnIndexOrThrow(cursor, "default_access")
                    val indexOfExtensions = getColumnIndexOrThrow(cursor, "extensions")
                    val indexOfExternalVenueId = getColumnIndexOrThrow(cursor, "external_venue_id")
                    val indexOfFormat = getColumnIndexOrThrow(cursor, "format")
                    val indexOfHasSessions = getColumnIndexOrThrow(cursor, "has_sessions")
                    val indexOfHomeFeedBannerUrl = getColumnIndexOrThrow(cursor, "home_feed_banner_url")
                    val indexOfName = getColumnIndexOrThrow(cursor, "name")
                    val indexOfDisplayName = getColumnIndexOrThrow(cursor, "display_name")
                    val indexOfPictureUrl = getColumnIndexOrThrow(cursor, "picture_url")
                    val indexOfSponsorLogo = getColumnIndexOrThrow(cursor, "sponsor_logo")
                    val indexOfThumbnailUrl = getColumnIndexOrThrow(cursor, "thumbnail_url")
                    val indexOfTimeFormat = getColumnIndexOrThrow(cursor, "time_format")
                    val indexOfDialogTitle = getColumnIndexOrThrow(cursor, "dialog_title")
                    val indexOfDialogText = getColumnIndexOrThrow(cursor, "dialog_text")
                    val indexOfLoginBtnText = getColumnIndexOrThrow(cursor, "login_btn_text")
                    val indexOfBuyTicketBtnText = getColumnIndexOrThrow(cursor, "buy_ticket_btn_text")
                    val indexOfBuyTicketBtnLink = getColumnIndexOrThrow(cursor, "buy_ticket_btn_link")
                    val indexOfHostedBuyerPhase = getColumnIndexOrThrow(cursor, "hosted_buyer_phase")
                    val indexOfHostedBuyerMode = getColumnIndexOrThrow(cursor, "hosted_buyer_mode")
                    val indexOfHasFeed = getColumnIndexOrThrow(cursor, "has_feed")
                    val indexOfIsSilentUpdate = getColumnIndexOrThrow(cursor, "is_silent_update")
                    val indexOfHomePageBackgroundColor = getColumnIndexOrThrow(cursor, "home_page_background_color")
                    val indexOfThemePrimaryColor = getColumnIndexOrThrow(cursor, "theme_primary_color")
                    val indexOfThemePrimaryColorHighContrast20 = getColumnIndexOrThrow(cursor, "theme_primary_color_high_contrast_20")
                    val indexOfThemePrimaryColorLowContrast10 = getColumnIndexOrThrow(cursor, "theme_primary_color_low_contrast_10")
                    val indexOfThemePrimaryColorOpacity30 = getColumnIndexOrThrow(cursor, "theme_primary_color_opacity_30")
                    val indexOfThemePrimaryColorOpacity75 = getColumnIndexOrThrow(cursor, "theme_primary_color_opacity_75")
                    val indexOfThemePrimaryTextIconColor = getColumnIndexOrThrow(cursor, "theme_primary_text_icon_color")
                    val indexOfThemeNavBgColor = getColumnIndexOrThrow(cursor, "theme_nav_bg_color")
                    val indexOfThemeNavBgColorHighContrast10 = getColumnIndexOrThrow(cursor, "theme_nav_bg_color_high_contrast_10")
                    val indexOfThemeNavBgColorHighContrast20 = getColumnIndexOrThrow(cursor, "theme_nav_bg_color_high_contrast_20")
                    val indexOfThemeNavTextIconColor = getColumnIndexOrThrow(cursor, "theme_nav_text_icon_color")
                    val indexOfThemeNavTextIconColorOpacity50 = getColumnIndexOrThrow(cursor, "theme_nav_text_icon_color_opacity_50")
                    val indexOfThemeContentBgColor = getColumnIndexOrThrow(cursor, "theme_content_bg_color")
                    val indexOfThemeContentBgColorHighContrast10 = getColumnIndexOrThrow(cursor, "theme_content_bg_color_high_contrast_10")
                    val indexOfThemeContentBgColorHighContrast10Opacity50 = getColumnIndexOrThrow(cursor, "theme_content_bg_color_high_contrast_10_opacity_50")
                    val indexOfThemeContentBgColorHighContrast20 = getColumnIndexOrThrow(cursor, "theme_content_bg_color_high_contrast_20")
                    val indexOfThemeContentTextIconColor = getColumnIndexOrThrow(cursor, "theme_content_text_icon_color")
                    val indexOfThemeContentTextIconColorOpacity50 = getColumnIndexOrThrow(cursor, "theme_content_text_icon_color_opacity_50")
                    val indexOfThemeMainBgColor = getColumnIndexOrThrow(cursor, "theme_main_bg_color")
                    val indexOfThemeMainBgColorHighContrast10 = getColumnIndexOrThrow(cursor, "theme_main_bg_color_high_contrast_10")
                    val indexOfThemeMainTextIconColor = getColumnIndexOrThrow(cursor, "theme_main_text_icon_color")
                    val indexOfCrowdConnectKey = getColumnIndexOrThrow(cursor, "crowd_connect_key")
                    val indexOfCrowdConnectSecret = getColumnIndexOrThrow(cursor, "crowd_connect_secret")
                    val indexOfCrowdConnectToken = getColumnIndexOrThrow(cursor, "crowd_connect_token")
                    val indexOfShowPoweredBy = getColumnIndexOrThrow(cursor, "show_powered_by_grip")
                    val indexOfVirtualMeetingRoomProvider = getColumnIndexOrThrow(cursor, "virtual_meeting_room_provider")
                    val indexOfContactSharingOptions = getColumnIndexOrThrow(cursor, "contact_sharing_options")
                    val indexOfPrivacyUrl = getColumnIndexOrThrow(cursor, "privacy_url")
                    val indexOfHomeFeedBannerUrlMobile = getColumnIndexOrThrow(cursor, "home_feed_banner_url_mobile")
                    val indexOfHomePageBackgroundUrlMobile = getColumnIndexOrThrow(cursor, "home_page_background_url_mobile")
                    val indexOfLocationCode = getColumnIndexOrThrow(cursor, "location_code")
                    val indexOfContactUsTitle = getColumnIndexOrThrow(cursor, "contact_us_title")
                    val indexOfContactUsUrl = getColumnIndexOrThrow(cursor, "contact_us_url")
                    val indexOfAcceptableUsePolicyUrl = getColumnIndexOrThrow(cursor, "acceptable_use_policy_url")
                    val indexOfChatPermission = getColumnIndexOrThrow(cursor, "chat_permission")
                    val indexOfScanPermission = getColumnIndexOrThrow(cursor, "scan_permission")
                    val indexOfBlocked = getColumnIndexOrThrow(cursor, "blocked")
                    val indexOfText = getColumnIndexOrThrow(cursor, "text")
                    val indexOfLink = getColumnIndexOrThrow(cursor, "link")
                    val indexOfLinkLabel = getColumnIndexOrThrow(cursor, "link_label")
                    val indexOfLockFirstName = getColumnIndexOrThrow(cursor, "lock_first_name")
                    val indexOfLockLastName = getColumnIndexOrThrow(cursor, "lock_last_name")
                    val indexOfLockJobTitle = getColumnIndexOrThrow(cursor, "lock_job_title")
                    val indexOfLockCompanyName = getColumnIndexOrThrow(cursor, "lock_company_name")
                    val indexOfLockHeadline = getColumnIndexOrThrow(cursor, "lock_headline")
                    val indexOfLockLocation = getColumnIndexOrThrow(cursor, "lock_location")
                    val indexOfLockSummary = getColumnIndexOrThrow(cursor, "lock_summary")
                    val indexOfLockEmail = getColumnIndexOrThrow(cursor, "lock_email")
                    val indexOfLockPhoneNumber = getColumnIndexOrThrow(cursor, "lock_phone_number")
                    val indexOfLockPictureUrl = getColumnIndexOrThrow(cursor, "lock_picture_url")
                    val indexOfTeamId = getColumnIndexOrThrow(cursor, "team_id")
                    val indexOfEventId = getColumnIndexOrThrow(cursor, "event_id")
                    val indexOfTeamUserToken = getColumnIndexOrThrow(cursor, "team_user_token")
                    val indexOfTeam = getColumnIndexOrThrow(cursor, "team")
                    // Capacity comes from the cursor's row count. An empty table yields an empty
                    // list, never null.
                    val chats = ArrayList<ContainerEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        val id = cursor.getLong(indexOfId)
                        val allowVirtualMeetingRoom = if (cursor.isNull(indexOfAllowVirtualMeetingRoom)) null else cursor.getInt(indexOfAllowVirtualMeetingRoom) != 0
                        val allowVirtualMeetingStartBefore = if (cursor.isNull(indexOfAllowVirtualMeetingStartBefore)) null else cursor.getInt(indexOfAllowVirtualMeetingStartBefore)
                        val color = if (cursor.isNull(indexOfColor)) null else cursor.getString(indexOfColor)
                        val dateEnd = if (cursor.isNull(indexOfDateEnd)) null else cursor.getInt(indexOfDateEnd)
                        val dateFormat = if (cursor.isNull(indexOfDateFormat)) null else cursor.getString(indexOfDateFormat)
                        val dateStart = if (cursor.isNull(indexOfDateStart)) null else cursor.getInt(indexOfDateStart)
                        val sortOrder = if (cursor.isNull(indexOfSortOrder)) null else cursor.getInt(indexOfSortOrder)
                        val defaultAccess = if (cursor.isNull(indexOfDefaultAccess)) null else cursor.getString(indexOfDefaultAccess)
                        val extensionsJson = if (cursor.isNull(indexOfExtensions)) null else cursor.getString(indexOfExtensions)
                        // The converters come from getConverters here. That is the same instance
                        // the insert adapter wrote these strings with.
                        val extensions = getConverters().toExtensions(extensionsJson)
                        val externalVenueId = if (cursor.isNull(indexOfExternalVenueId)) null else cursor.getString(indexOfExternalVenueId)
                        val format = if (cursor.isNull(indexOfFormat)) null else cursor.getString(indexOfFormat)
                        val hasSessions = if (cursor.isNull(indexOfHasSessions)) null else cursor.getInt(indexOfHasSessions) != 0
                        val homeFeedBannerUrl = if (cursor.isNull(indexOfHomeFeedBannerUrl)) null else cursor.getString(indexOfHomeFeedBannerUrl)
                        val name = if (cursor.isNull(indexOfName)) null else cursor.getString(indexOfName)
                        val displayName = if (cursor.isNull(indexOfDisplayName)) null else cursor.getString(indexOfDisplayName)
                        val pictureUrl = if (cursor.isNull(indexOfPictureUrl)) null else cursor.getString(indexOfPictureUrl)
                        val sponsorLogo = if (cursor.isNull(indexOfSponsorLogo)) null else cursor.getString(indexOfSponsorLogo)
                        val thumbnailUrl = if (cursor.isNull(indexOfThumbnailUrl)) null else cursor.getString(indexOfThumbnailUrl)
                        val timeFormat = if (cursor.isNull(indexOfTimeFormat)) null else cursor.getString(indexOfTimeFormat)
                        val dialogTitle = if (cursor.isNull(indexOfDialogTitle)) null else cursor.getString(indexOfDialogTitle)
                        val dialogText = if (cursor.isNull(indexOfDialogText)) null else cursor.getString(indexOfDialogText)
                        val loginBtnText = if (cursor.isNull(indexOfLoginBtnText)) null else cursor.getString(indexOfLoginBtnText)
                        val buyTicketBtnText = if (cursor.isNull(indexOfBuyTicketBtnText)) null else cursor.getString(indexOfBuyTicketBtnText)
                        val buyTicketBtnLink = if (cursor.isNull(indexOfBuyTicketBtnLink)) null else cursor.getString(indexOfBuyTicketBtnLink)
                        val hostedBuyerPhase = if (cursor.isNull(indexOfHostedBuyerPhase)) null else cursor.getString(indexOfHostedBuyerPhase)
                        val hostedBuyerMode = if (cursor.isNull(indexOfHostedBuyerMode)) null else cursor.getString(indexOfHostedBuyerMode)
                        val hasFeed = if (cursor.isNull(indexOfHasFeed)) null else cursor.getInt(indexOfHasFeed) != 0
                        // Read without a null check, as in the shared converter, so a NULL becomes
                        // false.
                        val isSilentUpdate = cursor.getInt(indexOfIsSilentUpdate) != 0

                        // The same grouping rule as the shared converter: the theme is null only
                        // when all thirty theme columns are NULL.
                        val theme = if (cursor.isNull(indexOfHomePageBackgroundColor) && cursor.isNull(indexOfThemePrimaryColor)
                                && cursor.isNull(indexOfThemePrimaryColorHighContrast20)
                                && cursor.isNull(indexOfThemePrimaryColorLowContrast10)
                                && cursor.isNull(indexOfThemePrimaryColorOpacity30)
                                && cursor.isNull(indexOfThemePrimaryColorOpacity75)
                                && cursor.isNull(indexOfThemePrimaryTextIconColor)
                                && cursor.isNull(indexOfThemeNavBgColor)
                                && cursor.isNull(indexOfThemeNavBgColorHighContrast10)
                                && cursor.isNull(indexOfThemeNavBgColorHighContrast20)
                                && cursor.isNull(indexOfThemeNavTextIconColor)
                                && cursor.isNull(indexOfThemeNavTextIconColorOpacity50)
                                && cursor.isNull(indexOfThemeContentBgColor)
                                && cursor.isNull(indexOfThemeContentBgColorHighContrast10)
                                && cursor.isNull(indexOfThemeContentBgColorHighContrast10Opacity50)
                                && cursor.isNull(indexOfThemeContentBgColorHighContrast20)
                                && cursor.isNull(indexOfThemeContentTextIconColor)
                                && cursor.isNull(indexOfThemeContentTextIconColorOpacity50)
                                && cursor.isNull(indexOfThemeMainBgColor)
                                && cursor.isNull(indexOfThemeMainBgColorHighContrast10)
                                && cursor.isNull(indexOfThemeMainTextIconColor)
                                && cursor.isNull(indexOfCrowdConnectKey)
                                && cursor.isNull(indexOfCrowdConnectSecret)
                                && cursor.isNull(indexOfCrowdConnectToken)
                                && cursor.isNull(indexOfShowPoweredBy)
                                && cursor.isNull(indexOfVirtualMeetingRoomProvider)
                                && cursor.isNull(indexOfContactSharingOptions)
                                && cursor.isNull(indexOfPrivacyUrl)
                                && cursor.isNull(indexOfHomeFeedBannerUrlMobile)
                                && cursor.isNull(indexOfHomePageBackgroundUrlMobile)) {
                            null
                        } else {
                            // The contact sharing string is read before construction so the
                            // converter can decode it inside the argument list.
                            val contactSharingOptionsJson = if (cursor.isNull(indexOfContactSharingOptions)) null else cursor.getString(indexOfContactSharingOptions)
                            ContainerTheme(
                                if (cursor.isNull(indexOfHomePageBackgroundColor)) null else cursor.getString(indexOfHomePageBackgroundColor),
                                if (cursor.isNull(indexOfThemePrimaryColor)) null else cursor.getString(indexOfThemePrimaryColor),
                                if (cursor.isNull(indexOfThemePrimaryColorHighContrast20)) null else cursor.getString(indexOfThemePrimaryColorHighContrast20),
                                if (cursor.isNull(indexOfThemePrimaryColorLowContrast10)) null else cursor.getString(indexOfThemePrimaryColorLowContrast10),
                                if (cursor.isNull(indexOfThemePrimaryColorOpacity30)) null else cursor.getString(indexOfThemePrimaryColorOpacity30),
                                if (cursor.isNull(indexOfThemePrimaryColorOpacity75)) null else cursor.getString(indexOfThemePrimaryColorOpacity75),
                                if (cursor.isNull(indexOfThemePrimaryTextIconColor)) null else cursor.getString(indexOfThemePrimaryTextIconColor),
                                if (cursor.isNull(indexOfThemeNavBgColor)) null else cursor.getString(indexOfThemeNavBgColor),
                                if (cursor.isNull(indexOfThemeNavBgColorHighContrast10)) null else cursor.getString(indexOfThemeNavBgColorHighContrast10),
                                if (cursor.isNull(indexOfThemeNavBgColorHighContrast20)) null else cursor.getString(indexOfThemeNavBgColorHighContrast20),
                                if (cursor.isNull(indexOfThemeNavTextIconColor)) null else cursor.getString(indexOfThemeNavTextIconColor),
                                if (cursor.isNull(indexOfThemeNavTextIconColorOpacity50)) null else cursor.getString(indexOfThemeNavTextIconColorOpacity50),
                                if (cursor.isNull(indexOfThemeContentBgColor)) null else cursor.getString(indexOfThemeContentBgColor),
                                if (cursor.isNull(indexOfThemeContentBgColorHighContrast10)) null else cursor.getString(indexOfThemeContentBgColorHighContrast10),
                                if (cursor.isNull(indexOfThemeContentBgColorHighContrast10Opacity50)) null else cursor.getString(indexOfThemeContentBgColorHighContrast10Opacity50),
                                if (cursor.isNull(indexOfThemeContentBgColorHighContrast20)) null else cursor.getString(indexOfThemeContentBgColorHighContrast20),
                                if (cursor.isNull(indexOfThemeContentTextIconColor)) null else cursor.getString(indexOfThemeContentTextIconColor),
                                if (cursor.isNull(indexOfThemeContentTextIconColorOpacity50)) null else cursor.getString(indexOfThemeContentTextIconColorOpacity50),
                                if (cursor.isNull(indexOfThemeMainBgColor)) null else cursor.getString(indexOfThemeMainBgColor),
                                if (cursor.isNull(indexOfThemeMainBgColorHighContrast10)) null else cursor.getString(indexOfThemeMainBgColorHighContrast10),
                                if (cursor.isNull(indexOfThemeMainTextIconColor)) null else cursor.getString(indexOfThemeMainTextIconColor),
                                if (cursor.isNull(indexOfCrowdConnectKey)) null else cursor.getString(indexOfCrowdConnectKey),
                                if (cursor.isNull(indexOfCrowdConnectSecret)) null else cursor.getString(indexOfCrowdConnectSecret),
                                if (cursor.isNull(indexOfCrowdConnectToken)) null else cursor.getString(indexOfCrowdConnectToken),
                                cursor.getInt(indexOfShowPoweredBy) != 0,
                                if (cursor.isNull(indexOfVirtualMeetingRoomProvider)) null else cursor.getString(indexOfVirtualMeetingRoomProvider),
                                getConverters().toContactSharingOptions(contactSharingOptionsJson),
                                if (cursor.isNull(indexOfPrivacyUrl)) null else cursor.getString(indexOfPrivacyUrl),
                                if (cursor.isNull(indexOfHomeFeedBannerUrlMobile)) null else cursor.getString(indexOfHomeFeedBannerUrlMobile),
                                if (cursor.isNull(indexOfHomePageBackgroundUrlMobile)) null else cursor.getString(indexOfHomePageBackgroundUrlMobile)
                            )
                        }

                        // The four help link columns decide presence. Any non-NULL one yields an
                        // object, with the others left null.
                        val helpLinks = if (cursor.isNull(indexOfLocationCode) && cursor.isNull(indexOfContactUsTitle)
                                && cursor.isNull(indexOfContactUsUrl) && cursor.isNull(indexOfAcceptableUsePolicyUrl)) {
                            null
                        } else {
                            ContainerHelpLinks(
                                if (cursor.isNull(indexOfLocationCode)) null else cursor.getString(indexOfLocationCode),
                                if (cursor.isNull(indexOfContactUsTitle)) null else cursor.getString(indexOfContactUsTitle),
                                if (cursor.isNull(indexOfContactUsUrl)) null else cursor.getString(indexOfContactUsUrl),
                                if (cursor.isNull(indexOfAcceptableUsePolicyUrl)) null else cursor.getString(indexOfAcceptableUsePolicyUrl)
                            )
                        }

                        // Sixteen columns decide presence, including blocked and the lock flags.
                        // Those flags are then read with getInt, so a present group with a NULL
                        // lock flag yields false for that flag.
                        val permissions = if (cursor.isNull(indexOfChatPermission) && cursor.isNull(indexOfScanPermission)
                                && cursor.isNull(indexOfBlocked) && cursor.isNull(indexOfText) && cursor.isNull(indexOfLink)
                                && cursor.isNull(indexOfLinkLabel) && cursor.isNull(indexOfLockFirstName)
                                && cursor.isNull(indexOfLockLastName) && cursor.isNull(indexOfLockJobTitle)
                                && cursor.isNull(indexOfLockCompanyName) && cursor.isNull(indexOfLockHeadline)
                                && cursor.isNull(indexOfLockLocation) && cursor.isNull(indexOfLockSummary)
                                && cursor.isNull(indexOfLockEmail) && cursor.isNull(indexOfLockPhoneNumber)
                                && cursor.isNull(indexOfLockPictureUrl)) {
                            null
                        } else {
                            ContainerPermissions(
                                if (cursor.isNull(indexOfChatPermission)) null else cursor.getInt(indexOfChatPermission) != 0,
                                if (cursor.isNull(indexOfScanPermission)) null else cursor.getInt(indexOfScanPermission) != 0,
                                cursor.getInt(indexOfBlocked) != 0,
                                if (cursor.isNull(indexOfText)) null else cursor.getString(indexOfText),
                                if (cursor.isNull(indexOfLink)) null else cursor.getString(indexOfLink),
                                if (cursor.isNull(indexOfLinkLabel)) null else cursor.getString(indexOfLinkLabel),
                                cursor.getInt(indexOfLockFirstName) != 0,
                                cursor.getInt(indexOfLockLastName) != 0,
                                cursor.getInt(indexOfLockJobTitle) != 0,
                                cursor.getInt(indexOfLockCompanyName) != 0,
                                cursor.getInt(indexOfLockHeadline) != 0,
                                cursor.getInt(indexOfLockLocation) != 0,
                                cursor.getInt(indexOfLockSummary) != 0,
                                cursor.getInt(indexOfLockEmail) != 0,
                                cursor.getInt(indexOfLockPhoneNumber) != 0,
                                cursor.getInt(indexOfLockPictureUrl) != 0
                            )
                        }

                        // Team data exists if any of its four columns is non-NULL.
                        val teamData = if (cursor.isNull(indexOfTeamId) && cursor.isNull(indexOfEventId)
                                && cursor.isNull(indexOfTeamUserToken) && cursor.isNull(indexOfTeam)) {
                            null
                        } else {
                            val teamId = if (cursor.isNull(indexOfTeamId)) null else cursor.getLong(indexOfTeamId)
                            val eventId = if (cursor.isNull(indexOfEventId)) null else cursor.getLong(indexOfEventId)
                            val userToken = if (cursor.isNull(indexOfTeamUserToken)) null else cursor.getString(indexOfTeamUserToken)
                            val teamJson = if (cursor.isNull(indexOfTeam)) null else cursor.getString(indexOfTeam)
                            // The member list is decoded from the team string through the
                            // converters.
                            TeamDataEntity(teamId, eventId, userToken, getConverters().toTeam(teamJson))
                        }

                        // Rows are appended in cursor order, which is sort_order ascending from
                        // the SQL, with NULL sort orders first.
                        chats.add(
                            ContainerEntity(
                                id, allowVirtualMeetingRoom, allowVirtualMeetingStartBefore, color, dateEnd, dateFormat,
                                dateStart, sortOrder, defaultAccess, extensions, externalVenueId, format, hasSessions,
                                homeFeedBannerUrl, name, displayName, pictureUrl, sponsorLogo, thumbnailUrl, timeFormat,
                                dialogTitle, dialogText, loginBtnText, buyTicketBtnText, buyTicketBtnLink,
                                hostedBuyerPhase, hostedBuyerMode, hasFeed, isSilentUpdate, theme, helpLinks,
                                permissions, teamData
                            )
                        )
                    }
                    // Every value has already been copied into entities, so closing the cursor in
                    // finally does not affect the returned list.
                    return chats
                } finally {
                    cursor.close()
                }
            }

            // Runs when the callable is collected and returns the statement to Room's pool. Until
            // then, every invalidation reuses it.
            protected fun finalize() {
                query.release()
            }
        })
    }

  /**
   * A live substring search on name that re-runs on every change to Container. The text is bound
   * once, when the LiveData is created, so a new search string needs a new call. The earlier
   * LiveData keeps its own bound statement until it is collected.
   */
  public fun search(search: String):
      LiveData<List<ContainerEntity>> {
    // The pattern is built in SQL by putting % on both sides of the bound text, so searching ab
    // matches a name such as xaby. SQLite's LIKE ignores case only for ASCII letters by default.
    // Because nothing escapes the text, % or _ inside it keep their wildcard meaning. An empty
    // search gives %%, which matches every row whose name is not NULL. A NULL name never matches.
    val _sql: String =
        "SELECT * FROM Container WHERE name LIKE '%' || ? || '%' ORDER BY sort_order"
    // A single placeholder, so the argument count is 1.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    var _argIndex: Int = 1
    // The text is bound at the only placeholder. The index variable is not advanced again, because
    // there is no second argument.
    _statement.bindString(_argIndex, search)
    // Watches only Container, because the search reads no other table.
    return __db.invalidationTracker.createLiveData(arrayOf("Container"), false, object :
        Callable<List<ContainerEntity>?> {
      public override fun call(): List<ContainerEntity> {
        // Each invalidation runs the statement bound at creation, so every run uses the same
        // search text.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Resolved once per run. A missing column throws here, before any row is read.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfAllowVirtualMeetingRoom: Int = getColumnIndexOrThrow(_cursor,
              "allow_virtual_meeting_room")
          val _cursorIndexOfAllowVirtualMeetingStartBefore: Int = getColumnIndexOrThrow(_cursor,
              "allow_virtual_meeting_start_before")
          val _cursorIndexOfColor: Int = getColumnIndexOrThrow(_cursor, "color")
          val _cursorIndexOfDateEnd: Int = getColumnIndexOrThrow(_cursor, "date_end")
          val _cursorIndexOfDateFormat: Int = getColumnIndexOrThrow(_cursor, "date_format")
          val _cursorIndexOfDateStart: Int = getColumnIndexOrThrow(_cursor, "date_start")
          val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sort_order")
          val _cursorIndexOfDefaultAccess: Int = getColumnIndexOrThrow(_cursor, "default_access")
          val _cursorIndexOfExtensions: Int = getColumnIndexOrThrow(_cursor, "extensions")
          val _cursorIndexOfExternalVenueId: Int = getColumnIndexOrThrow(_cursor,
              "external_venue_id")
          val _cursorIndexOfFormat: Int = getColumnIndexOrThrow(_cursor, "format")
          val _cursorIndexOfHasSessions: Int = getColumnIndexOrThrow(_cursor, "has_sessions")
          val _cursorIndexOfHomeFeedBannerUrl: Int = getColumnIndexOrThrow(_cursor,
              "home_feed_banner_url")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfDisplayName: Int = getColumnIndexOrThrow(_cursor, "display_name")
          val _cursorIndexOfPictureUrl: Int = getColumnIndexOrThrow(_cursor, "picture_url")
          val _cursorIndexOfSponsorLogo: Int = getColumnIndexOrThrow(_cursor, "sponsor_logo")
          val _cursorIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_cursor, "thumbnail_url")
          val _cursorIndexOfTimeFormat: Int = getColumnIndexOrThrow(_cursor, "time_format")
          val _cursorIndexOfDialogTitle: Int = getColumnIndexOrThrow(_cursor, "dialog_title")
          val _cursorIndexOfDialogText: Int = getColumnIndexOrThrow(_cursor, "dialog_text")
          val _cursorIndexOfLoginBtnText: Int = getColumnIndexOrThrow(_cursor, "login_btn_text")
          val _cursorIndexOfBuyTicketBtnText: Int = getColumnIndexOrThrow(_cursor,
              "buy_ticket_btn_text")
          val _cursorIndexOfBuyTicketBtnLink: Int = getColumnIndexOrThrow(_cursor,
              "buy_ticket_btn_link")
          val _cursorIndexOfHostedBuyerPhase: Int = getColumnIndexOrThrow(_cursor,
              "hosted_buyer_phase")
          val _cursorIndexOfHostedBuyerMode: Int = getColumnIndexOrThrow(_cursor,
              "hosted_buyer_mode")
          val _cursorIndexOfHasFeed: Int = getColumnIndexOrThrow(_cursor, "has_feed")
          val _cursorIndexOfIsSilentUpdate: Int = getColumnIndexOrThrow(_cursor, "is_silent_update")
          val _cursorIndexOfHomePageBackgroundColor: Int = getColumnIndexOrThrow(_cursor,
              "home_page_background_color")
          val _cursorIndexOfThemePrimaryColor: Int = getColumnIndexOrThrow(_cursor,
              "theme_primary_color")
          val _cursorIndexOfThemePrimaryColorHighContrast20: Int = getColumnIndexOrThrow(_cursor,
              "theme_primary_color_high_contrast_20")
          val _cursorIndexOfThemePrimaryColorLowContrast10: Int = getColumnIndexOrThrow(_cursor,
              "theme_primary_color_low_contrast_10")
          val _cursorIndexOfThemePrimaryColorOpacity30: Int = getColumnIndexOrThrow(_cursor,
              "theme_primary_color_opacity_30")
          val _cursorIndexOfThemePrimaryColorOpacity75: Int = getColumnIndexOrThrow(_cursor,
              "theme_primary_color_opacity_75")
          val _cursorIndexOfThemePrimaryTextIconColor: Int = getColumnIndexOrThrow(_cursor,
              "theme_primary_text_icon_color")
          val _cursorIndexOfThemeNavBgColor: Int = getColumnIndexOrThrow(_cursor,
              "theme_nav_bg_color")
          val _cursorIndexOfThemeNavBgColorHighContrast10: Int = getColumnIndexOrThrow(_cursor,
              "theme_nav_bg_color_high_contrast_10")
          val _cursorIndexOfThemeNavBgColorHighContrast20: Int = getColumnIndexOrThrow(_cursor,
              "theme_nav_bg_color_high_contrast_20")
          val _cursorIndexOfThemeNavTextIconColor: Int = getColumnIndexOrThrow(_cursor,
              "theme_nav_text_icon_color")
          val _cursorIndexOfThemeNavTextIconColorOpacity50: Int = getColumnIndexOrThrow(_cursor,
              "theme_nav_text_icon_color_opacity_50")
          val _cursorIndexOfThemeContentBgColor: Int = getColumnIndexOrThrow(_cursor,
              "theme_content_bg_color")
          val _cursorIndexOfThemeContentBgColorHighContrast10: Int = getColumnIndexOrThrow(_cursor,
              "theme_content_bg_color_high_contrast_10")
          val _cursorIndexOfThemeContentBgColorHighContrast1050opa: Int = getColumnIndexOrThrow(_cursor,
              "theme_content_bg_color_high_contrast_10_opacity_50")
          val _cursorIndexOfThemeContentBgColorHighContrast20: Int = getColumnIndexOrThrow(_cursor,
              "theme_content_bg_color_high_contrast_20")
          val _cursorIndexOfThemeContentTextIconColor: Int = getColumnIndexOrThrow(_cursor,
              "theme_content_text_icon_color")
          val _cursorIndexOfThemeContentTextIconColorOpa50: Int = getColumnIndexOrThrow(_cursor,
              "theme_content_text_icon_color_opacity_50")
          val _cursorIndexOfThemeMainBgColor: Int = getColumnIndexOrThrow(_cursor,
              "theme_main_bg_color")
          val _cursorIndexOfThemeMainBgColorHighContrast10: Int = getColumnIndexOrThrow(_cursor,
              "theme_main_bg_color_high_contrast_10")
          val _cursorIndexOfThemeMainTextIconColor: Int = getColumnIndexOrThrow(_cursor,
              "theme_main_text_icon_color")
          val _cursorIndexOfCrowdConnectKey: Int = getColumnIndexOrThrow(_cursor,
              "crowd_connect_key")
          val _cursorIndexOfCrowdConnectSecret: Int = getColumnIndexOrThrow(_cursor,
              "crowd_connect_secret")
          val _cursorIndexOfCrowdConnectToken: Int = getColumnIndexOrThrow(_cursor,
              "crowd_connect_token")
          val _cursorIndexOfShowPoweredBy: Int = getColumnIndexOrThrow(_cursor,
              "show_powered_by_grip")
          val _cursorIndexOfVirtualMeetingRoomProvider: Int = getColumnIndexOrThrow(_cursor,
              "virtual_meeting_room_provider")
          val _cursorIndexOfContactSharingOptions: Int = getColumnIndexOrThrow(_cursor,
              "contact_sharing_options")
          val _cursorIndexOfPrivacyUrl: Int = getColumnIndexOrThrow(_cursor, "privacy_url")
          val _cursorIndexOfHomeFeedBannerUrlMobile: Int = getColumnIndexOrThrow(_cursor,
              "home_feed_banner_url_mobile")
          val _cursorIndexOfHomePageBackgroundUrlMobile: Int = getColumnIndexOrThrow(_cursor,
              "home_page_background_url_mobile")
          val _cursorIndexOfLocationCode: Int = getColumnIndexOrThrow(_cursor, "location_code")
          val _cursorIndexOfContactUsTitle: Int = getColumnIndexOrThrow(_cursor, "contact_us_title")
          val _cursorIndexOfContactUsUrl: Int = getColumnIndexOrThrow(_cursor, "contact_us_url")
          val _cursorIndexOfAcceptableUsePolicyUrl: Int = getColumnIndexOrThrow(_cursor,
              "acceptable_use_policy_url")
          val _cursorIndexOfChatPermission: Int = getColumnIndexOrThrow(_cursor, "chat_permission")
          val _cursorIndexOfScanPermission: Int = getColumnIndexOrThrow(_cursor, "scan_permission")
          val _cursorIndexOfBlocked: Int = getColumnIndexOrThrow(_cursor, "blocked")
          val _cursorIndexOfText: Int = getColumnIndexOrThrow(_cursor, "text")
          val _cursorIndexOfLink: Int = getColumnIndexOrThrow(_cursor, "link")
          val _cursorIndexOfLinkLabel: Int = getColumnIndexOrThrow(_cursor, "link_label")
          val _cursorIndexOfLockFirstName: Int = getColumnIndexOrThrow(_cursor, "lock_first_name")
          val _cursorIndexOfLockLastName: Int = getColumnIndexOrThrow(_cursor, "lock_last_name")
          val _cursorIndexOfLockJobTitle: Int = getColumnIndexOrThrow(_cursor, "lock_job_title")
          val _cursorIndexOfLockCompanyName: Int = getColumnIndexOrThrow(_cursor, "lock_company_name")
          val _cursorIndexOfLockHeadline: Int = getColumnIndexOrThrow(_cursor, "lock_headline")
          val _cursorIndexOfLockLocation: Int = getColumnIndexOrThrow(_cursor, "lock_location")
          val _cursorIndexOfLockSummary: Int = getColumnIndexOrThrow(_cursor, "lock_summary")
          val _cursorIndexOfLockEmail: Int = getColumnIndexOrThrow(_cursor, "lock_email")
          val _cursorIndexOfLockPhoneNumber: Int = getColumnIndexOrThrow(_cursor, "lock_phone_number")
          val _cursorIndexOfLockPictureUrl: Int = getColumnIndexOrThrow(_cursor, "lock_picture_url")
          val _cursorIndexOfTeamId: Int = getColumnIndexOrThrow(_cursor, "team_id")
          val _cursorIndexOfEventId: Int = getColumnIndexOrThrow(_cursor, "event_id")
          val _cursorIndexOfUserToken: Int = getColumnIndexOrThrow(_cursor, "team_user_token")
          val _cursorIndexOfTeam: Int = getColumnIndexOrThrow(_cursor, "team")
          // getCount sizes the list, so a search that matches nothing gives an empty list.
          val _result: MutableList<ContainerEntity> = ArrayList<ContainerEntity>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ContainerEntity
            val _tmpId: Long
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            val _tmpAllowVirtualMeetingRoom: Boolean?
            val _tmpAllowVirtualMeetingRoomInt: Int?
            if (_cursor.isNull(_cursorIndexOfAllowVirtualMeetingRoom)) {
              _tmpAllowVirtualMeetingRoomInt = null
            } else {
              _tmpAllowVirtualMeetingRoomInt = _cursor.getInt(_cursorIndexOfAllowVirtualMeetingRoom)
            }
            // The integer is read first and mapped with let, so NULL stays null, 0 gives false and
            // any other value gives true. The same two-step pattern repeats for every nullable
            // flag below.
            _tmpAllowVirtualMeetingRoom = _tmpAllowVirtualMeetingRoomInt?.let { it != 0 }
            val _tmpAllowVirtualMeetingStartBefore: Int?
            if (_cursor.isNull(_cursorIndexOfAllowVirtualMeetingStartBefore)) {
              _tmpAllowVirtualMeetingStartBefore = null
            } else {
              _tmpAllowVirtualMeetingStartBefore = _cursor.getInt(_cursorIndexOfAllowVirtualMeetingStartBefore)
            }
            val _tmpColor: String?
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor)
            }
            val _tmpDateEnd: Int?
            if (_cursor.isNull(_cursorIndexOfDateEnd)) {
              _tmpDateEnd = null
            } else {
              _tmpDateEnd = _cursor.getInt(_cursorIndexOfDateEnd)
            }
            val _tmpDateFormat: String?
            if (_cursor.isNull(_cursorIndexOfDateFormat)) {
              _tmpDateFormat = null
            } else {
              _tmpDateFormat = _cursor.getString(_cursorIndexOfDateFormat)
            }
            val _tmpDateStart: Int?
            if (_cursor.isNull(_cursorIndexOfDateStart)) {
              _tmpDateStart = null
            } else {
              _tmpDateStart = _cursor.getInt(_cursorIndexOfDateStart)
            }
            val _tmpSortOrder: Int?
            if (_cursor.isNull(_cursorIndexOfSortOrder)) {
              _tmpSortOrder = null
            } else {
              _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
            }
            val _tmpDefaultAccess: String?
            if (_cursor.isNull(_cursorIndexOfDefaultAccess)) {
              _tmpDefaultAccess = null
            } else {
              _tmpDefaultAccess = _cursor.getString(_cursorIndexOfDefaultAccess)
            }
            val _tmpExtensions: List<ExtensionEntity>?
            val _tmpExtensionsString: String?
            if (_cursor.isNull(_cursorIndexOfExtensions)) {
              _tmpExtensionsString = null
            } else {
              _tmpExtensionsString = _cursor.getString(_cursorIndexOfExtensions)
            }
            // Extensions are decoded through __converters, as in the shared converter, while
            // observeChats goes through getConverters. Both reach the same instance.
            _tmpExtensions = __converters.extensionsFromString(_tmpExtensionsString)
            val _tmpExternalVenueId: String?
            if (_cursor.isNull(_cursorIndexOfExternalVenueId)) {
              _tmpExternalVenueId = null
            } else {
              _tmpExternalVenueId = _cursor.getString(_cursorIndexOfExternalVenueId)
            }
            val _tmpFormat: String?
            if (_cursor.isNull(_cursorIndexOfFormat)) {
              _tmpFormat = null
            } else {
              _tmpFormat = _cursor.getString(_cursorIndexOfFormat)
            }
            val _tmpHasSessions: Boolean?
            val _tmpHasSessionsInt: Int?
            if (_cursor.isNull(_cursorIndexOfHasSessions)) {
              _tmpHasSessionsInt = null
            } else {
              _tmpHasSessionsInt = _cursor.getInt(_cursorIndexOfHasSessions)
            }
            _tmpHasSessions = _tmpHasSessionsInt?.let { it != 0 }
            val _tmpHomeFeedBannerUrl: String?
            if (_cursor.isNull(_cursorIndexOfHomeFeedBannerUrl)) {
              _tmpHomeFeedBannerUrl = null
            } else {
              _tmpHomeFeedBannerUrl = _cursor.getString(_cursorIndexOfHomeFeedBannerUrl)
            }
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpDisplayName: String?
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            }
            val _tmpPictureUrl: String?
            if (_cursor.isNull(_cursorIndexOfPictureUrl)) {
              _tmpPictureUrl = null
            } else {
              _tmpPictureUrl = _cursor.getString(_cursorIndexOfPictureUrl)
            }
            val _tmpSponsorLogo: String?
            if (_cursor.isNull(_cursorIndexOfSponsorLogo)) {
              _tmpSponsorLogo = null
            } else {
              _tmpSponsorLogo = _cursor.getString(_cursorIndexOfSponsorLogo)
            }
            val _tmpThumbnailUrl: String?
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmpThumbnailUrl = null
            } else {
              _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl)
            }
            val _tmpTimeFormat: String?
            if (_cursor.isNull(_cursorIndexOfTimeFormat)) {
              _tmpTimeFormat = null
            } else {
              _tmpTimeFormat = _cursor.getString(_cursorIndexOfTimeFormat)
            }
            val _tmpDialogTitle: String?
            if (_cursor.isNull(_cursorIndexOfDialogTitle)) {
              _tmpDialogTitle = null
            } else {
              _tmpDialogTitle = _cursor.getString(_cursorIndexOfDialogTitle)
            }
            val _tmpDialogText: String?
            if (_cursor.isNull(_cursorIndexOfDialogText)) {
              _tmpDialogText = null
            } else {
              _tmpDialogText = _cursor.getString(_cursorIndexOfDialogText)
            }
            val _tmpLoginBtnText: String?
            if (_cursor.isNull(_cursorIndexOfLoginBtnText)) {
              _tmpLoginBtnText = null
            } else {
              _tmpLoginBtnText = _cursor.getString(_cursorIndexOfLoginBtnText)
            }
            val _tmpBuyTicketBtnText: String?
            if (_cursor.isNull(_cursorIndexOfBuyTicketBtnText)) {
              _tmpBuyTicketBtnText = null
            } else {
              _tmpBuyTicketBtnText = _cursor.getString(_cursorIndexOfBuyTicketBtnText)
            }
            val _tmpBuyTicketBtnLink: String?
            if (_cursor.isNull(_cursorIndexOfBuyTicketBtnLink)) {
              _tmpBuyTicketBtnLink = null
            } else {
              _tmpBuyTicketBtnLink = _cursor.getString(_cursorIndexOfBuyTicketBtnLink)
            }
            val _tmpHostedBuyerPhase: String?
            if (_cursor.isNull(_cursorIndexOfHostedBuyerPhase)) {
              _tmpHostedBuyerPhase = null
            } else {
              _tmpHostedBuyerPhase = _cursor.getString(_cursorIndexOfHostedBuyerPhase)
            }
            val _tmpHostedBuyerMode: String?
            if (_cursor.isNull(_cursorIndexOfHostedBuyerMode)) {
              _tmpHostedBuyerMode = null
            } else {
              _tmpHostedBuyerMode = _cursor.getString(_cursorIndexOfHostedBuyerMode)
            }
            val _tmpHasFeed: Boolean?
            val _tmpHasFeedInt: Int?
            if (_cursor.isNull(_cursorIndexOfHasFeed)) {
              _tmpHasFeedInt = null
            } else {
              _tmpHasFeedInt = _cursor.getInt(_cursorIndexOfHasFeed)
            }
            _tmpHasFeed = _tmpHasFeedInt?.let { it != 0 }
            // is_silent_update is read without a NULL check. getInt gives 0 for NULL, so the flag
            // comes out false.
            val _tmpIsSilentUpdate: Boolean
            val _tmpIsSilentUpdateInt: Int
            _tmpIsSilentUpdateInt = _cursor.getInt(_cursorIndexOfIsSilentUpdate)
            _tmpIsSilentUpdate = _tmpIsSilentUpdateInt != 0
            // The theme test covers thirty columns. Only when all of them are NULL does the entity
            // get a null theme.
            val _tmpTheme: ContainerTheme?
            if (_cursor.isNull(_cursorIndexOfHomePageBackgroundColor) &&
                _cursor.isNull(_cursorIndexOfThemePrimaryColor) &&
                _cursor.isNull(_cursorIndexOfThemePrimaryColorHighContrast20) &&
                _cursor.isNull(_cursorIndexOfThemePrimaryColorLowContrast10) &&
                _cursor.isNull(_cursorIndexOfThemePrimaryColorOpacity30) &&
                _cursor.isNull(_cursorIndexOfThemePrimaryColorOpacity75) &&
                _cursor.isNull(_cursorIndexOfThemePrimaryTextIconColor) &&
                _cursor.isNull(_cursorIndexOfThemeNavBgColor) &&
                _cursor.isNull(_cursorIndexOfThemeNavBgColorHighContrast10) &&
                _cursor.isNull(_cursorIndexOfThemeNavBgColorHighContrast20) &&
                _cursor.isNull(_cursorIndexOfThemeNavTextIconColor) &&
                _cursor.isNull(_cursorIndexOfThemeNavTextIconColorOpacity50) &&
                _cursor.isNull(_cursorIndexOfThemeContentBgColor) &&
                _cursor.isNull(_cursorIndexOfThemeContentBgColorHighContrast10) &&
                _cursor.isNull(_cursorIndexOfThemeContentBgColorHighContrast1050opa) &&
                _cursor.isNull(_cursorIndexOfThemeContentBgColorHighContrast20) &&
                _cursor.isNull(_cursorIndexOfThemeContentTextIconColor) &&
                _cursor.isNull(_cursorIndexOfThemeContentTextIconColorOpa50) &&
                _cursor.isNull(_cursorIndexOfThemeMainBgColor) &&
                _cursor.isNull(_cursorIndexOfThemeMainBgColorHighContrast10) &&
                _cursor.isNull(_cursorIndexOfThemeMainTextIconColor) &&
                _cursor.isNull(_cursorIndexOfCrowdConnectKey) &&
                _cursor.isNull(_cursorIndexOfCrowdConnectSecret) &&
                _cursor.isNull(_cursorIndexOfCrowdConnectToken) &&
                _cursor.isNull(_cursorIndexOfShowPoweredBy) &&
                _cursor.isNull(_cursorIndexOfVirtualMeetingRoomProvider) &&
                _cursor.isNull(_cursorIndexOfContactSharingOptions) &&
                _cursor.isNull(_cursorIndexOfPrivacyUrl) &&
                _cursor.isNull(_cursorIndexOfHomeFeedBannerUrlMobile) &&
                _cursor.isNull(_cursorIndexOfHomePageBackgroundUrlMobile)) {
              _tmpTheme = null
            } else {
              val _tmpHomePageBackgroundColor: String?
              if (_cursor.isNull(_cursorIndexOfHomePageBackgroundColor)) {
                _tmpHomePageBackgroundColor = null
              } else {
                _tmpHomePageBackgroundColor = _cursor.getString(_cursorIndexOfHomePageBackgroundColor)
              }
              val _tmpThemePrimaryColor: String?
              if (_cursor.isNull(_cursorIndexOfThemePrimaryColor)) {
                _tmpThemePrimaryColor = null
              } else {
                _tmpThemePrimaryColor = _cursor.getString(_cursorIndexOfThemePrimaryColor)
              }
              val _tmpThemePrimaryColorHighContrast20: String?
              if (_cursor.isNull(_cursorIndexOfThemePrimaryColorHighContrast20)) {
                _tmpThemePrimaryColorHighContrast20 = null
              } else {
                _tmpThemePrimaryColorHighContrast20 = _cursor.getString(_cursorIndexOfThemePrimaryColorHighContrast20)
              }
              val _tmpThemePrimaryColorLowContrast10: String?
              if (_cursor.isNull(_cursorIndexOfThemePrimaryColorLowContrast10)) {
                _tmpThemePrimaryColorLowContrast10 = null
              } else {
                _tmpThemePrimaryColorLowContrast10 = _cursor.getString(_cursorIndexOfThemePrimaryColorLowContrast10)
              }
              val _tmpThemePrimaryColorOpacity30: String?
              if (_cursor.isNull(_cursorIndexOfThemePrimaryColorOpacity30)) {
                _tmpThemePrimaryColorOpacity30 = null
              } else {
                _tmpThemePrimaryColorOpacity30 = _cursor.getString(_cursorIndexOfThemePrimaryColorOpacity30)
              }
              val _tmpThemePrimaryColorOpacity75: String?
              if (_cursor.isNull(_cursorIndexOfThemePrimaryColorOpacity75)) {
                _tmpThemePrimaryColorOpacity75 = null
              } else {
                _tmpThemePrimaryColorOpacity75 = _cursor.getString(_cursorIndexOfThemePrimaryColorOpacity75)
              }
              val _tmpThemePrimaryTextIconColor: String?
              if (_cursor.isNull(_cursorIndexOfThemePrimaryTextIconColor)) {
                _tmpThemePrimaryTextIconColor = null
              } else {
                _tmpThemePrimaryTextIconColor = _cursor.getString(_cursorIndexOfThemePrimaryTextIconColor)
              }
              val _tmpThemeNavBgColor: String?
              if (_cursor.isNull(_cursorIndexOfThemeNavBgColor)) {
                _tmpThemeNavBgColor = null
              } else {
                _tmpThemeNavBgColor = _cursor.getString(_cursorIndexOfThemeNavBgColor)
              }
              val _tmpThemeNavBgColorHighContrast10: String?
              if (_cursor.isNull(_cursorIndexOfThemeNavBgColorHighContrast10)) {
                _tmpThemeNavBgColorHighContrast10 = null
              } else {
                _tmpThemeNavBgColorHighContrast10 = _cursor.getString(_cursorIndexOfThemeNavBgColorHighContrast10)
              }
              val _tmpThemeNavBgColorHighContrast20: String?
              if (_cursor.isNull(_cursorIndexOfThemeNavBgColorHighContrast20)) {
                _tmpThemeNavBgColorHighContrast20 = null
              } else {
                _tmpThemeNavBgColorHighContrast20 = _cursor.getString(_cursorIndexOfThemeNavBgColorHighContrast20)
              }
              val _tmpThemeNavTextIconColor: String?
              if (_cursor.isNull(_cursorIndexOfThemeNavTextIconColor)) {
                _tmpThemeNavTextIconColor = null
              } else {
                _tmpThemeNavTextIconColor = _cursor.getString(_cursorIndexOfThemeNavTextIconColor)
              }
              val _tmpThemeNavTextIconColorOpacity50: String?
              if (_cursor.isNull(_cursorIndexOfThemeNavTextIconColorOpacity50)) {
                _tmpThemeNavTextIconColorOpacity50 = null
              } else {
                _tmpThemeNavTextIconColorOpacity50 = _cursor.getString(_cursorIndexOfThemeNavTextIconColorOpacity50)
              }
              val _tmpThemeContentBgColor: String?
              if (_cursor.isNull(_cursorIndexOfThemeContentBgColor)) {
                _tmpThemeContentBgColor = null
              } else {
                _tmpThemeContentBgColor = _cursor.getString(_cursorIndexOfThemeContentBgColor)
              }
              val _tmpThemeContentBgColorHighContrast10: String?
              if (_cursor.isNull(_cursorIndexOfThemeContentBgColorHighContrast10)) {
                _tmpThemeContentBgColorHighContrast10 = null
              } else {
                _tmpThemeContentBgColorHighContrast10 = _cursor.getString(_cursorIndexOfThemeContentBgColorHighContrast10)
              }
              val _tmpThemeContentBgColorHighContrast10Opacity50:
                  String?
              if (_cursor.isNull(_cursorIndexOfThemeContentBgColorHighContrast1050opa)) {
                _tmpThemeContentBgColorHighContrast10Opacity50 = null
              } else {
                _tmpThemeContentBgColorHighContrast10Opacity50 = _cursor.getString(_cursorIndexOfThemeContentBgColorHighContrast1050opa)
              }
              val _tmpThemeContentBgColorHighContrast20: String?
              if (_cursor.isNull(_cursorIndexOfThemeContentBgColorHighContrast20)) {
                _tmpThemeContentBgColorHighContrast20 = null
              } else {
                _tmpThemeContentBgColorHighContrast20 = _cursor.getString(_cursorIndexOfThemeContentBgColorHighContrast20)
              }
              val _tmpThemeContentTextIconColor: String?
              if (_cursor.isNull(_cursorIndexOfThemeContentTextIconColor)) {
                _tmpThemeContentTextIconColor = null
              } else {
                _tmpThemeContentTextIconColor = _cursor.getString(_cursorIndexOfThemeContentTextIconColor)
              }
              val _tmpThemeContentTextIconColorOpacity50: String?
              if (_cursor.isNull(_cursorIndexOfThemeContentTextIconColorOpa50)) {
                _tmpThemeContentTextIconColorOpacity50 = null
              } else {
                _tmpThemeContentTextIconColorOpacity50 = _cursor.getString(_cursorIndexOfThemeContentTextIconColorOpa50)
              }
              val _tmpThemeMainBgColor: String?
              if (_cursor.isNull(_cursorIndexOfThemeMainBgColor)) {
                _tmpThemeMainBgColor = null
              } else {
                _tmpThemeMainBgColor = _cursor.getString(_cursorIndexOfThemeMainBgColor)
              }
              val _tmpThemeMainBgColorHighContrast10: String?
              if (_cursor.isNull(_cursorIndexOfThemeMainBgColorHighContrast10)) {
                _tmpThemeMainBgColorHighContrast10 = null
              } else {
                _tmpThemeMainBgColorHighContrast10 = _cursor.getString(_cursorIndexOfThemeMainBgColorHighContrast10)
              }
              val _tmpThemeMainTextIconColor: String?
              if (_cursor.isNull(_cursorIndexOfThemeMainTextIconColor)) {
                _tmpThemeMainTextIconColor = null
              } else {
                _tmpThemeMainTextIconColor = _cursor.getString(_cursorIndexOfThemeMainTextIconColor)
              }
              val _tmpCrowdConnectKey: String?
              if (_cursor.isNull(_cursorIndexOfCrowdConnectKey)) {
                _tmpCrowdConnectKey = null
              } else {
                _tmpCrowdConnectKey = _cursor.getString(_cursorIndexOfCrowdConnectKey)
              }
              val _tmpCrowdConnectSecret: String?
              if (_cursor.isNull(_cursorIndexOfCrowdConnectSecret)) {
                _tmpCrowdConnectSecret = null
              } else {
                _tmpCrowdConnectSecret = _cursor.getString(_cursorIndexOfCrowdConnectSecret)
              }
              val _tmpCrowdConnectToken: String?
              if (_cursor.isNull(_cursorIndexOfCrowdConnectToken)) {
                _tmpCrowdConnectToken = null
              } else {
                _tmpCrowdConnectToken = _cursor.getString(_cursorIndexOfCrowdConnectToken)
              }
              // The powered-by flag counts in the all-NULL test above, yet it is read with getInt
              // here, so inside a present theme a NULL value reads as false.
              val _tmpShowPoweredBy: Boolean
              val _tmpShowPoweredByInt: Int
              _tmpShowPoweredByInt = _cursor.getInt(_cursorIndexOfShowPoweredBy)
              _tmpShowPoweredBy = _tmpShowPoweredByInt != 0
              val _tmpVirtualMeetingRoomProvider: String?
              if (_cursor.isNull(_cursorIndexOfVirtualMeetingRoomProvider)) {
                _tmpVirtualMeetingRoomProvider = null
              } else {
                _tmpVirtualMeetingRoomProvider = _cursor.getString(_cursorIndexOfVirtualMeetingRoomProvider)
              }
              val _tmpContactSharingOptions: List<String>?
              val _tmpContactSharingOptionsString: String?
              if (_cursor.isNull(_cursorIndexOfContactSharingOptions)) {
                _tmpContactSharingOptionsString = null
              } else {
                _tmpContactSharingOptionsString = _cursor.getString(_cursorIndexOfContactSharingOptions)
              }
              // Contact sharing options are decoded from their stored string, including when that
              // string is NULL.
              _tmpContactSharingOptions = __converters.contactSharingOptionsFromString(_tmpContactSharingOptionsString)
              val _tmpPrivacyUrl: String?
              if (_cursor.isNull(_cursorIndexOfPrivacyUrl)) {
                _tmpPrivacyUrl = null
              } else {
                _tmpPrivacyUrl = _cursor.getString(_cursorIndexOfPrivacyUrl)
              }
              val _tmpHomeFeedBannerUrlMobile: String?
              if (_cursor.isNull(_cursorIndexOfHomeFeedBannerUrlMobile)) {
                _tmpHomeFeedBannerUrlMobile = null
              } else {
                _tmpHomeFeedBannerUrlMobile = _cursor.getString(_cursorIndexOfHomeFeedBannerUrlMobile)
              }
              val _tmpHomePageBackgroundUrlMobile: String?
              if (_cursor.isNull(_cursorIndexOfHomePageBackgroundUrlMobile)) {
                _tmpHomePageBackgroundUrlMobile = null
              } else {
                _tmpHomePageBackgroundUrlMobile = _cursor.getString(_cursorIndexOfHomePageBackgroundUrlMobile)
              }
              // The arguments are positional in ContainerTheme's constructor order, the same order
              // as the shared converter uses.
              _tmpTheme = ContainerTheme(_tmpHomePageBackgroundColor, _tmpThemePrimaryColor,
                  _tmpThemePrimaryColorHighContrast20, _tmpThemePrimaryColorLowContrast10,
                  _tmpThemePrimaryColorOpacity30, _tmpThemePrimaryColorOpacity75,
                  _tmpThemePrimaryTextIconColor, _tmpThemeNavBgColor, _tmpThemeNavBgColorHighContrast10,
                  _tmpThemeNavBgColorHighContrast20, _tmpThemeNavTextIconColor,
                  _tmpThemeNavTextIconColorOpacity50, _tmpThemeContentBgColor,
                  _tmpThemeContentBgColorHighContrast10,
                  _tmpThemeContentBgColorHighContrast10Opacity50,
                  _tmpThemeContentBgColorHighContrast20, _tmpThemeContentTextIconColor,
                  _tmpThemeContentTextIconColorOpacity50, _tmpThemeMainBgColor,
                  _tmpThemeMainBgColorHighContrast10, _tmpThemeMainTextIconColor,
                  _tmpCrowdConnectKey, _tmpCrowdConnectSecret, _tmpCrowdConnectToken,
                  _tmpShowPoweredBy, _tmpVirtualMeetingRoomProvider, _tmpContactSharingOptions,
                  _tmpPrivacyUrl, _tmpHomeFeedBannerUrlMobile, _tmpHomePageBackgroundUrlMobile)
            }
            // Four columns decide whether help links exist. Any non-NULL one yields an object,
            // with the rest left null.
            val _tmpHelpLinks: ContainerHelpLinks?
            if (_cursor.isNull(_cursorIndexOfLocationCode) &&
                _cursor.isNull(_cursorIndexOfContactUsTitle) &&
                _cursor.isNull(_cursorIndexOfContactUsUrl) &&
                _cursor.isNull(_cursorIndexOfAcceptableUsePolicyUrl)) {
              _tmpHelpLinks = null
            } else {
              val _tmpLocationCode: String?
              if (_cursor.isNull(_cursorIndexOfLocationCode)) {
                _tmpLocationCode = null
              } else {
                _tmpLocationCode = _cursor.getString(_cursorIndexOfLocationCode)
              }
              val _tmpContactUsTitle: String?
              if (_cursor.isNull(_cursorIndexOfContactUsTitle)) {
                _tmpContactUsTitle = null
              } else {
                _tmpContactUsTitle = _cursor.getString(_cursorIndexOfContactUsTitle)
              }
              val _tmpContactUsUrl: String?
              if (_cursor.isNull(_cursorIndexOfContactUsUrl)) {
                _tmpContactUsUrl = null
              } else {
                _tmpContactUsUrl = _cursor.getString(_cursorIndexOfContactUsUrl)
              }
              val _tmpAcceptableUsePolicyUrl: String?
              if (_cursor.isNull(_cursorIndexOfAcceptableUsePolicyUrl)) {
                _tmpAcceptableUsePolicyUrl = null
              } else {
                _tmpAcceptableUsePolicyUrl = _cursor.getString(_cursorIndexOfAcceptableUsePolicyUrl)
              }
              _tmpHelpLinks = ContainerHelpLinks(_tmpLocationCode, _tmpContactUsTitle,
                  _tmpContactUsUrl, _tmpAcceptableUsePolicyUrl)
            }
            // Sixteen columns decide whether permissions exist.
            val _tmpPermissions: ContainerPermissions?
            if (_cursor.isNull(_cursorIndexOfChatPermission) &&
                _cursor.isNull(_cursorIndexOfScanPermission) &&
                _cursor.isNull(_cursorIndexOfBlocked) &&
                _cursor.isNull(_cursorIndexOfText) &&
                _cursor.isNull(_cursorIndexOfLink) &&
                _cursor.isNull(_cursorIndexOfLinkLabel) &&
                _cursor.isNull(_cursorIndexOfLockFirstName) &&
                _cursor.isNull(_cursorIndexOfLockLastName) &&
                _cursor.isNull(_cursorIndexOfLockJobTitle) &&
                _cursor.isNull(_cursorIndexOfLockCompanyName) &&
                _cursor.isNull(_cursorIndexOfLockHeadline) &&
                _cursor.isNull(_cursorIndexOfLockLocation) &&
                _cursor.isNull(_cursorIndexOfLockSummary) &&
                _cursor.isNull(_cursorIndexOfLockEmail) &&
                _cursor.isNull(_cursorIndexOfLockPhoneNumber) &&
                _cursor.isNull(_cursorIndexOfLockPictureUrl)) {
              _tmpPermissions = null
            } else {
              val _tmpChatPermission: Boolean?
              val _tmpChatPermissionInt: Int?
              if (_cursor.isNull(_cursorIndexOfChatPermission)) {
                _tmpChatPermissionInt = null
              } else {
                _tmpChatPermissionInt = _cursor.getInt(_cursorIndexOfChatPermission)
              }
              _tmpChatPermission = _tmpChatPermissionInt?.let { it != 0 }
              val _tmpScanPermission: Boolean?
              val _tmpScanPermissionInt: Int?
              if (_cursor.isNull(_cursorIndexOfScanPermission)) {
                _tmpScanPermissionInt = null
              } else {
                _tmpScanPermissionInt = _cursor.getInt(_cursorIndexOfScanPermission)
              }
              _tmpScanPermission = _tmpScanPermissionInt?.let { it != 0 }
              // blocked and the ten lock flags are non-null booleans. A NULL reads as 0 through
              // getInt, giving false.
              val _tmpBlocked: Boolean
              val _tmpBlockedInt: Int
              _tmpBlockedInt = _cursor.getInt(_cursorIndexOfBlocked)
              _tmpBlocked = _tmpBlockedInt != 0
              val _tmpText: String?
              if (_cursor.isNull(_cursorIndexOfText)) {
                _tmpText = null
              } else {
                _tmpText = _cursor.getString(_cursorIndexOfText)
              }
              val _tmpLink: String?
              if (_cursor.isNull(_cursorIndexOfLink)) {
                _tmpLink = null
              } else {
                _tmpLink = _cursor.getString(_cursorIndexOfLink)
              }
              val _tmpLinkLabel: String?
              if (_cursor.isNull(_cursorIndexOfLinkLabel)) {
                _tmpLinkLabel = null
              } else {
                _tmpLinkLabel = _cursor.getString(_cursorIndexOfLinkLabel)
              }
              val _tmpLockFirstName: Boolean
              val _tmpLockFirstNameInt: Int
              _tmpLockFirstNameInt = _cursor.getInt(_cursorIndexOfLockFirstName)
              _tmpLockFirstName = _tmpLockFirstNameInt != 0
              val _tmpLockLastName: Boolean
              val _tmpLockLastNameInt: Int
              _tmpLockLastNameInt = _cursor.getInt(_cursorIndexOfLockLastName)
              _tmpLockLastName = _tmpLockLastNameInt != 0
              val _tmpLockJobTitle: Boolean
              val _tmpLockJobTitleInt: Int
              _tmpLockJobTitleInt = _cursor.getInt(_cursorIndexOfLockJobTitle)
              _tmpLockJobTitle = _tmpLockJobTitleInt != 0
              val _tmpLockCompanyName: Boolean
              val _tmpLockCompanyNameInt: Int
              _tmpLockCompanyNameInt = _cursor.getInt(_cursorIndexOfLockCompanyName)
              _tmpLockCompanyName = _tmpLockCompanyNameInt != 0
              val _tmpLockHeadline: Boolean
              val _tmpLockHeadlineInt: Int
              _tmpLockHeadlineInt = _cursor.getInt(_cursorIndexOfLockHeadline)
              _tmpLockHeadline = _tmpLockHeadlineInt != 0
              val _tmpLockLocation: Boolean
              val _tmpLockLocationInt: Int
              _tmpLockLocationInt = _cursor.getInt(_cursorIndexOfLockLocation)
              _tmpLockLocation = _tmpLockLocationInt != 0
              val _tmpLockSummary: Boolean
              val _tmpLockSummaryInt: Int
              _tmpLockSummaryInt = _cursor.getInt(_cursorIndexOfLockSummary)
              _tmpLockSummary = _tmpLockSummaryInt != 0
              val _tmpLockEmail: Boolean
              val _tmpLockEmailInt: Int
              _tmpLockEmailInt = _cursor.getInt(_cursorIndexOfLockEmail)
              _tmpLockEmail = _tmpLockEmailInt != 0
              val _tmpLockPhoneNumber: Boolean
              val _tmpLockPhoneNumberInt: Int
              _tmpLockPhoneNumberInt = _cursor.getInt(_cursorIndexOfLockPhoneNumber)
              _tmpLockPhoneNumber = _tmpLockPhoneNumberInt != 0
              val _tmpLockPictureUrl: Boolean
              val _tmpLockPictureUrlInt: Int
              _tmpLockPictureUrlInt = _cursor.getInt(_cursorIndexOfLockPictureUrl)
              _tmpLockPictureUrl = _tmpLockPictureUrlInt != 0
              _tmpPermissions = ContainerPermissions(_tmpChatPermission, _tmpScanPermission,
                  _tmpBlocked, _tmpText, _tmpLink, _tmpLinkLabel, _tmpLockFirstName,
                  _tmpLockLastName, _tmpLockJobTitle, _tmpLockCompanyName, _tmpLockHeadline,
                  _tmpLockLocation, _tmpLockSummary, _tmpLockEmail, _tmpLockPhoneNumber,
                  _tmpLockPictureUrl)
            }
            // Team data exists if any of its four columns is non-NULL.
            val _tmpTeamData: TeamDataEntity?
            if (_cursor.isNull(_cursorIndexOfTeamId) && _cursor.isNull(_cursorIndexOfEventId) &&
                _cursor.isNull(_cursorIndexOfUserToken) && _cursor.isNull(_cursorIndexOfTeam)) {
              _tmpTeamData = null
            } else {
              val _tmpTeamId: Long?
              if (_cursor.isNull(_cursorIndexOfTeamId)) {
                _tmpTeamId = null
              } else {
                _tmpTeamId = _cursor.getLong(_cursorIndexOfTeamId)
              }
              val _tmpEventId: Long?
              if (_cursor.isNull(_cursorIndexOfEventId)) {
                _tmpEventId = null
              } else {
                _tmpEventId = _cursor.getLong(_cursorIndexOfEventId)
              }
              val _tmpUserToken: String?
              if (_cursor.isNull(_cursorIndexOfUserToken)) {
                _tmpUserToken = null
              } else {
                _tmpUserToken = _cursor.getString(_cursorIndexOfUserToken)
              }
              val _tmpTeam: List<TeamMemberEntity>?
              val _tmpTeamString: String?
              if (_cursor.isNull(_cursorIndexOfTeam)) {
                _tmpTeamString = null
              } else {
                _tmpTeamString = _cursor.getString(_cursorIndexOfTeam)
              }
              // The member list comes from the team string through the converter.
              _tmpTeam = __converters.teamFromString(_tmpTeamString)
              _tmpTeamData = TeamDataEntity(_tmpTeamId, _tmpEventId, _tmpUserToken, _tmpTeam)
            }
            // Positional arguments in ContainerEntity's constructor order, the same sequence the
            // shared converter returns.
            _item = ContainerEntity(_tmpId, _tmpAllowVirtualMeetingRoom,
                _tmpAllowVirtualMeetingStartBefore, _tmpColor, _tmpDateEnd, _tmpDateFormat,
                _tmpDateStart, _tmpSortOrder, _tmpDefaultAccess, _tmpExtensions, _tmpExternalVenueId,
                _tmpFormat, _tmpHasSessions, _tmpHomeFeedBannerUrl, _tmpName, _tmpDisplayName,
                _tmpPictureUrl, _tmpSponsorLogo, _tmpThumbnailUrl, _tmpTimeFormat, _tmpDialogTitle,
                _tmpDialogText, _tmpLoginBtnText, _tmpBuyTicketBtnText, _tmpBuyTicketBtnLink,
                _tmpHostedBuyerPhase, _tmpHostedBuyerMode, _tmpHasFeed, _tmpIsSilentUpdate, _tmpTheme,
                _tmpHelpLinks, _tmpPermissions, _tmpTeamData)
            // Items are added in cursor order, which is sort_order ascending.
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }

      // Frees the bound search statement once the callable is collected.
      protected fun finalize() {
        _statement.release()
      }
    })
  }


    /**
     * A one-shot Callable that deletes the listed ids when Room calls it. Each instance compiles
     * its own statement, because the length of the IN list varies. Any Number is accepted and
     * narrowed with toLong, so an Int id and a Long id bind the same value.
     */
    class DeleteContainersCallable(private val ids: List<Number>, private val database: RoomDatabase) :
        Callable<Unit> {
        /**
         * Builds, binds and runs the DELETE inside a transaction, then closes the compiled
         * statement. For the ids [4, 9] the SQL becomes DELETE FROM Container WHERE id in (?,?),
         * with 4 bound at index 1 and 9 at index 2.
         */
        fun deleteByIds() {
            val stringBuilder = newStringBuilder()
            stringBuilder.append("DELETE FROM Container WHERE id in (")
            val _inputSize: Int = ids.size
            // Appends one ? for each id, separated by commas. With an empty list nothing is
            // appended and the SQL ends in id in (), which SQLite accepts and which matches no
            // row. Each id is one bound parameter, so the list size counts against SQLite's limit
            // on parameters per statement.
            appendPlaceholders(stringBuilder, _inputSize)
            stringBuilder.append(")")
            val _sql: String = stringBuilder.toString()
            // Compiled directly, not through a SharedSQLiteStatement, so this statement belongs to
            // this call and is closed in the finally below.
            val _stmt: SupportSQLiteStatement = database.compileStatement(_sql)
            var _argIndex = 1
            // Bind indices start at 1 and follow list order. A duplicate id simply binds the same
            // value twice.
            for (_item: Number in ids) {
                _stmt.bindLong(_argIndex, _item.toLong())
                _argIndex++
            }
            // The explicit transaction lets Room's invalidation tracker learn of the deletion when
            // it ends, which re-runs the LiveData queries over Container.
            database.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                // The transaction ends before the statement is closed, on success and on failure
                // alike. A throw from executeUpdateDelete skips setTransactionSuccessful, so the
                // deletion is rolled back.
                database.endTransaction()
                _stmt.close()
            }
        }

        /**
         * Room invokes this from CoroutinesRoom.execute on its transaction path, and it only
         * delegates.
         */
        override fun call() {
            deleteByIds()
        }
    }

    /**
     * Maps a ContainerEntity onto the positional parameters of an INSERT OR REPLACE.
     * EntityInsertionAdapter compiles createQuery, then for each entity calls bind and executes
     * the insert. bind must fill every index in the column order of createQuery, because only
     * position links a value to its column.
     */
    class ContainerInsertAdapter(database: RoomDatabase, private val converters: Converters) :
        EntityInsertionAdapter<ContainerEntity>(database) {
        /**
         * The column order here is the contract for bind: scalars at 1 to 29, theme at 30 to 59,
         * help links at 60 to 63, permissions at 64 to 79 and team data at 80 to 83. A new column
         * needs its name here, one more ? in VALUES, and a bind at the matching position.
         */
        override fun createQuery(): String {
            return "INSERT OR REPLACE INTO `Container` (`id`,`allow_virtual_meeting_room`,`allow_virtual_meeting_start_before`,`color`,`date_end`,`date_format`,`date_start`,`sort_order`,`default_access`,`extensions`,`external_venue_id`,`format`,`has_sessions`,`home_feed_banner_url`,`name`,`display_name`,`picture_url`,`sponsor_logo`,`thumbnail_url`,`time_format`,`dialog_title`,`dialog_text`,`login_btn_text`,`buy_ticket_btn_text`,`buy_ticket_btn_link`,`hosted_buyer_phase`,`hosted_buyer_mode`,`has_feed`,`is_silent_update`,`home_page_background_color`,`theme_primary_color`,`theme_primary_color_high_contrast_20`,`theme_primary_color_low_contrast_10`,`theme_primary_color_opacity_30`,`theme_primary_color_opacity_75`,`theme_primary_text_icon_color`,`theme_nav_bg_color`,`theme_nav_bg_color_high_contrast_10`,`theme_nav_bg_color_high_contrast_20`,`theme_nav_text_icon_color`,`theme_nav_text_icon_color_opacity_50`,`theme_content_bg_color`,`theme_content_bg_color_high_contrast_10`,`theme_content_bg_color_high_contrast_10_opacity_50`,`theme_content_bg_color_high_contrast_20`,`theme_content_text_icon_color`,`theme_content_text_icon_color_opacity_50`,`theme_main_bg_color`,`theme_main_bg_color_high_contrast_10`,`theme_main_text_icon_color`,`crowd_connect_key`,`crowd_connect_secret`,`crowd_connect_token`,`show_powered_by_grip`,`virtual_meeting_room_provider`,`contact_sharing_options`,`privacy_url`,`home_feed_banner_url_mobile`,`home_page_background_url_mobile`,`location_code`,`contact_us_title`,`contact_us_url`,`acceptable_use_policy_url`,`chat_permission`,`scan_permission`,`blocked`,`text`,`link`,`link_label`,`lock_first_name`,`lock_last_name`,`lock_job_title`,`lock_company_name`,`lock_headline`,`lock_location`,`lock_summary`,`lock_email`,`lock_phone_number`,`lock_picture_url`,`team_id`,`event_id`,`team_user_token`,`team`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        }

        /**
         * Every index is bound on each call, NULL included, because insertAll reuses one compiled
         * statement across entities, and an index that was skipped could keep the previous
         * entity's value.
         */
        override fun bind(_stmt: SupportSQLiteStatement, value: ContainerEntity) {
            // The id is bound as a number and never as NULL.
            _stmt.bindLong(1, value.id)
            // Nullable flags map null to NULL, true to 1 and false to 0, the inverse of the
            // readers' non-zero test. has_sessions, has_feed, chat_permission and scan_permission
            // use the same three-way pattern.
            val _tmp: Int? = if (value.allowVirtualMeetingRoom == null) null else if (value.allowVirtualMeetingRoom) 1 else 0
            if (_tmp == null) {
                _stmt.bindNull(2)
            } else {
                _stmt.bindLong(2, _tmp.toLong())
            }
            // Integer columns are widened to Long for binding, and a null Int binds NULL.
            if (value.allowVirtualMeetingStartBefore == null) {
                _stmt.bindNull(3)
            } else {
                _stmt.bindLong(3, value.allowVirtualMeetingStartBefore.toLong())
            }
            if (value.color == null) {
                _stmt.bindNull(4)
            } else {
                _stmt.bindString(4, value.color)
            }
            if (value.dateEnd == null) {
                _stmt.bindNull(5)
            } else {
                _stmt.bindLong(5, value.dateEnd.toLong())
            }
            if (value.dateFormat == null) {
                _stmt.bindNull(6)
            } else {
                _stmt.bindString(6, value.dateFormat)
            }
            if (value.dateStart == null) {
                _stmt.bindNull(7)
            } else {
                _stmt.bindLong(7, value.dateStart.toLong())
            }
            if (value.sortOrder == null) {
                _stmt.bindNull(8)
            } else {
                _stmt.bindLong(8, value.sortOrder!!.toLong())
            }
            if (value.defaultAccess == null) {
                _stmt.bindNull(9)
            } else {
                _stmt.bindString(9, value.defaultAccess)
            }
            // The converter turns the extension list into a string, and a null result is stored as
            // NULL.
            val _tmp_1: String? = converters.extensionsToString(value.extensions)
            if (_tmp_1 == null) {
                _stmt.bindNull(10)
            } else {
                _stmt.bindString(10, _tmp_1)
            }
            if (value.externalVenueId == null) {
                _stmt.bindNull(11)
            } else {
                _stmt.bindString(11, value.externalVenueId)
            }
            if (value.format == null) {
                _stmt.bindNull(12)
            } else {
                _stmt.bindString(12, value.format)
            }
            val _tmp_2: Int? = if (value.isHasSessions == null) null else if (value.isHasSessions) 1 else 0
            if (_tmp_2 == null) {
                _stmt.bindNull(13)
            } else {
                _stmt.bindLong(13, _tmp_2.toLong())
            }
            if (value.homeFeedBannerUrl == null) {
                _stmt.bindNull(14)
            } else {
                _stmt.bindString(14, value.homeFeedBannerUrl)
            }
            if (value.name == null) {
                _stmt.bindNull(15)
            } else {
                _stmt.bindString(15, value.name)
            }
            if (value.displayName == null) {
                _stmt.bindNull(16)
            } else {
                _stmt.bindString(16, value.displayName)
            }
            if (value.pictureUrl == null) {
                _stmt.bindNull(17)
            } else {
                _stmt.bindString(17, value.pictureUrl)
            }
            if (value.sponsorLogo == null) {
                _stmt.bindNull(18)
            } else {
                _stmt.bindString(18, value.sponsorLogo)
            }
            if (value.thumbnailUrl == null) {
                _stmt.bindNull(19)
            } else {
                _stmt.bindString(19, value.thumbnailUrl)
            }
            if (value.timeFormat == null) {
                _stmt.bindNull(20)
            } else {
                _stmt.bindString(20, value.timeFormat)
            }
            // Indices 21 to 25 take the dialog and ticket button texts, which the readers return
            // as the dialog, login and ticket fields in the same positions.
            if (value.missingAccessDialogTitle == null) {
                _stmt.bindNull(21)
            } else {
                _stmt.bindString(21, value.missingAccessDialogTitle)
            }
            if (value.missingAccessDialogText == null) {
                _stmt.bindNull(22)
            } else {
                _stmt.bindString(22, value.missingAccessDialogText)
            }
            if (value.loginButtonText == null) {
                _stmt.bindNull(23)
            } else {
                _stmt.bindString(23, value.loginButtonText)
            }
            if (value.buyTicketButtonText == null) {
                _stmt.bindNull(24)
            } else {
                _stmt.bindString(24, value.buyTicketButtonText)
            }
            if (value.buyTicketUrl == null) {
                _stmt.bindNull(25)
            } else {
                _stmt.bindString(25, value.buyTicketUrl)
            }
            if (value.hostedBuyerPhase == null) {
                _stmt.bindNull(26)
            } else {
                _stmt.bindString(26, value.hostedBuyerPhase!!)
            }
            if (value.hostedBuyerMode == null) {
                _stmt.bindNull(27)
            } else {
                _stmt.bindString(27, value.hostedBuyerMode!!)
            }
            val _tmp_3: Int? = if (value.hasFeed == null) null else if (value.hasFeed!!) 1 else 0
            if (_tmp_3 == null) {
                _stmt.bindNull(28)
            } else {
                _stmt.bindLong(28, _tmp_3.toLong())
            }
            // is_silent_update is bound as 0 or 1 and never as NULL.
            _stmt.bindLong(29, if (value.isSilentUpdate) 1 else 0)
            // Columns 30 to 59 belong to the nested ContainerTheme, which is thirty columns
            // in the same order as the list in createQuery.
            val _tmpContainerConfigEntity: ContainerTheme? = value.containerConfig
            // A present theme writes its thirty fields one by one. The absent branch below writes
            // thirty NULLs, which is what makes the readers rebuild a null theme.
            if (_tmpContainerConfigEntity != null) {
                if (_tmpContainerConfigEntity.containerBackground == null) {
                    _stmt.bindNull(30)
                } else {
                    _stmt.bindString(30, _tmpContainerConfigEntity.containerBackground)
                }
                if (_tmpContainerConfigEntity.themeColor == null) {
                    _stmt.bindNull(31)
                } else {
                    _stmt.bindString(31, _tmpContainerConfigEntity.themeColor)
                }
                if (_tmpContainerConfigEntity.accentColor == null) {
                    _stmt.bindNull(32)
                } else {
                    _stmt.bindString(
                        32,
                        _tmpContainerConfigEntity.accentColor
                    )
                }
                if (_tmpContainerConfigEntity.secondaryColor == null) {
                    _stmt.bindNull(33)
                } else {
                    _stmt.bindString(
                        33,
                        _tmpContainerConfigEntity.secondaryColor
                    )
                }
                if (_tmpContainerConfigEntity.strongWarningColor == null) {
                    _stmt.bindNull(34)
                } else {
                    _stmt.bindString(
                        34,
                        _tmpContainerConfigEntity.strongWarningColor
                    )
                }
                if (_tmpContainerConfigEntity.warningColor == null) {
                    _stmt.bindNull(35)
                } else {
                    _stmt.bindString(
                        35,
                        _tmpContainerConfigEntity.warningColor
                    )
                }
                if (_tmpContainerConfigEntity.themeTextColor == null) {
                    _stmt.bindNull(36)
                } else {
                    _stmt.bindString(36, _tmpContainerConfigEntity.themeTextColor)
                }
                if (_tmpContainerConfigEntity.navBarColor == null) {
                    _stmt.bindNull(37)
                } else {
                    _stmt.bindString(37, _tmpContainerConfigEntity.navBarColor)
                }
                if (_tmpContainerConfigEntity.navigationColor == null) {
                    _stmt.bindNull(38)
                } else {
                    _stmt.bindString(
                        38,
                        _tmpContainerConfigEntity.navigationColor
                    )
                }
                if (_tmpContainerConfigEntity.navigationBlockColor == null) {
                    _stmt.bindNull(39)
                } else {
                    _stmt.bindString(
                        39,
                        _tmpContainerConfigEntity.navigationBlockColor
                    )
                }
                if (_tmpContainerConfigEntity.navigationTextColor == null) {
                    _stmt.bindNull(40)
                } else {
                    _stmt.bindString(40, _tmpContainerConfigEntity.navigationTextColor)
                }
                if (_tmpContainerConfigEntity.navigationTextLowContrastColor == null) {
                    _stmt.bindNull(41)
                } else {
                    _stmt.bindString(
                        41,
                        _tmpContainerConfigEntity.navigationTextLowContrastColor
                    )
                }
                if (_tmpContainerConfigEntity.cardContainerColor == null) {
                    _stmt.bindNull(42)
                } else {
                    _stmt.bindString(42, _tmpContainerConfigEntity.cardContainerColor)
                }
                if (_tmpContainerConfigEntity.cardColor == null) {
                    _stmt.bindNull(43)
                } else {
                    _stmt.bindString(
                        43,
                        _tmpContainerConfigEntity.cardColor
                    )
                }
                if (_tmpContainerConfigEntity.cardColorLow == null) {
                    _stmt.bindNull(44)
                } else {
                    _stmt.bindString(
                        44,
                        _tmpContainerConfigEntity.cardColorLow
                    )
                }
                if (_tmpContainerConfigEntity.cardButtonColor == null) {
                    _stmt.bindNull(45)
                } else {
                    _stmt.bindString(
                        45,
                        _tmpContainerConfigEntity.cardButtonColor
                    )
                }
                if (_tmpContainerConfigEntity.cardTextColor == null) {
                    _stmt.bindNull(46)
                } else {
                    _stmt.bindString(46, _tmpContainerConfigEntity.cardTextColor)
                }
                if (_tmpContainerConfigEntity.cardTextColorLow == null) {
                    _stmt.bindNull(47)
                } else {
                    _stmt.bindString(
                        47,
                        _tmpContainerConfigEntity.cardTextColorLow
                    )
                }
                if (_tmpContainerConfigEntity.containerBackgroundColor == null) {
                    _stmt.bindNull(48)
                } else {
                    _stmt.bindString(48, _tmpContainerConfigEntity.containerBackgroundColor)
                }
                if (_tmpContainerConfigEntity.containerBackgroundColorHover == null) {
                    _stmt.bindNull(49)
                } else {
                    _stmt.bindString(
                        49,
                        _tmpContainerConfigEntity.containerBackgroundColorHover
                    )
                }
                if (_tmpContainerConfigEntity.containerTextColor == null) {
                    _stmt.bindNull(50)
                } else {
                    _stmt.bindString(50, _tmpContainerConfigEntity.containerTextColor)
                }
                if (_tmpContainerConfigEntity.crowdConnectedKey == null) {
                    _stmt.bindNull(51)
                } else {
                    _stmt.bindString(51, _tmpContainerConfigEntity.crowdConnectedKey)
                }
                if (_tmpContainerConfigEntity.crowdConnectedSecret == null) {
                    _stmt.bindNull(52)
                } else {
                    _stmt.bindString(52, _tmpContainerConfigEntity.crowdConnectedSecret)
                }
                if (_tmpContainerConfigEntity.crowdConnectedToken == null) {
                    _stmt.bindNull(53)
                } else {
                    _stmt.bindString(53, _tmpContainerConfigEntity.crowdConnectedToken)
                }
                // Bound as 0 or 1 even when every other theme field is null. So a stored theme
                // never has all thirty columns NULL, and it reads back as a non-null theme.
                _stmt.bindLong(54, if (_tmpContainerConfigEntity.showPoweredByGrip) 1 else 0)
                if (_tmpContainerConfigEntity.virtualMeetingRoomProvider == null) {
                    _stmt.bindNull(55)
                } else {
                    _stmt.bindString(55, _tmpContainerConfigEntity.virtualMeetingRoomProvider)
                }
                // Contact sharing options become a string through the same Converters instance
                // that the readers decode with.
                val _tmp_4: String? = converters.contactSharingOptionsToString(_tmpContainerConfigEntity.contactSharingOptions)
                if (_tmp_4 == null) {
                    _stmt.bindNull(56)
                } else {
                    _stmt.bindString(56, _tmp_4)
                }
                if (_tmpContainerConfigEntity.privacyUrl == null) {
                    _stmt.bindNull(57)
                } else {
                    _stmt.bindString(57, _tmpContainerConfigEntity.privacyUrl)
                }
                if (_tmpContainerConfigEntity.homeFeedBannerUrlMobile == null) {
                    _stmt.bindNull(58)
                } else {
                    _stmt.bindString(58, _tmpContainerConfigEntity.homeFeedBannerUrlMobile)
                }
                if (_tmpContainerConfigEntity.homeFeedBackgroundUrlMobile == null) {
                    _stmt.bindNull(59)
                } else {
                    _stmt.bindString(59, _tmpContainerConfigEntity.homeFeedBackgroundUrlMobile)
                }
            } else {
                // Index 54, the powered-by flag, is NULL here too. The readers treat an all-NULL
                // group as no theme and never reach its getInt.
                _stmt.bindNull(30)
                _stmt.bindNull(31)
                _stmt.bindNull(32)
                _stmt.bindNull(33)
                _stmt.bindNull(34)
                _stmt.bindNull(35)
                _stmt.bindNull(36)
                _stmt.bindNull(37)
                _stmt.bindNull(38)
                _stmt.bindNull(39)
                _stmt.bindNull(40)
                _stmt.bindNull(41)
                _stmt.bindNull(42)
                _stmt.bindNull(43)
                _stmt.bindNull(44)
                _stmt.bindNull(45)
                _stmt.bindNull(46)
                _stmt.bindNull(47)
                _stmt.bindNull(48)
                _stmt.bindNull(49)
                _stmt.bindNull(50)
                _stmt.bindNull(51)
                _stmt.bindNull(52)
                _stmt.bindNull(53)
                _stmt.bindNull(54)
                _stmt.bindNull(55)
                _stmt.bindNull(56)
                _stmt.bindNull(57)
                _stmt.bindNull(58)
                _stmt.bindNull(59)
            }
            // Help links occupy 60 to 63. A present object with all four fields null writes the
            // same four NULLs as an absent one, so both read back as null.
            val _tmpContainerHelpLinks: ContainerHelpLinks? = value.containerHelpLinks
            if (_tmpContainerHelpLinks != null) {
                if (_tmpContainerHelpLinks.locationCode == null) {
                    _stmt.bindNull(60)
                } else {
                    _stmt.bindString(60, _tmpContainerHelpLinks.locationCode)
                }
                if (_tmpContainerHelpLinks.contactUsTitle == null) {
                    _stmt.bindNull(61)
                } else {
                    _stmt.bindString(61, _tmpContainerHelpLinks.contactUsTitle)
                }
                if (_tmpContainerHelpLinks.contactUsUrl == null) {
                    _stmt.bindNull(62)
                } else {
                    _stmt.bindString(62, _tmpContainerHelpLinks.contactUsUrl)
                }
                if (_tmpContainerHelpLinks.acceptableUsePolicyUrl == null) {
                    _stmt.bindNull(63)
                } else {
                    _stmt.bindString(63, _tmpContainerHelpLinks.acceptableUsePolicyUrl)
                }
            } else {
                _stmt.bindNull(60)
                _stmt.bindNull(61)
                _stmt.bindNull(62)
                _stmt.bindNull(63)
            }
            // Permissions occupy 64 to 79, in the order of createQuery.
            val _tmpContainerPermissions: ContainerPermissions? = value.containerPermission
            if (_tmpContainerPermissions != null) {
                val _tmp_5: Int? = if (_tmpContainerPermissions.chatPermission == null) null else if (_tmpContainerPermissions.chatPermission) 1 else 0
                if (_tmp_5 == null) {
                    _stmt.bindNull(64)
                } else {
                    _stmt.bindLong(64, _tmp_5.toLong())
                }
                val _tmp_6: Int? = if (_tmpContainerPermissions.scanPermission == null) null else if (_tmpContainerPermissions.scanPermission) 1 else 0
                if (_tmp_6 == null) {
                    _stmt.bindNull(65)
                } else {
                    _stmt.bindLong(65, _tmp_6.toLong())
                }
                // blocked is never NULL when permissions exist, which keeps the group visible to
                // the readers' all-NULL test.
                _stmt.bindLong(66, if (_tmpContainerPermissions.blocked) 1 else 0)
                if (_tmpContainerPermissions.text == null) {
                    _stmt.bindNull(67)
                } else {
                    _stmt.bindString(67, _tmpContainerPermissions.text)
                }
                if (_tmpContainerPermissions.link == null) {
                    _stmt.bindNull(68)
                } else {
                    _stmt.bindString(68, _tmpContainerPermissions.link)
                }
                if (_tmpContainerPermissions.linkLabel == null) {
                    _stmt.bindNull(69)
                } else {
                    _stmt.bindString(69, _tmpContainerPermissions.linkLabel)
                }
                // The ten lock flags at 70 to 79 are stored as 0 or 1, matching the readers'
                // getInt mapping.
                _stmt.bindLong(70, if (_tmpContainerPermissions.lockFirstName) 1 else 0)
                _stmt.bindLong(71, if (_tmpContainerPermissions.lockLastName) 1 else 0)
                _stmt.bindLong(72, if (_tmpContainerPermissions.lockJobTitle) 1 else 0)
                _stmt.bindLong(
                    73,
                    if (_tmpContainerPermissions.lockCompanyName) 1 else 0
                )
                _stmt.bindLong(74, if (_tmpContainerPermissions.lockHeadline) 1 else 0)
                _stmt.bindLong(75, if (_tmpContainerPermissions.lockLocation) 1 else 0)
                _stmt.bindLong(76, if (_tmpContainerPermissions.lockSummary) 1 else 0)
                _stmt.bindLong(77, if (_tmpContainerPermissions.lockEmail) 1 else 0)
                _stmt.bindLong(78, if (_tmpContainerPermissions.lockPhoneNumber) 1 else 0)
                _stmt.bindLong(79, if (_tmpContainerPermissions.lockPictureUrl) 1 else 0)
            } else {
                // An absent permissions object stores NULL in all sixteen columns, including
                // blocked and the lock flags, and the readers map that back to null permissions.
                _stmt.bindNull(64)
                _stmt.bindNull(65)
                _stmt.bindNull(66)
                _stmt.bindNull(67)
                _stmt.bindNull(68)
                _stmt.bindNull(69)
                _stmt.bindNull(70)
                _stmt.bindNull(71)
                _stmt.bindNull(72)
                _stmt.bindNull(73)
                _stmt.bindNull(74)
                _stmt.bindNull(75)
                _stmt.bindNull(76)
                _stmt.bindNull(77)
                _stmt.bindNull(78)
                _stmt.bindNull(79)
            }
            // Team data occupies 80 to 83: the ids are bound as Long, the token as text, and the
            // member list through the converter.
            val _tmpTeamsData: TeamDataEntity? = value.teamsData
            if (_tmpTeamsData != null) {
                if (_tmpTeamsData.teamId == null) {
                    _stmt.bindNull(80)
                } else {
                    _stmt.bindLong(80, _tmpTeamsData.teamId)
                }
                if (_tmpTeamsData.eventId == null) {
                    _stmt.bindNull(81)
                } else {
                    _stmt.bindLong(81, _tmpTeamsData.eventId)
                }
                if (_tmpTeamsData.teamUserToken == null) {
                    _stmt.bindNull(82)
                } else {
                    _stmt.bindString(82, _tmpTeamsData.teamUserToken)
                }
                // teamToString decides the stored form of the member list, and a null result is
                // written as NULL.
                val _tmp_7: String? = converters.teamToString(_tmpTeamsData.team)
                if (_tmp_7 == null) {
                    _stmt.bindNull(83)
                } else {
                    _stmt.bindString(83, _tmp_7)
                }
            } else {
                // No team data means four NULLs, the all-NULL case that the readers map back to
                // null.
                _stmt.bindNull(80)
                _stmt.bindNull(81)
                _stmt.bindNull(82)
                _stmt.bindNull(83)
            }
        }
    }

    /**
     * Compiled SQL reused across setSilentUpdate calls. Room hands out this same compiled
     * statement whenever it is not already in use.
     */
    class SetSilentUpdateQuery(database: RoomDatabase) : SharedSQLiteStatement(database) {
        public override fun createQuery(): String {
            return "UPDATE Container SET is_silent_update=? WHERE id=?"
        }
    }

    /**
     * Has no parameters, so each clear call reuses it without binding. It removes every row
     * regardless of content.
     */
    class ClearContainersQuery(database: RoomDatabase) : SharedSQLiteStatement(database) {
        public override fun createQuery(): String {
            return "DELETE FROM Container"
        }
    }
}
