/*
 * Exposes LeadsViewModel.onConnectionUpdated as a (Connection, Boolean, Long) -> Unit function;
 * handle passes the connection, flag and id in the same order and returns Unit.
 */
package app.details

import at.intros.api.models.Connection

/** Referencia para LeadsViewModel.onConnectionUpdated; el Job devuelto se descarta. */
internal class RemoveSkipInterestedRef(private val receiver: LeadsViewModel) : (Connection, Boolean, Long) -> Unit {
    override fun invoke(p1: Connection, p2: Boolean, p3: Long) = handle(p1, p2, p3)
    fun handle(p0: Connection, p1: Boolean, p2: Long) {
        receiver.onConnectionUpdated(p0, p1, p2)
    }
}
