/*
 * Passes a Pair<Boolean, Boolean?> unchanged to LeadsViewModel.onUserHybridStatus, so that method
 * can be supplied as a function value.
 */
package app.details

/** Referencia para LeadsViewModel.onUserHybridStatus. */
internal class HybridStatusRef(private val receiver: LeadsViewModel) : (Pair<Boolean, Boolean?>) -> Unit {
    override fun invoke(p1: Pair<Boolean, Boolean?>) = handle(p1)
    fun handle(p0: Pair<Boolean, Boolean?>) = receiver.onUserHybridStatus(p0)
}
