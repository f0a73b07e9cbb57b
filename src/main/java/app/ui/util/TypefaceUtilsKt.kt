/*
 * Sets this typeface on each given text view and adds the subpixel text flag, keeping the view's
 * other paint flags.
 */
package app.ui.util

import android.graphics.Paint
import android.graphics.Typeface
import android.widget.TextView

fun Typeface.applyTypeface(vararg textViewList: TextView) {
    for (textView in textViewList) {
        textView.typeface = this
        textView.paintFlags = textView.paintFlags or Paint.SUBPIXEL_TEXT_FLAG
    }
}

/**
 * The JvmName avoids a clash with the extension, which compiles to the same static signature.
 */
@JvmName("applyTypefaceOf")
fun applyTypeface(typeface: Typeface, vararg textViewList: TextView) = typeface.applyTypeface(*textViewList)
