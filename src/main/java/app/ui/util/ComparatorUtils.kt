package app.ui.util

/**
 * Null-safe comparison: null sorts before any value.
 */
object ComparatorUtils {
    fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)
}
