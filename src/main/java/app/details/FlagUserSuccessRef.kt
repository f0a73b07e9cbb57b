/*
 * A zero-argument function that forwards each call to LeadsViewModel.refreshDetail through handle.
 */
package app.details

/** Referencia para LeadsViewModel.refreshDetail. */
internal class FlagUserSuccessRef(private val receiver: LeadsViewModel) : () -> Unit {
    override fun invoke() = handle()
    fun handle() = receiver.refreshDetail()
}
