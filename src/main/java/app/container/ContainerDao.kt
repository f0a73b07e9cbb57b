package app.container

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import androidx.sqlite.db.SupportSQLiteStatement
import app.container.model.ContainerConfigEntity
import app.container.model.ContainerEntity
import app.container.model.ContainerHelpLinksEntity
import app.container.model.ContainerPermissionEntity
import app.container.model.TeamsDataEntity
import java.util.concurrent.Callable

/**
 * Hand-written counterparts of Room's generated statement classes for the Container table. Each
 * one's SQL column and placeholder order is what its bind indices rely on.
 */
interface ContainerDao {

    /**
     * Deletes every Container row whose id is in ids, as one statement inside one transaction.
     */
    class DeleteContainersCallable(private val ids: List<Number>, private val database: RoomDatabase) :
        Callable<Unit> {
        fun deleteByIds() {
            // The SQL is rebuilt on each call because the number of placeholders depends on how
            // many ids are passed.
            val stringBuilder = newStringBuilder()
            stringBuilder.append("DELETE FROM Container WHERE id in (")
            val _inputSize: Int = ids.size
            // Writes one "?" per id, comma separated. For three ids the text becomes "DELETE FROM
            // Container WHERE id in (?,?,?)".
            appendPlaceholders(stringBuilder, _inputSize)
            stringBuilder.append(")")
            val _sql: String = stringBuilder.toString()
            // The statement is compiled before the transaction opens, so a compile failure throws
            // without starting a transaction.
            val _stmt: SupportSQLiteStatement = database.compileStatement(_sql)
            // SQLite bind positions start at 1, not 0.
            var _argIndex = 1
            for (_item: Number in ids) {
                // Each Number is truncated to a long before binding, so 7.9 binds as 7. Duplicate
                // ids just bind the same value twice and delete the row once.
                _stmt.bindLong(_argIndex, _item.toLong())
                _argIndex++
            }
            // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
            // endTransaction in the finally block rolls the delete back.
            database.beginTransaction()
            try {
                _stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }

        /**
         * Lets the delete be handed to anything that runs a Callable. The work happens on
         * whichever thread invokes call().
         */
        override fun call() {
            deleteByIds()
        }
    }

    /**
     * Binds a ContainerEntity, with its four nested objects flattened, onto the 83 columns of one
     * Container row.
     */
    class ContainerInsertAdapter(database: RoomDatabase, private val converters: Converters) :
        EntityInsertionAdapter<ContainerEntity>(database) {
        /**
         * INSERT OR REPLACE overwrites a conflicting row as a whole. Every column is taken from
         * the new entity, including NULLs, and nothing is merged from the old row.
         */
        override fun createQuery(): String {
            // The column list and the 83 placeholders must stay in the same order as the bind
            // indices below. Adding a column means adding a placeholder and shifting no existing
            // index.
            return "INSERT OR REPLACE INTO `Container` (`id`,`allow_virtual_meeting_room`,`allow_virtual_meeting_start_before`,`color`,`date_end`,`date_format`,`date_start`,`sort_order`,`default_access`,`extensions`,`external_venue_id`,`format`,`has_sessions`,`home_feed_banner_url`,`name`,`display_name`,`picture_url`,`sponsor_logo`,`thumbnail_url`,`time_format`,`dialog_title`,`dialog_text`,`login_btn_text`,`buy_ticket_btn_text`,`buy_ticket_btn_link`,`hosted_buyer_phase`,`hosted_buyer_mode`,`has_feed`,`is_silent_update`,`home_page_background_color`,`theme_primary_color`,`theme_primary_color_high_contrast_20`,`theme_primary_color_low_contrast_10`,`theme_primary_color_opacity_30`,`theme_primary_color_opacity_75`,`theme_primary_text_icon_color`,`theme_nav_bg_color`,`theme_nav_bg_color_high_contrast_10`,`theme_nav_bg_color_high_contrast_20`,`theme_nav_text_icon_color`,`theme_nav_text_icon_color_opacity_50`,`theme_content_bg_color`,`theme_content_bg_color_high_contrast_10`,`theme_content_bg_color_high_contrast_10_opacity_50`,`theme_content_bg_color_high_contrast_20`,`theme_content_text_icon_color`,`theme_content_text_icon_color_opacity_50`,`theme_main_bg_color`,`theme_main_bg_color_high_contrast_10`,`theme_main_text_icon_color`,`crowd_connect_key`,`crowd_connect_secret`,`crowd_connect_token`,`show_powered_by_grip`,`virtual_meeting_room_provider`,`contact_sharing_options`,`privacy_url`,`home_feed_banner_url_mobile`,`home_page_background_url_mobile`,`location_code`,`contact_us_title`,`contact_us_url`,`acceptable_use_policy_url`,`chat_permission`,`scan_permission`,`blocked`,`text`,`link`,`link_label`,`lock_first_name`,`lock_last_name`,`lock_job_title`,`lock_company_name`,`lock_headline`,`lock_location`,`lock_summary`,`lock_email`,`lock_phone_number`,`lock_picture_url`,`team_id`,`event_id`,`team_user_token`,`team`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        }

        override fun bind(_stmt: SupportSQLiteStatement, value: ContainerEntity) {
            // The id is always bound and never NULL. The delete and silent-update statements match
            // rows on this column.
            _stmt.bindLong(1, value.getId())
            // A nullable Boolean takes three states: NULL when absent, 1 for true, 0 for false.
            // The same pattern is used at 13, 28, 64 and 65.
            val _tmp: Int? = if (value.getAllowVirtualMeetingRoom() == null) null else if (value.getAllowVirtualMeetingRoom()) 1 else 0
            if (_tmp == null) {
                _stmt.bindNull(2)
            } else {
                _stmt.bindLong(2, _tmp.toLong())
            }
            // Numeric fields are widened with toLong because SQLite binds all integers as 64-bit
            // values.
            if (value.getAllowVirtualMeetingStartBefore() == null) {
                _stmt.bindNull(3)
            } else {
                _stmt.bindLong(3, value.getAllowVirtualMeetingStartBefore().toLong())
            }
            if (value.getColor() == null) {
                _stmt.bindNull(4)
            } else {
                _stmt.bindString(4, value.getColor())
            }
            if (value.getDateEnd() == null) {
                _stmt.bindNull(5)
            } else {
                _stmt.bindLong(5, value.getDateEnd().toLong())
            }
            if (value.getDateFormat() == null) {
                _stmt.bindNull(6)
            } else {
                _stmt.bindString(6, value.getDateFormat())
            }
            if (value.getDateStart() == null) {
                _stmt.bindNull(7)
            } else {
                _stmt.bindLong(7, value.getDateStart().toLong())
            }
            if (value.getSortOrder() == null) {
                _stmt.bindNull(8)
            } else {
                _stmt.bindLong(8, value.getSortOrder().toLong())
            }
            if (value.getDefaultAccess() == null) {
                _stmt.bindNull(9)
            } else {
                _stmt.bindString(9, value.getDefaultAccess())
            }
            // The converter turns the extensions value into a single string for one TEXT column. A
            // null result is stored as NULL.
            val _tmp_1: String? = converters.extensionsToString(value.getExtensions())
            if (_tmp_1 == null) {
                _stmt.bindNull(10)
            } else {
                _stmt.bindString(10, _tmp_1)
            }
            if (value.getExternalVenueId() == null) {
                _stmt.bindNull(11)
            } else {
                _stmt.bindString(11, value.getExternalVenueId())
            }
            if (value.getFormat() == null) {
                _stmt.bindNull(12)
            } else {
                _stmt.bindString(12, value.getFormat())
            }
            val _tmp_2: Int? = if (value.isHasSessions() == null) null else if (value.isHasSessions()) 1 else 0
            if (_tmp_2 == null) {
                _stmt.bindNull(13)
            } else {
                _stmt.bindLong(13, _tmp_2.toLong())
            }
            if (value.getHomeFeedBannerUrl() == null) {
                _stmt.bindNull(14)
            } else {
                _stmt.bindString(14, value.getHomeFeedBannerUrl())
            }
            if (value.getName() == null) {
                _stmt.bindNull(15)
            } else {
                _stmt.bindString(15, value.getName())
            }
            if (value.getDisplayName() == null) {
                _stmt.bindNull(16)
            } else {
                _stmt.bindString(16, value.getDisplayName())
            }
            if (value.getPictureUrl() == null) {
                _stmt.bindNull(17)
            } else {
                _stmt.bindString(17, value.getPictureUrl())
            }
            if (value.getSponsorLogo() == null) {
                _stmt.bindNull(18)
            } else {
                _stmt.bindString(18, value.getSponsorLogo())
            }
            if (value.getThumbnailUrl() == null) {
                _stmt.bindNull(19)
            } else {
                _stmt.bindString(19, value.getThumbnailUrl())
            }
            if (value.getTimeFormat() == null) {
                _stmt.bindNull(20)
            } else {
                _stmt.bindString(20, value.getTimeFormat())
            }
            if (value.getMissingAccessDialogTitle() == null) {
                _stmt.bindNull(21)
            } else {
                _stmt.bindString(21, value.getMissingAccessDialogTitle())
            }
            if (value.getMissingAccessDialogText() == null) {
                _stmt.bindNull(22)
            } else {
                _stmt.bindString(22, value.getMissingAccessDialogText())
            }
            if (value.getLoginButtonText() == null) {
                _stmt.bindNull(23)
            } else {
                _stmt.bindString(23, value.getLoginButtonText())
            }
            if (value.getBuyTicketButtonText() == null) {
                _stmt.bindNull(24)
            } else {
                _stmt.bindString(24, value.getBuyTicketButtonText())
            }
            if (value.getBuyTicketUrl() == null) {
                _stmt.bindNull(25)
            } else {
                _stmt.bindString(25, value.getBuyTicketUrl())
            }
            if (value.getHostedBuyerPhase() == null) {
                _stmt.bindNull(26)
            } else {
                _stmt.bindString(26, value.getHostedBuyerPhase())
            }
            if (value.getHostedBuyerMode() == null) {
                _stmt.bindNull(27)
            } else {
                _stmt.bindString(27, value.getHostedBuyerMode())
            }
            val _tmp_3: Int? = if (value.getHasFeed() == null) null else if (value.getHasFeed()) 1 else 0
            if (_tmp_3 == null) {
                _stmt.bindNull(28)
            } else {
                _stmt.bindLong(28, _tmp_3.toLong())
            }
            // isSilentUpdate is bound without a null check, so this column is always 0 or 1 for a
            // stored container.
            _stmt.bindLong(29, if (value.isSilentUpdate()) 1 else 0)
            // Columns 30 to 59 belong to the nested ContainerConfigEntity, which is thirty columns
            // in the same order as the list in createQuery.
            val _tmpContainerConfigEntity: ContainerConfigEntity? = value.getContainerConfig()
            if (_tmpContainerConfigEntity != null) {
                if (_tmpContainerConfigEntity.getColor() == null) {
                    _stmt.bindNull(30)
                } else {
                    _stmt.bindString(30, _tmpContainerConfigEntity.getColor())
                }
                if (_tmpContainerConfigEntity.getThemePrimaryColor() == null) {
                    _stmt.bindNull(31)
                } else {
                    _stmt.bindString(31, _tmpContainerConfigEntity.getThemePrimaryColor())
                }
                if (_tmpContainerConfigEntity.getThemePrimaryColorHighContrast20() == null) {
                    _stmt.bindNull(32)
                } else {
                    _stmt.bindString(
                        32,
                        _tmpContainerConfigEntity.getThemePrimaryColorHighContrast20()
                    )
                }
                if (_tmpContainerConfigEntity.getThemePrimaryColorLowContrast10() == null) {
                    _stmt.bindNull(33)
                } else {
                    _stmt.bindString(
                        33,
                        _tmpContainerConfigEntity.getThemePrimaryColorLowContrast10()
                    )
                }
                if (_tmpContainerConfigEntity.getThemePrimaryColorOpacity30() == null) {
                    _stmt.bindNull(34)
                } else {
                    _stmt.bindString(
                        34,
                        _tmpContainerConfigEntity.getThemePrimaryColorOpacity30()
                    )
                }
                if (_tmpContainerConfigEntity.getThemePrimaryColorOpacity75() == null) {
                    _stmt.bindNull(35)
                } else {
                    _stmt.bindString(
                        35,
                        _tmpContainerConfigEntity.getThemePrimaryColorOpacity75()
                    )
                }
                if (_tmpContainerConfigEntity.getThemePrimaryTextIconColor() == null) {
                    _stmt.bindNull(36)
                } else {
                    _stmt.bindString(36, _tmpContainerConfigEntity.getThemePrimaryTextIconColor())
                }
                if (_tmpContainerConfigEntity.getThemeNavBgColor() == null) {
                    _stmt.bindNull(37)
                } else {
                    _stmt.bindString(37, _tmpContainerConfigEntity.getThemeNavBgColor())
                }
                if (_tmpContainerConfigEntity.getThemeNavBgColorHighContrast10() == null) {
                    _stmt.bindNull(38)
                } else {
                    _stmt.bindString(
                        38,
                        _tmpContainerConfigEntity.getThemeNavBgColorHighContrast10()
                    )
                }
                if (_tmpContainerConfigEntity.getThemeNavBgColorHighContrast20() == null) {
                    _stmt.bindNull(39)
                } else {
                    _stmt.bindString(
                        39,
                        _tmpContainerConfigEntity.getThemeNavBgColorHighContrast20()
                    )
                }
                if (_tmpContainerConfigEntity.getThemeNavTextIconColor() == null) {
                    _stmt.bindNull(40)
                } else {
                    _stmt.bindString(40, _tmpContainerConfigEntity.getThemeNavTextIconColor())
                }
                if (_tmpContainerConfigEntity.getThemeNavTextIconColorOpacity50() == null) {
                    _stmt.bindNull(41)
                } else {
                    _stmt.bindString(
                        41,
                        _tmpContainerConfigEntity.getThemeNavTextIconColorOpacity50()
                    )
                }
                if (_tmpContainerConfigEntity.getThemeContentBgColor() == null) {
                    _stmt.bindNull(42)
                } else {
                    _stmt.bindString(42, _tmpContainerConfigEntity.getThemeContentBgColor())
                }
                if (_tmpContainerConfigEntity.getThemeContentBgColorHighContrast10() == null) {
                    _stmt.bindNull(43)
                } else {
                    _stmt.bindString(
                        43,
                        _tmpContainerConfigEntity.getThemeContentBgColorHighContrast10()
                    )
                }
                if (_tmpContainerConfigEntity.getThemeContentBgColorHighContrast10Opacity50() == null) {
                    _stmt.bindNull(44)
                } else {
                    _stmt.bindString(
                        44,
                        _tmpContainerConfigEntity.getThemeContentBgColorHighContrast10Opacity50()
                    )
                }
                if (_tmpContainerConfigEntity.getThemeContentBgColorHighContrast20() == null) {
                    _stmt.bindNull(45)
                } else {
                    _stmt.bindString(
                        45,
                        _tmpContainerConfigEntity.getThemeContentBgColorHighContrast20()
                    )
                }
                if (_tmpContainerConfigEntity.getThemeContentTextIconColor() == null) {
                    _stmt.bindNull(46)
                } else {
                    _stmt.bindString(46, _tmpContainerConfigEntity.getThemeContentTextIconColor())
                }
                if (_tmpContainerConfigEntity.getThemeContentTextIconColorOpacity50() == null) {
                    _stmt.bindNull(47)
                } else {
                    _stmt.bindString(
                        47,
                        _tmpContainerConfigEntity.getThemeContentTextIconColorOpacity50()
                    )
                }
                if (_tmpContainerConfigEntity.getThemeMainBgColor() == null) {
                    _stmt.bindNull(48)
                } else {
                    _stmt.bindString(48, _tmpContainerConfigEntity.getThemeMainBgColor())
                }
                if (_tmpContainerConfigEntity.getThemeMainBgColorHighContrast10() == null) {
                    _stmt.bindNull(49)
                } else {
                    _stmt.bindString(
                        49,
                        _tmpContainerConfigEntity.getThemeMainBgColorHighContrast10()
                    )
                }
                if (_tmpContainerConfigEntity.getThemeMainTextIconColor() == null) {
                    _stmt.bindNull(50)
                } else {
                    _stmt.bindString(50, _tmpContainerConfigEntity.getThemeMainTextIconColor())
                }
                if (_tmpContainerConfigEntity.getCrowdConnectKey() == null) {
                    _stmt.bindNull(51)
                } else {
                    _stmt.bindString(51, _tmpContainerConfigEntity.getCrowdConnectKey())
                }
                if (_tmpContainerConfigEntity.getCrowdConnectSecret() == null) {
                    _stmt.bindNull(52)
                } else {
                    _stmt.bindString(52, _tmpContainerConfigEntity.getCrowdConnectSecret())
                }
                if (_tmpContainerConfigEntity.getCrowdConnectToken() == null) {
                    _stmt.bindNull(53)
                } else {
                    _stmt.bindString(53, _tmpContainerConfigEntity.getCrowdConnectToken())
                }
                // Inside a present config this flag is always 0 or 1. It becomes NULL only through
                // the absent-config branch.
                _stmt.bindLong(54, if (_tmpContainerConfigEntity.getShowPoweredBy()) 1 else 0)
                if (_tmpContainerConfigEntity.getVirtualMeetingRoomProvider() == null) {
                    _stmt.bindNull(55)
                } else {
                    _stmt.bindString(55, _tmpContainerConfigEntity.getVirtualMeetingRoomProvider())
                }
                // Contact sharing options are stored as one string produced by the converter.
                val _tmp_4: String? = converters.contactSharingOptionsToString(_tmpContainerConfigEntity.getContactSharingOptions())
                if (_tmp_4 == null) {
                    _stmt.bindNull(56)
                } else {
                    _stmt.bindString(56, _tmp_4)
                }
                if (_tmpContainerConfigEntity.getPrivacyUrl() == null) {
                    _stmt.bindNull(57)
                } else {
                    _stmt.bindString(57, _tmpContainerConfigEntity.getPrivacyUrl())
                }
                if (_tmpContainerConfigEntity.getHomeFeedBannerUrlMobile() == null) {
                    _stmt.bindNull(58)
                } else {
                    _stmt.bindString(58, _tmpContainerConfigEntity.getHomeFeedBannerUrlMobile())
                }
                if (_tmpContainerConfigEntity.getHomePageBackgroundUrlMobile() == null) {
                    _stmt.bindNull(59)
                } else {
                    _stmt.bindString(59, _tmpContainerConfigEntity.getHomePageBackgroundUrlMobile())
                }
            } else {
                // With no config object, all thirty of its columns are written as NULL. A replace
                // therefore clears any config stored earlier for this id.
                _stmt.bindNull(30)
                _stmt.bindNull(31)
                _stmt.bindNull(32)
                _stmt.bindNull(33)
                _stmt.bindNull(34)
                _stmt.bindNull(35)
                _stmt.bindNull(36)
                _stmt.bindNull(37)
                _stmt.bindNull(38)
                _stmt.bindNull(39)
                _stmt.bindNull(40)
                _stmt.bindNull(41)
                _stmt.bindNull(42)
                _stmt.bindNull(43)
                _stmt.bindNull(44)
                _stmt.bindNull(45)
                _stmt.bindNull(46)
                _stmt.bindNull(47)
                _stmt.bindNull(48)
                _stmt.bindNull(49)
                _stmt.bindNull(50)
                _stmt.bindNull(51)
                _stmt.bindNull(52)
                _stmt.bindNull(53)
                _stmt.bindNull(54)
                _stmt.bindNull(55)
                _stmt.bindNull(56)
                _stmt.bindNull(57)
                _stmt.bindNull(58)
                _stmt.bindNull(59)
            }
            // Columns 60 to 63 hold the help links. When that object is missing, all four are
            // NULL.
            val _tmpContainerHelpLinksEntity: ContainerHelpLinksEntity? = value.getContainerHelpLinks()
            if (_tmpContainerHelpLinksEntity != null) {
                if (_tmpContainerHelpLinksEntity.getLocationCode() == null) {
                    _stmt.bindNull(60)
                } else {
                    _stmt.bindString(60, _tmpContainerHelpLinksEntity.getLocationCode())
                }
                if (_tmpContainerHelpLinksEntity.getContactUsTitle() == null) {
                    _stmt.bindNull(61)
                } else {
                    _stmt.bindString(61, _tmpContainerHelpLinksEntity.getContactUsTitle())
                }
                if (_tmpContainerHelpLinksEntity.getContactUsUrl() == null) {
                    _stmt.bindNull(62)
                } else {
                    _stmt.bindString(62, _tmpContainerHelpLinksEntity.getContactUsUrl())
                }
                if (_tmpContainerHelpLinksEntity.getAcceptableUsePolicyUrl() == null) {
                    _stmt.bindNull(63)
                } else {
                    _stmt.bindString(63, _tmpContainerHelpLinksEntity.getAcceptableUsePolicyUrl())
                }
            } else {
                _stmt.bindNull(60)
                _stmt.bindNull(61)
                _stmt.bindNull(62)
                _stmt.bindNull(63)
            }
            // Columns 64 to 79 hold the permission block.
            val _tmpContainerPermissionEntity: ContainerPermissionEntity? = value.getContainerPermission()
            if (_tmpContainerPermissionEntity != null) {
                val _tmp_5: Int? = if (_tmpContainerPermissionEntity.getChatPermission() == null) null else if (_tmpContainerPermissionEntity.getChatPermission()) 1 else 0
                if (_tmp_5 == null) {
                    _stmt.bindNull(64)
                } else {
                    _stmt.bindLong(64, _tmp_5.toLong())
                }
                val _tmp_6: Int? = if (_tmpContainerPermissionEntity.getScanPermission() == null) null else if (_tmpContainerPermissionEntity.getScanPermission()) 1 else 0
                if (_tmp_6 == null) {
                    _stmt.bindNull(65)
                } else {
                    _stmt.bindLong(65, _tmp_6.toLong())
                }
                // blocked and the lock flags below are plain Booleans, so they are 0 or 1 whenever
                // a permission object exists.
                _stmt.bindLong(66, if (_tmpContainerPermissionEntity.getBlocked()) 1 else 0)
                if (_tmpContainerPermissionEntity.getText() == null) {
                    _stmt.bindNull(67)
                } else {
                    _stmt.bindString(67, _tmpContainerPermissionEntity.getText())
                }
                if (_tmpContainerPermissionEntity.getLink() == null) {
                    _stmt.bindNull(68)
                } else {
                    _stmt.bindString(68, _tmpContainerPermissionEntity.getLink())
                }
                if (_tmpContainerPermissionEntity.getLinkLabel() == null) {
                    _stmt.bindNull(69)
                } else {
                    _stmt.bindString(69, _tmpContainerPermissionEntity.getLinkLabel())
                }
                _stmt.bindLong(70, if (_tmpContainerPermissionEntity.getLockFirstName()) 1 else 0)
                _stmt.bindLong(71, if (_tmpContainerPermissionEntity.getLockLastName()) 1 else 0)
                _stmt.bindLong(72, if (_tmpContainerPermissionEntity.getLockJobTitle()) 1 else 0)
                _stmt.bindLong(
                    73,
                    if (_tmpContainerPermissionEntity.getLockCompanyName()) 1 else 0
                )
                _stmt.bindLong(74, if (_tmpContainerPermissionEntity.getLockHeadline()) 1 else 0)
                _stmt.bindLong(75, if (_tmpContainerPermissionEntity.getLockLocation()) 1 else 0)
                _stmt.bindLong(76, if (_tmpContainerPermissionEntity.getLockSummary()) 1 else 0)
                _stmt.bindLong(77, if (_tmpContainerPermissionEntity.getLockEmail()) 1 else 0)
                _stmt.bindLong(78, if (_tmpContainerPermissionEntity.getLockPhoneNumber()) 1 else 0)
                _stmt.bindLong(79, if (_tmpContainerPermissionEntity.getLockPictureUrl()) 1 else 0)
            } else {
                // A missing permission object leaves even the non-nullable flags NULL. Readers of
                // columns 66 and 70 to 79 therefore have to accept NULL.
                _stmt.bindNull(64)
                _stmt.bindNull(65)
                _stmt.bindNull(66)
                _stmt.bindNull(67)
                _stmt.bindNull(68)
                _stmt.bindNull(69)
                _stmt.bindNull(70)
                _stmt.bindNull(71)
                _stmt.bindNull(72)
                _stmt.bindNull(73)
                _stmt.bindNull(74)
                _stmt.bindNull(75)
                _stmt.bindNull(76)
                _stmt.bindNull(77)
                _stmt.bindNull(78)
                _stmt.bindNull(79)
            }
            // Columns 80 to 83 hold the teams data. The team value itself is serialised into
            // column 83 by the converter.
            val _tmpTeamsData: TeamsDataEntity? = value.getTeamsData()
            if (_tmpTeamsData != null) {
                if (_tmpTeamsData.getTeamId() == null) {
                    _stmt.bindNull(80)
                } else {
                    _stmt.bindLong(80, _tmpTeamsData.getTeamId())
                }
                if (_tmpTeamsData.getEventId() == null) {
                    _stmt.bindNull(81)
                } else {
                    _stmt.bindLong(81, _tmpTeamsData.getEventId())
                }
                if (_tmpTeamsData.getTeamUserToken() == null) {
                    _stmt.bindNull(82)
                } else {
                    _stmt.bindString(82, _tmpTeamsData.getTeamUserToken())
                }
                val _tmp_7: String? = converters.teamToString(_tmpTeamsData.getTeam())
                if (_tmp_7 == null) {
                    _stmt.bindNull(83)
                } else {
                    _stmt.bindString(83, _tmp_7)
                }
            } else {
                // Without teams data, the team id, event id, token and team columns are all NULL.
                _stmt.bindNull(80)
                _stmt.bindNull(81)
                _stmt.bindNull(82)
                _stmt.bindNull(83)
            }
        }
    }

    /**
     * The placeholders bind in SQL order: 1 is the new is_silent_update value and 2 is the
     * container id. SharedSQLiteStatement compiles the text once and reuses it across calls.
     */
    class SetSilentUpdateQuery(database: RoomDatabase) : SharedSQLiteStatement(database) {
        public override fun createQuery(): String {
            // An id that matches no row leaves the table unchanged without an error.
            return "UPDATE Container SET is_silent_update=? WHERE id=?"
        }
    }

    /**
     * Removes every Container row. There is no WHERE clause.
     */
    class ClearContainersQuery(database: RoomDatabase) : SharedSQLiteStatement(database) {
        public override fun createQuery(): String {
            return "DELETE FROM Container"
        }
    }
}
