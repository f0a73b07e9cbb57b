/*
 * Applies one typeface to any number of text views and turns on subpixel text rendering for each;
 * a null typeface changes nothing, and null views are skipped.
 */
package app.ui.util

import android.graphics.Paint
import android.graphics.Typeface
import android.widget.TextView

object TypefaceApplier {
    @JvmStatic
    fun applyTypeface(typeface: Typeface?, vararg textViewList: TextView?) {
        typeface?.let {
            for (textView in textViewList) {
                textView?.let {
                    it.typeface = typeface
                    it.paintFlags = it.paintFlags or Paint.SUBPIXEL_TEXT_FLAG
                }
            }
        }
    }
}
