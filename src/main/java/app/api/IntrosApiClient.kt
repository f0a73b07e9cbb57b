package app.api

import android.util.Base64
import at.intros.api.commons.executeBase
import at.intros.api.commons.executeBaseArray
import at.intros.api.models.newlogin.BodyEmail
import at.intros.api.models.postmodels.PostPhoneNumber
import at.intros.api.models.postmodels.PostScan
import at.intros.api.models.teams.TeamContainerID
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
import config.DefaultApiConfig
import errors.ApiErrorCallback
import ig.y_2
import interceptors.ApiErrorInterceptor
import interceptors.ConnectivityInterceptor
import interceptors.DefaultHeadersInterceptor
import interceptors.NetworkInfoInterceptor
import Jf.A_2
import java.util.concurrent.TimeUnit

class IntrosApiClient(
    restDataProvider: ApiConfig,
    apiErrorCallback: ApiErrorCallback,
    networkInfo: NetworkInfo,
    loggingEnabled: Boolean,
    baseUrl: String = "https://api-prod.eventhub.example/1/",
    translationsBaseUrl: String = "https://events-cdn.eventhub.example/",
    teamsBaseUrl: String = "https://teams-api.eventhub.example/1/",
    analyticsBaseUrl: String = "https://analytics.eventhub.example/",
    logger: bg.a_2.c_2 = bg.a_2.c_2.b,
) : RestApi {
    private val context: ApiConfig = restDataProvider
    private val apiClient: ApiErrorCallback = apiErrorCallback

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
        // One client, with default headers, is shared by all four base URLs, so they share the
        // same interceptors and timeouts.
        val client = buildHttpClient(loggingEnabled, networkInfo, logger, true)
        val builder = y_2.b_2()
            .a(jg.a_2.f(DefaultApiConfig.moshi()))

        val apiRetrofit = builder
            .c(baseUrl)
            .f(client)
            .d()

        val translationsRetrofit = y_2.b_2()
            .a(jg.a_2.f(DefaultApiConfig.moshi()))
            .c(translationsBaseUrl)
            .f(client)
            .d()

        val teamsRetrofit = y_2.b_2()
            .a(jg.a_2.f(DefaultApiConfig.moshi()))
            .c(teamsBaseUrl)
            .f(client)
            .d()

        // This local shares its name with the property, so the assignment below needs "this." to
        // reach the field.
        val analyticsService = y_2.b_2()
            .a(jg.a_2.f(DefaultApiConfig.moshi()))
            .c(analyticsBaseUrl)
            .f(client)
            .d()

        // Most services share apiRetrofit. Translations, teams and analytics each have their own
        // base URL.
        apiService = apiRetrofit.b(at.intros.api.service.ApiService::class.java)
        translationsService =
            translationsRetrofit.b(at.intros.api.service.TranslationsService::class.java)
        thingService = apiRetrofit.b(at.intros.api.service.ThingService::class.java)
        containerService = apiRetrofit.b(at.intros.api.service.ContainerService::class.java)
        chatService = apiRetrofit.b(at.intros.api.service.ChatService::class.java)
        meetingService = apiRetrofit.b(at.intros.api.service.MeetingService::class.java)
        userService = apiRetrofit.b(at.intros.api.service.UserService::class.java)
        // Team login goes through the main API base URL, not the teams base URL.
        teamsLoginService = apiRetrofit.b(at.intros.api.service.TeamsLoginService::class.java)
        teamsService = teamsRetrofit.b(at.intros.api.service.TeamsService::class.java)
        this.analyticsService = analyticsService.b(at.intros.api.service.AnalyticsService::class.java)

    }

    // Appends HTTP Basic credentials to the provider's authorization value.
    private fun buildBasicAuth(username: String, password: String): String {
        return try {
            // A blank password drops the colon, so the value is just the username; username "u"
            // with password "p" gives "u:p", which encodes to "dTpw".
            val hash: String = username + (if (password.isBlank()) "" else ":$password")
            // NO_WRAP keeps line breaks out of the encoded value, which must fit on one header
            // line.
            val base64 = Base64.encodeToString(hash.toByteArray(), Base64.NO_WRAP)
            // For example, "<authorization>, Basic dTpw", with the provider's value first.
            context.authorization() + ", Basic $base64"
        } catch (e: Throwable) {
            e.printStackTrace()
            context.authorization()
        }
    }

    private fun buildHttpClient(
        loggingEnabled: Boolean,
        networkInfo: NetworkInfo,
        logger: bg.a_2.c_2,
        withDefaultHeaders: Boolean,
    ): A_2 {
        // Interceptors are added in this order. Logging comes in only when loggingEnabled is true.
        val builder = A_2().A()
        builder.a(NetworkInfoInterceptor(networkInfo))
        builder.a(ApiErrorInterceptor(apiClient))
        builder.a(ConnectivityInterceptor(context, apiClient))
        if (loggingEnabled) {
            val loggingInterceptor = bg.a_2(logger).apply {
                e(bg.a_2.b_2.BODY)
            }

            builder.a(loggingInterceptor)
        }
        if (withDefaultHeaders) {
            builder.a(DefaultHeadersInterceptor())
        }
        // All three timeouts on the builder are 35 seconds.
        builder
            .d(35, TimeUnit.SECONDS)
            .b0(35, TimeUnit.SECONDS)
            .X(35, TimeUnit.SECONDS)
        return builder.c()
    }

    /**
     * For example, token "abc" becomes "Bearer abc". Teams calls take the token per call instead
     * of from the client.
     */
    private fun buildBearerAuth(token: String): String {
        return "Bearer $token"
    }

    override suspend fun updatePhoneNumber(id: Long, phoneNumber: String) = executeBase {
        val number = PostPhoneNumber(phoneNumber)
        thingService.updatePhoneNumberNew(id, number)
    }

    override suspend fun deleteNote(teamId: Long, meetingId: Long, scoreId: Long, token: String, fromUserId: Long) = executeBase {
        teamsService.deleteNote(teamId, meetingId, scoreId, fromUserId, buildBearerAuth(token))
    }

    override suspend fun postScanIds(id: String?, queryId: String, postData: List<String>) = executeBaseArray {
        val data = PostScan(postData)
        // The final argument is always true from this client.
        containerService.postScanIds(id, queryId, data, true)
    }

    override suspend fun getEventProgramFiltersValues(eventId: Long, datatype: String, listId: Int, filter: String, higherContainerId: String) = executeBaseArray {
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
        val data = BodyEmail(email)
        thingService.resendEmailWithBadgeId(data)
    }

    override suspend fun getNotes(teamId: Long, meetingId: Long, fromUserId: Long, toUserId: Int, token: String) = executeBase {
        // The field list "score,qualification" is fixed here and not taken from the caller.
        teamsService.getNotes(teamId, meetingId, fromUserId, toUserId, "score,qualification", buildBearerAuth(token))
    }

    override suspend fun teamLogin(containerId: Long) = executeBase {
        val body = TeamContainerID(containerId)
        teamsLoginService.teamLogin(body)
    }

    override suspend fun flagUser(scanId: Long) = executeBase {
        thingService.flagUser(scanId)
    }

    companion object
}
