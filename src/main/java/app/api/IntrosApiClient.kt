/*
 * Implements RestApi over Retrofit and OkHttp. In init, one OkHttpClient is built with the
 * interceptor chain and 35-second timeouts, and it backs four Retrofit instances, one for each
 * base URL. Ten service proxies are created from those four instances. Each override builds any
 * request body or auth value it needs, then hands one service call to executeBase,
 * executeBaseArray, execute or executeAnalytics, which wrap the result in a NetworkResponse. Calls
 * that build Basic auth read the current value from ApiConfig.authorization() on each call, while
 * calls on teamsService wrap a caller-supplied token with buildBearerAuth. ApiConfig and Config,
 * at the end, carry the client id, platform, version and auth provider.
 */
package app.api

import at.intros.api.models.NativeListModel
import at.intros.api.models.meeting.MeetingLimitInfo
import at.intros.api.models.ThingContactInfo
import at.intros.api.models.postmodels.PostAnswer
import android.util.Base64
import app.onboarding.IntroContact
import app.onboarding.IntroNote
import at.intros.api.NetworkResponse
import at.intros.api.commons.execute
import at.intros.api.commons.executeBase
import at.intros.api.commons.executeBaseArray
import at.intros.api.executeAnalytics
import at.intros.api.models.BannerAdInfo
import at.intros.api.models.BodyFeedback
import at.intros.api.models.BodyUserMetadataSingleValue
import at.intros.api.models.BodyUserMetadataValues
import at.intros.api.models.CDPAnalyticsEventPayload
import at.intros.api.models.ChatMessage
import at.intros.api.models.Connection
import at.intros.api.models.ContactSharing
import at.intros.api.models.ContactSharingInfo
import at.intros.api.models.ContactSharingRequest
import at.intros.api.models.Container
import at.intros.api.models.EventProgramItem
import at.intros.api.models.ExtendedFeedbackItem
import at.intros.api.models.FilterValue
import at.intros.api.models.GuestUser
import at.intros.api.models.HostedBuyerInfo
import at.intros.api.models.OnboardingSeenInfo
import at.intros.api.models.RootFilterValue
import at.intros.api.models.User
import at.intros.api.models.containerConfig.ContainerConfigData
import at.intros.api.models.meeting.Meeting
import at.intros.api.models.newlogin.APILogin
import at.intros.api.models.newlogin.BodyBadge
import at.intros.api.models.newlogin.BodyContainerId
import at.intros.api.models.newlogin.BodyCreateAccount
import at.intros.api.models.newlogin.BodyEmail
import at.intros.api.models.newlogin.BodyPassword
import at.intros.api.models.newlogin.BodyRegisterGuest
import at.intros.api.models.newlogin.BodyToken
import at.intros.api.models.postmodels.PostChatMessage
import at.intros.api.models.postmodels.PostManualSessionAdded
import at.intros.api.models.postmodels.PostMe
import at.intros.api.models.postmodels.PostMeeting
import at.intros.api.models.postmodels.PostMeetingAccept
import at.intros.api.models.postmodels.PostMeetingReschedule
import at.intros.api.models.postmodels.PostNotificationAction
import at.intros.api.models.postmodels.PostPhoneNumber
import at.intros.api.models.postmodels.PostSSOLogin
import at.intros.api.models.postmodels.PostSSOLoginNew
import at.intros.api.models.postmodels.PostScan
import at.intros.api.models.postmodels.ScanID
import at.intros.api.models.postmodels.SessionScanId
import at.intros.api.models.teams.LeadQualificationsAnswersBody
import at.intros.api.models.teams.LeadScoreCurrentScoreBody
import at.intros.api.models.teams.LeadScoreUpdatedModel
import at.intros.api.models.teams.NoteBody
import at.intros.api.models.teams.NoteData
import at.intros.api.models.teams.TeamContactID
import at.intros.api.models.teams.TeamContainerID
import at.intros.api.models.userfeed.UserfeedItem
import at.intros.api.service.AnalyticsService
import at.intros.api.service.ApiService
import at.intros.api.service.ChatService
import at.intros.api.service.ContainerService
import at.intros.api.service.MeetingService
import at.intros.api.service.TeamsLoginService
import at.intros.api.service.TeamsService
import at.intros.api.service.ThingService
import at.intros.api.service.TranslationsService
import at.intros.api.service.UserService
import callback.ApiErrorCallback
import config.DefaultApiConfig
import interceptors.ApiErrorInterceptor
import interceptors.ConnectivityInterceptor
import interceptors.DefaultHeadersInterceptor
import interceptors.NetworkInfoInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The one REST client: every RestApi (and BackendApi) call hands one service call to executeBase,
 * executeBaseArray or execute, so each returns a NetworkResponse. The four base URLs keep their
 * defaults unless the `zenredor.server` setting (ServerSetting) points them at a stand-in.
 */
class IntrosApiClient(
    config: ApiConfig,
    callback: ApiErrorCallback,
    networkInfo: NetworkInfo2,
    debugEnabled: Boolean,
    baseUrl: String = ServerSetting.url("https://api-prod.eventhub.example/1/"),
    translationsBaseUrl: String = ServerSetting.url("https://events-cdn.eventhub.example/"),
    teamsBaseUrl: String = ServerSetting.url("https://teams-api.eventhub.example/1/"),
    analyticsBaseUrl: String = ServerSetting.url("https://analytics.eventhub.example/"),
    logger: HttpLoggingInterceptor.Logger = HttpLoggingInterceptor.Logger.DEFAULT,
) : RestApi {
    /**
     * Must stay above the init block. Property initializers and init blocks run top to bottom, and
     * buildHttpClient reads this field inside init, so ConnectivityInterceptor would get null if
     * it moved below.
     */
    private val context: ApiConfig = config
    /**
     * Same ordering rule as context: ApiErrorInterceptor and ConnectivityInterceptor both receive
     * this callback while init runs.
     */
    private val apiClient: ApiErrorCallback = callback

    private val apiService: ApiService
    private val translationsService: TranslationsService
    private val thingService: ThingService
    private val containerService: ContainerService
    private val chatService: ChatService
    private val meetingService: MeetingService
    private val userService: UserService
    private val teamsLoginService: TeamsLoginService
    private val teamsService: TeamsService
    private val analyticsService: AnalyticsService

    init {
        // This one client serves all four Retrofit instances, so they share its interceptors,
        // timeouts and connection pool. withDefaultHeaders is true here, and this is the only call
        // to buildHttpClient.
        val client = buildHttpClient(debugEnabled, networkInfo, logger, true)
        // A Retrofit.Builder is mutable, so this builder is used only for apiRetrofit. The other
        // three instances start from fresh builders, each with its own Gson converter from
        // DefaultApiConfig.gson().
        val builder = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(DefaultApiConfig.gson()))

        // Retrofit rejects a base URL whose path does not end in "/". Each default ends in one,
        // and any URL that ServerSetting returns needs the trailing slash too, or construction
        // throws here.
        val apiRetrofit = builder
            .baseUrl(baseUrl)
            .client(client)
            .build()

        val translationsRetrofit = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(DefaultApiConfig.gson()))
            .baseUrl(translationsBaseUrl)
            .client(client)
            .build()

        val teamsRetrofit = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(DefaultApiConfig.gson()))
            .baseUrl(teamsBaseUrl)
            .client(client)
            .build()

        // Despite its name, this local holds the analytics Retrofit instance, not a service. It
        // shadows the field of the same name, which is why the assignment below has to write
        // this.analyticsService.
        val analyticsService = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(DefaultApiConfig.gson()))
            .baseUrl(analyticsBaseUrl)
            .client(client)
            .build()

        // Each proxy is created once and reused for the life of the client. create only builds the
        // proxy; nothing is sent until one of its suspend methods is called.
        apiService = apiRetrofit.create(at.intros.api.service.ApiService::class.java)
        translationsService =
            translationsRetrofit.create(at.intros.api.service.TranslationsService::class.java)
        thingService = apiRetrofit.create(at.intros.api.service.ThingService::class.java)
        containerService = apiRetrofit.create(at.intros.api.service.ContainerService::class.java)
        chatService = apiRetrofit.create(at.intros.api.service.ChatService::class.java)
        meetingService = apiRetrofit.create(at.intros.api.service.MeetingService::class.java)
        userService = apiRetrofit.create(at.intros.api.service.UserService::class.java)
        // This is created from apiRetrofit, so team login goes to baseUrl, while the other teams
        // calls go through teamsService on teamsBaseUrl.
        teamsLoginService = apiRetrofit.create(at.intros.api.service.TeamsLoginService::class.java)
        teamsService = teamsRetrofit.create(at.intros.api.service.TeamsService::class.java)
        this.analyticsService = analyticsService.create(at.intros.api.service.AnalyticsService::class.java)

    }

    // Appends HTTP Basic credentials to the provider's authorization value.
    private fun buildBasicAuth(username: String, password: String): String {
        return try {
            // Example: "ann" with "pw" gives "ann:pw". A blank password such as "" or "  " gives
            // "ann" alone, with no colon. toByteArray uses UTF-8, so non-ASCII characters become
            // multi-byte sequences.
            val hash: String = username + (if (password.isBlank()) "" else ":$password")
            // NO_WRAP keeps the Base64 text on one line, since a header value cannot contain a
            // line break.
            val base64 = Base64.encodeToString(hash.toByteArray(), Base64.NO_WRAP)
            // The result has the form "<provider value>, Basic <base64>". When the provider
            // returns null, authorization() gives "" and the string starts with ", Basic".
            context.authorization() + ", Basic $base64"
        } catch (e: Throwable) {
            // On any failure the request still goes out, with only the provider's value and no
            // Basic part.
            e.printStackTrace()
            context.authorization()
        }
    }

    /**
     * Called once, from init. loggingEnabled is the client's debugEnabled flag.
     */
    private fun buildHttpClient(
        loggingEnabled: Boolean,
        networkInfo: NetworkInfo2,
        logger: HttpLoggingInterceptor.Logger,
        withDefaultHeaders: Boolean,
    ): OkHttpClient {
        // Interceptors are added in this order. Logging comes in only when debugEnabled is true.
        val builder = OkHttpClient().newBuilder()
        // OkHttp runs application interceptors in the order they are added on the way out, and in
        // reverse on the way back. So NetworkInfoInterceptor sees every request first and every
        // response last.
        builder.addInterceptor(NetworkInfoInterceptor(networkInfo))
        builder.addInterceptor(ApiErrorInterceptor(apiClient))
        builder.addInterceptor(ConnectivityInterceptor(context, apiClient))
        // BODY level logs full request and response bodies. Because logging sits before
        // DefaultHeadersInterceptor, changes that interceptor makes to the request do not appear
        // in the log.
        if (loggingEnabled) {
            val loggingInterceptor = HttpLoggingInterceptor(logger).apply {
                setLevel(HttpLoggingInterceptor.Level.BODY)
            }

            builder.addInterceptor(loggingInterceptor)
        }
        if (withDefaultHeaders) {
            builder.addInterceptor(DefaultHeadersInterceptor())
        }
        // Each of the three limits is 35 seconds and applies to its own phase (connect, each read,
        // each write), not to the whole call.
        builder
            .connectTimeout(35, TimeUnit.SECONDS)
            .readTimeout(35, TimeUnit.SECONDS)
            .writeTimeout(35, TimeUnit.SECONDS)
        return builder.build()
    }

    private fun buildBearerAuth(token: String): String {
        // Plain prefixing: an empty token gives "Bearer " with a trailing space, and the token is
        // neither trimmed nor checked.
        return "Bearer $token"
    }

    override suspend fun updatePhoneNumber(id: Long, phoneNumber: String) = executeBase {
        // The raw string is wrapped in PostPhoneNumber with no format check, so "" is sent as an
        // empty number.
        val number = PostPhoneNumber(phoneNumber)
        thingService.updatePhoneNumberNew(id, number)
    }

    override suspend fun deleteNote(teamId: Long, meetingId: Long, scoreId: Long, token: String, fromUserId: Long) = executeBase {
        // fromUserId moves ahead of the auth value to match the service's parameter order rather
        // than this method's, where the token comes first.
        teamsService.deleteNote(teamId, meetingId, scoreId, fromUserId, buildBearerAuth(token))
    }

    /**
     * Passes a literal true as a fourth argument that postScanIds2 does not pass. id may be null
     * and is forwarded as is.
     */
    override suspend fun postScanIds(id: String?, queryId: String, postData: List<ScanID>) = executeBaseArray {
        val data = PostScan(postData)
        containerService.postScanIds(id, queryId, data, true)
    }

    override suspend fun getEventProgramFiltersValues(eventId: Long, datatype: String, listId: Int, filter: String, higherContainerId: String) = executeBaseArray {
        // All five filter arguments are forwarded unchanged and in the same order;
        // higherContainerId is sent even when blank.
        containerService.getEventProgramFiltersValues(eventId, datatype, listId, filter, higherContainerId)
    }

    override suspend fun getUserMetadataValuesNew(userId: Long, metadataId: Long, listId: Long) = executeBaseArray {
        thingService.getUserMetadataValuesNew(userId, metadataId, listId)
    }

    override suspend fun getSessionAttendeeListRootFilters(
        listId: Long,
        datatype: String,
        eventId: Int,
    ) = executeBaseArray {
        containerService.getSessionAttendeeListRootFilters(listId, datatype, eventId)
    }

    override suspend fun resendEmailWithBadgeId(email: String) = executeBase {
        // The address goes in a BodyEmail body, the same wrapper used by verifyEmail,
        // verifyGuestEmail and sendPasswordResetLink.
        val data = BodyEmail(email)
        thingService.resendEmailWithBadgeId(data)
    }

    override suspend fun getNotes(teamId: Long, meetingId: Long, fromUserId: Long, toUserId: Int, token: String) = executeBase {
        // The fixed string "score,qualification" fills the service's fifth position on every call,
        // and the raw token becomes a Bearer value.
        teamsService.getNotes(teamId, meetingId, fromUserId, toUserId, "score,qualification", buildBearerAuth(token))
    }

    override suspend fun teamLogin(containerId: Long) = executeBase {
        // Only the container id goes in the body. No token is passed, unlike the calls made on
        // teamsService.
        val body = TeamContainerID(containerId)
        teamsLoginService.teamLogin(body)
    }

    override suspend fun flagUser(scanId: Long) = executeBase {
        thingService.flagUser(scanId)
    }

    // ---- from IntrosApiClient.2.kt
    override suspend fun login(username: String, password: String): NetworkResponse<APILogin> {
        return executeBase {
            // The credentials are passed through buildBasicAuth rather than as separate
            // arguments.
            userService.login(
                    buildBasicAuth(username, password)
            )
        }
    }

    override suspend fun getMe(id: Long): NetworkResponse<User> {
        return executeBase {
            thingService.getMe(
                id,
            )
        }
    }

    override suspend fun verifyGuestEmail(email: String): NetworkResponse<GuestUser> {
        return executeBase { userService.verifyGuestEmail(BodyEmail(email)) }
    }

    /**
     * The body is Unit, so success or failure is carried only by the NetworkResponse.
     */
    override suspend fun verifyBadge(email: String, event: String): NetworkResponse<Unit> {
        return executeBase { userService.verifyBadge(BodyBadge(email, event)) }
    }

    override suspend fun getMetadataValues(token: String, eventId: Long, profileId: Long): NetworkResponse<List<Any>> {
        // The token is sent unchanged, without a Bearer prefix. The result is typed List<Any>, so
        // callers must cast each element themselves.
        return executeBaseArray {
            apiService.getMetadataValuesNew(
                    token, eventId, profileId
            )
        }
    }

    override suspend fun getSessionAttendeeList(
        sessionId: Long,
        startIndex: Int,
        chunkSize: Int,
        eventUrl: String,
        eventId: String?,
        uids: List<Int>?,
        orderColumn: String?,
        orderDir: String?
    ): NetworkResponse<List<NativeListModel.NativeListUser>> {
        // Blank or empty optional filters are sent as null
        return executeBaseArray {
            // Example: eventId "  " and an empty uids are both sent as null, but orderDir " " is
            // kept because it is checked with isNotEmpty, not isNotBlank. startIndex and chunkSize
            // move after uids to match the service's order.
            containerService.getSessionAttendeeList(
                    sessionId,
                    eventUrl,
                    eventId?.takeIf { it.isNotBlank() },
                    uids?.takeIf { it.isNotEmpty() },
                    startIndex,
                    chunkSize,
                    orderColumn?.takeIf { it.isNotBlank() },
                    orderDir?.takeIf { it.isNotEmpty() },
            )
        }
    }

    override suspend fun getMeeting(meetingId: Long, profileId: Long): NetworkResponse<List<Meeting>> {
        // One meeting id still yields a list, which is why executeBaseArray is used here rather
        // than executeBase.
        return executeBaseArray {
            meetingService.getMeetingWithUser(
                meetingId,
                profileId
            )
        }
    }

    override suspend fun sendMeetingRating(
        id: String,
        sessionId: Long,
        rating: Int,
        sensor: List<String>,
    ): NetworkResponse<Unit> {
        // rating and the sensor list go together in a BodyFeedback body. An empty sensor list is
        // sent as an empty list, not as null.
        return executeBase {
            meetingService.sendMeetingRating(
                id,
                sessionId,
                BodyFeedback(rating, sensor)
            )
        }
    }

    override suspend fun postChatMessage(sessionId: Long, message: String): NetworkResponse<List<ChatMessage>> {
        // Posting returns the message list, but it is read through executeBase rather than
        // executeBaseArray.
        return executeBase {
            chatService.postChatMessages(
                sessionId,
                PostChatMessage(message)
            )
        }
    }

    /**
     * The check-in time is in whole seconds: System.currentTimeMillis() / 1000 is integer
     * division, so 1234567890999 ms becomes 1234567890.
     */
    override suspend fun postSessionScanId(
        eventUrl: String,
        scanId: String,
        eventId: Long,
        sessionId: Long
    ): NetworkResponse<Unit> {
        return executeBase {
            // Only eventUrl goes as a separate argument; the scan id and session id travel together
            // in one SessionScanId body, checked in now.
            containerService.postSessionScanId(
                eventUrl,
                SessionScanId(scanId, sessionId, System.currentTimeMillis() / 1000)
            )
        }
    }

    override suspend fun postAnswerManual(
        sessionId: Long,
        participantId: Long,
        participantQuestionAnswerKey: String,
        valueString: String,
    ): NetworkResponse<Unit> {
        // The free-text answer reuses PostChatMessage as its body, so it is sent in the same shape
        // as a chat message.
        return executeBase {
            containerService.postAnswerManual(
                sessionId,
                participantId,
                participantQuestionAnswerKey,
                PostChatMessage(valueString)
            )
        }
    }

    override suspend fun getNativeListFilters(
        eventId: Long,
        filterId: String,
        priority: String,
        sort: Int,
        pageSize: Int?,
        qType: String,
        pageNo: String
    ): NetworkResponse<List<FilterValue>> {
        // The service takes priority before filterId
        return executeBaseArray {
            containerService.getNativeListFiltersValues(
                eventId,
                priority,
                filterId,
                sort,
                pageSize,
                qType,
                pageNo
            )
        }
    }

    override suspend fun createNote(
        sessionId: Long,
        participantId: Long,
        eventId: Long,
        noteText: String,
        token: String
    ): NetworkResponse<NoteData?> {
        return executeBase {
            // The token is passed through buildBearerAuth, and the note text is sent as the
            // request body.
            teamsService.createNote(
                sessionId,
                participantId,
                eventId,
                buildBearerAuth(token),
                NoteBody(noteText)
            )
        }
    }

    override suspend fun editNote(
        sessionId: Long,
        participantId: Long,
        eventId: Long,
        token: String,
        noteId: Long,
        leadScore: String
    ): NetworkResponse<NoteData?> {
        // leadScore travels as a string inside LeadScoreUpdatedModel, and noteId is placed just
        // before the Bearer value.
        return executeBase {
            teamsService.editNote(
                sessionId,
                participantId,
                eventId,
                noteId,
                buildBearerAuth(token),
                LeadScoreUpdatedModel(leadScore)
            )
        }
    }

    // ---- from IntrosApiClient.3.kt

    override suspend fun verifyEmail(address: String) = executeBase {
        // The address goes in a BodyEmail body; no auth value is built for this call.
        userService.verifyEmail(BodyEmail(address))
    }

    override suspend fun calendarSync(id: Long) = executeBase {
        thingService.calendarSync(id)
    }

    /**
     * All four values go in one BodyCreateAccount body. No Basic header is built, unlike in login
     * and guestLogin.
     */
    override suspend fun createAccount(email: String, password: String, name: String, badgeCode: String) = executeBase {
        userService.createAccount(BodyCreateAccount(email, password, name, badgeCode))
    }

    override suspend fun deleteConnection(id: Long, otherId: Long?) = executeBase {
        // otherId may be null and is passed through unchanged.
        thingService.deleteConnection(id, otherId)
    }

    override suspend fun blockUser(id: Long, otherId: Long) = executeBase {
        // Unlike deleteConnection, otherId here is required and cannot be null.
        thingService.blockUser(id, otherId)
    }

    override suspend fun deleteUser() = executeBase {
        // Sends no id and no credentials of its own, unlike deleteUserWithCredentials, which calls
        // an overload of deleteUser with a Basic value.
        thingService.deleteUser()
    }

    override suspend fun downloadDefaultTranslations(language: String, version: String) = execute {
        // Uses execute, as getContainerConfig and getPermissions do, and goes to
        // translationsBaseUrl instead of the main API host.
        translationsService.downloadDefaultTranslations(language, version)
    }

    override suspend fun downloadPreferredTranslations(language: String, version: String, locale: String) = execute {
        // Same call as downloadDefaultTranslations with an extra locale argument, on the same
        // translations host.
        translationsService.downloadPreferredTranslations(language, version, locale)
    }

    override suspend fun markChatAsRead(chatId: Long) = executeBase {
        chatService.markChatAsRead(chatId)
    }

    override suspend fun setUserMetadataSingleValue(userId: Long, metaId: Long, valueId: Long, text: String) = executeBase {
        // The text goes in a BodyUserMetadataSingleValue body, while the three ids travel as
        // separate arguments.
        thingService.setUserMetadataSingleValueNew(userId, metaId, valueId, BodyUserMetadataSingleValue(text))
    }

    override suspend fun guestLogin(email: String, password: String?) = executeBase {
        // A null password becomes "", so buildBasicAuth encodes the e-mail alone, with no trailing
        // colon.
        val auth = buildBasicAuth(email, password ?: "")
        userService.guestLogin(auth)
    }

    override suspend fun getAvailableEventProgramFiltersWithSearchText(containerId: Long, searchText: String, category: String) = executeBaseArray {
        containerService.getAvailableEventProgramFiltersWithSearchText(containerId, searchText, category)
    }

    override suspend fun getAvailableNativeListFiltersWithSearchText(containerId: Long, searchText: String, category: String, type: String, sort: String) = executeBaseArray {
        containerService.getAvailableNativeListFiltersWithSearchText(containerId, searchText, category, type, sort)
    }

    override suspend fun getAvailableSessionAttendeeListFiltersWithSearchText(id: Long, searchText: String, category: String, type: String) = executeBaseArray {
        containerService.getAvailableSessionAttendeeListFiltersWithSearchText(id, searchText, category, type)
    }

    override suspend fun getChatList(userId: Long, searchText: String) = executeBaseArray {
        chatService.getChatList(userId, searchText)
    }

    override suspend fun getChatMessages(chatId: Long, lastId: Long?) = executeBaseArray {
        // A null lastId is forwarded as null; no default is chosen here.
        chatService.getChatMessages(chatId, lastId)
    }

    // ---- from IntrosApiClient.4.kt
    override suspend fun getConnectionToUser(meetingSponsorId: Long, productScanId: Long, id: Long): NetworkResponse<Connection> = executeBase { containerService.getConnectionToUser(meetingSponsorId, productScanId, id) }

    /**
     * Only this call takes a raw token. buildBearerAuth turns it into the auth value before it
     * reaches teamsService, so callers pass the token itself, not a prepared header.
     */
    override suspend fun getContactDetails(id: Long, meetingSponsor: Long, mobileConfirmationStatus: Long, authorization: String): NetworkResponse<TeamContactID> = executeBase { teamsService.getContactDetails(id, meetingSponsor, mobileConfirmationStatus, buildBearerAuth(authorization)) }

    override suspend fun getContactInfo(id: Long, meetingSponsor: Long): NetworkResponse<ThingContactInfo> = executeBase { containerService.getContactInfo(id, meetingSponsor) }

    override suspend fun getContactSharingInfo(id: Long): NetworkResponse<ContactSharingInfo> = executeBase { userService.getContactSharingInfo(id) }

    override suspend fun getContainerAds(id: Long): NetworkResponse<List<BannerAdInfo>> = executeBaseArray { containerService.getContainerAds(id) }

    /**
     * Uses execute rather than executeBase: the config body has no {success, data} envelope.
     */
    override suspend fun getContainerConfig(serverRoot: String): NetworkResponse<ContainerConfigData> = execute { apiService.getContainerConfig(serverRoot) }

    override suspend fun getContainerJoined(id: Long): NetworkResponse<Container> = executeBase { containerService.getContainerJoined(id) }

    override suspend fun getContainers(): NetworkResponse<List<Container>> = executeBaseArray { thingService.getContainers() }

    override suspend fun getDynamicList(serverRoot: String): NetworkResponse<List<RootFilterValue>> = executeBaseArray { apiService.getDynamicList(serverRoot) }

    /**
     * Only each filter's valueId is sent, and the rest of every FilterValue is dropped. An empty
     * interest list gives an empty id list, not null.
     */
    override suspend fun getEventProgram(eventId: Long, interest: List<FilterValue>, url: String, sponsor: String, ads: String, rootGroupId: Int?): NetworkResponse<List<EventProgramItem>> = executeBaseArray { apiService.getEventProgram(eventId, interest.map { it.valueId }, url, sponsor, ads, rootGroupId) }

    override suspend fun getEventProgramRootFilters(eventId: Long, rootGroup: Int, frequency: String): NetworkResponse<List<RootFilterValue?>> = executeBaseArray { containerService.getEventProgramRootFilters(eventId, rootGroup, frequency) }

    /**
     * thingExternalId may be any Collection and is passed as given, without deduplication.
     */
    override suspend fun getExtendedFeedbackItems(eventId: Long, namespace: String, thingExternalId: Collection<String>): NetworkResponse<List<ExtendedFeedbackItem>> = executeBaseArray { apiService.getExtendedFeedbackItems(eventId, namespace, thingExternalId) }

    /**
     * Uses the same valueId mapping as getEventProgram. filterOn may be null and is forwarded
     * unchanged.
     */
    override suspend fun getFilteredEventProgram(eventId: Long, rootGroupId: Int, selectedFilter: List<FilterValue>, url: String, sponsor: String, ads: String, filterOn: Int?): NetworkResponse<List<EventProgramItem>> = executeBaseArray { apiService.getFilteredEventProgram(eventId, rootGroupId, selectedFilter.map { it.valueId }, url, sponsor, ads, filterOn) }

    override suspend fun getHomeFeed(eventId: Long): NetworkResponse<List<UserfeedItem?>> = executeBaseArray { apiService.getHomeFeed(eventId) }

    /**
     * The result type is nullable, so a successful response may carry no HostedBuyerInfo.
     */
    override suspend fun getHostedBuyerState(hostedBuyerId: Long, hostedSellerId: Long): NetworkResponse<HostedBuyerInfo?> = executeBase { containerService.getHostedBuyerState(hostedBuyerId, hostedSellerId) }

    override suspend fun getInterestedProfileList(id: String, meetingSponsor: Long, group: String, page: Int): NetworkResponse<List<User>> = executeBaseArray { containerService.getInterestedProfileList(id, meetingSponsor, group, page) }

    // ---- from IntrosApiClient.5.kt
    override suspend fun getSchedule(language: String, eventId:String) = executeBaseArray {
        // eventId is a String here, while most event calls in this client take a Long.
        apiService.getSchedule(language, eventId)
    }

    override suspend fun getSessionDetails(language: String, sessionId: String) = executeBase {
        apiService.getSessionDetails(language, sessionId)
    }

    override suspend fun getSessionScans(eventId: Long, search: String) = executeBaseArray {
        apiService.getSessionScans(eventId, search)
    }

    /**
     * Same arguments as getSessionScans, sent to the sponsored variant of the service.
     */
    override suspend fun getSessionScansSponsored(eventId: Long, search: String) = executeBaseArray {
        apiService.getSessionScansSponsored(eventId, search)
    }

    override suspend fun getSessionSponsor(sessionId: String) = executeBaseArray {
        apiService.getSessionSponsor(sessionId)
    }

    override suspend fun getTeamDetails(eventId: Long, teamId:String) = executeBaseArray {
        // The team id is not sent as a plain argument. It goes through buildBearerAuth, and the
        // result fills the second parameter of getTeamDetails.
        teamsService.getTeamDetails(eventId,
            buildBearerAuth(teamId),
            )
    }

    override suspend fun getThing(eventId: Long, thingId: Long) = executeBase {
        containerService.getThing(eventId, thingId)
    }

    /**
     * The caller builds the PostAnswer, so no body is assembled here. The response is read as a
     * single Connection.
     */
    override suspend fun answerThing(eventId: Long, thingId: Long, answer: PostAnswer): NetworkResponse<Connection> =
        executeBase { containerService.postAnswer(eventId, thingId, answer) }

    override suspend fun getMeetingLimitInfo(eventId: Long, receiverId: String?): NetworkResponse<MeetingLimitInfo> =
        executeBase { containerService.getMeetingLimitInfo(eventId, receiverId) }

    override suspend fun getVirtualMeetingInfo(roomId: String) = executeBase {
        meetingService.getVirtualMeetingInfo(roomId)
    }

    override suspend fun globalSearch(eventId: Long, search: String, limit: Int) = executeBaseArray {
        containerService.globalSearch(eventId, search, limit )
    }

    override suspend fun getUserListRootFilters(userId: Long, listId: Long, query: String?, number: Int) = executeBaseArray {
        // query may be null; number is passed through without range checks.
        containerService.getUserListRootFilters(userId, listId, query, number)
    }

    override suspend fun getNativeListRootFilters(
        eventId: Long,
        containerId: Long,
        filterProfileId: String,
        offset: Int
    ) = executeBaseArray {
        containerService.getNativeListRootFilters(eventId, containerId, filterProfileId, offset)
    }

    override suspend fun getConfig() = executeBase {
        // The key comes from ApiConfig.configKey(), which is the client id, so callers pass
        // nothing.
        apiService.configCall(context.configKey())
    }

    override suspend fun postScanIds2(
        eventId: String,
        scanType: String,
        ids: List<ScanID>
    ) = executeBaseArray {
            // The ids are wrapped unchanged in PostScan's scanId field. An empty or duplicated list
            // is not filtered here and is posted as given.
            containerService.postScanIds(
                eventId,
                scanType,
                PostScan(ids)
            )
    }


    override suspend fun getChatListWithPurgedCache(chatEventId: Long, presentId:String, timeout:Int) = executeBaseArray {
        // timeout is only an argument to the service. The HTTP client's own timeouts stay at 35
        // seconds.
        chatService.getChatListWithPurgedCache(chatEventId , presentId, timeout)
    }

    override suspend fun checkPassword(bodyPassword: String) = executeBase {
        // BodyPassword is built with the named argument Password, which matches that class's
        // capitalised parameter name.
        userService.checkPassword(BodyPassword(Password = bodyPassword))
    }

    override suspend fun loginSsoProprietary(login: PostSSOLogin) = executeBase {
        // The PostSSOLogin is sent exactly as the caller built it.
        userService.loginSsoProprietary(login)
    }

    // ---- from IntrosApiClient.6.kt
    override suspend fun registerGuestUser(guest: BodyRegisterGuest) = executeBase {
        // The BodyRegisterGuest is sent exactly as the caller built it; no auth value is added
        // here.
        userService.registerGuestUser(guest)
    }


    override suspend fun removeFromSchedule(eventId: String, sessionId: String) = executeBase {
        apiService.removeFromSchedule(eventId, sessionId)
    }

    override suspend fun removeInterestedSwipe(
        containerId: Long, userId: Long, profileId: Long
    ) = executeBase {
        containerService.removeInterestedSwipe(containerId, userId, profileId)
    }

    override suspend fun removeSkippedSwipe(containerId: Long, userId: Long, profileId: Long) =
        executeBase {
            // Same three ids as removeInterestedSwipe, sent to the skipped-swipe call instead.
            containerService.removeSkippedSwipe(containerId, userId, profileId)
        }

    override suspend fun getSessionAttendeeFilters(
        sessionId: Long,
        searchString: String,
        userId: String,
        fieldId: Int,
        i: Int?,
        sortBy: String,
        sortOrder: String,
    ) = executeBaseArray {
        containerService.getSessionAttendeeFiltersValues(
            containerId = sessionId,
            filtername = userId,
            searchTerm = searchString,
            page = fieldId,
            per = i,
            sort = sortBy,
            order = sortOrder
        )
    }

    override suspend fun skipRecommendedSession(sessionId: String) = executeBase {
        apiService.skipRecommendedSession(sessionId)
    }

    override suspend fun updateLeadScore(
        scanId: Long, containerId: Long, profileId: Long, score: Int, token: String
    ) = executeBase {
        // score goes in LeadScoreCurrentScoreBody, and the raw token becomes a Bearer value just
        // before it.
        teamsService.updateLeadScore(
            scanId,
            containerId,
            profileId,
            buildBearerAuth(token),
            LeadScoreCurrentScoreBody(score)
        )
    }

    override suspend fun trackEvent(authorization: String, envelope: CDPAnalyticsEventPayload) =
        executeAnalytics {
            // The only call wrapped by executeAnalytics, and the only call on analyticsBaseUrl.
            // authorization is sent as given, without buildBearerAuth or buildBasicAuth.
            analyticsService.trackEvent(authorization, envelope)
        }

    override suspend fun postAnswer(
        questionId: Long, answer: String, scanId: Long, id: String
    ) = executeBase {
        val post = PostChatMessage(id)

        containerService.postAnswer(
            containerId = questionId,
            questionId = answer,
            profileId = scanId,
            postChatMessage = post
        )
    }

    override suspend fun userPostImage(
        userId: Long, containerId: Long, image: MultipartBody.Part
    ) = executeBase {
        // The image is a ready-made MultipartBody.Part, so the service sends a multipart request.
        // The part is neither built nor checked here.
        thingService.userPostImage(userId, containerId, image)
    }

    override suspend fun sendSessionRating(
        sessionId: String, starCount: Long, comment: Int
    ) = executeBase {
        val starFeeder = BodyFeedback(comment, null)
        apiService.sendSessionRating(sessionId, starCount, starFeeder)
    }

    /**
     * The note type is fixed to "regular", so this call never requests any other type. As in
     * updateLeadScore, the raw token goes through buildBearerAuth on every call.
     */
    override suspend fun getNotes2(
        containerId: Long, notesType: Long, scanId: Long, userId: Int, token: String
    ) = executeBase {
        teamsService.getNotes(
            containerId = containerId,
            scanId = notesType,
            fileName = scanId,
            ownerId = userId,
            type = "regular",
            authorization = buildBearerAuth(token)
        )
    }

    override suspend fun deleteUserMetadataValuesNew(
        userId: Long, containerId: Long, entryId: Long
    ) = executeBase {
        thingService.deleteUserMetadataValuesNew(userId, containerId, entryId)
    }

    override suspend fun anonymousLogin(containerId: Int?) = executeBase {
        // A null containerId is kept and sent inside BodyContainerId.
        val c = BodyContainerId(containerId)
        userService.anonymousLogin(c)
    }

    override suspend fun respondMeeting(
        meetingId: String, userId: String, containerId: String
    ) = executeBase {
        val meetingAccept = PostMeetingAccept(containerId)
        meetingService.respondMeeting(meetingId, userId, meetingAccept)
    }


    // ---- from BackendApiClient.kt
    override suspend fun loginSsoSaml(pssoln: PostSSOLoginNew) =
        executeBase { userService.loginSsoSaml(pssoln) }

    override suspend fun logout() =
        executeBase { userService.logout() }

    override suspend fun setContactSharingInfo(userId: Long, sharing: ContactSharing) =
        executeBase { userService.setContactSharingInfoNew(userId, ContactSharingRequest(sharing)) }

    // The token is turned into an auth header value before it is sent.
    override suspend fun postLeadQualificationsAnswers(
        eventId: Long,
        containerId: Long,
        userId: Long,
        token: String,
        answers: HashMap<String, Any>
    ) = executeBase {
        // Example: {"q1" to listOf(1, 2), "q2" to true} becomes {"q1": ["1", "2"], "q2":
        // ["true"]}. A null element inside a list becomes the string "null".
        teamsService.postLeadQualificationsAnswers(
            eventId,
            containerId,
            userId,
            buildBearerAuth(token),
            // Each answer goes as a list of strings, a single value as a one-item list.
            LeadQualificationsAnswersBody(answers.mapValues { (_, value) ->
                (value as? List<*>)?.map { it.toString() } ?: listOf(value.toString())
            })
        )
    }

    override suspend fun sendPasswordResetLink(email: String) =
        executeBase { userService.sendPasswordResetLink(BodyEmail(email)) }

    // Both credentials are combined into a single auth header value.
    override suspend fun deleteUserWithCredentials(login: String, password: String) =
        executeBase { thingService.deleteUser(buildBasicAuth(login, password)) }

    override suspend fun patchMe(userId: Long, me: PostMe) =
        executeBase { thingService.patchMe(userId, me) }

    override suspend fun patchMeeting(id: String, reschedule: PostMeetingReschedule) =
        executeBase { meetingService.patchMeeting(id, reschedule) }

    /**
     * first and second are forwarded as plain strings after the three ids, without checks.
     */
    override suspend fun postBannerAdClick(
        eventId: Long,
        containerId: Long,
        bannerAdId: Long,
        first: String,
        second: String
    ) = executeBase { containerService.postBannerAdClick(eventId, containerId, bannerAdId, first, second) }

    override suspend fun postMeeting(meeting: PostMeeting) =
        executeBase { meetingService.postMeeting(meeting) }

    /**
     * userId may be null and is passed through unchanged.
     */
    override suspend fun postNotificationAction(userId: Long?, action: PostNotificationAction) =
        executeBase { userService.postNotificationAction(userId, action) }

    override suspend fun putOnboardingSeen(eventId: Long, containerId: Long, info: OnboardingSeenInfo) =
        executeBase { containerService.putOnboardingSeen(eventId, containerId, info) }

    // A session added by hand is marked as "manual"; otherwise no source is sent.
    override suspend fun addToSchedule(eventId: String, sessionId: String, manual: Boolean) =
        executeBase {
            apiService.addToSchedule(eventId, sessionId, PostManualSessionAdded(if (manual) "manual" else null))
        }

    override suspend fun setUserMetadataValues(eventId: Long, containerId: Long, metadataId: Long, values: List<String>) =
        executeBase {
            // The values go in BodyUserMetadataValues, and an empty list is sent as an empty list.
            thingService.setUserMetadataValuesNew(eventId, containerId, metadataId, BodyUserMetadataValues(values))
        }

    override suspend fun refreshChatToken() =
        executeBase { chatService.refreshChatToken() }

    // ---- from RestApiClient.kt
    override suspend fun getLeadQualificationsAnswers(
        eventId: Long,
        meetingId: Long,
        userId: Long,
        token: String
    ) = executeBase {
        // The order differs from the parameters: meetingId and userId go first and eventId third,
        // to match the service.
        teamsService.getLeadQualificationsAnswers(
            meetingId,
            userId,
            eventId,
            buildBearerAuth(token)
        )
    }

    override suspend fun getLeadQualificationsQuestions(
        eventId: Long,
        meetingId: Long,
        token: String
    ) = executeBase {
        // The arguments keep their order, and only the token is changed, into a Bearer value.
        teamsService.getLeadQualificationsQuestions(
            eventId,
            meetingId,
            buildBearerAuth(token)
        )
    }

    override suspend fun getMatches2(userId: Long, eventId: Long?) = executeBaseArray {
        // eventId may be null and is forwarded unchanged.
        containerService.getMatches2(userId, eventId)
    }

    override suspend fun getMeetingDates(
        meetingId: Long,
        since: String,
        until: String,
        timeZone: String
    ) = executeBaseArray {
        // since, until and timeZone are sent as given, with no parsing or checking here.
        meetingService.getMeetingDates(meetingId, since, until, timeZone)
    }

    /**
     * term is always sent, even when blank, unlike sorting and by. page may be null.
     */
    override suspend fun getNativeList(
        eventId: Long,
        typeId: Long,
        filter: List<*>?,
        sorting: String?,
        term: String,
        by: String?,
        page: Int?
    ) = executeBaseArray {
        // An empty filter and blank sorting or "by" values are sent as absent
        containerService.getNativeList(
            eventId,
            typeId,
            filter?.takeIf { it.isNotEmpty() },
            sorting?.takeIf { it.isNotBlank() },
            term,
            by?.takeIf { it.isNotBlank() },
            page
        )
    }

    override suspend fun getNotifications(userId: Long) = executeBase {
        userService.getNotifications(userId)
    }

    override suspend fun getOnboardingMetadata(eventId: Long, userId: Long) = executeBaseArray {
        apiService.getOnboardingMetadata(eventId, userId)
    }

    override suspend fun getOtpToken() = executeBase {
        thingService.getOtpToken()
    }

    /**
     * typeId is a String here and is forwarded unchanged.
     */
    override suspend fun getPendingMeetingCount(eventId: Long, typeId: String) =
        executeBase {
            containerService.getPendingMeetingCount(eventId, typeId)
        }


    override suspend fun getPermissions() = execute {
        // Uses execute, as getContainerConfig does, rather than executeBase.
        userService.getPermissions()
    }

    override suspend fun getPrefilteredEventProgramRootFilters(
        eventId: Long,
        level: Int,
        typeId: Int,
        locale: String
    ) = executeBaseArray {
        containerService.getPrefilteredEventProgramRootFilters(
            eventId,
            level,
            typeId,
            locale
        )
    }

    override suspend fun getProfileEditingPermission(
        eventId: Long,
        userId: Long,
        token: String,
    ) = executeBase {
        // The token is passed to the service as given. Only the teamsService calls wrap it with
        // buildBearerAuth.
        containerService.getProfileEditingPermission(
            eventId,
            userId,
            token
        )
    }

    override suspend fun getQRCodeScanId(userId: Long) = executeBase {
        userService.getQRCodeScanId(userId)
    }


    override suspend fun getSSOLoginInfo() = executeBase {
        userService.getSSOLoginInfo()
    }

    override suspend fun getScannedProfileList(
        containerId: String,
        userId: Long,
        term: String,
        by: Int
    ) = executeBaseArray {
        containerService.getScannedProfileList(
            containerId,
            userId,
            term,
            by
        )
    }

    // ---- calls the login flow and the onboarding contacts need that no other part held

    override suspend fun getUserMetadataValues(userId: Long, containerId: Long, metadataId: Long) = executeBaseArray {
        thingService.getUserMetadataValues(userId, containerId, metadataId)
    }

    override suspend fun fetchSessionThingName(userId: String, sessionId: String, sessionInitiator: Long, sessionRecipient: Long) = executeBase {
        containerService.checkInSessionScan(sessionInitiator, SessionScanId(sessionId, sessionInitiator, sessionRecipient))
    }

    override suspend fun getIntroContacts(userId: Long, containerId: Long, targetUcdId: Long) = executeBaseArray {
        containerService.getIntroContacts(userId, containerId, targetUcdId)
    }

    override suspend fun checkSharedContact(userId: Long, containerId: Long, targetUcdId: Long) = executeBase {
        containerService.checkSharedContact(userId, containerId, targetUcdId)
    }

    override suspend fun updateContactSharing(userId: Long, containerId: Long, targetUcdId: Long, contacts: List<IntroContact?>) = executeBase {
        // contacts may hold null entries, and the list is forwarded without filtering.
        containerService.updateContactSharing(userId, containerId, targetUcdId, contacts)
    }

    override suspend fun sendIntroNote(note: String, targetUserId: Long, userId: Long) = executeBase {
        // The note goes in an IntroNote body, and targetUserId comes before userId in the service
        // call.
        containerService.sendIntroNote(IntroNote(note = note), targetUserId, userId)
    }

    override suspend fun updateIntroMessage(userId: Long, containerId: Long, targetContainerId: Long, message: String) = executeBase {
        // The message reuses PostChatMessage as its body. The three ids are sent as separate
        // arguments.
        containerService.updateIntroMessage(userId, containerId, targetContainerId, PostChatMessage(message))
    }

    /** Checks a username and password for one event without signing in. */
    override suspend fun validateCredentials(username: String, password: String, containerId: String) = executeBase {
        // Example: "42" gives 42, while "", "abc" or "3000000000" (beyond Int) give null, so the
        // body then holds null.
        userService.validateCredentials(buildBasicAuth(username, password), BodyContainerId(containerId.toIntOrNull()))
    }

    /** Confirms the e-mail address with the token from the activation e-mail. */
    override suspend fun confirmEmail(emailToken: String) = executeBase {
        // The token is wrapped in BodyToken, and no auth value is built here.
        userService.confirmEmail(BodyToken(emailToken))
    }

    companion object
}

/**
 * A data class, so equality, hashCode and copy include the authHeaderProvider lambda, which is
 * compared by reference.
 */
data class ApiConfig(
    val serverApiRoot: String,
    val clientId: String,
    val clientSecret: String,
    override val platform: String,
    override val version: String,
    override val authHeaderProvider: () -> String?,
    val noEditMode: Boolean = false
) : Config {
    /** The authorization the app sends with its calls: the provider's current value, or "". */
    fun authorization(): String = authHeaderProvider().orEmpty()

    /** The key of the app configuration this app reads (its client id). */
    fun configKey(): String = clientId
}

/** What every API configuration tells: the platform, the app version and the current authorization. */
interface Config {
    val platform: String
    val version: String
    /**
     * The provider is called every time authorization() runs, so a changed token is picked up on
     * the next request without rebuilding the client.
     */
    val authHeaderProvider: () -> String?
}
