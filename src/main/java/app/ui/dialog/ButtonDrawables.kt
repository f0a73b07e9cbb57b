package app.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.StateSet
import androidx.core.graphics.drawable.DrawableCompat
import app.res.Dimens
import app.ui.util.ColorMath

/**
 * Creates [StateListDrawable] button backgrounds with these states:
 * - Normal state
 * - Pressed state
 * - Disabled state (half transparent)
 */
object ButtonDrawables {

    /**
     * Creates a single state [GradientDrawable] for a specific button state.
     *
     * @param context Android context to resolve dimensions
     * @param color The primary color for the button
     * @param filled If true, creates a filled button; otherwise outline only
     * @param hasCorners If true, applies corner radius; otherwise sharp corners
     * @param hasOnlyBottomCorners If true, applies corner radius only to bottom corners
     * @return Configured [GradientDrawable]
     */
    private fun createButtonDrawable(
        context: Context,
        color: Int,
        filled: Boolean,
        hasCorners: Boolean,
        hasOnlyBottomCorners: Boolean
    ) = GradientDrawable().apply {
        if (hasCorners) {
            // Uniform radius on all four corners.
            cornerRadius = context.resources.getDimension(Dimens.buttonCornerRadius)
        }
        // Runs after the uniform radius, so when both flags are set, these per-corner radii
        // replace it.
        if (hasOnlyBottomCorners) {
            // Truncated to whole pixels, e.g. 12.6 → 12.0.
            val radius = context.resources.getDimension(Dimens.buttonBottomCornerRadius).toInt().toFloat()
            cornerRadii = floatArrayOf(
                0f, 0f,           // top-left
                0f, 0f,           // top-right
                radius, radius,   // bottom-right
                radius, radius    // bottom-left
            )
        }
        // Stroke in the state's color, truncated to whole pixels, so the outline darkens or fades
        // with the state.
        setStroke(context.resources.getDimension(Dimens.buttonStrokeWidth).toInt(), color)
        if (filled) {
            DrawableCompat.setTint(this, color)
        } else {
            // Outline variant: the fill stays transparent and only the stroke shows.
            setColor(Color.TRANSPARENT)
        }
    }

    /**
     * Creates a [StateListDrawable] with three states: normal, pressed, and disabled (50% alpha).
     *
     * @param context Android context to resolve dimensions
     * @param color The primary color for the normal state
     * @param filled If true, creates filled buttons; otherwise outline only
     * @param hasCorners If true, applies corner radius
     * @param hasOnlyBottomCorners If true, applies corner radius only to bottom corners
     * @return Configured [StateListDrawable] with state variations
     */
    fun createStateDrawable(
        context: Context,
        color: Int,
        filled: Boolean,
        hasCorners: Boolean,
        hasOnlyBottomCorners: Boolean
    ) = StateListDrawable().apply {
        // The three variants differ only in color.
        val normal = createButtonDrawable(
            context, color, filled, hasCorners, hasOnlyBottomCorners
        )
        val pressed = createButtonDrawable(
            context, ColorMath.darken(color), filled, hasCorners, hasOnlyBottomCorners
        )
        val disabled = createButtonDrawable(
            context, ColorMath.withAlpha(color, 0.5f), filled, hasCorners, hasOnlyBottomCorners
        )

        // A StateListDrawable uses the first entry that matches, so the wildcard must stay last;
        // placed earlier, it would hide the pressed and disabled entries.
        addState(intArrayOf(android.R.attr.state_pressed), pressed)
        // A negative attribute matches while the view is not enabled.
        addState(intArrayOf(-android.R.attr.state_enabled), disabled)
        addState(StateSet.WILD_CARD, normal)
    }
}
