package app.ui.util

import android.content.res.Resources
import com.zenredor.App
import kotlin.math.roundToInt

/**
 * Conversions between dp and pixels with the display density, and the banner width of the feed.
 */
object DimenUtils {

    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    fun pxToDp(px: Int): Int = (px / Resources.getSystem().displayMetrics.density).roundToInt()

    fun dp(dp: Int): Int = dpToPx(dp)

    /** Width of the home feed banner: the screen width less the feed's side margins. */
    fun bannerWidth(): Int =
        Resources.getSystem().displayMetrics.widthPixels -
            2 * App.instance.resources.getDimensionPixelSize(com.zenredor.R.dimen.feed_horizontal_margin)
}

val Int.dp: Int
    get() = DimenUtils.dpToPx(this)

fun Int.dp(): Int = DimenUtils.dpToPx(this)

val Int.dpToPx: Int
    get() = DimenUtils.dpToPx(this)
