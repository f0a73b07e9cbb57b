/*
 * Records a yes or no CDP action tagged "thing" for the thing. It then applies the connection
 * change and finally calls m(true) on the swipe input.
 */
package app.details

import at.intros.api.models.Connection

internal suspend fun LeadsViewModel.skipInterest(yesNo: Boolean, thingId: Long, connection: Connection) {
    val cdpAction = getCdpActionUseCase()
    if (yesNo) {
        cdpAction.markYes(thingId, tag = "thing")
    } else {
        cdpAction.markNo(thingId, tag = "thing")
    }
    onConnectionChanged(connection)
    getSwipeInput().m(true)
}
