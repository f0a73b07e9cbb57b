package app.model

/**
 * The signed-in user's thing id and the id of the event (container) selected, from the Thing table.
 */
data class IdResult(
    val id: Long?,
    val currentContainerId: Long?
)
