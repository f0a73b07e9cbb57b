package widget.debounce

import android.os.SystemClock
import androidx.compose.foundation.clickable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** Clicks closer together than this are taken as one. */
const val CLICK_DEBOUNCE_MILLIS = 500L

/**
 * clickable that ignores a click coming within CLICK_DEBOUNCE_MILLIS of the last accepted one, so
 * a double tap runs onClick once.
 */
fun Modifier.clickableWithDebounce(enabled: Boolean = true, onClick: () -> Unit): Modifier = composed {
    var lastClick by remember { mutableLongStateOf(0L) }
    clickable(enabled = enabled) {
        val now = SystemClock.uptimeMillis()
        if (now - lastClick >= CLICK_DEBOUNCE_MILLIS) {
            lastClick = now
            onClick()
        }
    }
}
