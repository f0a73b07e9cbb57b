package app.container2

import app.container.model.ContainerEntity
import status.RequestStatus

/**
 * The outcome of refreshing the events: how the request ended, the stored events afterwards, and
 * whether the stored list changed.
 */
data class HomeDataResult(
    val status: RequestStatus,
    val containers: List<ContainerEntity>,
    val containersChanged: Boolean
)
