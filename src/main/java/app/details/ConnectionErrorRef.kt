/*
 * Exposes LeadsViewModel.postError as a (String) -> Unit function; invoke forwards each message
 * through handle.
 */
package app.details

/** Referencia para LeadsViewModel.postError. */
internal class ConnectionErrorRef(private val receiver: LeadsViewModel) : (String) -> Unit {
    override fun invoke(p1: String) = handle(p1)
    fun handle(p0: String) = receiver.postError(p0)
}
