/*
 * Holds a select clause's object, registration function and optional cancellation handler, with
 * completion fixed to DEFAULT_ON_COMPLETE.
 */
package app.select

internal class SelectClauseImpl(
    override val clauseObject: Any,
    override val register: (Any, SelectInstance<*>, Any?) -> Unit,
    override val onCancellation: ((Any, SelectInstance<*>, Any?) -> Unit)? = null,
) : SelectClause {
    override val onComplete: (clauseObject: Any, result: Any?, param: Any?) -> Unit =
        DEFAULT_ON_COMPLETE
}
