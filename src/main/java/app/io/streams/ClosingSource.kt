/*
 * Closes the wrapped Closeable as soon as the base source reports it is exhausted, then keeps
 * reporting true.
 */
package app.io.streams

import java.io.Closeable

abstract class ClosingSource(private val closeable: Closeable) : AbstractAsyncSource() {
    override fun isExhausted(): Boolean {
        val isExhausted = super.isExhausted()
        if (isExhausted) {
            closeable.close(); return true
        }
        return false
    }
}
