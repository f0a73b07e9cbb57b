package logging

/**
 * Logs lazily built messages at a level.
 */
interface Logger {
    fun trace(e: Throwable? = null, msg: () -> String)
    fun debug(e: Throwable? = null, msg: () -> String)
    fun info(e: Throwable? = null, msg: () -> String)
    fun warn(e: Throwable? = null, msg: () -> String)
    fun forLevel(level: LogLevel): LogSink
    fun isEnabled(level: LogLevel): Boolean

    companion object {
        /**
         * A logger with every level disabled.
         */
        val noOp: Logger = object : AbstractLogger() {}
    }
}
