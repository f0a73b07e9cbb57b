package app.lists

/**
 * Loads the scanned and scanned-you lists from the server into the ScannedProfile table.
 */
interface ScanProfileSyncManager {
    /** Fetches one page of one list as the config says. */
    fun submitConfig(config: ScanProfileSyncConfig)

    /** Replaces both stored lists with their first pages from the server. */
    fun runSync()
}
