/*
 * Wraps LeadsViewModel.getAvailabilityText as a (String) -> String function; invoke returns
 * translateAccess's result unchanged.
 */
package app.details

/** Referencia para LeadsViewModel.getAvailabilityText. */
internal class AccessTranslationRef(private val receiver: LeadsViewModel) : (String) -> String {
    override fun invoke(p1: String) = translateAccess(p1)
    fun translateAccess(p0: String): String = receiver.getAvailabilityText(p0)
}
