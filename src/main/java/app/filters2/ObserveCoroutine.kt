package app.filters2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/**
 * A suspend extension, so it must run inside a coroutine and waits for hide() to finish.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun SheetState.ObserveCoroutine() {
    hide()
}
