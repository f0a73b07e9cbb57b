/*
 * Adapts LeadsViewModel.updateContact to a (ContactResult?) -> Unit function; a null result is
 * dropped, and the view model is not called.
 */
package app.details

import app.thing.service.ContactResult

/** Referencia para LeadsViewModel.updateContact. */
internal class ContactLoadSuccessRef(private val receiver: LeadsViewModel) : (ContactResult?) -> Unit {
    override fun invoke(p1: ContactResult?) = handle(p1)
    fun handle(p0: ContactResult?) { p0?.let(receiver::updateContact) }
}
