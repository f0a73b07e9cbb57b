package logging

import android.util.Log
import kotlin.coroutines.CoroutineContext

/**
 * Writes log calls to the platform log under the source component's tag, with the key-value pairs of
 * the [LoggingContextElement] that the coroutine context carries.
 */
internal object LogDispatch {
    fun trace(context: CoroutineContext, sourceComponent: String, e: Throwable?, msg: () -> String) =
        write(Log.VERBOSE, context, sourceComponent, e, msg)

    fun debug(context: CoroutineContext, sourceComponent: String, e: Throwable?, msg: () -> String) =
        write(Log.DEBUG, context, sourceComponent, e, msg)

    fun info(context: CoroutineContext, sourceComponent: String, e: Throwable?, msg: () -> String) =
        write(Log.INFO, context, sourceComponent, e, msg)

    fun warn(context: CoroutineContext, sourceComponent: String, e: Throwable?, msg: () -> String) =
        write(Log.WARN, context, sourceComponent, e, msg)

    private fun write(priority: Int, context: CoroutineContext, tag: String, e: Throwable?, msg: () -> String) {
        val pairs = context[LoggingContextElement]?.kvPairs.orEmpty()
        val text = if (pairs.isEmpty()) msg() else "${msg()} $pairs"
        Log.println(priority, tag, if (e == null) text else text + "\n" + Log.getStackTraceString(e))
    }
}
