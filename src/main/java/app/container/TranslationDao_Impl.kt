/*
 * Maps a single local SQLite table of translation strings to and from a `Translation` object
 * through Room. `insertTranslations` writes a `Translation` inside an explicit transaction.
 * `getAllTranslations` reads the first row back, column by column, and decodes the `translations`
 * text column into a map using a `Converters` instance that is fetched lazily from the database.
 * `isDefaultTranslationsLoaded` and `isPreferredTranslationsLoaded` each read one integer flag
 * column of that row as a nullable Boolean. Every method uses the one `RoomDatabase` passed to the
 * constructor. A read that reaches the map decoding needs `Converters` registered on that database
 * first.
 */
package app.container

import androidx.room.SharedSQLiteStatement
import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import com.zenredor.database.Converters
import java.util.concurrent.Callable
import translations.Translation

/**
 * Implements `ScannedProfileDao2` on top of one `RoomDatabase`. The insertion adapter and the
 * delete-all statement are created once in `init` and kept for the DAO's lifetime. The
 * `Converters` lookup waits until the first call that needs it. Every suspend method hands its
 * work to `CoroutinesRoom.execute`, so callers only suspend and never touch the cursor or the
 * transaction themselves.
 */
@Suppress("ConvertObjectLiteralToLambda", "ConvertObjectLiteralToLambda")
public class TranslationDao_Impl(
  database: RoomDatabase,
) : ScannedProfileDao2 {
  /**
   * Set once in `init` and never reassigned. Every query, the transaction calls and the lazy
   * converter lookup go through this same database.
   */
  @Suppress("PropertyName")
  private val __db: RoomDatabase

  /**
   * The lookup is deferred because the lambda reads `__db`, which is only assigned in `init`
   * further down. The body runs on the first `getConverters()` call, after construction has
   * finished, so `__db` is always set by then. Kotlin's default `lazy` is synchronized, so
   * concurrent readers share one `Converters` instance. A lookup that throws leaves the value
   * uninitialized, and the next access tries again.
   */
  private val converters: Lazy<Converters> = lazy {
    loadConverters(__db)
  }

  /**
   * Writes a `Translation` row for `insertTranslations`. It is only called inside the transaction
   * opened there.
   */
  private val __insertionAdapterOfTranslation: EntityInsertionAdapter<Translation>

  /**
   * A `SharedSQLiteStatement` compiled for deleting rows. It is built once in `init` so the same
   * object can be reused instead of created per call.
   */
  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  /**
   * Assignment order matters only for `__db`. The two helpers receive `database` directly, so they
   * do not depend on the field already being set.
   */
  init {
    this.__db = database
    // The adapter receives this DAO as well as the database. `getConverters` is `internal`, so
    // code in the same module can reach the same lazily loaded `Converters` through it.
    this.__insertionAdapterOfTranslation = TranslationInsertionAdapter(database, this)
    this.__preparedStmtOfDeleteAll = TranslationDeleteAllStatement(database)
  }

  /**
   * Forces the lazy lookup on first use. `getAllTranslations` calls it once per returned row, and
   * after the first call each later call returns the cached instance.
   */
  internal fun getConverters(): Converters = converters.value

  /**
   * The parameter shadows the field of the same name, so the body uses whatever database is passed
   * in. The only caller passes the field itself.
   */
  private fun loadConverters(__db: RoomDatabase): Converters  {
    // Room returns the converter instance registered for this class on the database, or null if
    // none was registered.
    val tmp = __db.getTypeConverter(Converters::class.java)
    // A missing registration surfaces here as an `IllegalStateException`, thrown from the first
    // `getConverters()` call rather than at construction.
    return tmp ?: throw IllegalStateException("Required value was null.")
  }

  /**
   * The `true` flag asks Room to run the callable as a transactional write. The body still opens
   * its own transaction around the single insert, so the insert either commits completely or rolls
   * back.
   */
  public override suspend fun insertTranslations(translation: Translation): Unit =
      CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
    public override fun call() {
      // Must come before the insert. Without it, each write the adapter performs would commit on
      // its own.
      __db.beginTransaction()
      try {
        // How key conflicts with an existing row are handled depends on the adapter's insert
        // statement, not on this method.
        __insertionAdapterOfTranslation.insert(translation)
        // Reached only if the insert returned normally. If the insert throws, this is skipped and
        // `endTransaction` below rolls the write back while the exception propagates to the
        // caller.
        __db.setTransactionSuccessful()
      } finally {
        // Runs on success and on failure alike, so the transaction is always closed. It commits
        // only when `setTransactionSuccessful` ran first.
        __db.endTransaction()
      }
    }
  })

  /**
   * Returns null when the table has no rows. Otherwise it builds a `Translation` from the first
   * row: four constructor values (id, two flags, decoded map), then one nullable string property
   * per remaining column. It throws if a column name is missing from the result, or if the decoded
   * map comes back null.
   */
  public override suspend fun getAllTranslations(): Translation? {
    // There is no WHERE, ORDER BY or LIMIT. If several rows exist, only the first one the cursor
    // yields is mapped, and SQLite does not define which row that is without an ORDER BY.
    val _sql: String = "SELECT * FROM Translations"
    // The second argument is the number of bind parameters. It is 0 because the SQL has no
    // placeholders. The acquired query object comes from Room's pool and must be released, which
    // the finally block does.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // The signal is given to `CoroutinesRoom.execute` together with the callable, tying this read
    // to the calling coroutine.
    val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
    // `false` means no transaction: a plain read that returns whatever the table holds at that
    // moment.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Translation?> {
      public override fun call(): Translation? {
        // The `false` argument leaves the cursor as the query returned it, without copying it into
        // memory first.
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          // Every column index is resolved by name before the cursor moves. A column missing from
          // the table throws `IllegalArgumentException` here, even when the table is empty and the
          // method would otherwise return null. Adding or renaming a column therefore needs
          // matching changes to this lookup, the read below, and the table schema.
          val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
          // The two flag columns are read as integers and turned into Booleans after
          // `moveToFirst`. They are part of the constructor call, not assigned as properties
          // afterwards.
          val _cursorIndexOfArePreferredTranslationsLoaded: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "are_preferred_translations_loaded")
          val _cursorIndexOfAreDefaultTranslationsLoaded: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "are_default_translations_loaded")
          // This column holds the encoded form of the translation map. It is the one column passed
          // through `Converters` rather than read as a plain string.
          val _cursorIndexOfTranslations: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "translations")
          // From this column on, each lookup pairs with one `getString` read and one property
          // assignment further down. Their order here only needs to match the variable names, not
          // the column order of the table.
          val _cursorIndexOfAboutAboutUsHeader: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "aboutAboutUsHeader")
          val _cursorIndexOfMeetingErrorFillOutAllFields: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingErrorFillOutAllFields")
          val _cursorIndexOfHomeInterestedInYou: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "homeInterestedInYou")
          val _cursorIndexOfHomeInterested: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "homeInterested")
          val _cursorIndexOfHomeSkipped: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "homeSkipped")
          val _cursorIndexOfHomeRecommendationsHeader: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "homeRecommendationsHeader")
          val _cursorIndexOfExhibitorListSearchForName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "exhibitorListSearchForName")
          val _cursorIndexOfSearchResultEmptyText: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "searchResultEmptyText")
          val _cursorIndexOfEmptyNativeListHeader: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "emptyNativeListHeader")
          val _cursorIndexOfExhibitorLinks: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "exhibitorLinks")
          val _cursorIndexOfExhibitorLinksTwitter: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "exhibitorLinksTwitter")
          val _cursorIndexOfExhibitorDescription: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "exhibitorDescription")
          val _cursorIndexOfExhibitorLinksLinkedIn: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "exhibitorLinksLinkedIn")
          val _cursorIndexOfExhibitorLinksWebsite: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "exhibitorLinksWebsite")
          val _cursorIndexOfExhibitorLinksFacebook: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "exhibitorLinksFacebook")
          val _cursorIndexOfPendingMeetingsLimitReachedPopupTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingMeetingsLimitReachedPopupTitle")
          val _cursorIndexOfApptourDone: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "apptourDone")
          val _cursorIndexOfApptourNext: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "apptourNext")
          val _cursorIndexOfApptourSkip: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "apptourSkip")
          val _cursorIndexOfLoginErrorGeneral: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "loginErrorGeneral")
          val _cursorIndexOfToolbarMore: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "toolbarMore")
          val _cursorIndexOfCommunitiesCommunitiesSwipeButton: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "communitiesCommunitiesSwipeButton")
          val _cursorIndexOfCommunitiesCommunitiesSwipingButton: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "communitiesCommunitiesSwipingButton")
          // The column name and the index variable differ here. The index named for
          // `CommunitiySwitchToggleLabel` reads column `communitiyNoCardsSwitch`, and its value
          // later goes into property `communitiySwitchToggleLabel`. Renaming either side must keep
          // that pairing.
          val _cursorIndexOfCommunitiySwitchToggleLabel: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "communitiyNoCardsSwitch")
          val _cursorIndexOfEventPickSelectAnEventHeader: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "eventPickSelectAnEventHeader")
          val _cursorIndexOfEventPickSelectAnEventBody: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "eventPickSelectAnEventBody")
          val _cursorIndexOfEventPickSearch: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "eventPickSearch")
          val _cursorIndexOfEventPickEmptyHeader: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "eventPickEmptyHeader")
          val _cursorIndexOfEventPickEmptyBody: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "eventPickEmptyBody")
          val _cursorIndexOfSearchResultEmptyTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "searchResultEmptyTitle")
          val _cursorIndexOfEventPickSelectButton: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "eventPickSelectButton")
          val _cursorIndexOfShowInterest: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "showInterest")
          val _cursorIndexOfCommunitiesInterestedSubTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "communitiesInterestedSubTitle")
          val _cursorIndexOfCommunitiesInterestedTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "communitiesInterestedTitle")
          val _cursorIndexOfCommunitiesLaterAlert: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "communitiesLaterAlert")
          val _cursorIndexOfCommunitiesLaterSubTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "communitiesLaterSubTitle")
          val _cursorIndexOfCommunitiesLaterTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "communitiesLaterTitle")
          val _cursorIndexOfCommunitiesNoCardsOverlayEndTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "communitiesNoCardsOverlayEndTitle")
          val _cursorIndexOfCommunitiesNoCardsSingleCommunityBody: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "communitiesNoCardsSingleCommunityBody")
          val _cursorIndexOfCommunitiesPopupJoined: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "communitiesPopupJoined")
          val _cursorIndexOfCommunitiesPopupSearchBarPlaceholder: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "communitiesPopupSearchBarPlaceholder")
          val _cursorIndexOfSettingsGeneral: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "settingsGeneral")
          val _cursorIndexOfSettingsCommunity: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "settingsCommunity")
          val _cursorIndexOfCommunitiesSwipeLeftOverlay: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "communitiesSwipeLeftOverlay")
          val _cursorIndexOfCommunitiesSwipeRightOverlay: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "communitiesSwipeRightOverlay")
          val _cursorIndexOfConversationInputHint: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationInputHint")
          val _cursorIndexOfEditProfileBasicInfo: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "editProfileBasicInfo")
          val _cursorIndexOfEditProfileCompany: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "editProfileCompany")
          val _cursorIndexOfEditProfileDeleteAccount: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "editProfileDeleteAccount")
          val _cursorIndexOfDeleteAccountModalPasswordHeader: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteAccountModalPasswordHeader")
          val _cursorIndexOfEditProfileConfirmDeleteAccount: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "editProfileConfirmDeleteAccount")
          val _cursorIndexOfEditGuestAnonProfileConfirmDeleteAccount: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "editGuestAnonProfileConfirmDeleteAccount")
          val _cursorIndexOfDeleteAccountModalPasswordBackgroundText: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteAccountModalPasswordBackgroundText")
          val _cursorIndexOfEditProfileDeleteCompleted: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "editProfileDeleteCompleted")
          val _cursorIndexOfEditProfileJobCompany: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "editProfileJobCompany")
          val _cursorIndexOfEditProfileJobTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "editProfileJobTitle")
          val _cursorIndexOfEditProfileLocation: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "editProfileLocation")
          val _cursorIndexOfErrorConnectionAlert: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "errorConnectionAlert")
          val _cursorIndexOfErrorConnectionAlertText: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "errorConnectionAlertText")
          val _cursorIndexOfBadgeScanErrorHeader: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeScanErrorHeader")
          val _cursorIndexOfErrorRandomErrorAlertText: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "errorRandomErrorAlertText")
          val _cursorIndexOfErrorUnknownError: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "errorUnknownError")
          val _cursorIndexOfFeedbackEmailSubject: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "feedbackEmailSubject")
          val _cursorIndexOfMobileGeneralUserFeedbackLink: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileGeneralUserFeedbackLink")
          val _cursorIndexOfMyProfileImageUploadFailed: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "myProfileImageUploadFailed")
          val _cursorIndexOfProfileSaveFailure: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "profileSaveFailure")
          val _cursorIndexOfLoginLoadingText: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "loginLoadingText")
          val _cursorIndexOfMatchCongratulationsText: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "matchCongratulationsText")
          val _cursorIndexOfMatchHandshakeMsgFallback: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "matchHandshakeMsgFallback")
          val _cursorIndexOfMatchKeepSwipingButtonTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "matchKeepSwipingButtonTitle")
          val _cursorIndexOfMatchMutualInterestText: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "matchMutualInterestText")
          val _cursorIndexOfMatchSendMessageButtonTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "matchSendMessageButtonTitle")
          val _cursorIndexOfMyProfileLogout: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "myProfileLogout")
          val _cursorIndexOfProfileHeadlineTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "profileHeadlineTitle")
          val _cursorIndexOfToolbarHome: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "toolbarHome")
          val _cursorIndexOfToolbarChats: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "toolbarChats")
          val _cursorIndexOfSettingsYourProfile: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "settingsYourProfile")
          val _cursorIndexOfNoConnectionsText: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "noConnectionsText")
          val _cursorIndexOfAttendeeListTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "attendeeListTitle")
          val _cursorIndexOfMobileSessionAttendeeListSearchPlaceholder: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileSessionAttendeeListSearchPlaceholder")
          val _cursorIndexOfSwipeScreenFetchingRecommendations: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "swipeScreenFetchingRecommendations")
          val _cursorIndexOfWhiteLabelBadgeIdLandingScreenSponsorLabel: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "whiteLabelBadgeIdLandingScreenSponsorLabel")
          val _cursorIndexOfUtilAdd: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "utilAdd")
          val _cursorIndexOfEditProfileRecommendationsHeader: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "editProfileRecommendationsHeader")
          val _cursorIndexOfMeetingStatus: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingStatus")
          val _cursorIndexOfMeetingsAcceptButton: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingsAcceptButton")
          val _cursorIndexOfMeetingsDeclineButton: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingsDeclineButton")
          val _cursorIndexOfMeetingsRescheduleButton: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingsRescheduleButton")
          val _cursorIndexOfAccepted: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "accepted")
          val _cursorIndexOfMeetingsDeclined: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingsDeclined")
          val _cursorIndexOfScanListTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "scanListTitle")
          val _cursorIndexOfScannedByListTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "scannedByListTitle")
          val _cursorIndexOfOfflineScansTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineScansTitle")
          val _cursorIndexOfOfflineScansLabel: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineScansLabel")
          val _cursorIndexOfOfflineScansBody: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineScansBody")
          val _cursorIndexOfOfflineScansSyncing: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineScansSyncing")
          val _cursorIndexOfScanYouScanned: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "scanYouScanned")
          val _cursorIndexOfMobileBadgeScanToastBodySuccess: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileBadgeScanToastBodySuccess")
          val _cursorIndexOfScanActionLabel: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "scanActionLabel")
          val _cursorIndexOfScannedListLabel: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "scannedListLabel")
          val _cursorIndexOfScannedByListLabel: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "scannedByListLabel")
          val _cursorIndexOfScanHeader: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "scanHeader")
          val _cursorIndexOfSessionScannerHeader: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionScannerHeader")
          val _cursorIndexOfSessionScanSelectASession: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionScanSelectASession")
          val _cursorIndexOfSessionScanSearchSessions: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionScanSearchSessions")
          val _cursorIndexOfSessionScanToastSuccess: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionScanToastSuccess")
          val _cursorIndexOfSessionScanToastFail: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionScanToastFail")
          val _cursorIndexOfScanErrorText: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "scanErrorText")
          val _cursorIndexOfScanErrorHeader: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "scanErrorHeader")
          val _cursorIndexOfScanActionErrorLimit: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "scanActionErrorLimit")
          val _cursorIndexOfOfflineScanLimitReached: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "offlineScanLimitReached")
          val _cursorIndexOfMobileBadgeScanToastHeader: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileBadgeScanToastHeader")
          val _cursorIndexOfScanBadgeNotRecognized: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "scanBadgeNotRecognized")
          val _cursorIndexOfMobileBadgeScanToastBody: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileBadgeScanToastBody")
          val _cursorIndexOfOfflinePopupTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "offlinePopupTitle")
          val _cursorIndexOfOfflinePopupSubtext: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "offlinePopupSubtext")
          val _cursorIndexOfMatchMutualRequestButton: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "matchMutualRequestButton")
          val _cursorIndexOfMeetingsScheduled: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingsScheduled")
          val _cursorIndexOfMeetingsExpired: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingsExpired")
          val _cursorIndexOfUtilCompleted: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "utilCompleted")
          val _cursorIndexOfUtilConfirmed: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "utilConfirmed")
          val _cursorIndexOfToolbarMeetings: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "toolbarMeetings")
          val _cursorIndexOfMeetingsNewMeetingDatePlaceholder: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingsNewMeetingDatePlaceholder")
          val _cursorIndexOfMeetingsNewMeetingTimePlaceholder: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingsNewMeetingTimePlaceholder")
          val _cursorIndexOfMeetingsNewMeetingLocationPlaceholder: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingsNewMeetingLocationPlaceholder")
          val _cursorIndexOfMeetingsNewMeetingDateHeader: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingsNewMeetingDateHeader")
          val _cursorIndexOfMeetingsNewMeetingTimeHeader: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingsNewMeetingTimeHeader")
          val _cursorIndexOfMeetingsNewMeetingLocationHeader: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingsNewMeetingLocationHeader")
          val _cursorIndexOfMeetingsNewMeetingDatePickerTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingsNewMeetingDatePickerTitle")
          val _cursorIndexOfMeetingsNewMeetingTimePickerTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingsNewMeetingTimePickerTitle")
          val _cursorIndexOfMeetingsNewMeetingLocationPickerTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingsNewMeetingLocationPickerTitle")
          val _cursorIndexOfMeetingsRescheduleMeetingTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingsRescheduleMeetingTitle")
          val _cursorIndexOfTeamsCreateMeetingError: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "teamsCreateMeetingError")
          val _cursorIndexOfMeetingsEmptyScheduled: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingsEmptyScheduled")
          val _cursorIndexOfLoginBadgeIdRetrieveSuccessButton: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "loginBadgeIdRetrieveSuccessButton")
          val _cursorIndexOfLoginBadgeIdRetrieveSuccessHeader: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "loginBadgeIdRetrieveSuccessHeader")
          val _cursorIndexOfLoginBadgeIdRetrieveSuccessText: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "loginBadgeIdRetrieveSuccessText")
          val _cursorIndexOfLoginSSOEmail: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "loginSSOEmail")
          val _cursorIndexOfLoginSSOPassword: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "loginSSOPassword")
          val _cursorIndexOfLoginSSOErrorHeader: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "loginSSOErrorHeader")
          val _cursorIndexOfLoginSSOErrorDescription: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "loginSSOErrorDescription")
          val _cursorIndexOfMeetingParticipantsTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingParticipantsTitle")
          val _cursorIndexOfAwaitingResponseText: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "awaitingResponseText")
          val _cursorIndexOfSplashLoadingText: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "splashLoadingText")
          val _cursorIndexOfConnectionError: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionError")
          val _cursorIndexOfConnectionRestored: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionRestored")
          val _cursorIndexOfPromotedThingLabel: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "promotedThingLabel")
          val _cursorIndexOfConnectionErrorScreenText1: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionErrorScreenText1")
          val _cursorIndexOfConnectionErrorScreenText2: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionErrorScreenText2")
          val _cursorIndexOfConnectionErrorTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionErrorTitle")
          val _cursorIndexOfToolbarNotifications: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "toolbarNotifications")
          val _cursorIndexOfMeetingsEmptyButton: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingsEmptyButton")
          val _cursorIndexOfMeetingsPending: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingsPending")
          val _cursorIndexOfLoginSSOLoginHint: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "loginSSOLoginHint")
          val _cursorIndexOfScheduleButtonsMySchedule: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleButtonsMySchedule")
          val _cursorIndexOfScheduleButtonsEventProgram: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleButtonsEventProgram")
          val _cursorIndexOfTalteTixEmptyStateHeader: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "talteTixEmptyStateHeader")
          val _cursorIndexOfTalteTixNoFilteredResults: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "talteTixNoFilteredResults")
          // The `aid315` prefix is part of the column names and of the matching `Translation`
          // properties. The lookup strings must be spelled exactly as the columns are.
          val _cursorIndexOfAid315whiteLabelLoginBadgeAndEmailEmail: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "aid315whiteLabelLoginBadgeAndEmailEmail")
          val _cursorIndexOfAid315whiteLabelLoginBadgeAndEmailName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "aid315whiteLabelLoginBadgeAndEmailName")
          val _cursorIndexOfAid315whiteLabelLoginBadgeAndEmailCompany: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "aid315whiteLabelLoginBadgeAndEmailCompany")
          val _cursorIndexOfAid315whiteLabelLoginBadgeAndEmailPhone: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "aid315whiteLabelLoginBadgeAndEmailPhone")
          val _cursorIndexOfAid315whiteLabelLoginBadgeAndEmailJobTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "aid315whiteLabelLoginBadgeAndEmailJobTitle")
          val _cursorIndexOfAid315whiteLabelLoginBadgeAndEmailSubmitButton: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "aid315whiteLabelLoginBadgeAndEmailSubmitButton")
          val _cursorIndexOfAid315whiteLabelLoginBadgeAndEmailHeader: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "aid315whiteLabelLoginBadgeAndEmailHeader")
          val _cursorIndexOfAboutCompanyName: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "aboutCompanyName")
          val _cursorIndexOfAboutCompanyEmail: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "aboutCompanyEmail")
          val _cursorIndexOfAboutCompanyWebsite: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "aboutCompanyWebsite")
          val _cursorIndexOfAboutCompanyDisclaimer: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "aboutCompanyDisclaimer")
          val _cursorIndexOfMyProfileLogoutAlert: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "myProfileLogoutAlert")
          val _cursorIndexOfProfileSaveSuccess: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "profileSaveSuccess")
          val _cursorIndexOfUtilCancel: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "utilCancel")
          val _cursorIndexOfUtilConfirm: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "utilConfirm")
          val _cursorIndexOfUtilLoading: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "utilLoading")
          val _cursorIndexOfLoadMoreButtonError: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "loadMoreButtonError")
          val _cursorIndexOfNativeListFilterLoadingResults: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "nativeListFilterLoadingResults")
          val _cursorIndexOfWhiteLabelBadgeIdLandingScreenLoginButton: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "whiteLabelBadgeIdLandingScreenLoginButton")
          val _cursorIndexOfLoginGuestButton: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "loginGuestButton")
          val _cursorIndexOfLoginGuestAnonymousButton: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "loginGuestAnonymousButton")
          val _cursorIndexOfLoginAnonymousButton: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "loginAnonymousButton")
          val _cursorIndexOfGripCompleteInvalidEmail: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "gripCompleteInvalidEmail")
          val _cursorIndexOfLoginNonGuestError: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "loginNonGuestError")
          val _cursorIndexOfTooManyRequestsError: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tooManyRequestsError")
          val _cursorIndexOfUtilNo: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "utilNo")
          val _cursorIndexOfUtilYes: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "utilYes")
          val _cursorIndexOfCommunitiesSearchNoneFound: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "communitiesSearchNoneFound")
          val _cursorIndexOfUtilOk: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "utilOk")
          val _cursorIndexOfUtilPlaceholderWriteHere: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "utilPlaceholderWriteHere")
          val _cursorIndexOfUtilRetry: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "utilRetry")
          val _cursorIndexOfUtilClose: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "utilClose")
          val _cursorIndexOfWhiteLabelLoginScreenHeader: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "whiteLabelLoginScreenHeader")
          val _cursorIndexOfWhiteLabelLoginScreenDescription: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "whiteLabelLoginScreenDescription")
          val _cursorIndexOfUtilSave: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "utilSave")
          val _cursorIndexOfProfileSaveChanges: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "profileSaveChanges")
          val _cursorIndexOfSettingsAboutUs: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "settingsAboutUs")
          val _cursorIndexOfSettingsUserFeedback: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "settingsUserFeedback")
          val _cursorIndexOfSettingsLogout: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "settingsLogout")
          val _cursorIndexOfSwipeScreenNavbarLeftHeader: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "swipeScreenNavbarLeftHeader")
          val _cursorIndexOfSwipeScreenSwitchButton: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "swipeScreenSwitchButton")
          val _cursorIndexOfSessionScreenTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionScreenTitle")
          val _cursorIndexOfSessionScreenAddToSchedule: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionScreenAddToSchedule")
          val _cursorIndexOfSessionScreenRemoveFromSchedule: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionScreenRemoveFromSchedule")
          val _cursorIndexOfSessionScreenShowMore: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionScreenShowMore")
          // This column name starts with an upper-case S, unlike its neighbours. The matching
          // property at the assignment below is also spelled `SessionScreenShowLess`.
          val _cursorIndexOfSessionScreenShowLess: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "SessionScreenShowLess")
          val _cursorIndexOfSessionScreenExternalPolling: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionScreenExternalPolling")
          val _cursorIndexOfMeetingScheduleHeadline: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingScheduleHeadline")
          val _cursorIndexOfGdprConsentConfirmationButton: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "gdprConsentConfirmationButton")
          val _cursorIndexOfLoginAgreeDescription: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "loginAgreeDescription")
          val _cursorIndexOfPrivacyPolicy: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "privacyPolicy")
          val _cursorIndexOfTermsAndConditions: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "termsAndConditions")
          val _cursorIndexOfImprint: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "imprint")
          val _cursorIndexOfEditProfileFirstNameLabel: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "editProfileFirstNameLabel")
          val _cursorIndexOfEditProfileLastNameLabel: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "editProfileLastNameLabel")
          val _cursorIndexOfConversationSearchHint: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationSearchHint")
          val _cursorIndexOfSearchEventPrefix: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "searchEventPrefix")
          val _cursorIndexOfPendingMeetingTooltip: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingMeetingTooltip")
          val _cursorIndexOfPendingMeetingTooltipTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingMeetingTooltipTitle")
          val _cursorIndexOfMoreTitlePrivacyPolicy: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "moreTitlePrivacyPolicy")
          val _cursorIndexOfMoreTitleAcceptableUsePolicy: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "moreTitleAcceptableUsePolicy")
          val _cursorIndexOfPermissionForbiddenMessage: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "permissionForbiddenMessage")
          val _cursorIndexOfGripIdNotValidMessage: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "gripIdNotValidMessage")
          val _cursorIndexOfEmailInputHeader: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "emailInputHeader")
          val _cursorIndexOfLoginGuestAnonymousHeader: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "loginGuestAnonymousHeader")
          val _cursorIndexOfLoginBadgeRegistrationHeader: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "loginBadgeRegistrationHeader")
          val _cursorIndexOfEmailInputText: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "emailInputText")
          val _cursorIndexOfLoginGuestAnonymousDescription: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "loginGuestAnonymousDescription")
          val _cursorIndexOfLoginEmailPlaceholder: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "loginEmailPlaceholder")
          val _cursorIndexOfLoginGuestEmailPlaceholder: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "loginGuestEmailPlaceholder")
          val _cursorIndexOfLoginSuccessHeader: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "loginSuccessHeader")
          val _cursorIndexOfLoginSuccessDescription: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "loginSuccessDescription")
          val _cursorIndexOfAid315loginInstructions2: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "aid315loginInstructions2")
          val _cursorIndexOfLoginEmailContainerError: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "loginEmailContainerError")
          val _cursorIndexOfLoginForgotPassword: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "loginForgotPassword")
          val _cursorIndexOfLoginEmailMagicLink: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "loginEmailMagicLink")
          val _cursorIndexOfLoginPasswordInvalid: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "loginPasswordInvalid")
          val _cursorIndexOfNewLoginUserNotFound: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "newLoginUserNotFound")
          val _cursorIndexOfLoginClaimAccountSuccessHeader: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "loginClaimAccountSuccessHeader")
          val _cursorIndexOfLoginBadgeIdInstructions: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "loginBadgeIdInstructions")
          val _cursorIndexOfLoginClaimAccount: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "loginClaimAccount")
          val _cursorIndexOfLoginForgotBadgeId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "loginForgotBadgeId")
          val _cursorIndexOfLoginRequestBadgeReminder: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "loginRequestBadgeReminder")
          val _cursorIndexOfLoginBadgeError1: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "loginBadgeError1")
          val _cursorIndexOfLoginBadgeError2: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "loginBadgeError2")
          val _cursorIndexOfLoginUnknownError: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUnknownError")
          val _cursorIndexOfLoginBadgeRegistration: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "loginBadgeRegistration")
          val _cursorIndexOfLoginCreateAccountBelow: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "loginCreateAccountBelow")
          val _cursorIndexOfLoginEmailBadgeComboError: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "loginEmailBadgeComboError")
          val _cursorIndexOfLoginCreateAccount: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "loginCreateAccount")
          val _cursorIndexOfPasswordLength: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "passwordLength")
          val _cursorIndexOfPasswordMatch: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "passwordMatch")
          val _cursorIndexOfLoginPasswordPlaceholder: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "loginPasswordPlaceholder")
          val _cursorIndexOfLoginCreatePassword: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "loginCreatePassword")
          val _cursorIndexOfConfirmPassword: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "confirmPassword")
          val _cursorIndexOfLoginPasswordHeader: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "loginPasswordHeader")
          val _cursorIndexOfProfileQRCodeText: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "profileQRCodeText")
          val _cursorIndexOfSessionMaxAttendeesReached: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionMaxAttendeesReached")
          val _cursorIndexOfFeedbackAlertFail: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "feedbackAlertFail")
          val _cursorIndexOfRatingButtonsMeetingTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingButtonsMeetingTitle")
          val _cursorIndexOfRatingButtonsMeetingSubtitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingButtonsMeetingSubtitle")
          val _cursorIndexOfRatingButtonsGood: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingButtonsGood")
          val _cursorIndexOfRatingButtonsBad: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingButtonsBad")
          val _cursorIndexOfRatingButtonsMeetingDidntHappen: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingButtonsMeetingDidntHappen")
          val _cursorIndexOfRatingButtonsSessionTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingButtonsSessionTitle")
          val _cursorIndexOfRatingButtonsDialogTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingButtonsDialogTitle")
          val _cursorIndexOfRatingButtonsDialogSessionText: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingButtonsDialogSessionText")
          val _cursorIndexOfRatingButtonsDialogMeetingText: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "ratingButtonsDialogMeetingText")
          val _cursorIndexOfScheduleOverlayButtonText: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleOverlayButtonText")
          val _cursorIndexOfMeetingSentStatusSent: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingSentStatusSent")
          val _cursorIndexOfMeetingSentStatusSeen: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingSentStatusSeen")
          val _cursorIndexOfOnboardingMetadataPlaceholder: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "onboardingMetadataPlaceholder")
          val _cursorIndexOfHomeRecommendations: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "homeRecommendations")
          val _cursorIndexOfSkip: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "skip")
          val _cursorIndexOfPlacesAvailable: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "placesAvailable")
          val _cursorIndexOfTags: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tags")
          val _cursorIndexOfMeetingsNewMeetingCommentHeader: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingsNewMeetingCommentHeader")
          val _cursorIndexOfMeetingsNewMeetingCommentPlaceholder: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingsNewMeetingCommentPlaceholder")
          val _cursorIndexOfUnavailabilityNoUpcomingSlots: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "unavailabilityNoUpcomingSlots")
          val _cursorIndexOfNoSlotsAvailableMessage: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "noSlotsAvailableMessage")
          val _cursorIndexOfOnboardingConfirmPreferencesTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "onboardingConfirmPreferencesTitle")
          val _cursorIndexOfOnboardingConfirmPreferencesSubtitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "onboardingConfirmPreferencesSubtitle")
          val _cursorIndexOfOnboardingMetadataOptionsText: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "onboardingMetadataOptionsText")
          // These four column names start with a capital letter, and so do the `Translation`
          // properties they fill. The lookup strings keep the exact spelling of the columns.
          val _cursorIndexOfMultichoice: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "Multichoice")
          val _cursorIndexOfSinglechoice: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "Singlechoice")
          val _cursorIndexOfMultivaluefreeform: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "Multivaluefreeform")
          val _cursorIndexOfSinglevaluefreeform: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "Singlevaluefreeform")
          val _cursorIndexOfProfileMetadataText: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "profileMetadataText")
          val _cursorIndexOfActionSelectSourceTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "actionSelectSourceTitle")
          val _cursorIndexOfActionTakeCameraPhotoItemTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "actionTakeCameraPhotoItemTitle")
          val _cursorIndexOfActionSelectFromLibraryItemTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "actionSelectFromLibraryItemTitle")
          val _cursorIndexOfSessionsContributorAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionsContributorAt")
          val _cursorIndexOfScheduleButtonSearch: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleButtonSearch")
          val _cursorIndexOfScheduleButtonFilters: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleButtonFilters")
          val _cursorIndexOfScheduleSearchHint: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleSearchHint")
          val _cursorIndexOfScheduleFilterScreenClear: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleFilterScreenClear")
          val _cursorIndexOfScheduleFilterScreenDate: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleFilterScreenDate")
          val _cursorIndexOfScheduleFilterScreenSelected: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleFilterScreenSelected")
          val _cursorIndexOfScheduleFilterScreenShowResults: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleFilterScreenShowResults")
          val _cursorIndexOfScheduleClearFilters: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleClearFilters")
          val _cursorIndexOfFiltersClear: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "filtersClear")
          val _cursorIndexOfGlobalSearchFiltersSidebarHeader: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "globalSearchFiltersSidebarHeader")
          val _cursorIndexOfGlobalSearchFiltersSidebarApply: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "globalSearchFiltersSidebarApply")
          val _cursorIndexOfListFiltersSearchHintGeneric: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "listFiltersSearchHintGeneric")
          val _cursorIndexOfEmptyFilterScreenTitleText: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "emptyFilterScreenTitleText")
          val _cursorIndexOfEmptyNativeListDescription: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "emptyNativeListDescription")
          val _cursorIndexOfEmptyFilterScreenDescriptionText: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "emptyFilterScreenDescriptionText")
          val _cursorIndexOfSessionScreenViewAttendeesEmptyTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionScreenViewAttendeesEmptyTitle")
          val _cursorIndexOfSessionScreenViewAttendeesEmpty: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionScreenViewAttendeesEmpty")
          val _cursorIndexOfListFiltersSearchTextTooSmall: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "listFiltersSearchTextTooSmall")
          val _cursorIndexOfSearchFilterDisabledTooltipNoValues: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "searchFilterDisabledTooltipNoValues")
          val _cursorIndexOfUnswipeDialogText: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "unswipeDialogText")
          val _cursorIndexOfUnswipeSkipDialogText: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "unswipeSkipDialogText")
          val _cursorIndexOfChatInterestedTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "chatInterestedTitle")
          val _cursorIndexOfChatInterestedDescription: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "chatInterestedDescription")
          val _cursorIndexOfWorkshopsOrganizerLabel: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "workshopsOrganizerLabel")
          val _cursorIndexOfHappeningNow: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "happeningNow")
          val _cursorIndexOfScheduleComingUpNext: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleComingUpNext")
          val _cursorIndexOfMeetingActionUnavailableError: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingActionUnavailableError")
          val _cursorIndexOfMultiuserMeetingMoreLabel: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "multiuserMeetingMoreLabel")
          val _cursorIndexOfMultiuserMeetingMeetingTitlePrefix: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "multiuserMeetingMeetingTitlePrefix")
          val _cursorIndexOfScanActionError: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "scanActionError")
          val _cursorIndexOfScheduleVirtualMeetingLabel: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleVirtualMeetingLabel")
          val _cursorIndexOfMeetingsVirtualRoomButtonInactive: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingsVirtualRoomButtonInactive")
          val _cursorIndexOfMeetingsVirtualRoomClosedDescription: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingsVirtualRoomClosedDescription")
          val _cursorIndexOfMeetingsVirtualRoomButton: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingsVirtualRoomButton")
          val _cursorIndexOfMeetingsVirtualRoomOpenError: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingsVirtualRoomOpenError")
          val _cursorIndexOfEventTimezoneLabel: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTimezoneLabel")
          val _cursorIndexOfAllEventsTimezoneLabel: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "allEventsTimezoneLabel")
          val _cursorIndexOfSessionCardTimezone: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionCardTimezone")
          val _cursorIndexOfWatchSessionRecording: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "watchSessionRecording")
          val _cursorIndexOfWatchLiveStream: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "watchLiveStream")
          val _cursorIndexOfWatchLiveStreamVonageTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "watchLiveStreamVonageTitle")
          val _cursorIndexOfWatchLiveStreamVonageSubtext: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "watchLiveStreamVonageSubtext")
          val _cursorIndexOfGetSessionContent: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "getSessionContent")
          val _cursorIndexOfSessionScreenViewAttendees: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionScreenViewAttendees")
          val _cursorIndexOfUtilSubmit: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "utilSubmit")
          val _cursorIndexOfExistingFeedbackTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "existingFeedbackTitle")
          val _cursorIndexOfExistingFeedbackDescription: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "existingFeedbackDescription")
          val _cursorIndexOfExistingExtendedFeedbackTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "existingExtendedFeedbackTitle")
          val _cursorIndexOfSearchPlaceholder: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "searchPlaceholder")
          val _cursorIndexOfSearchHintMinimumCharacterMobile: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "searchHintMinimumCharacterMobile")
          val _cursorIndexOfNativeListSortOptionsHeadline: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "nativeListSortOptionsHeadline")
          val _cursorIndexOfMeetings: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "meetings")
          val _cursorIndexOfSessionSponsor: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionSponsor")
          val _cursorIndexOfWaveSessionWarningUnavailableOnMobile: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "waveSessionWarningUnavailableOnMobile")
          val _cursorIndexOfTooltipScheduleDisabledSpeaker: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "tooltipScheduleDisabledSpeaker")
          val _cursorIndexOfTeamsCopiedToClipboard: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "teamsCopiedToClipboard")
          val _cursorIndexOfNoMorePlacesAvailableSessionWarningMessageOnMobile: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "noMorePlacesAvailableSessionWarningMessageOnMobile")
          val _cursorIndexOfContactDetailsExplanationOnboardingMobile: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "contactDetailsExplanationOnboardingMobile")
          val _cursorIndexOfSessionScreenAddToScheduleSuccess: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionScreenAddToScheduleSuccess")
          val _cursorIndexOfSessionScreenRemoveFromScheduleSuccess: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionScreenRemoveFromScheduleSuccess")
          val _cursorIndexOfPhoneNumber: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber")
          val _cursorIndexOfEmail: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "email")
          val _cursorIndexOfVisibility: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility")
          // `private` and `public` are used as column names. The matching Kotlin properties are
          // written in backticks at their assignments.
          val _cursorIndexOfPrivate: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "private")
          val _cursorIndexOfConnections: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "connections")
          val _cursorIndexOfPublic: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "public")
          val _cursorIndexOfPublicTooltip: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "publicTooltip")
          val _cursorIndexOfConnectionsTooltip: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionsTooltip")
          val _cursorIndexOfPrivateTooltipMobile: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "privateTooltipMobile")
          val _cursorIndexOfContactDetails: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "contactDetails")
          val _cursorIndexOfContactDetailsAndVisibilityHeaderMobile: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "contactDetailsAndVisibilityHeaderMobile")
          val _cursorIndexOfContactDetailsExplanationMobile: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "contactDetailsExplanationMobile")
          val _cursorIndexOfEmailTooltipMobile: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "emailTooltipMobile")
          val _cursorIndexOfInPerson: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "inPerson")
          val _cursorIndexOfVirtual: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "virtual")
          val _cursorIndexOfCanMeetInPerson: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "canMeetInPerson")
          val _cursorIndexOfCanMeetVirtually: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "canMeetVirtually")
          val _cursorIndexOfInPersonMeetingTag: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "inPersonMeetingTag")
          val _cursorIndexOfScheduleMyScheduleSearchHint: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleMyScheduleSearchHint")
          val _cursorIndexOfEditProfileMessageTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "editProfileMessageTitle")
          val _cursorIndexOfUtilSortBy: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "utilSortBy")
          val _cursorIndexOfHostedBuyerMobileAppEmptyStateTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "hostedBuyerMobileAppEmptyStateTitle")
          val _cursorIndexOfHostedBuyerMobileAppEmptyStateMessage: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "hostedBuyerMobileAppEmptyStateMessage")
          val _cursorIndexOfMeetingsAvailableHybrid: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingsAvailableHybrid")
          val _cursorIndexOfMeetingsAvailableVirtual: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingsAvailableVirtual")
          val _cursorIndexOfMeetingsAvailableInPerson: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingsAvailableInPerson")
          val _cursorIndexOfUtilChat: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "utilChat")
          val _cursorIndexOfSendIntroMessageButton: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "sendIntroMessageButton")
          val _cursorIndexOfSwipeMessageTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "swipeMessageTitle")
          val _cursorIndexOfSwipeMessagePlaceholder: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "swipeMessagePlaceholder")
          val _cursorIndexOfErrorDefault: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "errorDefault")
          val _cursorIndexOfFindMeAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "findMeAt")
          val _cursorIndexOfRemoveConnection: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "removeConnection")
          val _cursorIndexOfFlag: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "flag")
          val _cursorIndexOfUserFlagTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "userFlagTitle")
          val _cursorIndexOfUserFlagDescription: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "userFlagDescription")
          val _cursorIndexOfMobileFlagProfileToast: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileFlagProfileToast")
          val _cursorIndexOfBlock: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "block")
          val _cursorIndexOfUserBlockTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "userBlockTitle")
          val _cursorIndexOfUserBlockDescription: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "userBlockDescription")
          val _cursorIndexOfMobileBlockProfileToast: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileBlockProfileToast")
          val _cursorIndexOfConnectionStatusSkipped: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "connectionStatusSkipped")
          val _cursorIndexOfInterestShownLabelMobile: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "interestShownLabelMobile")
          val _cursorIndexOfUtilConnected: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "utilConnected")
          val _cursorIndexOfMobileNotesHeader: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNotesHeader")
          val _cursorIndexOfMobileNotesPlaceholder: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNotesPlaceholder")
          val _cursorIndexOfMobileNotesSaveButton: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNotesSaveButton")
          val _cursorIndexOfMobileNotesDeleteButton: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNotesDeleteButton")
          val _cursorIndexOfEdit: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "edit")
          val _cursorIndexOfUtilDelete: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "utilDelete")
          val _cursorIndexOfMobileNotesDeleteModal: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNotesDeleteModal")
          val _cursorIndexOfMobileNotesCopy: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNotesCopy")
          val _cursorIndexOfMobileNotesDeleted: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNotesDeleted")
          val _cursorIndexOfMobileCrowdConnectOptHeader: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileCrowdConnectOptHeader")
          val _cursorIndexOfMobileCrowdConnectOptBody: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileCrowdConnectOptBody")
          val _cursorIndexOfMobileCrowdConnectOptButton: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileCrowdConnectOptButton")
          val _cursorIndexOfMobileCrowdConnectOptInfo: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileCrowdConnectOptInfo")
          val _cursorIndexOfMobileCrowdConnectOptSnack: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileCrowdConnectOptSnack")
          val _cursorIndexOfMissingScanId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "missingScanId")
          val _cursorIndexOfSessionJoinPermissionError: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionJoinPermissionError")
          val _cursorIndexOfMobileLeadScoreHeader: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileLeadScoreHeader")
          val _cursorIndexOfMobileLeadScoreSubtitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileLeadScoreSubtitle")
          val _cursorIndexOfPendingMeetingLimitReached: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingMeetingLimitReached")
          val _cursorIndexOfUtilViewAll: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "utilViewAll")
          val _cursorIndexOfSessionStreamNotYetAvailable: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionStreamNotYetAvailable")
          val _cursorIndexOfSyncToMyCalendar: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "syncToMyCalendar")
          val _cursorIndexOfCalendarSyncMobileBody: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "calendarSyncMobileBody")
          val _cursorIndexOfCalendarSyncMobileConfirm: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "calendarSyncMobileConfirm")
          val _cursorIndexOfCalendarSyncMobileDeny: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "calendarSyncMobileDeny")
          val _cursorIndexOfCalendarSyncMobileMoreScreen: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "calendarSyncMobileMoreScreen")
          val _cursorIndexOfMandatoryPopupTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "mandatoryPopupTitle")
          val _cursorIndexOfMandatoryPopupDescription: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "mandatoryPopupDescription")
          val _cursorIndexOfRemoveMandatoryPopupDescription: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "removeMandatoryPopupDescription")
          val _cursorIndexOfMandatoryConfirmedLabel: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "mandatoryConfirmedLabel")
          val _cursorIndexOfMandatoryPopupButton: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "mandatoryPopupButton")
          val _cursorIndexOfRemoveMandatoryPopupButton: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "removeMandatoryPopupButton")
          val _cursorIndexOfMobilePushNotificationsOptInHeader: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "mobilePushNotificationsOptInHeader")
          val _cursorIndexOfMobilePushNotificationsOptInBody: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "mobilePushNotificationsOptInBody")
          val _cursorIndexOfMobilePushNotificationsOptInButton1: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "mobilePushNotificationsOptInButton1")
          val _cursorIndexOfMobilePushNotificationsOptInInfo: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "mobilePushNotificationsOptInInfo")
          val _cursorIndexOfNotificationsEmptyDescription: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationsEmptyDescription")
          val _cursorIndexOfBadgeScanningTooltipUrl: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "badgeScanningTooltipUrl")
          val _cursorIndexOfMustMeetEmptyStateTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "mustMeetEmptyStateTitle")
          val _cursorIndexOfMustMeetEmptyStateSubText: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "mustMeetEmptyStateSubText")
          val _cursorIndexOfMustMeetEmptyStateButton: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "mustMeetEmptyStateButton")
          val _cursorIndexOfEditProfileNameLabel: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "editProfileNameLabel")
          val _cursorIndexOfUtilGroup: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "utilGroup")
          val _cursorIndexOfOpenSessionLink: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "openSessionLink")
          val _cursorIndexOfEmptySearchResultsNoResultsForQuery: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "emptySearchResultsNoResultsForQuery")
          val _cursorIndexOfEmptySearchResultsPageHeader: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "emptySearchResultsPageHeader")
          val _cursorIndexOfEmptySearchResultsPageBulletPointOne: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "emptySearchResultsPageBulletPointOne")
          val _cursorIndexOfEmptySearchResultsPageBulletPointTwo: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "emptySearchResultsPageBulletPointTwo")
          val _cursorIndexOfEmptySearchOrFiltersResultsPageNoResults: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "emptySearchOrFiltersResultsPageNoResults")
          val _cursorIndexOfEmptySearchOrFiltersResultsPageHeader: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "emptySearchOrFiltersResultsPageHeader")
          val _cursorIndexOfEmptySearchOrFiltersResultsPageBulletPointOne: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "emptySearchOrFiltersResultsPageBulletPointOne")
          val _cursorIndexOfMeetingsEmptyScheduleTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingsEmptyScheduleTitle")
          val _cursorIndexOfMeetingsEmptyScheduleText: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingsEmptyScheduleText")
          val _cursorIndexOfGridMore: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "gridMore")
          val _cursorIndexOfLeadQualAddCommentCTA: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "leadQualAddCommentCTA")
          val _cursorIndexOfAfterScanLeadQualTeamCTA: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "afterScanLeadQualTeamCTA")
          val _cursorIndexOfLeadQualStartButton: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "leadQualStartButton")
          val _cursorIndexOfLeadQualIndividualPageTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "leadQualIndividualPageTitle")
          val _cursorIndexOfLeadQualHintCTA: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "leadQualHintCTA")
          val _cursorIndexOfLeadQualFreeformFieldHint: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "leadQualFreeformFieldHint")
          val _cursorIndexOfLeadQualSingleChoiceFieldHint: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "leadQualSingleChoiceFieldHint")
          val _cursorIndexOfLeadQualMultiChoiceFieldHint: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "leadQualMultiChoiceFieldHint")
          val _cursorIndexOfAfterScanLeadQualCTA: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "afterScanLeadQualCTA")
          val _cursorIndexOfMatchMutualViewProfileButton: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "matchMutualViewProfileButton")
          val _cursorIndexOfScanYouScannedOffline: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "scanYouScannedOffline")
          val _cursorIndexOfAfterScanLeadQualOffline: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "afterScanLeadQualOffline")
          val _cursorIndexOfLeadQualAddScoreCTA: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "leadQualAddScoreCTA")
          val _cursorIndexOfLeadQualFreeformSelect: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "leadQualFreeformSelect")
          val _cursorIndexOfLeadQualScoreSuccessToast: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "leadQualScoreSuccessToast")
          val _cursorIndexOfLeadQualAnswerSuccessToast: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "leadQualAnswerSuccessToast")
          val _cursorIndexOfLeadQualEmptyStateTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "leadQualEmptyStateTitle")
          val _cursorIndexOfLeadQualEmptyStateSubtext: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "leadQualEmptyStateSubtext")
          val _cursorIndexOfLeadQualAddQuestionsCTA: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "leadQualAddQuestionsCTA")
          val _cursorIndexOfLeadQualNumberOfSelected: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "leadQualNumberOfSelected")
          val _cursorIndexOfActivityTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "activityTitle")
          val _cursorIndexOfLeadQualComments: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "leadQualComments")
          val _cursorIndexOfLeadQualHistory: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "leadQualHistory")
          val _cursorIndexOfLeadQualQualificationsSummary: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "leadQualQualificationsSummary")
          val _cursorIndexOfLeadQualEditButton: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "leadQualEditButton")
          val _cursorIndexOfLeadScoreTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "leadScoreTitle")
          val _cursorIndexOfUtilAnd: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "utilAnd")
          val _cursorIndexOfLeadQualProfileEmptyState: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "leadQualProfileEmptyState")
          val _cursorIndexOfLeadQualTitleEmptyState: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "leadQualTitleEmptyState")
          val _cursorIndexOfLeadQualEmptyStateComments: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "leadQualEmptyStateComments")
          val _cursorIndexOfLeadQualDeleteCommentSuccess: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "leadQualDeleteCommentSuccess")
          val _cursorIndexOfLeadQualSingleChoiceSelectDisabled: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "leadQualSingleChoiceSelectDisabled")
          val _cursorIndexOfLeadQualSingleChoiceSelect: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "leadQualSingleChoiceSelect")
          val _cursorIndexOfMeetingRequestsTitle: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingRequestsTitle")
          val _cursorIndexOfPendingMeetingLimitAppliedMessage: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingMeetingLimitAppliedMessage")
          val _cursorIndexOfMeetingOrganizerLimitAppliedMessage: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingOrganizerLimitAppliedMessage")
          val _cursorIndexOfMeetingOrganizerLimitTooltip: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingOrganizerLimitTooltip")
          val _cursorIndexOfPendingMeetingLimitAppliedMessageTooltip: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingMeetingLimitAppliedMessageTooltip")
          val _cursorIndexOfMeetingOrganizerLimitAppliedMessageTooltip: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingOrganizerLimitAppliedMessageTooltip")
          val _cursorIndexOfMeetingOrganizerLimitReached: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingOrganizerLimitReached")
          val _cursorIndexOfPendingMeetingInfo: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingMeetingInfo")
          val _cursorIndexOfMeetingOrganizerLimitRequestsLeft: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "meetingOrganizerLimitRequestsLeft")
          val _cursorIndexOfLeadQualHistoryAnswerDeleted: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "leadQualHistoryAnswerDeleted")
          val _cursorIndexOfUtilOther: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "utilOther")
          val _cursorIndexOfLeadQualRequiredField: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "leadQualRequiredField")
          // Declared without a value so that each branch below must assign it exactly once: the
          // built object for a non-empty result, null otherwise.
          val _result: Translation?
          if (_cursor.moveToFirst()) {
            val _tmpId: Int
            // Read as a non-null `Int`. A SQL NULL in this column would come back as 0 from
            // `getInt` rather than null.
            _tmpId = _cursor.getInt(_cursorIndexOfId)
            val _tmpArePreferredTranslationsLoaded: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_cursorIndexOfArePreferredTranslationsLoaded)
            // SQLite stores Booleans as integers, and any non-zero value reads as true. For
            // example, stored 1 gives true, 0 gives false, and 2 also gives true.
            _tmpArePreferredTranslationsLoaded = _tmp != 0
            val _tmpAreDefaultTranslationsLoaded: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_cursorIndexOfAreDefaultTranslationsLoaded)
            // Same rule as the preferred flag. A NULL in this column reads as 0 through `getInt`,
            // so it becomes false here, whereas `isDefaultTranslationsLoaded` reports the same
            // cell as null.
            _tmpAreDefaultTranslationsLoaded = _tmp_1 != 0
            val _tmpTranslations: String?
            if (_cursor.isNull(_cursorIndexOfTranslations)) {
              _tmpTranslations = null
            } else {
              _tmpTranslations = _cursor.getString(_cursorIndexOfTranslations)
            }
            val _tmpTranslations_1: Map<String, String>?
            _tmpTranslations_1 = getConverters().stringToMap(_tmpTranslations)
            // The constructor needs a non-null map. A null from the converter ends the whole read
            // with an exception rather than returning a `Translation` with an empty or missing
            // map.
            if (_tmpTranslations_1 == null) {
              // Thrown inside the try, so the finally block still closes the cursor and releases
              // the statement before the exception reaches the caller.
              throw IllegalStateException("Expected NON-NULL 'kotlin.collections.Map<kotlin.String, kotlin.String>', but it was NULL.")
            } else {
              // Argument order is id, preferred flag, default flag, map. Both flags are Booleans,
              // so swapping them would compile and silently invert their meaning.
              _result =
                  Translation(_tmpId,_tmpArePreferredTranslationsLoaded,_tmpAreDefaultTranslationsLoaded,_tmpTranslations_1)
              // Every remaining column is copied after construction. This requires each of these
              // `Translation` properties to be mutable and nullable.
              val _tmpAboutAboutUsHeader: String?
              _tmpAboutAboutUsHeader = _cursor.getString(_cursorIndexOfAboutAboutUsHeader)
              _result.aboutAboutUsHeader = _tmpAboutAboutUsHeader
              val _tmpMeetingErrorFillOutAllFields: String?
              _tmpMeetingErrorFillOutAllFields = _cursor.getString(_cursorIndexOfMeetingErrorFillOutAllFields)
              _result.meetingErrorFillOutAllFields = _tmpMeetingErrorFillOutAllFields
              val _tmpHomeInterestedInYou: String?
              _tmpHomeInterestedInYou = _cursor.getString(_cursorIndexOfHomeInterestedInYou)
              _result.homeInterestedInYou = _tmpHomeInterestedInYou
              val _tmpHomeInterested: String?
              _tmpHomeInterested = _cursor.getString(_cursorIndexOfHomeInterested)
              _result.homeInterested = _tmpHomeInterested
              val _tmpHomeSkipped: String?
              _tmpHomeSkipped = _cursor.getString(_cursorIndexOfHomeSkipped)
              _result.homeSkipped = _tmpHomeSkipped
              val _tmpHomeRecommendationsHeader: String?
              _tmpHomeRecommendationsHeader = _cursor.getString(_cursorIndexOfHomeRecommendationsHeader)
              _result.homeRecommendationsHeader = _tmpHomeRecommendationsHeader
              val _tmpExhibitorListSearchForName: String?
              _tmpExhibitorListSearchForName = _cursor.getString(_cursorIndexOfExhibitorListSearchForName)
              _result.exhibitorListSearchForName = _tmpExhibitorListSearchForName
              val _tmpSearchResultEmptyText: String?
              _tmpSearchResultEmptyText = _cursor.getString(_cursorIndexOfSearchResultEmptyText)
              _result.searchResultEmptyText = _tmpSearchResultEmptyText
              val _tmpEmptyNativeListHeader: String?
              _tmpEmptyNativeListHeader = _cursor.getString(_cursorIndexOfEmptyNativeListHeader)
              _result.emptyNativeListHeader = _tmpEmptyNativeListHeader
              val _tmpExhibitorLinks: String?
              _tmpExhibitorLinks = _cursor.getString(_cursorIndexOfExhibitorLinks)
              _result.exhibitorLinks = _tmpExhibitorLinks
              val _tmpExhibitorLinksTwitter: String?
              _tmpExhibitorLinksTwitter = _cursor.getString(_cursorIndexOfExhibitorLinksTwitter)
              _result.exhibitorLinksTwitter = _tmpExhibitorLinksTwitter
              val _tmpExhibitorDescription: String?
              _tmpExhibitorDescription = _cursor.getString(_cursorIndexOfExhibitorDescription)
              _result.exhibitorDescription = _tmpExhibitorDescription
              val _tmpExhibitorLinksLinkedIn: String?
              _tmpExhibitorLinksLinkedIn = _cursor.getString(_cursorIndexOfExhibitorLinksLinkedIn)
              _result.exhibitorLinksLinkedIn = _tmpExhibitorLinksLinkedIn
              val _tmpExhibitorLinksWebsite: String?
              _tmpExhibitorLinksWebsite = _cursor.getString(_cursorIndexOfExhibitorLinksWebsite)
              _result.exhibitorLinksWebsite = _tmpExhibitorLinksWebsite
              val _tmpExhibitorLinksFacebook: String?
              _tmpExhibitorLinksFacebook = _cursor.getString(_cursorIndexOfExhibitorLinksFacebook)
              _result.exhibitorLinksFacebook = _tmpExhibitorLinksFacebook
              val _tmpPendingMeetingsLimitReachedPopupTitle: String?
              _tmpPendingMeetingsLimitReachedPopupTitle = _cursor.getString(_cursorIndexOfPendingMeetingsLimitReachedPopupTitle)
              _result.pendingMeetingsLimitReachedPopupTitle = _tmpPendingMeetingsLimitReachedPopupTitle
              val _tmpApptourDone: String?
              _tmpApptourDone = _cursor.getString(_cursorIndexOfApptourDone)
              _result.apptourDone = _tmpApptourDone
              val _tmpApptourNext: String?
              _tmpApptourNext = _cursor.getString(_cursorIndexOfApptourNext)
              _result.apptourNext = _tmpApptourNext
              val _tmpApptourSkip: String?
              _tmpApptourSkip = _cursor.getString(_cursorIndexOfApptourSkip)
              _result.apptourSkip = _tmpApptourSkip
              val _tmpLoginErrorGeneral: String?
              _tmpLoginErrorGeneral = _cursor.getString(_cursorIndexOfLoginErrorGeneral)
              _result.loginErrorGeneral = _tmpLoginErrorGeneral
              val _tmpToolbarMore: String?
              _tmpToolbarMore = _cursor.getString(_cursorIndexOfToolbarMore)
              _result.toolbarMore = _tmpToolbarMore
              val _tmpCommunitiesCommunitiesSwipeButton: String?
              _tmpCommunitiesCommunitiesSwipeButton = _cursor.getString(_cursorIndexOfCommunitiesCommunitiesSwipeButton)
              _result.communitiesCommunitiesSwipeButton = _tmpCommunitiesCommunitiesSwipeButton
              val _tmpCommunitiesCommunitiesSwipingButton: String?
              _tmpCommunitiesCommunitiesSwipingButton = _cursor.getString(_cursorIndexOfCommunitiesCommunitiesSwipingButton)
              _result.communitiesCommunitiesSwipingButton = _tmpCommunitiesCommunitiesSwipingButton
              // The value is read through the index resolved from column `communitiyNoCardsSwitch`
              // and stored in `communitiySwitchToggleLabel`, so the column and property names do
              // not match one to one.
              val _tmpCommunitiySwitchToggleLabel: String?
              _tmpCommunitiySwitchToggleLabel = _cursor.getString(_cursorIndexOfCommunitiySwitchToggleLabel)
              _result.communitiySwitchToggleLabel = _tmpCommunitiySwitchToggleLabel
              val _tmpEventPickSelectAnEventHeader: String?
              _tmpEventPickSelectAnEventHeader = _cursor.getString(_cursorIndexOfEventPickSelectAnEventHeader)
              _result.eventPickSelectAnEventHeader = _tmpEventPickSelectAnEventHeader
              val _tmpEventPickSelectAnEventBody: String?
              _tmpEventPickSelectAnEventBody = _cursor.getString(_cursorIndexOfEventPickSelectAnEventBody)
              _result.eventPickSelectAnEventBody = _tmpEventPickSelectAnEventBody
              val _tmpEventPickSearch: String?
              _tmpEventPickSearch = _cursor.getString(_cursorIndexOfEventPickSearch)
              _result.eventPickSearch = _tmpEventPickSearch
              val _tmpEventPickEmptyHeader: String?
              _tmpEventPickEmptyHeader = _cursor.getString(_cursorIndexOfEventPickEmptyHeader)
              _result.eventPickEmptyHeader = _tmpEventPickEmptyHeader
              val _tmpEventPickEmptyBody: String?
              _tmpEventPickEmptyBody = _cursor.getString(_cursorIndexOfEventPickEmptyBody)
              _result.eventPickEmptyBody = _tmpEventPickEmptyBody
              val _tmpSearchResultEmptyTitle: String?
              _tmpSearchResultEmptyTitle = _cursor.getString(_cursorIndexOfSearchResultEmptyTitle)
              _result.searchResultEmptyTitle = _tmpSearchResultEmptyTitle
              val _tmpEventPickSelectButton: String?
              _tmpEventPickSelectButton = _cursor.getString(_cursorIndexOfEventPickSelectButton)
              _result.eventPickSelectButton = _tmpEventPickSelectButton
              val _tmpShowInterest: String?
              _tmpShowInterest = _cursor.getString(_cursorIndexOfShowInterest)
              _result.showInterest = _tmpShowInterest
              val _tmpCommunitiesInterestedSubTitle: String?
              _tmpCommunitiesInterestedSubTitle = _cursor.getString(_cursorIndexOfCommunitiesInterestedSubTitle)
              _result.communitiesInterestedSubTitle = _tmpCommunitiesInterestedSubTitle
              val _tmpCommunitiesInterestedTitle: String?
              _tmpCommunitiesInterestedTitle = _cursor.getString(_cursorIndexOfCommunitiesInterestedTitle)
              _result.communitiesInterestedTitle = _tmpCommunitiesInterestedTitle
              val _tmpCommunitiesLaterAlert: String?
              _tmpCommunitiesLaterAlert = _cursor.getString(_cursorIndexOfCommunitiesLaterAlert)
              _result.communitiesLaterAlert = _tmpCommunitiesLaterAlert
              val _tmpCommunitiesLaterSubTitle: String?
              _tmpCommunitiesLaterSubTitle = _cursor.getString(_cursorIndexOfCommunitiesLaterSubTitle)
              _result.communitiesLaterSubTitle = _tmpCommunitiesLaterSubTitle
              val _tmpCommunitiesLaterTitle: String?
              _tmpCommunitiesLaterTitle = _cursor.getString(_cursorIndexOfCommunitiesLaterTitle)
              _result.communitiesLaterTitle = _tmpCommunitiesLaterTitle
              val _tmpCommunitiesNoCardsOverlayEndTitle: String?
              _tmpCommunitiesNoCardsOverlayEndTitle = _cursor.getString(_cursorIndexOfCommunitiesNoCardsOverlayEndTitle)
              _result.communitiesNoCardsOverlayEndTitle = _tmpCommunitiesNoCardsOverlayEndTitle
              val _tmpCommunitiesNoCardsSingleCommunityBody: String?
              _tmpCommunitiesNoCardsSingleCommunityBody = _cursor.getString(_cursorIndexOfCommunitiesNoCardsSingleCommunityBody)
              _result.communitiesNoCardsSingleCommunityBody = _tmpCommunitiesNoCardsSingleCommunityBody
              val _tmpCommunitiesPopupJoined: String?
              _tmpCommunitiesPopupJoined = _cursor.getString(_cursorIndexOfCommunitiesPopupJoined)
              _result.communitiesPopupJoined = _tmpCommunitiesPopupJoined
              val _tmpCommunitiesPopupSearchBarPlaceholder: String?
              _tmpCommunitiesPopupSearchBarPlaceholder = _cursor.getString(_cursorIndexOfCommunitiesPopupSearchBarPlaceholder)
              _result.communitiesPopupSearchBarPlaceholder = _tmpCommunitiesPopupSearchBarPlaceholder
              val _tmpSettingsGeneral: String?
              _tmpSettingsGeneral = _cursor.getString(_cursorIndexOfSettingsGeneral)
              _result.settingsGeneral = _tmpSettingsGeneral
              val _tmpSettingsCommunity: String?
              _tmpSettingsCommunity = _cursor.getString(_cursorIndexOfSettingsCommunity)
              _result.settingsCommunity = _tmpSettingsCommunity
              val _tmpCommunitiesSwipeLeftOverlay: String?
              _tmpCommunitiesSwipeLeftOverlay = _cursor.getString(_cursorIndexOfCommunitiesSwipeLeftOverlay)
              _result.communitiesSwipeLeftOverlay = _tmpCommunitiesSwipeLeftOverlay
              val _tmpCommunitiesSwipeRightOverlay: String?
              _tmpCommunitiesSwipeRightOverlay = _cursor.getString(_cursorIndexOfCommunitiesSwipeRightOverlay)
              _result.communitiesSwipeRightOverlay = _tmpCommunitiesSwipeRightOverlay
              val _tmpConversationInputHint: String?
              _tmpConversationInputHint = _cursor.getString(_cursorIndexOfConversationInputHint)
              _result.conversationInputHint = _tmpConversationInputHint
              val _tmpEditProfileBasicInfo: String?
              _tmpEditProfileBasicInfo = _cursor.getString(_cursorIndexOfEditProfileBasicInfo)
              _result.editProfileBasicInfo = _tmpEditProfileBasicInfo
              val _tmpEditProfileCompany: String?
              _tmpEditProfileCompany = _cursor.getString(_cursorIndexOfEditProfileCompany)
              _result.editProfileCompany = _tmpEditProfileCompany
              val _tmpEditProfileDeleteAccount: String?
              _tmpEditProfileDeleteAccount = _cursor.getString(_cursorIndexOfEditProfileDeleteAccount)
              _result.editProfileDeleteAccount = _tmpEditProfileDeleteAccount
              val _tmpDeleteAccountModalPasswordHeader: String?
              _tmpDeleteAccountModalPasswordHeader = _cursor.getString(_cursorIndexOfDeleteAccountModalPasswordHeader)
              _result.deleteAccountModalPasswordHeader = _tmpDeleteAccountModalPasswordHeader
              val _tmpEditProfileConfirmDeleteAccount: String?
              _tmpEditProfileConfirmDeleteAccount = _cursor.getString(_cursorIndexOfEditProfileConfirmDeleteAccount)
              _result.editProfileConfirmDeleteAccount = _tmpEditProfileConfirmDeleteAccount
              val _tmpEditGuestAnonProfileConfirmDeleteAccount: String?
              _tmpEditGuestAnonProfileConfirmDeleteAccount = _cursor.getString(_cursorIndexOfEditGuestAnonProfileConfirmDeleteAccount)
              _result.editGuestAnonProfileConfirmDeleteAccount = _tmpEditGuestAnonProfileConfirmDeleteAccount
              val _tmpDeleteAccountModalPasswordBackgroundText: String?
              _tmpDeleteAccountModalPasswordBackgroundText = _cursor.getString(_cursorIndexOfDeleteAccountModalPasswordBackgroundText)
              _result.deleteAccountModalPasswordBackgroundText = _tmpDeleteAccountModalPasswordBackgroundText
              val _tmpEditProfileDeleteCompleted: String?
              _tmpEditProfileDeleteCompleted = _cursor.getString(_cursorIndexOfEditProfileDeleteCompleted)
              _result.editProfileDeleteCompleted = _tmpEditProfileDeleteCompleted
              val _tmpEditProfileJobCompany: String?
              _tmpEditProfileJobCompany = _cursor.getString(_cursorIndexOfEditProfileJobCompany)
              _result.editProfileJobCompany = _tmpEditProfileJobCompany
              val _tmpEditProfileJobTitle: String?
              _tmpEditProfileJobTitle = _cursor.getString(_cursorIndexOfEditProfileJobTitle)
              _result.editProfileJobTitle = _tmpEditProfileJobTitle
              val _tmpEditProfileLocation: String?
              _tmpEditProfileLocation = _cursor.getString(_cursorIndexOfEditProfileLocation)
              _result.editProfileLocation = _tmpEditProfileLocation
              val _tmpErrorConnectionAlert: String?
              _tmpErrorConnectionAlert = _cursor.getString(_cursorIndexOfErrorConnectionAlert)
              _result.errorConnectionAlert = _tmpErrorConnectionAlert
              val _tmpErrorConnectionAlertText: String?
              _tmpErrorConnectionAlertText = _cursor.getString(_cursorIndexOfErrorConnectionAlertText)
              _result.errorConnectionAlertText = _tmpErrorConnectionAlertText
              val _tmpBadgeScanErrorHeader: String?
              _tmpBadgeScanErrorHeader = _cursor.getString(_cursorIndexOfBadgeScanErrorHeader)
              _result.badgeScanErrorHeader = _tmpBadgeScanErrorHeader
              val _tmpErrorRandomErrorAlertText: String?
              _tmpErrorRandomErrorAlertText = _cursor.getString(_cursorIndexOfErrorRandomErrorAlertText)
              _result.errorRandomErrorAlertText = _tmpErrorRandomErrorAlertText
              val _tmpErrorUnknownError: String?
              _tmpErrorUnknownError = _cursor.getString(_cursorIndexOfErrorUnknownError)
              _result.errorUnknownError = _tmpErrorUnknownError
              val _tmpFeedbackEmailSubject: String?
              _tmpFeedbackEmailSubject = _cursor.getString(_cursorIndexOfFeedbackEmailSubject)
              _result.feedbackEmailSubject = _tmpFeedbackEmailSubject
              val _tmpMobileGeneralUserFeedbackLink: String?
              _tmpMobileGeneralUserFeedbackLink = _cursor.getString(_cursorIndexOfMobileGeneralUserFeedbackLink)
              _result.mobileGeneralUserFeedbackLink = _tmpMobileGeneralUserFeedbackLink
              val _tmpMyProfileImageUploadFailed: String?
              _tmpMyProfileImageUploadFailed = _cursor.getString(_cursorIndexOfMyProfileImageUploadFailed)
              _result.myProfileImageUploadFailed = _tmpMyProfileImageUploadFailed
              val _tmpProfileSaveFailure: String?
              _tmpProfileSaveFailure = _cursor.getString(_cursorIndexOfProfileSaveFailure)
              _result.profileSaveFailure = _tmpProfileSaveFailure
              val _tmpLoginLoadingText: String?
              _tmpLoginLoadingText = _cursor.getString(_cursorIndexOfLoginLoadingText)
              _result.loginLoadingText = _tmpLoginLoadingText
              val _tmpMatchCongratulationsText: String?
              _tmpMatchCongratulationsText = _cursor.getString(_cursorIndexOfMatchCongratulationsText)
              _result.matchCongratulationsText = _tmpMatchCongratulationsText
              val _tmpMatchHandshakeMsgFallback: String?
              _tmpMatchHandshakeMsgFallback = _cursor.getString(_cursorIndexOfMatchHandshakeMsgFallback)
              _result.matchHandshakeMsgFallback = _tmpMatchHandshakeMsgFallback
              val _tmpMatchKeepSwipingButtonTitle: String?
              _tmpMatchKeepSwipingButtonTitle = _cursor.getString(_cursorIndexOfMatchKeepSwipingButtonTitle)
              _result.matchKeepSwipingButtonTitle = _tmpMatchKeepSwipingButtonTitle
              val _tmpMatchMutualInterestText: String?
              _tmpMatchMutualInterestText = _cursor.getString(_cursorIndexOfMatchMutualInterestText)
              _result.matchMutualInterestText = _tmpMatchMutualInterestText
              val _tmpMatchSendMessageButtonTitle: String?
              _tmpMatchSendMessageButtonTitle = _cursor.getString(_cursorIndexOfMatchSendMessageButtonTitle)
              _result.matchSendMessageButtonTitle = _tmpMatchSendMessageButtonTitle
              val _tmpMyProfileLogout: String?
              _tmpMyProfileLogout = _cursor.getString(_cursorIndexOfMyProfileLogout)
              _result.myProfileLogout = _tmpMyProfileLogout
              val _tmpProfileHeadlineTitle: String?
              _tmpProfileHeadlineTitle = _cursor.getString(_cursorIndexOfProfileHeadlineTitle)
              _result.profileHeadlineTitle = _tmpProfileHeadlineTitle
              val _tmpToolbarHome: String?
              _tmpToolbarHome = _cursor.getString(_cursorIndexOfToolbarHome)
              _result.toolbarHome = _tmpToolbarHome
              val _tmpToolbarChats: String?
              _tmpToolbarChats = _cursor.getString(_cursorIndexOfToolbarChats)
              _result.toolbarChats = _tmpToolbarChats
              val _tmpSettingsYourProfile: String?
              _tmpSettingsYourProfile = _cursor.getString(_cursorIndexOfSettingsYourProfile)
              _result.settingsYourProfile = _tmpSettingsYourProfile
              val _tmpNoConnectionsText: String?
              _tmpNoConnectionsText = _cursor.getString(_cursorIndexOfNoConnectionsText)
              _result.noConnectionsText = _tmpNoConnectionsText
              val _tmpAttendeeListTitle: String?
              _tmpAttendeeListTitle = _cursor.getString(_cursorIndexOfAttendeeListTitle)
              _result.attendeeListTitle = _tmpAttendeeListTitle
              val _tmpMobileSessionAttendeeListSearchPlaceholder: String?
              _tmpMobileSessionAttendeeListSearchPlaceholder = _cursor.getString(_cursorIndexOfMobileSessionAttendeeListSearchPlaceholder)
              _result.mobileSessionAttendeeListSearchPlaceholder = _tmpMobileSessionAttendeeListSearchPlaceholder
              val _tmpSwipeScreenFetchingRecommendations: String?
              _tmpSwipeScreenFetchingRecommendations = _cursor.getString(_cursorIndexOfSwipeScreenFetchingRecommendations)
              _result.swipeScreenFetchingRecommendations = _tmpSwipeScreenFetchingRecommendations
              val _tmpWhiteLabelBadgeIdLandingScreenSponsorLabel: String?
              _tmpWhiteLabelBadgeIdLandingScreenSponsorLabel = _cursor.getString(_cursorIndexOfWhiteLabelBadgeIdLandingScreenSponsorLabel)
              _result.whiteLabelBadgeIdLandingScreenSponsorLabel = _tmpWhiteLabelBadgeIdLandingScreenSponsorLabel
              val _tmpUtilAdd: String?
              _tmpUtilAdd = _cursor.getString(_cursorIndexOfUtilAdd)
              _result.utilAdd = _tmpUtilAdd
              val _tmpEditProfileRecommendationsHeader: String?
              _tmpEditProfileRecommendationsHeader = _cursor.getString(_cursorIndexOfEditProfileRecommendationsHeader)
              _result.editProfileRecommendationsHeader = _tmpEditProfileRecommendationsHeader
              val _tmpMeetingStatus: String?
              _tmpMeetingStatus = _cursor.getString(_cursorIndexOfMeetingStatus)
              _result.meetingStatus = _tmpMeetingStatus
              val _tmpMeetingsAcceptButton: String?
              _tmpMeetingsAcceptButton = _cursor.getString(_cursorIndexOfMeetingsAcceptButton)
              _result.meetingsAcceptButton = _tmpMeetingsAcceptButton
              val _tmpMeetingsDeclineButton: String?
              _tmpMeetingsDeclineButton = _cursor.getString(_cursorIndexOfMeetingsDeclineButton)
              _result.meetingsDeclineButton = _tmpMeetingsDeclineButton
              val _tmpMeetingsRescheduleButton: String?
              _tmpMeetingsRescheduleButton = _cursor.getString(_cursorIndexOfMeetingsRescheduleButton)
              _result.meetingsRescheduleButton = _tmpMeetingsRescheduleButton
              val _tmpAccepted: String?
              _tmpAccepted = _cursor.getString(_cursorIndexOfAccepted)
              _result.accepted = _tmpAccepted
              val _tmpMeetingsDeclined: String?
              _tmpMeetingsDeclined = _cursor.getString(_cursorIndexOfMeetingsDeclined)
              _result.meetingsDeclined = _tmpMeetingsDeclined
              val _tmpScanListTitle: String?
              _tmpScanListTitle = _cursor.getString(_cursorIndexOfScanListTitle)
              _result.scanListTitle = _tmpScanListTitle
              val _tmpScannedByListTitle: String?
              _tmpScannedByListTitle = _cursor.getString(_cursorIndexOfScannedByListTitle)
              _result.scannedByListTitle = _tmpScannedByListTitle
              val _tmpOfflineScansTitle: String?
              _tmpOfflineScansTitle = _cursor.getString(_cursorIndexOfOfflineScansTitle)
              _result.offlineScansTitle = _tmpOfflineScansTitle
              val _tmpOfflineScansLabel: String?
              _tmpOfflineScansLabel = _cursor.getString(_cursorIndexOfOfflineScansLabel)
              _result.offlineScansLabel = _tmpOfflineScansLabel
              val _tmpOfflineScansBody: String?
              _tmpOfflineScansBody = _cursor.getString(_cursorIndexOfOfflineScansBody)
              _result.offlineScansBody = _tmpOfflineScansBody
              val _tmpOfflineScansSyncing: String?
              _tmpOfflineScansSyncing = _cursor.getString(_cursorIndexOfOfflineScansSyncing)
              _result.offlineScansSyncing = _tmpOfflineScansSyncing
              val _tmpScanYouScanned: String?
              _tmpScanYouScanned = _cursor.getString(_cursorIndexOfScanYouScanned)
              _result.scanYouScanned = _tmpScanYouScanned
              val _tmpMobileBadgeScanToastBodySuccess: String?
              _tmpMobileBadgeScanToastBodySuccess = _cursor.getString(_cursorIndexOfMobileBadgeScanToastBodySuccess)
              _result.mobileBadgeScanToastBodySuccess = _tmpMobileBadgeScanToastBodySuccess
              val _tmpScanActionLabel: String?
              _tmpScanActionLabel = _cursor.getString(_cursorIndexOfScanActionLabel)
              _result.scanActionLabel = _tmpScanActionLabel
              val _tmpScannedListLabel: String?
              _tmpScannedListLabel = _cursor.getString(_cursorIndexOfScannedListLabel)
              _result.scannedListLabel = _tmpScannedListLabel
              val _tmpScannedByListLabel: String?
              _tmpScannedByListLabel = _cursor.getString(_cursorIndexOfScannedByListLabel)
              _result.scannedByListLabel = _tmpScannedByListLabel
              val _tmpScanHeader: String?
              _tmpScanHeader = _cursor.getString(_cursorIndexOfScanHeader)
              _result.scanHeader = _tmpScanHeader
              val _tmpSessionScannerHeader: String?
              _tmpSessionScannerHeader = _cursor.getString(_cursorIndexOfSessionScannerHeader)
              _result.sessionScannerHeader = _tmpSessionScannerHeader
              val _tmpSessionScanSelectASession: String?
              _tmpSessionScanSelectASession = _cursor.getString(_cursorIndexOfSessionScanSelectASession)
              _result.sessionScanSelectASession = _tmpSessionScanSelectASession
              val _tmpSessionScanSearchSessions: String?
              _tmpSessionScanSearchSessions = _cursor.getString(_cursorIndexOfSessionScanSearchSessions)
              _result.sessionScanSearchSessions = _tmpSessionScanSearchSessions
              val _tmpSessionScanToastSuccess: String?
              _tmpSessionScanToastSuccess = _cursor.getString(_cursorIndexOfSessionScanToastSuccess)
              _result.sessionScanToastSuccess = _tmpSessionScanToastSuccess
              val _tmpSessionScanToastFail: String?
              _tmpSessionScanToastFail = _cursor.getString(_cursorIndexOfSessionScanToastFail)
              _result.sessionScanToastFail = _tmpSessionScanToastFail
              val _tmpScanErrorText: String?
              _tmpScanErrorText = _cursor.getString(_cursorIndexOfScanErrorText)
              _result.scanErrorText = _tmpScanErrorText
              val _tmpScanErrorHeader: String?
              _tmpScanErrorHeader = _cursor.getString(_cursorIndexOfScanErrorHeader)
              _result.scanErrorHeader = _tmpScanErrorHeader
              val _tmpScanActionErrorLimit: String?
              _tmpScanActionErrorLimit = _cursor.getString(_cursorIndexOfScanActionErrorLimit)
              _result.scanActionErrorLimit = _tmpScanActionErrorLimit
              val _tmpOfflineScanLimitReached: String?
              _tmpOfflineScanLimitReached = _cursor.getString(_cursorIndexOfOfflineScanLimitReached)
              _result.offlineScanLimitReached = _tmpOfflineScanLimitReached
              val _tmpMobileBadgeScanToastHeader: String?
              _tmpMobileBadgeScanToastHeader = _cursor.getString(_cursorIndexOfMobileBadgeScanToastHeader)
              _result.mobileBadgeScanToastHeader = _tmpMobileBadgeScanToastHeader
              val _tmpScanBadgeNotRecognized: String?
              _tmpScanBadgeNotRecognized = _cursor.getString(_cursorIndexOfScanBadgeNotRecognized)
              _result.scanBadgeNotRecognized = _tmpScanBadgeNotRecognized
              val _tmpMobileBadgeScanToastBody: String?
              _tmpMobileBadgeScanToastBody = _cursor.getString(_cursorIndexOfMobileBadgeScanToastBody)
              _result.mobileBadgeScanToastBody = _tmpMobileBadgeScanToastBody
              val _tmpOfflinePopupTitle: String?
              _tmpOfflinePopupTitle = _cursor.getString(_cursorIndexOfOfflinePopupTitle)
              _result.offlinePopupTitle = _tmpOfflinePopupTitle
              val _tmpOfflinePopupSubtext: String?
              _tmpOfflinePopupSubtext = _cursor.getString(_cursorIndexOfOfflinePopupSubtext)
              _result.offlinePopupSubtext = _tmpOfflinePopupSubtext
              val _tmpMatchMutualRequestButton: String?
              _tmpMatchMutualRequestButton = _cursor.getString(_cursorIndexOfMatchMutualRequestButton)
              _result.matchMutualRequestButton = _tmpMatchMutualRequestButton
              val _tmpMeetingsScheduled: String?
              _tmpMeetingsScheduled = _cursor.getString(_cursorIndexOfMeetingsScheduled)
              _result.meetingsScheduled = _tmpMeetingsScheduled
              val _tmpMeetingsExpired: String?
              _tmpMeetingsExpired = _cursor.getString(_cursorIndexOfMeetingsExpired)
              _result.meetingsExpired = _tmpMeetingsExpired
              val _tmpUtilCompleted: String?
              _tmpUtilCompleted = _cursor.getString(_cursorIndexOfUtilCompleted)
              _result.utilCompleted = _tmpUtilCompleted
              val _tmpUtilConfirmed: String?
              _tmpUtilConfirmed = _cursor.getString(_cursorIndexOfUtilConfirmed)
              _result.utilConfirmed = _tmpUtilConfirmed
              val _tmpToolbarMeetings: String?
              _tmpToolbarMeetings = _cursor.getString(_cursorIndexOfToolbarMeetings)
              _result.toolbarMeetings = _tmpToolbarMeetings
              val _tmpMeetingsNewMeetingDatePlaceholder: String?
              _tmpMeetingsNewMeetingDatePlaceholder = _cursor.getString(_cursorIndexOfMeetingsNewMeetingDatePlaceholder)
              _result.meetingsNewMeetingDatePlaceholder = _tmpMeetingsNewMeetingDatePlaceholder
              val _tmpMeetingsNewMeetingTimePlaceholder: String?
              _tmpMeetingsNewMeetingTimePlaceholder = _cursor.getString(_cursorIndexOfMeetingsNewMeetingTimePlaceholder)
              _result.meetingsNewMeetingTimePlaceholder = _tmpMeetingsNewMeetingTimePlaceholder
              val _tmpMeetingsNewMeetingLocationPlaceholder: String?
              _tmpMeetingsNewMeetingLocationPlaceholder = _cursor.getString(_cursorIndexOfMeetingsNewMeetingLocationPlaceholder)
              _result.meetingsNewMeetingLocationPlaceholder = _tmpMeetingsNewMeetingLocationPlaceholder
              val _tmpMeetingsNewMeetingDateHeader: String?
              _tmpMeetingsNewMeetingDateHeader = _cursor.getString(_cursorIndexOfMeetingsNewMeetingDateHeader)
              _result.meetingsNewMeetingDateHeader = _tmpMeetingsNewMeetingDateHeader
              val _tmpMeetingsNewMeetingTimeHeader: String?
              _tmpMeetingsNewMeetingTimeHeader = _cursor.getString(_cursorIndexOfMeetingsNewMeetingTimeHeader)
              _result.meetingsNewMeetingTimeHeader = _tmpMeetingsNewMeetingTimeHeader
              val _tmpMeetingsNewMeetingLocationHeader: String?
              _tmpMeetingsNewMeetingLocationHeader = _cursor.getString(_cursorIndexOfMeetingsNewMeetingLocationHeader)
              _result.meetingsNewMeetingLocationHeader = _tmpMeetingsNewMeetingLocationHeader
              val _tmpMeetingsNewMeetingDatePickerTitle: String?
              _tmpMeetingsNewMeetingDatePickerTitle = _cursor.getString(_cursorIndexOfMeetingsNewMeetingDatePickerTitle)
              _result.meetingsNewMeetingDatePickerTitle = _tmpMeetingsNewMeetingDatePickerTitle
              val _tmpMeetingsNewMeetingTimePickerTitle: String?
              _tmpMeetingsNewMeetingTimePickerTitle = _cursor.getString(_cursorIndexOfMeetingsNewMeetingTimePickerTitle)
              _result.meetingsNewMeetingTimePickerTitle = _tmpMeetingsNewMeetingTimePickerTitle
              val _tmpMeetingsNewMeetingLocationPickerTitle: String?
              _tmpMeetingsNewMeetingLocationPickerTitle = _cursor.getString(_cursorIndexOfMeetingsNewMeetingLocationPickerTitle)
              _result.meetingsNewMeetingLocationPickerTitle = _tmpMeetingsNewMeetingLocationPickerTitle
              val _tmpMeetingsRescheduleMeetingTitle: String?
              _tmpMeetingsRescheduleMeetingTitle = _cursor.getString(_cursorIndexOfMeetingsRescheduleMeetingTitle)
              _result.meetingsRescheduleMeetingTitle = _tmpMeetingsRescheduleMeetingTitle
              val _tmpTeamsCreateMeetingError: String?
              _tmpTeamsCreateMeetingError = _cursor.getString(_cursorIndexOfTeamsCreateMeetingError)
              _result.teamsCreateMeetingError = _tmpTeamsCreateMeetingError
              val _tmpMeetingsEmptyScheduled: String?
              _tmpMeetingsEmptyScheduled = _cursor.getString(_cursorIndexOfMeetingsEmptyScheduled)
              _result.meetingsEmptyScheduled = _tmpMeetingsEmptyScheduled
              val _tmpLoginBadgeIdRetrieveSuccessButton: String?
              _tmpLoginBadgeIdRetrieveSuccessButton = _cursor.getString(_cursorIndexOfLoginBadgeIdRetrieveSuccessButton)
              _result.loginBadgeIdRetrieveSuccessButton = _tmpLoginBadgeIdRetrieveSuccessButton
              val _tmpLoginBadgeIdRetrieveSuccessHeader: String?
              _tmpLoginBadgeIdRetrieveSuccessHeader = _cursor.getString(_cursorIndexOfLoginBadgeIdRetrieveSuccessHeader)
              _result.loginBadgeIdRetrieveSuccessHeader = _tmpLoginBadgeIdRetrieveSuccessHeader
              val _tmpLoginBadgeIdRetrieveSuccessText: String?
              _tmpLoginBadgeIdRetrieveSuccessText = _cursor.getString(_cursorIndexOfLoginBadgeIdRetrieveSuccessText)
              _result.loginBadgeIdRetrieveSuccessText = _tmpLoginBadgeIdRetrieveSuccessText
              val _tmpLoginSSOEmail: String?
              _tmpLoginSSOEmail = _cursor.getString(_cursorIndexOfLoginSSOEmail)
              _result.loginSSOEmail = _tmpLoginSSOEmail
              val _tmpLoginSSOPassword: String?
              _tmpLoginSSOPassword = _cursor.getString(_cursorIndexOfLoginSSOPassword)
              _result.loginSSOPassword = _tmpLoginSSOPassword
              val _tmpLoginSSOErrorHeader: String?
              _tmpLoginSSOErrorHeader = _cursor.getString(_cursorIndexOfLoginSSOErrorHeader)
              _result.loginSSOErrorHeader = _tmpLoginSSOErrorHeader
              val _tmpLoginSSOErrorDescription: String?
              _tmpLoginSSOErrorDescription = _cursor.getString(_cursorIndexOfLoginSSOErrorDescription)
              _result.loginSSOErrorDescription = _tmpLoginSSOErrorDescription
              val _tmpMeetingParticipantsTitle: String?
              _tmpMeetingParticipantsTitle = _cursor.getString(_cursorIndexOfMeetingParticipantsTitle)
              _result.meetingParticipantsTitle = _tmpMeetingParticipantsTitle
              val _tmpAwaitingResponseText: String?
              _tmpAwaitingResponseText = _cursor.getString(_cursorIndexOfAwaitingResponseText)
              _result.awaitingResponseText = _tmpAwaitingResponseText
              val _tmpSplashLoadingText: String?
              _tmpSplashLoadingText = _cursor.getString(_cursorIndexOfSplashLoadingText)
              _result.splashLoadingText = _tmpSplashLoadingText
              val _tmpConnectionError: String?
              _tmpConnectionError = _cursor.getString(_cursorIndexOfConnectionError)
              _result.connectionError = _tmpConnectionError
              val _tmpConnectionRestored: String?
              _tmpConnectionRestored = _cursor.getString(_cursorIndexOfConnectionRestored)
              _result.connectionRestored = _tmpConnectionRestored
              val _tmpPromotedThingLabel: String?
              _tmpPromotedThingLabel = _cursor.getString(_cursorIndexOfPromotedThingLabel)
              _result.promotedThingLabel = _tmpPromotedThingLabel
              val _tmpConnectionErrorScreenText1: String?
              _tmpConnectionErrorScreenText1 = _cursor.getString(_cursorIndexOfConnectionErrorScreenText1)
              _result.connectionErrorScreenText1 = _tmpConnectionErrorScreenText1
              val _tmpConnectionErrorScreenText2: String?
              _tmpConnectionErrorScreenText2 = _cursor.getString(_cursorIndexOfConnectionErrorScreenText2)
              _result.connectionErrorScreenText2 = _tmpConnectionErrorScreenText2
              val _tmpConnectionErrorTitle: String?
              _tmpConnectionErrorTitle = _cursor.getString(_cursorIndexOfConnectionErrorTitle)
              _result.connectionErrorTitle = _tmpConnectionErrorTitle
              val _tmpToolbarNotifications: String?
              _tmpToolbarNotifications = _cursor.getString(_cursorIndexOfToolbarNotifications)
              _result.toolbarNotifications = _tmpToolbarNotifications
              val _tmpMeetingsEmptyButton: String?
              _tmpMeetingsEmptyButton = _cursor.getString(_cursorIndexOfMeetingsEmptyButton)
              _result.meetingsEmptyButton = _tmpMeetingsEmptyButton
              val _tmpMeetingsPending: String?
              _tmpMeetingsPending = _cursor.getString(_cursorIndexOfMeetingsPending)
              _result.meetingsPending = _tmpMeetingsPending
              val _tmpLoginSSOLoginHint: String?
              _tmpLoginSSOLoginHint = _cursor.getString(_cursorIndexOfLoginSSOLoginHint)
              _result.loginSSOLoginHint = _tmpLoginSSOLoginHint
              val _tmpScheduleButtonsMySchedule: String?
              _tmpScheduleButtonsMySchedule = _cursor.getString(_cursorIndexOfScheduleButtonsMySchedule)
              _result.scheduleButtonsMySchedule = _tmpScheduleButtonsMySchedule
              val _tmpScheduleButtonsEventProgram: String?
              _tmpScheduleButtonsEventProgram = _cursor.getString(_cursorIndexOfScheduleButtonsEventProgram)
              _result.scheduleButtonsEventProgram = _tmpScheduleButtonsEventProgram
              val _tmpTalteTixEmptyStateHeader: String?
              _tmpTalteTixEmptyStateHeader = _cursor.getString(_cursorIndexOfTalteTixEmptyStateHeader)
              _result.talteTixEmptyStateHeader = _tmpTalteTixEmptyStateHeader
              val _tmpTalteTixNoFilteredResults: String?
              _tmpTalteTixNoFilteredResults = _cursor.getString(_cursorIndexOfTalteTixNoFilteredResults)
              _result.talteTixNoFilteredResults = _tmpTalteTixNoFilteredResults
              val _tmpAid315whiteLabelLoginBadgeAndEmailEmail: String?
              _tmpAid315whiteLabelLoginBadgeAndEmailEmail = _cursor.getString(_cursorIndexOfAid315whiteLabelLoginBadgeAndEmailEmail)
              _result.aid315whiteLabelLoginBadgeAndEmailEmail = _tmpAid315whiteLabelLoginBadgeAndEmailEmail
              val _tmpAid315whiteLabelLoginBadgeAndEmailName: String?
              _tmpAid315whiteLabelLoginBadgeAndEmailName = _cursor.getString(_cursorIndexOfAid315whiteLabelLoginBadgeAndEmailName)
              _result.aid315whiteLabelLoginBadgeAndEmailName = _tmpAid315whiteLabelLoginBadgeAndEmailName
              val _tmpAid315whiteLabelLoginBadgeAndEmailCompany: String?
              _tmpAid315whiteLabelLoginBadgeAndEmailCompany = _cursor.getString(_cursorIndexOfAid315whiteLabelLoginBadgeAndEmailCompany)
              _result.aid315whiteLabelLoginBadgeAndEmailCompany = _tmpAid315whiteLabelLoginBadgeAndEmailCompany
              val _tmpAid315whiteLabelLoginBadgeAndEmailPhone: String?
              _tmpAid315whiteLabelLoginBadgeAndEmailPhone = _cursor.getString(_cursorIndexOfAid315whiteLabelLoginBadgeAndEmailPhone)
              _result.aid315whiteLabelLoginBadgeAndEmailPhone = _tmpAid315whiteLabelLoginBadgeAndEmailPhone
              val _tmpAid315whiteLabelLoginBadgeAndEmailJobTitle: String?
              _tmpAid315whiteLabelLoginBadgeAndEmailJobTitle = _cursor.getString(_cursorIndexOfAid315whiteLabelLoginBadgeAndEmailJobTitle)
              _result.aid315whiteLabelLoginBadgeAndEmailJobTitle = _tmpAid315whiteLabelLoginBadgeAndEmailJobTitle
              val _tmpAid315whiteLabelLoginBadgeAndEmailSubmitButton: String?
              _tmpAid315whiteLabelLoginBadgeAndEmailSubmitButton = _cursor.getString(_cursorIndexOfAid315whiteLabelLoginBadgeAndEmailSubmitButton)
              _result.aid315whiteLabelLoginBadgeAndEmailSubmitButton = _tmpAid315whiteLabelLoginBadgeAndEmailSubmitButton
              val _tmpAid315whiteLabelLoginBadgeAndEmailHeader: String?
              _tmpAid315whiteLabelLoginBadgeAndEmailHeader = _cursor.getString(_cursorIndexOfAid315whiteLabelLoginBadgeAndEmailHeader)
              _result.aid315whiteLabelLoginBadgeAndEmailHeader = _tmpAid315whiteLabelLoginBadgeAndEmailHeader
              val _tmpAboutCompanyName: String?
              _tmpAboutCompanyName = _cursor.getString(_cursorIndexOfAboutCompanyName)
              _result.aboutCompanyName = _tmpAboutCompanyName
              val _tmpAboutCompanyEmail: String?
              _tmpAboutCompanyEmail = _cursor.getString(_cursorIndexOfAboutCompanyEmail)
              _result.aboutCompanyEmail = _tmpAboutCompanyEmail
              val _tmpAboutCompanyWebsite: String?
              _tmpAboutCompanyWebsite = _cursor.getString(_cursorIndexOfAboutCompanyWebsite)
              _result.aboutCompanyWebsite = _tmpAboutCompanyWebsite
              val _tmpAboutCompanyDisclaimer: String?
              _tmpAboutCompanyDisclaimer = _cursor.getString(_cursorIndexOfAboutCompanyDisclaimer)
              _result.aboutCompanyDisclaimer = _tmpAboutCompanyDisclaimer
              val _tmpMyProfileLogoutAlert: String?
              _tmpMyProfileLogoutAlert = _cursor.getString(_cursorIndexOfMyProfileLogoutAlert)
              _result.myProfileLogoutAlert = _tmpMyProfileLogoutAlert
              val _tmpProfileSaveSuccess: String?
              _tmpProfileSaveSuccess = _cursor.getString(_cursorIndexOfProfileSaveSuccess)
              _result.profileSaveSuccess = _tmpProfileSaveSuccess
              val _tmpUtilCancel: String?
              _tmpUtilCancel = _cursor.getString(_cursorIndexOfUtilCancel)
              _result.utilCancel = _tmpUtilCancel
              val _tmpUtilConfirm: String?
              _tmpUtilConfirm = _cursor.getString(_cursorIndexOfUtilConfirm)
              _result.utilConfirm = _tmpUtilConfirm
              val _tmpUtilLoading: String?
              _tmpUtilLoading = _cursor.getString(_cursorIndexOfUtilLoading)
              _result.utilLoading = _tmpUtilLoading
              val _tmpLoadMoreButtonError: String?
              _tmpLoadMoreButtonError = _cursor.getString(_cursorIndexOfLoadMoreButtonError)
              _result.loadMoreButtonError = _tmpLoadMoreButtonError
              val _tmpNativeListFilterLoadingResults: String?
              _tmpNativeListFilterLoadingResults = _cursor.getString(_cursorIndexOfNativeListFilterLoadingResults)
              _result.nativeListFilterLoadingResults = _tmpNativeListFilterLoadingResults
              val _tmpWhiteLabelBadgeIdLandingScreenLoginButton: String?
              _tmpWhiteLabelBadgeIdLandingScreenLoginButton = _cursor.getString(_cursorIndexOfWhiteLabelBadgeIdLandingScreenLoginButton)
              _result.whiteLabelBadgeIdLandingScreenLoginButton = _tmpWhiteLabelBadgeIdLandingScreenLoginButton
              val _tmpLoginGuestButton: String?
              _tmpLoginGuestButton = _cursor.getString(_cursorIndexOfLoginGuestButton)
              _result.loginGuestButton = _tmpLoginGuestButton
              val _tmpLoginGuestAnonymousButton: String?
              _tmpLoginGuestAnonymousButton = _cursor.getString(_cursorIndexOfLoginGuestAnonymousButton)
              _result.loginGuestAnonymousButton = _tmpLoginGuestAnonymousButton
              val _tmpLoginAnonymousButton: String?
              _tmpLoginAnonymousButton = _cursor.getString(_cursorIndexOfLoginAnonymousButton)
              _result.loginAnonymousButton = _tmpLoginAnonymousButton
              val _tmpGripCompleteInvalidEmail: String?
              _tmpGripCompleteInvalidEmail = _cursor.getString(_cursorIndexOfGripCompleteInvalidEmail)
              _result.gripCompleteInvalidEmail = _tmpGripCompleteInvalidEmail
              val _tmpLoginNonGuestError: String?
              _tmpLoginNonGuestError = _cursor.getString(_cursorIndexOfLoginNonGuestError)
              _result.loginNonGuestError = _tmpLoginNonGuestError
              val _tmpTooManyRequestsError: String?
              _tmpTooManyRequestsError = _cursor.getString(_cursorIndexOfTooManyRequestsError)
              _result.tooManyRequestsError = _tmpTooManyRequestsError
              val _tmpUtilNo: String?
              _tmpUtilNo = _cursor.getString(_cursorIndexOfUtilNo)
              _result.utilNo = _tmpUtilNo
              val _tmpUtilYes: String?
              _tmpUtilYes = _cursor.getString(_cursorIndexOfUtilYes)
              _result.utilYes = _tmpUtilYes
              val _tmpCommunitiesSearchNoneFound: String?
              _tmpCommunitiesSearchNoneFound = _cursor.getString(_cursorIndexOfCommunitiesSearchNoneFound)
              _result.communitiesSearchNoneFound = _tmpCommunitiesSearchNoneFound
              val _tmpUtilOk: String?
              _tmpUtilOk = _cursor.getString(_cursorIndexOfUtilOk)
              _result.utilOk = _tmpUtilOk
              val _tmpUtilPlaceholderWriteHere: String?
              _tmpUtilPlaceholderWriteHere = _cursor.getString(_cursorIndexOfUtilPlaceholderWriteHere)
              _result.utilPlaceholderWriteHere = _tmpUtilPlaceholderWriteHere
              val _tmpUtilRetry: String?
              _tmpUtilRetry = _cursor.getString(_cursorIndexOfUtilRetry)
              _result.utilRetry = _tmpUtilRetry
              val _tmpUtilClose: String?
              _tmpUtilClose = _cursor.getString(_cursorIndexOfUtilClose)
              _result.utilClose = _tmpUtilClose
              val _tmpWhiteLabelLoginScreenHeader: String?
              _tmpWhiteLabelLoginScreenHeader = _cursor.getString(_cursorIndexOfWhiteLabelLoginScreenHeader)
              _result.whiteLabelLoginScreenHeader = _tmpWhiteLabelLoginScreenHeader
              val _tmpWhiteLabelLoginScreenDescription: String?
              _tmpWhiteLabelLoginScreenDescription = _cursor.getString(_cursorIndexOfWhiteLabelLoginScreenDescription)
              _result.whiteLabelLoginScreenDescription = _tmpWhiteLabelLoginScreenDescription
              val _tmpUtilSave: String?
              _tmpUtilSave = _cursor.getString(_cursorIndexOfUtilSave)
              _result.utilSave = _tmpUtilSave
              val _tmpProfileSaveChanges: String?
              _tmpProfileSaveChanges = _cursor.getString(_cursorIndexOfProfileSaveChanges)
              _result.profileSaveChanges = _tmpProfileSaveChanges
              val _tmpSettingsAboutUs: String?
              _tmpSettingsAboutUs = _cursor.getString(_cursorIndexOfSettingsAboutUs)
              _result.settingsAboutUs = _tmpSettingsAboutUs
              val _tmpSettingsUserFeedback: String?
              _tmpSettingsUserFeedback = _cursor.getString(_cursorIndexOfSettingsUserFeedback)
              _result.settingsUserFeedback = _tmpSettingsUserFeedback
              val _tmpSettingsLogout: String?
              _tmpSettingsLogout = _cursor.getString(_cursorIndexOfSettingsLogout)
              _result.settingsLogout = _tmpSettingsLogout
              val _tmpSwipeScreenNavbarLeftHeader: String?
              _tmpSwipeScreenNavbarLeftHeader = _cursor.getString(_cursorIndexOfSwipeScreenNavbarLeftHeader)
              _result.swipeScreenNavbarLeftHeader = _tmpSwipeScreenNavbarLeftHeader
              val _tmpSwipeScreenSwitchButton: String?
              _tmpSwipeScreenSwitchButton = _cursor.getString(_cursorIndexOfSwipeScreenSwitchButton)
              _result.swipeScreenSwitchButton = _tmpSwipeScreenSwitchButton
              val _tmpSessionScreenTitle: String?
              _tmpSessionScreenTitle = _cursor.getString(_cursorIndexOfSessionScreenTitle)
              _result.sessionScreenTitle = _tmpSessionScreenTitle
              val _tmpSessionScreenAddToSchedule: String?
              _tmpSessionScreenAddToSchedule = _cursor.getString(_cursorIndexOfSessionScreenAddToSchedule)
              _result.sessionScreenAddToSchedule = _tmpSessionScreenAddToSchedule
              val _tmpSessionScreenRemoveFromSchedule: String?
              _tmpSessionScreenRemoveFromSchedule = _cursor.getString(_cursorIndexOfSessionScreenRemoveFromSchedule)
              _result.sessionScreenRemoveFromSchedule = _tmpSessionScreenRemoveFromSchedule
              val _tmpSessionScreenShowMore: String?
              _tmpSessionScreenShowMore = _cursor.getString(_cursorIndexOfSessionScreenShowMore)
              _result.sessionScreenShowMore = _tmpSessionScreenShowMore
              val _tmpSessionScreenShowLess: String?
              _tmpSessionScreenShowLess = _cursor.getString(_cursorIndexOfSessionScreenShowLess)
              // The property name keeps the capital S of its column, while the local variable
              // above it starts in lower case.
              _result.SessionScreenShowLess = _tmpSessionScreenShowLess
              val _tmpSessionScreenExternalPolling: String?
              _tmpSessionScreenExternalPolling = _cursor.getString(_cursorIndexOfSessionScreenExternalPolling)
              _result.sessionScreenExternalPolling = _tmpSessionScreenExternalPolling
              val _tmpMeetingScheduleHeadline: String?
              _tmpMeetingScheduleHeadline = _cursor.getString(_cursorIndexOfMeetingScheduleHeadline)
              _result.meetingScheduleHeadline = _tmpMeetingScheduleHeadline
              val _tmpGdprConsentConfirmationButton: String?
              _tmpGdprConsentConfirmationButton = _cursor.getString(_cursorIndexOfGdprConsentConfirmationButton)
              _result.gdprConsentConfirmationButton = _tmpGdprConsentConfirmationButton
              val _tmpLoginAgreeDescription: String?
              _tmpLoginAgreeDescription = _cursor.getString(_cursorIndexOfLoginAgreeDescription)
              _result.loginAgreeDescription = _tmpLoginAgreeDescription
              val _tmpPrivacyPolicy: String?
              _tmpPrivacyPolicy = _cursor.getString(_cursorIndexOfPrivacyPolicy)
              _result.privacyPolicy = _tmpPrivacyPolicy
              val _tmpTermsAndConditions: String?
              _tmpTermsAndConditions = _cursor.getString(_cursorIndexOfTermsAndConditions)
              _result.termsAndConditions = _tmpTermsAndConditions
              val _tmpImprint: String?
              _tmpImprint = _cursor.getString(_cursorIndexOfImprint)
              _result.imprint = _tmpImprint
              val _tmpEditProfileFirstNameLabel: String?
              _tmpEditProfileFirstNameLabel = _cursor.getString(_cursorIndexOfEditProfileFirstNameLabel)
              _result.editProfileFirstNameLabel = _tmpEditProfileFirstNameLabel
              val _tmpEditProfileLastNameLabel: String?
              _tmpEditProfileLastNameLabel = _cursor.getString(_cursorIndexOfEditProfileLastNameLabel)
              _result.editProfileLastNameLabel = _tmpEditProfileLastNameLabel
              val _tmpConversationSearchHint: String?
              _tmpConversationSearchHint = _cursor.getString(_cursorIndexOfConversationSearchHint)
              _result.conversationSearchHint = _tmpConversationSearchHint
              val _tmpSearchEventPrefix: String?
              _tmpSearchEventPrefix = _cursor.getString(_cursorIndexOfSearchEventPrefix)
              _result.searchEventPrefix = _tmpSearchEventPrefix
              val _tmpPendingMeetingTooltip: String?
              _tmpPendingMeetingTooltip = _cursor.getString(_cursorIndexOfPendingMeetingTooltip)
              _result.pendingMeetingTooltip = _tmpPendingMeetingTooltip
              val _tmpPendingMeetingTooltipTitle: String?
              _tmpPendingMeetingTooltipTitle = _cursor.getString(_cursorIndexOfPendingMeetingTooltipTitle)
              _result.pendingMeetingTooltipTitle = _tmpPendingMeetingTooltipTitle
              val _tmpMoreTitlePrivacyPolicy: String?
              _tmpMoreTitlePrivacyPolicy = _cursor.getString(_cursorIndexOfMoreTitlePrivacyPolicy)
              _result.moreTitlePrivacyPolicy = _tmpMoreTitlePrivacyPolicy
              val _tmpMoreTitleAcceptableUsePolicy: String?
              _tmpMoreTitleAcceptableUsePolicy = _cursor.getString(_cursorIndexOfMoreTitleAcceptableUsePolicy)
              _result.moreTitleAcceptableUsePolicy = _tmpMoreTitleAcceptableUsePolicy
              val _tmpPermissionForbiddenMessage: String?
              _tmpPermissionForbiddenMessage = _cursor.getString(_cursorIndexOfPermissionForbiddenMessage)
              _result.permissionForbiddenMessage = _tmpPermissionForbiddenMessage
              val _tmpGripIdNotValidMessage: String?
              _tmpGripIdNotValidMessage = _cursor.getString(_cursorIndexOfGripIdNotValidMessage)
              _result.gripIdNotValidMessage = _tmpGripIdNotValidMessage
              val _tmpEmailInputHeader: String?
              _tmpEmailInputHeader = _cursor.getString(_cursorIndexOfEmailInputHeader)
              _result.emailInputHeader = _tmpEmailInputHeader
              val _tmpLoginGuestAnonymousHeader: String?
              _tmpLoginGuestAnonymousHeader = _cursor.getString(_cursorIndexOfLoginGuestAnonymousHeader)
              _result.loginGuestAnonymousHeader = _tmpLoginGuestAnonymousHeader
              val _tmpLoginBadgeRegistrationHeader: String?
              _tmpLoginBadgeRegistrationHeader = _cursor.getString(_cursorIndexOfLoginBadgeRegistrationHeader)
              _result.loginBadgeRegistrationHeader = _tmpLoginBadgeRegistrationHeader
              val _tmpEmailInputText: String?
              _tmpEmailInputText = _cursor.getString(_cursorIndexOfEmailInputText)
              _result.emailInputText = _tmpEmailInputText
              val _tmpLoginGuestAnonymousDescription: String?
              _tmpLoginGuestAnonymousDescription = _cursor.getString(_cursorIndexOfLoginGuestAnonymousDescription)
              _result.loginGuestAnonymousDescription = _tmpLoginGuestAnonymousDescription
              val _tmpLoginEmailPlaceholder: String?
              _tmpLoginEmailPlaceholder = _cursor.getString(_cursorIndexOfLoginEmailPlaceholder)
              _result.loginEmailPlaceholder = _tmpLoginEmailPlaceholder
              val _tmpLoginGuestEmailPlaceholder: String?
              _tmpLoginGuestEmailPlaceholder = _cursor.getString(_cursorIndexOfLoginGuestEmailPlaceholder)
              _result.loginGuestEmailPlaceholder = _tmpLoginGuestEmailPlaceholder
              val _tmpLoginSuccessHeader: String?
              _tmpLoginSuccessHeader = _cursor.getString(_cursorIndexOfLoginSuccessHeader)
              _result.loginSuccessHeader = _tmpLoginSuccessHeader
              val _tmpLoginSuccessDescription: String?
              _tmpLoginSuccessDescription = _cursor.getString(_cursorIndexOfLoginSuccessDescription)
              _result.loginSuccessDescription = _tmpLoginSuccessDescription
              val _tmpAid315loginInstructions2: String?
              _tmpAid315loginInstructions2 = _cursor.getString(_cursorIndexOfAid315loginInstructions2)
              _result.aid315loginInstructions2 = _tmpAid315loginInstructions2
              val _tmpLoginEmailContainerError: String?
              _tmpLoginEmailContainerError = _cursor.getString(_cursorIndexOfLoginEmailContainerError)
              _result.loginEmailContainerError = _tmpLoginEmailContainerError
              val _tmpLoginForgotPassword: String?
              _tmpLoginForgotPassword = _cursor.getString(_cursorIndexOfLoginForgotPassword)
              _result.loginForgotPassword = _tmpLoginForgotPassword
              val _tmpLoginEmailMagicLink: String?
              _tmpLoginEmailMagicLink = _cursor.getString(_cursorIndexOfLoginEmailMagicLink)
              _result.loginEmailMagicLink = _tmpLoginEmailMagicLink
              val _tmpLoginPasswordInvalid: String?
              _tmpLoginPasswordInvalid = _cursor.getString(_cursorIndexOfLoginPasswordInvalid)
              _result.loginPasswordInvalid = _tmpLoginPasswordInvalid
              val _tmpNewLoginUserNotFound: String?
              _tmpNewLoginUserNotFound = _cursor.getString(_cursorIndexOfNewLoginUserNotFound)
              _result.newLoginUserNotFound = _tmpNewLoginUserNotFound
              val _tmpLoginClaimAccountSuccessHeader: String?
              _tmpLoginClaimAccountSuccessHeader = _cursor.getString(_cursorIndexOfLoginClaimAccountSuccessHeader)
              _result.loginClaimAccountSuccessHeader = _tmpLoginClaimAccountSuccessHeader
              val _tmpLoginBadgeIdInstructions: String?
              _tmpLoginBadgeIdInstructions = _cursor.getString(_cursorIndexOfLoginBadgeIdInstructions)
              _result.loginBadgeIdInstructions = _tmpLoginBadgeIdInstructions
              val _tmpLoginClaimAccount: String?
              _tmpLoginClaimAccount = _cursor.getString(_cursorIndexOfLoginClaimAccount)
              _result.loginClaimAccount = _tmpLoginClaimAccount
              val _tmpLoginForgotBadgeId: String?
              _tmpLoginForgotBadgeId = _cursor.getString(_cursorIndexOfLoginForgotBadgeId)
              _result.loginForgotBadgeId = _tmpLoginForgotBadgeId
              val _tmpLoginRequestBadgeReminder: String?
              _tmpLoginRequestBadgeReminder = _cursor.getString(_cursorIndexOfLoginRequestBadgeReminder)
              _result.loginRequestBadgeReminder = _tmpLoginRequestBadgeReminder
              val _tmpLoginBadgeError1: String?
              _tmpLoginBadgeError1 = _cursor.getString(_cursorIndexOfLoginBadgeError1)
              _result.loginBadgeError1 = _tmpLoginBadgeError1
              val _tmpLoginBadgeError2: String?
              _tmpLoginBadgeError2 = _cursor.getString(_cursorIndexOfLoginBadgeError2)
              _result.loginBadgeError2 = _tmpLoginBadgeError2
              val _tmpLoginUnknownError: String?
              _tmpLoginUnknownError = _cursor.getString(_cursorIndexOfLoginUnknownError)
              _result.loginUnknownError = _tmpLoginUnknownError
              val _tmpLoginBadgeRegistration: String?
              _tmpLoginBadgeRegistration = _cursor.getString(_cursorIndexOfLoginBadgeRegistration)
              _result.loginBadgeRegistration = _tmpLoginBadgeRegistration
              val _tmpLoginCreateAccountBelow: String?
              _tmpLoginCreateAccountBelow = _cursor.getString(_cursorIndexOfLoginCreateAccountBelow)
              _result.loginCreateAccountBelow = _tmpLoginCreateAccountBelow
              val _tmpLoginEmailBadgeComboError: String?
              _tmpLoginEmailBadgeComboError = _cursor.getString(_cursorIndexOfLoginEmailBadgeComboError)
              _result.loginEmailBadgeComboError = _tmpLoginEmailBadgeComboError
              val _tmpLoginCreateAccount: String?
              _tmpLoginCreateAccount = _cursor.getString(_cursorIndexOfLoginCreateAccount)
              _result.loginCreateAccount = _tmpLoginCreateAccount
              val _tmpPasswordLength: String?
              _tmpPasswordLength = _cursor.getString(_cursorIndexOfPasswordLength)
              _result.passwordLength = _tmpPasswordLength
              val _tmpPasswordMatch: String?
              _tmpPasswordMatch = _cursor.getString(_cursorIndexOfPasswordMatch)
              _result.passwordMatch = _tmpPasswordMatch
              val _tmpLoginPasswordPlaceholder: String?
              _tmpLoginPasswordPlaceholder = _cursor.getString(_cursorIndexOfLoginPasswordPlaceholder)
              _result.loginPasswordPlaceholder = _tmpLoginPasswordPlaceholder
              val _tmpLoginCreatePassword: String?
              _tmpLoginCreatePassword = _cursor.getString(_cursorIndexOfLoginCreatePassword)
              _result.loginCreatePassword = _tmpLoginCreatePassword
              val _tmpConfirmPassword: String?
              _tmpConfirmPassword = _cursor.getString(_cursorIndexOfConfirmPassword)
              _result.confirmPassword = _tmpConfirmPassword
              val _tmpLoginPasswordHeader: String?
              _tmpLoginPasswordHeader = _cursor.getString(_cursorIndexOfLoginPasswordHeader)
              _result.loginPasswordHeader = _tmpLoginPasswordHeader
              val _tmpProfileQRCodeText: String?
              _tmpProfileQRCodeText = _cursor.getString(_cursorIndexOfProfileQRCodeText)
              _result.profileQRCodeText = _tmpProfileQRCodeText
              val _tmpSessionMaxAttendeesReached: String?
              _tmpSessionMaxAttendeesReached = _cursor.getString(_cursorIndexOfSessionMaxAttendeesReached)
              _result.sessionMaxAttendeesReached = _tmpSessionMaxAttendeesReached
              val _tmpFeedbackAlertFail: String?
              _tmpFeedbackAlertFail = _cursor.getString(_cursorIndexOfFeedbackAlertFail)
              _result.feedbackAlertFail = _tmpFeedbackAlertFail
              val _tmpRatingButtonsMeetingTitle: String?
              _tmpRatingButtonsMeetingTitle = _cursor.getString(_cursorIndexOfRatingButtonsMeetingTitle)
              _result.ratingButtonsMeetingTitle = _tmpRatingButtonsMeetingTitle
              val _tmpRatingButtonsMeetingSubtitle: String?
              _tmpRatingButtonsMeetingSubtitle = _cursor.getString(_cursorIndexOfRatingButtonsMeetingSubtitle)
              _result.ratingButtonsMeetingSubtitle = _tmpRatingButtonsMeetingSubtitle
              val _tmpRatingButtonsGood: String?
              _tmpRatingButtonsGood = _cursor.getString(_cursorIndexOfRatingButtonsGood)
              _result.ratingButtonsGood = _tmpRatingButtonsGood
              val _tmpRatingButtonsBad: String?
              _tmpRatingButtonsBad = _cursor.getString(_cursorIndexOfRatingButtonsBad)
              _result.ratingButtonsBad = _tmpRatingButtonsBad
              val _tmpRatingButtonsMeetingDidntHappen: String?
              _tmpRatingButtonsMeetingDidntHappen = _cursor.getString(_cursorIndexOfRatingButtonsMeetingDidntHappen)
              _result.ratingButtonsMeetingDidntHappen = _tmpRatingButtonsMeetingDidntHappen
              val _tmpRatingButtonsSessionTitle: String?
              _tmpRatingButtonsSessionTitle = _cursor.getString(_cursorIndexOfRatingButtonsSessionTitle)
              _result.ratingButtonsSessionTitle = _tmpRatingButtonsSessionTitle
              val _tmpRatingButtonsDialogTitle: String?
              _tmpRatingButtonsDialogTitle = _cursor.getString(_cursorIndexOfRatingButtonsDialogTitle)
              _result.ratingButtonsDialogTitle = _tmpRatingButtonsDialogTitle
              val _tmpRatingButtonsDialogSessionText: String?
              _tmpRatingButtonsDialogSessionText = _cursor.getString(_cursorIndexOfRatingButtonsDialogSessionText)
              _result.ratingButtonsDialogSessionText = _tmpRatingButtonsDialogSessionText
              val _tmpRatingButtonsDialogMeetingText: String?
              _tmpRatingButtonsDialogMeetingText = _cursor.getString(_cursorIndexOfRatingButtonsDialogMeetingText)
              _result.ratingButtonsDialogMeetingText = _tmpRatingButtonsDialogMeetingText
              val _tmpScheduleOverlayButtonText: String?
              _tmpScheduleOverlayButtonText = _cursor.getString(_cursorIndexOfScheduleOverlayButtonText)
              _result.scheduleOverlayButtonText = _tmpScheduleOverlayButtonText
              val _tmpMeetingSentStatusSent: String?
              _tmpMeetingSentStatusSent = _cursor.getString(_cursorIndexOfMeetingSentStatusSent)
              _result.meetingSentStatusSent = _tmpMeetingSentStatusSent
              val _tmpMeetingSentStatusSeen: String?
              _tmpMeetingSentStatusSeen = _cursor.getString(_cursorIndexOfMeetingSentStatusSeen)
              _result.meetingSentStatusSeen = _tmpMeetingSentStatusSeen
              val _tmpOnboardingMetadataPlaceholder: String?
              _tmpOnboardingMetadataPlaceholder = _cursor.getString(_cursorIndexOfOnboardingMetadataPlaceholder)
              _result.onboardingMetadataPlaceholder = _tmpOnboardingMetadataPlaceholder
              val _tmpHomeRecommendations: String?
              _tmpHomeRecommendations = _cursor.getString(_cursorIndexOfHomeRecommendations)
              _result.homeRecommendations = _tmpHomeRecommendations
              val _tmpSkip: String?
              _tmpSkip = _cursor.getString(_cursorIndexOfSkip)
              _result.skip = _tmpSkip
              val _tmpPlacesAvailable: String?
              _tmpPlacesAvailable = _cursor.getString(_cursorIndexOfPlacesAvailable)
              _result.placesAvailable = _tmpPlacesAvailable
              val _tmpTags: String?
              _tmpTags = _cursor.getString(_cursorIndexOfTags)
              _result.tags = _tmpTags
              val _tmpMeetingsNewMeetingCommentHeader: String?
              _tmpMeetingsNewMeetingCommentHeader = _cursor.getString(_cursorIndexOfMeetingsNewMeetingCommentHeader)
              _result.meetingsNewMeetingCommentHeader = _tmpMeetingsNewMeetingCommentHeader
              val _tmpMeetingsNewMeetingCommentPlaceholder: String?
              _tmpMeetingsNewMeetingCommentPlaceholder = _cursor.getString(_cursorIndexOfMeetingsNewMeetingCommentPlaceholder)
              _result.meetingsNewMeetingCommentPlaceholder = _tmpMeetingsNewMeetingCommentPlaceholder
              val _tmpUnavailabilityNoUpcomingSlots: String?
              _tmpUnavailabilityNoUpcomingSlots = _cursor.getString(_cursorIndexOfUnavailabilityNoUpcomingSlots)
              _result.unavailabilityNoUpcomingSlots = _tmpUnavailabilityNoUpcomingSlots
              val _tmpNoSlotsAvailableMessage: String?
              _tmpNoSlotsAvailableMessage = _cursor.getString(_cursorIndexOfNoSlotsAvailableMessage)
              _result.noSlotsAvailableMessage = _tmpNoSlotsAvailableMessage
              val _tmpOnboardingConfirmPreferencesTitle: String?
              _tmpOnboardingConfirmPreferencesTitle = _cursor.getString(_cursorIndexOfOnboardingConfirmPreferencesTitle)
              _result.onboardingConfirmPreferencesTitle = _tmpOnboardingConfirmPreferencesTitle
              val _tmpOnboardingConfirmPreferencesSubtitle: String?
              _tmpOnboardingConfirmPreferencesSubtitle = _cursor.getString(_cursorIndexOfOnboardingConfirmPreferencesSubtitle)
              _result.onboardingConfirmPreferencesSubtitle = _tmpOnboardingConfirmPreferencesSubtitle
              val _tmpOnboardingMetadataOptionsText: String?
              _tmpOnboardingMetadataOptionsText = _cursor.getString(_cursorIndexOfOnboardingMetadataOptionsText)
              _result.onboardingMetadataOptionsText = _tmpOnboardingMetadataOptionsText
              val _tmpMultichoice: String?
              _tmpMultichoice = _cursor.getString(_cursorIndexOfMultichoice)
              // The assignment targets use the capitalised property names, matching the column
              // names resolved for them earlier.
              _result.Multichoice = _tmpMultichoice
              val _tmpSinglechoice: String?
              _tmpSinglechoice = _cursor.getString(_cursorIndexOfSinglechoice)
              _result.Singlechoice = _tmpSinglechoice
              val _tmpMultivaluefreeform: String?
              _tmpMultivaluefreeform = _cursor.getString(_cursorIndexOfMultivaluefreeform)
              _result.Multivaluefreeform = _tmpMultivaluefreeform
              val _tmpSinglevaluefreeform: String?
              _tmpSinglevaluefreeform = _cursor.getString(_cursorIndexOfSinglevaluefreeform)
              _result.Singlevaluefreeform = _tmpSinglevaluefreeform
              val _tmpProfileMetadataText: String?
              _tmpProfileMetadataText = _cursor.getString(_cursorIndexOfProfileMetadataText)
              _result.profileMetadataText = _tmpProfileMetadataText
              val _tmpActionSelectSourceTitle: String?
              _tmpActionSelectSourceTitle = _cursor.getString(_cursorIndexOfActionSelectSourceTitle)
              _result.actionSelectSourceTitle = _tmpActionSelectSourceTitle
              val _tmpActionTakeCameraPhotoItemTitle: String?
              _tmpActionTakeCameraPhotoItemTitle = _cursor.getString(_cursorIndexOfActionTakeCameraPhotoItemTitle)
              _result.actionTakeCameraPhotoItemTitle = _tmpActionTakeCameraPhotoItemTitle
              val _tmpActionSelectFromLibraryItemTitle: String?
              _tmpActionSelectFromLibraryItemTitle = _cursor.getString(_cursorIndexOfActionSelectFromLibraryItemTitle)
              _result.actionSelectFromLibraryItemTitle = _tmpActionSelectFromLibraryItemTitle
              val _tmpSessionsContributorAt: String?
              _tmpSessionsContributorAt = _cursor.getString(_cursorIndexOfSessionsContributorAt)
              _result.sessionsContributorAt = _tmpSessionsContributorAt
              val _tmpScheduleButtonSearch: String?
              _tmpScheduleButtonSearch = _cursor.getString(_cursorIndexOfScheduleButtonSearch)
              _result.scheduleButtonSearch = _tmpScheduleButtonSearch
              val _tmpScheduleButtonFilters: String?
              _tmpScheduleButtonFilters = _cursor.getString(_cursorIndexOfScheduleButtonFilters)
              _result.scheduleButtonFilters = _tmpScheduleButtonFilters
              val _tmpScheduleSearchHint: String?
              _tmpScheduleSearchHint = _cursor.getString(_cursorIndexOfScheduleSearchHint)
              _result.scheduleSearchHint = _tmpScheduleSearchHint
              val _tmpScheduleFilterScreenClear: String?
              _tmpScheduleFilterScreenClear = _cursor.getString(_cursorIndexOfScheduleFilterScreenClear)
              _result.scheduleFilterScreenClear = _tmpScheduleFilterScreenClear
              val _tmpScheduleFilterScreenDate: String?
              _tmpScheduleFilterScreenDate = _cursor.getString(_cursorIndexOfScheduleFilterScreenDate)
              _result.scheduleFilterScreenDate = _tmpScheduleFilterScreenDate
              val _tmpScheduleFilterScreenSelected: String?
              _tmpScheduleFilterScreenSelected = _cursor.getString(_cursorIndexOfScheduleFilterScreenSelected)
              _result.scheduleFilterScreenSelected = _tmpScheduleFilterScreenSelected
              val _tmpScheduleFilterScreenShowResults: String?
              _tmpScheduleFilterScreenShowResults = _cursor.getString(_cursorIndexOfScheduleFilterScreenShowResults)
              _result.scheduleFilterScreenShowResults = _tmpScheduleFilterScreenShowResults
              val _tmpScheduleClearFilters: String?
              _tmpScheduleClearFilters = _cursor.getString(_cursorIndexOfScheduleClearFilters)
              _result.scheduleClearFilters = _tmpScheduleClearFilters
              val _tmpFiltersClear: String?
              _tmpFiltersClear = _cursor.getString(_cursorIndexOfFiltersClear)
              _result.filtersClear = _tmpFiltersClear
              val _tmpGlobalSearchFiltersSidebarHeader: String?
              _tmpGlobalSearchFiltersSidebarHeader = _cursor.getString(_cursorIndexOfGlobalSearchFiltersSidebarHeader)
              _result.globalSearchFiltersSidebarHeader = _tmpGlobalSearchFiltersSidebarHeader
              val _tmpGlobalSearchFiltersSidebarApply: String?
              _tmpGlobalSearchFiltersSidebarApply = _cursor.getString(_cursorIndexOfGlobalSearchFiltersSidebarApply)
              _result.globalSearchFiltersSidebarApply = _tmpGlobalSearchFiltersSidebarApply
              val _tmpListFiltersSearchHintGeneric: String?
              _tmpListFiltersSearchHintGeneric = _cursor.getString(_cursorIndexOfListFiltersSearchHintGeneric)
              _result.listFiltersSearchHintGeneric = _tmpListFiltersSearchHintGeneric
              val _tmpEmptyFilterScreenTitleText: String?
              _tmpEmptyFilterScreenTitleText = _cursor.getString(_cursorIndexOfEmptyFilterScreenTitleText)
              _result.emptyFilterScreenTitleText = _tmpEmptyFilterScreenTitleText
              val _tmpEmptyNativeListDescription: String?
              _tmpEmptyNativeListDescription = _cursor.getString(_cursorIndexOfEmptyNativeListDescription)
              _result.emptyNativeListDescription = _tmpEmptyNativeListDescription
              val _tmpEmptyFilterScreenDescriptionText: String?
              _tmpEmptyFilterScreenDescriptionText = _cursor.getString(_cursorIndexOfEmptyFilterScreenDescriptionText)
              _result.emptyFilterScreenDescriptionText = _tmpEmptyFilterScreenDescriptionText
              val _tmpSessionScreenViewAttendeesEmptyTitle: String?
              _tmpSessionScreenViewAttendeesEmptyTitle = _cursor.getString(_cursorIndexOfSessionScreenViewAttendeesEmptyTitle)
              _result.sessionScreenViewAttendeesEmptyTitle = _tmpSessionScreenViewAttendeesEmptyTitle
              val _tmpSessionScreenViewAttendeesEmpty: String?
              _tmpSessionScreenViewAttendeesEmpty = _cursor.getString(_cursorIndexOfSessionScreenViewAttendeesEmpty)
              _result.sessionScreenViewAttendeesEmpty = _tmpSessionScreenViewAttendeesEmpty
              val _tmpListFiltersSearchTextTooSmall: String?
              _tmpListFiltersSearchTextTooSmall = _cursor.getString(_cursorIndexOfListFiltersSearchTextTooSmall)
              _result.listFiltersSearchTextTooSmall = _tmpListFiltersSearchTextTooSmall
              val _tmpSearchFilterDisabledTooltipNoValues: String?
              _tmpSearchFilterDisabledTooltipNoValues = _cursor.getString(_cursorIndexOfSearchFilterDisabledTooltipNoValues)
              _result.searchFilterDisabledTooltipNoValues = _tmpSearchFilterDisabledTooltipNoValues
              val _tmpUnswipeDialogText: String?
              _tmpUnswipeDialogText = _cursor.getString(_cursorIndexOfUnswipeDialogText)
              _result.unswipeDialogText = _tmpUnswipeDialogText
              val _tmpUnswipeSkipDialogText: String?
              _tmpUnswipeSkipDialogText = _cursor.getString(_cursorIndexOfUnswipeSkipDialogText)
              _result.unswipeSkipDialogText = _tmpUnswipeSkipDialogText
              val _tmpChatInterestedTitle: String?
              _tmpChatInterestedTitle = _cursor.getString(_cursorIndexOfChatInterestedTitle)
              _result.chatInterestedTitle = _tmpChatInterestedTitle
              val _tmpChatInterestedDescription: String?
              _tmpChatInterestedDescription = _cursor.getString(_cursorIndexOfChatInterestedDescription)
              _result.chatInterestedDescription = _tmpChatInterestedDescription
              val _tmpWorkshopsOrganizerLabel: String?
              _tmpWorkshopsOrganizerLabel = _cursor.getString(_cursorIndexOfWorkshopsOrganizerLabel)
              _result.workshopsOrganizerLabel = _tmpWorkshopsOrganizerLabel
              val _tmpHappeningNow: String?
              _tmpHappeningNow = _cursor.getString(_cursorIndexOfHappeningNow)
              _result.happeningNow = _tmpHappeningNow
              val _tmpScheduleComingUpNext: String?
              _tmpScheduleComingUpNext = _cursor.getString(_cursorIndexOfScheduleComingUpNext)
              _result.scheduleComingUpNext = _tmpScheduleComingUpNext
              val _tmpMeetingActionUnavailableError: String?
              _tmpMeetingActionUnavailableError = _cursor.getString(_cursorIndexOfMeetingActionUnavailableError)
              _result.meetingActionUnavailableError = _tmpMeetingActionUnavailableError
              val _tmpMultiuserMeetingMoreLabel: String?
              _tmpMultiuserMeetingMoreLabel = _cursor.getString(_cursorIndexOfMultiuserMeetingMoreLabel)
              _result.multiuserMeetingMoreLabel = _tmpMultiuserMeetingMoreLabel
              val _tmpMultiuserMeetingMeetingTitlePrefix: String?
              _tmpMultiuserMeetingMeetingTitlePrefix = _cursor.getString(_cursorIndexOfMultiuserMeetingMeetingTitlePrefix)
              _result.multiuserMeetingMeetingTitlePrefix = _tmpMultiuserMeetingMeetingTitlePrefix
              val _tmpScanActionError: String?
              _tmpScanActionError = _cursor.getString(_cursorIndexOfScanActionError)
              _result.scanActionError = _tmpScanActionError
              val _tmpScheduleVirtualMeetingLabel: String?
              _tmpScheduleVirtualMeetingLabel = _cursor.getString(_cursorIndexOfScheduleVirtualMeetingLabel)
              _result.scheduleVirtualMeetingLabel = _tmpScheduleVirtualMeetingLabel
              val _tmpMeetingsVirtualRoomButtonInactive: String?
              _tmpMeetingsVirtualRoomButtonInactive = _cursor.getString(_cursorIndexOfMeetingsVirtualRoomButtonInactive)
              _result.meetingsVirtualRoomButtonInactive = _tmpMeetingsVirtualRoomButtonInactive
              val _tmpMeetingsVirtualRoomClosedDescription: String?
              _tmpMeetingsVirtualRoomClosedDescription = _cursor.getString(_cursorIndexOfMeetingsVirtualRoomClosedDescription)
              _result.meetingsVirtualRoomClosedDescription = _tmpMeetingsVirtualRoomClosedDescription
              val _tmpMeetingsVirtualRoomButton: String?
              _tmpMeetingsVirtualRoomButton = _cursor.getString(_cursorIndexOfMeetingsVirtualRoomButton)
              _result.meetingsVirtualRoomButton = _tmpMeetingsVirtualRoomButton
              val _tmpMeetingsVirtualRoomOpenError: String?
              _tmpMeetingsVirtualRoomOpenError = _cursor.getString(_cursorIndexOfMeetingsVirtualRoomOpenError)
              _result.meetingsVirtualRoomOpenError = _tmpMeetingsVirtualRoomOpenError
              val _tmpEventTimezoneLabel: String?
              _tmpEventTimezoneLabel = _cursor.getString(_cursorIndexOfEventTimezoneLabel)
              _result.eventTimezoneLabel = _tmpEventTimezoneLabel
              val _tmpAllEventsTimezoneLabel: String?
              _tmpAllEventsTimezoneLabel = _cursor.getString(_cursorIndexOfAllEventsTimezoneLabel)
              _result.allEventsTimezoneLabel = _tmpAllEventsTimezoneLabel
              val _tmpSessionCardTimezone: String?
              _tmpSessionCardTimezone = _cursor.getString(_cursorIndexOfSessionCardTimezone)
              _result.sessionCardTimezone = _tmpSessionCardTimezone
              val _tmpWatchSessionRecording: String?
              _tmpWatchSessionRecording = _cursor.getString(_cursorIndexOfWatchSessionRecording)
              _result.watchSessionRecording = _tmpWatchSessionRecording
              val _tmpWatchLiveStream: String?
              _tmpWatchLiveStream = _cursor.getString(_cursorIndexOfWatchLiveStream)
              _result.watchLiveStream = _tmpWatchLiveStream
              val _tmpWatchLiveStreamVonageTitle: String?
              _tmpWatchLiveStreamVonageTitle = _cursor.getString(_cursorIndexOfWatchLiveStreamVonageTitle)
              _result.watchLiveStreamVonageTitle = _tmpWatchLiveStreamVonageTitle
              val _tmpWatchLiveStreamVonageSubtext: String?
              _tmpWatchLiveStreamVonageSubtext = _cursor.getString(_cursorIndexOfWatchLiveStreamVonageSubtext)
              _result.watchLiveStreamVonageSubtext = _tmpWatchLiveStreamVonageSubtext
              val _tmpGetSessionContent: String?
              _tmpGetSessionContent = _cursor.getString(_cursorIndexOfGetSessionContent)
              _result.getSessionContent = _tmpGetSessionContent
              val _tmpSessionScreenViewAttendees: String?
              _tmpSessionScreenViewAttendees = _cursor.getString(_cursorIndexOfSessionScreenViewAttendees)
              _result.sessionScreenViewAttendees = _tmpSessionScreenViewAttendees
              val _tmpUtilSubmit: String?
              _tmpUtilSubmit = _cursor.getString(_cursorIndexOfUtilSubmit)
              _result.utilSubmit = _tmpUtilSubmit
              val _tmpExistingFeedbackTitle: String?
              _tmpExistingFeedbackTitle = _cursor.getString(_cursorIndexOfExistingFeedbackTitle)
              _result.existingFeedbackTitle = _tmpExistingFeedbackTitle
              val _tmpExistingFeedbackDescription: String?
              _tmpExistingFeedbackDescription = _cursor.getString(_cursorIndexOfExistingFeedbackDescription)
              _result.existingFeedbackDescription = _tmpExistingFeedbackDescription
              val _tmpExistingExtendedFeedbackTitle: String?
              _tmpExistingExtendedFeedbackTitle = _cursor.getString(_cursorIndexOfExistingExtendedFeedbackTitle)
              _result.existingExtendedFeedbackTitle = _tmpExistingExtendedFeedbackTitle
              val _tmpSearchPlaceholder: String?
              _tmpSearchPlaceholder = _cursor.getString(_cursorIndexOfSearchPlaceholder)
              _result.searchPlaceholder = _tmpSearchPlaceholder
              val _tmpSearchHintMinimumCharacterMobile: String?
              _tmpSearchHintMinimumCharacterMobile = _cursor.getString(_cursorIndexOfSearchHintMinimumCharacterMobile)
              _result.searchHintMinimumCharacterMobile = _tmpSearchHintMinimumCharacterMobile
              val _tmpNativeListSortOptionsHeadline: String?
              _tmpNativeListSortOptionsHeadline = _cursor.getString(_cursorIndexOfNativeListSortOptionsHeadline)
              _result.nativeListSortOptionsHeadline = _tmpNativeListSortOptionsHeadline
              val _tmpMeetings: String?
              _tmpMeetings = _cursor.getString(_cursorIndexOfMeetings)
              _result.meetings = _tmpMeetings
              val _tmpSessionSponsor: String?
              _tmpSessionSponsor = _cursor.getString(_cursorIndexOfSessionSponsor)
              _result.sessionSponsor = _tmpSessionSponsor
              val _tmpWaveSessionWarningUnavailableOnMobile: String?
              _tmpWaveSessionWarningUnavailableOnMobile = _cursor.getString(_cursorIndexOfWaveSessionWarningUnavailableOnMobile)
              _result.waveSessionWarningUnavailableOnMobile = _tmpWaveSessionWarningUnavailableOnMobile
              val _tmpTooltipScheduleDisabledSpeaker: String?
              _tmpTooltipScheduleDisabledSpeaker = _cursor.getString(_cursorIndexOfTooltipScheduleDisabledSpeaker)
              _result.tooltipScheduleDisabledSpeaker = _tmpTooltipScheduleDisabledSpeaker
              val _tmpTeamsCopiedToClipboard: String?
              _tmpTeamsCopiedToClipboard = _cursor.getString(_cursorIndexOfTeamsCopiedToClipboard)
              _result.teamsCopiedToClipboard = _tmpTeamsCopiedToClipboard
              val _tmpNoMorePlacesAvailableSessionWarningMessageOnMobile: String?
              _tmpNoMorePlacesAvailableSessionWarningMessageOnMobile = _cursor.getString(_cursorIndexOfNoMorePlacesAvailableSessionWarningMessageOnMobile)
              _result.noMorePlacesAvailableSessionWarningMessageOnMobile = _tmpNoMorePlacesAvailableSessionWarningMessageOnMobile
              val _tmpContactDetailsExplanationOnboardingMobile: String?
              _tmpContactDetailsExplanationOnboardingMobile = _cursor.getString(_cursorIndexOfContactDetailsExplanationOnboardingMobile)
              _result.contactDetailsExplanationOnboardingMobile = _tmpContactDetailsExplanationOnboardingMobile
              val _tmpSessionScreenAddToScheduleSuccess: String?
              _tmpSessionScreenAddToScheduleSuccess = _cursor.getString(_cursorIndexOfSessionScreenAddToScheduleSuccess)
              _result.sessionScreenAddToScheduleSuccess = _tmpSessionScreenAddToScheduleSuccess
              val _tmpSessionScreenRemoveFromScheduleSuccess: String?
              _tmpSessionScreenRemoveFromScheduleSuccess = _cursor.getString(_cursorIndexOfSessionScreenRemoveFromScheduleSuccess)
              _result.sessionScreenRemoveFromScheduleSuccess = _tmpSessionScreenRemoveFromScheduleSuccess
              val _tmpPhoneNumber: String?
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber)
              _result.phoneNumber = _tmpPhoneNumber
              val _tmpEmail: String?
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail)
              _result.email = _tmpEmail
              val _tmpVisibility: String?
              _tmpVisibility = _cursor.getString(_cursorIndexOfVisibility)
              _result.visibility = _tmpVisibility
              val _tmpPrivate: String?
              _tmpPrivate = _cursor.getString(_cursorIndexOfPrivate)
              // The backticks let `private` be used as a property name instead of being parsed as
              // a visibility modifier.
              _result.`private` = _tmpPrivate
              val _tmpConnections: String?
              _tmpConnections = _cursor.getString(_cursorIndexOfConnections)
              _result.connections = _tmpConnections
              val _tmpPublic: String?
              _tmpPublic = _cursor.getString(_cursorIndexOfPublic)
              // Backticks here too, for the same reason as `private` above.
              _result.`public` = _tmpPublic
              val _tmpPublicTooltip: String?
              _tmpPublicTooltip = _cursor.getString(_cursorIndexOfPublicTooltip)
              _result.publicTooltip = _tmpPublicTooltip
              val _tmpConnectionsTooltip: String?
              _tmpConnectionsTooltip = _cursor.getString(_cursorIndexOfConnectionsTooltip)
              _result.connectionsTooltip = _tmpConnectionsTooltip
              val _tmpPrivateTooltipMobile: String?
              _tmpPrivateTooltipMobile = _cursor.getString(_cursorIndexOfPrivateTooltipMobile)
              _result.privateTooltipMobile = _tmpPrivateTooltipMobile
              val _tmpContactDetails: String?
              _tmpContactDetails = _cursor.getString(_cursorIndexOfContactDetails)
              _result.contactDetails = _tmpContactDetails
              val _tmpContactDetailsAndVisibilityHeaderMobile: String?
              _tmpContactDetailsAndVisibilityHeaderMobile = _cursor.getString(_cursorIndexOfContactDetailsAndVisibilityHeaderMobile)
              _result.contactDetailsAndVisibilityHeaderMobile = _tmpContactDetailsAndVisibilityHeaderMobile
              val _tmpContactDetailsExplanationMobile: String?
              _tmpContactDetailsExplanationMobile = _cursor.getString(_cursorIndexOfContactDetailsExplanationMobile)
              _result.contactDetailsExplanationMobile = _tmpContactDetailsExplanationMobile
              val _tmpEmailTooltipMobile: String?
              _tmpEmailTooltipMobile = _cursor.getString(_cursorIndexOfEmailTooltipMobile)
              _result.emailTooltipMobile = _tmpEmailTooltipMobile
              val _tmpInPerson: String?
              _tmpInPerson = _cursor.getString(_cursorIndexOfInPerson)
              _result.inPerson = _tmpInPerson
              val _tmpVirtual: String?
              _tmpVirtual = _cursor.getString(_cursorIndexOfVirtual)
              _result.virtual = _tmpVirtual
              val _tmpCanMeetInPerson: String?
              _tmpCanMeetInPerson = _cursor.getString(_cursorIndexOfCanMeetInPerson)
              _result.canMeetInPerson = _tmpCanMeetInPerson
              val _tmpCanMeetVirtually: String?
              _tmpCanMeetVirtually = _cursor.getString(_cursorIndexOfCanMeetVirtually)
              _result.canMeetVirtually = _tmpCanMeetVirtually
              val _tmpInPersonMeetingTag: String?
              _tmpInPersonMeetingTag = _cursor.getString(_cursorIndexOfInPersonMeetingTag)
              _result.inPersonMeetingTag = _tmpInPersonMeetingTag
              val _tmpScheduleMyScheduleSearchHint: String?
              _tmpScheduleMyScheduleSearchHint = _cursor.getString(_cursorIndexOfScheduleMyScheduleSearchHint)
              _result.scheduleMyScheduleSearchHint = _tmpScheduleMyScheduleSearchHint
              val _tmpEditProfileMessageTitle: String?
              _tmpEditProfileMessageTitle = _cursor.getString(_cursorIndexOfEditProfileMessageTitle)
              _result.editProfileMessageTitle = _tmpEditProfileMessageTitle
              val _tmpUtilSortBy: String?
              _tmpUtilSortBy = _cursor.getString(_cursorIndexOfUtilSortBy)
              _result.utilSortBy = _tmpUtilSortBy
              val _tmpHostedBuyerMobileAppEmptyStateTitle: String?
              _tmpHostedBuyerMobileAppEmptyStateTitle = _cursor.getString(_cursorIndexOfHostedBuyerMobileAppEmptyStateTitle)
              _result.hostedBuyerMobileAppEmptyStateTitle = _tmpHostedBuyerMobileAppEmptyStateTitle
              val _tmpHostedBuyerMobileAppEmptyStateMessage: String?
              _tmpHostedBuyerMobileAppEmptyStateMessage = _cursor.getString(_cursorIndexOfHostedBuyerMobileAppEmptyStateMessage)
              _result.hostedBuyerMobileAppEmptyStateMessage = _tmpHostedBuyerMobileAppEmptyStateMessage
              val _tmpMeetingsAvailableHybrid: String?
              _tmpMeetingsAvailableHybrid = _cursor.getString(_cursorIndexOfMeetingsAvailableHybrid)
              _result.meetingsAvailableHybrid = _tmpMeetingsAvailableHybrid
              val _tmpMeetingsAvailableVirtual: String?
              _tmpMeetingsAvailableVirtual = _cursor.getString(_cursorIndexOfMeetingsAvailableVirtual)
              _result.meetingsAvailableVirtual = _tmpMeetingsAvailableVirtual
              val _tmpMeetingsAvailableInPerson: String?
              _tmpMeetingsAvailableInPerson = _cursor.getString(_cursorIndexOfMeetingsAvailableInPerson)
              _result.meetingsAvailableInPerson = _tmpMeetingsAvailableInPerson
              val _tmpUtilChat: String?
              _tmpUtilChat = _cursor.getString(_cursorIndexOfUtilChat)
              _result.utilChat = _tmpUtilChat
              val _tmpSendIntroMessageButton: String?
              _tmpSendIntroMessageButton = _cursor.getString(_cursorIndexOfSendIntroMessageButton)
              _result.sendIntroMessageButton = _tmpSendIntroMessageButton
              val _tmpSwipeMessageTitle: String?
              _tmpSwipeMessageTitle = _cursor.getString(_cursorIndexOfSwipeMessageTitle)
              _result.swipeMessageTitle = _tmpSwipeMessageTitle
              val _tmpSwipeMessagePlaceholder: String?
              _tmpSwipeMessagePlaceholder = _cursor.getString(_cursorIndexOfSwipeMessagePlaceholder)
              _result.swipeMessagePlaceholder = _tmpSwipeMessagePlaceholder
              val _tmpErrorDefault: String?
              _tmpErrorDefault = _cursor.getString(_cursorIndexOfErrorDefault)
              _result.errorDefault = _tmpErrorDefault
              val _tmpFindMeAt: String?
              _tmpFindMeAt = _cursor.getString(_cursorIndexOfFindMeAt)
              _result.findMeAt = _tmpFindMeAt
              val _tmpRemoveConnection: String?
              _tmpRemoveConnection = _cursor.getString(_cursorIndexOfRemoveConnection)
              _result.removeConnection = _tmpRemoveConnection
              val _tmpFlag: String?
              _tmpFlag = _cursor.getString(_cursorIndexOfFlag)
              _result.flag = _tmpFlag
              val _tmpUserFlagTitle: String?
              _tmpUserFlagTitle = _cursor.getString(_cursorIndexOfUserFlagTitle)
              _result.userFlagTitle = _tmpUserFlagTitle
              val _tmpUserFlagDescription: String?
              _tmpUserFlagDescription = _cursor.getString(_cursorIndexOfUserFlagDescription)
              _result.userFlagDescription = _tmpUserFlagDescription
              val _tmpMobileFlagProfileToast: String?
              _tmpMobileFlagProfileToast = _cursor.getString(_cursorIndexOfMobileFlagProfileToast)
              _result.mobileFlagProfileToast = _tmpMobileFlagProfileToast
              val _tmpBlock: String?
              _tmpBlock = _cursor.getString(_cursorIndexOfBlock)
              _result.block = _tmpBlock
              val _tmpUserBlockTitle: String?
              _tmpUserBlockTitle = _cursor.getString(_cursorIndexOfUserBlockTitle)
              _result.userBlockTitle = _tmpUserBlockTitle
              val _tmpUserBlockDescription: String?
              _tmpUserBlockDescription = _cursor.getString(_cursorIndexOfUserBlockDescription)
              _result.userBlockDescription = _tmpUserBlockDescription
              val _tmpMobileBlockProfileToast: String?
              _tmpMobileBlockProfileToast = _cursor.getString(_cursorIndexOfMobileBlockProfileToast)
              _result.mobileBlockProfileToast = _tmpMobileBlockProfileToast
              val _tmpConnectionStatusSkipped: String?
              _tmpConnectionStatusSkipped = _cursor.getString(_cursorIndexOfConnectionStatusSkipped)
              _result.connectionStatusSkipped = _tmpConnectionStatusSkipped
              val _tmpInterestShownLabelMobile: String?
              _tmpInterestShownLabelMobile = _cursor.getString(_cursorIndexOfInterestShownLabelMobile)
              _result.interestShownLabelMobile = _tmpInterestShownLabelMobile
              val _tmpUtilConnected: String?
              _tmpUtilConnected = _cursor.getString(_cursorIndexOfUtilConnected)
              _result.utilConnected = _tmpUtilConnected
              val _tmpMobileNotesHeader: String?
              _tmpMobileNotesHeader = _cursor.getString(_cursorIndexOfMobileNotesHeader)
              _result.mobileNotesHeader = _tmpMobileNotesHeader
              val _tmpMobileNotesPlaceholder: String?
              _tmpMobileNotesPlaceholder = _cursor.getString(_cursorIndexOfMobileNotesPlaceholder)
              _result.mobileNotesPlaceholder = _tmpMobileNotesPlaceholder
              val _tmpMobileNotesSaveButton: String?
              _tmpMobileNotesSaveButton = _cursor.getString(_cursorIndexOfMobileNotesSaveButton)
              _result.mobileNotesSaveButton = _tmpMobileNotesSaveButton
              val _tmpMobileNotesDeleteButton: String?
              _tmpMobileNotesDeleteButton = _cursor.getString(_cursorIndexOfMobileNotesDeleteButton)
              _result.mobileNotesDeleteButton = _tmpMobileNotesDeleteButton
              val _tmpEdit: String?
              _tmpEdit = _cursor.getString(_cursorIndexOfEdit)
              _result.edit = _tmpEdit
              val _tmpUtilDelete: String?
              _tmpUtilDelete = _cursor.getString(_cursorIndexOfUtilDelete)
              _result.utilDelete = _tmpUtilDelete
              val _tmpMobileNotesDeleteModal: String?
              _tmpMobileNotesDeleteModal = _cursor.getString(_cursorIndexOfMobileNotesDeleteModal)
              _result.mobileNotesDeleteModal = _tmpMobileNotesDeleteModal
              val _tmpMobileNotesCopy: String?
              _tmpMobileNotesCopy = _cursor.getString(_cursorIndexOfMobileNotesCopy)
              _result.mobileNotesCopy = _tmpMobileNotesCopy
              val _tmpMobileNotesDeleted: String?
              _tmpMobileNotesDeleted = _cursor.getString(_cursorIndexOfMobileNotesDeleted)
              _result.mobileNotesDeleted = _tmpMobileNotesDeleted
              val _tmpMobileCrowdConnectOptHeader: String?
              _tmpMobileCrowdConnectOptHeader = _cursor.getString(_cursorIndexOfMobileCrowdConnectOptHeader)
              _result.mobileCrowdConnectOptHeader = _tmpMobileCrowdConnectOptHeader
              val _tmpMobileCrowdConnectOptBody: String?
              _tmpMobileCrowdConnectOptBody = _cursor.getString(_cursorIndexOfMobileCrowdConnectOptBody)
              _result.mobileCrowdConnectOptBody = _tmpMobileCrowdConnectOptBody
              val _tmpMobileCrowdConnectOptButton: String?
              _tmpMobileCrowdConnectOptButton = _cursor.getString(_cursorIndexOfMobileCrowdConnectOptButton)
              _result.mobileCrowdConnectOptButton = _tmpMobileCrowdConnectOptButton
              val _tmpMobileCrowdConnectOptInfo: String?
              _tmpMobileCrowdConnectOptInfo = _cursor.getString(_cursorIndexOfMobileCrowdConnectOptInfo)
              _result.mobileCrowdConnectOptInfo = _tmpMobileCrowdConnectOptInfo
              val _tmpMobileCrowdConnectOptSnack: String?
              _tmpMobileCrowdConnectOptSnack = _cursor.getString(_cursorIndexOfMobileCrowdConnectOptSnack)
              _result.mobileCrowdConnectOptSnack = _tmpMobileCrowdConnectOptSnack
              val _tmpMissingScanId: String?
              _tmpMissingScanId = _cursor.getString(_cursorIndexOfMissingScanId)
              _result.missingScanId = _tmpMissingScanId
              val _tmpSessionJoinPermissionError: String?
              _tmpSessionJoinPermissionError = _cursor.getString(_cursorIndexOfSessionJoinPermissionError)
              _result.sessionJoinPermissionError = _tmpSessionJoinPermissionError
              val _tmpMobileLeadScoreHeader: String?
              _tmpMobileLeadScoreHeader = _cursor.getString(_cursorIndexOfMobileLeadScoreHeader)
              _result.mobileLeadScoreHeader = _tmpMobileLeadScoreHeader
              val _tmpMobileLeadScoreSubtitle: String?
              _tmpMobileLeadScoreSubtitle = _cursor.getString(_cursorIndexOfMobileLeadScoreSubtitle)
              _result.mobileLeadScoreSubtitle = _tmpMobileLeadScoreSubtitle
              val _tmpPendingMeetingLimitReached: String?
              _tmpPendingMeetingLimitReached = _cursor.getString(_cursorIndexOfPendingMeetingLimitReached)
              _result.pendingMeetingLimitReached = _tmpPendingMeetingLimitReached
              val _tmpUtilViewAll: String?
              _tmpUtilViewAll = _cursor.getString(_cursorIndexOfUtilViewAll)
              _result.utilViewAll = _tmpUtilViewAll
              val _tmpSessionStreamNotYetAvailable: String?
              _tmpSessionStreamNotYetAvailable = _cursor.getString(_cursorIndexOfSessionStreamNotYetAvailable)
              _result.sessionStreamNotYetAvailable = _tmpSessionStreamNotYetAvailable
              val _tmpSyncToMyCalendar: String?
              _tmpSyncToMyCalendar = _cursor.getString(_cursorIndexOfSyncToMyCalendar)
              _result.syncToMyCalendar = _tmpSyncToMyCalendar
              val _tmpCalendarSyncMobileBody: String?
              _tmpCalendarSyncMobileBody = _cursor.getString(_cursorIndexOfCalendarSyncMobileBody)
              _result.calendarSyncMobileBody = _tmpCalendarSyncMobileBody
              val _tmpCalendarSyncMobileConfirm: String?
              _tmpCalendarSyncMobileConfirm = _cursor.getString(_cursorIndexOfCalendarSyncMobileConfirm)
              _result.calendarSyncMobileConfirm = _tmpCalendarSyncMobileConfirm
              val _tmpCalendarSyncMobileDeny: String?
              _tmpCalendarSyncMobileDeny = _cursor.getString(_cursorIndexOfCalendarSyncMobileDeny)
              _result.calendarSyncMobileDeny = _tmpCalendarSyncMobileDeny
              val _tmpCalendarSyncMobileMoreScreen: String?
              _tmpCalendarSyncMobileMoreScreen = _cursor.getString(_cursorIndexOfCalendarSyncMobileMoreScreen)
              _result.calendarSyncMobileMoreScreen = _tmpCalendarSyncMobileMoreScreen
              val _tmpMandatoryPopupTitle: String?
              _tmpMandatoryPopupTitle = _cursor.getString(_cursorIndexOfMandatoryPopupTitle)
              _result.mandatoryPopupTitle = _tmpMandatoryPopupTitle
              val _tmpMandatoryPopupDescription: String?
              _tmpMandatoryPopupDescription = _cursor.getString(_cursorIndexOfMandatoryPopupDescription)
              _result.mandatoryPopupDescription = _tmpMandatoryPopupDescription
              val _tmpRemoveMandatoryPopupDescription: String?
              _tmpRemoveMandatoryPopupDescription = _cursor.getString(_cursorIndexOfRemoveMandatoryPopupDescription)
              _result.removeMandatoryPopupDescription = _tmpRemoveMandatoryPopupDescription
              val _tmpMandatoryConfirmedLabel: String?
              _tmpMandatoryConfirmedLabel = _cursor.getString(_cursorIndexOfMandatoryConfirmedLabel)
              _result.mandatoryConfirmedLabel = _tmpMandatoryConfirmedLabel
              val _tmpMandatoryPopupButton: String?
              _tmpMandatoryPopupButton = _cursor.getString(_cursorIndexOfMandatoryPopupButton)
              _result.mandatoryPopupButton = _tmpMandatoryPopupButton
              val _tmpRemoveMandatoryPopupButton: String?
              _tmpRemoveMandatoryPopupButton = _cursor.getString(_cursorIndexOfRemoveMandatoryPopupButton)
              _result.removeMandatoryPopupButton = _tmpRemoveMandatoryPopupButton
              val _tmpMobilePushNotificationsOptInHeader: String?
              _tmpMobilePushNotificationsOptInHeader = _cursor.getString(_cursorIndexOfMobilePushNotificationsOptInHeader)
              _result.mobilePushNotificationsOptInHeader = _tmpMobilePushNotificationsOptInHeader
              val _tmpMobilePushNotificationsOptInBody: String?
              _tmpMobilePushNotificationsOptInBody = _cursor.getString(_cursorIndexOfMobilePushNotificationsOptInBody)
              _result.mobilePushNotificationsOptInBody = _tmpMobilePushNotificationsOptInBody
              val _tmpMobilePushNotificationsOptInButton1: String?
              _tmpMobilePushNotificationsOptInButton1 = _cursor.getString(_cursorIndexOfMobilePushNotificationsOptInButton1)
              _result.mobilePushNotificationsOptInButton1 = _tmpMobilePushNotificationsOptInButton1
              val _tmpMobilePushNotificationsOptInInfo: String?
              _tmpMobilePushNotificationsOptInInfo = _cursor.getString(_cursorIndexOfMobilePushNotificationsOptInInfo)
              _result.mobilePushNotificationsOptInInfo = _tmpMobilePushNotificationsOptInInfo
              val _tmpNotificationsEmptyDescription: String?
              _tmpNotificationsEmptyDescription = _cursor.getString(_cursorIndexOfNotificationsEmptyDescription)
              _result.notificationsEmptyDescription = _tmpNotificationsEmptyDescription
              val _tmpBadgeScanningTooltipUrl: String?
              _tmpBadgeScanningTooltipUrl = _cursor.getString(_cursorIndexOfBadgeScanningTooltipUrl)
              _result.badgeScanningTooltipUrl = _tmpBadgeScanningTooltipUrl
              val _tmpMustMeetEmptyStateTitle: String?
              _tmpMustMeetEmptyStateTitle = _cursor.getString(_cursorIndexOfMustMeetEmptyStateTitle)
              _result.mustMeetEmptyStateTitle = _tmpMustMeetEmptyStateTitle
              val _tmpMustMeetEmptyStateSubText: String?
              _tmpMustMeetEmptyStateSubText = _cursor.getString(_cursorIndexOfMustMeetEmptyStateSubText)
              _result.mustMeetEmptyStateSubText = _tmpMustMeetEmptyStateSubText
              val _tmpMustMeetEmptyStateButton: String?
              _tmpMustMeetEmptyStateButton = _cursor.getString(_cursorIndexOfMustMeetEmptyStateButton)
              _result.mustMeetEmptyStateButton = _tmpMustMeetEmptyStateButton
              val _tmpEditProfileNameLabel: String?
              _tmpEditProfileNameLabel = _cursor.getString(_cursorIndexOfEditProfileNameLabel)
              _result.editProfileNameLabel = _tmpEditProfileNameLabel
              val _tmpUtilGroup: String?
              _tmpUtilGroup = _cursor.getString(_cursorIndexOfUtilGroup)
              _result.utilGroup = _tmpUtilGroup
              val _tmpOpenSessionLink: String?
              _tmpOpenSessionLink = _cursor.getString(_cursorIndexOfOpenSessionLink)
              _result.openSessionLink = _tmpOpenSessionLink
              val _tmpEmptySearchResultsNoResultsForQuery: String?
              _tmpEmptySearchResultsNoResultsForQuery = _cursor.getString(_cursorIndexOfEmptySearchResultsNoResultsForQuery)
              _result.emptySearchResultsNoResultsForQuery = _tmpEmptySearchResultsNoResultsForQuery
              val _tmpEmptySearchResultsPageHeader: String?
              _tmpEmptySearchResultsPageHeader = _cursor.getString(_cursorIndexOfEmptySearchResultsPageHeader)
              _result.emptySearchResultsPageHeader = _tmpEmptySearchResultsPageHeader
              val _tmpEmptySearchResultsPageBulletPointOne: String?
              _tmpEmptySearchResultsPageBulletPointOne = _cursor.getString(_cursorIndexOfEmptySearchResultsPageBulletPointOne)
              _result.emptySearchResultsPageBulletPointOne = _tmpEmptySearchResultsPageBulletPointOne
              val _tmpEmptySearchResultsPageBulletPointTwo: String?
              _tmpEmptySearchResultsPageBulletPointTwo = _cursor.getString(_cursorIndexOfEmptySearchResultsPageBulletPointTwo)
              _result.emptySearchResultsPageBulletPointTwo = _tmpEmptySearchResultsPageBulletPointTwo
              val _tmpEmptySearchOrFiltersResultsPageNoResults: String?
              _tmpEmptySearchOrFiltersResultsPageNoResults = _cursor.getString(_cursorIndexOfEmptySearchOrFiltersResultsPageNoResults)
              _result.emptySearchOrFiltersResultsPageNoResults = _tmpEmptySearchOrFiltersResultsPageNoResults
              val _tmpEmptySearchOrFiltersResultsPageHeader: String?
              _tmpEmptySearchOrFiltersResultsPageHeader = _cursor.getString(_cursorIndexOfEmptySearchOrFiltersResultsPageHeader)
              _result.emptySearchOrFiltersResultsPageHeader = _tmpEmptySearchOrFiltersResultsPageHeader
              val _tmpEmptySearchOrFiltersResultsPageBulletPointOne: String?
              _tmpEmptySearchOrFiltersResultsPageBulletPointOne = _cursor.getString(_cursorIndexOfEmptySearchOrFiltersResultsPageBulletPointOne)
              _result.emptySearchOrFiltersResultsPageBulletPointOne = _tmpEmptySearchOrFiltersResultsPageBulletPointOne
              val _tmpMeetingsEmptyScheduleTitle: String?
              _tmpMeetingsEmptyScheduleTitle = _cursor.getString(_cursorIndexOfMeetingsEmptyScheduleTitle)
              _result.meetingsEmptyScheduleTitle = _tmpMeetingsEmptyScheduleTitle
              val _tmpMeetingsEmptyScheduleText: String?
              _tmpMeetingsEmptyScheduleText = _cursor.getString(_cursorIndexOfMeetingsEmptyScheduleText)
              _result.meetingsEmptyScheduleText = _tmpMeetingsEmptyScheduleText
              val _tmpGridMore: String?
              _tmpGridMore = _cursor.getString(_cursorIndexOfGridMore)
              _result.gridMore = _tmpGridMore
              val _tmpLeadQualAddCommentCTA: String?
              _tmpLeadQualAddCommentCTA = _cursor.getString(_cursorIndexOfLeadQualAddCommentCTA)
              _result.leadQualAddCommentCTA = _tmpLeadQualAddCommentCTA
              val _tmpAfterScanLeadQualTeamCTA: String?
              _tmpAfterScanLeadQualTeamCTA = _cursor.getString(_cursorIndexOfAfterScanLeadQualTeamCTA)
              _result.afterScanLeadQualTeamCTA = _tmpAfterScanLeadQualTeamCTA
              val _tmpLeadQualStartButton: String?
              _tmpLeadQualStartButton = _cursor.getString(_cursorIndexOfLeadQualStartButton)
              _result.leadQualStartButton = _tmpLeadQualStartButton
              val _tmpLeadQualIndividualPageTitle: String?
              _tmpLeadQualIndividualPageTitle = _cursor.getString(_cursorIndexOfLeadQualIndividualPageTitle)
              _result.leadQualIndividualPageTitle = _tmpLeadQualIndividualPageTitle
              val _tmpLeadQualHintCTA: String?
              _tmpLeadQualHintCTA = _cursor.getString(_cursorIndexOfLeadQualHintCTA)
              _result.leadQualHintCTA = _tmpLeadQualHintCTA
              val _tmpLeadQualFreeformFieldHint: String?
              _tmpLeadQualFreeformFieldHint = _cursor.getString(_cursorIndexOfLeadQualFreeformFieldHint)
              _result.leadQualFreeformFieldHint = _tmpLeadQualFreeformFieldHint
              val _tmpLeadQualSingleChoiceFieldHint: String?
              _tmpLeadQualSingleChoiceFieldHint = _cursor.getString(_cursorIndexOfLeadQualSingleChoiceFieldHint)
              _result.leadQualSingleChoiceFieldHint = _tmpLeadQualSingleChoiceFieldHint
              val _tmpLeadQualMultiChoiceFieldHint: String?
              _tmpLeadQualMultiChoiceFieldHint = _cursor.getString(_cursorIndexOfLeadQualMultiChoiceFieldHint)
              _result.leadQualMultiChoiceFieldHint = _tmpLeadQualMultiChoiceFieldHint
              val _tmpAfterScanLeadQualCTA: String?
              _tmpAfterScanLeadQualCTA = _cursor.getString(_cursorIndexOfAfterScanLeadQualCTA)
              _result.afterScanLeadQualCTA = _tmpAfterScanLeadQualCTA
              val _tmpMatchMutualViewProfileButton: String?
              _tmpMatchMutualViewProfileButton = _cursor.getString(_cursorIndexOfMatchMutualViewProfileButton)
              _result.matchMutualViewProfileButton = _tmpMatchMutualViewProfileButton
              val _tmpScanYouScannedOffline: String?
              _tmpScanYouScannedOffline = _cursor.getString(_cursorIndexOfScanYouScannedOffline)
              _result.scanYouScannedOffline = _tmpScanYouScannedOffline
              val _tmpAfterScanLeadQualOffline: String?
              _tmpAfterScanLeadQualOffline = _cursor.getString(_cursorIndexOfAfterScanLeadQualOffline)
              _result.afterScanLeadQualOffline = _tmpAfterScanLeadQualOffline
              val _tmpLeadQualAddScoreCTA: String?
              _tmpLeadQualAddScoreCTA = _cursor.getString(_cursorIndexOfLeadQualAddScoreCTA)
              _result.leadQualAddScoreCTA = _tmpLeadQualAddScoreCTA
              val _tmpLeadQualFreeformSelect: String?
              _tmpLeadQualFreeformSelect = _cursor.getString(_cursorIndexOfLeadQualFreeformSelect)
              _result.leadQualFreeformSelect = _tmpLeadQualFreeformSelect
              val _tmpLeadQualScoreSuccessToast: String?
              _tmpLeadQualScoreSuccessToast = _cursor.getString(_cursorIndexOfLeadQualScoreSuccessToast)
              _result.leadQualScoreSuccessToast = _tmpLeadQualScoreSuccessToast
              val _tmpLeadQualAnswerSuccessToast: String?
              _tmpLeadQualAnswerSuccessToast = _cursor.getString(_cursorIndexOfLeadQualAnswerSuccessToast)
              _result.leadQualAnswerSuccessToast = _tmpLeadQualAnswerSuccessToast
              val _tmpLeadQualEmptyStateTitle: String?
              _tmpLeadQualEmptyStateTitle = _cursor.getString(_cursorIndexOfLeadQualEmptyStateTitle)
              _result.leadQualEmptyStateTitle = _tmpLeadQualEmptyStateTitle
              val _tmpLeadQualEmptyStateSubtext: String?
              _tmpLeadQualEmptyStateSubtext = _cursor.getString(_cursorIndexOfLeadQualEmptyStateSubtext)
              _result.leadQualEmptyStateSubtext = _tmpLeadQualEmptyStateSubtext
              val _tmpLeadQualAddQuestionsCTA: String?
              _tmpLeadQualAddQuestionsCTA = _cursor.getString(_cursorIndexOfLeadQualAddQuestionsCTA)
              _result.leadQualAddQuestionsCTA = _tmpLeadQualAddQuestionsCTA
              val _tmpLeadQualNumberOfSelected: String?
              _tmpLeadQualNumberOfSelected = _cursor.getString(_cursorIndexOfLeadQualNumberOfSelected)
              _result.leadQualNumberOfSelected = _tmpLeadQualNumberOfSelected
              val _tmpActivityTitle: String?
              _tmpActivityTitle = _cursor.getString(_cursorIndexOfActivityTitle)
              _result.activityTitle = _tmpActivityTitle
              val _tmpLeadQualComments: String?
              _tmpLeadQualComments = _cursor.getString(_cursorIndexOfLeadQualComments)
              _result.leadQualComments = _tmpLeadQualComments
              val _tmpLeadQualHistory: String?
              _tmpLeadQualHistory = _cursor.getString(_cursorIndexOfLeadQualHistory)
              _result.leadQualHistory = _tmpLeadQualHistory
              val _tmpLeadQualQualificationsSummary: String?
              _tmpLeadQualQualificationsSummary = _cursor.getString(_cursorIndexOfLeadQualQualificationsSummary)
              _result.leadQualQualificationsSummary = _tmpLeadQualQualificationsSummary
              val _tmpLeadQualEditButton: String?
              _tmpLeadQualEditButton = _cursor.getString(_cursorIndexOfLeadQualEditButton)
              _result.leadQualEditButton = _tmpLeadQualEditButton
              val _tmpLeadScoreTitle: String?
              _tmpLeadScoreTitle = _cursor.getString(_cursorIndexOfLeadScoreTitle)
              _result.leadScoreTitle = _tmpLeadScoreTitle
              val _tmpUtilAnd: String?
              _tmpUtilAnd = _cursor.getString(_cursorIndexOfUtilAnd)
              _result.utilAnd = _tmpUtilAnd
              val _tmpLeadQualProfileEmptyState: String?
              _tmpLeadQualProfileEmptyState = _cursor.getString(_cursorIndexOfLeadQualProfileEmptyState)
              _result.leadQualProfileEmptyState = _tmpLeadQualProfileEmptyState
              val _tmpLeadQualTitleEmptyState: String?
              _tmpLeadQualTitleEmptyState = _cursor.getString(_cursorIndexOfLeadQualTitleEmptyState)
              _result.leadQualTitleEmptyState = _tmpLeadQualTitleEmptyState
              val _tmpLeadQualEmptyStateComments: String?
              _tmpLeadQualEmptyStateComments = _cursor.getString(_cursorIndexOfLeadQualEmptyStateComments)
              _result.leadQualEmptyStateComments = _tmpLeadQualEmptyStateComments
              val _tmpLeadQualDeleteCommentSuccess: String?
              _tmpLeadQualDeleteCommentSuccess = _cursor.getString(_cursorIndexOfLeadQualDeleteCommentSuccess)
              _result.leadQualDeleteCommentSuccess = _tmpLeadQualDeleteCommentSuccess
              val _tmpLeadQualSingleChoiceSelectDisabled: String?
              _tmpLeadQualSingleChoiceSelectDisabled = _cursor.getString(_cursorIndexOfLeadQualSingleChoiceSelectDisabled)
              _result.leadQualSingleChoiceSelectDisabled = _tmpLeadQualSingleChoiceSelectDisabled
              val _tmpLeadQualSingleChoiceSelect: String?
              _tmpLeadQualSingleChoiceSelect = _cursor.getString(_cursorIndexOfLeadQualSingleChoiceSelect)
              _result.leadQualSingleChoiceSelect = _tmpLeadQualSingleChoiceSelect
              val _tmpMeetingRequestsTitle: String?
              _tmpMeetingRequestsTitle = _cursor.getString(_cursorIndexOfMeetingRequestsTitle)
              _result.meetingRequestsTitle = _tmpMeetingRequestsTitle
              val _tmpPendingMeetingLimitAppliedMessage: String?
              _tmpPendingMeetingLimitAppliedMessage = _cursor.getString(_cursorIndexOfPendingMeetingLimitAppliedMessage)
              _result.pendingMeetingLimitAppliedMessage = _tmpPendingMeetingLimitAppliedMessage
              val _tmpMeetingOrganizerLimitAppliedMessage: String?
              _tmpMeetingOrganizerLimitAppliedMessage = _cursor.getString(_cursorIndexOfMeetingOrganizerLimitAppliedMessage)
              _result.meetingOrganizerLimitAppliedMessage = _tmpMeetingOrganizerLimitAppliedMessage
              val _tmpMeetingOrganizerLimitTooltip: String?
              _tmpMeetingOrganizerLimitTooltip = _cursor.getString(_cursorIndexOfMeetingOrganizerLimitTooltip)
              _result.meetingOrganizerLimitTooltip = _tmpMeetingOrganizerLimitTooltip
              val _tmpPendingMeetingLimitAppliedMessageTooltip: String?
              _tmpPendingMeetingLimitAppliedMessageTooltip = _cursor.getString(_cursorIndexOfPendingMeetingLimitAppliedMessageTooltip)
              _result.pendingMeetingLimitAppliedMessageTooltip = _tmpPendingMeetingLimitAppliedMessageTooltip
              val _tmpMeetingOrganizerLimitAppliedMessageTooltip: String?
              _tmpMeetingOrganizerLimitAppliedMessageTooltip = _cursor.getString(_cursorIndexOfMeetingOrganizerLimitAppliedMessageTooltip)
              _result.meetingOrganizerLimitAppliedMessageTooltip = _tmpMeetingOrganizerLimitAppliedMessageTooltip
              val _tmpMeetingOrganizerLimitReached: String?
              _tmpMeetingOrganizerLimitReached = _cursor.getString(_cursorIndexOfMeetingOrganizerLimitReached)
              _result.meetingOrganizerLimitReached = _tmpMeetingOrganizerLimitReached
              val _tmpPendingMeetingInfo: String?
              _tmpPendingMeetingInfo = _cursor.getString(_cursorIndexOfPendingMeetingInfo)
              _result.pendingMeetingInfo = _tmpPendingMeetingInfo
              val _tmpMeetingOrganizerLimitRequestsLeft: String?
              _tmpMeetingOrganizerLimitRequestsLeft = _cursor.getString(_cursorIndexOfMeetingOrganizerLimitRequestsLeft)
              _result.meetingOrganizerLimitRequestsLeft = _tmpMeetingOrganizerLimitRequestsLeft
              val _tmpLeadQualHistoryAnswerDeleted: String?
              _tmpLeadQualHistoryAnswerDeleted = _cursor.getString(_cursorIndexOfLeadQualHistoryAnswerDeleted)
              _result.leadQualHistoryAnswerDeleted = _tmpLeadQualHistoryAnswerDeleted
              val _tmpUtilOther: String?
              _tmpUtilOther = _cursor.getString(_cursorIndexOfUtilOther)
              _result.utilOther = _tmpUtilOther
              val _tmpLeadQualRequiredField: String?
              _tmpLeadQualRequiredField = _cursor.getString(_cursorIndexOfLeadQualRequiredField)
              // This is the last column copied. Any new string column must get a lookup above, a
              // read, and an assignment in this block, or its value is left at whatever
              // `Translation` defaults it to.
              _result.leadQualRequiredField = _tmpLeadQualRequiredField
            }
          } else {
            // An empty table is reported as null, not as an exception or a default `Translation`.
            _result = null
          }
          // Returning from inside the try still runs the finally block. The returned object holds
          // only copied values, so it stays valid after the cursor is closed.
          return _result
        } finally {
          // Closed on every path, including the throws for a missing column or a null map.
          _cursor.close()
          // Returns the query object to Room's pool after the cursor is closed. It must not be
          // used again after this point.
          _statement.release()
        }
      }
    })
  }

  /**
   * Null means either the table is empty or the first row holds NULL in this column. True or false
   * come from the stored integer. The caller cannot tell an empty table apart from a NULL flag.
   */
  public override suspend fun isDefaultTranslationsLoaded(): Boolean? {
    // Reads only the flag column, not the whole wide row. Like the full read, it has no WHERE or
    // ORDER BY, so it looks at whichever row the cursor yields first.
    val _sql: String = "SELECT are_default_translations_loaded FROM Translations"
    // Zero bind parameters because the SQL has no placeholders. The statement is released in the
    // finally block below.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Boolean?> {
      public override fun call(): Boolean? {
        // The cursor has a single column, so it is read by position 0 instead of resolving an
        // index by name.
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          val _result: Boolean?
          if (_cursor.moveToFirst()) {
            // Nullable, unlike the `getInt` reads in `getAllTranslations`. This lets a stored NULL
            // pass through as null.
            val _tmp: Int?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(0)
            }
            // Stored 0 gives false, stored 1 gives true, any other non-zero value gives true, and
            // NULL gives null.
            _result = _tmp?.let { it != 0 }
          } else {
            // An empty table gives null as well, the same as a NULL cell.
            _result = null
          }
          return _result
        } finally {
          // The cursor is closed and then the statement released, on success and on error alike.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Works the same way as `isDefaultTranslationsLoaded`, but on the preferred-translations flag
   * column. It returns null for an empty table or a NULL cell, and otherwise true for any non-zero
   * value.
   */
  public override suspend fun isPreferredTranslationsLoaded(): Boolean? {
    // Selects only the preferred flag of the first row the cursor yields. No ordering is applied.
    val _sql: String = "SELECT are_preferred_translations_loaded FROM Translations"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = DBUtil.createCancellationSignal()
    // Read without a transaction, through the same cancellation signal arrangement as the other
    // queries.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Boolean?> {
      public override fun call(): Boolean? {
        val _cursor: Cursor = DBUtil.query(__db, _statement, false, null)
        try {
          val _result: Boolean?
          if (_cursor.moveToFirst()) {
            // Kept nullable so a NULL cell can be reported as null rather than false.
            val _tmp: Int?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(0)
            }
            // Stored 1 gives true, 0 gives false, NULL gives null.
            _result = _tmp?.let { it != 0 }
          } else {
            // No rows at all also yields null.
            _result = null
          }
          return _result
        } finally {
          // Close and release happen in the same order as in the other read methods.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Exposes the list of converter classes this DAO relies on. `Converters` is the class that
   * `loadConverters` fetches from the database at runtime.
   */
  public companion object {
    // Type converter classes this DAO depends on.
    public fun getTypeConverters(): List<Class<*>> = listOf(Converters::class.java)
  }
}
