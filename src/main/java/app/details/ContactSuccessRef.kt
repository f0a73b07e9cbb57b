/*
 * Exposes LeadsViewModel.updateContact as a (ContactResult?) -> Unit function; only non-null
 * results reach the view model, and null is ignored.
 */
package app.details

import app.thing.service.ContactResult

/** Referencia para LeadsViewModel.updateContact. */
internal class ContactSuccessRef(private val receiver: LeadsViewModel) : (ContactResult?) -> Unit {
    override fun invoke(p1: ContactResult?) = handle(p1)
    fun handle(p0: ContactResult?) { p0?.let(receiver::updateContact) }
}
