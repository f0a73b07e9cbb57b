package app.api

/**
 * Whether the API can be reached right now. refresh() asks for a new check.
 */
interface NetworkInfo2 {
    fun isConnected(): Boolean

    fun refresh()

    fun isOnline(): Boolean = isConnected()
}
