package app.container2

import androidx.lifecycle.LiveData
import app.container.model.ContainerEntity
import status.RequestStatus

/**
 * The user's events (containers): the stored list, the one the user has selected, and joining or
 * refreshing them from the server.
 */
interface ContainerRepository {
    /** The event the user has currently selected, or null; emits again whenever it changes. */
    val container: LiveData<ContainerEntity?>

    val containers: LiveData<List<ContainerEntity>>

    fun containers(search: String): LiveData<List<ContainerEntity>>

    val feeds: LiveData<List<ContainerEntity>>

    suspend fun findContainer(key: String?): ContainerEntity?

    suspend fun getSelectedContainer(): ContainerEntity?

    suspend fun refreshContainers(): HomeDataResult

    suspend fun joinContainer(onError: ((String) -> Unit)?, userInitiated: Boolean): RequestStatus

    /**
     * Loads the selected event again (pull-to-refresh), then reports its team id once the team is
     * known.
     */
    suspend fun refreshContainer(onTeamLoginSuccess: (Long) -> Any?): RequestStatus

    // The same values under the other names screens read them by.
    fun container(): LiveData<ContainerEntity?> = container

    fun containerLiveData(): LiveData<ContainerEntity?> = container

    fun observeContainer(): LiveData<ContainerEntity?> = container

    /** The selected event, read for its access settings (allowVirtualMeetingRoom, format). */
    fun getAccountState(): LiveData<ContainerEntity?> = container

    suspend fun fetchContainer(): ContainerEntity? = getSelectedContainer()
    suspend fun getContainer(): ContainerEntity? = getSelectedContainer()
}
