package app.ui.images

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/**
 * Like [TypefaceSpan], but applies its own [Typeface] object without using a mapping between
 * the font family name and the [Typeface]. This allows specifying a [Typeface] directly.
 */
class StyledTypefaceSpan
/**
 * Creates a new [TypefaceSpan] to replace the old [Typeface] in a text span
 *
 * @param family Common family name of the [Typeface] (see [Typeface.create])
 * @param newType The [Typeface] for the text span
 */(family: String?, newType: Typeface) : TypefaceSpan(family) {

    // Drawing and measuring apply this same typeface, so measured widths match the drawn text.
    private val typeface: Typeface

    init {
        typeface = newType
    }

    override fun updateDrawState(ds: TextPaint) {
        applyStyle(ds, typeface)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyStyle(paint, typeface)
    }

    companion object {

        /**
         * Applies the new [Typeface], faking bold and italic that the old one had but the new one lacks.
         *
         * @param paint Paint of the span
         * @param typeface New [Typeface]
         */
        private fun applyStyle(paint: Paint, typeface: Typeface) {
            // A paint without a typeface counts as NORMAL, so nothing gets faked.
            val oldStyle = paint.typeface?.style ?: Typeface.NORMAL
            // These are the style bits the old typeface had but the new one lacks. For example,
            // old BOLD_ITALIC (3) with new ITALIC (2) gives BOLD (1), so only bold is faked.
            val fakeStyle = oldStyle and typeface.style.inv()
            if (fakeStyle and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }

            if (fakeStyle and Typeface.ITALIC != 0) {
                // A negative skew slants glyphs to the right to imitate italic.
                paint.textSkewX = -0.25f
            }

            paint.typeface = typeface
        }
    }
}
