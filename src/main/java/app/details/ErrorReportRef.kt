/*
 * Adapts LeadsViewModel.postError to a (String) -> Unit function, with invoke forwarding each
 * message through handle.
 */
package app.details

/** Referencia para LeadsViewModel.postError. */
internal class ErrorReportRef(private val receiver: LeadsViewModel) : (String) -> Unit {
    override fun invoke(p1: String) = handle(p1)
    fun handle(p0: String) = receiver.postError(p0)
}
