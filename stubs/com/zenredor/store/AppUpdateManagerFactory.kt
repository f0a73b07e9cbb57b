// Stand-in for the app store's in-app update service (Google Play's AppUpdateManagerFactory, whose
// manager needs the Play Store app on a device). The store is the update library's own
// FakeAppUpdateManager, one for the app: it answers "no update" unless a test sets otherwise
// (setUpdateAvailable, setClientVersionStalenessDays, downloadCompletes, ...).
package com.zenredor.store

import android.content.Context
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager

object AppUpdateManagerFactory {
    private var store: FakeAppUpdateManager? = null

    @JvmStatic
    fun create(context: Context): FakeAppUpdateManager =
        store ?: FakeAppUpdateManager(context.applicationContext).also { store = it }

    /** Forgets what a test set: the next store answers "no update" again. */
    fun reset() {
        store = null
    }
}
