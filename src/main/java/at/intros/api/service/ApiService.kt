/*
 * Retrofit generates the implementation. Each suspend function makes one HTTP request and returns
 * the raw Response, so an HTTP error status comes back as a Response instead of an exception, and
 * callers must check isSuccessful and a null body themselves. Path values fill URL segments and
 * Query values are appended. Most replies are wrapped in BaseModel or BaseArrayModel;
 * getContainerConfig is not. Event ids are Long in most calls but String in the schedule calls.
 */
package at.intros.api.service

import at.intros.api.models.BaseArrayModel
import at.intros.api.models.BaseModel
import at.intros.api.models.BodyFeedback
import at.intros.api.models.ConfigCallResultApplication
import at.intros.api.models.EventProgramItem
import at.intros.api.models.ExtendedFeedbackItem
import at.intros.api.models.RootFilterValue
import at.intros.api.models.ScheduleItem
import at.intros.api.models.SessionScanItem
import at.intros.api.models.SessionSpecialSponsor
import at.intros.api.models.containerConfig.ContainerConfigData
import at.intros.api.models.cpf.CpfData
import at.intros.api.models.userfeed.UserfeedItem
import at.intros.api.models.postmodels.PostManualSessionAdded
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** App and event configuration, the agenda, the personal schedule and the home feed (main API base URL). */
interface ApiService {
    /**
     * configKey fills one path segment and is URL-encoded by Retrofit, so a slash in it is escaped
     * instead of adding a segment.
     */
    @GET("config/app/{configKey}")
    suspend fun configCall(@Path("configKey") configKey: String): Response<BaseModel<ConfigCallResultApplication>>

    /** The event's configuration; it has no envelope. */
    @GET("config/events/{serverRoot}")
    suspend fun getContainerConfig(@Path("serverRoot") serverRoot: String): Response<ContainerConfigData>

    /**
     * Returns the event's filter categories, each a RootFilterValue.
     */
    @GET("config/events/{serverRoot}/dynamic-list")
    suspend fun getDynamicList(@Path("serverRoot") serverRoot: String): Response<BaseArrayModel<RootFilterValue>>

    /**
     * Each element of interest becomes its own interest= parameter; for ["a", "b"] the URL gets
     * interest=a&interest=b, and an empty list adds none. A null rootGroupId leaves root_group_id
     * out of the URL.
     */
    @GET("events/{eventId}/program")
    suspend fun getEventProgram(
        @Path("eventId") eventId: Long,
        @Query("interest") interest: List<String>,
        @Query("url") url: String,
        @Query("sponsor") sponsor: String,
        @Query("ads") ads: String,
        @Query("root_group_id") rootGroupId: Int?,
    ): Response<BaseArrayModel<EventProgramItem>>

    /**
     * Unlike getEventProgram, the root group sits in the path here and is required. Each selected
     * filter is sent as its own filter= parameter, and a null filterOn is omitted.
     */
    @GET("events/{eventId}/program/groups/{rootGroupId}")
    suspend fun getFilteredEventProgram(
        @Path("eventId") eventId: Long,
        @Path("rootGroupId") rootGroupId: Int,
        @Query("filter") selectedFilter: List<String>,
        @Query("url") url: String,
        @Query("sponsor") sponsor: String,
        @Query("ads") ads: String,
        @Query("filter_on") filterOn: Int?,
    ): Response<BaseArrayModel<EventProgramItem>>

    /**
     * Each external id in the collection is sent as a separate thing_external_id parameter.
     */
    @GET("events/{eventId}/extended-feedback")
    suspend fun getExtendedFeedbackItems(
        @Path("eventId") eventId: Long,
        @Query("namespace") namespace: String,
        @Query("thing_external_id") thingExternalId: Collection<String>,
    ): Response<BaseArrayModel<ExtendedFeedbackItem>>

    /**
     * Returns the home feed's blocks, each holding its rows in items.
     */
    @GET("events/{eventId}/feed")
    suspend fun getHomeFeed(@Path("eventId") eventId: Long): Response<BaseArrayModel<UserfeedItem>>

    /**
     * Retrofit binds parameters by name, not by position, so token still fills the last path
     * segment even though it is the first parameter.
     */
    @GET("events/{eventId}/profiles/{profileId}/metadata/{token}")
    suspend fun getMetadataValuesNew(
        @Path("token") token: String,
        @Path("eventId") eventId: Long,
        @Path("profileId") profileId: Long,
    ): Response<BaseArrayModel<Any>>

    /**
     * The user id goes in the query string, not in the path.
     */
    @GET("events/{eventId}/onboarding")
    suspend fun getOnboardingMetadata(@Path("eventId") eventId: Long, @Query("user_id") userId: Long): Response<BaseArrayModel<CpfData>>

    /**
     * The language is the first path segment, placed before the event; getSessionDetails follows
     * the same pattern.
     */
    @GET("{language}/events/{eventId}/schedule")
    suspend fun getSchedule(@Path("language") language: String, @Path("eventId") eventId: String): Response<BaseArrayModel<ScheduleItem>>

    /**
     * Shares its path with removeFromSchedule: POST adds the session, DELETE removes it. Only this
     * call sends a body, whose source marks a manual add.
     */
    @POST("events/{eventId}/schedule/{sessionId}")
    suspend fun addToSchedule(
        @Path("eventId") eventId: String,
        @Path("sessionId") sessionId: String,
        @Body body: PostManualSessionAdded,
    ): Response<BaseModel<Unit>>

    /**
     * Sends no body; the two ids in the path are the whole request.
     */
    @DELETE("events/{eventId}/schedule/{sessionId}")
    suspend fun removeFromSchedule(@Path("eventId") eventId: String, @Path("sessionId") sessionId: String): Response<BaseModel<Unit>>

    /**
     * Returns one session, wrapped in BaseModel instead of an array.
     */
    @GET("{language}/sessions/{sessionId}")
    suspend fun getSessionDetails(@Path("language") language: String, @Path("sessionId") sessionId: String): Response<BaseModel<EventProgramItem>>

    /** The event's sessions a person can be checked in to, searched by name (the More tab's session-scan sheet). */
    @GET("events/{eventId}/scan-sessions")
    suspend fun getSessionScans(@Path("eventId") eventId: Long, @Query("search") search: String): Response<BaseArrayModel<SessionScanItem>>

    /** The same, of the sessions the user (or their team's exhibitor) sponsors. */
    @GET("events/{eventId}/scan-sessions/sponsored")
    suspend fun getSessionScansSponsored(@Path("eventId") eventId: Long, @Query("search") search: String): Response<BaseArrayModel<SessionScanItem>>

    /**
     * Returns a list, although a session is shown with only the first sponsor.
     */
    @GET("sessions/{sessionId}/sponsors")
    suspend fun getSessionSponsor(@Path("sessionId") sessionId: String): Response<BaseArrayModel<SessionSpecialSponsor>>

    /**
     * The star count travels as the stars query parameter, while the written feedback goes in the
     * JSON body.
     */
    @POST("sessions/{sessionId}/rating")
    suspend fun sendSessionRating(
        @Path("sessionId") sessionId: String,
        @Query("stars") starCount: Long,
        @Body body: BodyFeedback,
    ): Response<BaseModel<Unit>>

    /**
     * Sends no body; the session id in the path is the whole request.
     */
    @POST("sessions/{sessionId}/skip")
    suspend fun skipRecommendedSession(@Path("sessionId") sessionId: String): Response<BaseModel<Unit>>
}
