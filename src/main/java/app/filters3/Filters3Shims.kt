package app.filters3

import app.analytics.ActionDestination
import app.analytics.CdpTrackingActionUseCase
import app.container2.ContainerRepository

/* The native-list filter screen's names for shared services. */

/** The selected event. */
internal fun ContainerRepository.containerFlow() = container


/** A filter applied on this screen, with the chosen values per root filter. */
internal suspend fun CdpTrackingActionUseCase.trackAction(
    action: ActionDestination?,
    events: Map<String, List<Any?>>,
    utm: String?
) = trackFilterApplied(action, events, utm)
