package app.search

import app.container.model.ContainerEntity

/**
 * Told when an event is picked in the event list.
 */
interface ContainerSelectListener {
    fun onContainerSelected(container: ContainerEntity)
}
