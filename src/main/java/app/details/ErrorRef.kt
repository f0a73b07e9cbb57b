package app.details

/** Referencia para LeadsViewModel.onError. */
internal class ErrorRef(private val receiver: LeadsViewModel) : (String) -> Unit {
    /**
     * Forwards the error text unchanged to the view model's generic error handler.
     */
    override fun invoke(p1: String) = handle(p1)
    fun handle(p0: String) = receiver.onError(p0)
}
