package retry

import kotlin.reflect.KClass

/**
 * Applies [evaluator] to exceptions that are instances of [exceptionClass].
 */
internal class ExceptionMatcher(private val exceptionClass: KClass<*>, private val evaluator: (Throwable) -> RetryDirective?) {
    /**
     * Returns null for exceptions of other types, so the evaluator never runs on them.
     */
    fun evaluate(ex: Throwable): RetryDirective? {
        val e = if (exceptionClass.isInstance(ex)) ex else null
        return e?.let { evaluator(it) }
    }
}
