package app.ui.util

/**
 * Runs [block] with both values when neither is null and returns its result; otherwise null.
 */
inline fun <A : Any, B : Any, R> combine(first: A?, second: B?, block: (A, B) -> R): R? {
    return if (first != null && second != null) block(first, second) else null
}
