package app.container

import a3.a_2
import a3.b_2
import android.os.CancellationSignal
import app.paging.RemoteKey
import c3.k_2
import java.util.concurrent.Callable
import W2.j_2
import W2.r
import W2.u_2
import W2.z_2

/**
 * Implements ContainerDao2 over the RemoteKeys table, one row per id, each holding an optional
 * activity and an optional next page key.
 */
internal class RemoteKeyDaoImpl(
    private val database: r,
) : ContainerDao2 {
    private val insertionAdapterOfRemoteKey: j_2<RemoteKey>

    private val deleteByIdQuery: z_2

    private val deleteAllQuery: z_2 =
        object : z_2(database) {
            override fun e(): String {
                val query = "DELETE FROM RemoteKeys"
                return query
            }
        }

    init {
        this.insertionAdapterOfRemoteKey = object : j_2<RemoteKey>(database) {
            override fun e(): String {
                // With OR REPLACE, a key that collides with an existing row on a unique column
                // such as a primary key replaces that row instead of failing. This lets insert
                // also serve as an update.
                val query = "INSERT OR REPLACE INTO `RemoteKeys` (`id`,`activity`,`next_page_key`) VALUES (?,?,?)"
                return query
            }

            override fun i(
                statement: k_2,
                entity: RemoteKey,
            ) {
                // Positions 1 to 3 follow the column order of the INSERT above (id, activity,
                // next_page_key). Reordering either side silently swaps values.
                statement.K(1, entity.id)
                val _tmpActivity = entity.activity
                if (_tmpActivity == null) {
                    statement.k1(2)
                } else {
                    statement.K(2, _tmpActivity)
                }
                val _tmpNextPageKey = entity.nextPageKey
                if (_tmpNextPageKey == null) {
                    statement.k1(3)
                } else {
                    // The Int page key is widened to Long for storage. getRemoteKey reads it back
                    // as an Int.
                    statement.o0(3, _tmpNextPageKey.toLong())
                }
            }
        }
        this.deleteByIdQuery = object : z_2(database) {
            override fun e(): String {
                val query = "DELETE FROM RemoteKeys WHERE id = ?"
                return query
            }
        }
    }

    override suspend fun insert(remoteKey: RemoteKey) = androidx.room.a_2.a.c(database, true, object : Callable<Unit> {
        override fun call() {
            database.e()
            try {
                insertionAdapterOfRemoteKey.k(remoteKey)
                database.F()
            } finally {
                database.i()
            }
        }
    })

    /**
     * An id with no matching row deletes nothing and raises no error.
     */
    override suspend fun deleteById(id: String) = androidx.room.a_2.a.c(database, true, object : Callable<Unit> {
        override fun call() {
            val _stmt = deleteByIdQuery.b()
            _stmt.K(1, id)
            try {
                database.e()
                try {
                    _stmt.Q()
                    database.F()
                } finally {
                    database.i()
                }
            } finally {
                deleteByIdQuery.h(_stmt)
            }
        }
    })

    override suspend fun deleteAll() = androidx.room.a_2.a.c(database, true, object : Callable<Unit> {
        override fun call() {
            val _stmt = deleteAllQuery.b()
            try {
                database.e()
                try {
                    _stmt.Q()
                    database.F()
                } finally {
                    database.i()
                }
            } finally {
                deleteAllQuery.h(_stmt)
            }
        }
    })

    override suspend fun getRemoteKey(
        id: String,
        activity: String?,
    ): RemoteKey? {
        // A row whose activity is NULL can never satisfy `activity = ?`, because `=` against NULL
        // is never true in SQL. Such rows are never returned, whatever activity is passed.
        val _sql = "SELECT * FROM RemoteKeys WHERE id = ? AND activity = ?"
        val _statement = u_2.L.a(_sql, 2)
        _statement.K(1, id)
        _statement.K(2, activity)
        val _cancellationSignal: CancellationSignal? = b_2.a()
        return androidx.room.a_2.a.b(database, false, _cancellationSignal, object : Callable<RemoteKey?> {
            override fun call(): RemoteKey? {
                val _cursor = b_2.c(database, _statement, false, null)
                try {
                    val _cursorIndexOfId = a_2.d(_cursor, "id")
                    val _cursorIndexOfActivity = a_2.d(_cursor, "activity")
                    val _cursorIndexOfNextPageKey = a_2.d(_cursor, "next_page_key")
                    val _result: RemoteKey?
                    if (_cursor.moveToFirst()) {
                        val _tmpId: String
                        _tmpId = _cursor.getString(_cursorIndexOfId)
                        val _tmpActivity: String?
                        if (_cursor.isNull(_cursorIndexOfActivity)) {
                            _tmpActivity = null
                        } else {
                            _tmpActivity = _cursor.getString(_cursorIndexOfActivity)
                        }
                        val _tmpNextPageKey: Int?
                        if (_cursor.isNull(_cursorIndexOfNextPageKey)) {
                            _tmpNextPageKey = null
                        } else {
                            _tmpNextPageKey = _cursor.getInt(_cursorIndexOfNextPageKey)
                        }
                        _result = RemoteKey(_tmpId, _tmpActivity, _tmpNextPageKey)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                    _statement.u()
                }
            }
        })
    }

    companion object Companion {
        /**
         * Empty because this DAO stores only plain strings and numbers and needs no type
         * converters.
         */
        public fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
