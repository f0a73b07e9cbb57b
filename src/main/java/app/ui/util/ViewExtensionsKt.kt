package app.ui.util

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.VectorDrawable
import android.os.Build
import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import android.util.Pair
import android.util.TypedValue
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.NavAction
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import androidx.viewpager2.widget.ViewPager2
import app.config.AppProperties
import app.res.DrawableIds
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.google.android.material.textfield.TextInputLayout
import com.zenredor.App
import java.lang.reflect.Field

fun View.setGradientBackground(
    startColor: Int = ColorUtils.setAlphaComponent(Color.WHITE, 38), // ~15% opacity
    endColor: Int = ColorUtils.setAlphaComponent(AppProperties.getInstance().primaryColor, 38), // primary color, ~15% opacity
    orientation: GradientDrawable.Orientation = GradientDrawable.Orientation.TOP_BOTTOM
) {
    val gradient = GradientDrawable(
        orientation,
        intArrayOf(startColor, endColor)
    )
    // Square corners. This replaces any existing background.
    gradient.cornerRadius = 0f
    background = gradient
}

fun View.tintBackground(color: Int = AppProperties.getInstance().primaryColor, mixColor: Int = Color.WHITE, ratio: Float = 0.7f): Unit? {
    // Blends 70% toward the mix color. A channel of 100 mixed with white becomes 100*0.3+255*0.7 =
    // 208.
    return tintBackgroundDrawable(ColorUtils.blendARGB(color, mixColor, ratio))
}

fun Drawable.tintDrawableWithAlpha(color: Int, blendColor: Int, ratio: Float) {
    tintDrawableSrcAtop(ColorUtils.blendARGB(color, blendColor, ratio))
}

fun EditText.setHintColor(
    color: Int = AppProperties.getInstance().primaryColor,
    background: Int = Color.WHITE,
    ratio: Float = 0.15f
) {
    // A light color on white is blended 15% toward black so the hint stays visible. For example, a
    // channel of 200 becomes 170.
    if (ColorMath.isLightColor(color) && background == Color.WHITE)
        setHintTextColor(ColorUtils.blendARGB(color, Color.BLACK, ratio))
    else setHintTextColor(ColorUtils.blendARGB(color, background, ratio))
}


fun View.tintBackgroundWithNullableColor(color: Int = AppProperties.getInstance().primaryColor, mixColor: Int? = null, ratio: Float = 0.15f): Unit? {
    // With no mix color, a light color is darkened toward black and any other color is lightened
    // toward white.
    return if (ColorMath.isLightColor(color) && mixColor == null)
    tintBackgroundDrawable(ColorUtils.blendARGB(color, Color.BLACK, ratio))
    else tintBackgroundDrawable(ColorUtils.blendARGB(color, mixColor?:Color.WHITE, ratio))
}

fun TextView.setTextColorWithAlpha(
    color: Int = AppProperties.getInstance().primaryColor,
    mixColor: Int = Color.WHITE, ratio: Float = 0.7f
) {
    // A light color mixed with white would wash out, so it is blended toward black instead.
    if (ColorMath.isLightColor(color) && mixColor == Color.WHITE)
        setTextColor(ColorUtils.blendARGB(color, Color.BLACK, ratio))
    else setTextColor(ColorUtils.blendARGB(color, mixColor, ratio))
}

fun ScrollView.setScrollbarThumbColor(color: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        setVerticalScrollbarThumbDrawable(ColorDrawable(color))
    } else {
        // Any missing field or method throws, and the exception is caught and printed. The default
        // thumb then stays in place.
        try {
            // Reach the private scrollbar drawable through reflection
            val scrollCacheField = View::class.java.getDeclaredField("mScrollCache")
            scrollCacheField.isAccessible = true
            val scrollCache = scrollCacheField.get(this)
            val scrollBarField = scrollCache.javaClass.getDeclaredField("scrollBar")
            scrollBarField.isAccessible = true
            val scrollBar = scrollBarField.get(scrollCache)
            val method = scrollBar.javaClass.getDeclaredMethod("setVerticalThumbDrawable", Drawable::class.java)

            method.isAccessible = true
            val drawable = ResourcesCompat.getDrawable(
                App.instance.resources,
                DrawableIds.scrollbarThumb,
                null
            )
            ColorMath.tintDrawable(drawable, color)
            method.invoke(scrollBar, drawable)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}


// --- Lottie helpers ---

/**
 * Re-colors the fill of the animation's shape layer at runtime.
 */
fun LottieAnimationView.applyLottieColorFilter(color: Int) {
    val filter = SimpleColorFilter(color)

    // These names must match the animation's own layer and fill names exactly. "**" matches any
    // depth in between, and unmatched paths recolor nothing.
    val keyPath = KeyPath("Capa de formas 2", "**", "Relleno 1")

    val callback = LottieValueCallback<ColorFilter>(filter)
    addValueCallback(keyPath, LottieProperty.COLOR_FILTER, callback)
}


fun TextInputLayout.setEndIconTint(color: Int?) {
    setEndIconTintList(if (color != null) ColorStateList.valueOf(color) else null)
}

fun ProgressBar.tintProgressBar(color: Int) {
    indeterminateTintList = ColorStateList.valueOf(color)

    val drawable = progressDrawable
    if (drawable is LayerDrawable) {
        val layer = drawable as LayerDrawable

        // With fewer than three layers only the indeterminate tint applies. Layer 1 is never
        // tinted.
        if (layer.numberOfLayers >= 3) {
            // Recolor the background layer and the progress layer
            val background = layer.getDrawable(0)
            background?.tintDrawableSrcAtop(color)

            val progress = layer.getDrawable(2)
            progress?.tintDrawableSrcAtop(color)
        }
    }
}



fun Window.applyStatusBarColor(color: Int){
    statusBarColor = color
    WindowInsetsControllerCompat(this, decorView).apply {
        // A light bar color sets dark status bar icons, and a dark bar color sets light icons.
        isAppearanceLightStatusBars = ColorMath.isLightColor(color)
    }
}

/**
 * Sets a stroke on the background GradientDrawable of a view.
 * Does nothing if the background is not a GradientDrawable.
 *
 * @param width stroke width in pixels (default: 4)
 */
fun View.setStrokeOnBackground(color: Int, width: Int = 4): Unit? {
    // Returns null and leaves the background unchanged unless it is a GradientDrawable.
    val drawable = background as? GradientDrawable

    return drawable?.setStroke(width, color)
}


/**
 * Sets a stroke on the background GradientDrawable of a Button.
 * Does nothing if the background is not a GradientDrawable.
 *
 * @param width stroke width in pixels (default: 4)
 */
fun Button.setButtonStroke(color: Int, width: Int = 4): Unit? {
    val drawable = background as? GradientDrawable

    return drawable?.setStroke(width, color)
}



fun TextView.setOnImeActionListener(callback: (TextView) -> Unit, imeAction: Int) {
    // Replaces any earlier editor action listener. Returning true consumes the matching action,
    // and other actions fall through to the default handling.
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == imeAction) {
            callback(this);
            true
        } else false

    }
}

/**
 * Sets the TextView's text color to either white or black
 * depending on whether the given background color is light or dark.
 *
 * @param backgroundColor The background color to evaluate.
 */
fun TextView.setContrastTextColor(backgroundColor: Int) {
    val textColor = if (ColorMath.isLightColor(backgroundColor)) Color.BLACK else Color.WHITE
    setTextColor(textColor)
}

fun EditText.disableSelectionActionMode() {
    customSelectionActionModeCallback = object : ActionMode.Callback {
        // Returning false here stops the selection action mode from starting, so no copy/paste
        // toolbar appears.
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean = false
        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false
        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean = false
        override fun onDestroyActionMode(mode: ActionMode) {}
    }
}

fun TextView.setOnGoActionListener(callback: (TextView) -> Unit) {
    setOnImeActionListener(callback, EditorInfo.IME_ACTION_GO);
}

fun EditText.setOnNextActionListener(callback: (TextView) -> Unit) {
    setOnImeActionListener(callback, EditorInfo.IME_ACTION_NEXT);
}

fun TextView.addTextWatcherWithView(callback: (TextView) -> Unit) {
    // Each call adds another watcher. None is ever removed.
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

        override fun afterTextChanged(s: Editable) {
            callback(this@addTextWatcherWithView)
        }
    })
}
fun TextView.setTextOrHide(value: String?) {
    // Blank text such as spaces also hides the view. The old text is left in place while hidden.
    if (value.isNullOrBlank()) {
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE
        text = value
    }
}

fun TextView.addTextWatcher(callback: (Editable) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
        }

        override fun afterTextChanged(editable: Editable) {
            callback(editable)
        }
    })
}


fun RecyclerView.setSmoothScrollerOffset(
    destPos: Int, offset: Int = -1
) {
    val smoothScroller = object : LinearSmoothScroller(this.context) {
        override fun getHorizontalSnapPreference(): Int {
            // -1 is LinearSmoothScroller.SNAP_TO_START, so by default the target item is aligned
            // to the start. 1 aligns it to the end and 0 scrolls the minimum needed.
            return offset
        }

        override fun getVerticalSnapPreference(): Int {
            return offset
        }
    }

    smoothScroller.targetPosition = destPos
    (layoutManager)?.startSmoothScroll(smoothScroller)
}


fun computeTooltipPosition(
    anchor: View?,
    tooltipWidth: Int
): Pair<Int, Int> {

    // A null anchor, or one whose screen location cannot be read, puts the tooltip at (0, 0).
    val anchorRect = anchor.getScreenRect()
        ?: return Pair(0, 0)

    val screenWidth = Resources.getSystem().displayMetrics.widthPixels

    // Default X: align to anchor left
    var x = anchorRect.left + 12

    // If tooltip wider than anchor, shift left so it fits
    if (tooltipWidth > anchorRect.width()) {
        // Right-aligns the tooltip to the anchor. Anchor 100..300 with a tooltip of 250 gives
        // x=50.
        x = anchorRect.right - tooltipWidth
    }

    // Safety: if it overflows screen, clamp to screen edge
    if (x + tooltipWidth > screenWidth) {
        x = screenWidth - tooltipWidth - 15
    }

    // Place tooltip just under anchor
    val y = anchorRect.bottom + 20

    return Pair(x, y)
}


fun RecyclerView.removeAllItemDecorations() {
    // Always removes index 0, because the count shrinks after each removal.
    while (itemDecorationCount > 0) {
        removeItemDecorationAt(0)
    }
}

fun TextView.setRightDrawable(drawable: Drawable?) {
    // Uses absolute positions and sets left, top and bottom to null, so any existing drawables
    // there are removed.
    setCompoundDrawablesWithIntrinsicBounds(
        null,
        null,
        drawable,
        null
    )
}

fun TextView.tintStartDrawables(color: Int) {
    // All four relative slots are tinted, not only the start one.
    compoundDrawablesRelative.forEach { drawable ->
        drawable?.tintDrawableSrcAtop(color)
    }
}

fun TextView.tintStartDrawablesSrcIn(color: Int) {
    compoundDrawablesRelative.forEach { drawable ->
        drawable?.tintDrawableSrcIn(color)
    }
}

/**
 * Sets the START (left in LTR) compound drawable of the TextView
 * while preserving top, end, and bottom drawables.
 *
 * @param drawable The drawable to set as the start icon, or null to remove it.
 */
fun TextView.setStartDrawable(drawable: Drawable?) {
    val current = compoundDrawablesRelative // [start, top, end, bottom]
    setCompoundDrawablesRelativeWithIntrinsicBounds(
        drawable,          // new start icon
        current[1],        // keep top
        current[2],        // keep end
        current[3]         // keep bottom
    )
}

/**
 * Applies a color filter to the START (left in LTR) compound drawable
 * of the TextView without modifying other drawables.
 *
 * @param color The tint color to apply.
 */
fun TextView.tintStartDrawable(color: Int): Unit? {
    return compoundDrawablesRelative[0]?.let { startDrawable ->
        startDrawable.tintDrawableSrcAtop(color)
    }
}




fun TextView.setCursorColor(color: Int = AppProperties.getInstance().primaryColor) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // --- Android 10+ (API 29+) ---
        val cursorDrawable = GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP,
            intArrayOf(color, color)
        ).apply {
            // The cursor is 2sp wide and as tall as the text size. For example, at a scaled
            // density of 3.0 the width is 6px.
            val width = 2.spToPx(context).toInt()
            setSize(width, textSize.toInt())
        }

        textCursorDrawable = cursorDrawable
        return
    }

    // Any reflection failure is caught and printed, and the cursor keeps its current drawable.
    try {
        // --- Android 9 and below ---
        val editorField = TextView::class.java.findDeclaredField("mEditor")
        // When "mEditor" is absent, the TextView itself is used as the holder and the cursor
        // fields are looked up on TextView.
        val editor = editorField?.get(this@setCursorColor) ?: this@setCursorColor
        val editorClass = if (editorField != null) editor.javaClass else TextView::class.java

        val cursorDrawable = (TextView::class.java.findDeclaredField("mCursorDrawableRes")
            ?.get(this@setCursorColor) as? Int)?.let { ContextCompat.getDrawable(context, it) }?.tintDrawableCompat(color)

        if(cursorDrawable != null) {
            // Field.set returns Unit, so the elvis branch runs only when "mDrawableForCursor" is
            // not found. It then stores the same drawable twice in an array under the first of the
            // two names that exists.
            editorClass.findDeclaredField("mDrawableForCursor")?.set(editor, cursorDrawable)
                ?: editorClass.findDeclaredField(
                    "mCursorDrawable",
                    "mDrawableForCursor"
                )?.set(
                    editor,
                    arrayOf(cursorDrawable, cursorDrawable)
                )
        }
    } catch (t: Throwable) {
        t.printStackTrace()
    }
}

fun Drawable.tintDrawableCompat(color: Int): Drawable {
    return when (this) {
        is VectorDrawableCompat -> {
            this.apply {
                this.setTintList(ColorStateList.valueOf(color))
            }
        }
        is VectorDrawable -> {
            this.apply {
                this.setTintList(ColorStateList.valueOf(color))
            }
        }
        else -> {
            // Wraps to apply the tint, then returns the unwrapped drawable.
            val wrapped = DrawableCompat.wrap(this)
            DrawableCompat.setTint(wrapped, color)
            DrawableCompat.unwrap<Drawable>(wrapped)
        }
    }
}

fun setFieldsTextColor(fields: List<FieldConfig>, enabledColor: Int, disabledColor: Int) {
    for (field in fields) {
        val view = field.editText
        // Enabled state and color both follow isLocked, so a locked field is disabled and shows
        // disabledColor.
        view.isEnabled = !field.isLocked
        view.setTextColor(if (field.isLocked) disabledColor else enabledColor)
    }
}

fun setFieldsBackgroundColor(fields: List<FieldConfig>, enabledColor: Int, disabledColor: Int) {
    for (field in fields) {
        val view = field.editText
        view.isEnabled = !field.isLocked
        view.setBackgroundColor(if (field.isLocked) disabledColor else enabledColor)
    }
}

/**
 * Uses sp, so the result scales with the font size setting. A null context falls back to system
 * metrics. For example, 2sp at density 2.0 and font scale 1.0 is 4px.
 */
fun Number.spToPx(context: Context?): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_SP,
    this.toFloat(),
    (context?.resources ?: Resources.getSystem()).displayMetrics
)

/**
 * Tries each name in order and returns the first one found, made accessible. It returns null if
 * none match. Only this class's own declared fields are searched, not its superclasses.
 */
fun Class<*>.findDeclaredField(vararg names: String): Field? {
    for (name in names) {
        try {
            val field = getDeclaredField(name)
            field.isAccessible = true
            return field
        } catch (_: Throwable) {
        }
    }

    return null
}

fun View.getLayoutInflater(): LayoutInflater {
    return LayoutInflater.from(this.context)
}

fun View.hideView() {
    visibility = View.GONE
}

/**
 * Removes the drawable from the END (right in LTR) position
 * without modifying other existing drawables.
 */
fun TextView.clearRightDrawable() {
    val current = compoundDrawablesRelative // [start, top, end, bottom]

    // This variant does not apply intrinsic bounds, so the kept drawables keep whatever bounds
    // they already have.
    setCompoundDrawablesRelative(
        current[0], // keep start
        current[1], // keep top
        null,       // remove end
        current[3]  // keep bottom
    )
}

/**
 * Sets the END (right in LTR) compound drawable of the TextView
 * while preserving start, top, and bottom drawables.
 *
 * @param drawable The drawable to set as the end icon, or null to remove it.
 */
fun TextView.setEndDrawable(drawable: Drawable?) {
    val current = compoundDrawablesRelative // [start, top, end, bottom]
    // A new end drawable must already have bounds set, because this variant does not apply
    // intrinsic bounds.
    setCompoundDrawablesRelative(
        current[0],   // keep start
        current[1],   // keep top
        drawable,     // new end icon
        current[3]    // keep bottom
    )
}
/**
 * Applies a color filter to the END (right in LTR) compound drawable
 * of the TextView without modifying other drawables.
 *
 * @param color The tint color to apply.
 */
fun TextView.tintEndDrawable(color: Int): Unit? {
    // relative order: [start, top, end, bottom]
    return compoundDrawablesRelative[2]?.let { endDrawable ->
        endDrawable.tintDrawableSrcAtop(color)
    }
}


fun View.hideSoftInput() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(windowToken, 0)
}

fun View?.getScreenRect(): Rect? {
    if (this == null) return null

    val location = IntArray(2)
    try {
        // The rect is in screen pixels and has zero size before the view is laid out.
        getLocationOnScreen(location)
    } catch (e: NullPointerException) {
        return null
    }

    val x = location[0]
    val y = location[1]

    return Rect(
        /* left = */ x,
        /* top = */ y,
        /* right = */ x + width,
        /* bottom = */ y + height
    )
}


fun TextView.setSpannedTextOrHide(spanned: Spanned?) {
    // As with plain strings, blank spanned text hides the view.
    if (spanned.isNullOrBlank()) {
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE
        text = spanned
    }
}

fun ViewPager2.scaleViewPagerOffset(c: Int){
    runCatching {
        // The field names are looked up exactly as written. If either is missing, runCatching
        // swallows the error and nothing changes.
        val recyclerViewField = ViewPager2::class.java.getDeclaredField("M")
        recyclerViewField.isAccessible = true
        val recyclerView = recyclerViewField.get(this) as RecyclerView

        val touchSlopField = RecyclerView::class.java.getDeclaredField("B0")
        touchSlopField.isAccessible = true
        val touchSlop = touchSlopField.get(recyclerView) as Int
        // The stored value is multiplied and written back, so repeated calls compound. For
        // example, 8 with c=3 gives 24, and a second call gives 72.
        touchSlopField.set(recyclerView, touchSlop * c)
    }
}

/**
 * Tints the mutated drawable of the given View's background
 * using the provided color.
 */
fun View.tintBackgroundDrawable(color: Int): Unit? {
    // mutate() runs before tinting so that other views sharing the same drawable resource keep
    // their color.
    return background?.mutate()?.let { drawable ->
        drawable.tintDrawableSrcAtop(color)
    }
}

/**
 * Tints the layout's own mutated background drawable, checking first
 * whether the layout sits inside a FrameLayout.
 */
fun ConstraintLayout.tintLayoutBackground(color: Int): Unit? {
    // Either way, the layout's own mutated background is what gets tinted.
    return (parent as? FrameLayout)?.let {
        background?.mutate()?.let { drawable ->
            drawable.tintDrawableSrcAtop(color)
        }
    } ?: tintBackgroundDrawable(color)
}

/**
 * Sets a tint on the checkbox's button drawable using the given color.
 */
fun CheckBox.setCheckBoxTint(color: Int) {
    buttonTintList = ColorStateList.valueOf(color)
}

/**
 * Tints all existing compound drawables (left, top, right, and bottom)
 * of the given TextView using the specified color.
 */
fun TextView.tintAllCompoundDrawables(color: Int) {
    compoundDrawables.forEach { drawable ->
        drawable?.tintDrawableSrcAtop(color)
    }
}



fun TextView.setUnderline(){
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}




fun Drawable.tintDrawableSrcAtop(color: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // SRC_ATOP keeps the drawable's alpha and replaces its color. It changes this drawable's
        // color filter directly, without mutating.
        colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
    } else {
        @Suppress("DEPRECATION")
        setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }
}

fun Drawable.tintDrawableSrcIn(color: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // SRC_IN shows the color only where the drawable has alpha.
        colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_IN)
    } else {
        @Suppress("DEPRECATION")
        setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }
}



fun NavController.navigateIfActionExists(direction: NavDirections) {
    // Returns without navigating when nothing is displayed yet or the action is not defined on the
    // current destination.
    val dest = currentDestination ?: return
    val action: NavAction = dest.getAction(direction.actionId) ?: return
    val destId: Int = action.destinationId.orElse()
    val currentGraph: NavGraph? = (dest as? NavGraph) ?: dest.parent
    // Returns silently when the action has no destination id or the target isn't found in the
    // current graph. navigate is reached only when all checks pass.
    if (destId == 0 || currentGraph == null || currentGraph.findNode(destId) == null) return

    navigate(direction)
}


// --- Tints used by ViewStyler ---

fun View.applyViewTint(color: Int) {
    backgroundTintList = ColorStateList.valueOf(color)
}

fun Button.applyButtonBackgroundTint(color: Int) {
    background?.mutate()?.let { DrawableCompat.setTint(it, color) }
}

/** Colours the text's icons (ViewStyler.clearDrawableColorFilters takes it off again). */
fun TextView.applyTextViewBackgroundTint(color: Int) {
    compoundDrawablesRelative.forEach { it?.mutate()?.tintDrawableSrcIn(color) }
}

fun TextView.applyTextViewTint(color: Int) {
    compoundDrawableTintList = ColorStateList.valueOf(color)
}

fun EditText.applyEditTextTint(color: Int, alpha: Float = 1f) {
    setHintTextColor(ColorMath.withAlpha(color, alpha))
}

fun Drawable.applyDrawableTint(color: Int) {
    DrawableCompat.setTint(mutate(), color)
}

val View.layoutInflater: LayoutInflater
    @JvmName("layoutInflaterOf") get() = getLayoutInflater()

/** A destination id, 0 when there is none. */
fun Int?.orElse(): Int = this ?: 0

@JvmName("navigateIfActionExistsOf")
fun navigateIfActionExists(navController: NavController, direction: NavDirections) =
    navController.navigateIfActionExists(direction)

fun tintCompoundDrawables(color: Int, vararg textViews: TextView?) =
    textViews.forEach { it?.tintAllCompoundDrawables(color) }

fun TextView.tintCompoundDrawables(color: Int) = tintAllCompoundDrawables(color)

/** Removes every compound drawable of the text view. */
fun TextView.clearDrawables() = ViewStyler.clearCompoundDrawables(this)

/** Screen position (x, y) for a popup of [popupWidth] shown under this view. */
fun View.calculatePopupPosition(popupWidth: Int): Pair<Int, Int> = computeTooltipPosition(this, popupWidth)

/** Outlines the view's shape background with [color]. */
fun View.setBorderColor(color: Int) = ViewStyler.setViewsStrokeColor(color, this)

fun Button.setButtonTintOrDefault(color: Int = AppProperties.getInstance().primaryColor) = applyViewTint(color)

/** Replaces the background with a rounded outline of [color]. */
fun View.setRoundedBackground(color: Int) {
    background = GradientDrawable().apply {
        cornerRadius = resources.getDimension(app.res.Dimens.cornerRadiusBig)
        setStroke((2 * resources.displayMetrics.density).toInt(), color)
    }
}

/** Colours the content of the views: the text of text views and buttons, the image of image views. */
fun setForegroundTint(color: Int, vararg views: View?) = views.forEach { view ->
    when (view) {
        is TextView -> view.setTextColor(color)
        is ImageView -> view.imageTintList = ColorStateList.valueOf(color)
        else -> view?.foregroundTintList = ColorStateList.valueOf(color)
    }
}

fun setTintDrawablesFor(textView: TextView, color: Int) = textView.tintAllCompoundDrawables(color)

/** Locked inputs are disabled and show [disabledColor] as text colour, the others [enabledColor]. */
fun List<FieldConfig>.applyInputLocks(enabledColor: Int, disabledColor: Int) =
    setFieldsTextColor(this, enabledColor, disabledColor)

/** Locked labels are disabled and get [disabledColor] as background, the others [enabledColor]. */
fun List<FieldConfig>.applyLabelLocks(enabledColor: Int, disabledColor: Int) =
    setFieldsBackgroundColor(this, enabledColor, disabledColor)

/**
 * Editable fields are enabled on [baseColor] as the contact-sharing page puts its enabled phone field (their texts are
 * in the event's main colour, which does not read on [accentColor]); locked ones are disabled on [accentColor], their
 * text in [baseColor], so the two states are told apart.
 */
fun setFieldsEnabledAndBackground(fields: List<FieldConfig>, baseColor: Int, accentColor: Int) {
    setFieldsBackgroundColor(fields, enabledColor = baseColor, disabledColor = accentColor)
    fields.filter { it.isLocked }.forEach { it.editText.setTextColor(baseColor) }
}

/** dp to pixels with the display density. */
fun Number.toPx(): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    this.toFloat(),
    Resources.getSystem().displayMetrics
)

// --- Call forms of the extensions above, as some callers write them ---

@JvmName("tintBackgroundDrawableOf")
fun tintBackgroundDrawable(view: View, color: Int) = view.tintBackgroundDrawable(color)

@JvmName("tintDrawableSrcAtopOf")
fun tintDrawableSrcAtop(drawable: Drawable, color: Int) = drawable.tintDrawableSrcAtop(color)

@JvmName("scaleViewPagerOffsetOf")
fun scaleViewPagerOffset(viewPager: ViewPager2, offset: Int) = viewPager.scaleViewPagerOffset(offset)

@JvmName("setTextOrHideOf")
fun setTextOrHide(textView: TextView, text: String?) = textView.setTextOrHide(text)

@JvmName("tintStartDrawablesOf")
fun tintStartDrawables(textView: TextView, color: Int) = textView.tintStartDrawables(color)

/** Colours a badge: its background takes [color] and its text the contrasting black or white. */
fun TextView.applyBadgeColor(color: Int) {
    tintBackgroundDrawable(color)
    setContrastTextColor(color)
}

@JvmName("applyLottieColorFilterOf")
fun applyLottieColorFilter(view: LottieAnimationView, color: Int) = view.applyLottieColorFilter(color)
