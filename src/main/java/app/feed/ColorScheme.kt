package app.feed

import android.graphics.Color

/**
 * Colours of the scanned-list rows until the theme is applied: clear backgrounds, black text.
 */
data class ColorScheme(
    val background: Int = Color.TRANSPARENT,
    val border: Int = Color.TRANSPARENT,
    val titleText: Int = Color.BLACK,
    val subtitleText: Int = Color.BLACK,
    val divider: Int = Color.TRANSPARENT,
    val hyperlink: Int = Color.BLACK,
    val adColor: Int = Color.TRANSPARENT
)
