package logging

import kotlin.coroutines.CoroutineContext

/**
 * Implementation of a [Logger] that dispatches every log call together with its coroutine
 * [context] and [sourceComponent], while level queries go to the wrapped [delegate].
 */
private class ContextLogger(
    private val context: CoroutineContext,
    private val delegate: Logger,
    private val sourceComponent: String
) : Logger {

    /**
     * Log calls go to LogDispatch with the context and source component, not to the delegate; no
     * isEnabled check happens here.
     */
    override fun trace(e: Throwable?, msg: () -> String) = LogDispatch.trace(context, sourceComponent, e, msg)
    override fun debug(e: Throwable?, msg: () -> String) = LogDispatch.debug(context, sourceComponent, e, msg)
    override fun info(e: Throwable?, msg: () -> String) = LogDispatch.info(context, sourceComponent, e, msg)
    override fun warn(e: Throwable?, msg: () -> String) = LogDispatch.warn(context, sourceComponent, e, msg)

    /**
     * Level queries and sinks come straight from the delegate.
     */
    override fun forLevel(level: LogLevel) = delegate.forLevel(level)
    override fun isEnabled(level: LogLevel) = delegate.isEnabled(level)
}
