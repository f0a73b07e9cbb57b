/*
 * Turns LeadsViewModel.updateConnection into a (Connection) -> Unit function value; invoke and
 * handle both pass the connection straight through.
 */
package app.details

import at.intros.api.models.Connection

/** Referencia para LeadsViewModel.updateConnection. */
internal class ConnectionChangedRef(private val receiver: LeadsViewModel) : (Connection) -> Unit {
    override fun invoke(p1: Connection) = handle(p1)
    fun handle(p0: Connection) = receiver.updateConnection(p0)
}
