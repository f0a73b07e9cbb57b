/*
 * Bundles a nullable container, a network availability flag and a nullable contact result as one
 * immutable state.
 */
package app.details

import app.container.model.ContainerEntity
import app.thing.service.ContactResult

data class ThingProfileUIState(
        val container: ContainerEntity?,
        val isNetworkAvailable: Boolean,
        val thingConnectionAndContact: ContactResult?
)
