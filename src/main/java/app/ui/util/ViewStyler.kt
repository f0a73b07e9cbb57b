/*
 * Applies colours, tints and backgrounds to batches of Android views, mostly through vararg
 * helpers that share one shape. Null entries are skipped, and every remaining view gets the same
 * change. The default variants read the primary colour from AppProperties once per element, so a
 * changed setting shows at the next call. Work on each view is mostly handed to extension
 * functions such as applyViewTint, and to ButtonDrawables for filled and outlined backgrounds. The
 * short names at the end forward to these helpers unchanged, including the null-on-empty result.
 */
package app.ui.util

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.config.AppProperties
import app.ui.dialog.ButtonDrawables

/**
 * Styling helpers for groups of views. The vararg helpers return null when no views were passed.
 */
object ViewStyler {

    /**
     * A null result only means the array was empty. For example, clearCompoundDrawables(null)
     * holds one element, so it returns Unit while changing nothing.
     */
    @JvmStatic
    fun clearCompoundDrawables(vararg textViews: TextView?): Unit? =
        textViews.takeIf { it.isNotEmpty() }?.forEach { textView ->
            textView?.setCompoundDrawables(null, null, null, null)
        }

    @JvmStatic
    fun clearDrawableColorFilters(vararg textViews: TextView?): Unit? =
        textViews.takeIf { it.isNotEmpty() }?.forEach { textView ->
            textView?.let {
                // Works on the relative slots (start, top, end, bottom). Null slots are skipped,
                // and each drawable loses its colour filter in place.
                it.compoundDrawablesRelative?.forEach { drawable ->
                    drawable?.colorFilter = null
                }
            }
        }

    @JvmStatic
    fun setViewsBackgroundColor(
        backgroundColor: Int,
        vararg views: View?
    ): Unit? =
        views.takeIf { it.isNotEmpty() }?.forEach { it?.setBackgroundColor(backgroundColor) }

    /**
     * Only views whose background is a GradientDrawable get the stroke, one dp wide after
     * DimenUtils.dpToPx. Any other background is left as it is, without error.
     */
    @JvmStatic
    fun setViewsStrokeColor(
        strokeColor: Int,
        vararg views: View?
    ): Unit? =
        views.takeIf { it.isNotEmpty() }?.forEach { view ->
            (view?.background as? GradientDrawable)?.setStroke(
                DimenUtils.dpToPx(1),
                strokeColor
            )
        }

    /**
     * The actual tinting is done by applyViewTint, so this helper only decides which views receive
     * it.
     */
    @JvmStatic
    fun setViewsTint(tintColor: Int, vararg views: View?): Unit? =
        views.takeIf { it.isNotEmpty() }?.forEach { view ->
            view?.applyViewTint(tintColor)
        }

    /**
     * Takes the primary colour from AppProperties at call time rather than from a parameter.
     */
    @JvmStatic
    fun setButtonsDefaultTint(vararg buttons: Button?): Unit? =
        buttons.takeIf { it.isNotEmpty() }?.forEach { button ->
            button?.applyViewTint(AppProperties.getInstance().primaryColor)
        }

    @JvmStatic
    fun setButtonsTint(tintColor: Int, vararg buttons: Button?): Unit? =
        buttons.takeIf { it.isNotEmpty() }?.forEach { button ->
            button?.applyViewTint(tintColor)
        }

    @JvmStatic
    fun setButtonsBackgroundTint(tintColor: Int, vararg buttons: Button?): Unit? =
        buttons.takeIf { it.isNotEmpty() }?.forEach { button -> button?.applyButtonBackgroundTint(tintColor) }

    @JvmStatic
    fun setButtonsDefaultBackgroundTint(vararg buttons: Button?): Unit? =
        buttons.takeIf { it.isNotEmpty() }?.forEach { button ->
            button?.applyButtonBackgroundTint(AppProperties.getInstance().primaryColor)
        }

    @JvmStatic
    fun setButtonsTextColor(textColor: Int, vararg buttons: Button?): Unit? =
        buttons.takeIf { it.isNotEmpty() }?.forEach { it?.setTextColor(textColor) }

    @JvmStatic
    fun setButtonsDefaultTextColor(vararg buttons: Button?): Unit? =
        buttons.takeIf { it.isNotEmpty() }?.forEach { it?.setTextColor(AppProperties.getInstance().primaryColor) }

    @JvmStatic
    fun setTextViewsBackgroundTint(color: Int, vararg textViews: TextView?): Unit? =
        textViews.takeIf { it.isNotEmpty() }?.forEach { textView ->
            textView?.applyTextViewBackgroundTint(color)
        }

    @JvmStatic
    fun setTextViewsTint(color: Int, vararg textViews: TextView?): Unit? =
        textViews.takeIf { it.isNotEmpty() }?.forEach { textView ->
            textView?.applyTextViewTint(color)
        }

    @JvmStatic
    fun setLayerDrawableTints(
        profileColor: Int,
        specialProfileColor: Int,
        layerDrawable: LayerDrawable?
    ) {
        // With fewer than two layers nothing changes. Layer 0 takes profileColor and layer 1 takes
        // specialProfileColor, so a three-layer drawable keeps its third layer's tint.
        layerDrawable?.let { balance ->
            if (balance.numberOfLayers >= 2) {
                balance.getDrawable(0)?.setTintList(
                    ColorStateList.valueOf(profileColor)
                )
                balance.getDrawable(1)?.setTintList(
                    ColorStateList.valueOf(specialProfileColor)
                )
            }
        }
    }

    /**
     * Every edit text is tinted with alpha fixed at 0.7f, which is passed on to applyEditTextTint.
     */
    @JvmStatic
    fun setEditTextsTint(tintColor: Int, vararg editTexts: EditText?): Unit? =
        editTexts.takeIf { it.isNotEmpty() }?.forEach { editText ->
            editText?.applyEditTextTint(tintColor, alpha = 0.7f)
        }

    @JvmStatic
    fun setImageViewTint(imageView: ImageView?) {
        // Sets a whole tint list from ColorMath instead of a single colour, and ignores a null
        // image view.
        imageView?.imageTintList = ColorMath.defaultColorStateList()
    }

    @JvmStatic
    fun setImageViewsDefaultTint(vararg imageViews: ImageView?): Unit? =
        imageViews.takeIf { it.isNotEmpty() }?.forEach {
            // Null entries reach setImageViewTint, which skips them itself.
            setImageViewTint(it)
        }

    @JvmStatic
    fun setImageViewsDrawableTint(tintColor: Int, vararg imageViews: ImageView?): Unit? =
        imageViews.takeIf { it.isNotEmpty() }?.forEach { imageView ->
            imageView?.let {
                // Only image views that already hold a drawable are tinted, and the tint is
                // applied to that drawable rather than to the view.
                it.drawable?.applyDrawableTint(tintColor)
            }
        }

    @JvmStatic
    fun setTextViewsColor(textColor: Int, vararg textViews: TextView?): Unit? =
        textViews.takeIf { it.isNotEmpty() }?.forEach { it?.setTextColor(textColor) }

    /**
     * Behaves like setViewsBackgroundColor with the primary colour, read again for each view.
     */
    fun setViewsDefaultBackgroundColor(vararg views: View?): Unit? =
        views.takeIf { it.isNotEmpty() }?.forEach { it?.setBackgroundColor(AppProperties.getInstance().primaryColor) }

    /** Filled button look: a rounded [ButtonDrawables] state background in [color]. */
    @JvmStatic
    fun setFilledStyle(color: Int, vararg views: View?): Unit? =
        views.takeIf { it.isNotEmpty() }?.forEach { view ->
            view?.let { it.background = ButtonDrawables.createStateDrawable(it.context, color, true, true, false) }
        }

    /** Outlined button look: a rounded [ButtonDrawables] state outline in [color]. */
    @JvmStatic
    fun setOutlinedStyle(color: Int, vararg views: View?): Unit? =
        views.takeIf { it.isNotEmpty() }?.forEach { view ->
            view?.let { it.background = ButtonDrawables.createStateDrawable(it.context, color, false, true, false) }
        }

    /** Colours the content of the views: the text of text views and buttons, the image of image views. */
    @JvmStatic
    fun setContentColor(color: Int, vararg views: View?): Unit? =
        views.takeIf { it.isNotEmpty() }?.forEach { view ->
            when (view) {
                is TextView -> view.setTextColor(color)
                is ImageView -> view.imageTintList = ColorStateList.valueOf(color)
            }
        }
    // Receiver forms of the default tints, as some screens call them.
    fun Button.setButtonsDefaultTint(): Unit? = setButtonsDefaultTint(this)
    /**
     * Because this is declared inside the object, this extension and the Button one above can only
     * be called where ViewStyler is a receiver, such as in with(ViewStyler). Each wraps its
     * receiver in a one-element array, so it never returns null.
     */
    fun ImageView.setImageViewsDefaultTint(): Unit? = setImageViewsDefaultTint(this)
    /**
     * Spreading with * passes the same elements on, so an empty call still returns null.
     */
    fun setDefaultImageTint(vararg imageViews: ImageView?): Unit? = setImageViewsDefaultTint(*imageViews)
    // Other names the screens use for the tints above.
    fun styleButton(tintColor: Int, vararg buttons: Button?): Unit? = setButtonsTint(tintColor, *buttons)
    /**
     * Forwards unchanged to setTextViewsColor, giving the same result.
     */
    fun setTextColors(textColor: Int, vararg textViews: TextView?): Unit? = setTextViewsColor(textColor, *textViews)
    /**
     * Forwards unchanged to setViewsBackgroundColor, with the colour first and the views after it.
     */
    fun setBackgroundColors(backgroundColor: Int, vararg views: View?): Unit? = setViewsBackgroundColor(backgroundColor, *views)
    fun setBackgroundTints(color: Int, vararg textViews: TextView?): Unit? = setViewsTint(color, *textViews)
}
