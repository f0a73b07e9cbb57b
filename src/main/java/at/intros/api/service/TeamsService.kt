/*
 * Declares the Retrofit endpoints for team lead handling: notes on contacts, team and contact
 * details, qualification questions and answers, and the lead score. Every method takes the
 * Authorization value as an explicit @Header parameter, so each caller must supply it. Path
 * segments bind by annotation name, and many parameter names differ from the segment they fill.
 */
package at.intros.api.service

import at.intros.api.models.BaseArrayModel
import at.intros.api.models.BaseModel
import at.intros.api.models.teams.LeadQualificationsAnswersBody
import at.intros.api.models.teams.LeadQualificationsModel
import at.intros.api.models.teams.LeadScoreCurrentScoreBody
import at.intros.api.models.teams.LeadScoreUpdatedModel
import at.intros.api.models.teams.NoteBody
import at.intros.api.models.teams.NoteData
import at.intros.api.models.teams.TeamContactID
import at.intros.api.models.teams.TeamDetails
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** Lead scanning for exhibitor teams; every call carries the team token as Bearer (teams base URL). */
interface TeamsService {
    /**
     * sessionId fills {teamId} and participantId fills {contactId}. The NoteData in the reply may
     * be null.
     */
    @POST("teams/{teamId}/events/{eventId}/contacts/{contactId}/notes")
    suspend fun createNote(
        @Path("teamId") sessionId: Long,
        @Path("contactId") participantId: Long,
        @Path("eventId") eventId: Long,
        @Header("Authorization") authorization: String,
        @Body body: NoteBody,
    ): Response<BaseModel<NoteData?>>

    /**
     * Editing sends a LeadScoreUpdatedModel body rather than a NoteBody, and it needs the noteId
     * of an existing note.
     */
    @PATCH("teams/{teamId}/events/{eventId}/contacts/{contactId}/notes/{noteId}")
    suspend fun editNote(
        @Path("teamId") sessionId: Long,
        @Path("contactId") participantId: Long,
        @Path("eventId") eventId: Long,
        @Path("noteId") noteId: Long,
        @Header("Authorization") authorization: String,
        @Body body: LeadScoreUpdatedModel,
    ): Response<BaseModel<NoteData?>>

    /**
     * Targets the scores path under a meeting, not the notes path used by createNote, and sends
     * fromUserId as from_user_id.
     */
    @DELETE("teams/{teamId}/meetings/{meetingId}/scores/{scoreId}")
    suspend fun deleteNote(
        @Path("teamId") teamId: Long,
        @Path("meetingId") meetingId: Long,
        @Path("scoreId") scoreId: Long,
        @Query("from_user_id") fromUserId: Long,
        @Header("Authorization") authorization: String,
    ): Response<BaseModel<Unit>>

    /**
     * fileName is sent as from_user_id and ownerId as to_user_id.
     */
    @GET("teams/{containerId}/contacts/{scanId}/notes")
    suspend fun getNotes(
        @Path("containerId") containerId: Long,
        @Path("scanId") scanId: Long,
        @Query("from_user_id") fileName: Long,
        @Query("to_user_id") ownerId: Int,
        @Query("type") type: String,
        @Header("Authorization") authorization: String,
    ): Response<BaseModel<List<NoteData>>>

    @GET("teams/events/{eventId}")
    suspend fun getTeamDetails(
        @Path("eventId") eventId: Long,
        @Header("Authorization") authorization: String,
    ): Response<BaseArrayModel<TeamDetails>>

    @GET("teams/{teamId}/events/{eventId}/contacts/{contactId}")
    suspend fun getContactDetails(
        @Path("teamId") id: Long,
        @Path("eventId") meetingSponsor: Long,
        @Path("contactId") mobileConfirmationStatus: Long,
        @Header("Authorization") authorization: String,
    ): Response<BaseModel<TeamContactID>>

    @GET("teams/{teamId}/events/{eventId}/qualifications")
    suspend fun getLeadQualificationsQuestions(
        @Path("teamId") teamId: Long,
        @Path("eventId") eventId: Long,
        @Header("Authorization") authorization: String,
    ): Response<BaseModel<LeadQualificationsModel>>

    /**
     * meetingId fills {teamId}, userId fills {eventId} and eventId fills {contactId}, so callers
     * must follow the parameter order, not the names.
     */
    @GET("teams/{teamId}/events/{eventId}/contacts/{contactId}/qualifications")
    suspend fun getLeadQualificationsAnswers(
        @Path("teamId") meetingId: Long,
        @Path("eventId") userId: Long,
        @Path("contactId") eventId: Long,
        @Header("Authorization") authorization: String,
    ): Response<BaseModel<LeadQualificationsAnswersBody>>

    /**
     * The parameter order is event, team, contact, unlike the path, and the reply carries the same
     * body type that was sent.
     */
    @PUT("teams/{teamId}/events/{eventId}/contacts/{contactId}/qualifications")
    suspend fun postLeadQualificationsAnswers(
        @Path("eventId") eventId: Long,
        @Path("teamId") containerId: Long,
        @Path("contactId") userId: Long,
        @Header("Authorization") authorization: String,
        @Body body: LeadQualificationsAnswersBody,
    ): Response<BaseModel<LeadQualificationsAnswersBody>>

    /**
     * scanId fills {contactId}, containerId fills {teamId} and profileId fills {eventId}.
     */
    @PUT("teams/{teamId}/events/{eventId}/contacts/{contactId}/score")
    suspend fun updateLeadScore(
        @Path("contactId") scanId: Long,
        @Path("teamId") containerId: Long,
        @Path("eventId") profileId: Long,
        @Header("Authorization") authorization: String,
        @Body body: LeadScoreCurrentScoreBody,
    ): Response<BaseModel<TeamContactID>>
}
