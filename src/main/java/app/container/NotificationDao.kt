/*
 * Declares the Room data-access contract for the Notifications table: bulk insert that replaces on
 * key conflict, deletion of every row, a LiveData view of all rows, a one-time read of unread rows
 * whose action is 'no_action', and marking one row read by id. replaceAll chains a full delete and
 * a bulk insert under @Transaction.
 */
package app.container

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.notification.NotificationEntity

/**
 * Data Access Object for Notifications.
 */
@Dao
abstract class NotificationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    internal abstract suspend fun insertAll(notifications: List<NotificationEntity>)

    @Query("DELETE FROM Notifications")
    abstract suspend fun deleteAll()

    /**
     * deleteAll has to run before insertAll; in the other order the delete would also wipe the
     * rows just inserted.
     */
    @Transaction
    open suspend fun replaceAll(notifications: List<NotificationEntity>) {
        deleteAll()
        insertAll(notifications)
    }

    @Query("SELECT * FROM Notifications")
    abstract fun observeAllNotifications(): LiveData<List<NotificationEntity>>

    @Query("SELECT * FROM Notifications WHERE read_flag=0 AND `action`='no_action'")
    abstract suspend fun getUnreadNotifications(): List<NotificationEntity>

    @Query("UPDATE Notifications SET read_flag=1 WHERE id=:id")
    abstract suspend fun markAsRead(id: Long)

    @Query("DELETE FROM Notifications")
    abstract suspend fun clearAll()
}
