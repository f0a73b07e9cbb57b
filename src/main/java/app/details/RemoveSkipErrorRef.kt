/*
 * Lets LeadsViewModel.postError be passed as a (String) -> Unit value; each message goes through
 * handle.
 */
package app.details

/** Referencia para LeadsViewModel.postError. */
internal class RemoveSkipErrorRef(private val receiver: LeadsViewModel) : (String) -> Unit {
    override fun invoke(p1: String) = handle(p1)
    fun handle(p0: String) = receiver.postError(p0)
}
