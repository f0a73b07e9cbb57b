/*
 * Stores and reads scanned-profile rows in the ScannedProfile table through Room, each row mapped
 * to and from a ChatMessage. Every read and every delete except the insert paths is limited to the
 * container of the Thing row with active = 1, found either by joining on
 * Thing.current_container_id or by a subquery on it. Inserts go through two prebuilt insertion
 * adapters, one replacing and one ignoring conflicting rows, and the fixed deletes reuse shared
 * statements; each write runs inside its own explicit transaction via CoroutinesRoom.execute.
 * Reads build a RoomSQLiteQuery, run it in a Callable and map the cursor column by column, while
 * the Flow and LiveData observers re-run whenever ScannedProfile or Thing is invalidated. Booleans
 * are stored as 1/0, with a null scanned or scannedYou stored as NULL.
 */
package app.container

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import app.model.ChatMessage
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import androidx.room.util.query
import androidx.room.util.newStringBuilder
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.createCancellationSignal
import androidx.room.util.appendPlaceholders

/**
 * Room implementation of ScannedProfileDao.
 */
class ScannedProfileDaoImpl(db: RoomDatabase) : ScannedProfileDao {
    
    /**
     * Single RoomDatabase shared by every adapter, query, transaction and invalidation observer in
     * this class.
     */
    private val database = db
    
    // Insert adapters
    private val insertOrReplaceAdapter = object : EntityInsertionAdapter<ChatMessage>(db) {
        // On a row that violates a uniqueness constraint of ScannedProfile, SQLite deletes the
        // stored row and writes this one in its place; used only by insertProfiles. The column
        // list order fixes the bind positions 1 to 10 used in bind below, so the two must change
        // together.
        override fun createQuery(): String = "INSERT OR REPLACE INTO `ScannedProfile` (`sp_thing_id`,`sp_container_id`,`sp_scan_id`,`sp_thing_name`,`sp_thing_headline`,`sp_picture_url`,`sp_date_scanned`,`sp_scanned`,`sp_scanned_you`,`sp_is_synced`) VALUES (?,?,?,?,?,?,?,?,?,?)"

        // Binds one entity per executed insert, by position: longs for ids and date, strings or
        // NULL for the three optional texts, and 1/0 or NULL for the flags.
        override fun bind(statement: SupportSQLiteStatement, entity: ChatMessage) {
            statement.bindLong(1, entity.thingId)
            statement.bindLong(2, entity.containerId)
            statement.bindString(3, entity.scanId)
            if (entity.thingName == null) statement.bindNull(4) else statement.bindString(4, entity.thingName)
            if (entity.thingHeadline == null) statement.bindNull(5) else statement.bindString(5, entity.thingHeadline)
            if (entity.pictureUrl == null) statement.bindNull(6) else statement.bindString(6, entity.pictureUrl)
            statement.bindLong(7, entity.dateScanned)
            val scannedValue = entity.scanned
            // Three-way mapping keeps "unknown" distinct from false: scanned = true binds 1, false
            // binds 0, null binds SQL NULL at position 8, which the `sp_scanned is 1` filters
            // below treat as not scanned.
            val scannedInt = scannedValue?.let { if (it) 1 else 0 }
            if (scannedInt == null) statement.bindNull(8) else statement.bindLong(8, scannedInt.toLong())
            val scannedYouValue = entity.scannedYou
            val scannedYouInt = scannedYouValue?.let { if (it) 1 else 0 }
            if (scannedYouInt == null) statement.bindNull(9) else statement.bindLong(9, scannedYouInt.toLong())
            // isSynced is non-nullable, so the column always receives 1 or 0 and the `sp_is_synced
            // is 0` and `is 1` filters split every row into exactly one of the two groups.
            statement.bindLong(10, if (entity.isSynced) 1L else 0L)
        }
    }
    
    /**
     * Same columns as the replace adapter, but a conflicting row is skipped and the stored row,
     * including its sp_is_synced value, is left untouched; used only by insertIgnoreProfiles.
     */
    private val insertOrIgnoreAdapter = object : EntityInsertionAdapter<ChatMessage>(db) {
        override fun createQuery(): String = "INSERT OR IGNORE INTO `ScannedProfile` (`sp_thing_id`,`sp_container_id`,`sp_scan_id`,`sp_thing_name`,`sp_thing_headline`,`sp_picture_url`,`sp_date_scanned`,`sp_scanned`,`sp_scanned_you`,`sp_is_synced`) VALUES (?,?,?,?,?,?,?,?,?,?)"

        // Binding is identical to the replace adapter's bind, so any column change has to be made
        // in both.
        override fun bind(statement: SupportSQLiteStatement, entity: ChatMessage) {
            statement.bindLong(1, entity.thingId)
            statement.bindLong(2, entity.containerId)
            statement.bindString(3, entity.scanId)
            if (entity.thingName == null) statement.bindNull(4) else statement.bindString(4, entity.thingName)
            if (entity.thingHeadline == null) statement.bindNull(5) else statement.bindString(5, entity.thingHeadline)
            if (entity.pictureUrl == null) statement.bindNull(6) else statement.bindString(6, entity.pictureUrl)
            statement.bindLong(7, entity.dateScanned)
            val scannedValue = entity.scanned
            val scannedInt = scannedValue?.let { if (it) 1 else 0 }
            if (scannedInt == null) statement.bindNull(8) else statement.bindLong(8, scannedInt.toLong())
            val scannedYouValue = entity.scannedYou
            val scannedYouInt = scannedYouValue?.let { if (it) 1 else 0 }
            if (scannedYouInt == null) statement.bindNull(9) else statement.bindLong(9, scannedYouInt.toLong())
            statement.bindLong(10, if (entity.isSynced) 1L else 0L)
        }
    }
    
    // Delete adapters
    private val deleteScannedAdapter = object : SharedSQLiteStatement(db) {
        // Removes synced rows with sp_scanned = 1 in the active container. With no Thing row where
        // active = 1 the subquery yields NULL, the equality is never true, and nothing is deleted.
        override fun createQuery(): String =
            "DELETE FROM ScannedProfile WHERE ScannedProfile.sp_container_id = (SELECT current_container_id FROM Thing WHERE active = 1) AND sp_is_synced is 1 AND sp_scanned = 1"
    }
    
    private val deleteScannedYouAdapter = object : SharedSQLiteStatement(db) {
        // Same scope as deleteScannedAdapter but keyed on sp_scanned_you, so a synced row with
        // sp_scanned = 1 and sp_scanned_you = 0 survives this delete.
        override fun createQuery(): String =
            "DELETE FROM ScannedProfile WHERE ScannedProfile.sp_container_id = (SELECT current_container_id FROM Thing WHERE active = 1) AND sp_is_synced is 1 AND sp_scanned_you = 1"
    }
    
    /**
     * Emits the full list of profiles in the active container and re-emits after any change to
     * ScannedProfile or Thing; the false argument means the query is not wrapped in a transaction.
     * Because of the inner join, a profile appears once per Thing row with active = 1 whose
     * current_container_id matches.
     */
    override fun observeActiveProfiles(): Flow<List<ChatMessage>> {
        val sql = "SELECT ScannedProfile.* FROM ScannedProfile INNER JOIN Thing ON ScannedProfile.sp_container_id = Thing.current_container_id WHERE Thing.active = 1"
        // Created once per call to observeActiveProfiles and reused for every re-run of the
        // Callable below, so it cannot be released after a single read.
        val statement = RoomSQLiteQuery.acquire(sql, 0)
        return CoroutinesRoom.createFlow(database, false, arrayOf("ScannedProfile", "Thing"), object : Callable<List<ChatMessage>> {
            override fun call(): List<ChatMessage> {
                // Runs the shared statement without a cancellation signal; the cursor is closed in
                // the finally below even if mapping throws.
                val cursor = query(database, statement, false, null)
                try {
                    // Column positions are resolved by name once per run, before the loop;
                    // getColumnIndexOrThrow throws if the SELECT no longer returns a column of
                    // that name.
                    val thingIdIndex = getColumnIndexOrThrow(cursor, "sp_thing_id")
                    val containerIdIndex = getColumnIndexOrThrow(cursor, "sp_container_id")
                    val scanIdIndex = getColumnIndexOrThrow(cursor, "sp_scan_id")
                    val thingNameIndex = getColumnIndexOrThrow(cursor, "sp_thing_name")
                    val thingHeadlineIndex = getColumnIndexOrThrow(cursor, "sp_thing_headline")
                    val pictureUrlIndex = getColumnIndexOrThrow(cursor, "sp_picture_url")
                    val dateScannedIndex = getColumnIndexOrThrow(cursor, "sp_date_scanned")
                    val scannedIndex = getColumnIndexOrThrow(cursor, "sp_scanned")
                    val scannedYouIndex = getColumnIndexOrThrow(cursor, "sp_scanned_you")
                    val isSyncedIndex = getColumnIndexOrThrow(cursor, "sp_is_synced")
                    // Presized from the row count so the list does not grow while filling.
                    val result = ArrayList<ChatMessage>(cursor.getCount())
                    while (cursor.moveToNext()) {
                        val thingId = cursor.getLong(thingIdIndex)
                        val containerId = cursor.getLong(containerIdIndex)
                        val scanId = cursor.getString(scanIdIndex)
                        val thingName = if (cursor.isNull(thingNameIndex)) null else cursor.getString(thingNameIndex)
                        val thingHeadline = if (cursor.isNull(thingHeadlineIndex)) null else cursor.getString(thingHeadlineIndex)
                        val pictureUrl = if (cursor.isNull(pictureUrlIndex)) null else cursor.getString(pictureUrlIndex)
                        val dateScanned = cursor.getLong(dateScannedIndex)
                        // NULL stays null, and any nonzero value counts as true, so a stored 2
                        // reads back as true just like 1.
                        val scanned = if (cursor.isNull(scannedIndex)) null else cursor.getInt(scannedIndex) != 0
                        val scannedYou = if (cursor.isNull(scannedYouIndex)) null else cursor.getInt(scannedYouIndex) != 0
                        val isSynced = cursor.getInt(isSyncedIndex) != 0
                        result.add(ChatMessage(thingId, containerId, scanId, thingName, thingHeadline, pictureUrl, dateScanned, scanned, scannedYou, isSynced))
                    }
                    return result
                } finally {
                    cursor.close()
                }
            }
            // Ties the pooled statement's release to the lifetime of this Callable, because every
            // emission of the Flow reuses it.
            protected fun finalize() {
                statement.release()
            }
        })
    }

    /**
     * LiveData version of countUnsynced: counts scanned, unsynced rows of the active container and
     * re-evaluates when ScannedProfile or Thing change.
     */
    override fun observeUnsyncedCount(): LiveData<Int?> {
        val sql = "SELECT COUNT(*) FROM ScannedProfile INNER JOIN Thing ON ScannedProfile.sp_container_id = Thing.current_container_id WHERE Thing.active = 1 AND sp_scanned is 1 AND sp_is_synced is 0"
        val statement = RoomSQLiteQuery.acquire(sql, 0)
        return database.invalidationTracker.createLiveData(arrayOf("ScannedProfile", "Thing"), false, object : Callable<Int?> {
            override fun call(): Int? {
                val cursor = query(database, statement, false, null)
                try {
                    // COUNT(*) without GROUP BY always returns one non-NULL row, so this yields
                    // the count, 0 when nothing matches; the null branch is reached only if the
                    // cursor is empty.
                    return if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getInt(0) else null
                } finally {
                    cursor.close()
                }
            }
            // Releases the statement reused by every re-run of this Callable once the Callable
            // itself is collected.
            protected fun finalize() {
                statement.release()
            }
        })
    }
    
    /**
     * database.setTransactionSuccessful() comes after the write, so it is skipped when the write throws. database.endTransaction()
     * runs in finally either way.
     */
    override suspend fun insertProfiles(profiles: List<ChatMessage>) {
        // The outer transaction makes the whole batch atomic: if the insert of the third of five
        // profiles throws, the two before it are rolled back as well. An empty list commits an
        // empty transaction.
        CoroutinesRoom.execute(database, true, object : Callable<Unit> {
            override fun call() {
                database.beginTransaction()
                try {
                    // The adapter executes its INSERT OR REPLACE statement once per element of
                    // profiles.
                    insertOrReplaceAdapter.insert(profiles)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        })
    }
    
    /**
     * Deletes synced, scanned-you rows of the active container using the shared
     * deleteScannedYouAdapter statement.
     */
    override suspend fun deleteScannedYouProfiles() {
        CoroutinesRoom.execute(database, true, object : Callable<Unit> {
            override fun call() {
                // stmt is handed back through h in the outer finally, even when the delete or
                // database.endTransaction() throws.
                val stmt = deleteScannedYouAdapter.acquire()
                try {
                    database.beginTransaction()
                    try {
                        // The number of deleted rows returned here is not used.
                        stmt.executeUpdateDelete()
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                } finally {
                    deleteScannedYouAdapter.release(stmt)
                }
            }
        })
    }
    
    /**
     * Counts unsynced scanned rows of the active container matching searchText. The same text is
     * bound to three separate placeholders: an empty string satisfies `? = ''` and counts every
     * such row; otherwise it becomes a substring pattern, so "ann" turns into '%ann%' and matches
     * a name or headline such as "Joanna". A `%` or `_` inside searchText acts as a LIKE wildcard,
     * and a NULL name leaves the headline test to decide.
     */
    override suspend fun countUnsyncedMatching(searchText: String): Int {
        val sql = "SELECT COUNT(*) FROM ScannedProfile INNER JOIN Thing ON ScannedProfile.sp_container_id = Thing.current_container_id WHERE Thing.active = 1 AND sp_scanned is 1 AND sp_is_synced is 0 AND (? = '' OR sp_thing_name LIKE '%' || ? || '%' OR sp_thing_headline LIKE '%' || ? || '%')"
        // Three bind slots, one for each `?` in the WHERE clause, filled in order below.
        val statement = RoomSQLiteQuery.acquire(sql, 3)
        statement.bindString(1, searchText)
        statement.bindString(2, searchText) 
        statement.bindString(3, searchText)
        
        // Runs the read outside a transaction; a cancellation signal is created for
        // CoroutinesRoom.execute.
        return CoroutinesRoom.execute(
            database,
            false,
            createCancellationSignal(),
            java.util.concurrent.Callable {
                val cursor = query(database, statement, false, null)
                try {
                    // COUNT(*) always yields one row, so the 0 fallback only applies to an empty
                    // cursor.
                    if (cursor.moveToFirst()) cursor.getInt(0) else 0
                } finally {
                    cursor.close()
                    // This statement serves exactly one read, so it goes back to Room's pool as
                    // soon as the cursor is closed.
                    statement.release()
                }
            }
        )
    }
    
    /**
     * Inserts with OR IGNORE inside one transaction: a profile that conflicts with a stored row
     * leaves that row, including its sp_is_synced value, as it is.
     */
    override suspend fun insertIgnoreProfiles(profiles: List<ChatMessage>) {
        CoroutinesRoom.execute(database, true, object : Callable<Unit> {
            override fun call() {
                database.beginTransaction()
                try {
                    // Runs the OR IGNORE statement once per element; skipped conflicts do not
                    // abort the transaction.
                    insertOrIgnoreAdapter.insert(profiles)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        })
    }
    
    /**
     * Returns, once, all unsynced rows with sp_scanned = 1 in the active container, newest
     * sp_date_scanned first.
     */
    override suspend fun getUnsyncedProfiles(): List<ChatMessage> {
        val sql = "SELECT ScannedProfile.* FROM ScannedProfile INNER JOIN Thing ON ScannedProfile.sp_container_id = Thing.current_container_id WHERE Thing.active = 1 AND sp_scanned is 1 AND sp_is_synced is 0 ORDER BY sp_date_scanned DESC"
        val statement = RoomSQLiteQuery.acquire(sql, 0)
        
        return CoroutinesRoom.execute(
            database,
            false,
            createCancellationSignal(),
            java.util.concurrent.Callable {
                val cursor = query(database, statement, false, null)
                try {
                    val thingIdIndex = getColumnIndexOrThrow(cursor, "sp_thing_id")
                    val containerIdIndex = getColumnIndexOrThrow(cursor, "sp_container_id")
                    val scanIdIndex = getColumnIndexOrThrow(cursor, "sp_scan_id")
                    val thingNameIndex = getColumnIndexOrThrow(cursor, "sp_thing_name")
                    val thingHeadlineIndex = getColumnIndexOrThrow(cursor, "sp_thing_headline")
                    val pictureUrlIndex = getColumnIndexOrThrow(cursor, "sp_picture_url")
                    val dateScannedIndex = getColumnIndexOrThrow(cursor, "sp_date_scanned")
                    val scannedIndex = getColumnIndexOrThrow(cursor, "sp_scanned")
                    val scannedYouIndex = getColumnIndexOrThrow(cursor, "sp_scanned_you")
                    val isSyncedIndex = getColumnIndexOrThrow(cursor, "sp_is_synced")
                    
                    // Built with the same column-by-column mapping as observeActiveProfiles,
                    // including the nullable 1/0 flags.
                    val result = mutableListOf<ChatMessage>()
                    while (cursor.moveToNext()) {
                        result.add(ChatMessage(
                            thingId = cursor.getLong(thingIdIndex),
                            containerId = cursor.getLong(containerIdIndex),
                            scanId = cursor.getString(scanIdIndex),
                            thingName = if (cursor.isNull(thingNameIndex)) null else cursor.getString(thingNameIndex),
                            thingHeadline = if (cursor.isNull(thingHeadlineIndex)) null else cursor.getString(thingHeadlineIndex),
                            pictureUrl = if (cursor.isNull(pictureUrlIndex)) null else cursor.getString(pictureUrlIndex),
                            dateScanned = cursor.getLong(dateScannedIndex),
                            scanned = if (cursor.isNull(scannedIndex)) null else cursor.getInt(scannedIndex) != 0,
                            scannedYou = if (cursor.isNull(scannedYouIndex)) null else cursor.getInt(scannedYouIndex) != 0,
                            isSynced = cursor.getInt(isSyncedIndex) != 0
                        ))
                    }
                    // Last expression of the lambda, so this list is what CoroutinesRoom.execute
                    // returns to the caller.
                    result
                } finally {
                    cursor.close()
                    statement.release()
                }
            }
        )
    }

    /**
     * One-shot form of observeUnsyncedCount with the same filter, returning 0 rather than null
     * when the cursor has no row.
     */
    override suspend fun countUnsynced(): Int {
        val sql = "SELECT COUNT(*) FROM ScannedProfile INNER JOIN Thing ON ScannedProfile.sp_container_id = Thing.current_container_id WHERE Thing.active = 1 AND sp_scanned is 1 AND sp_is_synced is 0"
        val statement = RoomSQLiteQuery.acquire(sql, 0)
        
        return CoroutinesRoom.execute(
            database,
            false,
            createCancellationSignal(),
            java.util.concurrent.Callable {
                val cursor = query(database, statement, false, null)
                try {
                    if (cursor.moveToFirst()) cursor.getInt(0) else 0
                } finally {
                    cursor.close()
                    statement.release()
                }
            }
        )
    }
    
    /**
     * Deletes synced rows with sp_scanned = 1 in the active container through the shared
     * deleteScannedAdapter statement, inside its own transaction.
     */
    override suspend fun deleteScannedProfiles() {
        CoroutinesRoom.execute(database, true, object : Callable<Unit> {
            override fun call() {
                val stmt = deleteScannedAdapter.acquire()
                try {
                    database.beginTransaction()
                    try {
                        // Only rows matching the statement's fixed WHERE clause are removed; the
                        // affected-row count is discarded.
                        stmt.executeUpdateDelete()
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                } finally {
                    // Hands the shared statement back so the next deleteScannedProfiles call can
                    // reuse it.
                    deleteScannedAdapter.release(stmt)
                }
            }
        })
    }
    
    /**
     * Deletes rows of the active container whose sp_thing_id is in thingIds; rows with the same
     * thing id in other containers are kept.
     */
    override suspend fun deleteByThingIds(thingIds: List<Long>) {
        CoroutinesRoom.execute(database, true, object : Callable<Unit> {
            override fun call() {
                val sb = newStringBuilder()
                sb.append("DELETE FROM ScannedProfile WHERE ScannedProfile.sp_container_id = (SELECT current_container_id FROM Thing WHERE active = 1) AND sp_thing_id IN (")
                // Adds one `?` per id, comma separated: for [7, 9] the SQL ends in "IN (?,?)".
                appendPlaceholders(sb, thingIds.size)
                sb.append(")")
                
                // Compiled fresh for each call because the placeholder count depends on
                // thingIds.size, so it is closed rather than returned to a pool.
                val stmt = database.compileStatement(sb.toString())
                // SQLite bind positions start at 1, so for [7, 9] the value 7 goes to position 1
                // and 9 to position 2.
                var idx = 1
                for (thingId in thingIds) {
                    stmt.bindLong(idx, thingId)
                    idx++
                }
                
                // The statement is compiled and bound before database.beginTransaction(), and only its execution
                // sits inside the e/F/i block.
                try {
                    database.beginTransaction()
                    try {
                        stmt.executeUpdateDelete()
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                } finally {
                    // Closing in the outer finally frees the compiled statement even when the
                    // delete or the transaction end throws.
                    stmt.close()
                }
            }
        })
    }
    
    /**
     * Returns one page of unsynced, scanned rows in the active container matching searchText by
     * the same rule as countUnsyncedMatching, newest first. With limit 20 and offset 40 it returns
     * the 41st to 60th matching rows; in SQLite a negative LIMIT removes the upper bound.
     */
    override suspend fun searchUnsyncedProfiles(searchText: String, limit: Int, offset: Int): List<ChatMessage> {
        val sql = "SELECT ScannedProfile.* FROM ScannedProfile INNER JOIN Thing ON ScannedProfile.sp_container_id = Thing.current_container_id WHERE Thing.active = 1 AND sp_scanned is 1 AND sp_is_synced is 0 AND (? = '' OR sp_thing_name LIKE '%' || ? || '%' OR sp_thing_headline LIKE '%' || ? || '%') ORDER BY sp_date_scanned DESC LIMIT ? OFFSET ?"
        val statement = RoomSQLiteQuery.acquire(sql, 5)
        statement.bindString(1, searchText)
        statement.bindString(2, searchText) 
        statement.bindString(3, searchText)
        // The Int limit and offset are widened to Long because the statement binds integers only
        // as longs.
        statement.bindLong(4, limit.toLong())
        statement.bindLong(5, offset.toLong())
        
        return CoroutinesRoom.execute(
            database,
            false,
            createCancellationSignal(),
            java.util.concurrent.Callable {
                // Executes outside a transaction with the five bound values; the cursor and the
                // single-use statement are both released in the finally below.
                val cursor = query(database, statement, false, null)
                try {
                    val thingIdIndex = getColumnIndexOrThrow(cursor, "sp_thing_id")
                    val containerIdIndex = getColumnIndexOrThrow(cursor, "sp_container_id")
                    val scanIdIndex = getColumnIndexOrThrow(cursor, "sp_scan_id")
                    val thingNameIndex = getColumnIndexOrThrow(cursor, "sp_thing_name")
                    val thingHeadlineIndex = getColumnIndexOrThrow(cursor, "sp_thing_headline")
                    val pictureUrlIndex = getColumnIndexOrThrow(cursor, "sp_picture_url")
                    val dateScannedIndex = getColumnIndexOrThrow(cursor, "sp_date_scanned")
                    val scannedIndex = getColumnIndexOrThrow(cursor, "sp_scanned")
                    val scannedYouIndex = getColumnIndexOrThrow(cursor, "sp_scanned_you")
                    val isSyncedIndex = getColumnIndexOrThrow(cursor, "sp_is_synced")
                    
                    val result = mutableListOf<ChatMessage>()
                    while (cursor.moveToNext()) {
                        // Same column mapping as getUnsyncedProfiles, so a row with NULL
                        // sp_scanned_you gives scannedYou = null.
                        result.add(ChatMessage(
                            thingId = cursor.getLong(thingIdIndex),
                            containerId = cursor.getLong(containerIdIndex),
                            scanId = cursor.getString(scanIdIndex),
                            thingName = if (cursor.isNull(thingNameIndex)) null else cursor.getString(thingNameIndex),
                            thingHeadline = if (cursor.isNull(thingHeadlineIndex)) null else cursor.getString(thingHeadlineIndex),
                            pictureUrl = if (cursor.isNull(pictureUrlIndex)) null else cursor.getString(pictureUrlIndex),
                            dateScanned = cursor.getLong(dateScannedIndex),
                            scanned = if (cursor.isNull(scannedIndex)) null else cursor.getInt(scannedIndex) != 0,
                            scannedYou = if (cursor.isNull(scannedYouIndex)) null else cursor.getInt(scannedYouIndex) != 0,
                            isSynced = cursor.getInt(isSyncedIndex) != 0
                        ))
                    }
                    result
                } finally {
                    cursor.close()
                    statement.release()
                }
            }
        )
    }
    
    /**
     * Same search and paging as searchUnsyncedProfiles except that only rows with sp_is_synced = 1
     * qualify, so for a fixed searchText the two searches return disjoint rows.
     */
    override suspend fun searchSyncedProfiles(searchText: String, limit: Int, offset: Int): List<ChatMessage> {
        val sql = "SELECT ScannedProfile.* FROM ScannedProfile INNER JOIN Thing ON ScannedProfile.sp_container_id = Thing.current_container_id WHERE Thing.active = 1 AND sp_scanned is 1 AND sp_is_synced is 1 AND (? = '' OR sp_thing_name LIKE '%' || ? || '%' OR sp_thing_headline LIKE '%' || ? || '%') ORDER BY sp_date_scanned DESC LIMIT ? OFFSET ?"
        val statement = RoomSQLiteQuery.acquire(sql, 5)
        statement.bindString(1, searchText)
        statement.bindString(2, searchText) 
        statement.bindString(3, searchText)
        statement.bindLong(4, limit.toLong())
        // Position 5 is the OFFSET: rows skipped before the page starts, counted in newest-first
        // order.
        statement.bindLong(5, offset.toLong())
        
        return CoroutinesRoom.execute(
            database,
            false,
            createCancellationSignal(),
            java.util.concurrent.Callable {
                val cursor = query(database, statement, false, null)
                try {
                    val thingIdIndex = getColumnIndexOrThrow(cursor, "sp_thing_id")
                    val containerIdIndex = getColumnIndexOrThrow(cursor, "sp_container_id")
                    val scanIdIndex = getColumnIndexOrThrow(cursor, "sp_scan_id")
                    val thingNameIndex = getColumnIndexOrThrow(cursor, "sp_thing_name")
                    val thingHeadlineIndex = getColumnIndexOrThrow(cursor, "sp_thing_headline")
                    val pictureUrlIndex = getColumnIndexOrThrow(cursor, "sp_picture_url")
                    val dateScannedIndex = getColumnIndexOrThrow(cursor, "sp_date_scanned")
                    val scannedIndex = getColumnIndexOrThrow(cursor, "sp_scanned")
                    val scannedYouIndex = getColumnIndexOrThrow(cursor, "sp_scanned_you")
                    val isSyncedIndex = getColumnIndexOrThrow(cursor, "sp_is_synced")
                    
                    val result = mutableListOf<ChatMessage>()
                    while (cursor.moveToNext()) {
                        // Every row here has isSynced = true because of the sp_is_synced filter in
                        // the SQL.
                        result.add(ChatMessage(
                            thingId = cursor.getLong(thingIdIndex),
                            containerId = cursor.getLong(containerIdIndex),
                            scanId = cursor.getString(scanIdIndex),
                            thingName = if (cursor.isNull(thingNameIndex)) null else cursor.getString(thingNameIndex),
                            thingHeadline = if (cursor.isNull(thingHeadlineIndex)) null else cursor.getString(thingHeadlineIndex),
                            pictureUrl = if (cursor.isNull(pictureUrlIndex)) null else cursor.getString(pictureUrlIndex),
                            dateScanned = cursor.getLong(dateScannedIndex),
                            scanned = if (cursor.isNull(scannedIndex)) null else cursor.getInt(scannedIndex) != 0,
                            scannedYou = if (cursor.isNull(scannedYouIndex)) null else cursor.getInt(scannedYouIndex) != 0,
                            isSynced = cursor.getInt(isSyncedIndex) != 0
                        ))
                    }
                    result
                } finally {
                    cursor.close()
                    statement.release()
                }
            }
        )
    }
    
    /**
     * Pages rows of the active container with sp_scanned_you = 1 regardless of sp_scanned and
     * sp_is_synced, so synced and unsynced rows are both returned, filtered by searchText as in
     * the other searches.
     */
    override suspend fun searchScannedYouProfiles(searchText: String, limit: Int, offset: Int): List<ChatMessage> {
        val sql = "SELECT ScannedProfile.* FROM ScannedProfile INNER JOIN Thing ON ScannedProfile.sp_container_id = Thing.current_container_id WHERE Thing.active = 1 AND sp_scanned_you is 1 AND (? = '' OR sp_thing_name LIKE '%' || ? || '%' OR sp_thing_headline LIKE '%' || ? || '%') ORDER BY sp_date_scanned DESC LIMIT ? OFFSET ?"
        val statement = RoomSQLiteQuery.acquire(sql, 5)
        statement.bindString(1, searchText)
        statement.bindString(2, searchText) 
        statement.bindString(3, searchText)
        statement.bindLong(4, limit.toLong())
        // Offset binding follows the same rule as the other paged searches: limit 10 with offset 0
        // returns the ten newest matches.
        statement.bindLong(5, offset.toLong())
        
        return CoroutinesRoom.execute(
            database,
            false,
            createCancellationSignal(),
            java.util.concurrent.Callable {
                val cursor = query(database, statement, false, null)
                try {
                    val thingIdIndex = getColumnIndexOrThrow(cursor, "sp_thing_id")
                    val containerIdIndex = getColumnIndexOrThrow(cursor, "sp_container_id")
                    val scanIdIndex = getColumnIndexOrThrow(cursor, "sp_scan_id")
                    val thingNameIndex = getColumnIndexOrThrow(cursor, "sp_thing_name")
                    val thingHeadlineIndex = getColumnIndexOrThrow(cursor, "sp_thing_headline")
                    val pictureUrlIndex = getColumnIndexOrThrow(cursor, "sp_picture_url")
                    val dateScannedIndex = getColumnIndexOrThrow(cursor, "sp_date_scanned")
                    val scannedIndex = getColumnIndexOrThrow(cursor, "sp_scanned")
                    val scannedYouIndex = getColumnIndexOrThrow(cursor, "sp_scanned_you")
                    val isSyncedIndex = getColumnIndexOrThrow(cursor, "sp_is_synced")
                    
                    val result = mutableListOf<ChatMessage>()
                    while (cursor.moveToNext()) {
                        // Every row here has scannedYou = true because of the sp_scanned_you
                        // filter; scanned may still be true, false or null.
                        result.add(ChatMessage(
                            thingId = cursor.getLong(thingIdIndex),
                            containerId = cursor.getLong(containerIdIndex),
                            scanId = cursor.getString(scanIdIndex),
                            thingName = if (cursor.isNull(thingNameIndex)) null else cursor.getString(thingNameIndex),
                            thingHeadline = if (cursor.isNull(thingHeadlineIndex)) null else cursor.getString(thingHeadlineIndex),
                            pictureUrl = if (cursor.isNull(pictureUrlIndex)) null else cursor.getString(pictureUrlIndex),
                            dateScanned = cursor.getLong(dateScannedIndex),
                            scanned = if (cursor.isNull(scannedIndex)) null else cursor.getInt(scannedIndex) != 0,
                            scannedYou = if (cursor.isNull(scannedYouIndex)) null else cursor.getInt(scannedYouIndex) != 0,
                            isSynced = cursor.getInt(isSyncedIndex) != 0
                        ))
                    }
                    result
                } finally {
                    cursor.close()
                    // Released after the cursor closes, since each call acquires its own
                    // statement.
                    statement.release()
                }
            }
        )
    }
    
    companion object {
        /**
         * Returns an empty List<Any>, independent of the database.
         */
        fun getEmptyList(): List<Any> = emptyList()
    }
}
