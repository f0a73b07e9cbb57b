package group

import app.status.ResultStatus

/**
 * Selects the event (container) the user enters after sign-in.
 */
interface GroupRepository {

    /**
     * Makes [containerId] the user's current event and joins it; [onTeamLoginSuccess] runs with
     * the id once the join succeeded.
     */
    suspend fun selectContainer(containerId: Long, onTeamLoginSuccess: (Long) -> Any?): ResultStatus
}
