package logging

/**
 * Base class to provide default implementation that subclasses can overwrite when applicable.
 *
 * Note: It is important that the implementation of this class takes advantage of enabling
 * a [log][msg] function call to be lazily evaluated.
 */
internal abstract class AbstractLogger : Logger {

    /**
     * The level methods below call this only after isEnabled passes, so msg is evaluated only for
     * enabled levels.
     */
    open fun log(level: LogLevel, e: Throwable?, msg: () -> String) {
        // The implementation of this function must lazily evaluate msg()
        // and must proceed only at log level or higher.
    }

    override fun trace(e: Throwable?, msg: () -> String) {
        val level = LogLevel.Trace
        if (isEnabled(level)) log(level, e, msg)
    }

    override fun debug(e: Throwable?, msg: () -> String) {
        val level = LogLevel.Debug
        if (isEnabled(level)) log(level, e, msg)
    }

    override fun info(e: Throwable?, msg: () -> String) {
        val level = LogLevel.Info
        if (isEnabled(level)) log(level, e, msg)
    }

    override fun warn(e: Throwable?, msg: () -> String) {
        val level = LogLevel.Warning
        if (isEnabled(level)) log(level, e, msg)
    }

    override fun forLevel(level: LogLevel): LogSink = LogSink.noOp

    /**
     * By default every level is disabled, so log is never called and forLevel hands out the no-op
     * sink.
     */
    override fun isEnabled(level: LogLevel) = false
}
