package com.zenredor.database

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import app.container.ChatDao
import app.container.ChatListDao
import app.container.ConfigDao
import app.container.ContainerDao
import app.container.ContainerDao2
import app.container.LeadDao
import app.container.NotificationDao
import app.container.ScannedProfileDao
import app.container.ScannedProfileDao2
import app.container.UserFeedBlockDao

/**
 * The app's local cache "grip_db" (built by AppModule.provideDatabase): events, the user's own
 * profile, chats, notifications, scans, lead notes, translations, feed blocks and paging keys.
 * GripDatabase_Impl creates the tables and hands out the DAOs.
 */
abstract class GripDatabase : RoomDatabase() {
    abstract fun containerDao(): ContainerDao

    abstract fun chatDao(): ChatDao

    abstract fun configDao(): ConfigDao

    abstract fun leadDao(): LeadDao

    abstract fun notificationDao(): NotificationDao

    /** The RemoteKeys table's DAO. */
    abstract fun remoteKeyDao(): ContainerDao2

    abstract fun scannedProfileDao(): ScannedProfileDao

    /** The Thing table's DAO (the signed-in user's own profile). */
    abstract fun thingDao(): ChatListDao

    /** The Translations table's DAO. */
    abstract fun translationDao(): ScannedProfileDao2

    abstract fun userFeedBlockDao(): UserFeedBlockDao

    companion object {
        /** The schema version GripDatabase_Impl creates. */
        const val VERSION: Int = 1

        /**
         * Every migration between schema versions. The schema is still at its first version, so
         * there is none; older or unknown files are rebuilt by the builder's destructive
         * fallback.
         */
        @JvmStatic
        fun allMigrations(): Array<Migration> = arrayOf()
    }
}
