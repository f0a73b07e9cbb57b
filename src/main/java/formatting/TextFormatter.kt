package formatting

/**
 * Fills a translated text template: each "%@" is replaced by value. Without a template the value
 * alone is returned.
 */
object TextFormatter {
    fun format(template: String?, value: String): String =
        template?.replace("%@", value) ?: value
}
