/*
 * Scales a Rect into a RectF and compares optional Int values, treating null as an open bound or
 * as a failed comparison.
 */
package app.ui.util

import android.graphics.Rect
import android.graphics.RectF

/**
 * Left and right are multiplied by scaleX, top and bottom by scaleY; for example, Rect(10, 20, 30,
 * 40) with 2 and 0.5 gives RectF(20, 10, 60, 20).
 */
fun Rect.scaleRect(scaleX: Float, scaleY: Float): RectF {
    return RectF(
        left.toFloat() scaleX scaleX,
        top.toFloat() scaleY scaleY,
        right.toFloat() scaleX scaleX,
        bottom.toFloat() scaleY scaleY
    )
}

private infix fun Float.scaleX(scale: Float): Float {
    return this * scale
}

private infix fun Float.scaleY(scale: Float): Float {
    return this * scale
}


/**
 * A null bound leaves that side open, and both bounds are inclusive: (5, null, 3) is false, (3, 3,
 * null) is true, and two nulls accept any value.
 */
fun isInRange(value: Int, minValue: Int?, maxValue: Int?): Boolean {
    return if (minValue != null && maxValue != null) {
        value in minValue..maxValue
    } else if (minValue != null) {
        value >= minValue
    } else if (maxValue != null) {
        value <= maxValue
    } else {
        true
    }
}

fun isGreater(first: Int?, second: Int?): Boolean {
    return if (first == null || second == null) {
        false
    } else first > second
}

fun isLess(first: Int?, second: Int?): Boolean {
    return if (first == null || second == null) {
        false
    } else first < second
}

fun Int?.valueOrDefault(defaultValue: Int = 0) : Int {
    return this ?: defaultValue
}
