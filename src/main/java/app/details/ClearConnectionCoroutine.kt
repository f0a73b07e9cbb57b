/*
 * Resets a lead's state, then reruns its notes use case; a null id skips both.
 */
package app.details

internal suspend fun LeadsViewModel.clearConnection(thingId: Long?) {
    val id = thingId ?: return
    resetLeadState(id, null)
    getLeadNotesUseCase().execute(id)
}
