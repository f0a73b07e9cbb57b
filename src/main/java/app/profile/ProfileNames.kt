/*
 * Extension properties give the profile screens their own names for model fields; each reads its
 * field on every access and keeps no state. Theme getters return the stored nullable colour
 * strings unchanged. Several theme names read the same column, so they always agree; giving one
 * its own colour means pointing it at another field.
 */
package app.profile

import app.container.model.ContainerEntity
import app.container.model.ContainerPermissions
import app.container.model.ContainerTheme
import app.model.ConnectionInfo
import at.intros.api.models.cpf.CpfData
import at.intros.api.models.meeting.MeetingLimitInfo

// The profile screens read the event's theme, its permissions and the user under these names;
// each hands on the field that holds it.

val ContainerEntity.theme: ContainerTheme? get() = containerConfig
/**
 * Callers must null-check both this and theme before reading the names below, which are declared
 * on the non-null types.
 */
val ContainerEntity.permission: ContainerPermissions? get() = containerPermission

/**
 * navBg, headerBackgroundColor and the native list's headerColor all read navBarColor; navText and
 * headerTextColor both read navigationTextColor.
 */
val ContainerTheme.navBg: String? get() = navBarColor
val ContainerTheme.navText: String? get() = navigationTextColor
/**
 * themeColor backs primaryBg, primaryColor, buttonColor and tintColor; themeTextColor backs
 * primaryText, textColor and labelTextColor.
 */
val ContainerTheme.primaryBg: String? get() = themeColor
val ContainerTheme.primaryText: String? get() = themeTextColor
/**
 * cardColor backs contentBg and sectionColor, cardColorLow backs separatorColor and
 * highlightColor, and cardTextColor backs contentText and highlightTintColor.
 */
val ContainerTheme.contentBg: String? get() = cardColor
val ContainerTheme.separatorColor: String? get() = cardColorLow
val ContainerTheme.contentText: String? get() = cardTextColor
/**
 * mainBg and baseColor both read containerBackgroundColor.
 */
val ContainerTheme.mainBg: String? get() = containerBackgroundColor
val ContainerTheme.mainText: String? get() = containerTextColor
val ContainerTheme.disabledText: String? get() = cardTextColorLow
val ContainerTheme.primaryColor: String? get() = themeColor
val ContainerTheme.textColor: String? get() = themeTextColor
val ContainerTheme.baseColor: String? get() = containerBackgroundColor
val ContainerTheme.buttonColor: String? get() = themeColor
val ContainerTheme.headerBackgroundColor: String? get() = navBarColor
val ContainerTheme.headerTextColor: String? get() = navigationTextColor
val ContainerTheme.sectionColor: String? get() = cardColor
val ContainerTheme.highlightColor: String? get() = cardColorLow
val ContainerTheme.tintColor: String? get() = themeColor
val ContainerTheme.highlightTintColor: String? get() = cardTextColor
val ContainerTheme.labelTextColor: String? get() = themeTextColor
/** The contact-sharing options the event offers ("private", "connection", "public"). */
val ContainerTheme.extensions: List<String>? get() = contactSharingOptions

/**
 * Each lock name returns its Boolean flag unchanged, with no default here; a missing permissions
 * block shows up as null at permission instead.
 */
val ContainerPermissions.isBlocked: Boolean get() = blocked
val ContainerPermissions.isLockPhoneNumber: Boolean get() = lockPhoneNumber
val ContainerPermissions.isLockEmail: Boolean get() = lockEmail
val ContainerPermissions.isFirstNameLocked: Boolean get() = lockFirstName
val ContainerPermissions.isLastNameLocked: Boolean get() = lockLastName
val ContainerPermissions.isCompanyLocked: Boolean get() = lockCompanyName
val ContainerPermissions.isHeadlineLocked: Boolean get() = lockHeadline
val ContainerPermissions.isJobTitleLocked: Boolean get() = lockJobTitle
val ContainerPermissions.isLocationLocked: Boolean get() = lockLocation
val ContainerPermissions.isSummaryLocked: Boolean get() = lockSummary
val ContainerPermissions.isProfileImageLocked: Boolean get() = lockPictureUrl

val ConnectionInfo.displayName: String? get() = name
/**
 * Splits the summary at line breaks, so "a\nb" gives ["a", "b"]; a null summary gives null rather
 * than an empty list.
 */
val ConnectionInfo.summaryLines: List<String>? get() = summary?.lines()
val ConnectionInfo.url: String? get() = pictureUrl

/**
 * The call isActive() names the model's function rather than this property, so the getter does not
 * call itself; the two getters below work the same way.
 */
val CpfData.isActive: Boolean get() = isActive()
val MeetingLimitInfo.isOrganizerMeetingLimitSet: Boolean get() = isOrganizerMeetingLimitSet()
val MeetingLimitInfo.meetingsLimit: Int get() = getMeetingsLimit()
