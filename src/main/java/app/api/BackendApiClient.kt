package app.api

import at.intros.api.commons.executeBase
import at.intros.api.models.BodyUserMetadataValues
import at.intros.api.models.ContactSharing
import at.intros.api.models.ContactSharingRequest
import at.intros.api.models.OnboardingSeenInfo
import at.intros.api.models.newlogin.BodyEmail
import at.intros.api.models.postmodels.PostManualSessionAdded
import at.intros.api.models.postmodels.PostMe
import at.intros.api.models.postmodels.PostMeeting
import at.intros.api.models.postmodels.PostMeetingReschedule
import at.intros.api.models.postmodels.PostNotificationAction
import at.intros.api.models.postmodels.PostSSOLoginNew
import at.intros.api.models.teams.LeadQualificationsAnswersBody

/**
 * Each override forwards exactly one service call inside executeBase and adds no logic beyond
 * building request bodies or auth header values.
 */
class BackendApiClient : BackendApi {

    override suspend fun loginSsoSaml(pssoln: PostSSOLoginNew) =
        executeBase { userService.loginSsoSaml(pssoln) }

    override suspend fun logout() =
        executeBase { userService.logout() }

    /**
     * The sharing setting is sent wrapped in a ContactSharingRequest body, not as a bare value.
     */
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
        teamsService.postLeadQualificationsAnswers(
            eventId,
            containerId,
            userId,
            accessBearerAuth(token),
            LeadQualificationsAnswersBody(answers)
        )
    }

    override suspend fun sendPasswordResetLink(email: String) =
        executeBase { userService.sendPasswordResetLink(BodyEmail(email)) }

    // Both credentials are combined into a single auth header value.
    override suspend fun deleteUserWithCredentials(login: String, password: String) =
        executeBase { thingService.deleteUser(accessBasicAuth(login, password)) }

    override suspend fun patchMe(userId: Long, me: PostMe) =
        executeBase { thingService.patchMe(userId, me) }

    override suspend fun patchMeeting(id: String, reschedule: PostMeetingReschedule) =
        executeBase { meetingService.patchMeeting(id, reschedule) }

    /**
     * first and second are both plain Strings passed by position, so swapping them at a call site
     * still compiles but sends each value to the wrong parameter.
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
     * A null userId is forwarded unchanged; nothing here replaces or rejects it.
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
            // The values list is wrapped whole in a body object, so an empty list is still sent
            // rather than skipped.
            thingService.setUserMetadataValuesNew(eventId, containerId, metadataId, BodyUserMetadataValues(values))
        }

    override suspend fun refreshChatToken() =
        executeBase { chatService.refreshChatToken() }
}
