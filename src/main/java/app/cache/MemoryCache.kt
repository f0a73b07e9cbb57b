package app.cache

import java.util.concurrent.ConcurrentHashMap

/** Values the app keeps in memory while it runs; dropped at sign-out. */
object MemoryCache {
    private val entries = ConcurrentHashMap<String, Any>()

    fun clear() {
        entries.clear()
    }
}
