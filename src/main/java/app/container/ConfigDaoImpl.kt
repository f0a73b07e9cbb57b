package app.container

import a3.b_2
import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.a_2
import W2.j_2
import W2.r
import W2.u_2
import W2.z_2
import c3.k_2
import config.ApplicationConfigEntity
import java.util.concurrent.Callable

class ConfigDaoImpl(private val __db: r) : ConfigDao {
    private val __insertAdapterOfApplicationConfigEntity = object : j_2<ApplicationConfigEntity>(__db) {
        // A row with an id already present is replaced, so inserting repeatedly with one id keeps
        // a single config row.
        protected override fun e(): String = "INSERT OR REPLACE INTO `ApplicationConfig` (`id`,`application_id`,`application_name`,`token`,`grip_cdp_token`) VALUES (?,?,?,?,?)"

        protected override fun i(statement: k_2, entity: ApplicationConfigEntity) {
            // id is a non-null Long, so it is bound directly with no null branch. Placeholders run
            // 1 id to 5 grip_cdp_token.
            statement.o0(1, entity.id)
            val _tmpApplicationId: String? = entity.applicationId
            if (_tmpApplicationId == null) {
                statement.k1(2)
            } else {
                statement.K(2, _tmpApplicationId)
            }
            val _tmpApplicationName: String? = entity.applicationName
            if (_tmpApplicationName == null) {
                statement.k1(3)
            } else {
                statement.K(3, _tmpApplicationName)
            }
            val _tmpToken: String? = entity.token
            if (_tmpToken == null) {
                statement.k1(4)
            } else {
                statement.K(4, _tmpToken)
            }
            val _tmpGripCdpToken: String? = entity.gripCdpToken
            if (_tmpGripCdpToken == null) {
                statement.k1(5)
            } else {
                statement.K(5, _tmpGripCdpToken)
            }
        }
    }

    private val __deleteAdapterOfDeleteConfig = object : z_2(__db) {
        public override fun e(): String {
            // This has no WHERE clause, so every stored config row is removed.
            val _query: String = "DELETE FROM ApplicationConfig"
            return _query
        }
    }

    public override suspend fun insertConfig(config: ApplicationConfigEntity): Unit = a_2.a.c(__db, true, object : Callable<Unit> {
        public override fun call() {
            __db.e()
            try {
                // A single entity is written between e() and F(). i() in finally runs whether or
                // not the insert throws.
                __insertAdapterOfApplicationConfigEntity.k(config)
                __db.F()
            } finally {
                __db.i()
            }
        }
    })

    /**
     * No rows gives null. The query has no WHERE or ORDER BY, so with several rows only the first
     * one returned is read, and the query does not fix which row that is.
     */
    public override suspend fun getConfig(): ApplicationConfigEntity? {
        val _sql: String = "SELECT * FROM ApplicationConfig"
        val _statement: u_2 = u_2.L.a(_sql, 0)
        val _cancellationSignal: CancellationSignal? = b_2.a()
        return a_2.a.b(__db, false, _cancellationSignal, object : Callable<ApplicationConfigEntity?> {
            public override fun call(): ApplicationConfigEntity? {
                val _cursor: Cursor = b_2.c(__db, _statement, false, null)
                try {
                    val _cursorIndexOfId: Int = a3.a_2.d(_cursor, "id")
                    val _cursorIndexOfApplicationId: Int = a3.a_2.d(_cursor, "application_id")
                    val _cursorIndexOfApplicationName: Int = a3.a_2.d(_cursor, "application_name")
                    val _cursorIndexOfToken: Int = a3.a_2.d(_cursor, "token")
                    val _cursorIndexOfGripCdpToken: Int = a3.a_2.d(_cursor, "grip_cdp_token")
                    val _result: ApplicationConfigEntity?
                    if (_cursor.moveToFirst()) {
                        val _tmpId: Long
                        _tmpId = _cursor.getLong(_cursorIndexOfId)
                        val _tmpApplicationId: String?
                        if (_cursor.isNull(_cursorIndexOfApplicationId)) {
                            _tmpApplicationId = null
                        } else {
                            _tmpApplicationId = _cursor.getString(_cursorIndexOfApplicationId)
                        }
                        val _tmpApplicationName: String?
                        if (_cursor.isNull(_cursorIndexOfApplicationName)) {
                            _tmpApplicationName = null
                        } else {
                            _tmpApplicationName = _cursor.getString(_cursorIndexOfApplicationName)
                        }
                        val _tmpToken: String?
                        if (_cursor.isNull(_cursorIndexOfToken)) {
                            _tmpToken = null
                        } else {
                            _tmpToken = _cursor.getString(_cursorIndexOfToken)
                        }
                        val _tmpGripCdpToken: String?
                        if (_cursor.isNull(_cursorIndexOfGripCdpToken)) {
                            _tmpGripCdpToken = null
                        } else {
                            _tmpGripCdpToken = _cursor.getString(_cursorIndexOfGripCdpToken)
                        }
                        _result = ApplicationConfigEntity(_tmpId,_tmpApplicationId,_tmpApplicationName,_tmpToken,_tmpGripCdpToken)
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

    public companion object {
        public fun emptyList(): List<ApplicationConfigEntity> = kotlin.collections.emptyList()
    }
}
