package logging

/**
 * Base class to provide default implementation that subclasses can overwrite when applicable.
 */
internal abstract class BaseLogSink : LogSink {
    /**
     * Every operation does nothing until a subclass overrides it.
     */
    override fun logException(ex: Throwable) {}
    override fun putAttribute(key: String, value: Any) {}
    override fun logMessage(message: () -> String) {}
    override fun flush() {}
}
