package logging

/**
 * Receives the parts of one log record at a fixed level.
 */
interface LogSink {
    fun logException(ex: Throwable)
    fun putAttribute(key: String, value: Any)
    fun logMessage(message: () -> String)
    fun flush()

    companion object {
        /**
         * A sink that drops everything.
         */
        val noOp: LogSink = object : BaseLogSink() {}
    }
}
