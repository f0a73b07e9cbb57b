/*
 * Stores and reads feed blocks and their items in the UserFeedBlocks and UserFeedBlockItems tables
 * of a Room database. fetchRemote writes blocks one at a time and insertItems writes items in
 * batches, both through INSERT OR REPLACE adapters. Three shared DELETE statements clear the
 * blocks of one container, all blocks, or all items. observeContainers returns a LiveData list
 * that is re-queried when any of four tables changes, and it attaches items to blocks through
 * loadItemsInto. The item reader and the item insert adapter share one lazily fetched Converters
 * instance for date columns, and sync and syncItems wrap the base class logic in one transaction.
 */
package app.container

import androidx.collection.LongSparseArray
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import com.zenredor.database.Converters
import app.blocks.BlockContent
import app.blocks.BlockEntity
import app.blocks.BlockItem
import java.util.Date
import java.util.concurrent.Callable

/**
 * Overrides the suspend hooks of ContainerRepository with direct SQL against db. Every write below
 * runs inside an explicit transaction on that same database, and every read that pairs blocks with
 * items runs inside one as well, so db must be the database whose tables these queries name.
 */
class UserFeedBlockDao(private val db: RoomDatabase) : ContainerRepository() {

    /**
     * Resolved on first use rather than at construction, so ItemInsertAdapter can receive this DAO
     * before anything reads converters. If the database was built without a Converters type
     * converter instance, checkNotNull throws IllegalStateException at that first use, which
     * happens when items are read or inserted.
     */
    private val converters by lazy {
        checkNotNull(db.getTypeConverter(Converters::class.java))
    }
    /**
     * There is one insert adapter per table, and each one compiles its INSERT text once and reuses
     * the statement on every call. ItemInsertAdapter is handed this DAO so it can reach converters
     * when it binds the date columns.
     */
    private val blockInsertAdapter = BlockInsertAdapter(db)
    private val itemInsertAdapter = ItemInsertAdapter(db, this)
    /**
     * These are shared DELETE statements: acquire hands out the compiled statement and release
     * returns it. Every use below therefore releases in an outer finally block, so the next caller
     * can acquire it again even after a failed delete.
     */
    private val blockContainerDeleter = BlockContainerDeleter(db)
    private val itemDeleter = ItemDeleter(db)
    private val blockDeleter = BlockDeleter(db)

    /**
     * Deletes every UserFeedBlocks row whose container_id equals containerId, in its own
     * transaction, and returns nothing. This statement leaves rows in UserFeedBlockItems
     * untouched. A container with no blocks deletes zero rows and still commits. The true flag
     * runs the block on Room's transaction path off the caller's coroutine.
     */
    override suspend fun fetchPageRange(containerId: Long) {
        CoroutinesRoom.execute(db, true) {
            val stmt = blockContainerDeleter.acquire()
            // The statement has a single placeholder, so the container id always goes to index 1.
            // Binding again on the reused statement overwrites the value left by an earlier call.
            var _argIndex = 1
            stmt.bindLong(_argIndex, containerId)
            try {
                // The explicit transaction makes the delete succeed or fail as one unit.
                // setTransactionSuccessful marks success and endTransaction in the finally block
                // commits. If executeUpdateDelete throws before the mark, endTransaction rolls
                // back instead.
                db.beginTransaction()
                try {
                    // executeUpdateDelete returns the number of rows removed, and this method
                    // discards it. Callers cannot tell whether the container had any blocks.
                    stmt.executeUpdateDelete()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            } finally {
                // Release sits in the outer finally, so the shared statement goes back even when
                // beginTransaction or the delete throws.
                blockContainerDeleter.release(stmt)
            }
        }
    }

    /**
     * Removes every row of UserFeedBlocks with no filter. It uses the same acquire, transaction
     * and release sequence as fetchPageRange. This statement does not touch UserFeedBlockItems, so
     * item rows whose block_id no longer has a block stay in that table.
     */
    override suspend fun fetchLatest() {
        CoroutinesRoom.execute(db, true) {
            val stmt = blockDeleter.acquire()
            try {
                db.beginTransaction()
                try {
                    // Runs the unfiltered delete, so an already empty table simply reports zero
                    // rows and the transaction still commits.
                    stmt.executeUpdateDelete()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            } finally {
                blockDeleter.release(stmt)
            }
        }
    }

    /**
     * Empties UserFeedBlockItems entirely and leaves UserFeedBlocks rows in place. Afterwards
     * observeContainers still lists every matching block, but each one has an empty item list,
     * because loadItemsInto finds no rows to add.
     */
    override suspend fun fetchSummaries() {
        CoroutinesRoom.execute(db, true) {
            val stmt = itemDeleter.acquire()
            try {
                db.beginTransaction()
                try {
                    // Clears every item row in one statement inside the transaction, so observers
                    // see either all items or none, never a partly emptied table.
                    stmt.executeUpdateDelete()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            } finally {
                itemDeleter.release(stmt)
            }
        }
    }

    /**
     * Runs the base class sync inside one suspending Room transaction. Database work that the base
     * logic performs through this DAO's suspend methods joins that transaction, so those writes
     * commit together or roll back together if anything throws.
     */
    override suspend fun sync() {
        db.withTransaction {
            super.sync()
        }
    }
    /**
     * Returns a LiveData that runs the query while it is observed and runs it again whenever
     * UserFeedBlockItems, Thing, UserFeedBlocks or Container is invalidated. Each result row
     * becomes one BlockEntity that pairs a BlockContent with the list of its BlockItem rows.
     */
    override fun observeContainers(): LiveData<List<BlockEntity>> {
        // A block is kept only when a Thing with a non-null active value has current_container_id
        // equal to the block's container_id and a Container row with that id exists. Example:
        // 'show_teams' is kept if team_id is set and dropped if team_id is NULL, while 'open'
        // always passes. A NULL primary_action makes both tests NULL, so that block is dropped. A
        // block repeats once per matching Thing row.
        val _sql: String = "SELECT U.* FROM Thing T, UserFeedBlocks U, Container C WHERE T.current_container_id = U.container_id AND C.id = T.current_container_id AND ((U.primary_action = 'show_teams' AND C.team_id IS NOT NULL) OR U.primary_action != 'show_teams') AND T.active IS NOT NULL ORDER BY U.row_order ASC"
        // The query has zero arguments to bind. This single statement object is reused for every
        // re-run of the LiveData query and is released only by finalize below.
        val _statement = RoomSQLiteQuery.acquire(_sql, 0)
        // The table list must name every table the computation reads, including
        // UserFeedBlockItems, which only loadItemsInto reads. A table left out of the list would
        // not trigger a new emission when it changes.
        return db.invalidationTracker.createLiveData(arrayOf("UserFeedBlockItems","Thing","UserFeedBlocks","Container"), true, object : Callable<List<BlockEntity>?> {
            override fun call(): List<BlockEntity>? {
                // Reading the blocks and their items inside one transaction gives both queries the
                // same view of the data, so a write landing between them cannot pair blocks with
                // items from a later state.
                db.beginTransaction()
                try {
                    val _cursor = query(db, _statement, true, null)
                    try {
                        // Columns are located by name. A missing column makes
                        // getColumnIndexOrThrow throw IllegalArgumentException, so a renamed
                        // UserFeedBlocks column fails at the first emission instead of producing
                        // wrong values.
                        val _cursorIndexOfBlockId = getColumnIndexOrThrow(_cursor, "block_id")
                        val _cursorIndexOfContainerId = getColumnIndexOrThrow(_cursor, "container_id")
                        val _cursorIndexOfTitle = getColumnIndexOrThrow(_cursor, "title")
                        val _cursorIndexOfSubtitle = getColumnIndexOrThrow(_cursor, "subtitle")
                        val _cursorIndexOfDescription = getColumnIndexOrThrow(_cursor, "description")
                        val _cursorIndexOfButtonText = getColumnIndexOrThrow(_cursor, "button_text")
                        val _cursorIndexOfThumbnailUrl = getColumnIndexOrThrow(_cursor, "thumbnail_url")
                        val _cursorIndexOfPictureUrl = getColumnIndexOrThrow(_cursor, "picture_url")
                        val _cursorIndexOfMobilePictureUrl = getColumnIndexOrThrow(_cursor, "mobile_picture_url")
                        val _cursorIndexOfVideoUrl = getColumnIndexOrThrow(_cursor, "video_url")
                        val _cursorIndexOfBlockColor = getColumnIndexOrThrow(_cursor, "block_color")
                        val _cursorIndexOfBlockBackgroundColor = getColumnIndexOrThrow(_cursor, "block_background_color")
                        val _cursorIndexOfButtonColor = getColumnIndexOrThrow(_cursor, "button_color")
                        val _cursorIndexOfButtonTextColor = getColumnIndexOrThrow(_cursor, "button_text_color")
                        val _cursorIndexOfTitleTextColor = getColumnIndexOrThrow(_cursor, "title_text_color")
                        val _cursorIndexOfSubtitleTextColor = getColumnIndexOrThrow(_cursor, "subtitle_text_color")
                        val _cursorIndexOfDescriptionTextColor = getColumnIndexOrThrow(_cursor, "description_text_color")
                        val _cursorIndexOfIconColor = getColumnIndexOrThrow(_cursor, "icon_color")
                        val _cursorIndexOfNoDataDisplay = getColumnIndexOrThrow(_cursor, "no_data_display")
                        val _cursorIndexOfErrorDataDisplay = getColumnIndexOrThrow(_cursor, "error_data_display")
                        val _cursorIndexOfContentType = getColumnIndexOrThrow(_cursor, "content_type")
                        val _cursorIndexOfContentContext = getColumnIndexOrThrow(_cursor, "content_context")
                        val _cursorIndexOfPrimaryAction = getColumnIndexOrThrow(_cursor, "primary_action")
                        val _cursorIndexOfSecondaryAction = getColumnIndexOrThrow(_cursor, "secondary_action")
                        val _cursorIndexOfQuickAction = getColumnIndexOrThrow(_cursor, "quick_action")
                        val _cursorIndexOfQuickActionIcon = getColumnIndexOrThrow(_cursor, "quick_action_icon")
                        val _cursorIndexOfShowSummaryCount = getColumnIndexOrThrow(_cursor, "show_summary_count")
                        val _cursorIndexOfRefreshInterval = getColumnIndexOrThrow(_cursor, "refresh_interval")
                        val _cursorIndexOfSponsorLevel = getColumnIndexOrThrow(_cursor, "sponsor_level")
                        val _cursorIndexOfNativeListUrl = getColumnIndexOrThrow(_cursor, "native_list_url")
                        val _cursorIndexOfDisplayStyle = getColumnIndexOrThrow(_cursor, "display_style")
                        val _cursorIndexOfGroupStyle = getColumnIndexOrThrow(_cursor, "group_style")
                        val _cursorIndexOfColumnOrder = getColumnIndexOrThrow(_cursor, "column_order")
                        val _cursorIndexOfRowOrder = getColumnIndexOrThrow(_cursor, "row_order")
                        val _cursorIndexOfPageOrder = getColumnIndexOrThrow(_cursor, "page_order")
                        val _cursorIndexOfUrl = getColumnIndexOrThrow(_cursor, "url")
                        val _cursorIndexOfScanId = getColumnIndexOrThrow(_cursor, "scan_id")
                        val _cursorIndexOfDateFormat = getColumnIndexOrThrow(_cursor, "date_format")
                        val _cursorIndexOfTimeFormat = getColumnIndexOrThrow(_cursor, "time_format")
                        val _cursorIndexOfExtensionId = getColumnIndexOrThrow(_cursor, "extension_id")
                        // Maps each block id to its item list. The first pass prefills it with one
                        // empty list per distinct block id, so a block with no items still ends up
                        // with a list.
                        val _collectionItemList = LongSparseArray<ArrayList<BlockItem>>()
                        // This first pass collects only keys. If a block id appears on several
                        // rows, for example because two Thing rows match it, the rows keep the
                        // single list created for the first of them and later share that list
                        // object.
                        while (_cursor.moveToNext()) {
                            val _key: Long
                            _key = _cursor.getLong(_cursorIndexOfBlockId)
                            if (!_collectionItemList.containsKey(_key)) {
                                _collectionItemList.put(_key, ArrayList())
                            }
                        }
                        // Rewinds the cursor to before the first row so the second moveToNext loop
                        // starts again from row one. Without the rewind, the second pass would
                        // find no rows and return an empty list.
                        _cursor.moveToPosition(-1)
                        // Fills every prefilled list from UserFeedBlockItems with one IN query, or
                        // several chunks when there are many blocks, rather than one query per
                        // block. It must run before entities are built, because each BlockEntity
                        // captures its list as it is.
                        loadItemsInto(_collectionItemList)
                        // Sized to the cursor's row count. A query that matches nothing therefore
                        // yields an empty list, not null.
                        val _result = ArrayList<BlockEntity>(_cursor.count)
                        while (_cursor.moveToNext()) {
                            val _item: BlockEntity
                            val _tmpBlockId: Long
                            // The block id is read again on this pass; it is the same value the
                            // first pass used as the map key for this row.
                            _tmpBlockId = _cursor.getLong(_cursorIndexOfBlockId)
                            val _tmpContainerId: Long
                            _tmpContainerId = _cursor.getLong(_cursorIndexOfContainerId)
                            // Each nullable column is checked with isNull before it is read, so
                            // SQL NULL becomes Kotlin null rather than an empty string or 0. The
                            // same pattern repeats for every nullable field below.
                            val _tmpTitle: String?
                            if (_cursor.isNull(_cursorIndexOfTitle)) {
                                _tmpTitle = null
                            } else {
                                _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
                            }
                            val _tmpSubtitle: String?
                            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
                                _tmpSubtitle = null
                            } else {
                                _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle)
                            }
                            val _tmpDescription: String?
                            if (_cursor.isNull(_cursorIndexOfDescription)) {
                                _tmpDescription = null
                            } else {
                                _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
                            }
                            val _tmpButtonText: String?
                            if (_cursor.isNull(_cursorIndexOfButtonText)) {
                                _tmpButtonText = null
                            } else {
                                _tmpButtonText = _cursor.getString(_cursorIndexOfButtonText)
                            }
                            val _tmpThumbnailUrl: String?
                            if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
                                _tmpThumbnailUrl = null
                            } else {
                                _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl)
                            }
                            val _tmpPictureUrl: String?
                            if (_cursor.isNull(_cursorIndexOfPictureUrl)) {
                                _tmpPictureUrl = null
                            } else {
                                _tmpPictureUrl = _cursor.getString(_cursorIndexOfPictureUrl)
                            }
                            val _tmpMobilePictureUrl: String?
                            if (_cursor.isNull(_cursorIndexOfMobilePictureUrl)) {
                                _tmpMobilePictureUrl = null
                            } else {
                                _tmpMobilePictureUrl = _cursor.getString(_cursorIndexOfMobilePictureUrl)
                            }
                            val _tmpVideoUrl: String?
                            if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                                _tmpVideoUrl = null
                            } else {
                                _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl)
                            }
                            val _tmpBlockColor: String?
                            if (_cursor.isNull(_cursorIndexOfBlockColor)) {
                                _tmpBlockColor = null
                            } else {
                                _tmpBlockColor = _cursor.getString(_cursorIndexOfBlockColor)
                            }
                            val _tmpBlockBackgroundColor: String?
                            if (_cursor.isNull(_cursorIndexOfBlockBackgroundColor)) {
                                _tmpBlockBackgroundColor = null
                            } else {
                                _tmpBlockBackgroundColor = _cursor.getString(_cursorIndexOfBlockBackgroundColor)
                            }
                            val _tmpButtonColor: String?
                            if (_cursor.isNull(_cursorIndexOfButtonColor)) {
                                _tmpButtonColor = null
                            } else {
                                _tmpButtonColor = _cursor.getString(_cursorIndexOfButtonColor)
                            }
                            val _tmpButtonTextColor: String?
                            if (_cursor.isNull(_cursorIndexOfButtonTextColor)) {
                                _tmpButtonTextColor = null
                            } else {
                                _tmpButtonTextColor = _cursor.getString(_cursorIndexOfButtonTextColor)
                            }
                            val _tmpTitleTextColor: String?
                            if (_cursor.isNull(_cursorIndexOfTitleTextColor)) {
                                _tmpTitleTextColor = null
                            } else {
                                _tmpTitleTextColor = _cursor.getString(_cursorIndexOfTitleTextColor)
                            }
                            val _tmpSubtitleTextColor: String?
                            if (_cursor.isNull(_cursorIndexOfSubtitleTextColor)) {
                                _tmpSubtitleTextColor = null
                            } else {
                                _tmpSubtitleTextColor = _cursor.getString(_cursorIndexOfSubtitleTextColor)
                            }
                            val _tmpDescriptionTextColor: String?
                            if (_cursor.isNull(_cursorIndexOfDescriptionTextColor)) {
                                _tmpDescriptionTextColor = null
                            } else {
                                _tmpDescriptionTextColor = _cursor.getString(_cursorIndexOfDescriptionTextColor)
                            }
                            val _tmpIconColor: String?
                            if (_cursor.isNull(_cursorIndexOfIconColor)) {
                                _tmpIconColor = null
                            } else {
                                _tmpIconColor = _cursor.getString(_cursorIndexOfIconColor)
                            }
                            val _tmpNoDataDisplay: String?
                            if (_cursor.isNull(_cursorIndexOfNoDataDisplay)) {
                                _tmpNoDataDisplay = null
                            } else {
                                _tmpNoDataDisplay = _cursor.getString(_cursorIndexOfNoDataDisplay)
                            }
                            val _tmpErrorDataDisplay: String?
                            if (_cursor.isNull(_cursorIndexOfErrorDataDisplay)) {
                                _tmpErrorDataDisplay = null
                            } else {
                                _tmpErrorDataDisplay = _cursor.getString(_cursorIndexOfErrorDataDisplay)
                            }
                            val _tmpContentType: String?
                            if (_cursor.isNull(_cursorIndexOfContentType)) {
                                _tmpContentType = null
                            } else {
                                _tmpContentType = _cursor.getString(_cursorIndexOfContentType)
                            }
                            val _tmpContentContext: String?
                            if (_cursor.isNull(_cursorIndexOfContentContext)) {
                                _tmpContentContext = null
                            } else {
                                _tmpContentContext = _cursor.getString(_cursorIndexOfContentContext)
                            }
                            val _tmpPrimaryAction: String?
                            if (_cursor.isNull(_cursorIndexOfPrimaryAction)) {
                                _tmpPrimaryAction = null
                            } else {
                                _tmpPrimaryAction = _cursor.getString(_cursorIndexOfPrimaryAction)
                            }
                            val _tmpSecondaryAction: String?
                            if (_cursor.isNull(_cursorIndexOfSecondaryAction)) {
                                _tmpSecondaryAction = null
                            } else {
                                _tmpSecondaryAction = _cursor.getString(_cursorIndexOfSecondaryAction)
                            }
                            val _tmpQuickAction: String?
                            if (_cursor.isNull(_cursorIndexOfQuickAction)) {
                                _tmpQuickAction = null
                            } else {
                                _tmpQuickAction = _cursor.getString(_cursorIndexOfQuickAction)
                            }
                            val _tmpQuickActionIcon: String?
                            if (_cursor.isNull(_cursorIndexOfQuickActionIcon)) {
                                _tmpQuickActionIcon = null
                            } else {
                                _tmpQuickActionIcon = _cursor.getString(_cursorIndexOfQuickActionIcon)
                            }
                            // show_summary_count is an integer column. It is read with getInt only
                            // after the null check, so NULL stays null instead of turning into 0.
                            val _tmpShowSummaryCount: Int?
                            if (_cursor.isNull(_cursorIndexOfShowSummaryCount)) {
                                _tmpShowSummaryCount = null
                            } else {
                                _tmpShowSummaryCount = _cursor.getInt(_cursorIndexOfShowSummaryCount)
                            }
                            val _tmpRefreshInterval: String?
                            if (_cursor.isNull(_cursorIndexOfRefreshInterval)) {
                                _tmpRefreshInterval = null
                            } else {
                                _tmpRefreshInterval = _cursor.getString(_cursorIndexOfRefreshInterval)
                            }
                            val _tmpSponsorLevel: Int?
                            if (_cursor.isNull(_cursorIndexOfSponsorLevel)) {
                                _tmpSponsorLevel = null
                            } else {
                                _tmpSponsorLevel = _cursor.getInt(_cursorIndexOfSponsorLevel)
                            }
                            val _tmpNativeListUrl: String?
                            if (_cursor.isNull(_cursorIndexOfNativeListUrl)) {
                                _tmpNativeListUrl = null
                            } else {
                                _tmpNativeListUrl = _cursor.getString(_cursorIndexOfNativeListUrl)
                            }
                            val _tmpDisplayStyle: String?
                            if (_cursor.isNull(_cursorIndexOfDisplayStyle)) {
                                _tmpDisplayStyle = null
                            } else {
                                _tmpDisplayStyle = _cursor.getString(_cursorIndexOfDisplayStyle)
                            }
                            val _tmpGroupStyle: String?
                            if (_cursor.isNull(_cursorIndexOfGroupStyle)) {
                                _tmpGroupStyle = null
                            } else {
                                _tmpGroupStyle = _cursor.getString(_cursorIndexOfGroupStyle)
                            }
                            val _tmpColumnOrder: Int?
                            if (_cursor.isNull(_cursorIndexOfColumnOrder)) {
                                _tmpColumnOrder = null
                            } else {
                                _tmpColumnOrder = _cursor.getInt(_cursorIndexOfColumnOrder)
                            }
                            // row_order is read with no null check because BlockContent takes it
                            // as a non-null Int. It is also the column the query sorts by in
                            // ascending order.
                            val _tmpRowOrder: Int
                            _tmpRowOrder = _cursor.getInt(_cursorIndexOfRowOrder)
                            val _tmpPageOrder: Int?
                            if (_cursor.isNull(_cursorIndexOfPageOrder)) {
                                _tmpPageOrder = null
                            } else {
                                _tmpPageOrder = _cursor.getInt(_cursorIndexOfPageOrder)
                            }
                            val _tmpUrl: String?
                            if (_cursor.isNull(_cursorIndexOfUrl)) {
                                _tmpUrl = null
                            } else {
                                _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
                            }
                            val _tmpScanId: String?
                            if (_cursor.isNull(_cursorIndexOfScanId)) {
                                _tmpScanId = null
                            } else {
                                _tmpScanId = _cursor.getString(_cursorIndexOfScanId)
                            }
                            val _tmpDateFormat: String?
                            if (_cursor.isNull(_cursorIndexOfDateFormat)) {
                                _tmpDateFormat = null
                            } else {
                                _tmpDateFormat = _cursor.getString(_cursorIndexOfDateFormat)
                            }
                            val _tmpTimeFormat: String?
                            if (_cursor.isNull(_cursorIndexOfTimeFormat)) {
                                _tmpTimeFormat = null
                            } else {
                                _tmpTimeFormat = _cursor.getString(_cursorIndexOfTimeFormat)
                            }
                            val _tmpExtensionId: Int?
                            if (_cursor.isNull(_cursorIndexOfExtensionId)) {
                                _tmpExtensionId = null
                            } else {
                                _tmpExtensionId = _cursor.getInt(_cursorIndexOfExtensionId)
                            }
                            // The arguments are positional and must follow the order of
                            // BlockContent's constructor. Swapping two String columns here would
                            // still compile but would quietly put the values in the wrong fields.
                            val _tmpBlock = BlockContent(_tmpBlockId,_tmpContainerId,_tmpTitle,_tmpSubtitle,_tmpDescription,_tmpButtonText,_tmpThumbnailUrl,_tmpPictureUrl,_tmpMobilePictureUrl,_tmpVideoUrl,_tmpBlockColor,_tmpBlockBackgroundColor,_tmpButtonColor,_tmpButtonTextColor,_tmpTitleTextColor,_tmpSubtitleTextColor,_tmpDescriptionTextColor,_tmpIconColor,_tmpNoDataDisplay,_tmpErrorDataDisplay,_tmpContentType,_tmpContentContext,_tmpPrimaryAction,_tmpSecondaryAction,_tmpQuickAction,_tmpQuickActionIcon,_tmpShowSummaryCount,_tmpRefreshInterval,_tmpSponsorLevel,_tmpNativeListUrl,_tmpDisplayStyle,_tmpGroupStyle,_tmpColumnOrder,_tmpRowOrder,_tmpPageOrder,_tmpUrl,_tmpScanId,_tmpDateFormat,_tmpTimeFormat,_tmpExtensionId)
                            val _tmpItemsCollection: ArrayList<BlockItem>
                            val _key_1: Long
                            // This key was put into the map during the first pass for this same
                            // row, so the lookup finds a list. The throw fires only if the two
                            // passes disagree about a row's block id.
                            _key_1 = _cursor.getLong(_cursorIndexOfBlockId)
                            _tmpItemsCollection = _collectionItemList.get(_key_1) ?: throw IllegalStateException("Required value was null.")
                            _item = BlockEntity(_tmpBlock,_tmpItemsCollection)
                            _result.add(_item)
                        }
                        // Marking success before returning lets endTransaction commit normally.
                        // Nothing was written, so this only closes the read transaction cleanly.
                        db.setTransactionSuccessful()
                        return _result
                    } finally {
                        // The cursor is closed before the transaction ends, on both the return
                        // path and the exception path.
                        _cursor.close()
                    }
                } finally {
                    db.endTransaction()
                }
            }

            // Returns the shared query statement to RoomSQLiteQuery once this Callable is garbage
            // collected. Every re-run of the LiveData query uses the statement, so none of those
            // runs can release it.
            protected fun finalize() {
                _statement.release()
            }
        })
    }

    /**
     * Inserts or replaces one block row and returns the row id that insertAndReturnId reports. If
     * the new row conflicts with an existing one on a unique key, SQLite deletes the old row
     * first, so any columns the new block leaves null end up null in the table.
     */
    override suspend fun fetchRemote(block: BlockContent): Long {
        return CoroutinesRoom.execute(db, true) {
            // The single insert is wrapped in a transaction so the write and its success mark
            // follow the same commit or rollback rule as the deletes above.
            db.beginTransaction()
            try {
                val _result = blockInsertAdapter.insertAndReturnId(block)
                db.setTransactionSuccessful()
                // The returned id comes from the insert and is handed back only after
                // setTransactionSuccessful. The finally block then commits before the value leaves
                // execute.
                return@execute _result
            } finally {
                db.endTransaction()
            }
        }
    }
    override suspend fun syncItems(containerId: Long, blocks: List<BlockEntity>) {
        // Same as sync: the base item sync runs in one transaction, so replacing a container's blocks
        // and items is applied whole or not at all.
        db.withTransaction {
            super.syncItems(containerId, blocks)
        }
    }
    /**
     * Writes the whole list in one transaction, so if any item fails, the items already written in
     * this call roll back. An empty list begins and commits a transaction without writing
     * anything.
     */
    override suspend fun insertItems(items: List<BlockItem>) = CoroutinesRoom.execute(db, true) {
        db.beginTransaction()
        try {
            // The adapter binds and executes its reused statement once per item, in list order.
            // For two items with the same key, the later one replaces the earlier.
            itemInsertAdapter.insert(items)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
    // Adds the UserFeedBlockItems rows of every block id key in _map to that key's list,
    // fetching in chunks when there are more keys than SQLite bind parameters.
    private fun loadItemsInto(_map: LongSparseArray<ArrayList<BlockItem>>) {
        // An empty map means there are no blocks, so no query is issued. observeContainers reaches
        // this point whenever its own query returns no rows.
        if (_map.isEmpty()) {
            return
        }
        // Above the library's bind-parameter limit, recursiveFetchLongSparseArray splits the map
        // into smaller maps that hold the same list objects and calls back here once for each.
        // Items therefore land in the caller's lists, and each chunk stays within the limit.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            recursiveFetchLongSparseArray(_map, true) { map ->
                loadItemsInto(map)
            }
            return
        }
        val _stringBuilder = newStringBuilder()
        // The column order in this SELECT fixes the numeric indexes read below, from id at 0
        // through extension_id at 44. Adding or moving a column means renumbering every read after
        // it.
        _stringBuilder.append("SELECT `id`,`block_id`,`item_id`,`name`,`headline`,`thumbnail_url`,`picture_url`,`mobile_picture_url`,`type_id`,`promoted`,`promotion_level`,`content_type`,`content_context`,`primary_action`,`secondary_action`,`item_quick_action`,`item_quick_action_icon`,`title`,`type`,`status`,`meeting_status`,`thing_id`,`requestor_id`,`requestor`,`recipient_id`,`recipient`,`is_requestor`,`date_range_formatted`,`location`,`location_name`,`attendee_count`,`date_start`,`date_end`,`timezone`,`color`,`block_color`,`url`,`native_list_url`,`scan_id`,`button_text`,`button_text_color`,`description`,`description_text_color`,`group_style`,`extension_id` FROM `UserFeedBlockItems` WHERE `block_id` IN (")
        val _inputSize = _map.size()
        // Adds one placeholder per key. Example: keys 7, 12 and 40 give IN (?,?,?), and keyAt
        // walks LongSparseArray keys in ascending order, so they are bound at 1, 2 and 3.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        // The statement is acquired with exactly as many arguments as placeholders, which keeps
        // the bind count in step with the SQL text built above.
        val _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize)
        var _argIndex = 1
        for (i in 0 until _map.size()) {
            val _item = _map.keyAt(i)
            // Bind indexes start at 1 while keyAt indexes start at 0, which is why _argIndex is
            // tracked separately from i.
            _stmt.bindLong(_argIndex, _item)
            _argIndex++
        }
        // Runs inside whatever transaction the caller holds. From observeContainers, that is the
        // same transaction as the block query, so items and blocks come from one view of the data.
        val _cursor = query(db, _stmt, false, null)
        try {
            val _cursorIndexOfBlockId = getColumnIndex(_cursor, "block_id")
            // block_id is looked up by name so rows can be paired with lists. If the column is
            // missing, the method returns without error and the lists keep what they already held,
            // which is empty in the normal case.
            if (_cursorIndexOfBlockId == -1) {
                return
            }
            while (_cursor.moveToNext()) {
                val _tmpKey: Long
                _tmpKey = _cursor.getLong(_cursorIndexOfBlockId)
                // A row whose block_id has no list in this map is skipped. During a chunked call,
                // the map holds only that chunk's keys.
                val _tmpRelation: ArrayList<BlockItem>? = _map[_tmpKey]
                if (_tmpRelation != null) {
                    val _item_1: BlockItem
                    val _tmpId: Long
                    // From here on, fields are read by their position in the SELECT list instead
                    // of by name: index 0 is id, 1 is block_id and 2 is item_id.
                    _tmpId = _cursor.getLong(0)
                    val _tmpBlockId: Long
                    _tmpBlockId = _cursor.getLong(1)
                    val _tmpItemId: Long
                    _tmpItemId = _cursor.getLong(2)
                    val _tmpName: String?
                    if (_cursor.isNull(3)) {
                        _tmpName = null
                    } else {
                        _tmpName = _cursor.getString(3)
                    }
                    val _tmpHeadline: String?
                    if (_cursor.isNull(4)) {
                        _tmpHeadline = null
                    } else {
                        _tmpHeadline = _cursor.getString(4)
                    }
                    val _tmpThumbnailUrl: String?
                    if (_cursor.isNull(5)) {
                        _tmpThumbnailUrl = null
                    } else {
                        _tmpThumbnailUrl = _cursor.getString(5)
                    }
                    val _tmpPictureUrl: String?
                    if (_cursor.isNull(6)) {
                        _tmpPictureUrl = null
                    } else {
                        _tmpPictureUrl = _cursor.getString(6)
                    }
                    val _tmpMobilePictureUrl: String?
                    if (_cursor.isNull(7)) {
                        _tmpMobilePictureUrl = null
                    } else {
                        _tmpMobilePictureUrl = _cursor.getString(7)
                    }
                    val _tmpTypeId: Int?
                    if (_cursor.isNull(8)) {
                        _tmpTypeId = null
                    } else {
                        _tmpTypeId = _cursor.getInt(8)
                    }
                    val _tmpPromoted: Int?
                    if (_cursor.isNull(9)) {
                        _tmpPromoted = null
                    } else {
                        _tmpPromoted = _cursor.getInt(9)
                    }
                    val _tmpPromotionLevel: String?
                    if (_cursor.isNull(10)) {
                        _tmpPromotionLevel = null
                    } else {
                        _tmpPromotionLevel = _cursor.getString(10)
                    }
                    val _tmpContentType: String?
                    if (_cursor.isNull(11)) {
                        _tmpContentType = null
                    } else {
                        _tmpContentType = _cursor.getString(11)
                    }
                    val _tmpContentContext: String?
                    if (_cursor.isNull(12)) {
                        _tmpContentContext = null
                    } else {
                        _tmpContentContext = _cursor.getString(12)
                    }
                    val _tmpPrimaryAction: String?
                    if (_cursor.isNull(13)) {
                        _tmpPrimaryAction = null
                    } else {
                        _tmpPrimaryAction = _cursor.getString(13)
                    }
                    val _tmpSecondaryAction: String?
                    if (_cursor.isNull(14)) {
                        _tmpSecondaryAction = null
                    } else {
                        _tmpSecondaryAction = _cursor.getString(14)
                    }
                    val _tmpItemQuickAction: String?
                    if (_cursor.isNull(15)) {
                        _tmpItemQuickAction = null
                    } else {
                        _tmpItemQuickAction = _cursor.getString(15)
                    }
                    val _tmpItemQuickActionIcon: String?
                    if (_cursor.isNull(16)) {
                        _tmpItemQuickActionIcon = null
                    } else {
                        _tmpItemQuickActionIcon = _cursor.getString(16)
                    }
                    val _tmpTitle: String?
                    if (_cursor.isNull(17)) {
                        _tmpTitle = null
                    } else {
                        _tmpTitle = _cursor.getString(17)
                    }
                    val _tmpType: String?
                    if (_cursor.isNull(18)) {
                        _tmpType = null
                    } else {
                        _tmpType = _cursor.getString(18)
                    }
                    val _tmpStatus: String?
                    if (_cursor.isNull(19)) {
                        _tmpStatus = null
                    } else {
                        _tmpStatus = _cursor.getString(19)
                    }
                    val _tmpMeetingStatus: String?
                    if (_cursor.isNull(20)) {
                        _tmpMeetingStatus = null
                    } else {
                        _tmpMeetingStatus = _cursor.getString(20)
                    }
                    val _tmpThingId: Long
                    // thing_id is read without a null check because BlockItem takes it as a
                    // non-null Long.
                    _tmpThingId = _cursor.getLong(21)
                    val _tmpRequestorId: String?
                    if (_cursor.isNull(22)) {
                        _tmpRequestorId = null
                    } else {
                        _tmpRequestorId = _cursor.getString(22)
                    }
                    val _tmpRequestor: String?
                    if (_cursor.isNull(23)) {
                        _tmpRequestor = null
                    } else {
                        _tmpRequestor = _cursor.getString(23)
                    }
                    val _tmpRecipientId: String?
                    if (_cursor.isNull(24)) {
                        _tmpRecipientId = null
                    } else {
                        _tmpRecipientId = _cursor.getString(24)
                    }
                    val _tmpRecipient: String?
                    if (_cursor.isNull(25)) {
                        _tmpRecipient = null
                    } else {
                        _tmpRecipient = _cursor.getString(25)
                    }
                    // is_requestor is stored as an integer. NULL stays null, 0 becomes false, and
                    // any other value becomes true, so 1 and 2 both give true.
                    val _tmp: Int?
                    if (_cursor.isNull(26)) {
                        _tmp = null
                    } else {
                        _tmp = _cursor.getInt(26)
                    }
                    val _tmpIsRequestor: Boolean?
                    _tmpIsRequestor = _tmp?.let { it != 0 }
                    val _tmpDateRangeFormatted: String?
                    if (_cursor.isNull(27)) {
                        _tmpDateRangeFormatted = null
                    } else {
                        _tmpDateRangeFormatted = _cursor.getString(27)
                    }
                    val _tmpLocation: String?
                    if (_cursor.isNull(28)) {
                        _tmpLocation = null
                    } else {
                        _tmpLocation = _cursor.getString(28)
                    }
                    val _tmpLocationName: String?
                    if (_cursor.isNull(29)) {
                        _tmpLocationName = null
                    } else {
                        _tmpLocationName = _cursor.getString(29)
                    }
                    val _tmpAttendeeCount: Int
                    // attendee_count is read as a plain Int with no null check, since BlockItem
                    // takes it as a non-null value.
                    _tmpAttendeeCount = _cursor.getInt(30)
                    // Dates are stored as long timestamps. Only non-null values pass through
                    // converters.timestampToDate, so a NULL date_start gives a null Date without
                    // calling the converter.
                    val _tmp_1: Long?
                    if (_cursor.isNull(31)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _cursor.getLong(31)
                    }
                    val _tmpDateStart: Date?
                    _tmpDateStart = if (_tmp_1 == null) null else converters.timestampToDate(_tmp_1)
                    val _tmp_2: Long?
                    if (_cursor.isNull(32)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _cursor.getLong(32)
                    }
                    val _tmpDateEnd: Date?
                    _tmpDateEnd = if (_tmp_2 == null) null else converters.timestampToDate(_tmp_2)
                    val _tmpTimezone: String?
                    if (_cursor.isNull(33)) {
                        _tmpTimezone = null
                    } else {
                        _tmpTimezone = _cursor.getString(33)
                    }
                    val _tmpColor: String?
                    if (_cursor.isNull(34)) {
                        _tmpColor = null
                    } else {
                        _tmpColor = _cursor.getString(34)
                    }
                    val _tmpBlockColor: String?
                    if (_cursor.isNull(35)) {
                        _tmpBlockColor = null
                    } else {
                        _tmpBlockColor = _cursor.getString(35)
                    }
                    val _tmpUrl: String?
                    if (_cursor.isNull(36)) {
                        _tmpUrl = null
                    } else {
                        _tmpUrl = _cursor.getString(36)
                    }
                    val _tmpNativeListUrl: String?
                    if (_cursor.isNull(37)) {
                        _tmpNativeListUrl = null
                    } else {
                        _tmpNativeListUrl = _cursor.getString(37)
                    }
                    val _tmpScanId: String?
                    if (_cursor.isNull(38)) {
                        _tmpScanId = null
                    } else {
                        _tmpScanId = _cursor.getString(38)
                    }
                    val _tmpButtonText: String?
                    if (_cursor.isNull(39)) {
                        _tmpButtonText = null
                    } else {
                        _tmpButtonText = _cursor.getString(39)
                    }
                    val _tmpButtonTextColor: String?
                    if (_cursor.isNull(40)) {
                        _tmpButtonTextColor = null
                    } else {
                        _tmpButtonTextColor = _cursor.getString(40)
                    }
                    val _tmpDescription: String?
                    if (_cursor.isNull(41)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = _cursor.getString(41)
                    }
                    val _tmpDescriptionTextColor: String?
                    if (_cursor.isNull(42)) {
                        _tmpDescriptionTextColor = null
                    } else {
                        _tmpDescriptionTextColor = _cursor.getString(42)
                    }
                    val _tmpGroupStyle: String?
                    if (_cursor.isNull(43)) {
                        _tmpGroupStyle = null
                    } else {
                        _tmpGroupStyle = _cursor.getString(43)
                    }
                    val _tmpExtensionId: Int?
                    if (_cursor.isNull(44)) {
                        _tmpExtensionId = null
                    } else {
                        _tmpExtensionId = _cursor.getInt(44)
                    }
                    // The arguments must follow the order of BlockItem's constructor exactly,
                    // which is also the order in which the columns were read above.
                    _item_1 = BlockItem(_tmpId,_tmpBlockId,_tmpItemId,_tmpName,_tmpHeadline,_tmpThumbnailUrl,_tmpPictureUrl,_tmpMobilePictureUrl,_tmpTypeId,_tmpPromoted,_tmpPromotionLevel,_tmpContentType,_tmpContentContext,_tmpPrimaryAction,_tmpSecondaryAction,_tmpItemQuickAction,_tmpItemQuickActionIcon,_tmpTitle,_tmpType,_tmpStatus,_tmpMeetingStatus,_tmpThingId,_tmpRequestorId,_tmpRequestor,_tmpRecipientId,_tmpRecipient,_tmpIsRequestor,_tmpDateRangeFormatted,_tmpLocation,_tmpLocationName,_tmpAttendeeCount,_tmpDateStart,_tmpDateEnd,_tmpTimezone,_tmpColor,_tmpBlockColor,_tmpUrl,_tmpNativeListUrl,_tmpScanId,_tmpButtonText,_tmpButtonTextColor,_tmpDescription,_tmpDescriptionTextColor,_tmpGroupStyle,_tmpExtensionId)
                    // Appending in place fills the list the map already references, so nothing has
                    // to be written back. Several items for one block are added in cursor order,
                    // and this query does not sort them.
                    _tmpRelation += _item_1
                }
            }
        } finally {
            // The cursor is closed on every path, including the early return when block_id is
            // missing.
            _cursor.close()
        }
    }
    /**
     * Binds a BlockContent to a 40-column INSERT OR REPLACE on UserFeedBlocks. Within this class,
     * only fetchRemote uses it.
     */
    private class BlockInsertAdapter(database: RoomDatabase) : EntityInsertionAdapter<BlockContent>(database) {
        /**
         * The column list and the bind indexes are tied together: the n-th column named here
         * receives the value bound at index n. For example, title is at 3 and row_order at 34.
         */
        override fun createQuery(): String = "INSERT OR REPLACE INTO `UserFeedBlocks` (`block_id`,`container_id`,`title`,`subtitle`,`description`,`button_text`,`thumbnail_url`,`picture_url`,`mobile_picture_url`,`video_url`,`block_color`,`block_background_color`,`button_color`,`button_text_color`,`title_text_color`,`subtitle_text_color`,`description_text_color`,`icon_color`,`no_data_display`,`error_data_display`,`content_type`,`content_context`,`primary_action`,`secondary_action`,`quick_action`,`quick_action_icon`,`show_summary_count`,`refresh_interval`,`sponsor_level`,`native_list_url`,`display_style`,`group_style`,`column_order`,`row_order`,`page_order`,`url`,`scan_id`,`date_format`,`time_format`,`extension_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        /**
         * Delegates to bindEntity, which sets all 40 placeholders on every call, so no value bound
         * for an earlier entity stays on the reused statement.
         */
        override fun bind(statement: SupportSQLiteStatement, entity: BlockContent) {
            bindEntity(statement, entity)
        }
        protected fun bindEntity(statement: SupportSQLiteStatement, entity: BlockContent) {
            statement.bindLong(1, entity.blockId)
            statement.bindLong(2, entity.containerId)
            // Each nullable field binds NULL when absent. Because a replace rewrites the whole
            // row, a missing title clears the stored title rather than keeping the old one.
            if (entity.title == null) {
                statement.bindNull(3)
            } else {
                statement.bindString(3, entity.title)
            }
            if (entity.subtitle == null) {
                statement.bindNull(4)
            } else {
                statement.bindString(4, entity.subtitle)
            }
            if (entity.description == null) {
                statement.bindNull(5)
            } else {
                statement.bindString(5, entity.description)
            }
            if (entity.buttonText == null) {
                statement.bindNull(6)
            } else {
                statement.bindString(6, entity.buttonText)
            }
            if (entity.thumbnailUrl == null) {
                statement.bindNull(7)
            } else {
                statement.bindString(7, entity.thumbnailUrl)
            }
            if (entity.pictureUrl == null) {
                statement.bindNull(8)
            } else {
                statement.bindString(8, entity.pictureUrl)
            }
            if (entity.mobilePictureUrl == null) {
                statement.bindNull(9)
            } else {
                statement.bindString(9, entity.mobilePictureUrl)
            }
            if (entity.videoUrl == null) {
                statement.bindNull(10)
            } else {
                statement.bindString(10, entity.videoUrl)
            }
            if (entity.blockColor == null) {
                statement.bindNull(11)
            } else {
                statement.bindString(11, entity.blockColor)
            }
            if (entity.blockBackgroundColor == null) {
                statement.bindNull(12)
            } else {
                statement.bindString(12, entity.blockBackgroundColor)
            }
            if (entity.buttonColor == null) {
                statement.bindNull(13)
            } else {
                statement.bindString(13, entity.buttonColor)
            }
            if (entity.buttonTextColor == null) {
                statement.bindNull(14)
            } else {
                statement.bindString(14, entity.buttonTextColor)
            }
            if (entity.titleTextColor == null) {
                statement.bindNull(15)
            } else {
                statement.bindString(15, entity.titleTextColor)
            }
            if (entity.subtitleTextColor == null) {
                statement.bindNull(16)
            } else {
                statement.bindString(16, entity.subtitleTextColor)
            }
            if (entity.descriptionTextColor == null) {
                statement.bindNull(17)
            } else {
                statement.bindString(17, entity.descriptionTextColor)
            }
            if (entity.iconColor == null) {
                statement.bindNull(18)
            } else {
                statement.bindString(18, entity.iconColor)
            }
            if (entity.noDataDisplay == null) {
                statement.bindNull(19)
            } else {
                statement.bindString(19, entity.noDataDisplay)
            }
            if (entity.errorDataDisplay == null) {
                statement.bindNull(20)
            } else {
                statement.bindString(20, entity.errorDataDisplay)
            }
            if (entity.contentType == null) {
                statement.bindNull(21)
            } else {
                statement.bindString(21, entity.contentType)
            }
            if (entity.contentContext == null) {
                statement.bindNull(22)
            } else {
                statement.bindString(22, entity.contentContext)
            }
            if (entity.primaryAction == null) {
                statement.bindNull(23)
            } else {
                statement.bindString(23, entity.primaryAction)
            }
            if (entity.secondaryAction == null) {
                statement.bindNull(24)
            } else {
                statement.bindString(24, entity.secondaryAction)
            }
            if (entity.quickAction == null) {
                statement.bindNull(25)
            } else {
                statement.bindString(25, entity.quickAction)
            }
            if (entity.quickActionIcon == null) {
                statement.bindNull(26)
            } else {
                statement.bindString(26, entity.quickActionIcon)
            }
            // Int fields such as show_summary_count are widened with toLong because integers are
            // bound only through bindLong. Widening loses nothing.
            if (entity.showSummaryCount == null) {
                statement.bindNull(27)
            } else {
                statement.bindLong(27, entity.showSummaryCount.toLong())
            }
            if (entity.refreshInterval == null) {
                statement.bindNull(28)
            } else {
                statement.bindString(28, entity.refreshInterval)
            }
            if (entity.sponsorLevel == null) {
                statement.bindNull(29)
            } else {
                statement.bindLong(29, entity.sponsorLevel.toLong())
            }
            if (entity.nativeListUrl == null) {
                statement.bindNull(30)
            } else {
                statement.bindString(30, entity.nativeListUrl)
            }
            if (entity.displayStyle == null) {
                statement.bindNull(31)
            } else {
                statement.bindString(31, entity.displayStyle)
            }
            if (entity.groupStyle == null) {
                statement.bindNull(32)
            } else {
                statement.bindString(32, entity.groupStyle)
            }
            if (entity.columnOrder == null) {
                statement.bindNull(33)
            } else {
                statement.bindLong(33, entity.columnOrder.toLong())
            }
            // row_order is bound unconditionally because rowOrder is non-null. It is the value
            // observeContainers later sorts blocks by.
            statement.bindLong(34, entity.rowOrder.toLong())
            if (entity.pageOrder == null) {
                statement.bindNull(35)
            } else {
                statement.bindLong(35, entity.pageOrder.toLong())
            }
            if (entity.url == null) {
                statement.bindNull(36)
            } else {
                statement.bindString(36, entity.url)
            }
            if (entity.scanId == null) {
                statement.bindNull(37)
            } else {
                statement.bindString(37, entity.scanId)
            }
            if (entity.dateFormat == null) {
                statement.bindNull(38)
            } else {
                statement.bindString(38, entity.dateFormat)
            }
            if (entity.timeFormat == null) {
                statement.bindNull(39)
            } else {
                statement.bindString(39, entity.timeFormat)
            }
            if (entity.extensionId == null) {
                statement.bindNull(40)
            } else {
                statement.bindLong(40, entity.extensionId.toLong())
            }
        }
    }
    /**
     * Binds a BlockItem to a 45-column INSERT OR REPLACE on UserFeedBlockItems. It holds the DAO
     * only to reach the shared converters for the two date columns.
     */
    private class ItemInsertAdapter(
        database: RoomDatabase,
        private val dao: UserFeedBlockDao,
    ) : EntityInsertionAdapter<BlockItem>(database) {
        /**
         * nullif turns an id of 0 into NULL before the insert, so items built with id 0 are not
         * all written under the same id value. The table's own column definition decides what id
         * such a row then receives.
         */
        override fun createQuery(): String = "INSERT OR REPLACE INTO `UserFeedBlockItems` (`id`,`block_id`,`item_id`,`name`,`headline`,`thumbnail_url`,`picture_url`,`mobile_picture_url`,`type_id`,`promoted`,`promotion_level`,`content_type`,`content_context`,`primary_action`,`secondary_action`,`item_quick_action`,`item_quick_action_icon`,`title`,`type`,`status`,`meeting_status`,`thing_id`,`requestor_id`,`requestor`,`recipient_id`,`recipient`,`is_requestor`,`date_range_formatted`,`location`,`location_name`,`attendee_count`,`date_start`,`date_end`,`timezone`,`color`,`block_color`,`url`,`native_list_url`,`scan_id`,`button_text`,`button_text_color`,`description`,`description_text_color`,`group_style`,`extension_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        override fun bind(statement: SupportSQLiteStatement, entity: BlockItem) {
            bindEntity(statement, entity)
        }
        protected fun bindEntity(statement: SupportSQLiteStatement, entity: BlockItem) {
            // The id is bound exactly as given. A value of 0 reaches SQL and is turned into NULL
            // there by nullif.
            statement.bindLong(1, entity.id)
            statement.bindLong(2, entity.blockId)
            statement.bindLong(3, entity.itemId)
            if (entity.name == null) {
                statement.bindNull(4)
            } else {
                statement.bindString(4, entity.name)
            }
            if (entity.headline == null) {
                statement.bindNull(5)
            } else {
                statement.bindString(5, entity.headline)
            }
            if (entity.thumbnailUrl == null) {
                statement.bindNull(6)
            } else {
                statement.bindString(6, entity.thumbnailUrl)
            }
            if (entity.pictureUrl == null) {
                statement.bindNull(7)
            } else {
                statement.bindString(7, entity.pictureUrl)
            }
            if (entity.mobilePictureUrl == null) {
                statement.bindNull(8)
            } else {
                statement.bindString(8, entity.mobilePictureUrl)
            }
            if (entity.typeId == null) {
                statement.bindNull(9)
            } else {
                statement.bindLong(9, entity.typeId.toLong())
            }
            if (entity.promoted == null) {
                statement.bindNull(10)
            } else {
                statement.bindLong(10, entity.promoted.toLong())
            }
            if (entity.promotionLevel == null) {
                statement.bindNull(11)
            } else {
                statement.bindString(11, entity.promotionLevel)
            }
            if (entity.contentType == null) {
                statement.bindNull(12)
            } else {
                statement.bindString(12, entity.contentType)
            }
            if (entity.contentContext == null) {
                statement.bindNull(13)
            } else {
                statement.bindString(13, entity.contentContext)
            }
            if (entity.primaryAction == null) {
                statement.bindNull(14)
            } else {
                statement.bindString(14, entity.primaryAction)
            }
            if (entity.secondaryAction == null) {
                statement.bindNull(15)
            } else {
                statement.bindString(15, entity.secondaryAction)
            }
            if (entity.itemQuickAction == null) {
                statement.bindNull(16)
            } else {
                statement.bindString(16, entity.itemQuickAction)
            }
            if (entity.itemQuickActionIcon == null) {
                statement.bindNull(17)
            } else {
                statement.bindString(17, entity.itemQuickActionIcon)
            }
            if (entity.title == null) {
                statement.bindNull(18)
            } else {
                statement.bindString(18, entity.title)
            }
            if (entity.type == null) {
                statement.bindNull(19)
            } else {
                statement.bindString(19, entity.type)
            }
            if (entity.status == null) {
                statement.bindNull(20)
            } else {
                statement.bindString(20, entity.status)
            }
            if (entity.meetingStatus == null) {
                statement.bindNull(21)
            } else {
                statement.bindString(21, entity.meetingStatus)
            }
            // thing_id is always bound because thingId is non-null, which matches the read side,
            // where it is taken without a null check.
            statement.bindLong(22, entity.thingId)
            if (entity.requestorId == null) {
                statement.bindNull(23)
            } else {
                statement.bindString(23, entity.requestorId)
            }
            if (entity.requestor == null) {
                statement.bindNull(24)
            } else {
                statement.bindString(24, entity.requestor)
            }
            if (entity.recipientId == null) {
                statement.bindNull(25)
            } else {
                statement.bindString(25, entity.recipientId)
            }
            if (entity.recipient == null) {
                statement.bindNull(26)
            } else {
                statement.bindString(26, entity.recipient)
            }
            // This is the inverse of the read side: true binds 1, false binds 0, and null binds
            // NULL.
            val _tmp: Int?
            val _tmpIsRequestor = entity.isRequestor
            _tmp = _tmpIsRequestor?.let { if (it) 1 else 0 }
            if (_tmp == null) {
                statement.bindNull(27)
            } else {
                statement.bindLong(27, _tmp.toLong())
            }
            if (entity.dateRangeFormatted == null) {
                statement.bindNull(28)
            } else {
                statement.bindString(28, entity.dateRangeFormatted)
            }
            if (entity.location == null) {
                statement.bindNull(29)
            } else {
                statement.bindString(29, entity.location)
            }
            if (entity.locationName == null) {
                statement.bindNull(30)
            } else {
                statement.bindString(30, entity.locationName)
            }
            // attendeeCount is always bound as a number, which matches the read side, where it is
            // taken without a null check.
            statement.bindLong(31, entity.attendeeCount.toLong())
            // Both dates are turned into longs by the shared converters and bound at indexes 32
            // and 33. loadItemsInto reads the same columns at cursor indexes 31 and 32.
            val _tmp_1: Long
            _tmp_1 = dao.converters.dateToTimestamp(entity.dateStart)
            statement.bindLong(32, _tmp_1)
            val _tmp_2: Long
            _tmp_2 = dao.converters.dateToTimestamp(entity.dateEnd)
            statement.bindLong(33, _tmp_2)
            if (entity.timezone == null) {
                statement.bindNull(34)
            } else {
                statement.bindString(34, entity.timezone)
            }
            if (entity.color == null) {
                statement.bindNull(35)
            } else {
                statement.bindString(35, entity.color)
            }
            if (entity.blockColor == null) {
                statement.bindNull(36)
            } else {
                statement.bindString(36, entity.blockColor)
            }
            if (entity.url == null) {
                statement.bindNull(37)
            } else {
                statement.bindString(37, entity.url)
            }
            if (entity.nativeListUrl == null) {
                statement.bindNull(38)
            } else {
                statement.bindString(38, entity.nativeListUrl)
            }
            if (entity.scanId == null) {
                statement.bindNull(39)
            } else {
                statement.bindString(39, entity.scanId)
            }
            if (entity.buttonText == null) {
                statement.bindNull(40)
            } else {
                statement.bindString(40, entity.buttonText)
            }
            if (entity.buttonTextColor == null) {
                statement.bindNull(41)
            } else {
                statement.bindString(41, entity.buttonTextColor)
            }
            if (entity.description == null) {
                statement.bindNull(42)
            } else {
                statement.bindString(42, entity.description)
            }
            if (entity.descriptionTextColor == null) {
                statement.bindNull(43)
            } else {
                statement.bindString(43, entity.descriptionTextColor)
            }
            if (entity.groupStyle == null) {
                statement.bindNull(44)
            } else {
                statement.bindString(44, entity.groupStyle)
            }
            // extension_id is bound at index 45, the last placeholder. loadItemsInto reads it at
            // cursor index 44 because bind indexes start at 1 and cursor indexes at 0.
            if (entity.extensionId == null) {
                statement.bindNull(45)
            } else {
                statement.bindLong(45, entity.extensionId.toLong())
            }
        }
    }
    /**
     * Has one placeholder for the container id. SQLite treats == the same as =, so only rows with
     * exactly that container_id are removed.
     */
    private class BlockContainerDeleter(db: RoomDatabase) : SharedSQLiteStatement(db) {
        override fun createQuery(): String {
            val _query = "DELETE FROM UserFeedBlocks WHERE container_id == ?"
            return _query
        }
    }
    /**
     * Has no WHERE clause, so executing it removes every item row for every block.
     */
    private class ItemDeleter(db: RoomDatabase) : SharedSQLiteStatement(db) {
        override fun createQuery(): String {
            val _query = "DELETE FROM UserFeedBlockItems"
            return _query
        }
    }
    /**
     * Has no WHERE clause, so executing it removes every block row for every container.
     */
    private class BlockDeleter(db: RoomDatabase) : SharedSQLiteStatement(db) {
        override fun createQuery(): String {
            val _query = "DELETE FROM UserFeedBlocks"
            return _query
        }
    }

    /**
     * Lists the type converter classes this DAO relies on. The converters property throws at first
     * use if the database supplies no instance of the class named here.
     */
    companion object {
        fun getConverterClasses(): List<Class<*>> = listOf(
            Converters::class.java
        )
    }
}
