/*
 * Declares suspending server calls that each answer with a NetworkResponse, which callers must
 * check; RestApi's adapters treat Success, which holds data, and Error as its only two cases.
 * There are no default bodies here, so anything that implements RestApi must supply all of these
 * calls as well. Most ids are Long, but the schedule call and the meeting patch take String ids,
 * so callers convert to whatever type each signature asks for.
 */
package app.api

import at.intros.api.NetworkResponse
import at.intros.api.models.BannerAdInfo
import at.intros.api.models.BaseModel
import at.intros.api.models.CDPAnalyticsEventPayload
import at.intros.api.models.ChatMessage
import at.intros.api.models.ConfigCallResultApplication
import at.intros.api.models.Connection
import at.intros.api.models.ContactSharing
import at.intros.api.models.ContactSharingInfo
import at.intros.api.models.Container
import at.intros.api.models.EventProgramItem
import at.intros.api.models.ExtendedFeedbackItem
import at.intros.api.models.FilterValue
import at.intros.api.models.GuestUser
import at.intros.api.models.HostedBuyerInfo
import at.intros.api.models.NotificationsArrayModel
import at.intros.api.models.OnboardingSeenInfo
import at.intros.api.models.OtpTokenResponse
import at.intros.api.models.ProfileEditingPermissionModel
import at.intros.api.models.RootFilterValue
import at.intros.api.models.Scan
import at.intros.api.models.ScheduleItem
import at.intros.api.models.SessionScanItem
import at.intros.api.models.SessionSpecialSponsor
import at.intros.api.models.User
import at.intros.api.models.containerConfig.ContainerConfigData
import at.intros.api.models.meeting.Meeting
import at.intros.api.models.meeting.MeetingDate
import at.intros.api.models.newlogin.APILogin
import at.intros.api.models.newlogin.BodyRegisterGuest
import at.intros.api.models.newlogin.ChatToken
import at.intros.api.models.newlogin.PasswordCheck
import at.intros.api.models.newlogin.SsoLoginInfo
import at.intros.api.models.postmodels.PostMe
import at.intros.api.models.postmodels.PostMeeting
import at.intros.api.models.postmodels.PostMeetingReschedule
import at.intros.api.models.postmodels.PostNotificationAction
import at.intros.api.models.postmodels.PostSSOLogin
import at.intros.api.models.postmodels.PostSSOLoginNew
import at.intros.api.models.postmodels.ScanID
import at.intros.api.models.teams.LeadQualificationsAnswersBody
import at.intros.api.models.teams.LeadQualificationsModel
import at.intros.api.models.teams.NoteData
import at.intros.api.models.teams.TeamContactID
import at.intros.api.models.teams.TeamData
import at.intros.api.models.teams.TeamDetails
import at.intros.api.models.userfeed.UserPermissions
import at.intros.api.models.userfeed.UserfeedItem
import okhttp3.MultipartBody

/**
 * The calls that change state on the server (sign-in by SSO, profile, meetings, schedule,
 * onboarding, lead answers). RestApi includes them.
 */
interface BackendApi {
    suspend fun loginSsoSaml(pssoln: PostSSOLoginNew): NetworkResponse<APILogin>
    suspend fun logout(): NetworkResponse<Unit>
    suspend fun setContactSharingInfo(userId: Long, sharing: ContactSharing): NetworkResponse<Unit>
    /**
     * RestApi.saveLeadAnswers reaches this call. It turns its Long-keyed answers into String keys
     * and swaps each null answer for an empty string, so {7 to "yes", 8 to null} arrives here as
     * {"7" to "yes", "8" to ""}; a null contact id arrives as userId 0.
     */
    suspend fun postLeadQualificationsAnswers(eventId: Long, containerId: Long, userId: Long, token: String, answers: HashMap<String, Any>): NetworkResponse<LeadQualificationsAnswersBody>
    suspend fun sendPasswordResetLink(email: String): NetworkResponse<Unit>
    suspend fun deleteUserWithCredentials(login: String, password: String): NetworkResponse<Unit>
    suspend fun patchMe(userId: Long, me: PostMe): NetworkResponse<User>
    suspend fun patchMeeting(id: String, reschedule: PostMeetingReschedule): NetworkResponse<Meeting>
    /**
     * Unlike most posts here, this one answers with a String rather than Unit.
     */
    suspend fun postBannerAdClick(eventId: Long, containerId: Long, bannerAdId: Long, first: String, second: String): NetworkResponse<String>
    suspend fun postMeeting(meeting: PostMeeting): NetworkResponse<Meeting>
    /**
     * userId is nullable here, unlike the Long ids of the other calls, so a caller may pass null.
     */
    suspend fun postNotificationAction(userId: Long?, action: PostNotificationAction): NetworkResponse<Unit>
    suspend fun putOnboardingSeen(eventId: Long, containerId: Long, info: OnboardingSeenInfo): NetworkResponse<Unit>
    /**
     * eventId and sessionId are Strings here, unlike the Long ids of most calls;
     * RestApi.removeFromSchedule takes the same two Strings without the manual flag.
     */
    suspend fun addToSchedule(eventId: String, sessionId: String, manual: Boolean): NetworkResponse<Unit>
    suspend fun setUserMetadataValues(eventId: Long, containerId: Long, metadataId: Long, values: List<String>): NetworkResponse<Unit>
    suspend fun refreshChatToken(): NetworkResponse<ChatToken>
}
