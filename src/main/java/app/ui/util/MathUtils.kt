/*
 * A thin forwarder to kotlin.math.max for two Ints.
 */
package app.ui.util

object MathUtils {
    fun max(a: Int, b: Int): Int = kotlin.math.max(a, b)
}
