/*
 * Adapts LeadsViewModel.setFlagValues to a (Boolean) -> Unit function, forwarding each flag
 * through handle.
 */
package app.details

/** Referencia para LeadsViewModel.setFlagValues. */
internal class AnswerInterestedRef(private val receiver: LeadsViewModel) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = handle(p1)
    fun handle(p0: Boolean) = receiver.setFlagValues(p0)
}
