/*
 * Holds one event container's settings and derives the values screens and checks need from them.
 * The derived properties hold no stored state and read extensions, containerConfig,
 * containerPermission or teamsData on each access, so they follow later changes to the var fields.
 * Badge-scan and scan-or-setting checks both search the extensions list by its layout string, but
 * with different case rules.
 */
package app.container.model

import android.net.Uri

/**
 * Every field but id and isSilentUpdate defaults to null (extensions to an empty list), so a
 * default-built entity has id 0, is not silent and has no extensions.
 */
data class ContainerEntity(
    val id: Long = 0,
    val allowVirtualMeetingRoom: Boolean? = null,
    val allowVirtualMeetingStartBefore: Int? = null,
    val color: String? = null,
    val dateEnd: Int? = null,
    val dateFormat: String? = null,
    val dateStart: Int? = null,
    var sortOrder: Int? = null,
    val defaultAccess: String? = null,
    val extensions: List<ExtensionEntity>? = emptyList(),
    val externalVenueId: String? = null,
    val format: String? = null,
    val isHasSessions: Boolean? = null,
    val homeFeedBannerUrl: String? = null,
    val name: String? = null,
    val displayName: String? = null,
    val pictureUrl: String? = null,
    val sponsorLogo: String? = null,
    val thumbnailUrl: String? = null,
    val timeFormat: String? = null,
    val missingAccessDialogTitle: String? = null,
    val missingAccessDialogText: String? = null,
    val loginButtonText: String? = null,
    val buyTicketButtonText: String? = null,
    val buyTicketUrl: String? = null,
    var hostedBuyerPhase: String? = null,
    var hostedBuyerMode: String? = null,
    var hasFeed: Boolean? = null,
    var isSilentUpdate: Boolean = false,

    var containerConfig: ContainerTheme? = null,

    var containerHelpLinks: ContainerHelpLinks? = null,

    var containerPermission: ContainerPermissions? = null,
    var teamsData: TeamDataEntity? = null
) {

    /** The event's theme (containerConfig) under the names screens read it by. */
    val theme: ContainerTheme?
        get() = containerConfig

    val colors: ContainerTheme?
        get() = containerConfig

    /**
     * These three return null when teamsData is null and otherwise pass one of its fields through
     * unchanged.
     */
    val teamsDataId: Long?
        get() = teamsData?.eventId

    val teamsDataTimestamp: Long?
        get() = teamsData?.teamId

    val teamsDataName: String?
        get() = teamsData?.teamUserToken

    // The "teams" extension is only shown once a team id is known
    val visibleExtensions: List<ExtensionEntity>?
        get() = extensions?.takeIf { it.isNotEmpty() }?.filter { extension ->
            when {
                // A null or empty extensions list yields null rather than an empty list, and the
                // category match is exact and case-sensitive.
                extension.category == "teams" -> {
                    teamsData?.teamId != null
                }
                else -> true
            }
        }

    val isNotSilentUpdate: Boolean
        get() = !isSilentUpdate

    /** Whether a view that shows the event [shownEventId] (null: none yet) takes this update: a silent one only when it is another event. */
    fun isNewTo(shownEventId: Long?): Boolean = isNotSilentUpdate || id != shownEventId

    /**
     * True when no badge_scan extension exists, or when the first one has isScanSystem exactly
     * true; a null or false isScanSystem makes it false.
     */
    val isBadgeScanAllowed: Boolean
        get() {
            val scan = findBadgeScanItem()
            return !(scan != null && scan.isScanSystem != true)
        }

    /**
     * False only when allowVirtualMeetingRoom is not true and format is exactly in_person; a null
     * format gives true.
     */
    val isVirtualMeetingAllowed: Boolean
        get() = allowVirtualMeetingRoom == true || format != "in_person"

    /**
     * Uri.encode leaves the listed characters as they are, so separators and existing percent
     * escapes in the URL survive while spaces and other characters get escaped.
     */
    val encodedPictureUrl: String?
        get() = Uri.encode(thumbnailOrPictureUrl, "@#&=*+-_.,:!?()/~'%")

    val thumbnailOrPictureUrl: String?
        get() {
            // The thumbnail wins; pictureUrl is used only when thumbnailUrl is null.
            return thumbnailUrl ?: pictureUrl
        }

    private fun findBadgeScanItem(): ExtensionEntity? {
        // The layout match here is case-sensitive, unlike the one in hasScanOrSettingExtension.
        return extensions?.takeIf { it.isNotEmpty() }?.find { it.layout == "badge_scan" }
    }

    /**
     * Needs scanPermission exactly true (null counts as false) and then any extension whose layout
     * is badge_scan or setting, ignoring case.
     */
    fun hasScanOrSettingExtension(): Boolean {
        val hasScanSystem = containerPermission?.scanPermission == true
        if (hasScanSystem) {
            val hasScanExtension = extensions?.find {
                "badge_scan".equals(it.layout, ignoreCase = true) ||
                        "setting".equals(it.layout, ignoreCase = true)
            } != null
            return hasScanExtension
        }
        return false
    }

    fun hasTeamsData(): Boolean = teamsData != null

    companion object {

    }
}
