package app.api

import app.callback.ApiErrorCallback
import at.intros.api.commons.executeBase
import at.intros.api.commons.executeBaseArray
import at.intros.api.models.BodyFeedback
import at.intros.api.models.newlogin.BodyBadge
import at.intros.api.models.newlogin.BodyEmail
import at.intros.api.models.postmodels.PostChatMessage
import at.intros.api.models.postmodels.SessionScanId
import at.intros.api.models.teams.LeadScoreUpdatedModel
import at.intros.api.models.teams.NoteBody
import at.intros.api.service.ApiService
import at.intros.api.service.MeetingService

/**
 * Implements RestApi by handing each call to a service method inside executeBase or
 * executeBaseArray, so every call returns an ApiResult rather than the raw service response.
 */
class IntrosApiClient(
    private val context: ApiConfig,
    private val apiClient: ApiErrorCallback,
    private val apiService: ApiService,
    private val meetingService: MeetingService,
) : RestApi {

    override suspend fun login(username: String, password: String): ApiResult<APILogin> {
        return executeBase {
            // The credentials are passed through accessBasicAuth rather than as separate
            // arguments.
            userService.login(
                    accessBasicAuth(username, password)
            )
        }
    }

    override suspend fun getMe(id: Long): ApiResult<APIMe> {
        return executeBase {
            thingService.getMe(
                id,
            )
        }
    }

    override suspend fun verifyGuestEmail(email: String): ApiResult<Unit> {
        return executeBase { userService.verifyGuestEmail(BodyEmail(email)) }
    }

    override suspend fun verifyBadge(email: String, event: String): ApiResult<Unit> {
        return executeBase { userService.verifyBadge(BodyBadge(email, event)) }
    }

    override suspend fun getMetadataValues(token: String, eventId: Long, profileId: Long): ApiResult<List<APIMetadata>> {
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
    ): ApiResult<List<APIUserFullInfo>> {
        // Blank or empty optional filters are sent as null
        return executeBaseArray {
            // startIndex and chunkSize are passed after the filters here, not in the order this
            // method receives them. orderDir is dropped only when empty, so a whitespace-only
            // value is still sent.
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

    override suspend fun getMeeting(meetingId: Long, profileId: Long): ApiResult<List<APIMeetingWithSlots>> {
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
    ): ApiResult<Unit> {
        return executeBase {
            // The rating and the sensor list are sent together as one BodyFeedback body.
            meetingService.sendMeetingRating(
                id,
                sessionId,
                BodyFeedback(rating, sensor)
            )
        }
    }

    override suspend fun postChatMessage(sessionId: Long, message: String): ApiResult<List<APIChatMessage>> {
        return executeBase {
            chatService.postChatMessages(
                sessionId,
                PostChatMessage(message)
            )
        }
    }

    override suspend fun postSessionScanId(
        eventUrl: String,
        scanId: String,
        eventId: Long,
        sessionId: Long
    ): ApiResult<Unit> {
        return executeBase {
            // Only eventUrl goes as a separate argument; the scan id, event id and session id
            // travel together in one SessionScanId body.
            containerService.postSessionScanId(
                eventUrl,
                SessionScanId(scanId, eventId, sessionId)
            )
        }
    }

    override suspend fun postAnswerManual(
        sessionId: Long,
        participantId: Long,
        participantQuestionAnswerKey: String,
        valueString: String,
    ): ApiResult<Unit> {
        return executeBase {
            // The answer value is sent wrapped in the same PostChatMessage body used for chat
            // messages.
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
    ): ApiResult<List<APINativeListFilter>> {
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
    ): ApiResult<APINote?> {
        return executeBase {
            // The token is passed through accessBearerAuth, and the note text is sent as the
            // request body.
            teamsService.createNote(
                sessionId,
                participantId,
                eventId,
                accessBearerAuth(token),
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
    ): ApiResult<APINote?> {
        return executeBase {
            // The request body carries only the lead score; noteId goes before the auth header in
            // this service call.
            teamsService.editNote(
                sessionId,
                participantId,
                eventId,
                noteId,
                accessBearerAuth(token),
                LeadScoreUpdatedModel(leadScore)
            )
        }
    }

}
