/*
 * Declares the Retrofit endpoints scoped to an event: joining it, its ads and onboarding, profile
 * and connection lookups, the native, program and session-attendee lists with their filters, scans
 * and check-ins, intro contacts and notes, swipe removal and the meeting limit. Each suspend
 * method becomes one HTTP request. Path segments are bound by the name inside each @Path
 * annotation, not by the order or name of the Kotlin parameters, and null @Query values are
 * dropped from the URL. Each list kind has its own trio of calls: root filters, the values of one
 * filter, and a text search over filters.
 */
package at.intros.api.service

import app.onboarding.IntroContact
import app.onboarding.IntroNote
import app.api.ThingName
import at.intros.api.models.BannerAdInfo
import at.intros.api.models.BaseArrayModel
import at.intros.api.models.BaseModel
import at.intros.api.models.Connection
import at.intros.api.models.Container
import at.intros.api.models.FilterValue
import at.intros.api.models.HostedBuyerInfo
import at.intros.api.models.OnboardingSeenInfo
import at.intros.api.models.ProfileEditingPermissionModel
import at.intros.api.models.RootFilterValue
import at.intros.api.models.Scan
import at.intros.api.models.NativeListModel
import at.intros.api.models.ThingContactInfo
import at.intros.api.models.User
import at.intros.api.models.meeting.MeetingLimitInfo
import at.intros.api.models.postmodels.PostAnswer
import at.intros.api.models.postmodels.PostChatMessage
import at.intros.api.models.postmodels.PostScan
import at.intros.api.models.postmodels.SessionScanId
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** Events ("containers"): joining, lists of people and exhibitors, filters, scans, ads (main API base URL). */
interface ContainerService {
    /**
     * This sends a POST, so it changes server state even though it is named like a getter. The
     * joined Container comes back in the body.
     */
    @POST("events/{id}/join")
    suspend fun getContainerJoined(@Path("id") id: Long): Response<BaseModel<Container>>

    @GET("events/{id}/ads")
    suspend fun getContainerAds(@Path("id") id: Long): Response<BaseArrayModel<BannerAdInfo>>

    /**
     * first becomes source= and second becomes target=, so first "a" and second "b" give
     * ?source=a&target=b. All three ids are required path segments.
     */
    @POST("events/{eventId}/containers/{containerId}/ads/{bannerAdId}/clicks")
    suspend fun postBannerAdClick(
        @Path("eventId") eventId: Long,
        @Path("containerId") containerId: Long,
        @Path("bannerAdId") bannerAdId: Long,
        @Query("source") first: String,
        @Query("target") second: String,
    ): Response<BaseModel<String>>

    /**
     * The OnboardingSeenInfo object is sent as the request body of a PUT.
     */
    @PUT("events/{eventId}/onboarding/{containerId}/seen")
    suspend fun putOnboardingSeen(
        @Path("eventId") eventId: Long,
        @Path("containerId") containerId: Long,
        @Body info: OnboardingSeenInfo,
    ): Response<BaseModel<Unit>>

    @GET("events/{eventId}/things/{thingId}")
    suspend fun getThing(@Path("eventId") eventId: Long, @Path("thingId") thingId: Long): Response<BaseModel<User>>

    /**
     * meetingSponsorId fills {sponsorId}, which sits where other calls put the event id. The
     * result is a Connection rather than a User.
     */
    @GET("events/{sponsorId}/things/{productScanId}/connection/{id}")
    suspend fun getConnectionToUser(
        @Path("sponsorId") meetingSponsorId: Long,
        @Path("productScanId") productScanId: Long,
        @Path("id") id: Long,
    ): Response<BaseModel<Connection>>

    /**
     * The parameters are in reverse order to the path: id fills {id} and meetingSponsor fills
     * {eventId}, because Retrofit binds by annotation name.
     */
    @GET("events/{eventId}/things/{id}/contact")
    suspend fun getContactInfo(@Path("id") id: Long, @Path("eventId") meetingSponsor: Long): Response<BaseModel<ThingContactInfo>>

    /**
     * hostedSellerId fills {eventId}; only hostedBuyerId fills a segment of its own name.
     */
    @GET("events/{eventId}/hosted-buyers/{hostedBuyerId}")
    suspend fun getHostedBuyerState(
        @Path("hostedBuyerId") hostedBuyerId: Long,
        @Path("eventId") hostedSellerId: Long,
    ): Response<BaseModel<HostedBuyerInfo>>

    /**
     * id is a String that Retrofit percent-encodes, so a value containing a slash stays one
     * segment. meetingSponsor is sent as sponsor_id.
     */
    @GET("events/{id}/interested")
    suspend fun getInterestedProfileList(
        @Path("id") id: String,
        @Query("sponsor_id") meetingSponsor: Long,
        @Query("group") group: String,
        @Query("page") page: Int,
    ): Response<BaseArrayModel<User>>

    /**
     * When eventId is null, the request goes out as plain users/{userId}/matches with no query
     * string.
     */
    @GET("users/{userId}/matches")
    suspend fun getMatches2(@Path("userId") userId: Long, @Query("event_id") eventId: Long?): Response<BaseArrayModel<User>>

    @GET("events/{eventId}/lists/{typeId}")
    suspend fun getNativeList(
        @Path("eventId") eventId: Long,
        @Path("typeId") typeId: Long,
        @Query("filter") filter: List<@JvmSuppressWildcards Any?>?,
        @Query("sort") sorting: String?,
        @Query("term") term: String,
        @Query("by") by: String?,
        @Query("page") page: Int?,
    ): Response<BaseArrayModel<NativeListModel.NativeListUser>>

    /**
     * priority and filterId are Strings placed in the path. pageNo is also a String, while
     * pageSize is an optional Int that is omitted when null.
     */
    @GET("events/{eventId}/lists/filters/{priority}/{filterId}/values")
    suspend fun getNativeListFiltersValues(
        @Path("eventId") eventId: Long,
        @Path("priority") priority: String,
        @Path("filterId") filterId: String,
        @Query("sort") sort: Int,
        @Query("page_size") pageSize: Int?,
        @Query("type") qType: String,
        @Query("page") pageNo: String,
    ): Response<BaseArrayModel<FilterValue>>

    /**
     * Returns RootFilterValue rows, unlike the values calls, which return FilterValue. Both offset
     * and filter_profile_id are always sent.
     */
    @GET("events/{eventId}/lists/{containerId}/filters")
    suspend fun getNativeListRootFilters(
        @Path("eventId") eventId: Long,
        @Path("containerId") containerId: Long,
        @Query("filter_profile_id") filterProfileId: String,
        @Query("offset") offset: Int,
    ): Response<BaseArrayModel<RootFilterValue>>

    /** The root filters of a user's list (the list extension with this id). */
    @GET("users/{userId}/lists/{listId}/filters")
    suspend fun getUserListRootFilters(
        @Path("userId") userId: Long,
        @Path("listId") listId: Long,
        @Query("query") query: String?,
        @Query("page_size") number: Int,
    ): Response<BaseArrayModel<RootFilterValue>>

    /**
     * All five query values are non-null Strings, so every one of them is always sent.
     */
    @GET("events/{containerId}/lists/filters/search")
    suspend fun getAvailableNativeListFiltersWithSearchText(
        @Path("containerId") containerId: Long,
        @Query("search") searchText: String,
        @Query("category") category: String,
        @Query("type") type: String,
        @Query("sort") sort: String,
    ): Response<BaseArrayModel<FilterValue>>

    /**
     * Unlike the other filter calls, the result list may hold null entries, and callers must skip
     * them before use.
     */
    @GET("events/{eventId}/program/filters/{rootGroup}")
    suspend fun getEventProgramRootFilters(
        @Path("eventId") eventId: Long,
        @Path("rootGroup") rootGroup: Int,
        @Query("frequency") frequency: String,
    ): Response<BaseArrayModel<RootFilterValue?>>

    /**
     * level is a path segment, while typeId and locale go out as query parameters.
     */
    @GET("events/{eventId}/program/filters/levels/{level}")
    suspend fun getPrefilteredEventProgramRootFilters(
        @Path("eventId") eventId: Long,
        @Path("level") level: Int,
        @Query("type_id") typeId: Int,
        @Query("locale") locale: String,
    ): Response<BaseArrayModel<RootFilterValue>>

    /**
     * listId is an Int here, whereas most ids in this interface are Long. higherContainerId is
     * sent as a String query value.
     */
    @GET("events/{eventId}/program/filters/values")
    suspend fun getEventProgramFiltersValues(
        @Path("eventId") eventId: Long,
        @Query("datatype") datatype: String,
        @Query("list_id") listId: Int,
        @Query("filter") filter: String,
        @Query("higher_container_id") higherContainerId: String,
    ): Response<BaseArrayModel<FilterValue>>

    /**
     * Program counterpart of the native-list filter search, taking only search and category.
     */
    @GET("events/{containerId}/program/filters/search")
    suspend fun getAvailableEventProgramFiltersWithSearchText(
        @Path("containerId") containerId: Long,
        @Query("search") searchText: String,
        @Query("category") category: String,
    ): Response<BaseArrayModel<FilterValue>>

    /**
     * uids is written as one pair per element, so [3, 7] becomes uids=3&uids=7. startIndex and
     * chunkSize go out as start and length. A null eventId, uids, orderColumn or orderDir is left
     * out.
     */
    @GET("sessions/{sessionId}/attendees")
    suspend fun getSessionAttendeeList(
        @Path("sessionId") sessionId: Long,
        // The client's eventUrl slot carries the search term (the repository passes it there).
        @Query("search") searchText: String,
        @Query("event_id") eventId: String?,
        @Query("uids") uids: List<Int>?,
        @Query("start") startIndex: Int,
        @Query("length") chunkSize: Int,
        @Query("order_column") orderColumn: String?,
        @Query("order_dir") orderDir: String?,
    ): Response<BaseArrayModel<NativeListModel.NativeListUser>>

    /**
     * eventId is an Int here, although the path id is a Long.
     */
    @GET("sessions/{listId}/attendees/filters")
    suspend fun getSessionAttendeeListRootFilters(
        @Path("listId") listId: Long,
        @Query("datatype") datatype: String,
        @Query("event_id") eventId: Int,
    ): Response<BaseArrayModel<RootFilterValue>>

    /**
     * per is optional and dropped when null; the other query values are always sent.
     */
    @GET("sessions/{containerId}/attendees/filters/{filtername}/values")
    suspend fun getSessionAttendeeFiltersValues(
        @Path("containerId") containerId: Long,
        @Path("filtername") filtername: String,
        @Query("search") searchTerm: String,
        @Query("page") page: Int,
        @Query("per") per: Int?,
        @Query("sort") sort: String,
        @Query("order") order: String,
    ): Response<BaseArrayModel<FilterValue>>

    @GET("sessions/{id}/attendees/filters/search")
    suspend fun getAvailableSessionAttendeeListFiltersWithSearchText(
        @Path("id") id: Long,
        @Query("search") searchText: String,
        @Query("category") category: String,
        @Query("type") type: String,
    ): Response<BaseArrayModel<FilterValue>>

    /**
     * The element type is Any, so callers must check each element's runtime type before use.
     */
    @GET("events/{eventId}/search")
    suspend fun globalSearch(
        @Path("eventId") eventId: Long,
        @Query("q") search: String,
        @Query("limit") limit: Int,
    ): Response<BaseArrayModel<Any>>

    /**
     * typeId is a String here, while getPrefilteredEventProgramRootFilters takes an Int type_id.
     */
    @GET("events/{eventId}/meetings/pending-count")
    suspend fun getPendingMeetingCount(@Path("eventId") eventId: Long, @Query("type_id") typeId: String): Response<BaseModel<Int>>

    /**
     * token travels as a query parameter, so it is part of the request URL rather than a header.
     */
    @GET("events/{eventId}/users/{userId}/profile-editing")
    suspend fun getProfileEditingPermission(
        @Path("eventId") eventId: Long,
        @Path("userId") userId: Long,
        @Query("token") token: String,
    ): Response<BaseModel<ProfileEditingPermissionModel>>

    /**
     * containerId is a String path segment, and by is an Int here but a String in getNativeList.
     */
    @GET("events/{containerId}/scans")
    suspend fun getScannedProfileList(
        @Path("containerId") containerId: String,
        @Query("user_id") userId: Long,
        @Query("term") term: String,
        @Query("by") by: Int,
    ): Response<BaseArrayModel<Scan>>

    /**
     * Overloads the next method on the same path and adds the sync flag, written as sync=true or
     * sync=false. id is nullable, but Retrofit throws IllegalArgumentException when a path value
     * is null, so callers must pass one.
     */
    @POST("events/{id}/scans/{queryId}")
    suspend fun postScanIds(
        @Path("id") id: String?,
        @Path("queryId") queryId: String,
        @Body data: PostScan,
        @Query("sync") sync: Boolean,
    ): Response<BaseArrayModel<Scan>>

    /**
     * Same endpoint without the sync parameter; Kotlin picks this overload when the call passes no
     * sync argument.
     */
    @POST("events/{id}/scans/{queryId}")
    suspend fun postScanIds(
        @Path("id") eventId: String,
        @Path("queryId") scanType: String,
        @Body data: PostScan,
    ): Response<BaseArrayModel<Scan>>

    /** Checks the holder of a scanned badge in to a session; answers with the holder's name. */
    @POST("sessions/{sessionId}/check-ins")
    suspend fun checkInSessionScan(@Path("sessionId") sessionId: Long, @Body body: SessionScanId): Response<BaseModel<ThingName>>

    /**
     * eventUrl is inserted into the path as a String and percent-encoded.
     */
    @POST("events/{eventUrl}/session-scans")
    suspend fun postSessionScanId(@Path("eventUrl") eventUrl: String, @Body body: SessionScanId): Response<BaseModel<Unit>>

    /**
     * questionId and profileId travel as query parameters, and the body reuses the PostChatMessage
     * model.
     */
    @POST("questions/{containerId}/answers")
    suspend fun postAnswer(
        @Path("containerId") containerId: Long,
        @Query("question_id") questionId: String,
        @Query("profile_id") profileId: Long,
        @Body postChatMessage: PostChatMessage,
    ): Response<BaseModel<Unit>>

    /**
     * key is a String path segment, so a slash in it is percent-encoded rather than splitting the
     * path.
     */
    @POST("sessions/{sessionId}/participants/{participantId}/answers/{key}")
    suspend fun postAnswerManual(
        @Path("sessionId") sessionId: Long,
        @Path("participantId") participantId: Long,
        @Path("key") participantQuestionAnswerKey: String,
        @Body body: PostChatMessage,
    ): Response<BaseModel<Unit>>

    /**
     * userId is listed first but fills the second segment. Because matching is by annotation name,
     * reordering the parameters is harmless, but renaming an annotation breaks the URL.
     */
    @GET("events/{containerId}/users/{userId}/intro/{targetUcdId}/contacts")
    suspend fun getIntroContacts(
        @Path("userId") userId: Long,
        @Path("containerId") containerId: Long,
        @Path("targetUcdId") targetUcdId: Long,
    ): Response<BaseArrayModel<IntroContact>>

    /**
     * The body type is Unit, so the outcome must be read from the response status.
     */
    @GET("events/{containerId}/users/{userId}/intro/{targetUcdId}/shared")
    suspend fun checkSharedContact(
        @Path("userId") userId: Long,
        @Path("containerId") containerId: Long,
        @Path("targetUcdId") targetUcdId: Long,
    ): Response<BaseModel<Unit>>

    /**
     * PUT to the same path that getIntroContacts reads, with the list, which may contain nulls, as
     * the body.
     */
    @PUT("events/{containerId}/users/{userId}/intro/{targetUcdId}/contacts")
    suspend fun updateContactSharing(
        @Path("userId") userId: Long,
        @Path("containerId") containerId: Long,
        @Path("targetUcdId") targetUcdId: Long,
        @Body contacts: List<IntroContact?>,
    ): Response<BaseModel<Unit>>

    /**
     * The body is the first parameter here, and an IntroNote comes back in the response.
     */
    @POST("users/{userId}/intro-notes/{targetUserId}")
    suspend fun sendIntroNote(
        @Body note: IntroNote,
        @Path("targetUserId") targetUserId: Long,
        @Path("userId") userId: Long,
    ): Response<BaseModel<IntroNote>>

    /**
     * targetContainerId fills the last path segment before message.
     */
    @PUT("events/{containerId}/users/{userId}/intro/{targetContainerId}/message")
    suspend fun updateIntroMessage(
        @Path("userId") userId: Long,
        @Path("containerId") containerId: Long,
        @Path("targetContainerId") targetContainerId: Long,
        @Body message: PostChatMessage,
    ): Response<BaseModel<Unit>>

    /**
     * Interested and skipped swipes are removed through separate DELETE paths that differ only in
     * the swipes segment.
     */
    @DELETE("events/{containerId}/users/{userId}/swipes/interested/{profileId}")
    suspend fun removeInterestedSwipe(
        @Path("containerId") containerId: Long,
        @Path("userId") userId: Long,
        @Path("profileId") profileId: Long,
    ): Response<BaseModel<Unit>>

    @DELETE("events/{containerId}/users/{userId}/swipes/skipped/{profileId}")
    suspend fun removeSkippedSwipe(
        @Path("containerId") containerId: Long,
        @Path("userId") userId: Long,
        @Path("profileId") profileId: Long,
    ): Response<BaseModel<Unit>>

    /**
     * Overloads the earlier postAnswer by parameter types: three Longs and a PostAnswer select
     * this one, which posts to a thing and returns a Connection.
     */
    @POST("events/{eventId}/things/{thingId}/answers")
    suspend fun postAnswer(
        @Path("eventId") eventId: Long,
        @Path("thingId") thingId: Long,
        @Body answer: PostAnswer,
    ): Response<BaseModel<Connection>>


    /**
     * receiverId is optional and dropped from the URL when null.
     */
    @GET("events/{eventId}/meeting-limit")
    suspend fun getMeetingLimitInfo(
        @Path("eventId") eventId: Long,
        @Query("receiver_id") receiverId: String?,
    ): Response<BaseModel<MeetingLimitInfo>>
}
