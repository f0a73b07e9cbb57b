/*
 * Declares the Retrofit endpoints for meetings: reading one meeting and its dates, virtual room
 * info, creating, rescheduling, responding to and rating meetings. Each suspend call maps to one
 * HTTP request and returns a Response whose status callers must check.
 */
package at.intros.api.service

import at.intros.api.models.BaseArrayModel
import at.intros.api.models.BaseModel
import at.intros.api.models.BodyFeedback
import at.intros.api.models.VirtualMeetingInfo
import at.intros.api.models.meeting.Meeting
import at.intros.api.models.meeting.MeetingDate
import at.intros.api.models.postmodels.PostMeeting
import at.intros.api.models.postmodels.PostMeetingAccept
import at.intros.api.models.postmodels.PostMeetingReschedule
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** Meetings between attendees (main API base URL). */
interface MeetingService {
    /**
     * Returns an array model even though a single meetingId is given.
     */
    @GET("meetings/{meetingId}")
    suspend fun getMeetingWithUser(@Path("meetingId") meetingId: Long, @Query("profile_id") profileId: Long): Response<BaseArrayModel<Meeting>>

    /**
     * since, until and time_zone are all required and are passed through unchanged, with no
     * formatting here.
     */
    @GET("meetings/{meetingId}/dates")
    suspend fun getMeetingDates(
        @Path("meetingId") meetingId: Long,
        @Query("since") since: String,
        @Query("until") until: String,
        @Query("time_zone") timeZone: String,
    ): Response<BaseArrayModel<MeetingDate>>

    @GET("virtual-rooms/{roomId}")
    suspend fun getVirtualMeetingInfo(@Path("roomId") roomId: String): Response<BaseModel<VirtualMeetingInfo>>

    @POST("meetings")
    suspend fun postMeeting(@Body meeting: PostMeeting): Response<BaseModel<Meeting>>

    /**
     * Rescheduling uses PATCH with a String id, while the reads take a Long meetingId.
     */
    @PATCH("meetings/{id}")
    suspend fun patchMeeting(@Path("id") id: String, @Body reschedule: PostMeetingReschedule): Response<BaseModel<Meeting>>

    /**
     * Both ids are Strings here, and the accept-or-decline data travels in the body.
     */
    @POST("meetings/{meetingId}/attendees/{userId}/response")
    suspend fun respondMeeting(
        @Path("meetingId") meetingId: String,
        @Path("userId") userId: String,
        @Body body: PostMeetingAccept,
    ): Response<BaseModel<Meeting>>

    @POST("meetings/{id}/sessions/{sessionId}/rating")
    suspend fun sendMeetingRating(@Path("id") id: String, @Path("sessionId") sessionId: Long, @Body body: BodyFeedback): Response<BaseModel<Unit>>
}
