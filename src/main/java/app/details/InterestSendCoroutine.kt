/*
 * Sends one thing's interest answer with matchState fixed to "no". The detail state, the resulting
 * connection and any errors are routed back into the view model.
 */
package app.details

internal suspend fun LeadsViewModel.markInterested(yesNo: Boolean, thingId: Long) {
    getThingUseCase().updateInterest(
        thingId,
        matchState = "no",
        interested = yesNo,
        updateDetailState = { refreshDetailState() },
        postConnection = InterestUpdateRef(this),
        postError = InterestUpdateErrorRef(this)
    )
}
