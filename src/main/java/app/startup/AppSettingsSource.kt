package app.startup

import app.status.ResultStatus

/**
 * The application settings: the stored access token, the application config from the server,
 * and the clean-up of the user's data at sign-out.
 */
interface AppSettingsSource {

    fun getAccessToken(): String?

    fun getStoredValue(): String

    /** Clears the signed-in user's data and the caches. */
    suspend fun syncData()

    /**
     * Loads the application config from the server and applies it: [onColor] gets the app color,
     * [onDomains] the allowed domains.
     */
    suspend fun fetchAndApplySettings(
        onColor: (Int) -> Unit = {},
        onDomains: (List<String>) -> Unit = {}
    ): ResultStatus
    /** The sign-out name of [syncData]: drops the user's data and the caches. */
    suspend fun clear() = syncData()
}
