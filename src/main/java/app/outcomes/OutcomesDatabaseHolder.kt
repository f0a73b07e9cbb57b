/*
 * Creates one OutcomesDatabase lazily, on the first read of os. The null check is repeated inside
 * synchronized(lock), so threads that race on that first read build the database only once. Every
 * later read returns the stored instance.
 */
package app.outcomes

import application.ApplicationContextProvider
import com.onesignal.session.internal.outcomes.impl.m_2
import storage.database.OsDatabaseProvider
import storage.database.SqlDatabase

class OutcomesDatabaseHolder(private val _application: ApplicationContextProvider) : OsDatabaseProvider {

    private var osDatabase: OutcomesDatabase? = null
    private val lock = Any()

    override val os: SqlDatabase
        get() {
            if (osDatabase == null) {
                synchronized(lock) {
                    if (osDatabase == null) {
                        osDatabase = OutcomesDatabase(m_2(), _application.appContext)
                    }
                }
            }

            return osDatabase!!
        }
}
