package logging

/**
 * Base class to provide default implementation that subclasses can overwrite when applicable.
 */
internal abstract class AbstractLoggerFactory : LoggerFactory {
    /**
     * Hands out the shared no-op logger for every name until overridden.
     */
    override fun getLogger(name: String): Logger = Logger.noOp
}
