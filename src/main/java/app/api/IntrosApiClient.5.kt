package app.api

import callback.ApiErrorCallback
import at.intros.api.commons.executeBase
import at.intros.api.commons.executeBaseArray
import at.intros.api.models.newlogin.BodyPassword
import at.intros.api.models.postmodels.PostSSOLogin
import at.intros.api.models.postmodels.PostScan
import at.intros.api.service.AnalyticsService
import at.intros.api.service.ApiService
import at.intros.api.service.ChatService
import at.intros.api.service.ContainerService
import at.intros.api.service.MeetingService
import at.intros.api.service.TeamsLoginService
import at.intros.api.service.TeamsService
import at.intros.api.service.UserService

/*
 * REST client over the intros API services. Every call goes through
 * executeBase / executeBaseArray, which wrap the service response.
 */
class IntrosApiClient(
    private val context:ApiConfig,
    private val apiErrorCallback: ApiErrorCallback,
    private val apiService: ApiService,
    private val chatService: ChatService,
    private val meetingService: MeetingService,
    private val userService: UserService,
    private val teamsLoginService: TeamsLoginService,
    private val teamsService: TeamsService,
    private val analyticsService: AnalyticsService) : RestApi
    {

    override suspend fun getSchedule(language: String, eventId:String) = executeBaseArray {
        apiService.getSchedule(language, eventId)
    }

    override suspend fun getSessionDetails(language: String, sessionId: String) = executeBase {
        apiService.getSessionDetails(language, sessionId)
    }

    override suspend fun getSessionScans(eventId: Long, sessionId: String) = executeBaseArray {
        apiService.getSessionScans(eventId, sessionId)
    }

    // This takes the same arguments as getSessionScans; only the service endpoint differs.
    override suspend fun getSessionScansSponsored(eventId: Long, sessionId: String) = executeBaseArray {
        apiService.getSessionScansSponsored(eventId, sessionId)
    }

    override suspend fun getSessionSponsor(sessionId: String) = executeBaseArray {
        apiService.getSessionSponsor(sessionId)
    }

    override suspend fun getTeamDetails(eventId: Long, teamId:String) = executeBaseArray {
        // The team id is not sent as a plain argument. It goes through accessBearerAuth, and the
        // result fills the second parameter of getTeamDetails.
        teamsService.getTeamDetails(eventId,
            accessBearerAuth(teamId),
            )
    }

    override suspend fun getThing(eventId: Long, thingId: Long) = executeBase {
        containerService.getThing(eventId, thingId)
    }

    override suspend fun getVirtualMeetingInfo(roomId: String) = executeBase {
        meetingService.getVirtualMeetingInfo(roomId)
    }

    override suspend fun globalSearch(eventId: Long, search: String, limit: Int) = executeBaseArray {
        containerService.globalSearch(eventId, search, limit )
    }

    override suspend fun getNativeListRootFilters(
        eventId: Long,
        containerId: Long,
        filterProfileId: String,
        offset: Int
    ) = executeBaseArray {
        containerService.getNativeListRootFilters(eventId, containerId, filterProfileId, offset)
    }

    // The config key comes from the injected ApiConfig, so callers cannot choose which
    // configuration is requested.
    override suspend fun getConfig() = executeBase {
        apiService.configCall(context.configKey())
    }

    override suspend fun postScanIds2(
        eventId: String,
        scanType: String,
        ids: List<String>
    ) = executeBaseArray {
            // The ids are wrapped unchanged in PostScan's Scans field. An empty or duplicated list
            // is not filtered here and is posted as given.
            containerService.postScanIds(
                eventId,
                scanType,
                PostScan(
                    Scans = ids
                )
            )
    }


    override suspend fun getChatListWithPurgedCache(chatEventId: Long, presentId:String, timeout:Int) = executeBaseArray {
        // The timeout is forwarded as is, and this client applies no default or bound to it.
        chatService.getChatListWithPurgedCache(chatEventId , presentId, timeout)
    }

    override suspend fun checkPassword(bodyPassword: String) = executeBase {
        // The raw string becomes the Password field of BodyPassword before it reaches the user
        // service.
        userService.checkPassword(BodyPassword(Password = bodyPassword))
    }

    override suspend fun loginSsoProprietary(login: PostSSOLogin) = executeBase {
        userService.loginSsoProprietary(login)
    }


}
