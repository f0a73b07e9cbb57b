package app.details

/** Referencia para LeadsViewModel.declineThing; el Job devuelto se descarta. */
internal class RemoveBlockedUserSuccessRef(private val receiver: LeadsViewModel) : (Long, Boolean) -> Unit {
    override fun invoke(p1: Long, p2: Boolean) = handle(p1, p2)
    /**
     * The block body drops the returned Job to fit the (Long, Boolean) -> Unit type.
     */
    fun handle(p0: Long, p1: Boolean) {
        receiver.declineThing(p0, p1)
    }
}
