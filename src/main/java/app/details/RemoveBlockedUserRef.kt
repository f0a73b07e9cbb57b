package app.details

/** Referencia para LeadsViewModel.onConnectionRemoved; el Job devuelto se descarta. */
internal class RemoveBlockedUserRef(private val receiver: LeadsViewModel) : (Long, Boolean) -> Unit {
    override fun invoke(p1: Long, p2: Boolean) = handle(p1, p2)
    /**
     * The block body returns Unit, so the receiver's Job never reaches callers.
     */
    fun handle(p0: Long, p1: Boolean) {
        receiver.onConnectionRemoved(p0, p1)
    }
}
