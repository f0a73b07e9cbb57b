/*
 * Builds a select clause that wins after a delay. Registration selects at once for a non-positive
 * delay, or otherwise schedules a timer on the select's context.
 */
package app.select

import kotlinx.coroutines.delay

private class TimeoutClause(
    private val delayMillis: Long
) {
    /**
     * Registers delay-based timeout according to its [delayMillis].
     */
    @Suppress("UNUSED_PARAMETER")
    private fun register(select: SelectInstance<*>, param: Any?) {
        // A non-positive delay is selected right away during registration
        if (delayMillis <= 0L) {
            select.selectInRegistrationPhase(Unit)
            return
        }
        val action = Runnable { select.trySelect(this@TimeoutClause, Unit) }
        // The select must be a SelectImplementation to reach its context.
        val context = (select as SelectImplementation<*>).context
        // Disposing on select cancels the pending timer once any clause wins.
        select.disposeOnSelect(context.delay.invokeOnTimeout(delayMillis, action, context))
    }

    /**
     * The cast lets this member reference, whose receiver becomes the first argument, act as the
     * register callback.
     */
    @Suppress("UNCHECKED_CAST")
    fun createSelectClause(): SelectClause = SelectClauseImpl(
        clauseObject = this,
        register = TimeoutClause::register as (clauseObject: Any, select: SelectInstance<*>, param: Any?) -> Unit
    )
}
