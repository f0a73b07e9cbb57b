package palette

import androidx.compose.ui.graphics.Color

/** Colours used when the event's theme gives none. */
object PaletteColor {
    /** Icons on a header without a text colour. */
    val fallback = Color.Black
}
