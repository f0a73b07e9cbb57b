package com.zenredor

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper (its clock moving on, so frames and delayed work come) and the app's
 * background work until [done] gives a value; fails after [seconds] of real time with [what].
 */
fun <T : Any> waitFor(what: String, seconds: Int = 30, done: () -> T?): T {
    val end = System.currentTimeMillis() + seconds * 1000L
    var last: Throwable? = null
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25))
        runCatching { done() }.onFailure { last = it }.getOrNull()?.let { return it }
        Thread.sleep(25)
    }
    throw IllegalStateException("timed out waiting for $what", last)
}

/**
 * The server back (by [back]) as the app sees it: the app known offline first, so that no reachability probe still
 * running undoes it, then online again. A request sent at once could be refused with "No network connection".
 */
fun backOnline(back: () -> Unit) {
    val network = App.instance.appComponent.networkInfo
    network.refresh()
    waitFor("the app offline") { network.takeUnless { it.isConnected() } }
    back()
    network.refresh()
    waitFor("the app online again") { network.takeIf { it.isConnected() } }
}
