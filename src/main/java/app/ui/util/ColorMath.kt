package app.ui.util

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.core.graphics.ColorUtils
import app.config.AppProperties
import at.intros.api.models.EventProgramItem
import at.intros.api.models.SessionSearchItem
import kotlin.math.roundToInt

/**
 * Colour arithmetic shared by the screens: darker/lighter shades, alpha, light/dark tests and
 * the app's default colour.
 */
object ColorMath {

    /** The colour 20% of the way toward black (pressed and border shades). */
    fun darken(color: Int): Int = ColorUtils.blendARGB(color, Color.BLACK, 0.2f)

    /** The colour 30% of the way toward white (secondary texts on the base text colour). */
    fun soften(color: Int): Int = ColorUtils.blendARGB(color, Color.WHITE, 0.3f)

    /** The colour with its alpha set to [alpha] (0..1). */
    fun withAlpha(color: Int, alpha: Float): Int =
        ColorUtils.setAlphaComponent(color, (alpha.coerceIn(0f, 1f) * 255).roundToInt())

    /**
     * True for colours that need dark text or icons on them: above a luminance of 0.179, black
     * reads better than white (the two contrast ratios are equal there).
     */
    fun isLightColor(color: Int): Boolean = ColorUtils.calculateLuminance(color) > 0.179

    fun tintDrawable(drawable: Drawable?, color: Int): Drawable? = drawable?.apply { applyDrawableTint(color) }

    fun defaultColor(): Int = AppProperties.getInstance().primaryColor

    fun defaultColorStateList(): ColorStateList = ColorStateList.valueOf(AppProperties.getInstance().primaryColor)

    /** The session's track colour. */
    fun itemColor(item: EventProgramItem?): Int = item.trackColor()
}

/**
 * The session's own colour, or [defaultColor] when it has none or it cannot be parsed.
 */
fun EventProgramItem?.trackColor(defaultColor: Int = ColorMath.defaultColor()): Int =
    parseColorOr(this?.color, defaultColor)

/**
 * The colour of a session found by the search, or the default colour.
 */
fun getSessionColor(session: SessionSearchItem?): Int = parseColorOr(session?.color, ColorMath.defaultColor())

private fun parseColorOr(color: String?, defaultColor: Int): Int =
    color?.takeIf { it.isNotBlank() }
        ?.let { runCatching { Color.parseColor(it) }.getOrNull() }
        ?: defaultColor

/** This colour with its alpha set to [alpha] (0..1); half transparent by default. */
fun Int.withAlpha(alpha: Float = 0.5f): Int = ColorMath.withAlpha(this, alpha)
