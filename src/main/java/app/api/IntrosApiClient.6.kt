package app.api

import callback.ApiErrorCallback
import Jf.z_2
import at.intros.api.commons.executeBase
import at.intros.api.commons.executeBaseArray
import at.intros.api.executeAnalytics
import at.intros.api.models.BodyFeedback
import at.intros.api.models.CDPAnalyticsEventPayload
import at.intros.api.models.newlogin.BodyContainerId
import at.intros.api.models.newlogin.BodyRegisterGuest
import at.intros.api.models.postmodels.PostChatMessage
import at.intros.api.models.postmodels.PostMeetingAccept
import at.intros.api.models.teams.LeadScoreCurrentScoreBody
import at.intros.api.service.ApiService
import at.intros.api.service.MeetingService

/**
 * The internal constructor means only code in this module can create a client; other callers reach
 * it through RestApi.
 */
class IntrosApiClient internal constructor(
        private val context: ApiConfig,
        private val apiClient: ApiErrorCallback,
        private val apiService: ApiService,
        private val meetingService: MeetingService
        ) : RestApi {

    override suspend fun registerGuestUser(guest: BodyRegisterGuest) = executeBase {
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

    /**
     * The score is wrapped in LeadScoreCurrentScoreBody, while the ids are passed as separate
     * arguments.
     */
    override suspend fun updateLeadScore(
        scanId: Long, containerId: Long, profileId: Long, score: Int, token: String
    ) = executeBase {
        teamsService.updateLeadScore(
            scanId,
            containerId,
            profileId,
            accessBearerAuth(token),
            LeadScoreCurrentScoreBody(score)
        )
    }

    /**
     * Analytics events use their own wrapper, executeAnalytics, instead of the executeBase wrapper
     * that the other calls use.
     */
    override suspend fun trackEvent(name: String, envelope: CDPAnalyticsEventPayload) =
        executeAnalytics {
            analyticsService.trackEvent(name, envelope)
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
        userId: Long, containerId: Long, image: z_2.c_2
    ) = executeBase {
        thingService.userPostImage(userId, containerId, image)
    }

    override suspend fun sendSessionRating(
        sessionId: String, starCount: Long, comment: Int
    ) = executeBase {
        // The second BodyFeedback field is always null here, so only the comment value reaches the
        // body.
        val starFeeder = BodyFeedback(comment, null)
        apiService.sendSessionRating(sessionId, starCount, starFeeder)
    }

    /**
     * The note type is fixed to "regular", so this call never requests any other type. As in
     * updateLeadScore, the raw token goes through accessBearerAuth on every call.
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
            authorization = accessBearerAuth(token)
        )
    }

    override suspend fun deleteUserMetadataValuesNew(
        userId: Long, containerId: Long, entryId: Long
    ) = executeBase {
        thingService.deleteUserMetadataValuesNew(userId, containerId, entryId)
    }

    /**
     * A null containerId is not rejected here; it goes into BodyContainerId unchanged and is still
     * sent.
     */
    override suspend fun anonymousLogin(containerId: Int?) = executeBase {
        val c = BodyContainerId(containerId)
        userService.anonymousLogin(c)
    }

    override suspend fun respondMeeting(
        meetingId: String, userId: String, containerId: String
    ) = executeBase {
        // Only containerId goes into the body; meetingId and userId are passed as separate
        // arguments.
        val meetingAccept = PostMeetingAccept(containerId)
        meetingService.respondMeeting(meetingId, userId, meetingAccept)
    }

    companion object
}
