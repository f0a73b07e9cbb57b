// Stand-in for OneSignal's database provider (com.onesignal.core.internal.database.IDatabaseProvider),
// which app/outcomes (an unused copy of OneSignal's outcomes database holder) implements; OneSignal
// is not on the class path. Only the member the holder overrides is here.
package storage.database

interface OsDatabaseProvider {
    val os: SqlDatabase
}
