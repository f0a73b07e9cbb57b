/*
 * Declares the suspending calls the app makes, all answering with NetworkResponse, plus default
 * methods at the end that adapt other argument orders and nullable inputs onto the declared calls.
 * Each adapter fills null text with an empty string or "en" and reorders or recasts arguments.
 * Where an adapter changes the result type, it maps Success and returns Error unchanged. Because
 * the adapters call only members of this interface, an implementation inherits them and needs only
 * the underlying calls. Gson reads ThingName from JSON through the thing_name key on its field.
 */
package app.api

import at.intros.api.models.NativeListModel
import at.intros.api.models.meeting.MeetingLimitInfo
import at.intros.api.models.ThingContactInfo
import at.intros.api.models.postmodels.PostAnswer
import app.onboarding.IntroContact
import app.onboarding.IntroNote
import at.intros.api.NetworkResponse
import chat.ChatItemEntity
import com.google.gson.annotations.SerializedName
import at.intros.api.models.cpf.CpfData
import at.intros.api.models.cpf.CpfDataValue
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
import at.intros.api.models.VirtualMeetingInfo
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
 * Every call of the event platform's REST API the app makes, each answering with a
 * NetworkResponse. IntrosApiClient implements it; the calls of BackendApi are part of it.
 */
interface RestApi : BackendApi {
    suspend fun updatePhoneNumber(id: Long, phoneNumber: String): NetworkResponse<Unit>
    /**
     * syncContactComments reaches this with the contact id as meetingId, the note id as scoreId
     * and 0 as fromUserId, and it keeps only whether the call succeeded.
     */
    suspend fun deleteNote(teamId: Long, meetingId: Long, scoreId: Long, token: String, fromUserId: Long): NetworkResponse<Unit>
    /**
     * postScanIds2 below takes a required event id and a scan type instead, and answers with the
     * same List<Scan>.
     */
    suspend fun postScanIds(id: String?, queryId: String, postData: List<ScanID>): NetworkResponse<List<Scan>>
    suspend fun getEventProgramFiltersValues(eventId: Long, datatype: String, listId: Int, filter: String, higherContainerId: String): NetworkResponse<List<FilterValue>>
    suspend fun getUserMetadataValuesNew(userId: Long, metadataId: Long, listId: Long): NetworkResponse<List<CpfDataValue>>
    suspend fun getUserMetadataValues(userId: Long, containerId: Long, metadataId: Long): NetworkResponse<List<String>>
    suspend fun getIntroContacts(userId: Long, containerId: Long, targetUcdId: Long): NetworkResponse<List<IntroContact>>
    suspend fun checkSharedContact(userId: Long, containerId: Long, targetUcdId: Long): NetworkResponse<Unit>
    suspend fun updateContactSharing(userId: Long, containerId: Long, targetUcdId: Long, contacts: List<IntroContact?>): NetworkResponse<Unit>
    suspend fun sendIntroNote(note: String, targetUserId: Long, userId: Long): NetworkResponse<IntroNote>
    suspend fun updateIntroMessage(userId: Long, containerId: Long, targetContainerId: Long, message: String): NetworkResponse<Unit>
    /**
     * getFiltersById reaches this, passing its user id as listId, its id (with null turned into
     * "") as datatype, and its number as eventId.
     */
    suspend fun getSessionAttendeeListRootFilters(listId: Long, datatype: String, eventId: Int): NetworkResponse<List<RootFilterValue>>
    suspend fun resendEmailWithBadgeId(email: String): NetworkResponse<Unit>
    /**
     * getNotes2 is a second form keyed by container, notes type and scan id; both forms answer
     * with List<NoteData>.
     */
    suspend fun getNotes(teamId: Long, meetingId: Long, fromUserId: Long, toUserId: Int, token: String): NetworkResponse<List<NoteData>>
    /**
     * getTeamToken is another name for this call, with the team id passed as containerId.
     */
    suspend fun teamLogin(containerId: Long): NetworkResponse<TeamData>
    suspend fun flagUser(scanId: Long): NetworkResponse<Unit>
    suspend fun login(username: String, password: String): NetworkResponse<APILogin>
    suspend fun getMe(id: Long): NetworkResponse<User>
    suspend fun verifyGuestEmail(email: String): NetworkResponse<GuestUser>
    suspend fun verifyBadge(email: String, event: String): NetworkResponse<Unit>
    suspend fun getMetadataValues(token: String, eventId: Long, profileId: Long): NetworkResponse<List<Any>>
    /**
     * eventId, uids, orderColumn and orderDir may be passed as null; the other four arguments are
     * required.
     */
    suspend fun getSessionAttendeeList(sessionId: Long, startIndex: Int, chunkSize: Int, eventUrl: String, eventId: String?, uids: List<Int>?, orderColumn: String?, orderDir: String?): NetworkResponse<List<NativeListModel.NativeListUser>>
    suspend fun getMeeting(meetingId: Long, profileId: Long): NetworkResponse<List<Meeting>>
    /**
     * postExtendedFeedback reaches this, sending only the non-null labels of its feedback items as
     * sensor.
     */
    suspend fun sendMeetingRating(id: String, sessionId: Long, rating: Int, sensor: List<String>): NetworkResponse<Unit>
    suspend fun postChatMessage(sessionId: Long, message: String): NetworkResponse<List<ChatMessage>>
    suspend fun postSessionScanId(eventUrl: String, scanId: String, eventId: Long, sessionId: Long): NetworkResponse<Unit>
    suspend fun postAnswerManual(sessionId: Long, participantId: Long, participantQuestionAnswerKey: String, valueString: String): NetworkResponse<Unit>
    /**
     * getFiltersWithCallback reaches this with its pageSize passed through, so pageSize may still
     * arrive as null.
     */
    suspend fun getNativeListFilters(eventId: Long, filterId: String, priority: String, sort: Int, pageSize: Int?, qType: String, pageNo: String): NetworkResponse<List<FilterValue>>
    /**
     * The success data is nullable, so a successful create may carry no note. postNote reaches
     * this with a null team token turned into "".
     */
    suspend fun createNote(sessionId: Long, participantId: Long, eventId: Long, noteText: String, token: String): NetworkResponse<NoteData?>
    /**
     * The success data is nullable here too. postNoteWithTags reaches this with its message in the
     * leadScore position.
     */
    suspend fun editNote(sessionId: Long, participantId: Long, eventId: Long, token: String, noteId: Long, leadScore: String): NetworkResponse<NoteData?>
    suspend fun verifyEmail(address: String): NetworkResponse<Unit>
    suspend fun calendarSync(id: Long): NetworkResponse<Unit>
    suspend fun createAccount(email: String, password: String, name: String, badgeCode: String): NetworkResponse<APILogin>
    /**
     * otherId is nullable here, while blockUser below requires it.
     */
    suspend fun deleteConnection(id: Long, otherId: Long?): NetworkResponse<Unit>
    /** id blocks otherId: their connection ends and otherId no longer shows in id's lists. */
    suspend fun blockUser(id: Long, otherId: Long): NetworkResponse<Unit>
    suspend fun deleteUser(): NetworkResponse<Unit>
    /**
     * Both translation downloads answer with a String-to-String map; the preferred form adds a
     * locale argument.
     */
    suspend fun downloadDefaultTranslations(language: String, version: String): NetworkResponse<Map<String, String>>
    suspend fun downloadPreferredTranslations(language: String, version: String, locale: String): NetworkResponse<Map<String, String>>
    suspend fun markChatAsRead(chatId: Long): NetworkResponse<Unit>
    suspend fun setUserMetadataSingleValue(userId: Long, metaId: Long, valueId: Long, text: String): NetworkResponse<Unit>
    /**
     * password may be null here, unlike in login and createAccount.
     */
    suspend fun guestLogin(email: String, password: String?): NetworkResponse<APILogin>
    suspend fun getAvailableEventProgramFiltersWithSearchText(containerId: Long, searchText: String, category: String): NetworkResponse<List<FilterValue>>
    suspend fun getAvailableNativeListFiltersWithSearchText(containerId: Long, searchText: String, category: String, type: String, sort: String): NetworkResponse<List<FilterValue>>
    suspend fun getAvailableSessionAttendeeListFiltersWithSearchText(id: Long, searchText: String, category: String, type: String): NetworkResponse<List<FilterValue>>
    suspend fun getChatList(userId: Long, searchText: String): NetworkResponse<List<ChatItemEntity>>
    /**
     * lastId may be passed as null.
     */
    suspend fun getChatMessages(chatId: Long, lastId: Long?): NetworkResponse<List<ChatMessage>>
    suspend fun getConnectionToUser(meetingSponsorId: Long, productScanId: Long, id: Long): NetworkResponse<Connection>
    suspend fun getContactDetails(id: Long, meetingSponsor: Long, mobileConfirmationStatus: Long, authorization: String): NetworkResponse<TeamContactID>
    suspend fun getContactInfo(id: Long, meetingSponsor: Long): NetworkResponse<ThingContactInfo>
    suspend fun getContactSharingInfo(id: Long): NetworkResponse<ContactSharingInfo>
    suspend fun getContainerAds(id: Long): NetworkResponse<List<BannerAdInfo>>
    suspend fun getContainerConfig(serverRoot: String): NetworkResponse<ContainerConfigData>
    suspend fun getContainerJoined(id: Long): NetworkResponse<Container>
    suspend fun getContainers(): NetworkResponse<List<Container>>
    suspend fun getDynamicList(serverRoot: String): NetworkResponse<List<RootFilterValue>>
    /**
     * getFilteredEventProgram takes the selected filters in place of interest, a required
     * rootGroupId and a nullable filterOn; both calls answer with List<EventProgramItem>.
     */
    suspend fun getEventProgram(eventId: Long, interest: List<FilterValue>, url: String, sponsor: String, ads: String, rootGroupId: Int?): NetworkResponse<List<EventProgramItem>>
    /**
     * Elements of the answered list are nullable, so each must be checked before use; getHomeFeed
     * answers the same way.
     */
    suspend fun getEventProgramRootFilters(eventId: Long, rootGroup: Int, frequency: String): NetworkResponse<List<RootFilterValue?>>
    suspend fun getExtendedFeedbackItems(eventId: Long, namespace: String, thingExternalId: Collection<String>): NetworkResponse<List<ExtendedFeedbackItem>>
    suspend fun getFilteredEventProgram(eventId: Long, rootGroupId: Int, selectedFilter: List<FilterValue>, url: String, sponsor: String, ads: String, filterOn: Int?): NetworkResponse<List<EventProgramItem>>
    suspend fun getHomeFeed(eventId: Long): NetworkResponse<List<UserfeedItem?>>
    /**
     * The success data is nullable, so a successful answer may still hold no state.
     */
    suspend fun getHostedBuyerState(hostedBuyerId: Long, hostedSellerId: Long): NetworkResponse<HostedBuyerInfo?>
    suspend fun getInterestedProfileList(id: String, meetingSponsor: Long, group: String, page: Int): NetworkResponse<List<User>>
    suspend fun getSchedule(language: String, eventId: String): NetworkResponse<List<ScheduleItem>>
    suspend fun getSessionDetails(language: String, sessionId: String): NetworkResponse<EventProgramItem>
    suspend fun getSessionScans(eventId: Long, search: String): NetworkResponse<List<SessionScanItem>>
    suspend fun getSessionScansSponsored(eventId: Long, search: String): NetworkResponse<List<SessionScanItem>>
    suspend fun getSessionSponsor(sessionId: String): NetworkResponse<List<SessionSpecialSponsor>>
    suspend fun getTeamDetails(eventId: Long, teamId: String): NetworkResponse<List<TeamDetails>>
    suspend fun getThing(eventId: Long, thingId: Long): NetworkResponse<User>
    suspend fun getVirtualMeetingInfo(roomId: String): NetworkResponse<VirtualMeetingInfo>
    /**
     * Answers with List<Any>, so callers must check each element's type themselves;
     * getMetadataValues answers the same way.
     */
    suspend fun globalSearch(eventId: Long, search: String, limit: Int): NetworkResponse<List<Any>>
    suspend fun getNativeListRootFilters(eventId: Long, containerId: Long, filterProfileId: String, offset: Int): NetworkResponse<List<RootFilterValue>>
    suspend fun getConfig(): NetworkResponse<ConfigCallResultApplication>
    suspend fun postScanIds2(eventId: String, scanType: String, ids: List<ScanID>): NetworkResponse<List<Scan>>
    suspend fun getChatListWithPurgedCache(chatEventId: Long, presentId: String, timeout: Int): NetworkResponse<List<ChatMessage>>
    suspend fun checkPassword(bodyPassword: String): NetworkResponse<PasswordCheck>
    suspend fun loginSsoProprietary(login: PostSSOLogin): NetworkResponse<APILogin>
    suspend fun registerGuestUser(guest: BodyRegisterGuest): NetworkResponse<APILogin>
    suspend fun removeFromSchedule(eventId: String, sessionId: String): NetworkResponse<Unit>
    suspend fun removeInterestedSwipe(containerId: Long, userId: Long, profileId: Long): NetworkResponse<Unit>
    suspend fun removeSkippedSwipe(containerId: Long, userId: Long, profileId: Long): NetworkResponse<Unit>
    /**
     * This is the target of getSessionFilters, whose nullable pageSize is passed as i, so i may
     * arrive as null.
     */
    suspend fun getSessionAttendeeFilters(sessionId: Long, searchString: String, userId: String, fieldId: Int, i: Int?, sortBy: String, sortOrder: String): NetworkResponse<List<FilterValue>>
    suspend fun skipRecommendedSession(sessionId: String): NetworkResponse<Unit>
    /**
     * saveQualifications reaches this with the score as score and the team token (null turned into
     * "") as token. It keeps only currentScore from the returned TeamContactID.
     */
    suspend fun updateLeadScore(scanId: Long, containerId: Long, profileId: Long, score: Int, token: String): NetworkResponse<TeamContactID>
    /**
     * CalendarRepositoryImpl passes the authorization CdpSender built, "Basic: " plus the
     * account's token, along with the payload, both unchanged.
     */
    suspend fun trackEvent(authorization: String, envelope: CDPAnalyticsEventPayload): NetworkResponse<Unit>
    suspend fun postAnswer(questionId: Long, answer: String, scanId: Long, id: String): NetworkResponse<Unit>
    suspend fun userPostImage(userId: Long, containerId: Long, image: MultipartBody.Part): NetworkResponse<User>
    /**
     * postFeedback reaches this with one rating used for both the star count, widened to Long, and
     * the comment. For example, a rating of 4 gives starCount 4L and comment 4.
     */
    suspend fun sendSessionRating(sessionId: String, starCount: Long, comment: Int): NetworkResponse<Unit>
    suspend fun getNotes2(containerId: Long, notesType: Long, scanId: Long, userId: Int, token: String): NetworkResponse<List<NoteData>>
    suspend fun deleteUserMetadataValuesNew(userId: Long, containerId: Long, entryId: Long): NetworkResponse<Unit>
    suspend fun anonymousLogin(containerId: Int?): NetworkResponse<APILogin>
    suspend fun respondMeeting(meetingId: String, userId: String, containerId: String): NetworkResponse<Meeting>
    /**
     * The two lead-qualification reads take the team token as a plain String. Their answers are
     * the same body type that saveLeadAnswers and saveQualifications return.
     */
    suspend fun getLeadQualificationsAnswers(eventId: Long, meetingId: Long, userId: Long, token: String): NetworkResponse<LeadQualificationsAnswersBody>
    suspend fun getLeadQualificationsQuestions(eventId: Long, meetingId: Long, token: String): NetworkResponse<LeadQualificationsModel>
    suspend fun getMatches2(userId: Long, eventId: Long?): NetworkResponse<List<User>>
    suspend fun getMeetingDates(meetingId: Long, since: String, until: String, timeZone: String): NetworkResponse<List<MeetingDate>>
    /**
     * filter is an untyped nullable list; sorting, by and page may all be null, while term is
     * required.
     */
    suspend fun getNativeList(eventId: Long, typeId: Long, filter: List<*>?, sorting: String?, term: String, by: String?, page: Int?): NetworkResponse<List<NativeListModel.NativeListUser>>
    suspend fun getNotifications(userId: Long): NetworkResponse<NotificationsArrayModel>
    suspend fun getOnboardingMetadata(eventId: Long, userId: Long): NetworkResponse<List<CpfData>>
    suspend fun getOtpToken(): NetworkResponse<OtpTokenResponse>
    /**
     * Answers with a bare Int rather than a model.
     */
    suspend fun getPendingMeetingCount(eventId: Long, typeId: String): NetworkResponse<Int>
    suspend fun getPermissions(): NetworkResponse<BaseModel<UserPermissions>>
    suspend fun getPrefilteredEventProgramRootFilters(eventId: Long, level: Int, typeId: Int, locale: String): NetworkResponse<List<RootFilterValue>>
    suspend fun getProfileEditingPermission(eventId: Long, userId: Long, token: String): NetworkResponse<ProfileEditingPermissionModel>
    suspend fun getQRCodeScanId(userId: Long): NetworkResponse<String>
    suspend fun getSSOLoginInfo(): NetworkResponse<SsoLoginInfo>
    suspend fun getScannedProfileList(containerId: String, userId: Long, term: String, by: Int): NetworkResponse<List<Scan>>
    suspend fun validateCredentials(username: String, password: String, containerId: String): NetworkResponse<Unit>
    suspend fun confirmEmail(emailToken: String): NetworkResponse<Unit>
    suspend fun answerThing(eventId: Long, thingId: Long, answer: PostAnswer): NetworkResponse<Connection>
    suspend fun getMeetingLimitInfo(eventId: Long, receiverId: String?): NetworkResponse<MeetingLimitInfo>

    // ---- the same calls under the names some repositories use (each hands on to the call above)

    /**
     * Session check-in by scan: [sessionId] is the scanned badge code, [sessionInitiator] the
     * session, [sessionRecipient] the scan time (epoch seconds); answers with the person's name.
     */
    suspend fun fetchSessionThingName(userId: String, sessionId: String, sessionInitiator: Long, sessionRecipient: Long): NetworkResponse<ThingName>

    /**
     * Replaces nulls, then hands on positionally. With search null, language null, page 2,
     * pageSize null, sortBy "name" and sortOrder null, getSessionAttendeeFilters receives userId,
     * "", "en", 2, null, "name", "".
     */
    suspend fun getSessionFilters(userId: Long, language: String?, search: String?, page: Int, pageSize: Int?, sortBy: String?, sortOrder: String?): NetworkResponse<List<FilterValue>> =
        getSessionAttendeeFilters(userId, search.orEmpty(), language ?: "en", page, pageSize, sortBy.orEmpty(), sortOrder.orEmpty())

    /**
     * Applies the same null substitution as getSessionFilters, but onto getNativeListFilters,
     * whose first argument takes userId and whose pageSize keeps a null as null.
     */
    suspend fun getFiltersWithCallback(userId: Long, language: String?, search: String?, page: Int, pageSize: Int?, sortBy: String?, sortOrder: String?): NetworkResponse<List<FilterValue>> =
        getNativeListFilters(userId, search.orEmpty(), language ?: "en", page, pageSize, sortBy.orEmpty(), sortOrder.orEmpty())

    /**
     * A null id becomes "" before the call; userId and number pass through unchanged.
     */
    suspend fun getFiltersById(userId: Long, id: String?, number: Int): NetworkResponse<List<RootFilterValue>> =
        getSessionAttendeeListRootFilters(userId, id.orEmpty(), number)

    /**
     * Passes all four arguments unchanged, including a null query, to getUserListRootFilters.
     */
    suspend fun getFiltersByTypeId(userId: Long, typeId: Long, query: String?, number: Int): NetworkResponse<List<RootFilterValue>> =
        getUserListRootFilters(userId, typeId, query, number)

    /** The root filters of the user's native list with this (extension) id. */
    suspend fun getUserListRootFilters(userId: Long, listId: Long, query: String?, number: Int): NetworkResponse<List<RootFilterValue>>

    /**
     * Returns teamLogin's answer as it is, so the TeamData and any Error come straight from that
     * call.
     */
    suspend fun getTeamToken(teamId: Long): NetworkResponse<TeamData> = teamLogin(teamId)

    /**
     * Saves the star score of a lead (LeadSyncRepositoryImpl hands in the score as [qualificationId]
     * and the team token as [answer]); the answer carries the lead's new score.
     */
    suspend fun saveQualifications(teamId: Long, eventId: Long, leadId: Long, qualificationId: Int, answer: String?): NetworkResponse<LeadQualificationsAnswersBody> =
        when (val response = updateLeadScore(leadId, teamId, eventId, qualificationId, answer.orEmpty())) {
            is NetworkResponse.Success -> NetworkResponse.Success(LeadQualificationsAnswersBody(currentScore = response.data.currentScore))
            is NetworkResponse.Error -> response
        }

    /** A new note on a contact (lead), sent with the team token (as LeadSyncRepositoryImpl hands them in). */
    suspend fun postNote(teamId: Long, eventId: Long, contactId: Long, note: String, teamToken: String?): NetworkResponse<NoteData?> =
        createNote(teamId, contactId, eventId, note, teamToken.orEmpty())

    /**
     * Deletes one note of a contact on the team's server (TeamRepositoryImpl hands in the team, the
     * team's event, the contact, the token and the note, in this order); the deleted note has no body.
     */
    suspend fun syncContactComments(teamId: Long, eventId: Long, contactId: Long, teamToken: String, noteId: Long): NetworkResponse<NoteData?> =
        when (val response = deleteNote(teamId, contactId, noteId, teamToken, 0L)) {
            is NetworkResponse.Success -> NetworkResponse.Success(null)
            is NetworkResponse.Error -> response
        }

    /**
     * Reorders the arguments for editNote: the contact id moves to second place and the event id
     * to third. message lands last, where editNote takes leadScore, and the answer is returned as
     * it is.
     */
    suspend fun postNoteWithTags(containerId: Long, eventId: Long, contactId: Long, teamToken: String, noteId: Long, message: String): NetworkResponse<NoteData?> =
        editNote(containerId, contactId, eventId, teamToken, noteId, message)

    /**
     * Builds a new String-keyed map in which each Long key becomes its decimal text and each null
     * answer an empty string. So {3 to "a", 5 to null} becomes {"3" to "a", "5" to ""}, and an
     * empty map stays empty. A null contactId is sent as 0.
     */
    suspend fun saveLeadAnswers(containerId: Long, eventId: Long, contactId: Long?, teamToken: String, answers: HashMap<Long, String?>): NetworkResponse<LeadQualificationsAnswersBody> =
        postLeadQualificationsAnswers(eventId, containerId, contactId ?: 0, teamToken, HashMap(answers.entries.associate { (k, v) -> k.toString() to (v ?: "") as Any }))

    /**
     * thingId passes through as sessionId, and the answer is sendSessionRating's, unchanged.
     */
    suspend fun postFeedback(thingId: String, userId: Long, rating: Int): NetworkResponse<Unit> =
        sendSessionRating(thingId, rating.toLong(), rating)

    /**
     * Only labels reach the server, and items with a null label are dropped. So labels ["late",
     * null, "loud"] send ["late", "loud"], and an empty list sends an empty one. thingId, userId
     * and rating pass through in order.
     */
    suspend fun postExtendedFeedback(thingId: String, userId: Long, rating: Int, extendedFeedback: List<ExtendedFeedbackItem>): NetworkResponse<Unit> =
        sendMeetingRating(thingId, userId, rating, extendedFeedback.mapNotNull { it.label })
}

/** The display name of a profile, as the session check-in answers it. */
data class ThingName(@SerializedName("thing_name") val thingName: String?)
