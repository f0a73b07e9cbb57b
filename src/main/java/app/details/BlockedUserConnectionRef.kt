/*
 * Exposes LeadsViewModel.updateConnection as a (Connection) -> Unit function; invoke delegates to
 * handle, which forwards the connection.
 */
package app.details

import at.intros.api.models.Connection

/** Referencia para LeadsViewModel.updateConnection. */
internal class BlockedUserConnectionRef(private val receiver: LeadsViewModel) : (Connection) -> Unit {
    override fun invoke(p1: Connection) = handle(p1)
    fun handle(p0: Connection) = receiver.updateConnection(p0)
}
