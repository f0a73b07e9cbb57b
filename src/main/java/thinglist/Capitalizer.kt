/*
 * Uppercases the first character of a non-null string unless it is already uppercase, and passes
 * null through.
 */
package thinglist

object Capitalizer {
    @JvmStatic
    fun capitalize(str: String?): String? {
        return str?.let { capitalizeFirst(it) }
    }

    private fun capitalizeFirst(str: String): String {
        return if (Character.isUpperCase(str[0])) {
            str
        } else str.replaceFirstChar { it.uppercaseChar() }
    }
}
