package logging

/**
 * Hands out a logger per name.
 */
interface LoggerFactory {
    fun getLogger(name: String): Logger
}
