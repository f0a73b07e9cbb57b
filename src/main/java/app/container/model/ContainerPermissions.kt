/*
 * Holds one container's permission flags: chat and scan access, a blocked flag with text and link
 * fields, and a lock flag per profile field.
 */
package app.container.model

/**
 * Only chatPermission and scanPermission can be null, and hasScanOrSettingExtension treats a null
 * scanPermission as no permission.
 */
data class ContainerPermissions(
    val chatPermission:             Boolean?,
    val scanPermission:             Boolean?,
    val blocked:                    Boolean,
    val text:                       String?,
    val link:                       String?,
    val linkLabel:                  String?,
    val lockFirstName:              Boolean,
    val lockLastName:               Boolean,
    val lockJobTitle:               Boolean,
    val lockCompanyName:            Boolean,
    val lockHeadline:               Boolean,
    val lockLocation:               Boolean,
    val lockSummary:                Boolean,
    val lockEmail:                  Boolean,
    val lockPhoneNumber:            Boolean,
    val lockPictureUrl:             Boolean,
)
