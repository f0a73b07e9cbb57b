package app.helpers

/** Runs block with both values when neither is null; otherwise does nothing and gives null. */
inline fun <A : Any, B : Any, R> combineByKey(first: A?, second: B?, block: (A, B) -> R): R? =
    if (first != null && second != null) block(first, second) else null
