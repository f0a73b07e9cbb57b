/*
 * Keeps a local database of containers in step with the remote API and exposes it to observers as
 * LiveData. refreshContainers fetches the remote list, deletes rows missing remotely and rewrites
 * the table with server order when new ids appear. joinContainer loads the user's current
 * container, fills it in place through concurrent detail loads in loadContainerDetails, then
 * stores it. All network and database work runs on ioCoroutineContext, which defaults to the IO
 * dispatcher and can be replaced through the constructor.
 */
package app.container2

import app.model.ConnectionInfo as User
import androidx.lifecycle.LiveData
import app.ads.AdsContainerRepository
import app.api.RestApi
import chat.ChatRepository
import app.container.model.ContainerEntity
import app.container.model.ContainerPermissions
import feed.HomeFeedRepository
import app.language.LanguageRepository
import app.leads2.LeadsRepository
import app.login.UserRepository
import app.permissions.UserPermissionsRepository
import at.intros.api.NetworkResponse
import at.intros.api.models.Container
import at.intros.api.models.HostedBuyerInfo
import at.intros.api.models.LockedFields
import at.intros.api.models.containerConfig.ContainerConfigData
import com.zenredor.database.GripDatabase
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import app.leads.toAppConfig as toContainerConfig
import app.leads.toContainerDataList as toEntities
import app.leads.toContainerData as toEntity
import app.leads.toHelpLinks
import app.leads.toTeamInfo as toTeam
import status.RequestStatus
import status.resolveStatus

internal class HomeDataRepositoryImpl(
    private val userRepository: UserRepository,
    private val userPermissionsRepository: UserPermissionsRepository,
    private val homeFeedRepository: HomeFeedRepository,
    private val chatRepository: ChatRepository,
    private val leadsRepository: LeadsRepository,
    private val adsContainerRepository: AdsContainerRepository,
    private val languageRepository: LanguageRepository,
    private val restApi: RestApi,
    private val database: GripDatabase,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO
) : ContainerRepository {

    /**
     * Each of these observable properties has a getter, so the DAO is queried on every access
     * rather than once.
     */
    override val container: LiveData<ContainerEntity?> get() = database.containerDao().observeSelected()

    override val containers: LiveData<List<ContainerEntity>> get() = database.containerDao().observeChats()

    override fun containers(search: String): LiveData<List<ContainerEntity>> =
        database.containerDao().search(search)

    override val feeds: LiveData<List<ContainerEntity>> get() = database.containerDao().observeFeeds()

    override suspend fun findContainer(key: String?): ContainerEntity? =
        database.containerDao().findContainer(key)

    override suspend fun getSelectedContainer(): ContainerEntity? = withContext(ioCoroutineContext) {
        database.containerDao().getSelected()
    }

    // Syncs the stored containers with the remote list and reports whether anything changed
    override suspend fun refreshContainers(): HomeDataResult = withContext(ioCoroutineContext) {
        // The error callback is a no-op, so failures surface only through the returned status.
        val result = fetchContainers {}
        var containersChanged = false
        if (result.first == RequestStatus.SUCCESS) {
            val remoteIds = result.second?.map { it.id }
            val storedIds = database.containerDao().getContainerIds()
            val positions = LinkedHashMap<Long, Int>()
            result.second?.forEachIndexed { index, container -> positions[container.id] = index }
            // On success the list is never null, so an empty remote list marks every stored id as
            // removed. Deletions alone set containersChanged only when they include the user's
            // current container.
            val removedIds = storedIds.filter { remoteIds != null && !remoteIds.contains(it) }
            val user = database.thingDao().getThing()
            // The user's current container no longer exists remotely
            if (removedIds.contains(user?.currentContainerId)) {
                containersChanged = true
                database.thingDao().updateContainerId(null)
            }
            database.containerDao().deleteByIds(removedIds)
            val addedIds = remoteIds?.filter { !storedIds.contains(it) }
            // Stored rows are rewritten only when new ids appear. With no new ids, existing rows
            // keep their old data and sortOrder. Example: remote [7, 3, 9] and stored [3, 5]
            // delete 5, add 7 and 9, and assign sortOrder 7→0, 3→1, 9→2.
            if (addedIds != null && addedIds.isNotEmpty()) {
                val stored = database.containerDao().getAll().associateBy { it.id }
                val remote = (result.second ?: emptyList()).associateBy { it.id }
                // Remote containers replace stored ones with the same id
                val merged = (stored + remote).values.toList()
                val containerDao = database.containerDao()
                for (container in merged) {
                    container.sortOrder = positions[container.id]
                }
                containerDao.insertAll(merged)
                containersChanged = true
            }
        }
        // On failure this still returns the stored containers, with containersChanged false.
        val status = result.first
        HomeDataResult(status, database.containerDao().getAll(), containersChanged)
    }

    override suspend fun joinContainer(onError: ((String) -> Unit)?, userInitiated: Boolean): RequestStatus =
        withContext(ioCoroutineContext) {
            // The checks run in order (user, then permissions, then current id), so a missing user
            // reports USER_ERROR before permissions are loaded.
            val user = database.thingDao().getThing() ?: return@withContext RequestStatus.USER_ERROR
            val permissions = userPermissionsRepository.loadContainerPermissions()
                ?: return@withContext RequestStatus.PERMISSIONS_ERROR
            val containerId = user.currentContainerId ?: return@withContext RequestStatus.USER_ERROR
            val joined: Container? = when (val response = restApi.getContainerJoined(containerId)) {
                is NetworkResponse.Success -> response.data
                is NetworkResponse.Error.HttpError ->
                    return@withContext resolveStatus(RequestStatus.NO_CURRENT_CONTAINER, response)
                is NetworkResponse.Error.NetworkError -> return@withContext RequestStatus.NETWORK_ERROR
            }
            // The silent flag is written for the stored row before the response body is checked. A
            // null body then ends with SUCCESS and nothing is inserted.
            database.containerDao().setSilentUpdate(containerId, !userInitiated)
            val container = joined?.toEntity() ?: return@withContext RequestStatus.SUCCESS
            val containerDao = database.containerDao()
            // Keep the stored position, otherwise place it after the first stored container
            container.sortOrder = database.containerDao().getById(container.id)?.sortOrder
                ?: database.containerDao().getAll().firstOrNull()?.sortOrder?.plus(1)
            // Details are written onto the container object in place, so the insert below must
            // come after this call. The returned list is ignored.
            loadContainerDetails(container, permissions, user, onError, userInitiated)
            containerDao.insert(container)
            RequestStatus.SUCCESS
        }

    override suspend fun refreshContainer(onTeamLoginSuccess: (Long) -> Any?): RequestStatus {
        // This always joins silently, as not user-initiated. The team callback runs whenever the
        // selected container has a team id, whatever the join status was.
        val status = joinContainer(null, false)
        getSelectedContainer()?.teamsData?.teamId?.let { onTeamLoginSuccess(it) }
        return status
    }

    // Loads all per-container details in parallel and writes them onto the container
    private suspend fun loadContainerDetails(
        container: ContainerEntity,
        permissions: Map<Long, ChatScanPermissions>?,
        user: User?,
        onError: ((String) -> Unit)?,
        userInitiated: Boolean
    ): List<Any?>? = withContext(ioCoroutineContext) {
        // Without a user id, nothing is loaded and isSilentUpdate stays unset. The container is
        // still inserted by joinContainer.
        val userId = user?.id ?: return@withContext null
        container.isSilentUpdate = !userInitiated
        // The jobs run concurrently in this withContext scope, and each job writes to different
        // properties of the same container. If one throws, awaitAll rethrows and the scope cancels
        // the rest.
        val permissionsJob = async {
            val model = userPermissionsRepository.loadProfileEditingPermission()
            // A container missing from the permissions map gets null chat and scan permissions. A
            // missing locked-field list leaves every lock false.
            container.containerPermission = ContainerPermissions(
                permissions?.get(container.id)?.chatPermission,
                permissions?.get(container.id)?.scanPermission,
                model?.blocked == true,
                model?.text,
                model?.link,
                model?.linkLabel,
                model?.lockedFields?.contains(LockedFields.FIRST_NAME) == true,
                model?.lockedFields?.contains(LockedFields.LAST_NAME) == true,
                model?.lockedFields?.contains(LockedFields.JOB_TITLE) == true,
                model?.lockedFields?.contains(LockedFields.COMPANY_NAME) == true,
                model?.lockedFields?.contains(LockedFields.HEADLINE) == true,
                model?.lockedFields?.contains(LockedFields.LOCATION) == true,
                model?.lockedFields?.contains(LockedFields.SUMMARY) == true,
                model?.lockedFields?.contains(LockedFields.EMAIL) == true,
                model?.lockedFields?.contains(LockedFields.PROFILE_NUMBER) == true,
                model?.lockedFields?.contains(LockedFields.PICTURE_URL) == true
            )
        }
        val configJob = async {
            // This job and the help-links job each call fetchContainerConfig, so the config is
            // requested twice.
            val data = fetchContainerConfig(container) ?: return@async null
            container.containerConfig = data.toContainerConfig(data.privacyPolicyUrl())
            Unit
        }
        val helpLinksJob = async {
            val response = fetchContainerConfig(container)
            // Container-specific help links take precedence over the application's
            val helpLinks = response?.containerConfig?.helpLinks
                ?: response?.application?.helpLinks
            if (helpLinks != null) {
                container.containerHelpLinks = helpLinks.toHelpLinks()
                Unit
            } else {
                null
            }
        }
        val hostedBuyerJob = async {
            // Any non-success response leaves mode and phase at their current values.
            val info = fetchHostedBuyerState(container.id, userId) ?: return@async null
            container.hostedBuyerMode = info.mode
            container.hostedBuyerPhase = info.phase
            Unit
        }
        val homeFeedJob = async {
            // The current hasFeed value is passed along, with null passed as false.
            container.hasFeed =
                homeFeedRepository.hasHomeFeed(container.id, userId, container.hasFeed == true)
        }
        // Besides the container fields, conversations and banners are loaded only for their
        // effects in their own repositories.
        awaitAll(
            permissionsJob,
            configJob,
            helpLinksJob,
            async { container.teamsData = leadsRepository.fetchTeamData { }?.toTeam() },
            hostedBuyerJob,
            homeFeedJob,
            async { chatRepository.loadConversations("") },
            async { adsContainerRepository.loadBanners() }
        )
    }

    private suspend fun fetchContainers(
        onError: ((String) -> Unit)?
    ): Pair<RequestStatus, List<ContainerEntity>?> = withContext(ioCoroutineContext) {
        when (val response = restApi.getContainers()) {
            is NetworkResponse.Success ->
                Pair(RequestStatus.SUCCESS, response.data?.toEntities() ?: ArrayList<ContainerEntity>())
            is NetworkResponse.Error.HttpError -> {
                // A null message is passed to the callback as an empty string.
                onError?.invoke(response.message ?: "")
                // resolveStatus maps the HTTP error, given USER_ERROR as its fallback status.
                Pair(resolveStatus(RequestStatus.USER_ERROR, response), null)
            }
            is NetworkResponse.Error.NetworkError -> {
                onError?.invoke(response.message ?: "")
                Pair(RequestStatus.NETWORK_ERROR, null)
            }
        }
    }

    private suspend fun fetchContainerConfig(container: ContainerEntity): ContainerConfigData? =
        withContext(ioCoroutineContext) {
            val containerName = container.name ?: return@withContext null
            // Spaces are stripped from the name before the request, so "My Event" is requested as
            // "MyEvent". A null name or any error response gives null.
            when (val response = restApi.getContainerConfig(containerName.replace(" ", ""))) {
                is NetworkResponse.Success -> response.data
                else -> null
            }
        }

    private suspend fun fetchHostedBuyerState(containerId: Long, userId: Long): HostedBuyerInfo? =
        withContext(ioCoroutineContext) {
            when (val response = restApi.getHostedBuyerState(containerId, userId)) {
                is NetworkResponse.Success -> response.data
                else -> null
            }
        }

    /** Helper to find privacy policy URL from config */
    private fun ContainerConfigData.privacyPolicyUrl(): String {
        // Exact locale match, or a location code starting with the language prefix
        val agreements = containerConfig?.userAgreements?.filter {
            // Exact and prefix matches pass the same filter, so the first agreement in list order
            // wins. Example: with code "de-AT", prefix "de" and agreements ["de-DE", "de-AT"], the
            // URL of "de-DE" is used. If the first match has no URL, the default is used.
            it?.locationCode?.equals(languageRepository.getLanguageCode(), ignoreCase = true) == true ||
                it?.locationCode?.startsWith(languageRepository.getLanguagePrefix(), ignoreCase = true) == true
        }
        return agreements?.firstOrNull()?.privacyUrl ?: DEFAULT_PRIVACY_POLICY_URL
    }

    companion object {
        /**
         * This fallback is used when the config has no matching agreement or the chosen one has no
         * URL.
         */
        private const val DEFAULT_PRIVACY_POLICY_URL = "https://app.example/privacy-policy/"
    }
}
