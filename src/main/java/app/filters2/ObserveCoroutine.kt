package app.filters2

import v0.O_2

/**
 * A suspend extension, so it must run inside a coroutine and waits for j() to finish.
 */
internal suspend fun O_2.ObserveCoroutine() {
    j()
}
