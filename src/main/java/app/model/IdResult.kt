package app.model

/**
 * The signed-in user's thing id and the id of the event (container) selected, from the Thing table.
 */
data class IdResult(
    val id: Long?,
    val currentContainerId: Long?
) {
    // Names the repositories read (user, event, ads and team lookups all key on these two ids).
    val userId: Long? get() = id
    val containerId: Long? get() = currentContainerId
    val adsId: Long? get() = currentContainerId
    /** The user's own profile (thing) id, as a team member's events name it. */
    val secondaryId: Long? get() = id
}
