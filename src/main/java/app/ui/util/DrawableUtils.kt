package app.ui.util

import android.graphics.drawable.Drawable

object DrawableUtils {
    /** Tints [drawable] in place with [color]. */
    fun tint(drawable: Drawable, color: Int): Drawable = drawable.apply { applyDrawableTint(color) }
}
