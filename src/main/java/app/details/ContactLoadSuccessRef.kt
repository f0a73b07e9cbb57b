package app.details

import app.thing.service.ContactResult

/** Referencia para LeadsViewModel.onContactSuccess. */
internal class ContactLoadSuccessRef(private val receiver: LeadsViewModel) : (ContactResult?) -> Unit {
    /**
     * Same target as ContactSuccessRef; a null result is forwarded unchanged.
     */
    override fun invoke(p1: ContactResult?) = handle(p1)
    fun handle(p0: ContactResult?) = receiver.onContactSuccess(p0)
}
