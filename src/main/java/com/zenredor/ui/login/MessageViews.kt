package com.zenredor.ui.login

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Toggles the visibility of the view. Will show the view, then after the duration, will hide
 * again.
 *
 * @param scope the scope in which to run the coroutine.
 * @param duration the time in milliseconds.
 * @param onFinished an action to run after the view is hidden again.
 */
fun View.showThenHide(
    scope: CoroutineScope,
    duration: Long,
    onFinished: () -> Unit
) {
    visibility = View.VISIBLE
    // The wait runs off the main thread. If the scope is cancelled first, the view stays visible
    // and onFinished never runs.
    scope.launch(Dispatchers.Default) {
        delay(duration)
        // View changes and the callback must run on the main thread.
        withContext(Dispatchers.Main) {
            visibility = View.GONE
            onFinished()
        }
    }
}
