/*
 * Coroutine context element holding logging key-value pairs, found through its companion Key.
 */
package logging

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * A [CoroutineContext.Element] carrying the [kvPairs] of a logging context.
 */
internal data class LoggingContextElement(val kvPairs: Map<String, Any?>) : AbstractCoroutineContextElement(Key) {

    /**
     * Duplicate keys keep the last value, as mapOf does.
     */
    constructor(vararg pairs: Pair<String, Any?>) : this(mapOf(*pairs))

    companion object Key : CoroutineContext.Key<LoggingContextElement>

    override fun toString(): String = "LoggingContextElement($kvPairs)"
}
