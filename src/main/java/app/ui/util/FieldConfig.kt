/*
 * Pairs a text view with a flag saying whether that field is locked.
 */
package app.ui.util

import android.widget.TextView

data class FieldConfig(
    val editText : TextView,
    val isLocked : Boolean
)
