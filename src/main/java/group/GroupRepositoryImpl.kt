/*
 * Makes the chosen event the user's current one, then joins it and turns the join's RequestStatus
 * into a ResultStatus for the caller.
 */
package group

import app.container2.ContainerRepository
import app.login.UserRepository
import app.status.ResultStatus
import status.RequestStatus

class GroupRepositoryImpl(
    private val userRepository: UserRepository,
    private val containerRepository: ContainerRepository,
) : GroupRepository {

    override suspend fun selectContainer(containerId: Long, onTeamLoginSuccess: (Long) -> Any?): ResultStatus {
        // Stored before joining, and kept even when the join fails; only SUCCESS runs the
        // callback.
        userRepository.setCurrentContainerId(containerId)
        return when (containerRepository.joinContainer(null, true)) {
            RequestStatus.SUCCESS -> {
                onTeamLoginSuccess(containerId)
                ResultStatus.SUCCESS
            }
            RequestStatus.NETWORK_ERROR -> ResultStatus.ERROR_NETWORK
            else -> ResultStatus.ERROR
        }
    }
}
