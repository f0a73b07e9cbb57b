/*
 * Gives Room the SQL and binding code that store a Translation as a row of the Translations table,
 * plus a statement that empties the table. The insertion adapter's one INSERT OR REPLACE lists its
 * columns and ? placeholders in matching order. bind then walks the entity in that same order: the
 * id, both loaded flags as 1 or 0, the key-to-text map turned into a string by the DAO's
 * converters, and each text as a string or SQL NULL. Only the order of the column list and the
 * bind calls keeps them lined up, so they must change together.
 */
package app.container

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import translations.Translation

/**
 * Writes the one Translation row: the id, the two loaded flags, the whole key-to-text map (through
 * the DAO's Converters) and every text column, in the order of the column list below.
 */
internal class TranslationInsertionAdapter(
  database: RoomDatabase,
  private val dao: TranslationDao_Impl,
) : EntityInsertionAdapter<Translation>(database) {
  /**
   * Room's base class asks for this SQL and compiles it. OR REPLACE means that if the new row
   * clashes with a stored one on a unique or primary key, the old row is deleted and this one is
   * written whole. Texts that are null in the new entity therefore end up NULL instead of keeping
   * their earlier values.
   */
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `Translations` (`id`,`are_preferred_translations_loaded`,`are_default_translations_loaded`,`translations`,`aboutAboutUsHeader`,`meetingErrorFillOutAllFields`,`homeInterestedInYou`,`homeInterested`,`homeSkipped`,`homeRecommendationsHeader`,`exhibitorListSearchForName`,`searchResultEmptyText`,`emptyNativeListHeader`,`exhibitorLinks`,`exhibitorLinksTwitter`,`exhibitorDescription`,`exhibitorLinksLinkedIn`,`exhibitorLinksWebsite`,`exhibitorLinksFacebook`,`pendingMeetingsLimitReachedPopupTitle`,`apptourDone`,`apptourNext`,`apptourSkip`,`loginErrorGeneral`,`toolbarMore`,`communitiesCommunitiesSwipeButton`,`communitiesCommunitiesSwipingButton`,`communitiyNoCardsSwitch`,`eventPickSelectAnEventHeader`,`eventPickSelectAnEventBody`,`eventPickSearch`,`eventPickEmptyHeader`,`eventPickEmptyBody`,`searchResultEmptyTitle`,`eventPickSelectButton`,`showInterest`,`communitiesInterestedSubTitle`,`communitiesInterestedTitle`,`communitiesLaterAlert`,`communitiesLaterSubTitle`,`communitiesLaterTitle`,`communitiesNoCardsOverlayEndTitle`,`communitiesNoCardsSingleCommunityBody`,`communitiesPopupJoined`,`communitiesPopupSearchBarPlaceholder`,`settingsGeneral`,`settingsCommunity`,`communitiesSwipeLeftOverlay`,`communitiesSwipeRightOverlay`,`conversationInputHint`,`editProfileBasicInfo`,`editProfileCompany`,`editProfileDeleteAccount`,`deleteAccountModalPasswordHeader`,`editProfileConfirmDeleteAccount`,`editGuestAnonProfileConfirmDeleteAccount`,`deleteAccountModalPasswordBackgroundText`,`editProfileDeleteCompleted`,`editProfileJobCompany`,`editProfileJobTitle`,`editProfileLocation`,`errorConnectionAlert`,`errorConnectionAlertText`,`badgeScanErrorHeader`,`errorRandomErrorAlertText`,`errorUnknownError`,`feedbackEmailSubject`,`mobileGeneralUserFeedbackLink`,`myProfileImageUploadFailed`,`profileSaveFailure`,`loginLoadingText`,`matchCongratulationsText`,`matchHandshakeMsgFallback`,`matchKeepSwipingButtonTitle`,`matchMutualInterestText`,`matchSendMessageButtonTitle`,`myProfileLogout`,`profileHeadlineTitle`,`toolbarHome`,`toolbarChats`,`settingsYourProfile`,`noConnectionsText`,`attendeeListTitle`,`mobileSessionAttendeeListSearchPlaceholder`,`swipeScreenFetchingRecommendations`,`whiteLabelBadgeIdLandingScreenSponsorLabel`,`utilAdd`,`editProfileRecommendationsHeader`,`meetingStatus`,`meetingsAcceptButton`,`meetingsDeclineButton`,`meetingsRescheduleButton`,`accepted`,`meetingsDeclined`,`scanListTitle`,`scannedByListTitle`,`offlineScansTitle`,`offlineScansLabel`,`offlineScansBody`,`offlineScansSyncing`,`scanYouScanned`,`mobileBadgeScanToastBodySuccess`,`scanActionLabel`,`scannedListLabel`,`scannedByListLabel`,`scanHeader`,`sessionScannerHeader`,`sessionScanSelectASession`,`sessionScanSearchSessions`,`sessionScanToastSuccess`,`sessionScanToastFail`,`scanErrorText`,`scanErrorHeader`,`scanActionErrorLimit`,`offlineScanLimitReached`,`mobileBadgeScanToastHeader`,`scanBadgeNotRecognized`,`mobileBadgeScanToastBody`,`offlinePopupTitle`,`offlinePopupSubtext`,`matchMutualRequestButton`,`meetingsScheduled`,`meetingsExpired`,`utilCompleted`,`utilConfirmed`,`toolbarMeetings`,`meetingsNewMeetingDatePlaceholder`,`meetingsNewMeetingTimePlaceholder`,`meetingsNewMeetingLocationPlaceholder`,`meetingsNewMeetingDateHeader`,`meetingsNewMeetingTimeHeader`,`meetingsNewMeetingLocationHeader`,`meetingsNewMeetingDatePickerTitle`,`meetingsNewMeetingTimePickerTitle`,`meetingsNewMeetingLocationPickerTitle`,`meetingsRescheduleMeetingTitle`,`teamsCreateMeetingError`,`meetingsEmptyScheduled`,`loginBadgeIdRetrieveSuccessButton`,`loginBadgeIdRetrieveSuccessHeader`,`loginBadgeIdRetrieveSuccessText`,`loginSSOEmail`,`loginSSOPassword`,`loginSSOErrorHeader`,`loginSSOErrorDescription`,`meetingParticipantsTitle`,`awaitingResponseText`,`splashLoadingText`,`connectionError`,`connectionRestored`,`promotedThingLabel`,`connectionErrorScreenText1`,`connectionErrorScreenText2`,`connectionErrorTitle`,`toolbarNotifications`,`meetingsEmptyButton`,`meetingsPending`,`loginSSOLoginHint`,`scheduleButtonsMySchedule`,`scheduleButtonsEventProgram`,`talteTixEmptyStateHeader`,`talteTixNoFilteredResults`,`aid315whiteLabelLoginBadgeAndEmailEmail`,`aid315whiteLabelLoginBadgeAndEmailName`,`aid315whiteLabelLoginBadgeAndEmailCompany`,`aid315whiteLabelLoginBadgeAndEmailPhone`,`aid315whiteLabelLoginBadgeAndEmailJobTitle`,`aid315whiteLabelLoginBadgeAndEmailSubmitButton`,`aid315whiteLabelLoginBadgeAndEmailHeader`,`aboutCompanyName`,`aboutCompanyEmail`,`aboutCompanyWebsite`,`aboutCompanyDisclaimer`,`myProfileLogoutAlert`,`profileSaveSuccess`,`utilCancel`,`utilConfirm`,`utilLoading`,`loadMoreButtonError`,`nativeListFilterLoadingResults`,`whiteLabelBadgeIdLandingScreenLoginButton`,`loginGuestButton`,`loginGuestAnonymousButton`,`loginAnonymousButton`,`gripCompleteInvalidEmail`,`loginNonGuestError`,`tooManyRequestsError`,`utilNo`,`utilYes`,`communitiesSearchNoneFound`,`utilOk`,`utilPlaceholderWriteHere`,`utilRetry`,`utilClose`,`whiteLabelLoginScreenHeader`,`whiteLabelLoginScreenDescription`,`utilSave`,`profileSaveChanges`,`settingsAboutUs`,`settingsUserFeedback`,`settingsLogout`,`swipeScreenNavbarLeftHeader`,`swipeScreenSwitchButton`,`sessionScreenTitle`,`sessionScreenAddToSchedule`,`sessionScreenRemoveFromSchedule`,`sessionScreenShowMore`,`SessionScreenShowLess`,`sessionScreenExternalPolling`,`meetingScheduleHeadline`,`gdprConsentConfirmationButton`,`loginAgreeDescription`,`privacyPolicy`,`termsAndConditions`,`imprint`,`editProfileFirstNameLabel`,`editProfileLastNameLabel`,`conversationSearchHint`,`searchEventPrefix`,`pendingMeetingTooltip`,`pendingMeetingTooltipTitle`,`moreTitlePrivacyPolicy`,`moreTitleAcceptableUsePolicy`,`permissionForbiddenMessage`,`gripIdNotValidMessage`,`emailInputHeader`,`loginGuestAnonymousHeader`,`loginBadgeRegistrationHeader`,`emailInputText`,`loginGuestAnonymousDescription`,`loginEmailPlaceholder`,`loginGuestEmailPlaceholder`,`loginSuccessHeader`,`loginSuccessDescription`,`aid315loginInstructions2`,`loginEmailContainerError`,`loginForgotPassword`,`loginEmailMagicLink`,`loginPasswordInvalid`,`newLoginUserNotFound`,`loginClaimAccountSuccessHeader`,`loginBadgeIdInstructions`,`loginClaimAccount`,`loginForgotBadgeId`,`loginRequestBadgeReminder`,`loginBadgeError1`,`loginBadgeError2`,`loginUnknownError`,`loginBadgeRegistration`,`loginCreateAccountBelow`,`loginEmailBadgeComboError`,`loginCreateAccount`,`passwordLength`,`passwordMatch`,`loginPasswordPlaceholder`,`loginCreatePassword`,`confirmPassword`,`loginPasswordHeader`,`profileQRCodeText`,`sessionMaxAttendeesReached`,`feedbackAlertFail`,`ratingButtonsMeetingTitle`,`ratingButtonsMeetingSubtitle`,`ratingButtonsGood`,`ratingButtonsBad`,`ratingButtonsMeetingDidntHappen`,`ratingButtonsSessionTitle`,`ratingButtonsDialogTitle`,`ratingButtonsDialogSessionText`,`ratingButtonsDialogMeetingText`,`scheduleOverlayButtonText`,`meetingSentStatusSent`,`meetingSentStatusSeen`,`onboardingMetadataPlaceholder`,`homeRecommendations`,`skip`,`placesAvailable`,`tags`,`meetingsNewMeetingCommentHeader`,`meetingsNewMeetingCommentPlaceholder`,`unavailabilityNoUpcomingSlots`,`noSlotsAvailableMessage`,`onboardingConfirmPreferencesTitle`,`onboardingConfirmPreferencesSubtitle`,`onboardingMetadataOptionsText`,`Multichoice`,`Singlechoice`,`Multivaluefreeform`,`Singlevaluefreeform`,`profileMetadataText`,`actionSelectSourceTitle`,`actionTakeCameraPhotoItemTitle`,`actionSelectFromLibraryItemTitle`,`sessionsContributorAt`,`scheduleButtonSearch`,`scheduleButtonFilters`,`scheduleSearchHint`,`scheduleFilterScreenClear`,`scheduleFilterScreenDate`,`scheduleFilterScreenSelected`,`scheduleFilterScreenShowResults`,`scheduleClearFilters`,`filtersClear`,`globalSearchFiltersSidebarHeader`,`globalSearchFiltersSidebarApply`,`listFiltersSearchHintGeneric`,`emptyFilterScreenTitleText`,`emptyNativeListDescription`,`emptyFilterScreenDescriptionText`,`sessionScreenViewAttendeesEmptyTitle`,`sessionScreenViewAttendeesEmpty`,`listFiltersSearchTextTooSmall`,`searchFilterDisabledTooltipNoValues`,`unswipeDialogText`,`unswipeSkipDialogText`,`chatInterestedTitle`,`chatInterestedDescription`,`workshopsOrganizerLabel`,`happeningNow`,`scheduleComingUpNext`,`meetingActionUnavailableError`,`multiuserMeetingMoreLabel`,`multiuserMeetingMeetingTitlePrefix`,`scanActionError`,`scheduleVirtualMeetingLabel`,`meetingsVirtualRoomButtonInactive`,`meetingsVirtualRoomClosedDescription`,`meetingsVirtualRoomButton`,`meetingsVirtualRoomOpenError`,`eventTimezoneLabel`,`allEventsTimezoneLabel`,`sessionCardTimezone`,`watchSessionRecording`,`watchLiveStream`,`watchLiveStreamVonageTitle`,`watchLiveStreamVonageSubtext`,`getSessionContent`,`sessionScreenViewAttendees`,`utilSubmit`,`existingFeedbackTitle`,`existingFeedbackDescription`,`existingExtendedFeedbackTitle`,`searchPlaceholder`,`searchHintMinimumCharacterMobile`,`nativeListSortOptionsHeadline`,`meetings`,`sessionSponsor`,`waveSessionWarningUnavailableOnMobile`,`tooltipScheduleDisabledSpeaker`,`teamsCopiedToClipboard`,`noMorePlacesAvailableSessionWarningMessageOnMobile`,`contactDetailsExplanationOnboardingMobile`,`sessionScreenAddToScheduleSuccess`,`sessionScreenRemoveFromScheduleSuccess`,`phoneNumber`,`email`,`visibility`,`private`,`connections`,`public`,`publicTooltip`,`connectionsTooltip`,`privateTooltipMobile`,`contactDetails`,`contactDetailsAndVisibilityHeaderMobile`,`contactDetailsExplanationMobile`,`emailTooltipMobile`,`inPerson`,`virtual`,`canMeetInPerson`,`canMeetVirtually`,`inPersonMeetingTag`,`scheduleMyScheduleSearchHint`,`editProfileMessageTitle`,`utilSortBy`,`hostedBuyerMobileAppEmptyStateTitle`,`hostedBuyerMobileAppEmptyStateMessage`,`meetingsAvailableHybrid`,`meetingsAvailableVirtual`,`meetingsAvailableInPerson`,`utilChat`,`sendIntroMessageButton`,`swipeMessageTitle`,`swipeMessagePlaceholder`,`errorDefault`,`findMeAt`,`removeConnection`,`flag`,`userFlagTitle`,`userFlagDescription`,`mobileFlagProfileToast`,`block`,`userBlockTitle`,`userBlockDescription`,`mobileBlockProfileToast`,`connectionStatusSkipped`,`interestShownLabelMobile`,`utilConnected`,`mobileNotesHeader`,`mobileNotesPlaceholder`,`mobileNotesSaveButton`,`mobileNotesDeleteButton`,`edit`,`utilDelete`,`mobileNotesDeleteModal`,`mobileNotesCopy`,`mobileNotesDeleted`,`mobileCrowdConnectOptHeader`,`mobileCrowdConnectOptBody`,`mobileCrowdConnectOptButton`,`mobileCrowdConnectOptInfo`,`mobileCrowdConnectOptSnack`,`missingScanId`,`sessionJoinPermissionError`,`mobileLeadScoreHeader`,`mobileLeadScoreSubtitle`,`pendingMeetingLimitReached`,`utilViewAll`,`sessionStreamNotYetAvailable`,`syncToMyCalendar`,`calendarSyncMobileBody`,`calendarSyncMobileConfirm`,`calendarSyncMobileDeny`,`calendarSyncMobileMoreScreen`,`mandatoryPopupTitle`,`mandatoryPopupDescription`,`removeMandatoryPopupDescription`,`mandatoryConfirmedLabel`,`mandatoryPopupButton`,`removeMandatoryPopupButton`,`mobilePushNotificationsOptInHeader`,`mobilePushNotificationsOptInBody`,`mobilePushNotificationsOptInButton1`,`mobilePushNotificationsOptInInfo`,`notificationsEmptyDescription`,`badgeScanningTooltipUrl`,`mustMeetEmptyStateTitle`,`mustMeetEmptyStateSubText`,`mustMeetEmptyStateButton`,`editProfileNameLabel`,`utilGroup`,`openSessionLink`,`emptySearchResultsNoResultsForQuery`,`emptySearchResultsPageHeader`,`emptySearchResultsPageBulletPointOne`,`emptySearchResultsPageBulletPointTwo`,`emptySearchOrFiltersResultsPageNoResults`,`emptySearchOrFiltersResultsPageHeader`,`emptySearchOrFiltersResultsPageBulletPointOne`,`meetingsEmptyScheduleTitle`,`meetingsEmptyScheduleText`,`gridMore`,`leadQualAddCommentCTA`,`afterScanLeadQualTeamCTA`,`leadQualStartButton`,`leadQualIndividualPageTitle`,`leadQualHintCTA`,`leadQualFreeformFieldHint`,`leadQualSingleChoiceFieldHint`,`leadQualMultiChoiceFieldHint`,`afterScanLeadQualCTA`,`matchMutualViewProfileButton`,`scanYouScannedOffline`,`afterScanLeadQualOffline`,`leadQualAddScoreCTA`,`leadQualFreeformSelect`,`leadQualScoreSuccessToast`,`leadQualAnswerSuccessToast`,`leadQualEmptyStateTitle`,`leadQualEmptyStateSubtext`,`leadQualAddQuestionsCTA`,`leadQualNumberOfSelected`,`activityTitle`,`leadQualComments`,`leadQualHistory`,`leadQualQualificationsSummary`,`leadQualEditButton`,`leadScoreTitle`,`utilAnd`,`leadQualProfileEmptyState`,`leadQualTitleEmptyState`,`leadQualEmptyStateComments`,`leadQualDeleteCommentSuccess`,`leadQualSingleChoiceSelectDisabled`,`leadQualSingleChoiceSelect`,`meetingRequestsTitle`,`pendingMeetingLimitAppliedMessage`,`meetingOrganizerLimitAppliedMessage`,`meetingOrganizerLimitTooltip`,`pendingMeetingLimitAppliedMessageTooltip`,`meetingOrganizerLimitAppliedMessageTooltip`,`meetingOrganizerLimitReached`,`pendingMeetingInfo`,`meetingOrganizerLimitRequestsLeft`,`leadQualHistoryAnswerDeleted`,`utilOther`,`leadQualRequiredField`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Placeholders are numbered from 1 and follow the column list: 1 is id, 2 and 3 are the loaded
   * flags, 4 is the converted map, and 5 through 497 are the texts in order. Binding a value at
   * the wrong number stores it silently in another column.
   */
  public override fun bind(statement: SupportSQLiteStatement, entity: Translation) {
    // bindLong accepts only Long, so the id is widened; for example an id of 1 binds as 1L.
    statement.bindLong(1, entity.id.toLong())
    // SQLite has no boolean type, so the preferred-texts flag is written as an integer: true binds
    // 1 and false binds 0.
    val _tmp: Int = if (entity.arePreferredTranslationsLoaded) 1 else 0
    statement.bindLong(2, _tmp.toLong())
    // The default-texts flag goes to placeholder 3 as 1 or 0, in the same way as the flag before
    // it.
    val _tmp_1: Int = if (entity.areDefaultTranslationsLoaded) 1 else 0
    statement.bindLong(3, _tmp_1.toLong())
    // The whole translations value becomes one string through the converters owned by the DAO
    // handed to the constructor; the DAO must be able to supply them before any insert runs.
    val _tmp_2: String? = dao.getConverters().mapToString(entity.translations)
    // bindString takes a non-null String, so a null converter result must be bound with bindNull
    // instead; every text column below follows the same two-branch pattern.
    if (_tmp_2 == null) {
      statement.bindNull(4)
    } else {
      statement.bindString(4, _tmp_2)
    }
    // Each text is first copied into a local val so the null test can smart-cast it to String,
    // whatever the property's declaration; placeholder 5 is aboutAboutUsHeader, the first text
    // column.
    val _tmpAboutAboutUsHeader: String? = entity.aboutAboutUsHeader
    if (_tmpAboutAboutUsHeader == null) {
      statement.bindNull(5)
    } else {
      statement.bindString(5, _tmpAboutAboutUsHeader)
    }
    // Placeholder 6 goes to column meetingErrorFillOutAllFields, name number 6 in the list.
    val _tmpMeetingErrorFillOutAllFields: String? = entity.meetingErrorFillOutAllFields
    if (_tmpMeetingErrorFillOutAllFields == null) {
      statement.bindNull(6)
    } else {
      statement.bindString(6, _tmpMeetingErrorFillOutAllFields)
    }
    // Column homeInterestedInYou takes placeholder 7; a null text stores SQL NULL there.
    val _tmpHomeInterestedInYou: String? = entity.homeInterestedInYou
    if (_tmpHomeInterestedInYou == null) {
      statement.bindNull(7)
    } else {
      statement.bindString(7, _tmpHomeInterestedInYou)
    }
    // Placeholder 8 pairs with homeInterested by order in the list, not by name.
    val _tmpHomeInterested: String? = entity.homeInterested
    if (_tmpHomeInterested == null) {
      statement.bindNull(8)
    } else {
      statement.bindString(8, _tmpHomeInterested)
    }
    // homeSkipped is bound at 9; null skips bindString and writes NULL.
    val _tmpHomeSkipped: String? = entity.homeSkipped
    if (_tmpHomeSkipped == null) {
      statement.bindNull(9)
    } else {
      statement.bindString(9, _tmpHomeSkipped)
    }
    // Placeholder 10 goes to column homeRecommendationsHeader, name number 10 in the list.
    val _tmpHomeRecommendationsHeader: String? = entity.homeRecommendationsHeader
    if (_tmpHomeRecommendationsHeader == null) {
      statement.bindNull(10)
    } else {
      statement.bindString(10, _tmpHomeRecommendationsHeader)
    }
    // Column exhibitorListSearchForName takes placeholder 11; a null text stores SQL NULL there.
    val _tmpExhibitorListSearchForName: String? = entity.exhibitorListSearchForName
    if (_tmpExhibitorListSearchForName == null) {
      statement.bindNull(11)
    } else {
      statement.bindString(11, _tmpExhibitorListSearchForName)
    }
    // Placeholder 12 pairs with searchResultEmptyText by order in the list, not by name.
    val _tmpSearchResultEmptyText: String? = entity.searchResultEmptyText
    if (_tmpSearchResultEmptyText == null) {
      statement.bindNull(12)
    } else {
      statement.bindString(12, _tmpSearchResultEmptyText)
    }
    // emptyNativeListHeader is bound at 13; null skips bindString and writes NULL.
    val _tmpEmptyNativeListHeader: String? = entity.emptyNativeListHeader
    if (_tmpEmptyNativeListHeader == null) {
      statement.bindNull(13)
    } else {
      statement.bindString(13, _tmpEmptyNativeListHeader)
    }
    // Placeholder 14 goes to column exhibitorLinks, name number 14 in the list.
    val _tmpExhibitorLinks: String? = entity.exhibitorLinks
    if (_tmpExhibitorLinks == null) {
      statement.bindNull(14)
    } else {
      statement.bindString(14, _tmpExhibitorLinks)
    }
    // Column exhibitorLinksTwitter takes placeholder 15; a null text stores SQL NULL there.
    val _tmpExhibitorLinksTwitter: String? = entity.exhibitorLinksTwitter
    if (_tmpExhibitorLinksTwitter == null) {
      statement.bindNull(15)
    } else {
      statement.bindString(15, _tmpExhibitorLinksTwitter)
    }
    // Placeholder 16 pairs with exhibitorDescription by order in the list, not by name.
    val _tmpExhibitorDescription: String? = entity.exhibitorDescription
    if (_tmpExhibitorDescription == null) {
      statement.bindNull(16)
    } else {
      statement.bindString(16, _tmpExhibitorDescription)
    }
    // exhibitorLinksLinkedIn is bound at 17; null skips bindString and writes NULL.
    val _tmpExhibitorLinksLinkedIn: String? = entity.exhibitorLinksLinkedIn
    if (_tmpExhibitorLinksLinkedIn == null) {
      statement.bindNull(17)
    } else {
      statement.bindString(17, _tmpExhibitorLinksLinkedIn)
    }
    // Placeholder 18 goes to column exhibitorLinksWebsite, name number 18 in the list.
    val _tmpExhibitorLinksWebsite: String? = entity.exhibitorLinksWebsite
    if (_tmpExhibitorLinksWebsite == null) {
      statement.bindNull(18)
    } else {
      statement.bindString(18, _tmpExhibitorLinksWebsite)
    }
    // Column exhibitorLinksFacebook takes placeholder 19; a null text stores SQL NULL there.
    val _tmpExhibitorLinksFacebook: String? = entity.exhibitorLinksFacebook
    if (_tmpExhibitorLinksFacebook == null) {
      statement.bindNull(19)
    } else {
      statement.bindString(19, _tmpExhibitorLinksFacebook)
    }
    // Placeholder 20 pairs with pendingMeetingsLimitReachedPopupTitle by order in the list, not by
    // name.
    val _tmpPendingMeetingsLimitReachedPopupTitle: String? = entity.pendingMeetingsLimitReachedPopupTitle
    if (_tmpPendingMeetingsLimitReachedPopupTitle == null) {
      statement.bindNull(20)
    } else {
      statement.bindString(20, _tmpPendingMeetingsLimitReachedPopupTitle)
    }
    // apptourDone is bound at 21; null skips bindString and writes NULL.
    val _tmpApptourDone: String? = entity.apptourDone
    if (_tmpApptourDone == null) {
      statement.bindNull(21)
    } else {
      statement.bindString(21, _tmpApptourDone)
    }
    // Placeholder 22 goes to column apptourNext, name number 22 in the list.
    val _tmpApptourNext: String? = entity.apptourNext
    if (_tmpApptourNext == null) {
      statement.bindNull(22)
    } else {
      statement.bindString(22, _tmpApptourNext)
    }
    // Column apptourSkip takes placeholder 23; a null text stores SQL NULL there.
    val _tmpApptourSkip: String? = entity.apptourSkip
    if (_tmpApptourSkip == null) {
      statement.bindNull(23)
    } else {
      statement.bindString(23, _tmpApptourSkip)
    }
    // Placeholder 24 pairs with loginErrorGeneral by order in the list, not by name.
    val _tmpLoginErrorGeneral: String? = entity.loginErrorGeneral
    if (_tmpLoginErrorGeneral == null) {
      statement.bindNull(24)
    } else {
      statement.bindString(24, _tmpLoginErrorGeneral)
    }
    // toolbarMore is bound at 25; null skips bindString and writes NULL.
    val _tmpToolbarMore: String? = entity.toolbarMore
    if (_tmpToolbarMore == null) {
      statement.bindNull(25)
    } else {
      statement.bindString(25, _tmpToolbarMore)
    }
    // Placeholder 26 goes to column communitiesCommunitiesSwipeButton, name number 26 in the list.
    val _tmpCommunitiesCommunitiesSwipeButton: String? = entity.communitiesCommunitiesSwipeButton
    if (_tmpCommunitiesCommunitiesSwipeButton == null) {
      statement.bindNull(26)
    } else {
      statement.bindString(26, _tmpCommunitiesCommunitiesSwipeButton)
    }
    // Column communitiesCommunitiesSwipingButton takes placeholder 27; a null text stores SQL NULL
    // there.
    val _tmpCommunitiesCommunitiesSwipingButton: String? = entity.communitiesCommunitiesSwipingButton
    if (_tmpCommunitiesCommunitiesSwipingButton == null) {
      statement.bindNull(27)
    } else {
      statement.bindString(27, _tmpCommunitiesCommunitiesSwipingButton)
    }
    // Placeholder 28 is the column named communitiyNoCardsSwitch, but it is filled from the
    // property communitiySwitchToggleLabel; only their shared position links the two, so renaming
    // either side needs care.
    val _tmpCommunitiySwitchToggleLabel: String? = entity.communitiySwitchToggleLabel
    if (_tmpCommunitiySwitchToggleLabel == null) {
      statement.bindNull(28)
    } else {
      statement.bindString(28, _tmpCommunitiySwitchToggleLabel)
    }
    // eventPickSelectAnEventHeader is bound at 29; null skips bindString and writes NULL.
    val _tmpEventPickSelectAnEventHeader: String? = entity.eventPickSelectAnEventHeader
    if (_tmpEventPickSelectAnEventHeader == null) {
      statement.bindNull(29)
    } else {
      statement.bindString(29, _tmpEventPickSelectAnEventHeader)
    }
    // Placeholder 30 goes to column eventPickSelectAnEventBody, name number 30 in the list.
    val _tmpEventPickSelectAnEventBody: String? = entity.eventPickSelectAnEventBody
    if (_tmpEventPickSelectAnEventBody == null) {
      statement.bindNull(30)
    } else {
      statement.bindString(30, _tmpEventPickSelectAnEventBody)
    }
    // Column eventPickSearch takes placeholder 31; a null text stores SQL NULL there.
    val _tmpEventPickSearch: String? = entity.eventPickSearch
    if (_tmpEventPickSearch == null) {
      statement.bindNull(31)
    } else {
      statement.bindString(31, _tmpEventPickSearch)
    }
    // Placeholder 32 pairs with eventPickEmptyHeader by order in the list, not by name.
    val _tmpEventPickEmptyHeader: String? = entity.eventPickEmptyHeader
    if (_tmpEventPickEmptyHeader == null) {
      statement.bindNull(32)
    } else {
      statement.bindString(32, _tmpEventPickEmptyHeader)
    }
    // eventPickEmptyBody is bound at 33; null skips bindString and writes NULL.
    val _tmpEventPickEmptyBody: String? = entity.eventPickEmptyBody
    if (_tmpEventPickEmptyBody == null) {
      statement.bindNull(33)
    } else {
      statement.bindString(33, _tmpEventPickEmptyBody)
    }
    // Placeholder 34 goes to column searchResultEmptyTitle, name number 34 in the list.
    val _tmpSearchResultEmptyTitle: String? = entity.searchResultEmptyTitle
    if (_tmpSearchResultEmptyTitle == null) {
      statement.bindNull(34)
    } else {
      statement.bindString(34, _tmpSearchResultEmptyTitle)
    }
    // Column eventPickSelectButton takes placeholder 35; a null text stores SQL NULL there.
    val _tmpEventPickSelectButton: String? = entity.eventPickSelectButton
    if (_tmpEventPickSelectButton == null) {
      statement.bindNull(35)
    } else {
      statement.bindString(35, _tmpEventPickSelectButton)
    }
    // Placeholder 36 pairs with showInterest by order in the list, not by name.
    val _tmpShowInterest: String? = entity.showInterest
    if (_tmpShowInterest == null) {
      statement.bindNull(36)
    } else {
      statement.bindString(36, _tmpShowInterest)
    }
    // communitiesInterestedSubTitle is bound at 37; null skips bindString and writes NULL.
    val _tmpCommunitiesInterestedSubTitle: String? = entity.communitiesInterestedSubTitle
    if (_tmpCommunitiesInterestedSubTitle == null) {
      statement.bindNull(37)
    } else {
      statement.bindString(37, _tmpCommunitiesInterestedSubTitle)
    }
    // Placeholder 38 goes to column communitiesInterestedTitle, name number 38 in the list.
    val _tmpCommunitiesInterestedTitle: String? = entity.communitiesInterestedTitle
    if (_tmpCommunitiesInterestedTitle == null) {
      statement.bindNull(38)
    } else {
      statement.bindString(38, _tmpCommunitiesInterestedTitle)
    }
    // Column communitiesLaterAlert takes placeholder 39; a null text stores SQL NULL there.
    val _tmpCommunitiesLaterAlert: String? = entity.communitiesLaterAlert
    if (_tmpCommunitiesLaterAlert == null) {
      statement.bindNull(39)
    } else {
      statement.bindString(39, _tmpCommunitiesLaterAlert)
    }
    // Placeholder 40 pairs with communitiesLaterSubTitle by order in the list, not by name.
    val _tmpCommunitiesLaterSubTitle: String? = entity.communitiesLaterSubTitle
    if (_tmpCommunitiesLaterSubTitle == null) {
      statement.bindNull(40)
    } else {
      statement.bindString(40, _tmpCommunitiesLaterSubTitle)
    }
    // communitiesLaterTitle is bound at 41; null skips bindString and writes NULL.
    val _tmpCommunitiesLaterTitle: String? = entity.communitiesLaterTitle
    if (_tmpCommunitiesLaterTitle == null) {
      statement.bindNull(41)
    } else {
      statement.bindString(41, _tmpCommunitiesLaterTitle)
    }
    // Placeholder 42 goes to column communitiesNoCardsOverlayEndTitle, name number 42 in the list.
    val _tmpCommunitiesNoCardsOverlayEndTitle: String? = entity.communitiesNoCardsOverlayEndTitle
    if (_tmpCommunitiesNoCardsOverlayEndTitle == null) {
      statement.bindNull(42)
    } else {
      statement.bindString(42, _tmpCommunitiesNoCardsOverlayEndTitle)
    }
    // Column communitiesNoCardsSingleCommunityBody takes placeholder 43; a null text stores SQL
    // NULL there.
    val _tmpCommunitiesNoCardsSingleCommunityBody: String? = entity.communitiesNoCardsSingleCommunityBody
    if (_tmpCommunitiesNoCardsSingleCommunityBody == null) {
      statement.bindNull(43)
    } else {
      statement.bindString(43, _tmpCommunitiesNoCardsSingleCommunityBody)
    }
    // Placeholder 44 pairs with communitiesPopupJoined by order in the list, not by name.
    val _tmpCommunitiesPopupJoined: String? = entity.communitiesPopupJoined
    if (_tmpCommunitiesPopupJoined == null) {
      statement.bindNull(44)
    } else {
      statement.bindString(44, _tmpCommunitiesPopupJoined)
    }
    // communitiesPopupSearchBarPlaceholder is bound at 45; null skips bindString and writes NULL.
    val _tmpCommunitiesPopupSearchBarPlaceholder: String? = entity.communitiesPopupSearchBarPlaceholder
    if (_tmpCommunitiesPopupSearchBarPlaceholder == null) {
      statement.bindNull(45)
    } else {
      statement.bindString(45, _tmpCommunitiesPopupSearchBarPlaceholder)
    }
    // Placeholder 46 goes to column settingsGeneral, name number 46 in the list.
    val _tmpSettingsGeneral: String? = entity.settingsGeneral
    if (_tmpSettingsGeneral == null) {
      statement.bindNull(46)
    } else {
      statement.bindString(46, _tmpSettingsGeneral)
    }
    // Column settingsCommunity takes placeholder 47; a null text stores SQL NULL there.
    val _tmpSettingsCommunity: String? = entity.settingsCommunity
    if (_tmpSettingsCommunity == null) {
      statement.bindNull(47)
    } else {
      statement.bindString(47, _tmpSettingsCommunity)
    }
    // Placeholder 48 pairs with communitiesSwipeLeftOverlay by order in the list, not by name.
    val _tmpCommunitiesSwipeLeftOverlay: String? = entity.communitiesSwipeLeftOverlay
    if (_tmpCommunitiesSwipeLeftOverlay == null) {
      statement.bindNull(48)
    } else {
      statement.bindString(48, _tmpCommunitiesSwipeLeftOverlay)
    }
    // communitiesSwipeRightOverlay is bound at 49; null skips bindString and writes NULL.
    val _tmpCommunitiesSwipeRightOverlay: String? = entity.communitiesSwipeRightOverlay
    if (_tmpCommunitiesSwipeRightOverlay == null) {
      statement.bindNull(49)
    } else {
      statement.bindString(49, _tmpCommunitiesSwipeRightOverlay)
    }
    // Placeholder 50 goes to column conversationInputHint, name number 50 in the list.
    val _tmpConversationInputHint: String? = entity.conversationInputHint
    if (_tmpConversationInputHint == null) {
      statement.bindNull(50)
    } else {
      statement.bindString(50, _tmpConversationInputHint)
    }
    // Column editProfileBasicInfo takes placeholder 51; a null text stores SQL NULL there.
    val _tmpEditProfileBasicInfo: String? = entity.editProfileBasicInfo
    if (_tmpEditProfileBasicInfo == null) {
      statement.bindNull(51)
    } else {
      statement.bindString(51, _tmpEditProfileBasicInfo)
    }
    // Placeholder 52 pairs with editProfileCompany by order in the list, not by name.
    val _tmpEditProfileCompany: String? = entity.editProfileCompany
    if (_tmpEditProfileCompany == null) {
      statement.bindNull(52)
    } else {
      statement.bindString(52, _tmpEditProfileCompany)
    }
    // editProfileDeleteAccount is bound at 53; null skips bindString and writes NULL.
    val _tmpEditProfileDeleteAccount: String? = entity.editProfileDeleteAccount
    if (_tmpEditProfileDeleteAccount == null) {
      statement.bindNull(53)
    } else {
      statement.bindString(53, _tmpEditProfileDeleteAccount)
    }
    // Placeholder 54 goes to column deleteAccountModalPasswordHeader, name number 54 in the list.
    val _tmpDeleteAccountModalPasswordHeader: String? = entity.deleteAccountModalPasswordHeader
    if (_tmpDeleteAccountModalPasswordHeader == null) {
      statement.bindNull(54)
    } else {
      statement.bindString(54, _tmpDeleteAccountModalPasswordHeader)
    }
    // Column editProfileConfirmDeleteAccount takes placeholder 55; a null text stores SQL NULL
    // there.
    val _tmpEditProfileConfirmDeleteAccount: String? = entity.editProfileConfirmDeleteAccount
    if (_tmpEditProfileConfirmDeleteAccount == null) {
      statement.bindNull(55)
    } else {
      statement.bindString(55, _tmpEditProfileConfirmDeleteAccount)
    }
    // Placeholder 56 pairs with editGuestAnonProfileConfirmDeleteAccount by order in the list, not
    // by name.
    val _tmpEditGuestAnonProfileConfirmDeleteAccount: String? = entity.editGuestAnonProfileConfirmDeleteAccount
    if (_tmpEditGuestAnonProfileConfirmDeleteAccount == null) {
      statement.bindNull(56)
    } else {
      statement.bindString(56, _tmpEditGuestAnonProfileConfirmDeleteAccount)
    }
    // deleteAccountModalPasswordBackgroundText is bound at 57; null skips bindString and writes
    // NULL.
    val _tmpDeleteAccountModalPasswordBackgroundText: String? = entity.deleteAccountModalPasswordBackgroundText
    if (_tmpDeleteAccountModalPasswordBackgroundText == null) {
      statement.bindNull(57)
    } else {
      statement.bindString(57, _tmpDeleteAccountModalPasswordBackgroundText)
    }
    // Placeholder 58 goes to column editProfileDeleteCompleted, name number 58 in the list.
    val _tmpEditProfileDeleteCompleted: String? = entity.editProfileDeleteCompleted
    if (_tmpEditProfileDeleteCompleted == null) {
      statement.bindNull(58)
    } else {
      statement.bindString(58, _tmpEditProfileDeleteCompleted)
    }
    // Column editProfileJobCompany takes placeholder 59; a null text stores SQL NULL there.
    val _tmpEditProfileJobCompany: String? = entity.editProfileJobCompany
    if (_tmpEditProfileJobCompany == null) {
      statement.bindNull(59)
    } else {
      statement.bindString(59, _tmpEditProfileJobCompany)
    }
    // Placeholder 60 pairs with editProfileJobTitle by order in the list, not by name.
    val _tmpEditProfileJobTitle: String? = entity.editProfileJobTitle
    if (_tmpEditProfileJobTitle == null) {
      statement.bindNull(60)
    } else {
      statement.bindString(60, _tmpEditProfileJobTitle)
    }
    // editProfileLocation is bound at 61; null skips bindString and writes NULL.
    val _tmpEditProfileLocation: String? = entity.editProfileLocation
    if (_tmpEditProfileLocation == null) {
      statement.bindNull(61)
    } else {
      statement.bindString(61, _tmpEditProfileLocation)
    }
    // Placeholder 62 goes to column errorConnectionAlert, name number 62 in the list.
    val _tmpErrorConnectionAlert: String? = entity.errorConnectionAlert
    if (_tmpErrorConnectionAlert == null) {
      statement.bindNull(62)
    } else {
      statement.bindString(62, _tmpErrorConnectionAlert)
    }
    // Column errorConnectionAlertText takes placeholder 63; a null text stores SQL NULL there.
    val _tmpErrorConnectionAlertText: String? = entity.errorConnectionAlertText
    if (_tmpErrorConnectionAlertText == null) {
      statement.bindNull(63)
    } else {
      statement.bindString(63, _tmpErrorConnectionAlertText)
    }
    // Placeholder 64 pairs with badgeScanErrorHeader by order in the list, not by name.
    val _tmpBadgeScanErrorHeader: String? = entity.badgeScanErrorHeader
    if (_tmpBadgeScanErrorHeader == null) {
      statement.bindNull(64)
    } else {
      statement.bindString(64, _tmpBadgeScanErrorHeader)
    }
    // errorRandomErrorAlertText is bound at 65; null skips bindString and writes NULL.
    val _tmpErrorRandomErrorAlertText: String? = entity.errorRandomErrorAlertText
    if (_tmpErrorRandomErrorAlertText == null) {
      statement.bindNull(65)
    } else {
      statement.bindString(65, _tmpErrorRandomErrorAlertText)
    }
    // Placeholder 66 goes to column errorUnknownError, name number 66 in the list.
    val _tmpErrorUnknownError: String? = entity.errorUnknownError
    if (_tmpErrorUnknownError == null) {
      statement.bindNull(66)
    } else {
      statement.bindString(66, _tmpErrorUnknownError)
    }
    // Column feedbackEmailSubject takes placeholder 67; a null text stores SQL NULL there.
    val _tmpFeedbackEmailSubject: String? = entity.feedbackEmailSubject
    if (_tmpFeedbackEmailSubject == null) {
      statement.bindNull(67)
    } else {
      statement.bindString(67, _tmpFeedbackEmailSubject)
    }
    // Placeholder 68 pairs with mobileGeneralUserFeedbackLink by order in the list, not by name.
    val _tmpMobileGeneralUserFeedbackLink: String? = entity.mobileGeneralUserFeedbackLink
    if (_tmpMobileGeneralUserFeedbackLink == null) {
      statement.bindNull(68)
    } else {
      statement.bindString(68, _tmpMobileGeneralUserFeedbackLink)
    }
    // myProfileImageUploadFailed is bound at 69; null skips bindString and writes NULL.
    val _tmpMyProfileImageUploadFailed: String? = entity.myProfileImageUploadFailed
    if (_tmpMyProfileImageUploadFailed == null) {
      statement.bindNull(69)
    } else {
      statement.bindString(69, _tmpMyProfileImageUploadFailed)
    }
    // Placeholder 70 goes to column profileSaveFailure, name number 70 in the list.
    val _tmpProfileSaveFailure: String? = entity.profileSaveFailure
    if (_tmpProfileSaveFailure == null) {
      statement.bindNull(70)
    } else {
      statement.bindString(70, _tmpProfileSaveFailure)
    }
    // Column loginLoadingText takes placeholder 71; a null text stores SQL NULL there.
    val _tmpLoginLoadingText: String? = entity.loginLoadingText
    if (_tmpLoginLoadingText == null) {
      statement.bindNull(71)
    } else {
      statement.bindString(71, _tmpLoginLoadingText)
    }
    // Placeholder 72 pairs with matchCongratulationsText by order in the list, not by name.
    val _tmpMatchCongratulationsText: String? = entity.matchCongratulationsText
    if (_tmpMatchCongratulationsText == null) {
      statement.bindNull(72)
    } else {
      statement.bindString(72, _tmpMatchCongratulationsText)
    }
    // matchHandshakeMsgFallback is bound at 73; null skips bindString and writes NULL.
    val _tmpMatchHandshakeMsgFallback: String? = entity.matchHandshakeMsgFallback
    if (_tmpMatchHandshakeMsgFallback == null) {
      statement.bindNull(73)
    } else {
      statement.bindString(73, _tmpMatchHandshakeMsgFallback)
    }
    // Placeholder 74 goes to column matchKeepSwipingButtonTitle, name number 74 in the list.
    val _tmpMatchKeepSwipingButtonTitle: String? = entity.matchKeepSwipingButtonTitle
    if (_tmpMatchKeepSwipingButtonTitle == null) {
      statement.bindNull(74)
    } else {
      statement.bindString(74, _tmpMatchKeepSwipingButtonTitle)
    }
    // Column matchMutualInterestText takes placeholder 75; a null text stores SQL NULL there.
    val _tmpMatchMutualInterestText: String? = entity.matchMutualInterestText
    if (_tmpMatchMutualInterestText == null) {
      statement.bindNull(75)
    } else {
      statement.bindString(75, _tmpMatchMutualInterestText)
    }
    // Placeholder 76 pairs with matchSendMessageButtonTitle by order in the list, not by name.
    val _tmpMatchSendMessageButtonTitle: String? = entity.matchSendMessageButtonTitle
    if (_tmpMatchSendMessageButtonTitle == null) {
      statement.bindNull(76)
    } else {
      statement.bindString(76, _tmpMatchSendMessageButtonTitle)
    }
    // myProfileLogout is bound at 77; null skips bindString and writes NULL.
    val _tmpMyProfileLogout: String? = entity.myProfileLogout
    if (_tmpMyProfileLogout == null) {
      statement.bindNull(77)
    } else {
      statement.bindString(77, _tmpMyProfileLogout)
    }
    // Placeholder 78 goes to column profileHeadlineTitle, name number 78 in the list.
    val _tmpProfileHeadlineTitle: String? = entity.profileHeadlineTitle
    if (_tmpProfileHeadlineTitle == null) {
      statement.bindNull(78)
    } else {
      statement.bindString(78, _tmpProfileHeadlineTitle)
    }
    // Column toolbarHome takes placeholder 79; a null text stores SQL NULL there.
    val _tmpToolbarHome: String? = entity.toolbarHome
    if (_tmpToolbarHome == null) {
      statement.bindNull(79)
    } else {
      statement.bindString(79, _tmpToolbarHome)
    }
    // Placeholder 80 pairs with toolbarChats by order in the list, not by name.
    val _tmpToolbarChats: String? = entity.toolbarChats
    if (_tmpToolbarChats == null) {
      statement.bindNull(80)
    } else {
      statement.bindString(80, _tmpToolbarChats)
    }
    // settingsYourProfile is bound at 81; null skips bindString and writes NULL.
    val _tmpSettingsYourProfile: String? = entity.settingsYourProfile
    if (_tmpSettingsYourProfile == null) {
      statement.bindNull(81)
    } else {
      statement.bindString(81, _tmpSettingsYourProfile)
    }
    // Placeholder 82 goes to column noConnectionsText, name number 82 in the list.
    val _tmpNoConnectionsText: String? = entity.noConnectionsText
    if (_tmpNoConnectionsText == null) {
      statement.bindNull(82)
    } else {
      statement.bindString(82, _tmpNoConnectionsText)
    }
    // Column attendeeListTitle takes placeholder 83; a null text stores SQL NULL there.
    val _tmpAttendeeListTitle: String? = entity.attendeeListTitle
    if (_tmpAttendeeListTitle == null) {
      statement.bindNull(83)
    } else {
      statement.bindString(83, _tmpAttendeeListTitle)
    }
    // Placeholder 84 pairs with mobileSessionAttendeeListSearchPlaceholder by order in the list,
    // not by name.
    val _tmpMobileSessionAttendeeListSearchPlaceholder: String? = entity.mobileSessionAttendeeListSearchPlaceholder
    if (_tmpMobileSessionAttendeeListSearchPlaceholder == null) {
      statement.bindNull(84)
    } else {
      statement.bindString(84, _tmpMobileSessionAttendeeListSearchPlaceholder)
    }
    // swipeScreenFetchingRecommendations is bound at 85; null skips bindString and writes NULL.
    val _tmpSwipeScreenFetchingRecommendations: String? = entity.swipeScreenFetchingRecommendations
    if (_tmpSwipeScreenFetchingRecommendations == null) {
      statement.bindNull(85)
    } else {
      statement.bindString(85, _tmpSwipeScreenFetchingRecommendations)
    }
    // Placeholder 86 goes to column whiteLabelBadgeIdLandingScreenSponsorLabel, name number 86 in
    // the list.
    val _tmpWhiteLabelBadgeIdLandingScreenSponsorLabel: String? = entity.whiteLabelBadgeIdLandingScreenSponsorLabel
    if (_tmpWhiteLabelBadgeIdLandingScreenSponsorLabel == null) {
      statement.bindNull(86)
    } else {
      statement.bindString(86, _tmpWhiteLabelBadgeIdLandingScreenSponsorLabel)
    }
    // Column utilAdd takes placeholder 87; a null text stores SQL NULL there.
    val _tmpUtilAdd: String? = entity.utilAdd
    if (_tmpUtilAdd == null) {
      statement.bindNull(87)
    } else {
      statement.bindString(87, _tmpUtilAdd)
    }
    // Placeholder 88 pairs with editProfileRecommendationsHeader by order in the list, not by
    // name.
    val _tmpEditProfileRecommendationsHeader: String? = entity.editProfileRecommendationsHeader
    if (_tmpEditProfileRecommendationsHeader == null) {
      statement.bindNull(88)
    } else {
      statement.bindString(88, _tmpEditProfileRecommendationsHeader)
    }
    // meetingStatus is bound at 89; null skips bindString and writes NULL.
    val _tmpMeetingStatus: String? = entity.meetingStatus
    if (_tmpMeetingStatus == null) {
      statement.bindNull(89)
    } else {
      statement.bindString(89, _tmpMeetingStatus)
    }
    // Placeholder 90 goes to column meetingsAcceptButton, name number 90 in the list.
    val _tmpMeetingsAcceptButton: String? = entity.meetingsAcceptButton
    if (_tmpMeetingsAcceptButton == null) {
      statement.bindNull(90)
    } else {
      statement.bindString(90, _tmpMeetingsAcceptButton)
    }
    // Column meetingsDeclineButton takes placeholder 91; a null text stores SQL NULL there.
    val _tmpMeetingsDeclineButton: String? = entity.meetingsDeclineButton
    if (_tmpMeetingsDeclineButton == null) {
      statement.bindNull(91)
    } else {
      statement.bindString(91, _tmpMeetingsDeclineButton)
    }
    // Placeholder 92 pairs with meetingsRescheduleButton by order in the list, not by name.
    val _tmpMeetingsRescheduleButton: String? = entity.meetingsRescheduleButton
    if (_tmpMeetingsRescheduleButton == null) {
      statement.bindNull(92)
    } else {
      statement.bindString(92, _tmpMeetingsRescheduleButton)
    }
    // accepted is bound at 93; null skips bindString and writes NULL.
    val _tmpAccepted: String? = entity.accepted
    if (_tmpAccepted == null) {
      statement.bindNull(93)
    } else {
      statement.bindString(93, _tmpAccepted)
    }
    // Placeholder 94 goes to column meetingsDeclined, name number 94 in the list.
    val _tmpMeetingsDeclined: String? = entity.meetingsDeclined
    if (_tmpMeetingsDeclined == null) {
      statement.bindNull(94)
    } else {
      statement.bindString(94, _tmpMeetingsDeclined)
    }
    // Column scanListTitle takes placeholder 95; a null text stores SQL NULL there.
    val _tmpScanListTitle: String? = entity.scanListTitle
    if (_tmpScanListTitle == null) {
      statement.bindNull(95)
    } else {
      statement.bindString(95, _tmpScanListTitle)
    }
    // Placeholder 96 pairs with scannedByListTitle by order in the list, not by name.
    val _tmpScannedByListTitle: String? = entity.scannedByListTitle
    if (_tmpScannedByListTitle == null) {
      statement.bindNull(96)
    } else {
      statement.bindString(96, _tmpScannedByListTitle)
    }
    // offlineScansTitle is bound at 97; null skips bindString and writes NULL.
    val _tmpOfflineScansTitle: String? = entity.offlineScansTitle
    if (_tmpOfflineScansTitle == null) {
      statement.bindNull(97)
    } else {
      statement.bindString(97, _tmpOfflineScansTitle)
    }
    // Placeholder 98 goes to column offlineScansLabel, name number 98 in the list.
    val _tmpOfflineScansLabel: String? = entity.offlineScansLabel
    if (_tmpOfflineScansLabel == null) {
      statement.bindNull(98)
    } else {
      statement.bindString(98, _tmpOfflineScansLabel)
    }
    // Column offlineScansBody takes placeholder 99; a null text stores SQL NULL there.
    val _tmpOfflineScansBody: String? = entity.offlineScansBody
    if (_tmpOfflineScansBody == null) {
      statement.bindNull(99)
    } else {
      statement.bindString(99, _tmpOfflineScansBody)
    }
    // Placeholder 100 pairs with offlineScansSyncing by order in the list, not by name.
    val _tmpOfflineScansSyncing: String? = entity.offlineScansSyncing
    if (_tmpOfflineScansSyncing == null) {
      statement.bindNull(100)
    } else {
      statement.bindString(100, _tmpOfflineScansSyncing)
    }
    // scanYouScanned is bound at 101; null skips bindString and writes NULL.
    val _tmpScanYouScanned: String? = entity.scanYouScanned
    if (_tmpScanYouScanned == null) {
      statement.bindNull(101)
    } else {
      statement.bindString(101, _tmpScanYouScanned)
    }
    // Placeholder 102 goes to column mobileBadgeScanToastBodySuccess, name number 102 in the list.
    val _tmpMobileBadgeScanToastBodySuccess: String? = entity.mobileBadgeScanToastBodySuccess
    if (_tmpMobileBadgeScanToastBodySuccess == null) {
      statement.bindNull(102)
    } else {
      statement.bindString(102, _tmpMobileBadgeScanToastBodySuccess)
    }
    // Column scanActionLabel takes placeholder 103; a null text stores SQL NULL there.
    val _tmpScanActionLabel: String? = entity.scanActionLabel
    if (_tmpScanActionLabel == null) {
      statement.bindNull(103)
    } else {
      statement.bindString(103, _tmpScanActionLabel)
    }
    // Placeholder 104 pairs with scannedListLabel by order in the list, not by name.
    val _tmpScannedListLabel: String? = entity.scannedListLabel
    if (_tmpScannedListLabel == null) {
      statement.bindNull(104)
    } else {
      statement.bindString(104, _tmpScannedListLabel)
    }
    // scannedByListLabel is bound at 105; null skips bindString and writes NULL.
    val _tmpScannedByListLabel: String? = entity.scannedByListLabel
    if (_tmpScannedByListLabel == null) {
      statement.bindNull(105)
    } else {
      statement.bindString(105, _tmpScannedByListLabel)
    }
    // Placeholder 106 goes to column scanHeader, name number 106 in the list.
    val _tmpScanHeader: String? = entity.scanHeader
    if (_tmpScanHeader == null) {
      statement.bindNull(106)
    } else {
      statement.bindString(106, _tmpScanHeader)
    }
    // Column sessionScannerHeader takes placeholder 107; a null text stores SQL NULL there.
    val _tmpSessionScannerHeader: String? = entity.sessionScannerHeader
    if (_tmpSessionScannerHeader == null) {
      statement.bindNull(107)
    } else {
      statement.bindString(107, _tmpSessionScannerHeader)
    }
    // Placeholder 108 pairs with sessionScanSelectASession by order in the list, not by name.
    val _tmpSessionScanSelectASession: String? = entity.sessionScanSelectASession
    if (_tmpSessionScanSelectASession == null) {
      statement.bindNull(108)
    } else {
      statement.bindString(108, _tmpSessionScanSelectASession)
    }
    // sessionScanSearchSessions is bound at 109; null skips bindString and writes NULL.
    val _tmpSessionScanSearchSessions: String? = entity.sessionScanSearchSessions
    if (_tmpSessionScanSearchSessions == null) {
      statement.bindNull(109)
    } else {
      statement.bindString(109, _tmpSessionScanSearchSessions)
    }
    // Placeholder 110 goes to column sessionScanToastSuccess, name number 110 in the list.
    val _tmpSessionScanToastSuccess: String? = entity.sessionScanToastSuccess
    if (_tmpSessionScanToastSuccess == null) {
      statement.bindNull(110)
    } else {
      statement.bindString(110, _tmpSessionScanToastSuccess)
    }
    // Column sessionScanToastFail takes placeholder 111; a null text stores SQL NULL there.
    val _tmpSessionScanToastFail: String? = entity.sessionScanToastFail
    if (_tmpSessionScanToastFail == null) {
      statement.bindNull(111)
    } else {
      statement.bindString(111, _tmpSessionScanToastFail)
    }
    // Placeholder 112 pairs with scanErrorText by order in the list, not by name.
    val _tmpScanErrorText: String? = entity.scanErrorText
    if (_tmpScanErrorText == null) {
      statement.bindNull(112)
    } else {
      statement.bindString(112, _tmpScanErrorText)
    }
    // scanErrorHeader is bound at 113; null skips bindString and writes NULL.
    val _tmpScanErrorHeader: String? = entity.scanErrorHeader
    if (_tmpScanErrorHeader == null) {
      statement.bindNull(113)
    } else {
      statement.bindString(113, _tmpScanErrorHeader)
    }
    // Placeholder 114 goes to column scanActionErrorLimit, name number 114 in the list.
    val _tmpScanActionErrorLimit: String? = entity.scanActionErrorLimit
    if (_tmpScanActionErrorLimit == null) {
      statement.bindNull(114)
    } else {
      statement.bindString(114, _tmpScanActionErrorLimit)
    }
    // Column offlineScanLimitReached takes placeholder 115; a null text stores SQL NULL there.
    val _tmpOfflineScanLimitReached: String? = entity.offlineScanLimitReached
    if (_tmpOfflineScanLimitReached == null) {
      statement.bindNull(115)
    } else {
      statement.bindString(115, _tmpOfflineScanLimitReached)
    }
    // Placeholder 116 pairs with mobileBadgeScanToastHeader by order in the list, not by name.
    val _tmpMobileBadgeScanToastHeader: String? = entity.mobileBadgeScanToastHeader
    if (_tmpMobileBadgeScanToastHeader == null) {
      statement.bindNull(116)
    } else {
      statement.bindString(116, _tmpMobileBadgeScanToastHeader)
    }
    // scanBadgeNotRecognized is bound at 117; null skips bindString and writes NULL.
    val _tmpScanBadgeNotRecognized: String? = entity.scanBadgeNotRecognized
    if (_tmpScanBadgeNotRecognized == null) {
      statement.bindNull(117)
    } else {
      statement.bindString(117, _tmpScanBadgeNotRecognized)
    }
    // Placeholder 118 goes to column mobileBadgeScanToastBody, name number 118 in the list.
    val _tmpMobileBadgeScanToastBody: String? = entity.mobileBadgeScanToastBody
    if (_tmpMobileBadgeScanToastBody == null) {
      statement.bindNull(118)
    } else {
      statement.bindString(118, _tmpMobileBadgeScanToastBody)
    }
    // Column offlinePopupTitle takes placeholder 119; a null text stores SQL NULL there.
    val _tmpOfflinePopupTitle: String? = entity.offlinePopupTitle
    if (_tmpOfflinePopupTitle == null) {
      statement.bindNull(119)
    } else {
      statement.bindString(119, _tmpOfflinePopupTitle)
    }
    // Placeholder 120 pairs with offlinePopupSubtext by order in the list, not by name.
    val _tmpOfflinePopupSubtext: String? = entity.offlinePopupSubtext
    if (_tmpOfflinePopupSubtext == null) {
      statement.bindNull(120)
    } else {
      statement.bindString(120, _tmpOfflinePopupSubtext)
    }
    // matchMutualRequestButton is bound at 121; null skips bindString and writes NULL.
    val _tmpMatchMutualRequestButton: String? = entity.matchMutualRequestButton
    if (_tmpMatchMutualRequestButton == null) {
      statement.bindNull(121)
    } else {
      statement.bindString(121, _tmpMatchMutualRequestButton)
    }
    // Placeholder 122 goes to column meetingsScheduled, name number 122 in the list.
    val _tmpMeetingsScheduled: String? = entity.meetingsScheduled
    if (_tmpMeetingsScheduled == null) {
      statement.bindNull(122)
    } else {
      statement.bindString(122, _tmpMeetingsScheduled)
    }
    // Column meetingsExpired takes placeholder 123; a null text stores SQL NULL there.
    val _tmpMeetingsExpired: String? = entity.meetingsExpired
    if (_tmpMeetingsExpired == null) {
      statement.bindNull(123)
    } else {
      statement.bindString(123, _tmpMeetingsExpired)
    }
    // Placeholder 124 pairs with utilCompleted by order in the list, not by name.
    val _tmpUtilCompleted: String? = entity.utilCompleted
    if (_tmpUtilCompleted == null) {
      statement.bindNull(124)
    } else {
      statement.bindString(124, _tmpUtilCompleted)
    }
    // utilConfirmed is bound at 125; null skips bindString and writes NULL.
    val _tmpUtilConfirmed: String? = entity.utilConfirmed
    if (_tmpUtilConfirmed == null) {
      statement.bindNull(125)
    } else {
      statement.bindString(125, _tmpUtilConfirmed)
    }
    // Placeholder 126 goes to column toolbarMeetings, name number 126 in the list.
    val _tmpToolbarMeetings: String? = entity.toolbarMeetings
    if (_tmpToolbarMeetings == null) {
      statement.bindNull(126)
    } else {
      statement.bindString(126, _tmpToolbarMeetings)
    }
    // Column meetingsNewMeetingDatePlaceholder takes placeholder 127; a null text stores SQL NULL
    // there.
    val _tmpMeetingsNewMeetingDatePlaceholder: String? = entity.meetingsNewMeetingDatePlaceholder
    if (_tmpMeetingsNewMeetingDatePlaceholder == null) {
      statement.bindNull(127)
    } else {
      statement.bindString(127, _tmpMeetingsNewMeetingDatePlaceholder)
    }
    // Placeholder 128 pairs with meetingsNewMeetingTimePlaceholder by order in the list, not by
    // name.
    val _tmpMeetingsNewMeetingTimePlaceholder: String? = entity.meetingsNewMeetingTimePlaceholder
    if (_tmpMeetingsNewMeetingTimePlaceholder == null) {
      statement.bindNull(128)
    } else {
      statement.bindString(128, _tmpMeetingsNewMeetingTimePlaceholder)
    }
    // meetingsNewMeetingLocationPlaceholder is bound at 129; null skips bindString and writes
    // NULL.
    val _tmpMeetingsNewMeetingLocationPlaceholder: String? = entity.meetingsNewMeetingLocationPlaceholder
    if (_tmpMeetingsNewMeetingLocationPlaceholder == null) {
      statement.bindNull(129)
    } else {
      statement.bindString(129, _tmpMeetingsNewMeetingLocationPlaceholder)
    }
    // Placeholder 130 goes to column meetingsNewMeetingDateHeader, name number 130 in the list.
    val _tmpMeetingsNewMeetingDateHeader: String? = entity.meetingsNewMeetingDateHeader
    if (_tmpMeetingsNewMeetingDateHeader == null) {
      statement.bindNull(130)
    } else {
      statement.bindString(130, _tmpMeetingsNewMeetingDateHeader)
    }
    // Column meetingsNewMeetingTimeHeader takes placeholder 131; a null text stores SQL NULL
    // there.
    val _tmpMeetingsNewMeetingTimeHeader: String? = entity.meetingsNewMeetingTimeHeader
    if (_tmpMeetingsNewMeetingTimeHeader == null) {
      statement.bindNull(131)
    } else {
      statement.bindString(131, _tmpMeetingsNewMeetingTimeHeader)
    }
    // Placeholder 132 pairs with meetingsNewMeetingLocationHeader by order in the list, not by
    // name.
    val _tmpMeetingsNewMeetingLocationHeader: String? = entity.meetingsNewMeetingLocationHeader
    if (_tmpMeetingsNewMeetingLocationHeader == null) {
      statement.bindNull(132)
    } else {
      statement.bindString(132, _tmpMeetingsNewMeetingLocationHeader)
    }
    // meetingsNewMeetingDatePickerTitle is bound at 133; null skips bindString and writes NULL.
    val _tmpMeetingsNewMeetingDatePickerTitle: String? = entity.meetingsNewMeetingDatePickerTitle
    if (_tmpMeetingsNewMeetingDatePickerTitle == null) {
      statement.bindNull(133)
    } else {
      statement.bindString(133, _tmpMeetingsNewMeetingDatePickerTitle)
    }
    // Placeholder 134 goes to column meetingsNewMeetingTimePickerTitle, name number 134 in the
    // list.
    val _tmpMeetingsNewMeetingTimePickerTitle: String? = entity.meetingsNewMeetingTimePickerTitle
    if (_tmpMeetingsNewMeetingTimePickerTitle == null) {
      statement.bindNull(134)
    } else {
      statement.bindString(134, _tmpMeetingsNewMeetingTimePickerTitle)
    }
    // Column meetingsNewMeetingLocationPickerTitle takes placeholder 135; a null text stores SQL
    // NULL there.
    val _tmpMeetingsNewMeetingLocationPickerTitle: String? = entity.meetingsNewMeetingLocationPickerTitle
    if (_tmpMeetingsNewMeetingLocationPickerTitle == null) {
      statement.bindNull(135)
    } else {
      statement.bindString(135, _tmpMeetingsNewMeetingLocationPickerTitle)
    }
    // Placeholder 136 pairs with meetingsRescheduleMeetingTitle by order in the list, not by name.
    val _tmpMeetingsRescheduleMeetingTitle: String? = entity.meetingsRescheduleMeetingTitle
    if (_tmpMeetingsRescheduleMeetingTitle == null) {
      statement.bindNull(136)
    } else {
      statement.bindString(136, _tmpMeetingsRescheduleMeetingTitle)
    }
    // teamsCreateMeetingError is bound at 137; null skips bindString and writes NULL.
    val _tmpTeamsCreateMeetingError: String? = entity.teamsCreateMeetingError
    if (_tmpTeamsCreateMeetingError == null) {
      statement.bindNull(137)
    } else {
      statement.bindString(137, _tmpTeamsCreateMeetingError)
    }
    // Placeholder 138 goes to column meetingsEmptyScheduled, name number 138 in the list.
    val _tmpMeetingsEmptyScheduled: String? = entity.meetingsEmptyScheduled
    if (_tmpMeetingsEmptyScheduled == null) {
      statement.bindNull(138)
    } else {
      statement.bindString(138, _tmpMeetingsEmptyScheduled)
    }
    // Column loginBadgeIdRetrieveSuccessButton takes placeholder 139; a null text stores SQL NULL
    // there.
    val _tmpLoginBadgeIdRetrieveSuccessButton: String? = entity.loginBadgeIdRetrieveSuccessButton
    if (_tmpLoginBadgeIdRetrieveSuccessButton == null) {
      statement.bindNull(139)
    } else {
      statement.bindString(139, _tmpLoginBadgeIdRetrieveSuccessButton)
    }
    // Placeholder 140 pairs with loginBadgeIdRetrieveSuccessHeader by order in the list, not by
    // name.
    val _tmpLoginBadgeIdRetrieveSuccessHeader: String? = entity.loginBadgeIdRetrieveSuccessHeader
    if (_tmpLoginBadgeIdRetrieveSuccessHeader == null) {
      statement.bindNull(140)
    } else {
      statement.bindString(140, _tmpLoginBadgeIdRetrieveSuccessHeader)
    }
    // loginBadgeIdRetrieveSuccessText is bound at 141; null skips bindString and writes NULL.
    val _tmpLoginBadgeIdRetrieveSuccessText: String? = entity.loginBadgeIdRetrieveSuccessText
    if (_tmpLoginBadgeIdRetrieveSuccessText == null) {
      statement.bindNull(141)
    } else {
      statement.bindString(141, _tmpLoginBadgeIdRetrieveSuccessText)
    }
    // Placeholder 142 goes to column loginSSOEmail, name number 142 in the list.
    val _tmpLoginSSOEmail: String? = entity.loginSSOEmail
    if (_tmpLoginSSOEmail == null) {
      statement.bindNull(142)
    } else {
      statement.bindString(142, _tmpLoginSSOEmail)
    }
    // Column loginSSOPassword takes placeholder 143; a null text stores SQL NULL there.
    val _tmpLoginSSOPassword: String? = entity.loginSSOPassword
    if (_tmpLoginSSOPassword == null) {
      statement.bindNull(143)
    } else {
      statement.bindString(143, _tmpLoginSSOPassword)
    }
    // Placeholder 144 pairs with loginSSOErrorHeader by order in the list, not by name.
    val _tmpLoginSSOErrorHeader: String? = entity.loginSSOErrorHeader
    if (_tmpLoginSSOErrorHeader == null) {
      statement.bindNull(144)
    } else {
      statement.bindString(144, _tmpLoginSSOErrorHeader)
    }
    // loginSSOErrorDescription is bound at 145; null skips bindString and writes NULL.
    val _tmpLoginSSOErrorDescription: String? = entity.loginSSOErrorDescription
    if (_tmpLoginSSOErrorDescription == null) {
      statement.bindNull(145)
    } else {
      statement.bindString(145, _tmpLoginSSOErrorDescription)
    }
    // Placeholder 146 goes to column meetingParticipantsTitle, name number 146 in the list.
    val _tmpMeetingParticipantsTitle: String? = entity.meetingParticipantsTitle
    if (_tmpMeetingParticipantsTitle == null) {
      statement.bindNull(146)
    } else {
      statement.bindString(146, _tmpMeetingParticipantsTitle)
    }
    // Column awaitingResponseText takes placeholder 147; a null text stores SQL NULL there.
    val _tmpAwaitingResponseText: String? = entity.awaitingResponseText
    if (_tmpAwaitingResponseText == null) {
      statement.bindNull(147)
    } else {
      statement.bindString(147, _tmpAwaitingResponseText)
    }
    // Placeholder 148 pairs with splashLoadingText by order in the list, not by name.
    val _tmpSplashLoadingText: String? = entity.splashLoadingText
    if (_tmpSplashLoadingText == null) {
      statement.bindNull(148)
    } else {
      statement.bindString(148, _tmpSplashLoadingText)
    }
    // connectionError is bound at 149; null skips bindString and writes NULL.
    val _tmpConnectionError: String? = entity.connectionError
    if (_tmpConnectionError == null) {
      statement.bindNull(149)
    } else {
      statement.bindString(149, _tmpConnectionError)
    }
    // Placeholder 150 goes to column connectionRestored, name number 150 in the list.
    val _tmpConnectionRestored: String? = entity.connectionRestored
    if (_tmpConnectionRestored == null) {
      statement.bindNull(150)
    } else {
      statement.bindString(150, _tmpConnectionRestored)
    }
    // Column promotedThingLabel takes placeholder 151; a null text stores SQL NULL there.
    val _tmpPromotedThingLabel: String? = entity.promotedThingLabel
    if (_tmpPromotedThingLabel == null) {
      statement.bindNull(151)
    } else {
      statement.bindString(151, _tmpPromotedThingLabel)
    }
    // Placeholder 152 pairs with connectionErrorScreenText1 by order in the list, not by name.
    val _tmpConnectionErrorScreenText1: String? = entity.connectionErrorScreenText1
    if (_tmpConnectionErrorScreenText1 == null) {
      statement.bindNull(152)
    } else {
      statement.bindString(152, _tmpConnectionErrorScreenText1)
    }
    // connectionErrorScreenText2 is bound at 153; null skips bindString and writes NULL.
    val _tmpConnectionErrorScreenText2: String? = entity.connectionErrorScreenText2
    if (_tmpConnectionErrorScreenText2 == null) {
      statement.bindNull(153)
    } else {
      statement.bindString(153, _tmpConnectionErrorScreenText2)
    }
    // Placeholder 154 goes to column connectionErrorTitle, name number 154 in the list.
    val _tmpConnectionErrorTitle: String? = entity.connectionErrorTitle
    if (_tmpConnectionErrorTitle == null) {
      statement.bindNull(154)
    } else {
      statement.bindString(154, _tmpConnectionErrorTitle)
    }
    // Column toolbarNotifications takes placeholder 155; a null text stores SQL NULL there.
    val _tmpToolbarNotifications: String? = entity.toolbarNotifications
    if (_tmpToolbarNotifications == null) {
      statement.bindNull(155)
    } else {
      statement.bindString(155, _tmpToolbarNotifications)
    }
    // Placeholder 156 pairs with meetingsEmptyButton by order in the list, not by name.
    val _tmpMeetingsEmptyButton: String? = entity.meetingsEmptyButton
    if (_tmpMeetingsEmptyButton == null) {
      statement.bindNull(156)
    } else {
      statement.bindString(156, _tmpMeetingsEmptyButton)
    }
    // meetingsPending is bound at 157; null skips bindString and writes NULL.
    val _tmpMeetingsPending: String? = entity.meetingsPending
    if (_tmpMeetingsPending == null) {
      statement.bindNull(157)
    } else {
      statement.bindString(157, _tmpMeetingsPending)
    }
    // Placeholder 158 goes to column loginSSOLoginHint, name number 158 in the list.
    val _tmpLoginSSOLoginHint: String? = entity.loginSSOLoginHint
    if (_tmpLoginSSOLoginHint == null) {
      statement.bindNull(158)
    } else {
      statement.bindString(158, _tmpLoginSSOLoginHint)
    }
    // Column scheduleButtonsMySchedule takes placeholder 159; a null text stores SQL NULL there.
    val _tmpScheduleButtonsMySchedule: String? = entity.scheduleButtonsMySchedule
    if (_tmpScheduleButtonsMySchedule == null) {
      statement.bindNull(159)
    } else {
      statement.bindString(159, _tmpScheduleButtonsMySchedule)
    }
    // Placeholder 160 pairs with scheduleButtonsEventProgram by order in the list, not by name.
    val _tmpScheduleButtonsEventProgram: String? = entity.scheduleButtonsEventProgram
    if (_tmpScheduleButtonsEventProgram == null) {
      statement.bindNull(160)
    } else {
      statement.bindString(160, _tmpScheduleButtonsEventProgram)
    }
    // talteTixEmptyStateHeader is bound at 161; null skips bindString and writes NULL.
    val _tmpTalteTixEmptyStateHeader: String? = entity.talteTixEmptyStateHeader
    if (_tmpTalteTixEmptyStateHeader == null) {
      statement.bindNull(161)
    } else {
      statement.bindString(161, _tmpTalteTixEmptyStateHeader)
    }
    // Placeholder 162 goes to column talteTixNoFilteredResults, name number 162 in the list.
    val _tmpTalteTixNoFilteredResults: String? = entity.talteTixNoFilteredResults
    if (_tmpTalteTixNoFilteredResults == null) {
      statement.bindNull(162)
    } else {
      statement.bindString(162, _tmpTalteTixNoFilteredResults)
    }
    // Column aid315whiteLabelLoginBadgeAndEmailEmail takes placeholder 163, the first of seven
    // columns sharing that prefix, at 163 through 169.
    val _tmpAid315whiteLabelLoginBadgeAndEmailEmail: String? = entity.aid315whiteLabelLoginBadgeAndEmailEmail
    if (_tmpAid315whiteLabelLoginBadgeAndEmailEmail == null) {
      statement.bindNull(163)
    } else {
      statement.bindString(163, _tmpAid315whiteLabelLoginBadgeAndEmailEmail)
    }
    // Placeholder 164 pairs with aid315whiteLabelLoginBadgeAndEmailName by order in the list, not
    // by name.
    val _tmpAid315whiteLabelLoginBadgeAndEmailName: String? = entity.aid315whiteLabelLoginBadgeAndEmailName
    if (_tmpAid315whiteLabelLoginBadgeAndEmailName == null) {
      statement.bindNull(164)
    } else {
      statement.bindString(164, _tmpAid315whiteLabelLoginBadgeAndEmailName)
    }
    // aid315whiteLabelLoginBadgeAndEmailCompany is bound at 165; null skips bindString and writes
    // NULL.
    val _tmpAid315whiteLabelLoginBadgeAndEmailCompany: String? = entity.aid315whiteLabelLoginBadgeAndEmailCompany
    if (_tmpAid315whiteLabelLoginBadgeAndEmailCompany == null) {
      statement.bindNull(165)
    } else {
      statement.bindString(165, _tmpAid315whiteLabelLoginBadgeAndEmailCompany)
    }
    // Placeholder 166 goes to column aid315whiteLabelLoginBadgeAndEmailPhone, name number 166 in
    // the list.
    val _tmpAid315whiteLabelLoginBadgeAndEmailPhone: String? = entity.aid315whiteLabelLoginBadgeAndEmailPhone
    if (_tmpAid315whiteLabelLoginBadgeAndEmailPhone == null) {
      statement.bindNull(166)
    } else {
      statement.bindString(166, _tmpAid315whiteLabelLoginBadgeAndEmailPhone)
    }
    // Column aid315whiteLabelLoginBadgeAndEmailJobTitle takes placeholder 167; a null text stores
    // SQL NULL there.
    val _tmpAid315whiteLabelLoginBadgeAndEmailJobTitle: String? = entity.aid315whiteLabelLoginBadgeAndEmailJobTitle
    if (_tmpAid315whiteLabelLoginBadgeAndEmailJobTitle == null) {
      statement.bindNull(167)
    } else {
      statement.bindString(167, _tmpAid315whiteLabelLoginBadgeAndEmailJobTitle)
    }
    // Placeholder 168 pairs with aid315whiteLabelLoginBadgeAndEmailSubmitButton by order in the
    // list, not by name.
    val _tmpAid315whiteLabelLoginBadgeAndEmailSubmitButton: String? = entity.aid315whiteLabelLoginBadgeAndEmailSubmitButton
    if (_tmpAid315whiteLabelLoginBadgeAndEmailSubmitButton == null) {
      statement.bindNull(168)
    } else {
      statement.bindString(168, _tmpAid315whiteLabelLoginBadgeAndEmailSubmitButton)
    }
    // aid315whiteLabelLoginBadgeAndEmailHeader is bound at 169, the last of the seven prefixed
    // columns.
    val _tmpAid315whiteLabelLoginBadgeAndEmailHeader: String? = entity.aid315whiteLabelLoginBadgeAndEmailHeader
    if (_tmpAid315whiteLabelLoginBadgeAndEmailHeader == null) {
      statement.bindNull(169)
    } else {
      statement.bindString(169, _tmpAid315whiteLabelLoginBadgeAndEmailHeader)
    }
    // Placeholder 170 goes to column aboutCompanyName, name number 170 in the list.
    val _tmpAboutCompanyName: String? = entity.aboutCompanyName
    if (_tmpAboutCompanyName == null) {
      statement.bindNull(170)
    } else {
      statement.bindString(170, _tmpAboutCompanyName)
    }
    // Column aboutCompanyEmail takes placeholder 171; a null text stores SQL NULL there.
    val _tmpAboutCompanyEmail: String? = entity.aboutCompanyEmail
    if (_tmpAboutCompanyEmail == null) {
      statement.bindNull(171)
    } else {
      statement.bindString(171, _tmpAboutCompanyEmail)
    }
    // Placeholder 172 pairs with aboutCompanyWebsite by order in the list, not by name.
    val _tmpAboutCompanyWebsite: String? = entity.aboutCompanyWebsite
    if (_tmpAboutCompanyWebsite == null) {
      statement.bindNull(172)
    } else {
      statement.bindString(172, _tmpAboutCompanyWebsite)
    }
    // aboutCompanyDisclaimer is bound at 173; null skips bindString and writes NULL.
    val _tmpAboutCompanyDisclaimer: String? = entity.aboutCompanyDisclaimer
    if (_tmpAboutCompanyDisclaimer == null) {
      statement.bindNull(173)
    } else {
      statement.bindString(173, _tmpAboutCompanyDisclaimer)
    }
    // Placeholder 174 goes to column myProfileLogoutAlert, name number 174 in the list.
    val _tmpMyProfileLogoutAlert: String? = entity.myProfileLogoutAlert
    if (_tmpMyProfileLogoutAlert == null) {
      statement.bindNull(174)
    } else {
      statement.bindString(174, _tmpMyProfileLogoutAlert)
    }
    // Column profileSaveSuccess takes placeholder 175; a null text stores SQL NULL there.
    val _tmpProfileSaveSuccess: String? = entity.profileSaveSuccess
    if (_tmpProfileSaveSuccess == null) {
      statement.bindNull(175)
    } else {
      statement.bindString(175, _tmpProfileSaveSuccess)
    }
    // Placeholder 176 pairs with utilCancel by order in the list, not by name.
    val _tmpUtilCancel: String? = entity.utilCancel
    if (_tmpUtilCancel == null) {
      statement.bindNull(176)
    } else {
      statement.bindString(176, _tmpUtilCancel)
    }
    // utilConfirm is bound at 177; null skips bindString and writes NULL.
    val _tmpUtilConfirm: String? = entity.utilConfirm
    if (_tmpUtilConfirm == null) {
      statement.bindNull(177)
    } else {
      statement.bindString(177, _tmpUtilConfirm)
    }
    // Placeholder 178 goes to column utilLoading, name number 178 in the list.
    val _tmpUtilLoading: String? = entity.utilLoading
    if (_tmpUtilLoading == null) {
      statement.bindNull(178)
    } else {
      statement.bindString(178, _tmpUtilLoading)
    }
    // Column loadMoreButtonError takes placeholder 179; a null text stores SQL NULL there.
    val _tmpLoadMoreButtonError: String? = entity.loadMoreButtonError
    if (_tmpLoadMoreButtonError == null) {
      statement.bindNull(179)
    } else {
      statement.bindString(179, _tmpLoadMoreButtonError)
    }
    // Placeholder 180 pairs with nativeListFilterLoadingResults by order in the list, not by name.
    val _tmpNativeListFilterLoadingResults: String? = entity.nativeListFilterLoadingResults
    if (_tmpNativeListFilterLoadingResults == null) {
      statement.bindNull(180)
    } else {
      statement.bindString(180, _tmpNativeListFilterLoadingResults)
    }
    // whiteLabelBadgeIdLandingScreenLoginButton is bound at 181; null skips bindString and writes
    // NULL.
    val _tmpWhiteLabelBadgeIdLandingScreenLoginButton: String? = entity.whiteLabelBadgeIdLandingScreenLoginButton
    if (_tmpWhiteLabelBadgeIdLandingScreenLoginButton == null) {
      statement.bindNull(181)
    } else {
      statement.bindString(181, _tmpWhiteLabelBadgeIdLandingScreenLoginButton)
    }
    // Placeholder 182 goes to column loginGuestButton, name number 182 in the list.
    val _tmpLoginGuestButton: String? = entity.loginGuestButton
    if (_tmpLoginGuestButton == null) {
      statement.bindNull(182)
    } else {
      statement.bindString(182, _tmpLoginGuestButton)
    }
    // Column loginGuestAnonymousButton takes placeholder 183; a null text stores SQL NULL there.
    val _tmpLoginGuestAnonymousButton: String? = entity.loginGuestAnonymousButton
    if (_tmpLoginGuestAnonymousButton == null) {
      statement.bindNull(183)
    } else {
      statement.bindString(183, _tmpLoginGuestAnonymousButton)
    }
    // Placeholder 184 pairs with loginAnonymousButton by order in the list, not by name.
    val _tmpLoginAnonymousButton: String? = entity.loginAnonymousButton
    if (_tmpLoginAnonymousButton == null) {
      statement.bindNull(184)
    } else {
      statement.bindString(184, _tmpLoginAnonymousButton)
    }
    // gripCompleteInvalidEmail is bound at 185; null skips bindString and writes NULL.
    val _tmpGripCompleteInvalidEmail: String? = entity.gripCompleteInvalidEmail
    if (_tmpGripCompleteInvalidEmail == null) {
      statement.bindNull(185)
    } else {
      statement.bindString(185, _tmpGripCompleteInvalidEmail)
    }
    // Placeholder 186 goes to column loginNonGuestError, name number 186 in the list.
    val _tmpLoginNonGuestError: String? = entity.loginNonGuestError
    if (_tmpLoginNonGuestError == null) {
      statement.bindNull(186)
    } else {
      statement.bindString(186, _tmpLoginNonGuestError)
    }
    // Column tooManyRequestsError takes placeholder 187; a null text stores SQL NULL there.
    val _tmpTooManyRequestsError: String? = entity.tooManyRequestsError
    if (_tmpTooManyRequestsError == null) {
      statement.bindNull(187)
    } else {
      statement.bindString(187, _tmpTooManyRequestsError)
    }
    // Placeholder 188 pairs with utilNo by order in the list, not by name.
    val _tmpUtilNo: String? = entity.utilNo
    if (_tmpUtilNo == null) {
      statement.bindNull(188)
    } else {
      statement.bindString(188, _tmpUtilNo)
    }
    // utilYes is bound at 189; null skips bindString and writes NULL.
    val _tmpUtilYes: String? = entity.utilYes
    if (_tmpUtilYes == null) {
      statement.bindNull(189)
    } else {
      statement.bindString(189, _tmpUtilYes)
    }
    // Placeholder 190 goes to column communitiesSearchNoneFound, name number 190 in the list.
    val _tmpCommunitiesSearchNoneFound: String? = entity.communitiesSearchNoneFound
    if (_tmpCommunitiesSearchNoneFound == null) {
      statement.bindNull(190)
    } else {
      statement.bindString(190, _tmpCommunitiesSearchNoneFound)
    }
    // Column utilOk takes placeholder 191; a null text stores SQL NULL there.
    val _tmpUtilOk: String? = entity.utilOk
    if (_tmpUtilOk == null) {
      statement.bindNull(191)
    } else {
      statement.bindString(191, _tmpUtilOk)
    }
    // Placeholder 192 pairs with utilPlaceholderWriteHere by order in the list, not by name.
    val _tmpUtilPlaceholderWriteHere: String? = entity.utilPlaceholderWriteHere
    if (_tmpUtilPlaceholderWriteHere == null) {
      statement.bindNull(192)
    } else {
      statement.bindString(192, _tmpUtilPlaceholderWriteHere)
    }
    // utilRetry is bound at 193; null skips bindString and writes NULL.
    val _tmpUtilRetry: String? = entity.utilRetry
    if (_tmpUtilRetry == null) {
      statement.bindNull(193)
    } else {
      statement.bindString(193, _tmpUtilRetry)
    }
    // Placeholder 194 goes to column utilClose, name number 194 in the list.
    val _tmpUtilClose: String? = entity.utilClose
    if (_tmpUtilClose == null) {
      statement.bindNull(194)
    } else {
      statement.bindString(194, _tmpUtilClose)
    }
    // Column whiteLabelLoginScreenHeader takes placeholder 195; a null text stores SQL NULL there.
    val _tmpWhiteLabelLoginScreenHeader: String? = entity.whiteLabelLoginScreenHeader
    if (_tmpWhiteLabelLoginScreenHeader == null) {
      statement.bindNull(195)
    } else {
      statement.bindString(195, _tmpWhiteLabelLoginScreenHeader)
    }
    // Placeholder 196 pairs with whiteLabelLoginScreenDescription by order in the list, not by
    // name.
    val _tmpWhiteLabelLoginScreenDescription: String? = entity.whiteLabelLoginScreenDescription
    if (_tmpWhiteLabelLoginScreenDescription == null) {
      statement.bindNull(196)
    } else {
      statement.bindString(196, _tmpWhiteLabelLoginScreenDescription)
    }
    // utilSave is bound at 197; null skips bindString and writes NULL.
    val _tmpUtilSave: String? = entity.utilSave
    if (_tmpUtilSave == null) {
      statement.bindNull(197)
    } else {
      statement.bindString(197, _tmpUtilSave)
    }
    // Placeholder 198 goes to column profileSaveChanges, name number 198 in the list.
    val _tmpProfileSaveChanges: String? = entity.profileSaveChanges
    if (_tmpProfileSaveChanges == null) {
      statement.bindNull(198)
    } else {
      statement.bindString(198, _tmpProfileSaveChanges)
    }
    // Column settingsAboutUs takes placeholder 199; a null text stores SQL NULL there.
    val _tmpSettingsAboutUs: String? = entity.settingsAboutUs
    if (_tmpSettingsAboutUs == null) {
      statement.bindNull(199)
    } else {
      statement.bindString(199, _tmpSettingsAboutUs)
    }
    // Placeholder 200 pairs with settingsUserFeedback by order in the list, not by name.
    val _tmpSettingsUserFeedback: String? = entity.settingsUserFeedback
    if (_tmpSettingsUserFeedback == null) {
      statement.bindNull(200)
    } else {
      statement.bindString(200, _tmpSettingsUserFeedback)
    }
    // settingsLogout is bound at 201; null skips bindString and writes NULL.
    val _tmpSettingsLogout: String? = entity.settingsLogout
    if (_tmpSettingsLogout == null) {
      statement.bindNull(201)
    } else {
      statement.bindString(201, _tmpSettingsLogout)
    }
    // Placeholder 202 goes to column swipeScreenNavbarLeftHeader, name number 202 in the list.
    val _tmpSwipeScreenNavbarLeftHeader: String? = entity.swipeScreenNavbarLeftHeader
    if (_tmpSwipeScreenNavbarLeftHeader == null) {
      statement.bindNull(202)
    } else {
      statement.bindString(202, _tmpSwipeScreenNavbarLeftHeader)
    }
    // Column swipeScreenSwitchButton takes placeholder 203; a null text stores SQL NULL there.
    val _tmpSwipeScreenSwitchButton: String? = entity.swipeScreenSwitchButton
    if (_tmpSwipeScreenSwitchButton == null) {
      statement.bindNull(203)
    } else {
      statement.bindString(203, _tmpSwipeScreenSwitchButton)
    }
    // Placeholder 204 pairs with sessionScreenTitle by order in the list, not by name.
    val _tmpSessionScreenTitle: String? = entity.sessionScreenTitle
    if (_tmpSessionScreenTitle == null) {
      statement.bindNull(204)
    } else {
      statement.bindString(204, _tmpSessionScreenTitle)
    }
    // sessionScreenAddToSchedule is bound at 205; null skips bindString and writes NULL.
    val _tmpSessionScreenAddToSchedule: String? = entity.sessionScreenAddToSchedule
    if (_tmpSessionScreenAddToSchedule == null) {
      statement.bindNull(205)
    } else {
      statement.bindString(205, _tmpSessionScreenAddToSchedule)
    }
    // Placeholder 206 goes to column sessionScreenRemoveFromSchedule, name number 206 in the list.
    val _tmpSessionScreenRemoveFromSchedule: String? = entity.sessionScreenRemoveFromSchedule
    if (_tmpSessionScreenRemoveFromSchedule == null) {
      statement.bindNull(206)
    } else {
      statement.bindString(206, _tmpSessionScreenRemoveFromSchedule)
    }
    // Column sessionScreenShowMore takes placeholder 207; a null text stores SQL NULL there.
    val _tmpSessionScreenShowMore: String? = entity.sessionScreenShowMore
    if (_tmpSessionScreenShowMore == null) {
      statement.bindNull(207)
    } else {
      statement.bindString(207, _tmpSessionScreenShowMore)
    }
    // Placeholder 208 is SessionScreenShowLess; the property and the column both start with a
    // capital letter, unlike the lower-case sessionScreenShowMore before it.
    val _tmpSessionScreenShowLess: String? = entity.SessionScreenShowLess
    if (_tmpSessionScreenShowLess == null) {
      statement.bindNull(208)
    } else {
      statement.bindString(208, _tmpSessionScreenShowLess)
    }
    // sessionScreenExternalPolling is bound at 209; null skips bindString and writes NULL.
    val _tmpSessionScreenExternalPolling: String? = entity.sessionScreenExternalPolling
    if (_tmpSessionScreenExternalPolling == null) {
      statement.bindNull(209)
    } else {
      statement.bindString(209, _tmpSessionScreenExternalPolling)
    }
    // Placeholder 210 goes to column meetingScheduleHeadline, name number 210 in the list.
    val _tmpMeetingScheduleHeadline: String? = entity.meetingScheduleHeadline
    if (_tmpMeetingScheduleHeadline == null) {
      statement.bindNull(210)
    } else {
      statement.bindString(210, _tmpMeetingScheduleHeadline)
    }
    // Column gdprConsentConfirmationButton takes placeholder 211; a null text stores SQL NULL
    // there.
    val _tmpGdprConsentConfirmationButton: String? = entity.gdprConsentConfirmationButton
    if (_tmpGdprConsentConfirmationButton == null) {
      statement.bindNull(211)
    } else {
      statement.bindString(211, _tmpGdprConsentConfirmationButton)
    }
    // Placeholder 212 pairs with loginAgreeDescription by order in the list, not by name.
    val _tmpLoginAgreeDescription: String? = entity.loginAgreeDescription
    if (_tmpLoginAgreeDescription == null) {
      statement.bindNull(212)
    } else {
      statement.bindString(212, _tmpLoginAgreeDescription)
    }
    // privacyPolicy is bound at 213; null skips bindString and writes NULL.
    val _tmpPrivacyPolicy: String? = entity.privacyPolicy
    if (_tmpPrivacyPolicy == null) {
      statement.bindNull(213)
    } else {
      statement.bindString(213, _tmpPrivacyPolicy)
    }
    // Placeholder 214 goes to column termsAndConditions, name number 214 in the list.
    val _tmpTermsAndConditions: String? = entity.termsAndConditions
    if (_tmpTermsAndConditions == null) {
      statement.bindNull(214)
    } else {
      statement.bindString(214, _tmpTermsAndConditions)
    }
    // Column imprint takes placeholder 215; a null text stores SQL NULL there.
    val _tmpImprint: String? = entity.imprint
    if (_tmpImprint == null) {
      statement.bindNull(215)
    } else {
      statement.bindString(215, _tmpImprint)
    }
    // Placeholder 216 pairs with editProfileFirstNameLabel by order in the list, not by name.
    val _tmpEditProfileFirstNameLabel: String? = entity.editProfileFirstNameLabel
    if (_tmpEditProfileFirstNameLabel == null) {
      statement.bindNull(216)
    } else {
      statement.bindString(216, _tmpEditProfileFirstNameLabel)
    }
    // editProfileLastNameLabel is bound at 217; null skips bindString and writes NULL.
    val _tmpEditProfileLastNameLabel: String? = entity.editProfileLastNameLabel
    if (_tmpEditProfileLastNameLabel == null) {
      statement.bindNull(217)
    } else {
      statement.bindString(217, _tmpEditProfileLastNameLabel)
    }
    // Placeholder 218 goes to column conversationSearchHint, name number 218 in the list.
    val _tmpConversationSearchHint: String? = entity.conversationSearchHint
    if (_tmpConversationSearchHint == null) {
      statement.bindNull(218)
    } else {
      statement.bindString(218, _tmpConversationSearchHint)
    }
    // Column searchEventPrefix takes placeholder 219; a null text stores SQL NULL there.
    val _tmpSearchEventPrefix: String? = entity.searchEventPrefix
    if (_tmpSearchEventPrefix == null) {
      statement.bindNull(219)
    } else {
      statement.bindString(219, _tmpSearchEventPrefix)
    }
    // Placeholder 220 pairs with pendingMeetingTooltip by order in the list, not by name.
    val _tmpPendingMeetingTooltip: String? = entity.pendingMeetingTooltip
    if (_tmpPendingMeetingTooltip == null) {
      statement.bindNull(220)
    } else {
      statement.bindString(220, _tmpPendingMeetingTooltip)
    }
    // pendingMeetingTooltipTitle is bound at 221; null skips bindString and writes NULL.
    val _tmpPendingMeetingTooltipTitle: String? = entity.pendingMeetingTooltipTitle
    if (_tmpPendingMeetingTooltipTitle == null) {
      statement.bindNull(221)
    } else {
      statement.bindString(221, _tmpPendingMeetingTooltipTitle)
    }
    // Placeholder 222 goes to column moreTitlePrivacyPolicy, name number 222 in the list.
    val _tmpMoreTitlePrivacyPolicy: String? = entity.moreTitlePrivacyPolicy
    if (_tmpMoreTitlePrivacyPolicy == null) {
      statement.bindNull(222)
    } else {
      statement.bindString(222, _tmpMoreTitlePrivacyPolicy)
    }
    // Column moreTitleAcceptableUsePolicy takes placeholder 223; a null text stores SQL NULL
    // there.
    val _tmpMoreTitleAcceptableUsePolicy: String? = entity.moreTitleAcceptableUsePolicy
    if (_tmpMoreTitleAcceptableUsePolicy == null) {
      statement.bindNull(223)
    } else {
      statement.bindString(223, _tmpMoreTitleAcceptableUsePolicy)
    }
    // Placeholder 224 pairs with permissionForbiddenMessage by order in the list, not by name.
    val _tmpPermissionForbiddenMessage: String? = entity.permissionForbiddenMessage
    if (_tmpPermissionForbiddenMessage == null) {
      statement.bindNull(224)
    } else {
      statement.bindString(224, _tmpPermissionForbiddenMessage)
    }
    // gripIdNotValidMessage is bound at 225; null skips bindString and writes NULL.
    val _tmpGripIdNotValidMessage: String? = entity.gripIdNotValidMessage
    if (_tmpGripIdNotValidMessage == null) {
      statement.bindNull(225)
    } else {
      statement.bindString(225, _tmpGripIdNotValidMessage)
    }
    // Placeholder 226 goes to column emailInputHeader, name number 226 in the list.
    val _tmpEmailInputHeader: String? = entity.emailInputHeader
    if (_tmpEmailInputHeader == null) {
      statement.bindNull(226)
    } else {
      statement.bindString(226, _tmpEmailInputHeader)
    }
    // Column loginGuestAnonymousHeader takes placeholder 227; a null text stores SQL NULL there.
    val _tmpLoginGuestAnonymousHeader: String? = entity.loginGuestAnonymousHeader
    if (_tmpLoginGuestAnonymousHeader == null) {
      statement.bindNull(227)
    } else {
      statement.bindString(227, _tmpLoginGuestAnonymousHeader)
    }
    // Placeholder 228 pairs with loginBadgeRegistrationHeader by order in the list, not by name.
    val _tmpLoginBadgeRegistrationHeader: String? = entity.loginBadgeRegistrationHeader
    if (_tmpLoginBadgeRegistrationHeader == null) {
      statement.bindNull(228)
    } else {
      statement.bindString(228, _tmpLoginBadgeRegistrationHeader)
    }
    // emailInputText is bound at 229; null skips bindString and writes NULL.
    val _tmpEmailInputText: String? = entity.emailInputText
    if (_tmpEmailInputText == null) {
      statement.bindNull(229)
    } else {
      statement.bindString(229, _tmpEmailInputText)
    }
    // Placeholder 230 goes to column loginGuestAnonymousDescription, name number 230 in the list.
    val _tmpLoginGuestAnonymousDescription: String? = entity.loginGuestAnonymousDescription
    if (_tmpLoginGuestAnonymousDescription == null) {
      statement.bindNull(230)
    } else {
      statement.bindString(230, _tmpLoginGuestAnonymousDescription)
    }
    // Column loginEmailPlaceholder takes placeholder 231; a null text stores SQL NULL there.
    val _tmpLoginEmailPlaceholder: String? = entity.loginEmailPlaceholder
    if (_tmpLoginEmailPlaceholder == null) {
      statement.bindNull(231)
    } else {
      statement.bindString(231, _tmpLoginEmailPlaceholder)
    }
    // Placeholder 232 pairs with loginGuestEmailPlaceholder by order in the list, not by name.
    val _tmpLoginGuestEmailPlaceholder: String? = entity.loginGuestEmailPlaceholder
    if (_tmpLoginGuestEmailPlaceholder == null) {
      statement.bindNull(232)
    } else {
      statement.bindString(232, _tmpLoginGuestEmailPlaceholder)
    }
    // loginSuccessHeader is bound at 233; null skips bindString and writes NULL.
    val _tmpLoginSuccessHeader: String? = entity.loginSuccessHeader
    if (_tmpLoginSuccessHeader == null) {
      statement.bindNull(233)
    } else {
      statement.bindString(233, _tmpLoginSuccessHeader)
    }
    // Placeholder 234 goes to column loginSuccessDescription, name number 234 in the list.
    val _tmpLoginSuccessDescription: String? = entity.loginSuccessDescription
    if (_tmpLoginSuccessDescription == null) {
      statement.bindNull(234)
    } else {
      statement.bindString(234, _tmpLoginSuccessDescription)
    }
    // Column aid315loginInstructions2 takes placeholder 235; a null text stores SQL NULL there.
    val _tmpAid315loginInstructions2: String? = entity.aid315loginInstructions2
    if (_tmpAid315loginInstructions2 == null) {
      statement.bindNull(235)
    } else {
      statement.bindString(235, _tmpAid315loginInstructions2)
    }
    // Placeholder 236 pairs with loginEmailContainerError by order in the list, not by name.
    val _tmpLoginEmailContainerError: String? = entity.loginEmailContainerError
    if (_tmpLoginEmailContainerError == null) {
      statement.bindNull(236)
    } else {
      statement.bindString(236, _tmpLoginEmailContainerError)
    }
    // loginForgotPassword is bound at 237; null skips bindString and writes NULL.
    val _tmpLoginForgotPassword: String? = entity.loginForgotPassword
    if (_tmpLoginForgotPassword == null) {
      statement.bindNull(237)
    } else {
      statement.bindString(237, _tmpLoginForgotPassword)
    }
    // Placeholder 238 goes to column loginEmailMagicLink, name number 238 in the list.
    val _tmpLoginEmailMagicLink: String? = entity.loginEmailMagicLink
    if (_tmpLoginEmailMagicLink == null) {
      statement.bindNull(238)
    } else {
      statement.bindString(238, _tmpLoginEmailMagicLink)
    }
    // Column loginPasswordInvalid takes placeholder 239; a null text stores SQL NULL there.
    val _tmpLoginPasswordInvalid: String? = entity.loginPasswordInvalid
    if (_tmpLoginPasswordInvalid == null) {
      statement.bindNull(239)
    } else {
      statement.bindString(239, _tmpLoginPasswordInvalid)
    }
    // Placeholder 240 pairs with newLoginUserNotFound by order in the list, not by name.
    val _tmpNewLoginUserNotFound: String? = entity.newLoginUserNotFound
    if (_tmpNewLoginUserNotFound == null) {
      statement.bindNull(240)
    } else {
      statement.bindString(240, _tmpNewLoginUserNotFound)
    }
    // loginClaimAccountSuccessHeader is bound at 241; null skips bindString and writes NULL.
    val _tmpLoginClaimAccountSuccessHeader: String? = entity.loginClaimAccountSuccessHeader
    if (_tmpLoginClaimAccountSuccessHeader == null) {
      statement.bindNull(241)
    } else {
      statement.bindString(241, _tmpLoginClaimAccountSuccessHeader)
    }
    // Placeholder 242 goes to column loginBadgeIdInstructions, name number 242 in the list.
    val _tmpLoginBadgeIdInstructions: String? = entity.loginBadgeIdInstructions
    if (_tmpLoginBadgeIdInstructions == null) {
      statement.bindNull(242)
    } else {
      statement.bindString(242, _tmpLoginBadgeIdInstructions)
    }
    // Column loginClaimAccount takes placeholder 243; a null text stores SQL NULL there.
    val _tmpLoginClaimAccount: String? = entity.loginClaimAccount
    if (_tmpLoginClaimAccount == null) {
      statement.bindNull(243)
    } else {
      statement.bindString(243, _tmpLoginClaimAccount)
    }
    // Placeholder 244 pairs with loginForgotBadgeId by order in the list, not by name.
    val _tmpLoginForgotBadgeId: String? = entity.loginForgotBadgeId
    if (_tmpLoginForgotBadgeId == null) {
      statement.bindNull(244)
    } else {
      statement.bindString(244, _tmpLoginForgotBadgeId)
    }
    // loginRequestBadgeReminder is bound at 245; null skips bindString and writes NULL.
    val _tmpLoginRequestBadgeReminder: String? = entity.loginRequestBadgeReminder
    if (_tmpLoginRequestBadgeReminder == null) {
      statement.bindNull(245)
    } else {
      statement.bindString(245, _tmpLoginRequestBadgeReminder)
    }
    // Placeholder 246 goes to column loginBadgeError1, name number 246 in the list.
    val _tmpLoginBadgeError1: String? = entity.loginBadgeError1
    if (_tmpLoginBadgeError1 == null) {
      statement.bindNull(246)
    } else {
      statement.bindString(246, _tmpLoginBadgeError1)
    }
    // Column loginBadgeError2 takes placeholder 247; a null text stores SQL NULL there.
    val _tmpLoginBadgeError2: String? = entity.loginBadgeError2
    if (_tmpLoginBadgeError2 == null) {
      statement.bindNull(247)
    } else {
      statement.bindString(247, _tmpLoginBadgeError2)
    }
    // Placeholder 248 pairs with loginUnknownError by order in the list, not by name.
    val _tmpLoginUnknownError: String? = entity.loginUnknownError
    if (_tmpLoginUnknownError == null) {
      statement.bindNull(248)
    } else {
      statement.bindString(248, _tmpLoginUnknownError)
    }
    // loginBadgeRegistration is bound at 249; null skips bindString and writes NULL.
    val _tmpLoginBadgeRegistration: String? = entity.loginBadgeRegistration
    if (_tmpLoginBadgeRegistration == null) {
      statement.bindNull(249)
    } else {
      statement.bindString(249, _tmpLoginBadgeRegistration)
    }
    // Placeholder 250 goes to column loginCreateAccountBelow, name number 250 in the list.
    val _tmpLoginCreateAccountBelow: String? = entity.loginCreateAccountBelow
    if (_tmpLoginCreateAccountBelow == null) {
      statement.bindNull(250)
    } else {
      statement.bindString(250, _tmpLoginCreateAccountBelow)
    }
    // Column loginEmailBadgeComboError takes placeholder 251; a null text stores SQL NULL there.
    val _tmpLoginEmailBadgeComboError: String? = entity.loginEmailBadgeComboError
    if (_tmpLoginEmailBadgeComboError == null) {
      statement.bindNull(251)
    } else {
      statement.bindString(251, _tmpLoginEmailBadgeComboError)
    }
    // Placeholder 252 pairs with loginCreateAccount by order in the list, not by name.
    val _tmpLoginCreateAccount: String? = entity.loginCreateAccount
    if (_tmpLoginCreateAccount == null) {
      statement.bindNull(252)
    } else {
      statement.bindString(252, _tmpLoginCreateAccount)
    }
    // passwordLength is bound at 253; null skips bindString and writes NULL.
    val _tmpPasswordLength: String? = entity.passwordLength
    if (_tmpPasswordLength == null) {
      statement.bindNull(253)
    } else {
      statement.bindString(253, _tmpPasswordLength)
    }
    // Placeholder 254 goes to column passwordMatch, name number 254 in the list.
    val _tmpPasswordMatch: String? = entity.passwordMatch
    if (_tmpPasswordMatch == null) {
      statement.bindNull(254)
    } else {
      statement.bindString(254, _tmpPasswordMatch)
    }
    // Column loginPasswordPlaceholder takes placeholder 255; a null text stores SQL NULL there.
    val _tmpLoginPasswordPlaceholder: String? = entity.loginPasswordPlaceholder
    if (_tmpLoginPasswordPlaceholder == null) {
      statement.bindNull(255)
    } else {
      statement.bindString(255, _tmpLoginPasswordPlaceholder)
    }
    // Placeholder 256 pairs with loginCreatePassword by order in the list, not by name.
    val _tmpLoginCreatePassword: String? = entity.loginCreatePassword
    if (_tmpLoginCreatePassword == null) {
      statement.bindNull(256)
    } else {
      statement.bindString(256, _tmpLoginCreatePassword)
    }
    // confirmPassword is bound at 257; null skips bindString and writes NULL.
    val _tmpConfirmPassword: String? = entity.confirmPassword
    if (_tmpConfirmPassword == null) {
      statement.bindNull(257)
    } else {
      statement.bindString(257, _tmpConfirmPassword)
    }
    // Placeholder 258 goes to column loginPasswordHeader, name number 258 in the list.
    val _tmpLoginPasswordHeader: String? = entity.loginPasswordHeader
    if (_tmpLoginPasswordHeader == null) {
      statement.bindNull(258)
    } else {
      statement.bindString(258, _tmpLoginPasswordHeader)
    }
    // Column profileQRCodeText takes placeholder 259; a null text stores SQL NULL there.
    val _tmpProfileQRCodeText: String? = entity.profileQRCodeText
    if (_tmpProfileQRCodeText == null) {
      statement.bindNull(259)
    } else {
      statement.bindString(259, _tmpProfileQRCodeText)
    }
    // Placeholder 260 pairs with sessionMaxAttendeesReached by order in the list, not by name.
    val _tmpSessionMaxAttendeesReached: String? = entity.sessionMaxAttendeesReached
    if (_tmpSessionMaxAttendeesReached == null) {
      statement.bindNull(260)
    } else {
      statement.bindString(260, _tmpSessionMaxAttendeesReached)
    }
    // feedbackAlertFail is bound at 261; null skips bindString and writes NULL.
    val _tmpFeedbackAlertFail: String? = entity.feedbackAlertFail
    if (_tmpFeedbackAlertFail == null) {
      statement.bindNull(261)
    } else {
      statement.bindString(261, _tmpFeedbackAlertFail)
    }
    // Placeholder 262 goes to column ratingButtonsMeetingTitle, name number 262 in the list.
    val _tmpRatingButtonsMeetingTitle: String? = entity.ratingButtonsMeetingTitle
    if (_tmpRatingButtonsMeetingTitle == null) {
      statement.bindNull(262)
    } else {
      statement.bindString(262, _tmpRatingButtonsMeetingTitle)
    }
    // Column ratingButtonsMeetingSubtitle takes placeholder 263; a null text stores SQL NULL
    // there.
    val _tmpRatingButtonsMeetingSubtitle: String? = entity.ratingButtonsMeetingSubtitle
    if (_tmpRatingButtonsMeetingSubtitle == null) {
      statement.bindNull(263)
    } else {
      statement.bindString(263, _tmpRatingButtonsMeetingSubtitle)
    }
    // Placeholder 264 pairs with ratingButtonsGood by order in the list, not by name.
    val _tmpRatingButtonsGood: String? = entity.ratingButtonsGood
    if (_tmpRatingButtonsGood == null) {
      statement.bindNull(264)
    } else {
      statement.bindString(264, _tmpRatingButtonsGood)
    }
    // ratingButtonsBad is bound at 265; null skips bindString and writes NULL.
    val _tmpRatingButtonsBad: String? = entity.ratingButtonsBad
    if (_tmpRatingButtonsBad == null) {
      statement.bindNull(265)
    } else {
      statement.bindString(265, _tmpRatingButtonsBad)
    }
    // Placeholder 266 goes to column ratingButtonsMeetingDidntHappen, name number 266 in the list.
    val _tmpRatingButtonsMeetingDidntHappen: String? = entity.ratingButtonsMeetingDidntHappen
    if (_tmpRatingButtonsMeetingDidntHappen == null) {
      statement.bindNull(266)
    } else {
      statement.bindString(266, _tmpRatingButtonsMeetingDidntHappen)
    }
    // Column ratingButtonsSessionTitle takes placeholder 267; a null text stores SQL NULL there.
    val _tmpRatingButtonsSessionTitle: String? = entity.ratingButtonsSessionTitle
    if (_tmpRatingButtonsSessionTitle == null) {
      statement.bindNull(267)
    } else {
      statement.bindString(267, _tmpRatingButtonsSessionTitle)
    }
    // Placeholder 268 pairs with ratingButtonsDialogTitle by order in the list, not by name.
    val _tmpRatingButtonsDialogTitle: String? = entity.ratingButtonsDialogTitle
    if (_tmpRatingButtonsDialogTitle == null) {
      statement.bindNull(268)
    } else {
      statement.bindString(268, _tmpRatingButtonsDialogTitle)
    }
    // ratingButtonsDialogSessionText is bound at 269; null skips bindString and writes NULL.
    val _tmpRatingButtonsDialogSessionText: String? = entity.ratingButtonsDialogSessionText
    if (_tmpRatingButtonsDialogSessionText == null) {
      statement.bindNull(269)
    } else {
      statement.bindString(269, _tmpRatingButtonsDialogSessionText)
    }
    // Placeholder 270 goes to column ratingButtonsDialogMeetingText, name number 270 in the list.
    val _tmpRatingButtonsDialogMeetingText: String? = entity.ratingButtonsDialogMeetingText
    if (_tmpRatingButtonsDialogMeetingText == null) {
      statement.bindNull(270)
    } else {
      statement.bindString(270, _tmpRatingButtonsDialogMeetingText)
    }
    // Column scheduleOverlayButtonText takes placeholder 271; a null text stores SQL NULL there.
    val _tmpScheduleOverlayButtonText: String? = entity.scheduleOverlayButtonText
    if (_tmpScheduleOverlayButtonText == null) {
      statement.bindNull(271)
    } else {
      statement.bindString(271, _tmpScheduleOverlayButtonText)
    }
    // Placeholder 272 pairs with meetingSentStatusSent by order in the list, not by name.
    val _tmpMeetingSentStatusSent: String? = entity.meetingSentStatusSent
    if (_tmpMeetingSentStatusSent == null) {
      statement.bindNull(272)
    } else {
      statement.bindString(272, _tmpMeetingSentStatusSent)
    }
    // meetingSentStatusSeen is bound at 273; null skips bindString and writes NULL.
    val _tmpMeetingSentStatusSeen: String? = entity.meetingSentStatusSeen
    if (_tmpMeetingSentStatusSeen == null) {
      statement.bindNull(273)
    } else {
      statement.bindString(273, _tmpMeetingSentStatusSeen)
    }
    // Placeholder 274 goes to column onboardingMetadataPlaceholder, name number 274 in the list.
    val _tmpOnboardingMetadataPlaceholder: String? = entity.onboardingMetadataPlaceholder
    if (_tmpOnboardingMetadataPlaceholder == null) {
      statement.bindNull(274)
    } else {
      statement.bindString(274, _tmpOnboardingMetadataPlaceholder)
    }
    // Column homeRecommendations takes placeholder 275; a null text stores SQL NULL there.
    val _tmpHomeRecommendations: String? = entity.homeRecommendations
    if (_tmpHomeRecommendations == null) {
      statement.bindNull(275)
    } else {
      statement.bindString(275, _tmpHomeRecommendations)
    }
    // Placeholder 276 pairs with skip by order in the list, not by name.
    val _tmpSkip: String? = entity.skip
    if (_tmpSkip == null) {
      statement.bindNull(276)
    } else {
      statement.bindString(276, _tmpSkip)
    }
    // placesAvailable is bound at 277; null skips bindString and writes NULL.
    val _tmpPlacesAvailable: String? = entity.placesAvailable
    if (_tmpPlacesAvailable == null) {
      statement.bindNull(277)
    } else {
      statement.bindString(277, _tmpPlacesAvailable)
    }
    // Placeholder 278 goes to column tags, name number 278 in the list.
    val _tmpTags: String? = entity.tags
    if (_tmpTags == null) {
      statement.bindNull(278)
    } else {
      statement.bindString(278, _tmpTags)
    }
    // Column meetingsNewMeetingCommentHeader takes placeholder 279; a null text stores SQL NULL
    // there.
    val _tmpMeetingsNewMeetingCommentHeader: String? = entity.meetingsNewMeetingCommentHeader
    if (_tmpMeetingsNewMeetingCommentHeader == null) {
      statement.bindNull(279)
    } else {
      statement.bindString(279, _tmpMeetingsNewMeetingCommentHeader)
    }
    // Placeholder 280 pairs with meetingsNewMeetingCommentPlaceholder by order in the list, not by
    // name.
    val _tmpMeetingsNewMeetingCommentPlaceholder: String? = entity.meetingsNewMeetingCommentPlaceholder
    if (_tmpMeetingsNewMeetingCommentPlaceholder == null) {
      statement.bindNull(280)
    } else {
      statement.bindString(280, _tmpMeetingsNewMeetingCommentPlaceholder)
    }
    // unavailabilityNoUpcomingSlots is bound at 281; null skips bindString and writes NULL.
    val _tmpUnavailabilityNoUpcomingSlots: String? = entity.unavailabilityNoUpcomingSlots
    if (_tmpUnavailabilityNoUpcomingSlots == null) {
      statement.bindNull(281)
    } else {
      statement.bindString(281, _tmpUnavailabilityNoUpcomingSlots)
    }
    // Placeholder 282 goes to column noSlotsAvailableMessage, name number 282 in the list.
    val _tmpNoSlotsAvailableMessage: String? = entity.noSlotsAvailableMessage
    if (_tmpNoSlotsAvailableMessage == null) {
      statement.bindNull(282)
    } else {
      statement.bindString(282, _tmpNoSlotsAvailableMessage)
    }
    // Column onboardingConfirmPreferencesTitle takes placeholder 283; a null text stores SQL NULL
    // there.
    val _tmpOnboardingConfirmPreferencesTitle: String? = entity.onboardingConfirmPreferencesTitle
    if (_tmpOnboardingConfirmPreferencesTitle == null) {
      statement.bindNull(283)
    } else {
      statement.bindString(283, _tmpOnboardingConfirmPreferencesTitle)
    }
    // Placeholder 284 pairs with onboardingConfirmPreferencesSubtitle by order in the list, not by
    // name.
    val _tmpOnboardingConfirmPreferencesSubtitle: String? = entity.onboardingConfirmPreferencesSubtitle
    if (_tmpOnboardingConfirmPreferencesSubtitle == null) {
      statement.bindNull(284)
    } else {
      statement.bindString(284, _tmpOnboardingConfirmPreferencesSubtitle)
    }
    // onboardingMetadataOptionsText is bound at 285; null skips bindString and writes NULL.
    val _tmpOnboardingMetadataOptionsText: String? = entity.onboardingMetadataOptionsText
    if (_tmpOnboardingMetadataOptionsText == null) {
      statement.bindNull(285)
    } else {
      statement.bindString(285, _tmpOnboardingMetadataOptionsText)
    }
    // Placeholders 286 through 289 hold four capitalised names, Multichoice first; SQLite matches
    // column names without regard to case, so these four must not clash with a lower-case name
    // elsewhere in the list.
    val _tmpMultichoice: String? = entity.Multichoice
    if (_tmpMultichoice == null) {
      statement.bindNull(286)
    } else {
      statement.bindString(286, _tmpMultichoice)
    }
    // Column Singlechoice takes placeholder 287; a null text stores SQL NULL there.
    val _tmpSinglechoice: String? = entity.Singlechoice
    if (_tmpSinglechoice == null) {
      statement.bindNull(287)
    } else {
      statement.bindString(287, _tmpSinglechoice)
    }
    // Placeholder 288 pairs with Multivaluefreeform by order in the list, not by name.
    val _tmpMultivaluefreeform: String? = entity.Multivaluefreeform
    if (_tmpMultivaluefreeform == null) {
      statement.bindNull(288)
    } else {
      statement.bindString(288, _tmpMultivaluefreeform)
    }
    // Singlevaluefreeform is bound at 289, the last of the four capitalised columns.
    val _tmpSinglevaluefreeform: String? = entity.Singlevaluefreeform
    if (_tmpSinglevaluefreeform == null) {
      statement.bindNull(289)
    } else {
      statement.bindString(289, _tmpSinglevaluefreeform)
    }
    // Placeholder 290 goes to column profileMetadataText, name number 290 in the list.
    val _tmpProfileMetadataText: String? = entity.profileMetadataText
    if (_tmpProfileMetadataText == null) {
      statement.bindNull(290)
    } else {
      statement.bindString(290, _tmpProfileMetadataText)
    }
    // Column actionSelectSourceTitle takes placeholder 291; a null text stores SQL NULL there.
    val _tmpActionSelectSourceTitle: String? = entity.actionSelectSourceTitle
    if (_tmpActionSelectSourceTitle == null) {
      statement.bindNull(291)
    } else {
      statement.bindString(291, _tmpActionSelectSourceTitle)
    }
    // Placeholder 292 pairs with actionTakeCameraPhotoItemTitle by order in the list, not by name.
    val _tmpActionTakeCameraPhotoItemTitle: String? = entity.actionTakeCameraPhotoItemTitle
    if (_tmpActionTakeCameraPhotoItemTitle == null) {
      statement.bindNull(292)
    } else {
      statement.bindString(292, _tmpActionTakeCameraPhotoItemTitle)
    }
    // actionSelectFromLibraryItemTitle is bound at 293; null skips bindString and writes NULL.
    val _tmpActionSelectFromLibraryItemTitle: String? = entity.actionSelectFromLibraryItemTitle
    if (_tmpActionSelectFromLibraryItemTitle == null) {
      statement.bindNull(293)
    } else {
      statement.bindString(293, _tmpActionSelectFromLibraryItemTitle)
    }
    // Placeholder 294 goes to column sessionsContributorAt, name number 294 in the list.
    val _tmpSessionsContributorAt: String? = entity.sessionsContributorAt
    if (_tmpSessionsContributorAt == null) {
      statement.bindNull(294)
    } else {
      statement.bindString(294, _tmpSessionsContributorAt)
    }
    // Column scheduleButtonSearch takes placeholder 295; a null text stores SQL NULL there.
    val _tmpScheduleButtonSearch: String? = entity.scheduleButtonSearch
    if (_tmpScheduleButtonSearch == null) {
      statement.bindNull(295)
    } else {
      statement.bindString(295, _tmpScheduleButtonSearch)
    }
    // Placeholder 296 pairs with scheduleButtonFilters by order in the list, not by name.
    val _tmpScheduleButtonFilters: String? = entity.scheduleButtonFilters
    if (_tmpScheduleButtonFilters == null) {
      statement.bindNull(296)
    } else {
      statement.bindString(296, _tmpScheduleButtonFilters)
    }
    // scheduleSearchHint is bound at 297; null skips bindString and writes NULL.
    val _tmpScheduleSearchHint: String? = entity.scheduleSearchHint
    if (_tmpScheduleSearchHint == null) {
      statement.bindNull(297)
    } else {
      statement.bindString(297, _tmpScheduleSearchHint)
    }
    // Placeholder 298 goes to column scheduleFilterScreenClear, name number 298 in the list.
    val _tmpScheduleFilterScreenClear: String? = entity.scheduleFilterScreenClear
    if (_tmpScheduleFilterScreenClear == null) {
      statement.bindNull(298)
    } else {
      statement.bindString(298, _tmpScheduleFilterScreenClear)
    }
    // Column scheduleFilterScreenDate takes placeholder 299; a null text stores SQL NULL there.
    val _tmpScheduleFilterScreenDate: String? = entity.scheduleFilterScreenDate
    if (_tmpScheduleFilterScreenDate == null) {
      statement.bindNull(299)
    } else {
      statement.bindString(299, _tmpScheduleFilterScreenDate)
    }
    // Placeholder 300 pairs with scheduleFilterScreenSelected by order in the list, not by name.
    val _tmpScheduleFilterScreenSelected: String? = entity.scheduleFilterScreenSelected
    if (_tmpScheduleFilterScreenSelected == null) {
      statement.bindNull(300)
    } else {
      statement.bindString(300, _tmpScheduleFilterScreenSelected)
    }
    // scheduleFilterScreenShowResults is bound at 301; null skips bindString and writes NULL.
    val _tmpScheduleFilterScreenShowResults: String? = entity.scheduleFilterScreenShowResults
    if (_tmpScheduleFilterScreenShowResults == null) {
      statement.bindNull(301)
    } else {
      statement.bindString(301, _tmpScheduleFilterScreenShowResults)
    }
    // Placeholder 302 goes to column scheduleClearFilters, name number 302 in the list.
    val _tmpScheduleClearFilters: String? = entity.scheduleClearFilters
    if (_tmpScheduleClearFilters == null) {
      statement.bindNull(302)
    } else {
      statement.bindString(302, _tmpScheduleClearFilters)
    }
    // Column filtersClear takes placeholder 303; a null text stores SQL NULL there.
    val _tmpFiltersClear: String? = entity.filtersClear
    if (_tmpFiltersClear == null) {
      statement.bindNull(303)
    } else {
      statement.bindString(303, _tmpFiltersClear)
    }
    // Placeholder 304 pairs with globalSearchFiltersSidebarHeader by order in the list, not by
    // name.
    val _tmpGlobalSearchFiltersSidebarHeader: String? = entity.globalSearchFiltersSidebarHeader
    if (_tmpGlobalSearchFiltersSidebarHeader == null) {
      statement.bindNull(304)
    } else {
      statement.bindString(304, _tmpGlobalSearchFiltersSidebarHeader)
    }
    // globalSearchFiltersSidebarApply is bound at 305; null skips bindString and writes NULL.
    val _tmpGlobalSearchFiltersSidebarApply: String? = entity.globalSearchFiltersSidebarApply
    if (_tmpGlobalSearchFiltersSidebarApply == null) {
      statement.bindNull(305)
    } else {
      statement.bindString(305, _tmpGlobalSearchFiltersSidebarApply)
    }
    // Placeholder 306 goes to column listFiltersSearchHintGeneric, name number 306 in the list.
    val _tmpListFiltersSearchHintGeneric: String? = entity.listFiltersSearchHintGeneric
    if (_tmpListFiltersSearchHintGeneric == null) {
      statement.bindNull(306)
    } else {
      statement.bindString(306, _tmpListFiltersSearchHintGeneric)
    }
    // Column emptyFilterScreenTitleText takes placeholder 307; a null text stores SQL NULL there.
    val _tmpEmptyFilterScreenTitleText: String? = entity.emptyFilterScreenTitleText
    if (_tmpEmptyFilterScreenTitleText == null) {
      statement.bindNull(307)
    } else {
      statement.bindString(307, _tmpEmptyFilterScreenTitleText)
    }
    // Placeholder 308 pairs with emptyNativeListDescription by order in the list, not by name.
    val _tmpEmptyNativeListDescription: String? = entity.emptyNativeListDescription
    if (_tmpEmptyNativeListDescription == null) {
      statement.bindNull(308)
    } else {
      statement.bindString(308, _tmpEmptyNativeListDescription)
    }
    // emptyFilterScreenDescriptionText is bound at 309; null skips bindString and writes NULL.
    val _tmpEmptyFilterScreenDescriptionText: String? = entity.emptyFilterScreenDescriptionText
    if (_tmpEmptyFilterScreenDescriptionText == null) {
      statement.bindNull(309)
    } else {
      statement.bindString(309, _tmpEmptyFilterScreenDescriptionText)
    }
    // Placeholder 310 goes to column sessionScreenViewAttendeesEmptyTitle, name number 310 in the
    // list.
    val _tmpSessionScreenViewAttendeesEmptyTitle: String? = entity.sessionScreenViewAttendeesEmptyTitle
    if (_tmpSessionScreenViewAttendeesEmptyTitle == null) {
      statement.bindNull(310)
    } else {
      statement.bindString(310, _tmpSessionScreenViewAttendeesEmptyTitle)
    }
    // Column sessionScreenViewAttendeesEmpty takes placeholder 311; a null text stores SQL NULL
    // there.
    val _tmpSessionScreenViewAttendeesEmpty: String? = entity.sessionScreenViewAttendeesEmpty
    if (_tmpSessionScreenViewAttendeesEmpty == null) {
      statement.bindNull(311)
    } else {
      statement.bindString(311, _tmpSessionScreenViewAttendeesEmpty)
    }
    // Placeholder 312 pairs with listFiltersSearchTextTooSmall by order in the list, not by name.
    val _tmpListFiltersSearchTextTooSmall: String? = entity.listFiltersSearchTextTooSmall
    if (_tmpListFiltersSearchTextTooSmall == null) {
      statement.bindNull(312)
    } else {
      statement.bindString(312, _tmpListFiltersSearchTextTooSmall)
    }
    // searchFilterDisabledTooltipNoValues is bound at 313; null skips bindString and writes NULL.
    val _tmpSearchFilterDisabledTooltipNoValues: String? = entity.searchFilterDisabledTooltipNoValues
    if (_tmpSearchFilterDisabledTooltipNoValues == null) {
      statement.bindNull(313)
    } else {
      statement.bindString(313, _tmpSearchFilterDisabledTooltipNoValues)
    }
    // Placeholder 314 goes to column unswipeDialogText, name number 314 in the list.
    val _tmpUnswipeDialogText: String? = entity.unswipeDialogText
    if (_tmpUnswipeDialogText == null) {
      statement.bindNull(314)
    } else {
      statement.bindString(314, _tmpUnswipeDialogText)
    }
    // Column unswipeSkipDialogText takes placeholder 315; a null text stores SQL NULL there.
    val _tmpUnswipeSkipDialogText: String? = entity.unswipeSkipDialogText
    if (_tmpUnswipeSkipDialogText == null) {
      statement.bindNull(315)
    } else {
      statement.bindString(315, _tmpUnswipeSkipDialogText)
    }
    // Placeholder 316 pairs with chatInterestedTitle by order in the list, not by name.
    val _tmpChatInterestedTitle: String? = entity.chatInterestedTitle
    if (_tmpChatInterestedTitle == null) {
      statement.bindNull(316)
    } else {
      statement.bindString(316, _tmpChatInterestedTitle)
    }
    // chatInterestedDescription is bound at 317; null skips bindString and writes NULL.
    val _tmpChatInterestedDescription: String? = entity.chatInterestedDescription
    if (_tmpChatInterestedDescription == null) {
      statement.bindNull(317)
    } else {
      statement.bindString(317, _tmpChatInterestedDescription)
    }
    // Placeholder 318 goes to column workshopsOrganizerLabel, name number 318 in the list.
    val _tmpWorkshopsOrganizerLabel: String? = entity.workshopsOrganizerLabel
    if (_tmpWorkshopsOrganizerLabel == null) {
      statement.bindNull(318)
    } else {
      statement.bindString(318, _tmpWorkshopsOrganizerLabel)
    }
    // Column happeningNow takes placeholder 319; a null text stores SQL NULL there.
    val _tmpHappeningNow: String? = entity.happeningNow
    if (_tmpHappeningNow == null) {
      statement.bindNull(319)
    } else {
      statement.bindString(319, _tmpHappeningNow)
    }
    // Placeholder 320 pairs with scheduleComingUpNext by order in the list, not by name.
    val _tmpScheduleComingUpNext: String? = entity.scheduleComingUpNext
    if (_tmpScheduleComingUpNext == null) {
      statement.bindNull(320)
    } else {
      statement.bindString(320, _tmpScheduleComingUpNext)
    }
    // meetingActionUnavailableError is bound at 321; null skips bindString and writes NULL.
    val _tmpMeetingActionUnavailableError: String? = entity.meetingActionUnavailableError
    if (_tmpMeetingActionUnavailableError == null) {
      statement.bindNull(321)
    } else {
      statement.bindString(321, _tmpMeetingActionUnavailableError)
    }
    // Placeholder 322 goes to column multiuserMeetingMoreLabel, name number 322 in the list.
    val _tmpMultiuserMeetingMoreLabel: String? = entity.multiuserMeetingMoreLabel
    if (_tmpMultiuserMeetingMoreLabel == null) {
      statement.bindNull(322)
    } else {
      statement.bindString(322, _tmpMultiuserMeetingMoreLabel)
    }
    // Column multiuserMeetingMeetingTitlePrefix takes placeholder 323; a null text stores SQL NULL
    // there.
    val _tmpMultiuserMeetingMeetingTitlePrefix: String? = entity.multiuserMeetingMeetingTitlePrefix
    if (_tmpMultiuserMeetingMeetingTitlePrefix == null) {
      statement.bindNull(323)
    } else {
      statement.bindString(323, _tmpMultiuserMeetingMeetingTitlePrefix)
    }
    // Placeholder 324 pairs with scanActionError by order in the list, not by name.
    val _tmpScanActionError: String? = entity.scanActionError
    if (_tmpScanActionError == null) {
      statement.bindNull(324)
    } else {
      statement.bindString(324, _tmpScanActionError)
    }
    // scheduleVirtualMeetingLabel is bound at 325; null skips bindString and writes NULL.
    val _tmpScheduleVirtualMeetingLabel: String? = entity.scheduleVirtualMeetingLabel
    if (_tmpScheduleVirtualMeetingLabel == null) {
      statement.bindNull(325)
    } else {
      statement.bindString(325, _tmpScheduleVirtualMeetingLabel)
    }
    // Placeholder 326 goes to column meetingsVirtualRoomButtonInactive, name number 326 in the
    // list.
    val _tmpMeetingsVirtualRoomButtonInactive: String? = entity.meetingsVirtualRoomButtonInactive
    if (_tmpMeetingsVirtualRoomButtonInactive == null) {
      statement.bindNull(326)
    } else {
      statement.bindString(326, _tmpMeetingsVirtualRoomButtonInactive)
    }
    // Column meetingsVirtualRoomClosedDescription takes placeholder 327; a null text stores SQL
    // NULL there.
    val _tmpMeetingsVirtualRoomClosedDescription: String? = entity.meetingsVirtualRoomClosedDescription
    if (_tmpMeetingsVirtualRoomClosedDescription == null) {
      statement.bindNull(327)
    } else {
      statement.bindString(327, _tmpMeetingsVirtualRoomClosedDescription)
    }
    // Placeholder 328 pairs with meetingsVirtualRoomButton by order in the list, not by name.
    val _tmpMeetingsVirtualRoomButton: String? = entity.meetingsVirtualRoomButton
    if (_tmpMeetingsVirtualRoomButton == null) {
      statement.bindNull(328)
    } else {
      statement.bindString(328, _tmpMeetingsVirtualRoomButton)
    }
    // meetingsVirtualRoomOpenError is bound at 329; null skips bindString and writes NULL.
    val _tmpMeetingsVirtualRoomOpenError: String? = entity.meetingsVirtualRoomOpenError
    if (_tmpMeetingsVirtualRoomOpenError == null) {
      statement.bindNull(329)
    } else {
      statement.bindString(329, _tmpMeetingsVirtualRoomOpenError)
    }
    // Placeholder 330 goes to column eventTimezoneLabel, name number 330 in the list.
    val _tmpEventTimezoneLabel: String? = entity.eventTimezoneLabel
    if (_tmpEventTimezoneLabel == null) {
      statement.bindNull(330)
    } else {
      statement.bindString(330, _tmpEventTimezoneLabel)
    }
    // Column allEventsTimezoneLabel takes placeholder 331; a null text stores SQL NULL there.
    val _tmpAllEventsTimezoneLabel: String? = entity.allEventsTimezoneLabel
    if (_tmpAllEventsTimezoneLabel == null) {
      statement.bindNull(331)
    } else {
      statement.bindString(331, _tmpAllEventsTimezoneLabel)
    }
    // Placeholder 332 pairs with sessionCardTimezone by order in the list, not by name.
    val _tmpSessionCardTimezone: String? = entity.sessionCardTimezone
    if (_tmpSessionCardTimezone == null) {
      statement.bindNull(332)
    } else {
      statement.bindString(332, _tmpSessionCardTimezone)
    }
    // watchSessionRecording is bound at 333; null skips bindString and writes NULL.
    val _tmpWatchSessionRecording: String? = entity.watchSessionRecording
    if (_tmpWatchSessionRecording == null) {
      statement.bindNull(333)
    } else {
      statement.bindString(333, _tmpWatchSessionRecording)
    }
    // Placeholder 334 goes to column watchLiveStream, name number 334 in the list.
    val _tmpWatchLiveStream: String? = entity.watchLiveStream
    if (_tmpWatchLiveStream == null) {
      statement.bindNull(334)
    } else {
      statement.bindString(334, _tmpWatchLiveStream)
    }
    // Column watchLiveStreamVonageTitle takes placeholder 335; a null text stores SQL NULL there.
    val _tmpWatchLiveStreamVonageTitle: String? = entity.watchLiveStreamVonageTitle
    if (_tmpWatchLiveStreamVonageTitle == null) {
      statement.bindNull(335)
    } else {
      statement.bindString(335, _tmpWatchLiveStreamVonageTitle)
    }
    // Placeholder 336 pairs with watchLiveStreamVonageSubtext by order in the list, not by name.
    val _tmpWatchLiveStreamVonageSubtext: String? = entity.watchLiveStreamVonageSubtext
    if (_tmpWatchLiveStreamVonageSubtext == null) {
      statement.bindNull(336)
    } else {
      statement.bindString(336, _tmpWatchLiveStreamVonageSubtext)
    }
    // getSessionContent is a plain text property despite its name, read and bound at 337 like the
    // rest.
    val _tmpGetSessionContent: String? = entity.getSessionContent
    if (_tmpGetSessionContent == null) {
      statement.bindNull(337)
    } else {
      statement.bindString(337, _tmpGetSessionContent)
    }
    // Placeholder 338 goes to column sessionScreenViewAttendees, name number 338 in the list.
    val _tmpSessionScreenViewAttendees: String? = entity.sessionScreenViewAttendees
    if (_tmpSessionScreenViewAttendees == null) {
      statement.bindNull(338)
    } else {
      statement.bindString(338, _tmpSessionScreenViewAttendees)
    }
    // Column utilSubmit takes placeholder 339; a null text stores SQL NULL there.
    val _tmpUtilSubmit: String? = entity.utilSubmit
    if (_tmpUtilSubmit == null) {
      statement.bindNull(339)
    } else {
      statement.bindString(339, _tmpUtilSubmit)
    }
    // Placeholder 340 pairs with existingFeedbackTitle by order in the list, not by name.
    val _tmpExistingFeedbackTitle: String? = entity.existingFeedbackTitle
    if (_tmpExistingFeedbackTitle == null) {
      statement.bindNull(340)
    } else {
      statement.bindString(340, _tmpExistingFeedbackTitle)
    }
    // existingFeedbackDescription is bound at 341; null skips bindString and writes NULL.
    val _tmpExistingFeedbackDescription: String? = entity.existingFeedbackDescription
    if (_tmpExistingFeedbackDescription == null) {
      statement.bindNull(341)
    } else {
      statement.bindString(341, _tmpExistingFeedbackDescription)
    }
    // Placeholder 342 goes to column existingExtendedFeedbackTitle, name number 342 in the list.
    val _tmpExistingExtendedFeedbackTitle: String? = entity.existingExtendedFeedbackTitle
    if (_tmpExistingExtendedFeedbackTitle == null) {
      statement.bindNull(342)
    } else {
      statement.bindString(342, _tmpExistingExtendedFeedbackTitle)
    }
    // Column searchPlaceholder takes placeholder 343; a null text stores SQL NULL there.
    val _tmpSearchPlaceholder: String? = entity.searchPlaceholder
    if (_tmpSearchPlaceholder == null) {
      statement.bindNull(343)
    } else {
      statement.bindString(343, _tmpSearchPlaceholder)
    }
    // Placeholder 344 pairs with searchHintMinimumCharacterMobile by order in the list, not by
    // name.
    val _tmpSearchHintMinimumCharacterMobile: String? = entity.searchHintMinimumCharacterMobile
    if (_tmpSearchHintMinimumCharacterMobile == null) {
      statement.bindNull(344)
    } else {
      statement.bindString(344, _tmpSearchHintMinimumCharacterMobile)
    }
    // nativeListSortOptionsHeadline is bound at 345; null skips bindString and writes NULL.
    val _tmpNativeListSortOptionsHeadline: String? = entity.nativeListSortOptionsHeadline
    if (_tmpNativeListSortOptionsHeadline == null) {
      statement.bindNull(345)
    } else {
      statement.bindString(345, _tmpNativeListSortOptionsHeadline)
    }
    // Placeholder 346 goes to column meetings, name number 346 in the list.
    val _tmpMeetings: String? = entity.meetings
    if (_tmpMeetings == null) {
      statement.bindNull(346)
    } else {
      statement.bindString(346, _tmpMeetings)
    }
    // Column sessionSponsor takes placeholder 347; a null text stores SQL NULL there.
    val _tmpSessionSponsor: String? = entity.sessionSponsor
    if (_tmpSessionSponsor == null) {
      statement.bindNull(347)
    } else {
      statement.bindString(347, _tmpSessionSponsor)
    }
    // Placeholder 348 pairs with waveSessionWarningUnavailableOnMobile by order in the list, not
    // by name.
    val _tmpWaveSessionWarningUnavailableOnMobile: String? = entity.waveSessionWarningUnavailableOnMobile
    if (_tmpWaveSessionWarningUnavailableOnMobile == null) {
      statement.bindNull(348)
    } else {
      statement.bindString(348, _tmpWaveSessionWarningUnavailableOnMobile)
    }
    // tooltipScheduleDisabledSpeaker is bound at 349; null skips bindString and writes NULL.
    val _tmpTooltipScheduleDisabledSpeaker: String? = entity.tooltipScheduleDisabledSpeaker
    if (_tmpTooltipScheduleDisabledSpeaker == null) {
      statement.bindNull(349)
    } else {
      statement.bindString(349, _tmpTooltipScheduleDisabledSpeaker)
    }
    // Placeholder 350 goes to column teamsCopiedToClipboard, name number 350 in the list.
    val _tmpTeamsCopiedToClipboard: String? = entity.teamsCopiedToClipboard
    if (_tmpTeamsCopiedToClipboard == null) {
      statement.bindNull(350)
    } else {
      statement.bindString(350, _tmpTeamsCopiedToClipboard)
    }
    // Column noMorePlacesAvailableSessionWarningMessageOnMobile takes placeholder 351; a null text
    // stores SQL NULL there.
    val _tmpNoMorePlacesAvailableSessionWarningMessageOnMobile: String? = entity.noMorePlacesAvailableSessionWarningMessageOnMobile
    if (_tmpNoMorePlacesAvailableSessionWarningMessageOnMobile == null) {
      statement.bindNull(351)
    } else {
      statement.bindString(351, _tmpNoMorePlacesAvailableSessionWarningMessageOnMobile)
    }
    // Placeholder 352 pairs with contactDetailsExplanationOnboardingMobile by order in the list,
    // not by name.
    val _tmpContactDetailsExplanationOnboardingMobile: String? = entity.contactDetailsExplanationOnboardingMobile
    if (_tmpContactDetailsExplanationOnboardingMobile == null) {
      statement.bindNull(352)
    } else {
      statement.bindString(352, _tmpContactDetailsExplanationOnboardingMobile)
    }
    // sessionScreenAddToScheduleSuccess is bound at 353; null skips bindString and writes NULL.
    val _tmpSessionScreenAddToScheduleSuccess: String? = entity.sessionScreenAddToScheduleSuccess
    if (_tmpSessionScreenAddToScheduleSuccess == null) {
      statement.bindNull(353)
    } else {
      statement.bindString(353, _tmpSessionScreenAddToScheduleSuccess)
    }
    // Placeholder 354 goes to column sessionScreenRemoveFromScheduleSuccess, name number 354 in
    // the list.
    val _tmpSessionScreenRemoveFromScheduleSuccess: String? = entity.sessionScreenRemoveFromScheduleSuccess
    if (_tmpSessionScreenRemoveFromScheduleSuccess == null) {
      statement.bindNull(354)
    } else {
      statement.bindString(354, _tmpSessionScreenRemoveFromScheduleSuccess)
    }
    // Column phoneNumber takes placeholder 355 and holds a text like the others, not a number; a
    // null stores NULL.
    val _tmpPhoneNumber: String? = entity.phoneNumber
    if (_tmpPhoneNumber == null) {
      statement.bindNull(355)
    } else {
      statement.bindString(355, _tmpPhoneNumber)
    }
    // Placeholder 356 pairs with email by order in the list, not by name.
    val _tmpEmail: String? = entity.email
    if (_tmpEmail == null) {
      statement.bindNull(356)
    } else {
      statement.bindString(356, _tmpEmail)
    }
    // visibility is bound at 357; null skips bindString and writes NULL.
    val _tmpVisibility: String? = entity.visibility
    if (_tmpVisibility == null) {
      statement.bindNull(357)
    } else {
      statement.bindString(357, _tmpVisibility)
    }
    // Placeholder 358 is the column private; the backticks make Kotlin read the word as a property
    // name, and the column list quotes it the same way for SQL.
    val _tmpPrivate: String? = entity.`private`
    if (_tmpPrivate == null) {
      statement.bindNull(358)
    } else {
      statement.bindString(358, _tmpPrivate)
    }
    // Column connections takes placeholder 359; a null text stores SQL NULL there.
    val _tmpConnections: String? = entity.connections
    if (_tmpConnections == null) {
      statement.bindNull(359)
    } else {
      statement.bindString(359, _tmpConnections)
    }
    // Placeholder 360 is the column public, written in backticks for the same reason as private
    // two blocks above.
    val _tmpPublic: String? = entity.`public`
    if (_tmpPublic == null) {
      statement.bindNull(360)
    } else {
      statement.bindString(360, _tmpPublic)
    }
    // publicTooltip is bound at 361; null skips bindString and writes NULL.
    val _tmpPublicTooltip: String? = entity.publicTooltip
    if (_tmpPublicTooltip == null) {
      statement.bindNull(361)
    } else {
      statement.bindString(361, _tmpPublicTooltip)
    }
    // Placeholder 362 goes to column connectionsTooltip, name number 362 in the list.
    val _tmpConnectionsTooltip: String? = entity.connectionsTooltip
    if (_tmpConnectionsTooltip == null) {
      statement.bindNull(362)
    } else {
      statement.bindString(362, _tmpConnectionsTooltip)
    }
    // Column privateTooltipMobile takes placeholder 363; a null text stores SQL NULL there.
    val _tmpPrivateTooltipMobile: String? = entity.privateTooltipMobile
    if (_tmpPrivateTooltipMobile == null) {
      statement.bindNull(363)
    } else {
      statement.bindString(363, _tmpPrivateTooltipMobile)
    }
    // Placeholder 364 pairs with contactDetails by order in the list, not by name.
    val _tmpContactDetails: String? = entity.contactDetails
    if (_tmpContactDetails == null) {
      statement.bindNull(364)
    } else {
      statement.bindString(364, _tmpContactDetails)
    }
    // contactDetailsAndVisibilityHeaderMobile is bound at 365; null skips bindString and writes
    // NULL.
    val _tmpContactDetailsAndVisibilityHeaderMobile: String? = entity.contactDetailsAndVisibilityHeaderMobile
    if (_tmpContactDetailsAndVisibilityHeaderMobile == null) {
      statement.bindNull(365)
    } else {
      statement.bindString(365, _tmpContactDetailsAndVisibilityHeaderMobile)
    }
    // Placeholder 366 goes to column contactDetailsExplanationMobile, name number 366 in the list.
    val _tmpContactDetailsExplanationMobile: String? = entity.contactDetailsExplanationMobile
    if (_tmpContactDetailsExplanationMobile == null) {
      statement.bindNull(366)
    } else {
      statement.bindString(366, _tmpContactDetailsExplanationMobile)
    }
    // Column emailTooltipMobile takes placeholder 367; a null text stores SQL NULL there.
    val _tmpEmailTooltipMobile: String? = entity.emailTooltipMobile
    if (_tmpEmailTooltipMobile == null) {
      statement.bindNull(367)
    } else {
      statement.bindString(367, _tmpEmailTooltipMobile)
    }
    // Placeholder 368 pairs with inPerson by order in the list, not by name.
    val _tmpInPerson: String? = entity.inPerson
    if (_tmpInPerson == null) {
      statement.bindNull(368)
    } else {
      statement.bindString(368, _tmpInPerson)
    }
    // virtual is bound at 369; null skips bindString and writes NULL.
    val _tmpVirtual: String? = entity.virtual
    if (_tmpVirtual == null) {
      statement.bindNull(369)
    } else {
      statement.bindString(369, _tmpVirtual)
    }
    // Placeholder 370 goes to column canMeetInPerson, name number 370 in the list.
    val _tmpCanMeetInPerson: String? = entity.canMeetInPerson
    if (_tmpCanMeetInPerson == null) {
      statement.bindNull(370)
    } else {
      statement.bindString(370, _tmpCanMeetInPerson)
    }
    // Column canMeetVirtually takes placeholder 371; a null text stores SQL NULL there.
    val _tmpCanMeetVirtually: String? = entity.canMeetVirtually
    if (_tmpCanMeetVirtually == null) {
      statement.bindNull(371)
    } else {
      statement.bindString(371, _tmpCanMeetVirtually)
    }
    // Placeholder 372 pairs with inPersonMeetingTag by order in the list, not by name.
    val _tmpInPersonMeetingTag: String? = entity.inPersonMeetingTag
    if (_tmpInPersonMeetingTag == null) {
      statement.bindNull(372)
    } else {
      statement.bindString(372, _tmpInPersonMeetingTag)
    }
    // scheduleMyScheduleSearchHint is bound at 373; null skips bindString and writes NULL.
    val _tmpScheduleMyScheduleSearchHint: String? = entity.scheduleMyScheduleSearchHint
    if (_tmpScheduleMyScheduleSearchHint == null) {
      statement.bindNull(373)
    } else {
      statement.bindString(373, _tmpScheduleMyScheduleSearchHint)
    }
    // Placeholder 374 goes to column editProfileMessageTitle, name number 374 in the list.
    val _tmpEditProfileMessageTitle: String? = entity.editProfileMessageTitle
    if (_tmpEditProfileMessageTitle == null) {
      statement.bindNull(374)
    } else {
      statement.bindString(374, _tmpEditProfileMessageTitle)
    }
    // Column utilSortBy takes placeholder 375; a null text stores SQL NULL there.
    val _tmpUtilSortBy: String? = entity.utilSortBy
    if (_tmpUtilSortBy == null) {
      statement.bindNull(375)
    } else {
      statement.bindString(375, _tmpUtilSortBy)
    }
    // Placeholder 376 pairs with hostedBuyerMobileAppEmptyStateTitle by order in the list, not by
    // name.
    val _tmpHostedBuyerMobileAppEmptyStateTitle: String? = entity.hostedBuyerMobileAppEmptyStateTitle
    if (_tmpHostedBuyerMobileAppEmptyStateTitle == null) {
      statement.bindNull(376)
    } else {
      statement.bindString(376, _tmpHostedBuyerMobileAppEmptyStateTitle)
    }
    // hostedBuyerMobileAppEmptyStateMessage is bound at 377; null skips bindString and writes
    // NULL.
    val _tmpHostedBuyerMobileAppEmptyStateMessage: String? = entity.hostedBuyerMobileAppEmptyStateMessage
    if (_tmpHostedBuyerMobileAppEmptyStateMessage == null) {
      statement.bindNull(377)
    } else {
      statement.bindString(377, _tmpHostedBuyerMobileAppEmptyStateMessage)
    }
    // Placeholder 378 goes to column meetingsAvailableHybrid, name number 378 in the list.
    val _tmpMeetingsAvailableHybrid: String? = entity.meetingsAvailableHybrid
    if (_tmpMeetingsAvailableHybrid == null) {
      statement.bindNull(378)
    } else {
      statement.bindString(378, _tmpMeetingsAvailableHybrid)
    }
    // Column meetingsAvailableVirtual takes placeholder 379; a null text stores SQL NULL there.
    val _tmpMeetingsAvailableVirtual: String? = entity.meetingsAvailableVirtual
    if (_tmpMeetingsAvailableVirtual == null) {
      statement.bindNull(379)
    } else {
      statement.bindString(379, _tmpMeetingsAvailableVirtual)
    }
    // Placeholder 380 pairs with meetingsAvailableInPerson by order in the list, not by name.
    val _tmpMeetingsAvailableInPerson: String? = entity.meetingsAvailableInPerson
    if (_tmpMeetingsAvailableInPerson == null) {
      statement.bindNull(380)
    } else {
      statement.bindString(380, _tmpMeetingsAvailableInPerson)
    }
    // utilChat is bound at 381; null skips bindString and writes NULL.
    val _tmpUtilChat: String? = entity.utilChat
    if (_tmpUtilChat == null) {
      statement.bindNull(381)
    } else {
      statement.bindString(381, _tmpUtilChat)
    }
    // Placeholder 382 goes to column sendIntroMessageButton, name number 382 in the list.
    val _tmpSendIntroMessageButton: String? = entity.sendIntroMessageButton
    if (_tmpSendIntroMessageButton == null) {
      statement.bindNull(382)
    } else {
      statement.bindString(382, _tmpSendIntroMessageButton)
    }
    // Column swipeMessageTitle takes placeholder 383; a null text stores SQL NULL there.
    val _tmpSwipeMessageTitle: String? = entity.swipeMessageTitle
    if (_tmpSwipeMessageTitle == null) {
      statement.bindNull(383)
    } else {
      statement.bindString(383, _tmpSwipeMessageTitle)
    }
    // Placeholder 384 pairs with swipeMessagePlaceholder by order in the list, not by name.
    val _tmpSwipeMessagePlaceholder: String? = entity.swipeMessagePlaceholder
    if (_tmpSwipeMessagePlaceholder == null) {
      statement.bindNull(384)
    } else {
      statement.bindString(384, _tmpSwipeMessagePlaceholder)
    }
    // errorDefault is bound at 385; null skips bindString and writes NULL.
    val _tmpErrorDefault: String? = entity.errorDefault
    if (_tmpErrorDefault == null) {
      statement.bindNull(385)
    } else {
      statement.bindString(385, _tmpErrorDefault)
    }
    // Placeholder 386 goes to column findMeAt, name number 386 in the list.
    val _tmpFindMeAt: String? = entity.findMeAt
    if (_tmpFindMeAt == null) {
      statement.bindNull(386)
    } else {
      statement.bindString(386, _tmpFindMeAt)
    }
    // Column removeConnection takes placeholder 387; a null text stores SQL NULL there.
    val _tmpRemoveConnection: String? = entity.removeConnection
    if (_tmpRemoveConnection == null) {
      statement.bindNull(387)
    } else {
      statement.bindString(387, _tmpRemoveConnection)
    }
    // Placeholder 388 pairs with flag by order in the list, not by name.
    val _tmpFlag: String? = entity.flag
    if (_tmpFlag == null) {
      statement.bindNull(388)
    } else {
      statement.bindString(388, _tmpFlag)
    }
    // userFlagTitle is bound at 389; null skips bindString and writes NULL.
    val _tmpUserFlagTitle: String? = entity.userFlagTitle
    if (_tmpUserFlagTitle == null) {
      statement.bindNull(389)
    } else {
      statement.bindString(389, _tmpUserFlagTitle)
    }
    // Placeholder 390 goes to column userFlagDescription, name number 390 in the list.
    val _tmpUserFlagDescription: String? = entity.userFlagDescription
    if (_tmpUserFlagDescription == null) {
      statement.bindNull(390)
    } else {
      statement.bindString(390, _tmpUserFlagDescription)
    }
    // Column mobileFlagProfileToast takes placeholder 391; a null text stores SQL NULL there.
    val _tmpMobileFlagProfileToast: String? = entity.mobileFlagProfileToast
    if (_tmpMobileFlagProfileToast == null) {
      statement.bindNull(391)
    } else {
      statement.bindString(391, _tmpMobileFlagProfileToast)
    }
    // Placeholder 392 pairs with block by order in the list, not by name.
    val _tmpBlock: String? = entity.block
    if (_tmpBlock == null) {
      statement.bindNull(392)
    } else {
      statement.bindString(392, _tmpBlock)
    }
    // userBlockTitle is bound at 393; null skips bindString and writes NULL.
    val _tmpUserBlockTitle: String? = entity.userBlockTitle
    if (_tmpUserBlockTitle == null) {
      statement.bindNull(393)
    } else {
      statement.bindString(393, _tmpUserBlockTitle)
    }
    // Placeholder 394 goes to column userBlockDescription, name number 394 in the list.
    val _tmpUserBlockDescription: String? = entity.userBlockDescription
    if (_tmpUserBlockDescription == null) {
      statement.bindNull(394)
    } else {
      statement.bindString(394, _tmpUserBlockDescription)
    }
    // Column mobileBlockProfileToast takes placeholder 395; a null text stores SQL NULL there.
    val _tmpMobileBlockProfileToast: String? = entity.mobileBlockProfileToast
    if (_tmpMobileBlockProfileToast == null) {
      statement.bindNull(395)
    } else {
      statement.bindString(395, _tmpMobileBlockProfileToast)
    }
    // Placeholder 396 pairs with connectionStatusSkipped by order in the list, not by name.
    val _tmpConnectionStatusSkipped: String? = entity.connectionStatusSkipped
    if (_tmpConnectionStatusSkipped == null) {
      statement.bindNull(396)
    } else {
      statement.bindString(396, _tmpConnectionStatusSkipped)
    }
    // interestShownLabelMobile is bound at 397; null skips bindString and writes NULL.
    val _tmpInterestShownLabelMobile: String? = entity.interestShownLabelMobile
    if (_tmpInterestShownLabelMobile == null) {
      statement.bindNull(397)
    } else {
      statement.bindString(397, _tmpInterestShownLabelMobile)
    }
    // Placeholder 398 goes to column utilConnected, name number 398 in the list.
    val _tmpUtilConnected: String? = entity.utilConnected
    if (_tmpUtilConnected == null) {
      statement.bindNull(398)
    } else {
      statement.bindString(398, _tmpUtilConnected)
    }
    // Column mobileNotesHeader takes placeholder 399; a null text stores SQL NULL there.
    val _tmpMobileNotesHeader: String? = entity.mobileNotesHeader
    if (_tmpMobileNotesHeader == null) {
      statement.bindNull(399)
    } else {
      statement.bindString(399, _tmpMobileNotesHeader)
    }
    // Placeholder 400 pairs with mobileNotesPlaceholder by order in the list, not by name.
    val _tmpMobileNotesPlaceholder: String? = entity.mobileNotesPlaceholder
    if (_tmpMobileNotesPlaceholder == null) {
      statement.bindNull(400)
    } else {
      statement.bindString(400, _tmpMobileNotesPlaceholder)
    }
    // mobileNotesSaveButton is bound at 401; null skips bindString and writes NULL.
    val _tmpMobileNotesSaveButton: String? = entity.mobileNotesSaveButton
    if (_tmpMobileNotesSaveButton == null) {
      statement.bindNull(401)
    } else {
      statement.bindString(401, _tmpMobileNotesSaveButton)
    }
    // Placeholder 402 goes to column mobileNotesDeleteButton, name number 402 in the list.
    val _tmpMobileNotesDeleteButton: String? = entity.mobileNotesDeleteButton
    if (_tmpMobileNotesDeleteButton == null) {
      statement.bindNull(402)
    } else {
      statement.bindString(402, _tmpMobileNotesDeleteButton)
    }
    // Column edit takes placeholder 403; a null text stores SQL NULL there.
    val _tmpEdit: String? = entity.edit
    if (_tmpEdit == null) {
      statement.bindNull(403)
    } else {
      statement.bindString(403, _tmpEdit)
    }
    // Placeholder 404 pairs with utilDelete by order in the list, not by name.
    val _tmpUtilDelete: String? = entity.utilDelete
    if (_tmpUtilDelete == null) {
      statement.bindNull(404)
    } else {
      statement.bindString(404, _tmpUtilDelete)
    }
    // mobileNotesDeleteModal is bound at 405; null skips bindString and writes NULL.
    val _tmpMobileNotesDeleteModal: String? = entity.mobileNotesDeleteModal
    if (_tmpMobileNotesDeleteModal == null) {
      statement.bindNull(405)
    } else {
      statement.bindString(405, _tmpMobileNotesDeleteModal)
    }
    // Placeholder 406 goes to column mobileNotesCopy, name number 406 in the list.
    val _tmpMobileNotesCopy: String? = entity.mobileNotesCopy
    if (_tmpMobileNotesCopy == null) {
      statement.bindNull(406)
    } else {
      statement.bindString(406, _tmpMobileNotesCopy)
    }
    // Column mobileNotesDeleted takes placeholder 407; a null text stores SQL NULL there.
    val _tmpMobileNotesDeleted: String? = entity.mobileNotesDeleted
    if (_tmpMobileNotesDeleted == null) {
      statement.bindNull(407)
    } else {
      statement.bindString(407, _tmpMobileNotesDeleted)
    }
    // Placeholder 408 pairs with mobileCrowdConnectOptHeader by order in the list, not by name.
    val _tmpMobileCrowdConnectOptHeader: String? = entity.mobileCrowdConnectOptHeader
    if (_tmpMobileCrowdConnectOptHeader == null) {
      statement.bindNull(408)
    } else {
      statement.bindString(408, _tmpMobileCrowdConnectOptHeader)
    }
    // mobileCrowdConnectOptBody is bound at 409; null skips bindString and writes NULL.
    val _tmpMobileCrowdConnectOptBody: String? = entity.mobileCrowdConnectOptBody
    if (_tmpMobileCrowdConnectOptBody == null) {
      statement.bindNull(409)
    } else {
      statement.bindString(409, _tmpMobileCrowdConnectOptBody)
    }
    // Placeholder 410 goes to column mobileCrowdConnectOptButton, name number 410 in the list.
    val _tmpMobileCrowdConnectOptButton: String? = entity.mobileCrowdConnectOptButton
    if (_tmpMobileCrowdConnectOptButton == null) {
      statement.bindNull(410)
    } else {
      statement.bindString(410, _tmpMobileCrowdConnectOptButton)
    }
    // Column mobileCrowdConnectOptInfo takes placeholder 411; a null text stores SQL NULL there.
    val _tmpMobileCrowdConnectOptInfo: String? = entity.mobileCrowdConnectOptInfo
    if (_tmpMobileCrowdConnectOptInfo == null) {
      statement.bindNull(411)
    } else {
      statement.bindString(411, _tmpMobileCrowdConnectOptInfo)
    }
    // Placeholder 412 pairs with mobileCrowdConnectOptSnack by order in the list, not by name.
    val _tmpMobileCrowdConnectOptSnack: String? = entity.mobileCrowdConnectOptSnack
    if (_tmpMobileCrowdConnectOptSnack == null) {
      statement.bindNull(412)
    } else {
      statement.bindString(412, _tmpMobileCrowdConnectOptSnack)
    }
    // missingScanId is bound at 413; null skips bindString and writes NULL.
    val _tmpMissingScanId: String? = entity.missingScanId
    if (_tmpMissingScanId == null) {
      statement.bindNull(413)
    } else {
      statement.bindString(413, _tmpMissingScanId)
    }
    // Placeholder 414 goes to column sessionJoinPermissionError, name number 414 in the list.
    val _tmpSessionJoinPermissionError: String? = entity.sessionJoinPermissionError
    if (_tmpSessionJoinPermissionError == null) {
      statement.bindNull(414)
    } else {
      statement.bindString(414, _tmpSessionJoinPermissionError)
    }
    // Column mobileLeadScoreHeader takes placeholder 415; a null text stores SQL NULL there.
    val _tmpMobileLeadScoreHeader: String? = entity.mobileLeadScoreHeader
    if (_tmpMobileLeadScoreHeader == null) {
      statement.bindNull(415)
    } else {
      statement.bindString(415, _tmpMobileLeadScoreHeader)
    }
    // Placeholder 416 pairs with mobileLeadScoreSubtitle by order in the list, not by name.
    val _tmpMobileLeadScoreSubtitle: String? = entity.mobileLeadScoreSubtitle
    if (_tmpMobileLeadScoreSubtitle == null) {
      statement.bindNull(416)
    } else {
      statement.bindString(416, _tmpMobileLeadScoreSubtitle)
    }
    // pendingMeetingLimitReached is bound at 417; null skips bindString and writes NULL.
    val _tmpPendingMeetingLimitReached: String? = entity.pendingMeetingLimitReached
    if (_tmpPendingMeetingLimitReached == null) {
      statement.bindNull(417)
    } else {
      statement.bindString(417, _tmpPendingMeetingLimitReached)
    }
    // Placeholder 418 goes to column utilViewAll, name number 418 in the list.
    val _tmpUtilViewAll: String? = entity.utilViewAll
    if (_tmpUtilViewAll == null) {
      statement.bindNull(418)
    } else {
      statement.bindString(418, _tmpUtilViewAll)
    }
    // Column sessionStreamNotYetAvailable takes placeholder 419; a null text stores SQL NULL
    // there.
    val _tmpSessionStreamNotYetAvailable: String? = entity.sessionStreamNotYetAvailable
    if (_tmpSessionStreamNotYetAvailable == null) {
      statement.bindNull(419)
    } else {
      statement.bindString(419, _tmpSessionStreamNotYetAvailable)
    }
    // Placeholder 420 pairs with syncToMyCalendar by order in the list, not by name.
    val _tmpSyncToMyCalendar: String? = entity.syncToMyCalendar
    if (_tmpSyncToMyCalendar == null) {
      statement.bindNull(420)
    } else {
      statement.bindString(420, _tmpSyncToMyCalendar)
    }
    // calendarSyncMobileBody is bound at 421; null skips bindString and writes NULL.
    val _tmpCalendarSyncMobileBody: String? = entity.calendarSyncMobileBody
    if (_tmpCalendarSyncMobileBody == null) {
      statement.bindNull(421)
    } else {
      statement.bindString(421, _tmpCalendarSyncMobileBody)
    }
    // Placeholder 422 goes to column calendarSyncMobileConfirm, name number 422 in the list.
    val _tmpCalendarSyncMobileConfirm: String? = entity.calendarSyncMobileConfirm
    if (_tmpCalendarSyncMobileConfirm == null) {
      statement.bindNull(422)
    } else {
      statement.bindString(422, _tmpCalendarSyncMobileConfirm)
    }
    // Column calendarSyncMobileDeny takes placeholder 423; a null text stores SQL NULL there.
    val _tmpCalendarSyncMobileDeny: String? = entity.calendarSyncMobileDeny
    if (_tmpCalendarSyncMobileDeny == null) {
      statement.bindNull(423)
    } else {
      statement.bindString(423, _tmpCalendarSyncMobileDeny)
    }
    // Placeholder 424 pairs with calendarSyncMobileMoreScreen by order in the list, not by name.
    val _tmpCalendarSyncMobileMoreScreen: String? = entity.calendarSyncMobileMoreScreen
    if (_tmpCalendarSyncMobileMoreScreen == null) {
      statement.bindNull(424)
    } else {
      statement.bindString(424, _tmpCalendarSyncMobileMoreScreen)
    }
    // mandatoryPopupTitle is bound at 425; null skips bindString and writes NULL.
    val _tmpMandatoryPopupTitle: String? = entity.mandatoryPopupTitle
    if (_tmpMandatoryPopupTitle == null) {
      statement.bindNull(425)
    } else {
      statement.bindString(425, _tmpMandatoryPopupTitle)
    }
    // Placeholder 426 goes to column mandatoryPopupDescription, name number 426 in the list.
    val _tmpMandatoryPopupDescription: String? = entity.mandatoryPopupDescription
    if (_tmpMandatoryPopupDescription == null) {
      statement.bindNull(426)
    } else {
      statement.bindString(426, _tmpMandatoryPopupDescription)
    }
    // Column removeMandatoryPopupDescription takes placeholder 427; a null text stores SQL NULL
    // there.
    val _tmpRemoveMandatoryPopupDescription: String? = entity.removeMandatoryPopupDescription
    if (_tmpRemoveMandatoryPopupDescription == null) {
      statement.bindNull(427)
    } else {
      statement.bindString(427, _tmpRemoveMandatoryPopupDescription)
    }
    // Placeholder 428 pairs with mandatoryConfirmedLabel by order in the list, not by name.
    val _tmpMandatoryConfirmedLabel: String? = entity.mandatoryConfirmedLabel
    if (_tmpMandatoryConfirmedLabel == null) {
      statement.bindNull(428)
    } else {
      statement.bindString(428, _tmpMandatoryConfirmedLabel)
    }
    // mandatoryPopupButton is bound at 429; null skips bindString and writes NULL.
    val _tmpMandatoryPopupButton: String? = entity.mandatoryPopupButton
    if (_tmpMandatoryPopupButton == null) {
      statement.bindNull(429)
    } else {
      statement.bindString(429, _tmpMandatoryPopupButton)
    }
    // Placeholder 430 goes to column removeMandatoryPopupButton, name number 430 in the list.
    val _tmpRemoveMandatoryPopupButton: String? = entity.removeMandatoryPopupButton
    if (_tmpRemoveMandatoryPopupButton == null) {
      statement.bindNull(430)
    } else {
      statement.bindString(430, _tmpRemoveMandatoryPopupButton)
    }
    // Column mobilePushNotificationsOptInHeader takes placeholder 431; a null text stores SQL NULL
    // there.
    val _tmpMobilePushNotificationsOptInHeader: String? = entity.mobilePushNotificationsOptInHeader
    if (_tmpMobilePushNotificationsOptInHeader == null) {
      statement.bindNull(431)
    } else {
      statement.bindString(431, _tmpMobilePushNotificationsOptInHeader)
    }
    // Placeholder 432 pairs with mobilePushNotificationsOptInBody by order in the list, not by
    // name.
    val _tmpMobilePushNotificationsOptInBody: String? = entity.mobilePushNotificationsOptInBody
    if (_tmpMobilePushNotificationsOptInBody == null) {
      statement.bindNull(432)
    } else {
      statement.bindString(432, _tmpMobilePushNotificationsOptInBody)
    }
    // mobilePushNotificationsOptInButton1 is bound at 433; null skips bindString and writes NULL.
    val _tmpMobilePushNotificationsOptInButton1: String? = entity.mobilePushNotificationsOptInButton1
    if (_tmpMobilePushNotificationsOptInButton1 == null) {
      statement.bindNull(433)
    } else {
      statement.bindString(433, _tmpMobilePushNotificationsOptInButton1)
    }
    // Placeholder 434 goes to column mobilePushNotificationsOptInInfo, name number 434 in the
    // list.
    val _tmpMobilePushNotificationsOptInInfo: String? = entity.mobilePushNotificationsOptInInfo
    if (_tmpMobilePushNotificationsOptInInfo == null) {
      statement.bindNull(434)
    } else {
      statement.bindString(434, _tmpMobilePushNotificationsOptInInfo)
    }
    // Column notificationsEmptyDescription takes placeholder 435; a null text stores SQL NULL
    // there.
    val _tmpNotificationsEmptyDescription: String? = entity.notificationsEmptyDescription
    if (_tmpNotificationsEmptyDescription == null) {
      statement.bindNull(435)
    } else {
      statement.bindString(435, _tmpNotificationsEmptyDescription)
    }
    // Placeholder 436 pairs with badgeScanningTooltipUrl by order, and is stored as plain text
    // like every other column here.
    val _tmpBadgeScanningTooltipUrl: String? = entity.badgeScanningTooltipUrl
    if (_tmpBadgeScanningTooltipUrl == null) {
      statement.bindNull(436)
    } else {
      statement.bindString(436, _tmpBadgeScanningTooltipUrl)
    }
    // mustMeetEmptyStateTitle is bound at 437; null skips bindString and writes NULL.
    val _tmpMustMeetEmptyStateTitle: String? = entity.mustMeetEmptyStateTitle
    if (_tmpMustMeetEmptyStateTitle == null) {
      statement.bindNull(437)
    } else {
      statement.bindString(437, _tmpMustMeetEmptyStateTitle)
    }
    // Placeholder 438 goes to column mustMeetEmptyStateSubText, name number 438 in the list.
    val _tmpMustMeetEmptyStateSubText: String? = entity.mustMeetEmptyStateSubText
    if (_tmpMustMeetEmptyStateSubText == null) {
      statement.bindNull(438)
    } else {
      statement.bindString(438, _tmpMustMeetEmptyStateSubText)
    }
    // Column mustMeetEmptyStateButton takes placeholder 439; a null text stores SQL NULL there.
    val _tmpMustMeetEmptyStateButton: String? = entity.mustMeetEmptyStateButton
    if (_tmpMustMeetEmptyStateButton == null) {
      statement.bindNull(439)
    } else {
      statement.bindString(439, _tmpMustMeetEmptyStateButton)
    }
    // Placeholder 440 pairs with editProfileNameLabel by order in the list, not by name.
    val _tmpEditProfileNameLabel: String? = entity.editProfileNameLabel
    if (_tmpEditProfileNameLabel == null) {
      statement.bindNull(440)
    } else {
      statement.bindString(440, _tmpEditProfileNameLabel)
    }
    // utilGroup is bound at 441; null skips bindString and writes NULL.
    val _tmpUtilGroup: String? = entity.utilGroup
    if (_tmpUtilGroup == null) {
      statement.bindNull(441)
    } else {
      statement.bindString(441, _tmpUtilGroup)
    }
    // Placeholder 442 goes to column openSessionLink, name number 442 in the list.
    val _tmpOpenSessionLink: String? = entity.openSessionLink
    if (_tmpOpenSessionLink == null) {
      statement.bindNull(442)
    } else {
      statement.bindString(442, _tmpOpenSessionLink)
    }
    // Column emptySearchResultsNoResultsForQuery takes placeholder 443; a null text stores SQL
    // NULL there.
    val _tmpEmptySearchResultsNoResultsForQuery: String? = entity.emptySearchResultsNoResultsForQuery
    if (_tmpEmptySearchResultsNoResultsForQuery == null) {
      statement.bindNull(443)
    } else {
      statement.bindString(443, _tmpEmptySearchResultsNoResultsForQuery)
    }
    // Placeholder 444 pairs with emptySearchResultsPageHeader by order in the list, not by name.
    val _tmpEmptySearchResultsPageHeader: String? = entity.emptySearchResultsPageHeader
    if (_tmpEmptySearchResultsPageHeader == null) {
      statement.bindNull(444)
    } else {
      statement.bindString(444, _tmpEmptySearchResultsPageHeader)
    }
    // emptySearchResultsPageBulletPointOne is bound at 445; null skips bindString and writes NULL.
    val _tmpEmptySearchResultsPageBulletPointOne: String? = entity.emptySearchResultsPageBulletPointOne
    if (_tmpEmptySearchResultsPageBulletPointOne == null) {
      statement.bindNull(445)
    } else {
      statement.bindString(445, _tmpEmptySearchResultsPageBulletPointOne)
    }
    // Placeholder 446 goes to column emptySearchResultsPageBulletPointTwo, name number 446 in the
    // list.
    val _tmpEmptySearchResultsPageBulletPointTwo: String? = entity.emptySearchResultsPageBulletPointTwo
    if (_tmpEmptySearchResultsPageBulletPointTwo == null) {
      statement.bindNull(446)
    } else {
      statement.bindString(446, _tmpEmptySearchResultsPageBulletPointTwo)
    }
    // Column emptySearchOrFiltersResultsPageNoResults takes placeholder 447; a null text stores
    // SQL NULL there.
    val _tmpEmptySearchOrFiltersResultsPageNoResults: String? = entity.emptySearchOrFiltersResultsPageNoResults
    if (_tmpEmptySearchOrFiltersResultsPageNoResults == null) {
      statement.bindNull(447)
    } else {
      statement.bindString(447, _tmpEmptySearchOrFiltersResultsPageNoResults)
    }
    // Placeholder 448 pairs with emptySearchOrFiltersResultsPageHeader by order in the list, not
    // by name.
    val _tmpEmptySearchOrFiltersResultsPageHeader: String? = entity.emptySearchOrFiltersResultsPageHeader
    if (_tmpEmptySearchOrFiltersResultsPageHeader == null) {
      statement.bindNull(448)
    } else {
      statement.bindString(448, _tmpEmptySearchOrFiltersResultsPageHeader)
    }
    // emptySearchOrFiltersResultsPageBulletPointOne is bound at 449; null skips bindString and
    // writes NULL.
    val _tmpEmptySearchOrFiltersResultsPageBulletPointOne: String? = entity.emptySearchOrFiltersResultsPageBulletPointOne
    if (_tmpEmptySearchOrFiltersResultsPageBulletPointOne == null) {
      statement.bindNull(449)
    } else {
      statement.bindString(449, _tmpEmptySearchOrFiltersResultsPageBulletPointOne)
    }
    // Placeholder 450 goes to column meetingsEmptyScheduleTitle, name number 450 in the list.
    val _tmpMeetingsEmptyScheduleTitle: String? = entity.meetingsEmptyScheduleTitle
    if (_tmpMeetingsEmptyScheduleTitle == null) {
      statement.bindNull(450)
    } else {
      statement.bindString(450, _tmpMeetingsEmptyScheduleTitle)
    }
    // Column meetingsEmptyScheduleText takes placeholder 451; a null text stores SQL NULL there.
    val _tmpMeetingsEmptyScheduleText: String? = entity.meetingsEmptyScheduleText
    if (_tmpMeetingsEmptyScheduleText == null) {
      statement.bindNull(451)
    } else {
      statement.bindString(451, _tmpMeetingsEmptyScheduleText)
    }
    // Placeholder 452 pairs with gridMore by order in the list, not by name.
    val _tmpGridMore: String? = entity.gridMore
    if (_tmpGridMore == null) {
      statement.bindNull(452)
    } else {
      statement.bindString(452, _tmpGridMore)
    }
    // leadQualAddCommentCTA is bound at 453; null skips bindString and writes NULL.
    val _tmpLeadQualAddCommentCTA: String? = entity.leadQualAddCommentCTA
    if (_tmpLeadQualAddCommentCTA == null) {
      statement.bindNull(453)
    } else {
      statement.bindString(453, _tmpLeadQualAddCommentCTA)
    }
    // Placeholder 454 goes to column afterScanLeadQualTeamCTA, name number 454 in the list.
    val _tmpAfterScanLeadQualTeamCTA: String? = entity.afterScanLeadQualTeamCTA
    if (_tmpAfterScanLeadQualTeamCTA == null) {
      statement.bindNull(454)
    } else {
      statement.bindString(454, _tmpAfterScanLeadQualTeamCTA)
    }
    // Column leadQualStartButton takes placeholder 455; a null text stores SQL NULL there.
    val _tmpLeadQualStartButton: String? = entity.leadQualStartButton
    if (_tmpLeadQualStartButton == null) {
      statement.bindNull(455)
    } else {
      statement.bindString(455, _tmpLeadQualStartButton)
    }
    // Placeholder 456 pairs with leadQualIndividualPageTitle by order in the list, not by name.
    val _tmpLeadQualIndividualPageTitle: String? = entity.leadQualIndividualPageTitle
    if (_tmpLeadQualIndividualPageTitle == null) {
      statement.bindNull(456)
    } else {
      statement.bindString(456, _tmpLeadQualIndividualPageTitle)
    }
    // leadQualHintCTA is bound at 457; null skips bindString and writes NULL.
    val _tmpLeadQualHintCTA: String? = entity.leadQualHintCTA
    if (_tmpLeadQualHintCTA == null) {
      statement.bindNull(457)
    } else {
      statement.bindString(457, _tmpLeadQualHintCTA)
    }
    // Placeholder 458 goes to column leadQualFreeformFieldHint, name number 458 in the list.
    val _tmpLeadQualFreeformFieldHint: String? = entity.leadQualFreeformFieldHint
    if (_tmpLeadQualFreeformFieldHint == null) {
      statement.bindNull(458)
    } else {
      statement.bindString(458, _tmpLeadQualFreeformFieldHint)
    }
    // Column leadQualSingleChoiceFieldHint takes placeholder 459; a null text stores SQL NULL
    // there.
    val _tmpLeadQualSingleChoiceFieldHint: String? = entity.leadQualSingleChoiceFieldHint
    if (_tmpLeadQualSingleChoiceFieldHint == null) {
      statement.bindNull(459)
    } else {
      statement.bindString(459, _tmpLeadQualSingleChoiceFieldHint)
    }
    // Placeholder 460 pairs with leadQualMultiChoiceFieldHint by order in the list, not by name.
    val _tmpLeadQualMultiChoiceFieldHint: String? = entity.leadQualMultiChoiceFieldHint
    if (_tmpLeadQualMultiChoiceFieldHint == null) {
      statement.bindNull(460)
    } else {
      statement.bindString(460, _tmpLeadQualMultiChoiceFieldHint)
    }
    // afterScanLeadQualCTA is bound at 461; null skips bindString and writes NULL.
    val _tmpAfterScanLeadQualCTA: String? = entity.afterScanLeadQualCTA
    if (_tmpAfterScanLeadQualCTA == null) {
      statement.bindNull(461)
    } else {
      statement.bindString(461, _tmpAfterScanLeadQualCTA)
    }
    // Placeholder 462 goes to column matchMutualViewProfileButton, name number 462 in the list.
    val _tmpMatchMutualViewProfileButton: String? = entity.matchMutualViewProfileButton
    if (_tmpMatchMutualViewProfileButton == null) {
      statement.bindNull(462)
    } else {
      statement.bindString(462, _tmpMatchMutualViewProfileButton)
    }
    // Column scanYouScannedOffline takes placeholder 463; a null text stores SQL NULL there.
    val _tmpScanYouScannedOffline: String? = entity.scanYouScannedOffline
    if (_tmpScanYouScannedOffline == null) {
      statement.bindNull(463)
    } else {
      statement.bindString(463, _tmpScanYouScannedOffline)
    }
    // Placeholder 464 pairs with afterScanLeadQualOffline by order in the list, not by name.
    val _tmpAfterScanLeadQualOffline: String? = entity.afterScanLeadQualOffline
    if (_tmpAfterScanLeadQualOffline == null) {
      statement.bindNull(464)
    } else {
      statement.bindString(464, _tmpAfterScanLeadQualOffline)
    }
    // leadQualAddScoreCTA is bound at 465; null skips bindString and writes NULL.
    val _tmpLeadQualAddScoreCTA: String? = entity.leadQualAddScoreCTA
    if (_tmpLeadQualAddScoreCTA == null) {
      statement.bindNull(465)
    } else {
      statement.bindString(465, _tmpLeadQualAddScoreCTA)
    }
    // Placeholder 466 goes to column leadQualFreeformSelect, name number 466 in the list.
    val _tmpLeadQualFreeformSelect: String? = entity.leadQualFreeformSelect
    if (_tmpLeadQualFreeformSelect == null) {
      statement.bindNull(466)
    } else {
      statement.bindString(466, _tmpLeadQualFreeformSelect)
    }
    // Column leadQualScoreSuccessToast takes placeholder 467; a null text stores SQL NULL there.
    val _tmpLeadQualScoreSuccessToast: String? = entity.leadQualScoreSuccessToast
    if (_tmpLeadQualScoreSuccessToast == null) {
      statement.bindNull(467)
    } else {
      statement.bindString(467, _tmpLeadQualScoreSuccessToast)
    }
    // Placeholder 468 pairs with leadQualAnswerSuccessToast by order in the list, not by name.
    val _tmpLeadQualAnswerSuccessToast: String? = entity.leadQualAnswerSuccessToast
    if (_tmpLeadQualAnswerSuccessToast == null) {
      statement.bindNull(468)
    } else {
      statement.bindString(468, _tmpLeadQualAnswerSuccessToast)
    }
    // leadQualEmptyStateTitle is bound at 469; null skips bindString and writes NULL.
    val _tmpLeadQualEmptyStateTitle: String? = entity.leadQualEmptyStateTitle
    if (_tmpLeadQualEmptyStateTitle == null) {
      statement.bindNull(469)
    } else {
      statement.bindString(469, _tmpLeadQualEmptyStateTitle)
    }
    // Placeholder 470 goes to column leadQualEmptyStateSubtext, name number 470 in the list.
    val _tmpLeadQualEmptyStateSubtext: String? = entity.leadQualEmptyStateSubtext
    if (_tmpLeadQualEmptyStateSubtext == null) {
      statement.bindNull(470)
    } else {
      statement.bindString(470, _tmpLeadQualEmptyStateSubtext)
    }
    // Column leadQualAddQuestionsCTA takes placeholder 471; a null text stores SQL NULL there.
    val _tmpLeadQualAddQuestionsCTA: String? = entity.leadQualAddQuestionsCTA
    if (_tmpLeadQualAddQuestionsCTA == null) {
      statement.bindNull(471)
    } else {
      statement.bindString(471, _tmpLeadQualAddQuestionsCTA)
    }
    // Placeholder 472 pairs with leadQualNumberOfSelected by order in the list, not by name.
    val _tmpLeadQualNumberOfSelected: String? = entity.leadQualNumberOfSelected
    if (_tmpLeadQualNumberOfSelected == null) {
      statement.bindNull(472)
    } else {
      statement.bindString(472, _tmpLeadQualNumberOfSelected)
    }
    // activityTitle is bound at 473; null skips bindString and writes NULL.
    val _tmpActivityTitle: String? = entity.activityTitle
    if (_tmpActivityTitle == null) {
      statement.bindNull(473)
    } else {
      statement.bindString(473, _tmpActivityTitle)
    }
    // Placeholder 474 goes to column leadQualComments, name number 474 in the list.
    val _tmpLeadQualComments: String? = entity.leadQualComments
    if (_tmpLeadQualComments == null) {
      statement.bindNull(474)
    } else {
      statement.bindString(474, _tmpLeadQualComments)
    }
    // Column leadQualHistory takes placeholder 475; a null text stores SQL NULL there.
    val _tmpLeadQualHistory: String? = entity.leadQualHistory
    if (_tmpLeadQualHistory == null) {
      statement.bindNull(475)
    } else {
      statement.bindString(475, _tmpLeadQualHistory)
    }
    // Placeholder 476 pairs with leadQualQualificationsSummary by order in the list, not by name.
    val _tmpLeadQualQualificationsSummary: String? = entity.leadQualQualificationsSummary
    if (_tmpLeadQualQualificationsSummary == null) {
      statement.bindNull(476)
    } else {
      statement.bindString(476, _tmpLeadQualQualificationsSummary)
    }
    // leadQualEditButton is bound at 477; null skips bindString and writes NULL.
    val _tmpLeadQualEditButton: String? = entity.leadQualEditButton
    if (_tmpLeadQualEditButton == null) {
      statement.bindNull(477)
    } else {
      statement.bindString(477, _tmpLeadQualEditButton)
    }
    // Placeholder 478 goes to column leadScoreTitle, name number 478 in the list.
    val _tmpLeadScoreTitle: String? = entity.leadScoreTitle
    if (_tmpLeadScoreTitle == null) {
      statement.bindNull(478)
    } else {
      statement.bindString(478, _tmpLeadScoreTitle)
    }
    // Column utilAnd takes placeholder 479; a null text stores SQL NULL there.
    val _tmpUtilAnd: String? = entity.utilAnd
    if (_tmpUtilAnd == null) {
      statement.bindNull(479)
    } else {
      statement.bindString(479, _tmpUtilAnd)
    }
    // Placeholder 480 pairs with leadQualProfileEmptyState by order in the list, not by name.
    val _tmpLeadQualProfileEmptyState: String? = entity.leadQualProfileEmptyState
    if (_tmpLeadQualProfileEmptyState == null) {
      statement.bindNull(480)
    } else {
      statement.bindString(480, _tmpLeadQualProfileEmptyState)
    }
    // leadQualTitleEmptyState is bound at 481; null skips bindString and writes NULL.
    val _tmpLeadQualTitleEmptyState: String? = entity.leadQualTitleEmptyState
    if (_tmpLeadQualTitleEmptyState == null) {
      statement.bindNull(481)
    } else {
      statement.bindString(481, _tmpLeadQualTitleEmptyState)
    }
    // Placeholder 482 goes to column leadQualEmptyStateComments, name number 482 in the list.
    val _tmpLeadQualEmptyStateComments: String? = entity.leadQualEmptyStateComments
    if (_tmpLeadQualEmptyStateComments == null) {
      statement.bindNull(482)
    } else {
      statement.bindString(482, _tmpLeadQualEmptyStateComments)
    }
    // Column leadQualDeleteCommentSuccess takes placeholder 483; a null text stores SQL NULL
    // there.
    val _tmpLeadQualDeleteCommentSuccess: String? = entity.leadQualDeleteCommentSuccess
    if (_tmpLeadQualDeleteCommentSuccess == null) {
      statement.bindNull(483)
    } else {
      statement.bindString(483, _tmpLeadQualDeleteCommentSuccess)
    }
    // Placeholder 484 pairs with leadQualSingleChoiceSelectDisabled by order in the list, not by
    // name.
    val _tmpLeadQualSingleChoiceSelectDisabled: String? = entity.leadQualSingleChoiceSelectDisabled
    if (_tmpLeadQualSingleChoiceSelectDisabled == null) {
      statement.bindNull(484)
    } else {
      statement.bindString(484, _tmpLeadQualSingleChoiceSelectDisabled)
    }
    // leadQualSingleChoiceSelect is bound at 485; null skips bindString and writes NULL.
    val _tmpLeadQualSingleChoiceSelect: String? = entity.leadQualSingleChoiceSelect
    if (_tmpLeadQualSingleChoiceSelect == null) {
      statement.bindNull(485)
    } else {
      statement.bindString(485, _tmpLeadQualSingleChoiceSelect)
    }
    // Placeholder 486 goes to column meetingRequestsTitle, name number 486 in the list.
    val _tmpMeetingRequestsTitle: String? = entity.meetingRequestsTitle
    if (_tmpMeetingRequestsTitle == null) {
      statement.bindNull(486)
    } else {
      statement.bindString(486, _tmpMeetingRequestsTitle)
    }
    // Column pendingMeetingLimitAppliedMessage takes placeholder 487; a null text stores SQL NULL
    // there.
    val _tmpPendingMeetingLimitAppliedMessage: String? = entity.pendingMeetingLimitAppliedMessage
    if (_tmpPendingMeetingLimitAppliedMessage == null) {
      statement.bindNull(487)
    } else {
      statement.bindString(487, _tmpPendingMeetingLimitAppliedMessage)
    }
    // Placeholder 488 pairs with meetingOrganizerLimitAppliedMessage by order in the list, not by
    // name.
    val _tmpMeetingOrganizerLimitAppliedMessage: String? = entity.meetingOrganizerLimitAppliedMessage
    if (_tmpMeetingOrganizerLimitAppliedMessage == null) {
      statement.bindNull(488)
    } else {
      statement.bindString(488, _tmpMeetingOrganizerLimitAppliedMessage)
    }
    // meetingOrganizerLimitTooltip is bound at 489; null skips bindString and writes NULL.
    val _tmpMeetingOrganizerLimitTooltip: String? = entity.meetingOrganizerLimitTooltip
    if (_tmpMeetingOrganizerLimitTooltip == null) {
      statement.bindNull(489)
    } else {
      statement.bindString(489, _tmpMeetingOrganizerLimitTooltip)
    }
    // Placeholder 490 goes to column pendingMeetingLimitAppliedMessageTooltip, name number 490 in
    // the list.
    val _tmpPendingMeetingLimitAppliedMessageTooltip: String? = entity.pendingMeetingLimitAppliedMessageTooltip
    if (_tmpPendingMeetingLimitAppliedMessageTooltip == null) {
      statement.bindNull(490)
    } else {
      statement.bindString(490, _tmpPendingMeetingLimitAppliedMessageTooltip)
    }
    // Column meetingOrganizerLimitAppliedMessageTooltip takes placeholder 491; a null text stores
    // SQL NULL there.
    val _tmpMeetingOrganizerLimitAppliedMessageTooltip: String? = entity.meetingOrganizerLimitAppliedMessageTooltip
    if (_tmpMeetingOrganizerLimitAppliedMessageTooltip == null) {
      statement.bindNull(491)
    } else {
      statement.bindString(491, _tmpMeetingOrganizerLimitAppliedMessageTooltip)
    }
    // Placeholder 492 pairs with meetingOrganizerLimitReached by order in the list, not by name.
    val _tmpMeetingOrganizerLimitReached: String? = entity.meetingOrganizerLimitReached
    if (_tmpMeetingOrganizerLimitReached == null) {
      statement.bindNull(492)
    } else {
      statement.bindString(492, _tmpMeetingOrganizerLimitReached)
    }
    // pendingMeetingInfo is bound at 493; null skips bindString and writes NULL.
    val _tmpPendingMeetingInfo: String? = entity.pendingMeetingInfo
    if (_tmpPendingMeetingInfo == null) {
      statement.bindNull(493)
    } else {
      statement.bindString(493, _tmpPendingMeetingInfo)
    }
    // Placeholder 494 goes to column meetingOrganizerLimitRequestsLeft, name number 494 in the
    // list.
    val _tmpMeetingOrganizerLimitRequestsLeft: String? = entity.meetingOrganizerLimitRequestsLeft
    if (_tmpMeetingOrganizerLimitRequestsLeft == null) {
      statement.bindNull(494)
    } else {
      statement.bindString(494, _tmpMeetingOrganizerLimitRequestsLeft)
    }
    // Column leadQualHistoryAnswerDeleted takes placeholder 495; a null text stores SQL NULL
    // there.
    val _tmpLeadQualHistoryAnswerDeleted: String? = entity.leadQualHistoryAnswerDeleted
    if (_tmpLeadQualHistoryAnswerDeleted == null) {
      statement.bindNull(495)
    } else {
      statement.bindString(495, _tmpLeadQualHistoryAnswerDeleted)
    }
    // Placeholder 496 pairs with utilOther by order in the list, not by name.
    val _tmpUtilOther: String? = entity.utilOther
    if (_tmpUtilOther == null) {
      statement.bindNull(496)
    } else {
      statement.bindString(496, _tmpUtilOther)
    }
    // leadQualRequiredField takes placeholder 497, the last one bound. A column added to the end
    // of the list needs a block after this one that binds 498, or its value is left unset.
    val _tmpLeadQualRequiredField: String? = entity.leadQualRequiredField
    if (_tmpLeadQualRequiredField == null) {
      statement.bindNull(497)
    } else {
      statement.bindString(497, _tmpLeadQualRequiredField)
    }
  }
}

/**
 * Empties the Translations table, so the next read finds no row until new texts are stored.
 */
internal class TranslationDeleteAllStatement(
  database: RoomDatabase,
) : SharedSQLiteStatement(database) {
  /**
   * With no WHERE clause this removes every row. SharedSQLiteStatement compiles the text once and
   * reuses the compiled statement on later calls, and since it has no placeholders there is
   * nothing to bind first.
   */
  public override fun createQuery(): String = "DELETE FROM Translations"
}
