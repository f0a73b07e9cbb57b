package app.api

import at.intros.api.commons.executeBase
import at.intros.api.commons.executeBaseArray
import at.intros.api.commons.execute
import at.intros.api.service.ApiService
import at.intros.api.service.ContainerService
import at.intros.api.service.TeamsService
import at.intros.api.service.ThingService
import at.intros.api.service.UserService

// This file shows part 4 of 8 of the IntrosApiClient class. The other parts hold its other
// members. This part forwards container, thing, team, user and related API calls to the
// matching services, wrapping each call in the shared request helpers.
// Used here, declared in other parts:
//   fun accessBearerAuth(token: String): String
//   val apiService: ApiService
//   val containerService: ContainerService
//   val teamsService: TeamsService
//   val thingService: ThingService
//   val userService: UserService
internal class IntrosApiClient(
    private val config: ApiConfig,
    private val apiErrorCallback: ApiErrorCallback,
    private val eventClient: EventClient
) : RestApi {
    override suspend fun getConnectionToUser(meetingSponsorId: Long, productScanId: Long, id: Long): Result2<Connection, Empty> = executeBase { containerService.getConnectionToUser(meetingSponsorId, productScanId, id) }

    /**
     * Only this call takes a raw token. accessBearerAuth turns it into the auth value before it
     * reaches teamsService, so callers pass the token itself, not a prepared header.
     */
    override suspend fun getContactDetails(id: Long, meetingSponsor: Long, mobileConfirmationStatus: Long, authorization: String): Result2<Pair<Contact, ContactSharingInfo>, Empty> = executeBase { teamsService.getContactDetails(id, meetingSponsor, mobileConfirmationStatus, accessBearerAuth(authorization)) }

    override suspend fun getContactInfo(id: Long, meetingSponsor: Long): Result2<Contact, Empty> = executeBase { containerService.getContactInfo(id, meetingSponsor) }

    override suspend fun getContactSharingInfo(id: Long): Result2<Contact?, Empty> = executeBase { userService.getContactSharingInfo(id) }

    /**
     * Calls that return lists go through executeBaseArray, and calls that return one object go
     * through executeBase. Keep that pairing when adding a call.
     */
    override suspend fun getContainerAds(id: Long): Result2<List<Advertisement>, Empty> = executeBaseArray { containerService.getContainerAds(id) }

    /**
     * Uses execute rather than executeBase and returns Result<Any>, so the config body carries no
     * specific type here and callers must cast it to use it.
     */
    override suspend fun getContainerConfig(serverRoot: String): Result<Any> = execute { apiService.getContainerConfig(serverRoot) }

    override suspend fun getContainerJoined(id: Long): Result2<ContainerInternal, Empty> = executeBase { containerService.getContainerJoined(id) }

    /**
     * Containers come from thingService, not containerService.
     */
    override suspend fun getContainers(): Result2<List<Container>, Empty> = executeBaseArray { thingService.getContainers() }

    override suspend fun getDynamicList(serverRoot: String): Result<List<InterestGroupResponse>> = executeBaseArray { apiService.getDynamicList(serverRoot) }

    override suspend fun getEventProgram(eventId: Long, interest: List<Interest>, url: String, sponsor: String, ads: String, rootGroupId: Int?): Result2<List<NavigationData>, Empty> = executeBaseArray { apiService.getEventProgram(eventId, interest, url, sponsor, ads, rootGroupId) }

    override suspend fun getEventProgramRootFilters(eventId: Long, rootGroup: Int, frequency: String): Result2<List<Group?>, Empty> = executeBaseArray { containerService.getEventProgramRootFilters(eventId, rootGroup, frequency) }

    override suspend fun getExtendedFeedbackItems(eventId: Long, namespace: String, thingExternalId: Collection<ExtendedFeedback>): Result<List<ExtendedFeedbackResponse>> = executeBaseArray { apiService.getExtendedFeedbackItems(eventId, namespace, thingExternalId) }

    override suspend fun getFilteredEventProgram(eventId: Long, rootGroupId: Int, selectedFilter: List<Interest>, url: String, sponsor: String, ads: String, filterOn: Int?): Result2<List<NavigationData>, Empty> = executeBaseArray { apiService.getFilteredEventProgram(eventId, rootGroupId, selectedFilter, url, sponsor, ads, filterOn) }

    override suspend fun getHomeFeed(eventId: Long): Result<List<FeedItem?>> = executeBaseArray { apiService.getHomeFeed(eventId) }

    override suspend fun getHostedBuyerState(hostedBuyerId: Long, hostedSellerId: Long): Result<HostedBuyerState?> = executeBase { containerService.getHostedBuyerState(hostedBuyerId, hostedSellerId) }

    override suspend fun getInterestedProfileList(id: String, meetingSponsor: Long, group: String, exhibition: Int): Result2<List<Contact>, Empty> = executeBaseArray { containerService.getInterestedProfileList(id, meetingSponsor, group, exhibition) }

}

/**
 * authHeaderProvider is a function, so the header is read each time it is invoked, not fixed at
 * construction, and it may yield null. noEditMode is false unless set.
 */
data class ApiConfig(
    val serverApiRoot: String,
    val clientId: String,
    val clientSecret: String,
    override val platform: String,
    override val version: String,
    override val authHeaderProvider: () -> String?,
    val noEditMode: Boolean = false
) : Config

/**
 * As a fun interface it can be given as a lambda, and onError may receive null.
 */
fun interface ApiErrorCallback {
    fun onError(error: ApiStatus?)
}
