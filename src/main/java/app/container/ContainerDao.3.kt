package app.container

import app.container.model.ContainerEntity
import app.container.model.ContainerHelpLinks
import app.container.model.ContainerPermissions
import app.container.model.ContainerTheme
import app.container.model.TeamDataEntity
import androidx.lifecycle.LiveData
import android.database.Cursor
import java.util.concurrent.Callable
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.RoomSQLiteQuery.Companion.acquire
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

// Room data access implementation for the Container table.
class ContainerDao(
  private val __db: RoomDatabase
) : ChatStore() {
  /**
   * Resolved on first use rather than in the constructor, so the database must already have a
   * Converters instance registered when the first row is mapped. The cast throws if a different
   * type is registered under this class.
   */
  private val __converters: Converters by lazy {
    __db.getTypeConverter(Converters::class.java) as Converters
  }

  /**
   * Emits every Container row whose name contains the search text, ordered by sort_order, and
   * emits again each time the Container table changes. The LiveData is what holds the query, so
   * nothing runs until it has an active observer.
   */
  public override fun observeChat(search: String):
      LiveData<List<ContainerEntity>> {
    // The pattern is built in SQL by concatenation, so "abc" becomes '%abc%' and matches "xabcx".
    // An empty search gives '%%', which matches every row with a non-null name. A NULL name makes
    // LIKE yield NULL, so such rows are never returned. Any '%' or '_' in the search text acts as
    // a wildcard, because no ESCAPE clause is given. In SQLite's ascending order, rows with a NULL
    // sort_order come first.
    val _sql: String =
        "SELECT * FROM Container WHERE name LIKE '%' || ? || '%' ORDER BY sort_order"
    // The 1 is the number of bind slots and must match the count of '?' in the SQL. The statement
    // comes from a shared pool and goes back to it in finalize below, not after each query.
    val _statement: RoomSQLiteQuery = acquire(_sql, 1)
    // Bind indexes start at 1, not 0.
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, search)
    // The observed table list must name every table the query reads, or writes to that table will
    // not refresh observers. Passing false means call() runs outside a transaction.
    return __db.invalidationTracker.createLiveData(arrayOf("Container"), false, object :
        Callable<List<ContainerEntity>> {
      // Runs once per emission, on a background thread, and may run many times over the life of
      // the same LiveData. That is why the statement is reused here instead of being released
      // after one pass.
      public override fun call(): List<ContainerEntity> {
        // The null argument means no cancellation signal is given, so a running query cannot be
        // cancelled. The cursor is closed in the finally block below on every path, including when
        // a column lookup or a converter throws.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Every column is looked up by name, once per query, before any row is read. SELECT *
          // returns whatever columns the table has, so a column that has been renamed or dropped
          // makes this throw before a partial list is built. The indexes are reused for every row.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfAllowVirtualMeetingRoom: Int = getColumnIndexOrThrow(_cursor,
              "allow_virtual_meeting_room")
          val _cursorIndexOfAllowVirtualMeetingStartBefore: Int = getColumnIndexOrThrow(_cursor,
              "allow_virtual_meeting_start_before")
          val _cursorIndexOfColor: Int = getColumnIndexOrThrow(_cursor, "color")
          val _cursorIndexOfDateEnd: Int = getColumnIndexOrThrow(_cursor, "date_end")
          val _cursorIndexOfDateFormat: Int = getColumnIndexOrThrow(_cursor, "date_format")
          val _cursorIndexOfDateStart: Int = getColumnIndexOrThrow(_cursor, "date_start")
          val _cursorIndexOfSortOrder: Int = getColumnIndexOrThrow(_cursor, "sort_order")
          val _cursorIndexOfDefaultAccess: Int = getColumnIndexOrThrow(_cursor, "default_access")
          val _cursorIndexOfExtensions: Int = getColumnIndexOrThrow(_cursor, "extensions")
          val _cursorIndexOfExternalVenueId: Int = getColumnIndexOrThrow(_cursor,
              "external_venue_id")
          val _cursorIndexOfFormat: Int = getColumnIndexOrThrow(_cursor, "format")
          val _cursorIndexOfHasSessions: Int = getColumnIndexOrThrow(_cursor, "has_sessions")
          val _cursorIndexOfHomeFeedBannerUrl: Int = getColumnIndexOrThrow(_cursor,
              "home_feed_banner_url")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfDisplayName: Int = getColumnIndexOrThrow(_cursor, "display_name")
          val _cursorIndexOfPictureUrl: Int = getColumnIndexOrThrow(_cursor, "picture_url")
          val _cursorIndexOfSponsorLogo: Int = getColumnIndexOrThrow(_cursor, "sponsor_logo")
          val _cursorIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_cursor, "thumbnail_url")
          val _cursorIndexOfTimeFormat: Int = getColumnIndexOrThrow(_cursor, "time_format")
          val _cursorIndexOfDialogTitle: Int = getColumnIndexOrThrow(_cursor, "dialog_title")
          val _cursorIndexOfDialogText: Int = getColumnIndexOrThrow(_cursor, "dialog_text")
          val _cursorIndexOfLoginBtnText: Int = getColumnIndexOrThrow(_cursor, "login_btn_text")
          val _cursorIndexOfBuyTicketBtnText: Int = getColumnIndexOrThrow(_cursor,
              "buy_ticket_btn_text")
          val _cursorIndexOfBuyTicketBtnLink: Int = getColumnIndexOrThrow(_cursor,
              "buy_ticket_btn_link")
          val _cursorIndexOfHostedBuyerPhase: Int = getColumnIndexOrThrow(_cursor,
              "hosted_buyer_phase")
          val _cursorIndexOfHostedBuyerMode: Int = getColumnIndexOrThrow(_cursor,
              "hosted_buyer_mode")
          val _cursorIndexOfHasFeed: Int = getColumnIndexOrThrow(_cursor, "has_feed")
          val _cursorIndexOfIsSilentUpdate: Int = getColumnIndexOrThrow(_cursor, "is_silent_update")
          val _cursorIndexOfHomePageBackgroundColor: Int = getColumnIndexOrThrow(_cursor,
              "home_page_background_color")
          val _cursorIndexOfThemePrimaryColor: Int = getColumnIndexOrThrow(_cursor,
              "theme_primary_color")
          val _cursorIndexOfThemePrimaryColorHighContrast20: Int = getColumnIndexOrThrow(_cursor,
              "theme_primary_color_high_contrast_20")
          val _cursorIndexOfThemePrimaryColorLowContrast10: Int = getColumnIndexOrThrow(_cursor,
              "theme_primary_color_low_contrast_10")
          val _cursorIndexOfThemePrimaryColorOpacity30: Int = getColumnIndexOrThrow(_cursor,
              "theme_primary_color_opacity_30")
          val _cursorIndexOfThemePrimaryColorOpacity75: Int = getColumnIndexOrThrow(_cursor,
              "theme_primary_color_opacity_75")
          val _cursorIndexOfThemePrimaryTextIconColor: Int = getColumnIndexOrThrow(_cursor,
              "theme_primary_text_icon_color")
          val _cursorIndexOfThemeNavBgColor: Int = getColumnIndexOrThrow(_cursor,
              "theme_nav_bg_color")
          val _cursorIndexOfThemeNavBgColorHighContrast10: Int = getColumnIndexOrThrow(_cursor,
              "theme_nav_bg_color_high_contrast_10")
          val _cursorIndexOfThemeNavBgColorHighContrast20: Int = getColumnIndexOrThrow(_cursor,
              "theme_nav_bg_color_high_contrast_20")
          val _cursorIndexOfThemeNavTextIconColor: Int = getColumnIndexOrThrow(_cursor,
              "theme_nav_text_icon_color")
          val _cursorIndexOfThemeNavTextIconColorOpacity50: Int = getColumnIndexOrThrow(_cursor,
              "theme_nav_text_icon_color_opacity_50")
          val _cursorIndexOfThemeContentBgColor: Int = getColumnIndexOrThrow(_cursor,
              "theme_content_bg_color")
          val _cursorIndexOfThemeContentBgColorHighContrast10: Int = getColumnIndexOrThrow(_cursor,
              "theme_content_bg_color_high_contrast_10")
          val _cursorIndexOfThemeContentBgColorHighContrast1050opa: Int = getColumnIndexOrThrow(_cursor,
              "theme_content_bg_color_high_contrast_10_opacity_50")
          val _cursorIndexOfThemeContentBgColorHighContrast20: Int = getColumnIndexOrThrow(_cursor,
              "theme_content_bg_color_high_contrast_20")
          val _cursorIndexOfThemeContentTextIconColor: Int = getColumnIndexOrThrow(_cursor,
              "theme_content_text_icon_color")
          val _cursorIndexOfThemeContentTextIconColorOpa50: Int = getColumnIndexOrThrow(_cursor,
              "theme_content_text_icon_color_opacity_50")
          val _cursorIndexOfThemeMainBgColor: Int = getColumnIndexOrThrow(_cursor,
              "theme_main_bg_color")
          val _cursorIndexOfThemeMainBgColorHighContrast10: Int = getColumnIndexOrThrow(_cursor,
              "theme_main_bg_color_high_contrast_10")
          val _cursorIndexOfThemeMainTextIconColor: Int = getColumnIndexOrThrow(_cursor,
              "theme_main_text_icon_color")
          val _cursorIndexOfCrowdConnectKey: Int = getColumnIndexOrThrow(_cursor,
              "crowd_connect_key")
          val _cursorIndexOfCrowdConnectSecret: Int = getColumnIndexOrThrow(_cursor,
              "crowd_connect_secret")
          val _cursorIndexOfCrowdConnectToken: Int = getColumnIndexOrThrow(_cursor,
              "crowd_connect_token")
          // The column name here does not match the variable's name. A rename on either side has
          // to keep this string equal to the real column.
          val _cursorIndexOfShowPoweredBy: Int = getColumnIndexOrThrow(_cursor,
              "show_powered_by_grip")
          val _cursorIndexOfVirtualMeetingRoomProvider: Int = getColumnIndexOrThrow(_cursor,
              "virtual_meeting_room_provider")
          val _cursorIndexOfContactSharingOptions: Int = getColumnIndexOrThrow(_cursor,
              "contact_sharing_options")
          val _cursorIndexOfPrivacyUrl: Int = getColumnIndexOrThrow(_cursor, "privacy_url")
          val _cursorIndexOfHomeFeedBannerUrlMobile: Int = getColumnIndexOrThrow(_cursor,
              "home_feed_banner_url_mobile")
          val _cursorIndexOfHomePageBackgroundUrlMobile: Int = getColumnIndexOrThrow(_cursor,
              "home_page_background_url_mobile")
          val _cursorIndexOfLocationCode: Int = getColumnIndexOrThrow(_cursor, "location_code")
          val _cursorIndexOfContactUsTitle: Int = getColumnIndexOrThrow(_cursor, "contact_us_title")
          val _cursorIndexOfContactUsUrl: Int = getColumnIndexOrThrow(_cursor, "contact_us_url")
          val _cursorIndexOfAcceptableUsePolicyUrl: Int = getColumnIndexOrThrow(_cursor,
              "acceptable_use_policy_url")
          val _cursorIndexOfChatPermission: Int = getColumnIndexOrThrow(_cursor, "chat_permission")
          val _cursorIndexOfScanPermission: Int = getColumnIndexOrThrow(_cursor, "scan_permission")
          val _cursorIndexOfBlocked: Int = getColumnIndexOrThrow(_cursor, "blocked")
          val _cursorIndexOfText: Int = getColumnIndexOrThrow(_cursor, "text")
          val _cursorIndexOfLink: Int = getColumnIndexOrThrow(_cursor, "link")
          val _cursorIndexOfLinkLabel: Int = getColumnIndexOrThrow(_cursor, "link_label")
          val _cursorIndexOfLockFirstName: Int = getColumnIndexOrThrow(_cursor, "lock_first_name")
          val _cursorIndexOfLockLastName: Int = getColumnIndexOrThrow(_cursor, "lock_last_name")
          val _cursorIndexOfLockJobTitle: Int = getColumnIndexOrThrow(_cursor, "lock_job_title")
          val _cursorIndexOfLockCompanyName: Int = getColumnIndexOrThrow(_cursor, "lock_company_name")
          val _cursorIndexOfLockHeadline: Int = getColumnIndexOrThrow(_cursor, "lock_headline")
          val _cursorIndexOfLockLocation: Int = getColumnIndexOrThrow(_cursor, "lock_location")
          val _cursorIndexOfLockSummary: Int = getColumnIndexOrThrow(_cursor, "lock_summary")
          val _cursorIndexOfLockEmail: Int = getColumnIndexOrThrow(_cursor, "lock_email")
          val _cursorIndexOfLockPhoneNumber: Int = getColumnIndexOrThrow(_cursor, "lock_phone_number")
          val _cursorIndexOfLockPictureUrl: Int = getColumnIndexOrThrow(_cursor, "lock_picture_url")
          val _cursorIndexOfTeamId: Int = getColumnIndexOrThrow(_cursor, "team_id")
          val _cursorIndexOfEventId: Int = getColumnIndexOrThrow(_cursor, "event_id")
          // The column is team_user_token, but it is later passed as the TeamDataEntity's user
          // token. The team_ prefix exists only in the column name.
          val _cursorIndexOfUserToken: Int = getColumnIndexOrThrow(_cursor, "team_user_token")
          val _cursorIndexOfTeam: Int = getColumnIndexOrThrow(_cursor, "team")
          // Sized from the row count so the list does not grow while rows are added. For an empty
          // result this gives an empty list, not null.
          val _result: MutableList<ContainerEntity> = ArrayList<ContainerEntity>(_cursor.getCount())
          // Each pass builds one ContainerEntity from the current row. Rows are added in the order
          // the query returned them, so sort_order is kept.
          while (_cursor.moveToNext()) {
            val _item: ContainerEntity
            val _tmpId: Long
            // The id is read without a null check because the entity field is a non-null Long.
            _tmpId = _cursor.getLong(_cursorIndexOfId)
            // Nullable booleans are stored as integers. NULL stays null, and any nonzero value is
            // true, so 0 gives false while 1 or 2 give true. The isNull check must come before
            // getInt, because getInt alone cannot tell NULL apart from 0.
            val _tmpAllowVirtualMeetingRoom: Boolean?
            val _tmpAllowVirtualMeetingRoomInt: Int?
            if (_cursor.isNull(_cursorIndexOfAllowVirtualMeetingRoom)) {
              _tmpAllowVirtualMeetingRoomInt = null
            } else {
              _tmpAllowVirtualMeetingRoomInt = _cursor.getInt(_cursorIndexOfAllowVirtualMeetingRoom)
            }
            _tmpAllowVirtualMeetingRoom = _tmpAllowVirtualMeetingRoomInt?.let { it != 0 }
            val _tmpAllowVirtualMeetingStartBefore: Int?
            if (_cursor.isNull(_cursorIndexOfAllowVirtualMeetingStartBefore)) {
              _tmpAllowVirtualMeetingStartBefore = null
            } else {
              _tmpAllowVirtualMeetingStartBefore = _cursor.getInt(_cursorIndexOfAllowVirtualMeetingStartBefore)
            }
            val _tmpColor: String?
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor)
            }
            val _tmpDateEnd: Int?
            if (_cursor.isNull(_cursorIndexOfDateEnd)) {
              _tmpDateEnd = null
            } else {
              _tmpDateEnd = _cursor.getInt(_cursorIndexOfDateEnd)
            }
            val _tmpDateFormat: String?
            if (_cursor.isNull(_cursorIndexOfDateFormat)) {
              _tmpDateFormat = null
            } else {
              _tmpDateFormat = _cursor.getString(_cursorIndexOfDateFormat)
            }
            val _tmpDateStart: Int?
            if (_cursor.isNull(_cursorIndexOfDateStart)) {
              _tmpDateStart = null
            } else {
              _tmpDateStart = _cursor.getInt(_cursorIndexOfDateStart)
            }
            val _tmpSortOrder: Int?
            if (_cursor.isNull(_cursorIndexOfSortOrder)) {
              _tmpSortOrder = null
            } else {
              _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder)
            }
            val _tmpDefaultAccess: String?
            if (_cursor.isNull(_cursorIndexOfDefaultAccess)) {
              _tmpDefaultAccess = null
            } else {
              _tmpDefaultAccess = _cursor.getString(_cursorIndexOfDefaultAccess)
            }
            // The entity field is a non-null List even though the column can be NULL. The
            // converter receives the raw string, or null, and has to return a list either way.
            val _tmpExtensions: List<String>
            val _tmpExtensionsString: String?
            if (_cursor.isNull(_cursorIndexOfExtensions)) {
              _tmpExtensionsString = null
            } else {
              _tmpExtensionsString = _cursor.getString(_cursorIndexOfExtensions)
            }
            // Runs for every row, even when the column is NULL, so the converter's own handling of
            // null decides what the entity holds.
            _tmpExtensions = __converters.extensionsFromString(_tmpExtensionsString)
            val _tmpExternalVenueId: String?
            if (_cursor.isNull(_cursorIndexOfExternalVenueId)) {
              _tmpExternalVenueId = null
            } else {
              _tmpExternalVenueId = _cursor.getString(_cursorIndexOfExternalVenueId)
            }
            val _tmpFormat: String?
            if (_cursor.isNull(_cursorIndexOfFormat)) {
              _tmpFormat = null
            } else {
              _tmpFormat = _cursor.getString(_cursorIndexOfFormat)
            }
            val _tmpHasSessions: Boolean?
            val _tmpHasSessionsInt: Int?
            if (_cursor.isNull(_cursorIndexOfHasSessions)) {
              _tmpHasSessionsInt = null
            } else {
              _tmpHasSessionsInt = _cursor.getInt(_cursorIndexOfHasSessions)
            }
            _tmpHasSessions = _tmpHasSessionsInt?.let { it != 0 }
            val _tmpHomeFeedBannerUrl: String?
            if (_cursor.isNull(_cursorIndexOfHomeFeedBannerUrl)) {
              _tmpHomeFeedBannerUrl = null
            } else {
              _tmpHomeFeedBannerUrl = _cursor.getString(_cursorIndexOfHomeFeedBannerUrl)
            }
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpDisplayName: String?
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName)
            }
            val _tmpPictureUrl: String?
            if (_cursor.isNull(_cursorIndexOfPictureUrl)) {
              _tmpPictureUrl = null
            } else {
              _tmpPictureUrl = _cursor.getString(_cursorIndexOfPictureUrl)
            }
            val _tmpSponsorLogo: String?
            if (_cursor.isNull(_cursorIndexOfSponsorLogo)) {
              _tmpSponsorLogo = null
            } else {
              _tmpSponsorLogo = _cursor.getString(_cursorIndexOfSponsorLogo)
            }
            val _tmpThumbnailUrl: String?
            if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
              _tmpThumbnailUrl = null
            } else {
              _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl)
            }
            val _tmpTimeFormat: String?
            if (_cursor.isNull(_cursorIndexOfTimeFormat)) {
              _tmpTimeFormat = null
            } else {
              _tmpTimeFormat = _cursor.getString(_cursorIndexOfTimeFormat)
            }
            val _tmpDialogTitle: String?
            if (_cursor.isNull(_cursorIndexOfDialogTitle)) {
              _tmpDialogTitle = null
            } else {
              _tmpDialogTitle = _cursor.getString(_cursorIndexOfDialogTitle)
            }
            val _tmpDialogText: String?
            if (_cursor.isNull(_cursorIndexOfDialogText)) {
              _tmpDialogText = null
            } else {
              _tmpDialogText = _cursor.getString(_cursorIndexOfDialogText)
            }
            val _tmpLoginBtnText: String?
            if (_cursor.isNull(_cursorIndexOfLoginBtnText)) {
              _tmpLoginBtnText = null
            } else {
              _tmpLoginBtnText = _cursor.getString(_cursorIndexOfLoginBtnText)
            }
            val _tmpBuyTicketBtnText: String?
            if (_cursor.isNull(_cursorIndexOfBuyTicketBtnText)) {
              _tmpBuyTicketBtnText = null
            } else {
              _tmpBuyTicketBtnText = _cursor.getString(_cursorIndexOfBuyTicketBtnText)
            }
            val _tmpBuyTicketBtnLink: String?
            if (_cursor.isNull(_cursorIndexOfBuyTicketBtnLink)) {
              _tmpBuyTicketBtnLink = null
            } else {
              _tmpBuyTicketBtnLink = _cursor.getString(_cursorIndexOfBuyTicketBtnLink)
            }
            val _tmpHostedBuyerPhase: String?
            if (_cursor.isNull(_cursorIndexOfHostedBuyerPhase)) {
              _tmpHostedBuyerPhase = null
            } else {
              _tmpHostedBuyerPhase = _cursor.getString(_cursorIndexOfHostedBuyerPhase)
            }
            val _tmpHostedBuyerMode: String?
            if (_cursor.isNull(_cursorIndexOfHostedBuyerMode)) {
              _tmpHostedBuyerMode = null
            } else {
              _tmpHostedBuyerMode = _cursor.getString(_cursorIndexOfHostedBuyerMode)
            }
            val _tmpHasFeed: Boolean?
            val _tmpHasFeedInt: Int?
            if (_cursor.isNull(_cursorIndexOfHasFeed)) {
              _tmpHasFeedInt = null
            } else {
              _tmpHasFeedInt = _cursor.getInt(_cursorIndexOfHasFeed)
            }
            _tmpHasFeed = _tmpHasFeedInt?.let { it != 0 }
            // Unlike the nullable flags above, this is read with no isNull check, so the field is
            // a plain Boolean. A NULL stored here reads back as 0 through getInt and becomes
            // false.
            val _tmpIsSilentUpdate: Boolean
            val _tmpIsSilentUpdateInt: Int
            _tmpIsSilentUpdateInt = _cursor.getInt(_cursorIndexOfIsSilentUpdate)
            _tmpIsSilentUpdate = _tmpIsSilentUpdateInt != 0
            // The theme is an embedded group of 30 columns. It is null only when every one of
            // those columns is NULL. If any single column has a value, a full ContainerTheme is
            // built and the other fields are left null. A new theme column has to be added to this
            // condition as well as to the reads below.
            val _tmpTheme: ContainerTheme?
            if (_cursor.isNull(_cursorIndexOfHomePageBackgroundColor) &&
                _cursor.isNull(_cursorIndexOfThemePrimaryColor) &&
                _cursor.isNull(_cursorIndexOfThemePrimaryColorHighContrast20) &&
                _cursor.isNull(_cursorIndexOfThemePrimaryColorLowContrast10) &&
                _cursor.isNull(_cursorIndexOfThemePrimaryColorOpacity30) &&
                _cursor.isNull(_cursorIndexOfThemePrimaryColorOpacity75) &&
                _cursor.isNull(_cursorIndexOfThemePrimaryTextIconColor) &&
                _cursor.isNull(_cursorIndexOfThemeNavBgColor) &&
                _cursor.isNull(_cursorIndexOfThemeNavBgColorHighContrast10) &&
                _cursor.isNull(_cursorIndexOfThemeNavBgColorHighContrast20) &&
                _cursor.isNull(_cursorIndexOfThemeNavTextIconColor) &&
                _cursor.isNull(_cursorIndexOfThemeNavTextIconColorOpacity50) &&
                _cursor.isNull(_cursorIndexOfThemeContentBgColor) &&
                _cursor.isNull(_cursorIndexOfThemeContentBgColorHighContrast10) &&
                _cursor.isNull(_cursorIndexOfThemeContentBgColorHighContrast1050opa) &&
                _cursor.isNull(_cursorIndexOfThemeContentBgColorHighContrast20) &&
                _cursor.isNull(_cursorIndexOfThemeContentTextIconColor) &&
                _cursor.isNull(_cursorIndexOfThemeContentTextIconColorOpa50) &&
                _cursor.isNull(_cursorIndexOfThemeMainBgColor) &&
                _cursor.isNull(_cursorIndexOfThemeMainBgColorHighContrast10) &&
                _cursor.isNull(_cursorIndexOfThemeMainTextIconColor) &&
                _cursor.isNull(_cursorIndexOfCrowdConnectKey) &&
                _cursor.isNull(_cursorIndexOfCrowdConnectSecret) &&
                _cursor.isNull(_cursorIndexOfCrowdConnectToken) &&
                _cursor.isNull(_cursorIndexOfShowPoweredBy) &&
                _cursor.isNull(_cursorIndexOfVirtualMeetingRoomProvider) &&
                _cursor.isNull(_cursorIndexOfContactSharingOptions) &&
                _cursor.isNull(_cursorIndexOfPrivacyUrl) &&
                _cursor.isNull(_cursorIndexOfHomeFeedBannerUrlMobile) &&
                _cursor.isNull(_cursorIndexOfHomePageBackgroundUrlMobile)) {
              _tmpTheme = null
            } else {
              // Each field gets its own null check. Being inside this branch only means that at
              // least one theme column is set, not this one.
              val _tmpHomePageBackgroundColor: String?
              if (_cursor.isNull(_cursorIndexOfHomePageBackgroundColor)) {
                _tmpHomePageBackgroundColor = null
              } else {
                _tmpHomePageBackgroundColor = _cursor.getString(_cursorIndexOfHomePageBackgroundColor)
              }
              val _tmpThemePrimaryColor: String?
              if (_cursor.isNull(_cursorIndexOfThemePrimaryColor)) {
                _tmpThemePrimaryColor = null
              } else {
                _tmpThemePrimaryColor = _cursor.getString(_cursorIndexOfThemePrimaryColor)
              }
              val _tmpThemePrimaryColorHighContrast20: String?
              if (_cursor.isNull(_cursorIndexOfThemePrimaryColorHighContrast20)) {
                _tmpThemePrimaryColorHighContrast20 = null
              } else {
                _tmpThemePrimaryColorHighContrast20 = _cursor.getString(_cursorIndexOfThemePrimaryColorHighContrast20)
              }
              val _tmpThemePrimaryColorLowContrast10: String?
              if (_cursor.isNull(_cursorIndexOfThemePrimaryColorLowContrast10)) {
                _tmpThemePrimaryColorLowContrast10 = null
              } else {
                _tmpThemePrimaryColorLowContrast10 = _cursor.getString(_cursorIndexOfThemePrimaryColorLowContrast10)
              }
              val _tmpThemePrimaryColorOpacity30: String?
              if (_cursor.isNull(_cursorIndexOfThemePrimaryColorOpacity30)) {
                _tmpThemePrimaryColorOpacity30 = null
              } else {
                _tmpThemePrimaryColorOpacity30 = _cursor.getString(_cursorIndexOfThemePrimaryColorOpacity30)
              }
              val _tmpThemePrimaryColorOpacity75: String?
              if (_cursor.isNull(_cursorIndexOfThemePrimaryColorOpacity75)) {
                _tmpThemePrimaryColorOpacity75 = null
              } else {
                _tmpThemePrimaryColorOpacity75 = _cursor.getString(_cursorIndexOfThemePrimaryColorOpacity75)
              }
              val _tmpThemePrimaryTextIconColor: String?
              if (_cursor.isNull(_cursorIndexOfThemePrimaryTextIconColor)) {
                _tmpThemePrimaryTextIconColor = null
              } else {
                _tmpThemePrimaryTextIconColor = _cursor.getString(_cursorIndexOfThemePrimaryTextIconColor)
              }
              val _tmpThemeNavBgColor: String?
              if (_cursor.isNull(_cursorIndexOfThemeNavBgColor)) {
                _tmpThemeNavBgColor = null
              } else {
                _tmpThemeNavBgColor = _cursor.getString(_cursorIndexOfThemeNavBgColor)
              }
              val _tmpThemeNavBgColorHighContrast10: String?
              if (_cursor.isNull(_cursorIndexOfThemeNavBgColorHighContrast10)) {
                _tmpThemeNavBgColorHighContrast10 = null
              } else {
                _tmpThemeNavBgColorHighContrast10 = _cursor.getString(_cursorIndexOfThemeNavBgColorHighContrast10)
              }
              val _tmpThemeNavBgColorHighContrast20: String?
              if (_cursor.isNull(_cursorIndexOfThemeNavBgColorHighContrast20)) {
                _tmpThemeNavBgColorHighContrast20 = null
              } else {
                _tmpThemeNavBgColorHighContrast20 = _cursor.getString(_cursorIndexOfThemeNavBgColorHighContrast20)
              }
              val _tmpThemeNavTextIconColor: String?
              if (_cursor.isNull(_cursorIndexOfThemeNavTextIconColor)) {
                _tmpThemeNavTextIconColor = null
              } else {
                _tmpThemeNavTextIconColor = _cursor.getString(_cursorIndexOfThemeNavTextIconColor)
              }
              val _tmpThemeNavTextIconColorOpacity50: String?
              if (_cursor.isNull(_cursorIndexOfThemeNavTextIconColorOpacity50)) {
                _tmpThemeNavTextIconColorOpacity50 = null
              } else {
                _tmpThemeNavTextIconColorOpacity50 = _cursor.getString(_cursorIndexOfThemeNavTextIconColorOpacity50)
              }
              val _tmpThemeContentBgColor: String?
              if (_cursor.isNull(_cursorIndexOfThemeContentBgColor)) {
                _tmpThemeContentBgColor = null
              } else {
                _tmpThemeContentBgColor = _cursor.getString(_cursorIndexOfThemeContentBgColor)
              }
              val _tmpThemeContentBgColorHighContrast10: String?
              if (_cursor.isNull(_cursorIndexOfThemeContentBgColorHighContrast10)) {
                _tmpThemeContentBgColorHighContrast10 = null
              } else {
                _tmpThemeContentBgColorHighContrast10 = _cursor.getString(_cursorIndexOfThemeContentBgColorHighContrast10)
              }
              val _tmpThemeContentBgColorHighContrast10Opacity50:
                  String?
              if (_cursor.isNull(_cursorIndexOfThemeContentBgColorHighContrast1050opa)) {
                _tmpThemeContentBgColorHighContrast10Opacity50 = null
              } else {
                _tmpThemeContentBgColorHighContrast10Opacity50 = _cursor.getString(_cursorIndexOfThemeContentBgColorHighContrast1050opa)
              }
              val _tmpThemeContentBgColorHighContrast20: String?
              if (_cursor.isNull(_cursorIndexOfThemeContentBgColorHighContrast20)) {
                _tmpThemeContentBgColorHighContrast20 = null
              } else {
                _tmpThemeContentBgColorHighContrast20 = _cursor.getString(_cursorIndexOfThemeContentBgColorHighContrast20)
              }
              val _tmpThemeContentTextIconColor: String?
              if (_cursor.isNull(_cursorIndexOfThemeContentTextIconColor)) {
                _tmpThemeContentTextIconColor = null
              } else {
                _tmpThemeContentTextIconColor = _cursor.getString(_cursorIndexOfThemeContentTextIconColor)
              }
              val _tmpThemeContentTextIconColorOpacity50: String?
              if (_cursor.isNull(_cursorIndexOfThemeContentTextIconColorOpa50)) {
                _tmpThemeContentTextIconColorOpacity50 = null
              } else {
                _tmpThemeContentTextIconColorOpacity50 = _cursor.getString(_cursorIndexOfThemeContentTextIconColorOpa50)
              }
              val _tmpThemeMainBgColor: String?
              if (_cursor.isNull(_cursorIndexOfThemeMainBgColor)) {
                _tmpThemeMainBgColor = null
              } else {
                _tmpThemeMainBgColor = _cursor.getString(_cursorIndexOfThemeMainBgColor)
              }
              val _tmpThemeMainBgColorHighContrast10: String?
              if (_cursor.isNull(_cursorIndexOfThemeMainBgColorHighContrast10)) {
                _tmpThemeMainBgColorHighContrast10 = null
              } else {
                _tmpThemeMainBgColorHighContrast10 = _cursor.getString(_cursorIndexOfThemeMainBgColorHighContrast10)
              }
              val _tmpThemeMainTextIconColor: String?
              if (_cursor.isNull(_cursorIndexOfThemeMainTextIconColor)) {
                _tmpThemeMainTextIconColor = null
              } else {
                _tmpThemeMainTextIconColor = _cursor.getString(_cursorIndexOfThemeMainTextIconColor)
              }
              val _tmpCrowdConnectKey: String?
              if (_cursor.isNull(_cursorIndexOfCrowdConnectKey)) {
                _tmpCrowdConnectKey = null
              } else {
                _tmpCrowdConnectKey = _cursor.getString(_cursorIndexOfCrowdConnectKey)
              }
              val _tmpCrowdConnectSecret: String?
              if (_cursor.isNull(_cursorIndexOfCrowdConnectSecret)) {
                _tmpCrowdConnectSecret = null
              } else {
                _tmpCrowdConnectSecret = _cursor.getString(_cursorIndexOfCrowdConnectSecret)
              }
              val _tmpCrowdConnectToken: String?
              if (_cursor.isNull(_cursorIndexOfCrowdConnectToken)) {
                _tmpCrowdConnectToken = null
              } else {
                _tmpCrowdConnectToken = _cursor.getString(_cursorIndexOfCrowdConnectToken)
              }
              // Read as non-null with no isNull check. A row that has other theme values but a
              // NULL here gets false, because getInt returns 0.
              val _tmpShowPoweredBy: Boolean
              val _tmpShowPoweredByInt: Int
              _tmpShowPoweredByInt = _cursor.getInt(_cursorIndexOfShowPoweredBy)
              _tmpShowPoweredBy = _tmpShowPoweredByInt != 0
              val _tmpVirtualMeetingRoomProvider: String?
              if (_cursor.isNull(_cursorIndexOfVirtualMeetingRoomProvider)) {
                _tmpVirtualMeetingRoomProvider = null
              } else {
                _tmpVirtualMeetingRoomProvider = _cursor.getString(_cursorIndexOfVirtualMeetingRoomProvider)
              }
              // As with extensions, the list is non-null and the converter is handed the raw
              // string or null.
              val _tmpContactSharingOptions: List<String>
              val _tmpContactSharingOptionsString: String?
              if (_cursor.isNull(_cursorIndexOfContactSharingOptions)) {
                _tmpContactSharingOptionsString = null
              } else {
                _tmpContactSharingOptionsString = _cursor.getString(_cursorIndexOfContactSharingOptions)
              }
              _tmpContactSharingOptions = __converters.contactSharingOptionsFromString(_tmpContactSharingOptionsString)
              val _tmpPrivacyUrl: String?
              if (_cursor.isNull(_cursorIndexOfPrivacyUrl)) {
                _tmpPrivacyUrl = null
              } else {
                _tmpPrivacyUrl = _cursor.getString(_cursorIndexOfPrivacyUrl)
              }
              val _tmpHomeFeedBannerUrlMobile: String?
              if (_cursor.isNull(_cursorIndexOfHomeFeedBannerUrlMobile)) {
                _tmpHomeFeedBannerUrlMobile = null
              } else {
                _tmpHomeFeedBannerUrlMobile = _cursor.getString(_cursorIndexOfHomeFeedBannerUrlMobile)
              }
              val _tmpHomePageBackgroundUrlMobile: String?
              if (_cursor.isNull(_cursorIndexOfHomePageBackgroundUrlMobile)) {
                _tmpHomePageBackgroundUrlMobile = null
              } else {
                _tmpHomePageBackgroundUrlMobile = _cursor.getString(_cursorIndexOfHomePageBackgroundUrlMobile)
              }
              // Arguments are positional and must follow the order of ContainerTheme's
              // constructor. Many of them are adjacent String? values, so swapping two still
              // compiles but fills the wrong field.
              _tmpTheme = ContainerTheme(_tmpHomePageBackgroundColor, _tmpThemePrimaryColor,
                  _tmpThemePrimaryColorHighContrast20, _tmpThemePrimaryColorLowContrast10,
                  _tmpThemePrimaryColorOpacity30, _tmpThemePrimaryColorOpacity75,
                  _tmpThemePrimaryTextIconColor, _tmpThemeNavBgColor, _tmpThemeNavBgColorHighContrast10,
                  _tmpThemeNavBgColorHighContrast20, _tmpThemeNavTextIconColor,
                  _tmpThemeNavTextIconColorOpacity50, _tmpThemeContentBgColor,
                  _tmpThemeContentBgColorHighContrast10,
                  _tmpThemeContentBgColorHighContrast10Opacity50,
                  _tmpThemeContentBgColorHighContrast20, _tmpThemeContentTextIconColor,
                  _tmpThemeContentTextIconColorOpacity50, _tmpThemeMainBgColor,
                  _tmpThemeMainBgColorHighContrast10, _tmpThemeMainTextIconColor,
                  _tmpCrowdConnectKey, _tmpCrowdConnectSecret, _tmpCrowdConnectToken,
                  _tmpShowPoweredBy, _tmpVirtualMeetingRoomProvider, _tmpContactSharingOptions,
                  _tmpPrivacyUrl, _tmpHomeFeedBannerUrlMobile, _tmpHomePageBackgroundUrlMobile)
            }
            // The help links are null only when all four columns are NULL. One set column is
            // enough to build the object, with the other three left null.
            val _tmpHelpLinks: ContainerHelpLinks?
            if (_cursor.isNull(_cursorIndexOfLocationCode) &&
                _cursor.isNull(_cursorIndexOfContactUsTitle) &&
                _cursor.isNull(_cursorIndexOfContactUsUrl) &&
                _cursor.isNull(_cursorIndexOfAcceptableUsePolicyUrl)) {
              _tmpHelpLinks = null
            } else {
              val _tmpLocationCode: String?
              if (_cursor.isNull(_cursorIndexOfLocationCode)) {
                _tmpLocationCode = null
              } else {
                _tmpLocationCode = _cursor.getString(_cursorIndexOfLocationCode)
              }
              val _tmpContactUsTitle: String?
              if (_cursor.isNull(_cursorIndexOfContactUsTitle)) {
                _tmpContactUsTitle = null
              } else {
                _tmpContactUsTitle = _cursor.getString(_cursorIndexOfContactUsTitle)
              }
              val _tmpContactUsUrl: String?
              if (_cursor.isNull(_cursorIndexOfContactUsUrl)) {
                _tmpContactUsUrl = null
              } else {
                _tmpContactUsUrl = _cursor.getString(_cursorIndexOfContactUsUrl)
              }
              val _tmpAcceptableUsePolicyUrl: String?
              if (_cursor.isNull(_cursorIndexOfAcceptableUsePolicyUrl)) {
                _tmpAcceptableUsePolicyUrl = null
              } else {
                _tmpAcceptableUsePolicyUrl = _cursor.getString(_cursorIndexOfAcceptableUsePolicyUrl)
              }
              _tmpHelpLinks = ContainerHelpLinks(_tmpLocationCode, _tmpContactUsTitle,
                  _tmpContactUsUrl, _tmpAcceptableUsePolicyUrl)
            }
            // Permissions are null only when all 16 columns are NULL. Inside the branch, the chat
            // and scan flags keep NULL as null, but blocked and the lock_ flags are non-null, so
            // any of them that is NULL reads as false.
            val _tmpPermissions: ContainerPermissions?
            if (_cursor.isNull(_cursorIndexOfChatPermission) &&
                _cursor.isNull(_cursorIndexOfScanPermission) &&
                _cursor.isNull(_cursorIndexOfBlocked) &&
                _cursor.isNull(_cursorIndexOfText) &&
                _cursor.isNull(_cursorIndexOfLink) &&
                _cursor.isNull(_cursorIndexOfLinkLabel) &&
                _cursor.isNull(_cursorIndexOfLockFirstName) &&
                _cursor.isNull(_cursorIndexOfLockLastName) &&
                _cursor.isNull(_cursorIndexOfLockJobTitle) &&
                _cursor.isNull(_cursorIndexOfLockCompanyName) &&
                _cursor.isNull(_cursorIndexOfLockHeadline) &&
                _cursor.isNull(_cursorIndexOfLockLocation) &&
                _cursor.isNull(_cursorIndexOfLockSummary) &&
                _cursor.isNull(_cursorIndexOfLockEmail) &&
                _cursor.isNull(_cursorIndexOfLockPhoneNumber) &&
                _cursor.isNull(_cursorIndexOfLockPictureUrl)) {
              _tmpPermissions = null
            } else {
              val _tmpChatPermission: Boolean?
              val _tmpChatPermissionInt: Int?
              if (_cursor.isNull(_cursorIndexOfChatPermission)) {
                _tmpChatPermissionInt = null
              } else {
                _tmpChatPermissionInt = _cursor.getInt(_cursorIndexOfChatPermission)
              }
              _tmpChatPermission = _tmpChatPermissionInt?.let { it != 0 }
              val _tmpScanPermission: Boolean?
              val _tmpScanPermissionInt: Int?
              if (_cursor.isNull(_cursorIndexOfScanPermission)) {
                _tmpScanPermissionInt = null
              } else {
                _tmpScanPermissionInt = _cursor.getInt(_cursorIndexOfScanPermission)
              }
              _tmpScanPermission = _tmpScanPermissionInt?.let { it != 0 }
              // No isNull check is made here. The field is a plain Boolean, and a NULL stored here
              // reads as false.
              val _tmpBlocked: Boolean
              val _tmpBlockedInt: Int
              _tmpBlockedInt = _cursor.getInt(_cursorIndexOfBlocked)
              _tmpBlocked = _tmpBlockedInt != 0
              val _tmpText: String?
              if (_cursor.isNull(_cursorIndexOfText)) {
                _tmpText = null
              } else {
                _tmpText = _cursor.getString(_cursorIndexOfText)
              }
              val _tmpLink: String?
              if (_cursor.isNull(_cursorIndexOfLink)) {
                _tmpLink = null
              } else {
                _tmpLink = _cursor.getString(_cursorIndexOfLink)
              }
              val _tmpLinkLabel: String?
              if (_cursor.isNull(_cursorIndexOfLinkLabel)) {
                _tmpLinkLabel = null
              } else {
                _tmpLinkLabel = _cursor.getString(_cursorIndexOfLinkLabel)
              }
              // All ten lock_ flags follow the same rule: nonzero is true, and both 0 and NULL
              // give false.
              val _tmpLockFirstName: Boolean
              val _tmpLockFirstNameInt: Int
              _tmpLockFirstNameInt = _cursor.getInt(_cursorIndexOfLockFirstName)
              _tmpLockFirstName = _tmpLockFirstNameInt != 0
              val _tmpLockLastName: Boolean
              val _tmpLockLastNameInt: Int
              _tmpLockLastNameInt = _cursor.getInt(_cursorIndexOfLockLastName)
              _tmpLockLastName = _tmpLockLastNameInt != 0
              val _tmpLockJobTitle: Boolean
              val _tmpLockJobTitleInt: Int
              _tmpLockJobTitleInt = _cursor.getInt(_cursorIndexOfLockJobTitle)
              _tmpLockJobTitle = _tmpLockJobTitleInt != 0
              val _tmpLockCompanyName: Boolean
              val _tmpLockCompanyNameInt: Int
              _tmpLockCompanyNameInt = _cursor.getInt(_cursorIndexOfLockCompanyName)
              _tmpLockCompanyName = _tmpLockCompanyNameInt != 0
              val _tmpLockHeadline: Boolean
              val _tmpLockHeadlineInt: Int
              _tmpLockHeadlineInt = _cursor.getInt(_cursorIndexOfLockHeadline)
              _tmpLockHeadline = _tmpLockHeadlineInt != 0
              val _tmpLockLocation: Boolean
              val _tmpLockLocationInt: Int
              _tmpLockLocationInt = _cursor.getInt(_cursorIndexOfLockLocation)
              _tmpLockLocation = _tmpLockLocationInt != 0
              val _tmpLockSummary: Boolean
              val _tmpLockSummaryInt: Int
              _tmpLockSummaryInt = _cursor.getInt(_cursorIndexOfLockSummary)
              _tmpLockSummary = _tmpLockSummaryInt != 0
              val _tmpLockEmail: Boolean
              val _tmpLockEmailInt: Int
              _tmpLockEmailInt = _cursor.getInt(_cursorIndexOfLockEmail)
              _tmpLockEmail = _tmpLockEmailInt != 0
              val _tmpLockPhoneNumber: Boolean
              val _tmpLockPhoneNumberInt: Int
              _tmpLockPhoneNumberInt = _cursor.getInt(_cursorIndexOfLockPhoneNumber)
              _tmpLockPhoneNumber = _tmpLockPhoneNumberInt != 0
              val _tmpLockPictureUrl: Boolean
              val _tmpLockPictureUrlInt: Int
              _tmpLockPictureUrlInt = _cursor.getInt(_cursorIndexOfLockPictureUrl)
              _tmpLockPictureUrl = _tmpLockPictureUrlInt != 0
              _tmpPermissions = ContainerPermissions(_tmpChatPermission, _tmpScanPermission,
                  _tmpBlocked, _tmpText, _tmpLink, _tmpLinkLabel, _tmpLockFirstName,
                  _tmpLockLastName, _tmpLockJobTitle, _tmpLockCompanyName, _tmpLockHeadline,
                  _tmpLockLocation, _tmpLockSummary, _tmpLockEmail, _tmpLockPhoneNumber,
                  _tmpLockPictureUrl)
            }
            // Team data is null only when team_id, event_id, team_user_token and team are all
            // NULL. Either id may still be null inside the object.
            val _tmpTeamData: TeamDataEntity?
            if (_cursor.isNull(_cursorIndexOfTeamId) && _cursor.isNull(_cursorIndexOfEventId) &&
                _cursor.isNull(_cursorIndexOfUserToken) && _cursor.isNull(_cursorIndexOfTeam)) {
              _tmpTeamData = null
            } else {
              val _tmpTeamId: Long?
              if (_cursor.isNull(_cursorIndexOfTeamId)) {
                _tmpTeamId = null
              } else {
                _tmpTeamId = _cursor.getLong(_cursorIndexOfTeamId)
              }
              val _tmpEventId: Long?
              if (_cursor.isNull(_cursorIndexOfEventId)) {
                _tmpEventId = null
              } else {
                _tmpEventId = _cursor.getLong(_cursorIndexOfEventId)
              }
              val _tmpUserToken: String?
              if (_cursor.isNull(_cursorIndexOfUserToken)) {
                _tmpUserToken = null
              } else {
                _tmpUserToken = _cursor.getString(_cursorIndexOfUserToken)
              }
              // Unlike the other lists, this one sits inside a nullable group. It is converted
              // only when the group exists, so no converter call is made for a row whose four team
              // columns are all NULL.
              val _tmpTeam: List<Team>
              val _tmpTeamString: String?
              if (_cursor.isNull(_cursorIndexOfTeam)) {
                _tmpTeamString = null
              } else {
                _tmpTeamString = _cursor.getString(_cursorIndexOfTeam)
              }
              _tmpTeam = __converters.teamFromString(_tmpTeamString)
              _tmpTeamData = TeamDataEntity(_tmpTeamId, _tmpEventId, _tmpUserToken, _tmpTeam)
            }
            // Arguments are positional and must follow the order of ContainerEntity's constructor.
            // The three nullable groups built above are passed in the order theme, help links,
            // permissions, team data.
            _item = ContainerEntity(_tmpId, _tmpAllowVirtualMeetingRoom,
                _tmpAllowVirtualMeetingStartBefore, _tmpColor, _tmpDateEnd, _tmpDateFormat,
                _tmpDateStart, _tmpSortOrder, _tmpDefaultAccess, _tmpExtensions, _tmpExternalVenueId,
                _tmpFormat, _tmpHasSessions, _tmpHomeFeedBannerUrl, _tmpName, _tmpDisplayName,
                _tmpPictureUrl, _tmpSponsorLogo, _tmpThumbnailUrl, _tmpTimeFormat, _tmpDialogTitle,
                _tmpDialogText, _tmpLoginBtnText, _tmpBuyTicketBtnText, _tmpBuyTicketBtnLink,
                _tmpHostedBuyerPhase, _tmpHostedBuyerMode, _tmpHasFeed, _tmpIsSilentUpdate, _tmpTheme,
                _tmpHelpLinks, _tmpPermissions, _tmpTeamData)
            _result.add(_item)
          }
          // The returned list is new on each call and is not shared with earlier emissions.
          return _result
        } finally {
          // The cursor is closed here, but the statement is not released. It has to stay bound
          // with the search text, because later invalidations run call() again on it.
          _cursor.close()
        }
      }

      // The pooled statement is handed back only when this Callable is garbage collected, that is,
      // after the LiveData that holds it is no longer referenced. Until then the statement stays
      // out of the pool.
      protected fun finalize() {
        _statement.release()
      }
    })
  }
}
