package app.session

/** The state of the signed-in session held in memory; reset at sign-out. */
object SessionState {
    private val values = java.util.concurrent.ConcurrentHashMap<String, Any>()

    fun reset() {
        values.clear()
    }
}
