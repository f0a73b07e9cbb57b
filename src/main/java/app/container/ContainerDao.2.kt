package app.container

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.lifecycle.LiveData
import app.container.model.ContainerEntity
import app.container.model.ContainerHelpLinks
import app.container.model.ContainerPermissions
import app.container.model.ContainerTheme
import app.container.model.TeamDataEntity
import java.util.concurrent.Callable

/**
 * This reads Container rows and maps each one to a ContainerEntity, grouping theme, help link,
 * permission and team columns into nested objects.
 */
class ContainerDao : ChatStore() {
    private val converters: Lazy<Converters>
    private val database: RoomDatabase
    private val sharedStatement: SharedSQLiteStatement
    private val secondSharedStatement: SharedSQLiteStatement

    // Live list of every container ordered by sort_order. Theme, help links, permissions and
    // team data are null when all of their columns are null.
    override fun observeChats(): LiveData<List<ContainerEntity>> {
        // This query is built once per observeChats call, outside call(), so every re-run of the
        // callable reuses the same query object. Rows with a NULL sort_order come first, because
        // SQLite orders NULL before any value in ascending order. Rows with equal sort_order have
        // no fixed order between them.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM Container ORDER BY sort_order", 0)
        return database.invalidationTracker.createLiveData(arrayOf("Container"), false, object : Callable<List<ContainerEntity>> {
            override fun call(): List<ContainerEntity> {
                val cursor = query(database, query, false, null)
                try {
                    // Every column index is resolved once by name before the row loop. The reads
                    // below therefore do not depend on the column order SELECT * returns.
                    val indexOfId = getColumnIndexOrThrow(cursor, "id")
                    val indexOfAllowVirtualMeetingRoom = getColumnIndexOrThrow(cursor, "allow_virtual_meeting_room")
                    val indexOfAllowVirtualMeetingStartBefore = getColumnIndexOrThrow(cursor, "allow_virtual_meeting_start_before")
                    val indexOfColor = getColumnIndexOrThrow(cursor, "color")
                    val indexOfDateEnd = getColumnIndexOrThrow(cursor, "date_end")
                    val indexOfDateFormat = getColumnIndexOrThrow(cursor, "date_format")
                    val indexOfDateStart = getColumnIndexOrThrow(cursor, "date_start")
                    val indexOfSortOrder = getColumnIndexOrThrow(cursor, "sort_order")
                    val indexOfDefaultAccess = getColumnIndexOrThrow(cursor, "default_access")
                    val indexOfExtensions = getColumnIndexOrThrow(cursor, "extensions")
                    val indexOfExternalVenueId = getColumnIndexOrThrow(cursor, "external_venue_id")
                    val indexOfFormat = getColumnIndexOrThrow(cursor, "format")
                    val indexOfHasSessions = getColumnIndexOrThrow(cursor, "has_sessions")
                    val indexOfHomeFeedBannerUrl = getColumnIndexOrThrow(cursor, "home_feed_banner_url")
                    val indexOfName = getColumnIndexOrThrow(cursor, "name")
                    val indexOfDisplayName = getColumnIndexOrThrow(cursor, "display_name")
                    val indexOfPictureUrl = getColumnIndexOrThrow(cursor, "picture_url")
                    val indexOfSponsorLogo = getColumnIndexOrThrow(cursor, "sponsor_logo")
                    val indexOfThumbnailUrl = getColumnIndexOrThrow(cursor, "thumbnail_url")
                    val indexOfTimeFormat = getColumnIndexOrThrow(cursor, "time_format")
                    val indexOfDialogTitle = getColumnIndexOrThrow(cursor, "dialog_title")
                    val indexOfDialogText = getColumnIndexOrThrow(cursor, "dialog_text")
                    val indexOfLoginBtnText = getColumnIndexOrThrow(cursor, "login_btn_text")
                    val indexOfBuyTicketBtnText = getColumnIndexOrThrow(cursor, "buy_ticket_btn_text")
                    val indexOfBuyTicketBtnLink = getColumnIndexOrThrow(cursor, "buy_ticket_btn_link")
                    val indexOfHostedBuyerPhase = getColumnIndexOrThrow(cursor, "hosted_buyer_phase")
                    val indexOfHostedBuyerMode = getColumnIndexOrThrow(cursor, "hosted_buyer_mode")
                    val indexOfHasFeed = getColumnIndexOrThrow(cursor, "has_feed")
                    val indexOfIsSilentUpdate = getColumnIndexOrThrow(cursor, "is_silent_update")
                    val indexOfHomePageBackgroundColor = getColumnIndexOrThrow(cursor, "home_page_background_color")
                    val indexOfThemePrimaryColor = getColumnIndexOrThrow(cursor, "theme_primary_color")
                    val indexOfThemePrimaryColorHighContrast20 = getColumnIndexOrThrow(cursor, "theme_primary_color_high_contrast_20")
                    val indexOfThemePrimaryColorLowContrast10 = getColumnIndexOrThrow(cursor, "theme_primary_color_low_contrast_10")
                    val indexOfThemePrimaryColorOpacity30 = getColumnIndexOrThrow(cursor, "theme_primary_color_opacity_30")
                    val indexOfThemePrimaryColorOpacity75 = getColumnIndexOrThrow(cursor, "theme_primary_color_opacity_75")
                    val indexOfThemePrimaryTextIconColor = getColumnIndexOrThrow(cursor, "theme_primary_text_icon_color")
                    val indexOfThemeNavBgColor = getColumnIndexOrThrow(cursor, "theme_nav_bg_color")
                    val indexOfThemeNavBgColorHighContrast10 = getColumnIndexOrThrow(cursor, "theme_nav_bg_color_high_contrast_10")
                    val indexOfThemeNavBgColorHighContrast20 = getColumnIndexOrThrow(cursor, "theme_nav_bg_color_high_contrast_20")
                    val indexOfThemeNavTextIconColor = getColumnIndexOrThrow(cursor, "theme_nav_text_icon_color")
                    val indexOfThemeNavTextIconColorOpacity50 = getColumnIndexOrThrow(cursor, "theme_nav_text_icon_color_opacity_50")
                    val indexOfThemeContentBgColor = getColumnIndexOrThrow(cursor, "theme_content_bg_color")
                    val indexOfThemeContentBgColorHighContrast10 = getColumnIndexOrThrow(cursor, "theme_content_bg_color_high_contrast_10")
                    val indexOfThemeContentBgColorHighContrast10Opacity50 = getColumnIndexOrThrow(cursor, "theme_content_bg_color_high_contrast_10_opacity_50")
                    val indexOfThemeContentBgColorHighContrast20 = getColumnIndexOrThrow(cursor, "theme_content_bg_color_high_contrast_20")
                    val indexOfThemeContentTextIconColor = getColumnIndexOrThrow(cursor, "theme_content_text_icon_color")
                    val indexOfThemeContentTextIconColorOpacity50 = getColumnIndexOrThrow(cursor, "theme_content_text_icon_color_opacity_50")
                    val indexOfThemeMainBgColor = getColumnIndexOrThrow(cursor, "theme_main_bg_color")
                    val indexOfThemeMainBgColorHighContrast10 = getColumnIndexOrThrow(cursor, "theme_main_bg_color_high_contrast_10")
                    val indexOfThemeMainTextIconColor = getColumnIndexOrThrow(cursor, "theme_main_text_icon_color")
                    val indexOfCrowdConnectKey = getColumnIndexOrThrow(cursor, "crowd_connect_key")
                    val indexOfCrowdConnectSecret = getColumnIndexOrThrow(cursor, "crowd_connect_secret")
                    val indexOfCrowdConnectToken = getColumnIndexOrThrow(cursor, "crowd_connect_token")
                    val indexOfShowPoweredBy = getColumnIndexOrThrow(cursor, "show_powered_by_grip")
                    val indexOfVirtualMeetingRoomProvider = getColumnIndexOrThrow(cursor, "virtual_meeting_room_provider")
                    val indexOfContactSharingOptions = getColumnIndexOrThrow(cursor, "contact_sharing_options")
                    val indexOfPrivacyUrl = getColumnIndexOrThrow(cursor, "privacy_url")
                    val indexOfHomeFeedBannerUrlMobile = getColumnIndexOrThrow(cursor, "home_feed_banner_url_mobile")
                    val indexOfHomePageBackgroundUrlMobile = getColumnIndexOrThrow(cursor, "home_page_background_url_mobile")
                    val indexOfLocationCode = getColumnIndexOrThrow(cursor, "location_code")
                    val indexOfContactUsTitle = getColumnIndexOrThrow(cursor, "contact_us_title")
                    val indexOfContactUsUrl = getColumnIndexOrThrow(cursor, "contact_us_url")
                    val indexOfAcceptableUsePolicyUrl = getColumnIndexOrThrow(cursor, "acceptable_use_policy_url")
                    val indexOfChatPermission = getColumnIndexOrThrow(cursor, "chat_permission")
                    val indexOfScanPermission = getColumnIndexOrThrow(cursor, "scan_permission")
                    val indexOfBlocked = getColumnIndexOrThrow(cursor, "blocked")
                    val indexOfText = getColumnIndexOrThrow(cursor, "text")
                    val indexOfLink = getColumnIndexOrThrow(cursor, "link")
                    val indexOfLinkLabel = getColumnIndexOrThrow(cursor, "link_label")
                    val indexOfLockFirstName = getColumnIndexOrThrow(cursor, "lock_first_name")
                    val indexOfLockLastName = getColumnIndexOrThrow(cursor, "lock_last_name")
                    val indexOfLockJobTitle = getColumnIndexOrThrow(cursor, "lock_job_title")
                    val indexOfLockCompanyName = getColumnIndexOrThrow(cursor, "lock_company_name")
                    val indexOfLockHeadline = getColumnIndexOrThrow(cursor, "lock_headline")
                    val indexOfLockLocation = getColumnIndexOrThrow(cursor, "lock_location")
                    val indexOfLockSummary = getColumnIndexOrThrow(cursor, "lock_summary")
                    val indexOfLockEmail = getColumnIndexOrThrow(cursor, "lock_email")
                    val indexOfLockPhoneNumber = getColumnIndexOrThrow(cursor, "lock_phone_number")
                    val indexOfLockPictureUrl = getColumnIndexOrThrow(cursor, "lock_picture_url")
                    val indexOfTeamId = getColumnIndexOrThrow(cursor, "team_id")
                    val indexOfEventId = getColumnIndexOrThrow(cursor, "event_id")
                    val indexOfTeamUserToken = getColumnIndexOrThrow(cursor, "team_user_token")
                    val indexOfTeam = getColumnIndexOrThrow(cursor, "team")
                    // The list is sized from the row count up front. An empty table returns an
                    // empty list without entering the loop.
                    val chats = ArrayList<ContainerEntity>(cursor.count)
                    // The cursor starts before the first row, so the first moveToNext lands on row
                    // one and the last returns false.
                    while (cursor.moveToNext()) {
                        // The id is read without a null check.
                        val id = cursor.getLong(indexOfId)
                        // Integer flags keep three states: NULL stays null, 0 is false, and any
                        // other value is true (for example, 2 reads as true).
                        val allowVirtualMeetingRoom = if (cursor.isNull(indexOfAllowVirtualMeetingRoom)) null else cursor.getInt(indexOfAllowVirtualMeetingRoom) != 0
                        // This one stays an Int? and is not turned into a Boolean like the flag
                        // above it.
                        val allowVirtualMeetingStartBefore = if (cursor.isNull(indexOfAllowVirtualMeetingStartBefore)) null else cursor.getInt(indexOfAllowVirtualMeetingStartBefore)
                        val color = if (cursor.isNull(indexOfColor)) null else cursor.getString(indexOfColor)
                        val dateEnd = if (cursor.isNull(indexOfDateEnd)) null else cursor.getInt(indexOfDateEnd)
                        val dateFormat = if (cursor.isNull(indexOfDateFormat)) null else cursor.getString(indexOfDateFormat)
                        val dateStart = if (cursor.isNull(indexOfDateStart)) null else cursor.getInt(indexOfDateStart)
                        val sortOrder = if (cursor.isNull(indexOfSortOrder)) null else cursor.getInt(indexOfSortOrder)
                        val defaultAccess = if (cursor.isNull(indexOfDefaultAccess)) null else cursor.getString(indexOfDefaultAccess)
                        val extensionsJson = if (cursor.isNull(indexOfExtensions)) null else cursor.getString(indexOfExtensions)
                        // The converter is called even when the column is NULL, so the converter
                        // alone decides what a missing extensions value becomes.
                        val extensions = getConverters().toExtensions(extensionsJson)
                        val externalVenueId = if (cursor.isNull(indexOfExternalVenueId)) null else cursor.getString(indexOfExternalVenueId)
                        val format = if (cursor.isNull(indexOfFormat)) null else cursor.getString(indexOfFormat)
                        val hasSessions = if (cursor.isNull(indexOfHasSessions)) null else cursor.getInt(indexOfHasSessions) != 0
                        val homeFeedBannerUrl = if (cursor.isNull(indexOfHomeFeedBannerUrl)) null else cursor.getString(indexOfHomeFeedBannerUrl)
                        val name = if (cursor.isNull(indexOfName)) null else cursor.getString(indexOfName)
                        val displayName = if (cursor.isNull(indexOfDisplayName)) null else cursor.getString(indexOfDisplayName)
                        val pictureUrl = if (cursor.isNull(indexOfPictureUrl)) null else cursor.getString(indexOfPictureUrl)
                        val sponsorLogo = if (cursor.isNull(indexOfSponsorLogo)) null else cursor.getString(indexOfSponsorLogo)
                        val thumbnailUrl = if (cursor.isNull(indexOfThumbnailUrl)) null else cursor.getString(indexOfThumbnailUrl)
                        val timeFormat = if (cursor.isNull(indexOfTimeFormat)) null else cursor.getString(indexOfTimeFormat)
                        val dialogTitle = if (cursor.isNull(indexOfDialogTitle)) null else cursor.getString(indexOfDialogTitle)
                        val dialogText = if (cursor.isNull(indexOfDialogText)) null else cursor.getString(indexOfDialogText)
                        val loginBtnText = if (cursor.isNull(indexOfLoginBtnText)) null else cursor.getString(indexOfLoginBtnText)
                        val buyTicketBtnText = if (cursor.isNull(indexOfBuyTicketBtnText)) null else cursor.getString(indexOfBuyTicketBtnText)
                        val buyTicketBtnLink = if (cursor.isNull(indexOfBuyTicketBtnLink)) null else cursor.getString(indexOfBuyTicketBtnLink)
                        val hostedBuyerPhase = if (cursor.isNull(indexOfHostedBuyerPhase)) null else cursor.getString(indexOfHostedBuyerPhase)
                        val hostedBuyerMode = if (cursor.isNull(indexOfHostedBuyerMode)) null else cursor.getString(indexOfHostedBuyerMode)
                        val hasFeed = if (cursor.isNull(indexOfHasFeed)) null else cursor.getInt(indexOfHasFeed) != 0
                        // Unlike the flags above, this column is read without a null check, so the
                        // entity always gets a non-null Boolean here. Any non-zero value is true.
                        val isSilentUpdate = cursor.getInt(indexOfIsSilentUpdate) != 0

                        // The theme is dropped only when every one of these columns is NULL. A
                        // single non-null column, such as a crowd connect value, the privacy URL
                        // or a mobile banner URL, yields a ContainerTheme whose other fields are
                        // null. A new theme column has to be added both to this test and to the
                        // constructor below, or rows holding only that column lose it.
                        val theme = if (cursor.isNull(indexOfHomePageBackgroundColor) && cursor.isNull(indexOfThemePrimaryColor)
                                && cursor.isNull(indexOfThemePrimaryColorHighContrast20)
                                && cursor.isNull(indexOfThemePrimaryColorLowContrast10)
                                && cursor.isNull(indexOfThemePrimaryColorOpacity30)
                                && cursor.isNull(indexOfThemePrimaryColorOpacity75)
                                && cursor.isNull(indexOfThemePrimaryTextIconColor)
                                && cursor.isNull(indexOfThemeNavBgColor)
                                && cursor.isNull(indexOfThemeNavBgColorHighContrast10)
                                && cursor.isNull(indexOfThemeNavBgColorHighContrast20)
                                && cursor.isNull(indexOfThemeNavTextIconColor)
                                && cursor.isNull(indexOfThemeNavTextIconColorOpacity50)
                                && cursor.isNull(indexOfThemeContentBgColor)
                                && cursor.isNull(indexOfThemeContentBgColorHighContrast10)
                                && cursor.isNull(indexOfThemeContentBgColorHighContrast10Opacity50)
                                && cursor.isNull(indexOfThemeContentBgColorHighContrast20)
                                && cursor.isNull(indexOfThemeContentTextIconColor)
                                && cursor.isNull(indexOfThemeContentTextIconColorOpacity50)
                                && cursor.isNull(indexOfThemeMainBgColor)
                                && cursor.isNull(indexOfThemeMainBgColorHighContrast10)
                                && cursor.isNull(indexOfThemeMainTextIconColor)
                                && cursor.isNull(indexOfCrowdConnectKey)
                                && cursor.isNull(indexOfCrowdConnectSecret)
                                && cursor.isNull(indexOfCrowdConnectToken)
                                && cursor.isNull(indexOfShowPoweredBy)
                                && cursor.isNull(indexOfVirtualMeetingRoomProvider)
                                && cursor.isNull(indexOfContactSharingOptions)
                                && cursor.isNull(indexOfPrivacyUrl)
                                && cursor.isNull(indexOfHomeFeedBannerUrlMobile)
                                && cursor.isNull(indexOfHomePageBackgroundUrlMobile)) {
                            null
                        } else {
                            // This is read before the constructor call so the converter receives
                            // null, not a string, when the column is NULL.
                            val contactSharingOptionsJson = if (cursor.isNull(indexOfContactSharingOptions)) null else cursor.getString(indexOfContactSharingOptions)
                            // The arguments are positional and almost all String?, so swapping two
                            // of them still compiles and silently moves values between fields.
                            // Keep this order in step with ContainerTheme's parameters.
                            // show_powered_by_grip takes part in the all-null test above but is
                            // read here without a null check. Once any other theme column is set,
                            // it always becomes a non-null Boolean.
                            ContainerTheme(
                                if (cursor.isNull(indexOfHomePageBackgroundColor)) null else cursor.getString(indexOfHomePageBackgroundColor),
                                if (cursor.isNull(indexOfThemePrimaryColor)) null else cursor.getString(indexOfThemePrimaryColor),
                                if (cursor.isNull(indexOfThemePrimaryColorHighContrast20)) null else cursor.getString(indexOfThemePrimaryColorHighContrast20),
                                if (cursor.isNull(indexOfThemePrimaryColorLowContrast10)) null else cursor.getString(indexOfThemePrimaryColorLowContrast10),
                                if (cursor.isNull(indexOfThemePrimaryColorOpacity30)) null else cursor.getString(indexOfThemePrimaryColorOpacity30),
                                if (cursor.isNull(indexOfThemePrimaryColorOpacity75)) null else cursor.getString(indexOfThemePrimaryColorOpacity75),
                                if (cursor.isNull(indexOfThemePrimaryTextIconColor)) null else cursor.getString(indexOfThemePrimaryTextIconColor),
                                if (cursor.isNull(indexOfThemeNavBgColor)) null else cursor.getString(indexOfThemeNavBgColor),
                                if (cursor.isNull(indexOfThemeNavBgColorHighContrast10)) null else cursor.getString(indexOfThemeNavBgColorHighContrast10),
                                if (cursor.isNull(indexOfThemeNavBgColorHighContrast20)) null else cursor.getString(indexOfThemeNavBgColorHighContrast20),
                                if (cursor.isNull(indexOfThemeNavTextIconColor)) null else cursor.getString(indexOfThemeNavTextIconColor),
                                if (cursor.isNull(indexOfThemeNavTextIconColorOpacity50)) null else cursor.getString(indexOfThemeNavTextIconColorOpacity50),
                                if (cursor.isNull(indexOfThemeContentBgColor)) null else cursor.getString(indexOfThemeContentBgColor),
                                if (cursor.isNull(indexOfThemeContentBgColorHighContrast10)) null else cursor.getString(indexOfThemeContentBgColorHighContrast10),
                                if (cursor.isNull(indexOfThemeContentBgColorHighContrast10Opacity50)) null else cursor.getString(indexOfThemeContentBgColorHighContrast10Opacity50),
                                if (cursor.isNull(indexOfThemeContentBgColorHighContrast20)) null else cursor.getString(indexOfThemeContentBgColorHighContrast20),
                                if (cursor.isNull(indexOfThemeContentTextIconColor)) null else cursor.getString(indexOfThemeContentTextIconColor),
                                if (cursor.isNull(indexOfThemeContentTextIconColorOpacity50)) null else cursor.getString(indexOfThemeContentTextIconColorOpacity50),
                                if (cursor.isNull(indexOfThemeMainBgColor)) null else cursor.getString(indexOfThemeMainBgColor),
                                if (cursor.isNull(indexOfThemeMainBgColorHighContrast10)) null else cursor.getString(indexOfThemeMainBgColorHighContrast10),
                                if (cursor.isNull(indexOfThemeMainTextIconColor)) null else cursor.getString(indexOfThemeMainTextIconColor),
                                if (cursor.isNull(indexOfCrowdConnectKey)) null else cursor.getString(indexOfCrowdConnectKey),
                                if (cursor.isNull(indexOfCrowdConnectSecret)) null else cursor.getString(indexOfCrowdConnectSecret),
                                if (cursor.isNull(indexOfCrowdConnectToken)) null else cursor.getString(indexOfCrowdConnectToken),
                                cursor.getInt(indexOfShowPoweredBy) != 0,
                                if (cursor.isNull(indexOfVirtualMeetingRoomProvider)) null else cursor.getString(indexOfVirtualMeetingRoomProvider),
                                getConverters().toContactSharingOptions(contactSharingOptionsJson),
                                if (cursor.isNull(indexOfPrivacyUrl)) null else cursor.getString(indexOfPrivacyUrl),
                                if (cursor.isNull(indexOfHomeFeedBannerUrlMobile)) null else cursor.getString(indexOfHomeFeedBannerUrlMobile),
                                if (cursor.isNull(indexOfHomePageBackgroundUrlMobile)) null else cursor.getString(indexOfHomePageBackgroundUrlMobile)
                            )
                        }

                        // Help links are null only when all four columns are NULL. Otherwise each
                        // missing column becomes a null field of ContainerHelpLinks.
                        val helpLinks = if (cursor.isNull(indexOfLocationCode) && cursor.isNull(indexOfContactUsTitle)
                                && cursor.isNull(indexOfContactUsUrl) && cursor.isNull(indexOfAcceptableUsePolicyUrl)) {
                            null
                        } else {
                            ContainerHelpLinks(
                                if (cursor.isNull(indexOfLocationCode)) null else cursor.getString(indexOfLocationCode),
                                if (cursor.isNull(indexOfContactUsTitle)) null else cursor.getString(indexOfContactUsTitle),
                                if (cursor.isNull(indexOfContactUsUrl)) null else cursor.getString(indexOfContactUsUrl),
                                if (cursor.isNull(indexOfAcceptableUsePolicyUrl)) null else cursor.getString(indexOfAcceptableUsePolicyUrl)
                            )
                        }

                        // Permissions are null only when all sixteen columns are NULL. Any one
                        // non-null column creates the object.
                        val permissions = if (cursor.isNull(indexOfChatPermission) && cursor.isNull(indexOfScanPermission)
                                && cursor.isNull(indexOfBlocked) && cursor.isNull(indexOfText) && cursor.isNull(indexOfLink)
                                && cursor.isNull(indexOfLinkLabel) && cursor.isNull(indexOfLockFirstName)
                                && cursor.isNull(indexOfLockLastName) && cursor.isNull(indexOfLockJobTitle)
                                && cursor.isNull(indexOfLockCompanyName) && cursor.isNull(indexOfLockHeadline)
                                && cursor.isNull(indexOfLockLocation) && cursor.isNull(indexOfLockSummary)
                                && cursor.isNull(indexOfLockEmail) && cursor.isNull(indexOfLockPhoneNumber)
                                && cursor.isNull(indexOfLockPictureUrl)) {
                            null
                        } else {
                            // blocked and the ten lock_* columns are read without null checks, so
                            // they always become non-null Booleans. Only chat_permission and
                            // scan_permission keep null as a third state.
                            ContainerPermissions(
                                if (cursor.isNull(indexOfChatPermission)) null else cursor.getInt(indexOfChatPermission) != 0,
                                if (cursor.isNull(indexOfScanPermission)) null else cursor.getInt(indexOfScanPermission) != 0,
                                cursor.getInt(indexOfBlocked) != 0,
                                if (cursor.isNull(indexOfText)) null else cursor.getString(indexOfText),
                                if (cursor.isNull(indexOfLink)) null else cursor.getString(indexOfLink),
                                if (cursor.isNull(indexOfLinkLabel)) null else cursor.getString(indexOfLinkLabel),
                                cursor.getInt(indexOfLockFirstName) != 0,
                                cursor.getInt(indexOfLockLastName) != 0,
                                cursor.getInt(indexOfLockJobTitle) != 0,
                                cursor.getInt(indexOfLockCompanyName) != 0,
                                cursor.getInt(indexOfLockHeadline) != 0,
                                cursor.getInt(indexOfLockLocation) != 0,
                                cursor.getInt(indexOfLockSummary) != 0,
                                cursor.getInt(indexOfLockEmail) != 0,
                                cursor.getInt(indexOfLockPhoneNumber) != 0,
                                cursor.getInt(indexOfLockPictureUrl) != 0
                            )
                        }

                        // Team data is built when any one of these four columns is non-null, and
                        // the remaining fields then stay null.
                        val teamData = if (cursor.isNull(indexOfTeamId) && cursor.isNull(indexOfEventId)
                                && cursor.isNull(indexOfTeamUserToken) && cursor.isNull(indexOfTeam)) {
                            null
                        } else {
                            val teamId = if (cursor.isNull(indexOfTeamId)) null else cursor.getLong(indexOfTeamId)
                            val eventId = if (cursor.isNull(indexOfEventId)) null else cursor.getLong(indexOfEventId)
                            val userToken = if (cursor.isNull(indexOfTeamUserToken)) null else cursor.getString(indexOfTeamUserToken)
                            val teamJson = if (cursor.isNull(indexOfTeam)) null else cursor.getString(indexOfTeam)
                            // toTeam receives null when the team column is NULL but another team
                            // column is set, so it has to accept a null input.
                            TeamDataEntity(teamId, eventId, userToken, getConverters().toTeam(teamJson))
                        }

                        // The arguments are positional again. dateEnd, dateStart and sortOrder are
                        // all Int? and most others are String?, so a misordered call compiles and
                        // hands values to the wrong fields.
                        chats.add(
                            ContainerEntity(
                                id, allowVirtualMeetingRoom, allowVirtualMeetingStartBefore, color, dateEnd, dateFormat,
                                dateStart, sortOrder, defaultAccess, extensions, externalVenueId, format, hasSessions,
                                homeFeedBannerUrl, name, displayName, pictureUrl, sponsorLogo, thumbnailUrl, timeFormat,
                                dialogTitle, dialogText, loginBtnText, buyTicketBtnText, buyTicketBtnLink,
                                hostedBuyerPhase, hostedBuyerMode, hasFeed, isSilentUpdate, theme, helpLinks,
                                permissions, teamData
                            )
                        )
                    }
                    // Each run returns a new list built from the rows present at that moment.
                    return chats
                } finally {
                    // The close is in finally so the cursor is released even when a converter or a
                    // column read throws partway through a row.
                    cursor.close()
                }
            }

            // This runs only when the callable is garbage-collected, not when a run finishes, so
            // query stays in use across every run until then.
            protected fun finalize() {
                query.release()
            }
        })
    }
}
